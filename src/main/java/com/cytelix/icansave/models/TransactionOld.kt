/*
 * Holds one transaction record, with balances and amounts kept as strings.
 */
package com.cytelix.icansave.models

/**
 * The last three fields default to null.
 */
data class TransactionOld(
    val transaction_id: Int,
    val transaction_date: String,
    val balance_before: String,
    val balance_after: String,
    val transaction_type: String,
    val debit: String,
    val credit: String,
    val comments: String? = null,
    val deposit_id: Int? = null,
    val widthraw_id: Int? = null
)
