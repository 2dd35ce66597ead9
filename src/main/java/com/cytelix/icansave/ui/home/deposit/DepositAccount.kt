/*
 * Pairs a spinner display label with the account id it selects.
 */
package com.cytelix.icansave.ui.home.deposit

data class DepositAccount(val name:String?, val account_id:Int?)
