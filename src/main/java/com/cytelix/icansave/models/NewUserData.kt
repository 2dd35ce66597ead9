/*
 * Pairs a token string with the NewUser it goes with.
 */
package com.cytelix.icansave.models

data class NewUserData(
    val token: String,
    val user: NewUser
)
