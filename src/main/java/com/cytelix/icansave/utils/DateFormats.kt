/*
 * Converts date strings between the formats the app receives and the texts it displays. Server
 * timestamps in UTC are parsed, shifted to the device's time zone and reformatted. Plain
 * "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss" strings are read in the device zone without a shift.
 * Every method catches parse failures, prints the stack trace and returns an empty string;
 * dateTimePeriod and formatGraphDate build on formatDate's output.
 */
package com.cytelix.icansave.utils

import android.text.format.DateUtils
import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateFormats {

    /**
     * Returns how long before now a UTC server timestamp lies, such as "5 minutes ago". If the
     * input does not parse, formatDate returns an empty string, parsing that fails, and the result
     * stays empty.
     */
    fun dateTimePeriod(period: String): String {
        var timePeriod = ""
        try {

            val calendar = Calendar.getInstance()
            val date = calendar.time


            // Now is formatted and parsed back in the same pattern as formatDate's output, so both
            // instants carry whole seconds in the same zone before they are compared.
            val formatTimeLine = SimpleDateFormat("dd-MM-yyy HH:mm:ss", Locale.getDefault())
            val currentTimeLine = formatTimeLine.format(date)
            Log.d("TAG-tl", "onCreate: $currentTimeLine")

            val format = SimpleDateFormat("dd-MM-yyy HH:mm:ss", Locale.getDefault())

            val date1 = format.parse(currentTimeLine)
            val date2 = format.parse(formatDate(period))

            // Minute resolution turns any span under one minute into zero minutes.
            timePeriod = DateUtils.getRelativeTimeSpanString(
                date2!!.time,
                date1!!.time,
                DateUtils.MINUTE_IN_MILLIS
            ).toString()


            Log.d("TAG-tp", "onCreate: $timePeriod")

            // Only this exact wording is replaced, so the swap happens only when the span is
            // rendered in that English text.
            if (timePeriod == "0 minutes ago") {
                timePeriod = "just now"
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return timePeriod
    }

    fun formatDateTransaction(time: String): String {
        val format2: String
        try {
            // The fraction is literal text, so only inputs ending in exactly ".000000Z" parse; any
            // other fraction gives an empty result.
            val format1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000000'Z'", Locale.getDefault())
            format1.timeZone = TimeZone.getTimeZone("UTC")
            val date1 = format1.parse(time)

            // Formatting uses the device zone, so a UTC input of "10:00:00" shows as "11:00:00" on
            // a device one hour ahead of UTC.
            val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
            format2 = sdf.format(date1!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

        return format2
    }

    fun formatDateLoan(time: String): String {
        val format2: String
        try {
            val format1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000000'Z'", Locale.getDefault())
            format1.timeZone = TimeZone.getTimeZone("UTC")
            val date1 = format1.parse(time)

            // Uses the same UTC parsing as the method above, shown with an abbreviated month name
            // and a 12-hour clock with an AM/PM marker.
            val sdf = SimpleDateFormat("d-MMM-yyyy hh:mm aa", Locale.getDefault())
            format2 = sdf.format(date1!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

        return format2
    }

    fun formatDateLoanPayment(time: String): String {
        val format2: String
        try {
            val format1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000000'Z'", Locale.getDefault())
            format1.timeZone = TimeZone.getTimeZone("UTC")
            val date1 = format1.parse(time)

            // Keeps only the date, with a two-digit day and an abbreviated month. The zone shift
            // happens first, so it can move the day.
            val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
            format2 = sdf.format(date1!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

        return format2
    }

    fun formatDate(time: String): String {
        val format2: String
        try {
            val format1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000000'Z'", Locale.getDefault())
            format1.timeZone = TimeZone.getTimeZone("UTC")
            val date1 = format1.parse(time)

            // dateTimePeriod and formatGraphDate parse this output back, so this pattern must stay
            // readable by theirs.
            val sdf = SimpleDateFormat("dd-MM-yyy HH:mm:ss", Locale.getDefault())
            format2 = sdf.format(date1!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

        return format2
    }

    fun formatGraphDate(time: String): String {
        val format2: String
        try {
            val format1 = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            // An empty string from formatDate fails this parse, so a bad timestamp yields an empty
            // result here too.
            val date1 = format1.parse(formatDate(time))

            val sdf = SimpleDateFormat("MMM d,yyyy hh:mm aa")
            format2 = sdf.format(date1!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

        return format2
    }

    fun formatDateOnly(time: String?): String {
        val format2: String
        try {
            // Reads a date without a time in the device zone. For example, month 3, day 5 comes
            // out as the abbreviated month name followed by "5".
            val format1 = SimpleDateFormat("yyyy-MM-dd")
            val date1 = format1.parse(time)

            val sdf = SimpleDateFormat("MMM d")
            format2 = sdf.format(date1!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

        return format2
    }

    fun formatEventDate(time: String?): String {
        val format2: String
        try {
            // The input has no zone marker and is read in the device zone, so no hour shift
            // happens.
            val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date1 = format1.parse(time)

            val sdf = SimpleDateFormat("MMMM d, yyyy hh:mm aa")
            format2 = sdf.format(date1!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

        return format2
    }

    fun formatActivityDate(time: String?): String {
        val format2: String
        try {
            val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date1 = format1.parse(time)

            // Produces the same text as formatEventDate for the same input.
            val sdf = SimpleDateFormat("MMMM d, yyyy hh:mm aa")
            format2 = sdf.format(date1!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

        return format2
    }

    fun formatEventDay(time: String?): String {
        val format2: String
        try {
            val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date1 = format1.parse(time)

            // Gives a two-digit day of the month, such as "05".
            val sdf = SimpleDateFormat("dd")
            format2 = sdf.format(date1!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return format2
    }

    fun formatEventTime(time: String?): String {
        val format2: String
        try {
            val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date1 = format1.parse(time)

            // Gives 12-hour time with an AM/PM marker. For example, hour 14 and minute 30 give
            // "02:30" followed by the PM marker.
            val sdf = SimpleDateFormat("hh:mm aa")
            format2 = sdf.format(date1!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return format2
    }

    fun formatEventMonth(time: String?): String {
        val format2: String
        try {
            val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date1 = format1.parse(time)

            // Gives the full month name in the device language.
            val sdf = SimpleDateFormat("MMMM")
            format2 = sdf.format(date1!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return format2
    }

    fun formatEventYear(time: String?): String {
        val format2: String
        try {
            val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date1 = format1.parse(time)

            val sdf = SimpleDateFormat("yyyy")
            format2 = sdf.format(date1!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return format2
    }
}
