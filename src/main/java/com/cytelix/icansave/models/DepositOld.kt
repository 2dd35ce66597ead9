/*
 * Deposit record linked to an account and user; only approved date is optional.
 */
package com.cytelix.icansave.models

data class DepositOld(
    val deposit_id: Int,
    val submitted_date: String,
    val approved_date: String? = null,
    val amount: String,
    val photo: String,
    val account_id: Int,
    val user_id: Int,
    val type: String,
    val status: String
)
