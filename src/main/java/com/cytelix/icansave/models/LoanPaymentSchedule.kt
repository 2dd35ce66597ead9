/*
 * One scheduled loan payment; every field, amount included, may be null.
 */
package com.cytelix.icansave.models

data class LoanPaymentSchedule(
    val id: Int?,
    val loan_id: Int?,
    val account_id: Int?,
    val payment_date: String?,
    val payment_amount: Double?,
    val status: String?
)
