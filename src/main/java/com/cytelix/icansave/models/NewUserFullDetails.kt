/*
 * Groups one base response and one profile into a single value.
 */
package com.cytelix.icansave.models

data class NewUserFullDetails(
    val base: UserBaseResponse,
    val profile: UserProfile
)
