/*
 * Holds one withdrawal entry; unlike the other models every field is non-null, and amount is text.
 */
package com.cytelix.icansave.models

data class WithdrawalOld(
    val amount: String,
    val bank: String,
    val bank_account_number: String,
    val account_id: String,
    val status: String,
    val submitted_date: String,
    val user_id: Int,
    val widthraw_id: Int
)
