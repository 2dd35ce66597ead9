/*
 * Shows a date-picker dialog limited to today or earlier and passes the chosen day to the listener
 * as two strings, a display text and a year-month-day text. Cancel closes the dialog without a
 * callback; Done calls back and then closes it.
 */
package com.cytelix.icansave.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.cytelix.icansave.databinding.DatePickerLayoutBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CustomDatePicker(val context: Activity, val listener: CustomDatePickerDialogListener) {

    fun showDatePickerDialog(){
        val dialogBuilder = AlertDialog.Builder(context)
        val datePickerBinding = DatePickerLayoutBinding.inflate(context.layoutInflater)

        dialogBuilder.setView(datePickerBinding.root)
        // create the alert dialog
        val alertDialog = dialogBuilder.create()

        // The upper bound is the current moment, so no future day can be picked.
        datePickerBinding.datePicker.maxDate = Date().time
        datePickerBinding.actionCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        datePickerBinding.actionDone.setOnClickListener {
            val sdf = SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault())

            val format1 = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
            // DatePicker months are zero-based, hence the +1. For example, index 2 and day 5 build
            // "3-5-<year>", which parses back to that date so it can be reformatted.
            val date1 = format1.parse("${datePickerBinding.datePicker.month + 1}-${datePickerBinding.datePicker.dayOfMonth}-${datePickerBinding.datePicker.year}")

            val date = sdf.format(date1!!)

            // The second text is unpadded, such as "<year>-3-5". The first reads like
            // "05/March/<year>", with the month name in the device language.
            listener.setSelectedDate(date,"${datePickerBinding.datePicker.year}-${datePickerBinding.datePicker.month + 1}-${datePickerBinding.datePicker.dayOfMonth}")
            alertDialog.dismiss()
        }
        alertDialog.show()
    }
}
