/*
 * Holds one account record, with balances as strings and optional share balance and description.
 */
package com.cytelix.icansave.models

data class Account(
    val account_id: Int,
    val created_date: String,
    val balance: String,
    val share_balance: String? = null,
    val description: String? = null,
    val user_id: Int,
    val account_type: String,
    val status: String
)
