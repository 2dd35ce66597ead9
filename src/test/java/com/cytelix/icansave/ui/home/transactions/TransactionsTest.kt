/*
 * Exercises the transactions screen in two ways. First it is reached from the home tab's
 * transactions card after signing in, and its adapter is driven directly to check what one row
 * shows. Second it is opened for a newly signed-up member who has no transactions. The default
 * time zone is pinned for each test and restored afterwards, so the expected date strings do not
 * depend on the machine running them.
 */
package com.cytelix.icansave.ui.home.transactions

import android.graphics.Color
import android.view.View
import com.cytelix.icansave.TestSupport
import com.cytelix.icansave.ui.home.HomeScreens.homeTab
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class TransactionsTest {
    /**
     * Captured when the test instance is created, before reset changes the default, so restore can
     * put the machine's zone back.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun reset() {
        TestSupport.server.reset()
        // Formatted transaction times follow the default zone, so it is fixed to get the same date
        // strings everywhere.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Manila"))
    }

    @After
    fun restore() = TimeZone.setDefault(zone)

    @Test
    fun theMembersTransactionsShowDateTypeStatusColourAmountAndApprovedBalance() {
        TestSupport.signIn()
        val (home, tab) = homeTab()
        tab.binding.transactionsCard.performClick()
        val screen = TestSupport.next(home, TransactionsActivity::class.java)
        val adapter = screen.binding.transactionsRv.adapter as TransactionAdapter
        TestSupport.waitFor { adapter.itemCount == 5 }
        // one row's views bound to the approved transfer, then reused for the pending withdrawal as on a scroll
        val row = adapter.createViewHolder(screen.binding.transactionsRv, 0)
        val shown = listOf(1, 0).map { position ->
            adapter.bindViewHolder(row, position)
            row.binding.run { listOf(date, type, status, amount, balance, comment).map { it.text.toString() } + "${status.currentTextColor} ${comment.visibility}" }
        }
        assertEquals(listOf("01-03-2024 12:45:00", "Transfer", "approved", "₱1,000.00", "₱12,500.00", "To Juan Dela Cruz: Birthday gift", "${Color.GREEN} ${View.VISIBLE}"), shown[0])
        // Binding the pending withdrawal after the transfer shows that the adapter empties the
        // balance and comment and hides the comment, instead of leaving the previous row's values
        // in the reused views.
        assertEquals(listOf("20-03-2024 09:00:00", "Withdraw", "pending", "₱1,500.00", "", "", "${Color.BLUE} ${View.GONE}"), shown[1])
        assertEquals(View.GONE, screen.binding.emptyTransactions.visibility)
    }

    @Test
    fun aMemberWithNoTransactionsSeesTheEmptyState() {
        TestSupport.call("POST", "api/api_sign_up", JSONObject().put("name", "Ana Reyes").put("email", "ana@example.com").put("password", "secret789"))
        TestSupport.signIn("ana@example.com", "secret789")
        val screen = Robolectric.buildActivity(TransactionsActivity::class.java).setup().get()
        // The progress bar going away marks the end of loading; only after that is the empty
        // message expected to be visible.
        TestSupport.waitFor { screen.binding.transactionsPb.visibility == View.GONE }
        assertEquals(View.VISIBLE, screen.binding.emptyTransactions.visibility)
        assertEquals(0, screen.binding.transactionsRv.adapter!!.itemCount)
    }
}
