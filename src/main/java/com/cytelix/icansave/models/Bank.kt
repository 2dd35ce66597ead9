/*
 * Bank entry whose id, name and note may each be null.
 */
package com.cytelix.icansave.models

data class Bank(
    val id: Int?,
    val name: String?,
    val note: String?
)
