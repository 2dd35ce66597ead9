/*
 * Receives a picked date as display text and year-month-day text.
 */
package com.cytelix.icansave.utils

interface CustomDatePickerDialogListener {
    fun setSelectedDate(textDate: String, serverDate:String)
}
