/*
 * Checks that the three DateFormats helpers turn a 24-hour time in the 12 o'clock hour into 12:30
 * PM rather than an AM time.
 */
package com.cytelix.icansave.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateFormatsTest {
    @Test
    fun anEventInTheNoonHourIsShownAtNoon() {
        val noon = "2024-03-05 12:30:00"
        assertEquals("March 5, 2024 12:30 PM", DateFormats.formatEventDate(noon))
        assertEquals("March 5, 2024 12:30 PM", DateFormats.formatActivityDate(noon))
        assertEquals("12:30 PM", DateFormats.formatEventTime(noon))
    }
}
