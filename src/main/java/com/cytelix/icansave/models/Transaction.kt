/*
 * Records one transaction with its amount, type, status and bank details.
 */
package com.cytelix.icansave.models

/**
 * Every field may be null, so read balance_before and balance_after null-safely.
 */
data class Transaction(
    val id: Int?,
    val amount: Double?,
    val deposit_photo: String?,
    val transaction_type: String?,
    val user_id: Int?,
    val transaction_status: String?,
    val comment: String?,
    val bank_id: String?,
    val bank_account: String?,
    val balance_before: Double?,
    val balance_after: Double?,
    val created_at: String?,
    val bank: String?
)
