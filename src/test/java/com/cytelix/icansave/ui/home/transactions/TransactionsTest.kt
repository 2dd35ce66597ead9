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
    private val zone = TimeZone.getDefault()

    @Before
    fun reset() {
        TestSupport.server.reset()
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
        val rows = (0..1).map { adapter.createViewHolder(screen.binding.transactionsRv, 0).apply { adapter.bindViewHolder(this, it) }.binding }
        assertEquals(listOf("20-03-2024 09:00:00", "Withdraw", "pending", "₱1,500.00", ""),
            listOf(rows[0].date, rows[0].type, rows[0].status, rows[0].amount, rows[0].balance).map { it.text.toString() })
        assertEquals(listOf("01-03-2024 12:45:00", "Transfer", "approved", "₱1,000.00", "₱12,500.00", "To Juan Dela Cruz: Birthday gift"),
            listOf(rows[1].date, rows[1].type, rows[1].status, rows[1].amount, rows[1].balance, rows[1].comment).map { it.text.toString() })
        assertEquals(Color.BLUE to Color.GREEN, rows[0].status.currentTextColor to rows[1].status.currentTextColor)
        assertEquals(View.GONE to View.VISIBLE, rows[0].comment.visibility to rows[1].comment.visibility)
        assertEquals(View.GONE, screen.binding.emptyTransactions.visibility)
    }

    @Test
    fun aMemberWithNoTransactionsSeesTheEmptyState() {
        TestSupport.call("POST", "api/api_sign_up", JSONObject().put("name", "Ana Reyes").put("email", "ana@example.com").put("password", "secret789"))
        TestSupport.signIn("ana@example.com", "secret789")
        val screen = Robolectric.buildActivity(TransactionsActivity::class.java).setup().get()
        TestSupport.waitFor { screen.binding.transactionsPb.visibility == View.GONE }
        assertEquals(View.VISIBLE, screen.binding.emptyTransactions.visibility)
        assertEquals(0, screen.binding.transactionsRv.adapter!!.itemCount)
    }
}
