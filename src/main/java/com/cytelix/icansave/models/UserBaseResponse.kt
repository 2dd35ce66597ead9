/*
 * Groups one user's identity with their accounts, deposits, withdrawals and transactions.
 */
package com.cytelix.icansave.models

/**
 * Unlike User, every field here is non-null.
 */
data class UserBaseResponse(
    val ID: Int,
    val user_login: String,
    val user_nicename: String,
    val user_email: String,
    val display_name: String,
    val accounts: List<Account>,
    val deposits: List<DepositOld>,
    val withdrawals: List<WithdrawalOld>,
    val transactions: List<TransactionOld>
)
