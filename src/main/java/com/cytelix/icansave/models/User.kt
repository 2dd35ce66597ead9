/*
 * Describes a user, profile, goal and accounts; fields are nullable or defaulted.
 */
package com.cytelix.icansave.models

/**
 * Only userGoal can be reassigned.
 */
data class User(
    val name: String?,
    val email: String?,
    val role: String?,
    val created_at: String?,
    val id: Int?,
    val userProfile: UserProfile?,
    var userGoal: UserGoal?,
    val account: UserAccount?,
    val accounts: List<UserAccount> = mutableListOf()
)
