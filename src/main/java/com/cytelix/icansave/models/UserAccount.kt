/*
 * Holds one account's number, balance and type, all nullable.
 */
package com.cytelix.icansave.models

data class UserAccount(
    val id: Int?,
    val user_id: Int?,
    val account_number: String?,
    val balance: Double?,
    val created_at: String?,
    val type: String?
)
