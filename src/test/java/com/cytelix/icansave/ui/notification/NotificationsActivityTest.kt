/*
 * Tests the notifications screen after notifications are copied from the test server into
 * preferences. Unseen notifications show in bold with the unread icon, the server's statuses all
 * turn to seen, and clicking a row redraws it as read. When nothing is stored, the empty text
 * shows instead.
 */
package com.cytelix.icansave.ui.notification

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.cytelix.icansave.R
import com.cytelix.icansave.TestSupport
import com.cytelix.icansave.databinding.SingleNotificationLayoutBinding
import com.cytelix.icansave.storage.AppPreferences
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class NotificationsActivityTest {
    private val prefs = AppPreferences(RuntimeEnvironment.getApplication())

    /**
     * Server statuses in list order; the rows with 0 are the ones expected to look unseen.
     */
    private fun seen() = JSONArray(TestSupport.call("GET", "api/user_notifications?user_id=1")).let { list ->
        (0 until list.length()).map { list.getJSONObject(it).getInt("status") }
    }

    /**
     * A view with no typeface counts as not bold.
     */
    private fun bold(text: TextView) = text.typeface?.style == Typeface.BOLD

    private fun look(row: SingleNotificationLayoutBinding) =
        Triple(bold(row.titleTxt), bold(row.messageBody), shadowOf(row.icon.drawable).createdFromResId)

    @Test
    fun storedNotificationsAreListedAndReportedSeen() {
        TestSupport.server.reset()
        prefs.saveNotifications(TestSupport.call("GET", "api/user_notifications?user_id=1"))
        assertEquals(listOf(0, 0, 1, 1), seen())
        val screen = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        val rv = screen.binding.notificationsRv
        TestSupport.waitFor { rv.childCount == 4 }
        TestSupport.waitFor { seen() == listOf(1, 1, 1, 1) }
        val rows = (0 until 4).map { SingleNotificationLayoutBinding.bind(rv.getChildAt(it)) }
        assertEquals("Payment reminder", rows[0].titleTxt.text.toString())
        val unseen = Triple(true, true, R.drawable.ic_baseline_mark_unread_24)
        val read = Triple(false, false, R.drawable.ic_baseline_mark_read_24)
        // The first two rows keep the unseen look even after the wait above found every status
        // seen on the server.
        assertEquals(listOf(unseen, unseen, read, read), rows.map { look(it) })
        assertEquals(View.GONE, screen.binding.emptyTxt.visibility)
        rows[0].root.performClick()
        // The click rebinds the row, so the test waits for the pending layout before reading row 0
        // again.
        TestSupport.waitFor { !rv.isLayoutRequested }
        assertEquals(read, look(SingleNotificationLayoutBinding.bind(rv.getChildAt(0))))
        screen.onBackPressed()
        // Leaving with back must return OK to whatever opened the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun noNotificationsShowsTheEmptyText() {
        // This test saves no notifications first.
        val screen = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, screen.binding.emptyTxt.visibility)
    }
}
