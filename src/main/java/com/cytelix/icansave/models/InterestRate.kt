/*
 * Named rate with duration text and percentage, all fields nullable.
 */
package com.cytelix.icansave.models

data class InterestRate(
    val id: Int?,
    val name: String?,
    val duration: String?,
    val percentage: Double?
)
