/*
 * Account summary where every field is nullable and defaults to null.
 */
package com.cytelix.icansave.models

data class AccountInfo(
    val accountname: String? = null,
    val accountnumber: String? = null,
    val currentbalance: Int? = null,
    val createdAt: String? = null
)
