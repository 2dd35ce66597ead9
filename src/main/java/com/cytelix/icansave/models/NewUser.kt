/*
 * Holds one user's login, nickname, email and display name, keyed by an integer ID.
 */
package com.cytelix.icansave.models

data class NewUser(
    val ID: Int,
    val user_login: String,
    val user_nicename: String,
    val user_email: String,
    val display_name: String
)
