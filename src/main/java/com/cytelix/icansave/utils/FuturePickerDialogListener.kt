/*
 * Callback through which FutureDatePicker delivers the display and year-month-day texts.
 */
package com.cytelix.icansave.utils

interface FuturePickerDialogListener {
    fun setSelectedDate(textDate: String, serverDate:String)
}
