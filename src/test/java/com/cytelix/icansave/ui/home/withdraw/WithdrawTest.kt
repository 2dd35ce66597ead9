/*
 * Tests the withdraw screen. The first test chooses a bank in the bank list through its search
 * box, meets the field checks that refuse a submission one at a time, and finds the pending
 * withdrawal the server records. A second test submits with no bank, then with an amount the
 * server rejects. The server's bank list is saved into preferences before each test, and results
 * between separately built activities are passed with receiveResult.
 */
package com.cytelix.icansave.ui.home.withdraw

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.cytelix.icansave.R
import com.cytelix.icansave.TestSupport
import com.cytelix.icansave.storage.AppPreferences
import com.cytelix.icansave.ui.home.HomeScreens.answerDialog
import com.cytelix.icansave.ui.home.HomeScreens.homeTab
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    @Before
    fun reset() {
        TestSupport.server.reset()
        TestSupport.signIn()
        // Copies the server's bank list into preferences before any screen is built.
        AppPreferences(RuntimeEnvironment.getApplication()).saveBanks(TestSupport.call("GET", "api/banks"))
    }

    /**
     * Bank names currently held by the adapter's list, which the search narrows.
     */
    private fun names(adapter: BankAdapter) = adapter.list.map { it.name }

    @Test
    fun aBankChosenBySearchThenTheChecksInOrderThenTheWithdrawalIsSubmitted() {
        val (home, tab) = homeTab()
        tab.binding.withdrawCard.performClick()
        val screen = TestSupport.next(home, WithdrawActivity::class.java)
        val b = screen.binding
        assertEquals("₱12,500.00", b.accountBalance.text.toString())
        b.bankName.performClick()
        val asked = shadowOf(screen).nextStartedActivity
        val banks = Robolectric.buildActivity(BanksActivity::class.java, asked).setup().get()
        // Running the main looper lets the toolbar's menu, and with it the search view, be created
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val toolbar = banks.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar)
        val search = toolbar.menu.findItem(R.id.search_bar).actionView as SearchView
        assertEquals(3, banks.bankAdapter.itemCount)
        // The search ignores case: the upper-case query matches one bank, and clearing it brings
        // back all three.
        search.setQuery("ISLAND", false)
        assertEquals(listOf("Island Commercial Bank"), names(banks.bankAdapter))
        search.setQuery("", false)
        assertEquals(3, banks.bankAdapter.itemCount)
        search.setQuery("rural", false)
        // With the list filtered by "rural", position 0 is the rural bank; clicking its freshly
        // bound row sets that bank as the list screen's result.
        banks.bankAdapter.createViewHolder(banks.binding.banksRv, 0).apply { banks.bankAdapter.bindViewHolder(this, 0) }.itemView.performClick()
        shadowOf(screen).receiveResult(asked, shadowOf(banks).resultCode, shadowOf(banks).resultIntent)
        assertEquals("Rural Bank of San Isidro", b.bankName.text.toString())
        // The helper text under the bank name comes from the chosen bank.
        assertEquals("Withdrawals credited within 2 banking days", b.bankNameLayout.helperText)

        val fields = listOf(b.withdrawAmount to "2000", b.bankAccount to "001234567890", b.bankAccountName to "Maria Santos", b.bankBranch to "San Isidro")
        val refusals = listOf("Please provide valid withdraw Amount", "Bank account required", "Please provide your bank account name", "Please specify bank branch")
        // Each click comes before its field is filled, so its refusal names the first empty field.
        // Filling that field moves the next click on to the next check, which proves the order:
        // amount, account, name, branch.
        for ((field, refusal) in fields.zip(refusals)) {
            b.submitBtn.performClick()
            assertEquals(refusal, ShadowToast.getTextOfLatestToast())
            field.first.setText(field.second)
        }
        b.submitBtn.performClick()
        assertEquals("Your withdraw has been submitted for approval.", answerDialog())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val withdrawal = JSONArray(TestSupport.call("GET", "api/transactions?user_id=1")).getJSONObject(0)
        // getString renders the stored number 2000 as "2000.0".
        assertEquals(listOf("withdraw", "pending", "2000.0", "3", "001234567890"),
            listOf("transaction_type", "transaction_status", "amount", "bank_id", "bank_account").map { withdrawal.getString(it) })
    }

    @Test
    fun noBankChosenIsRefusedAndAWithdrawalPastTheBalanceShowsTheResponseError() {
        val screen = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        val b = screen.binding
        // All other fields are filled, with 20000 above the ₱12,500.00 balance, so the refusals
        // seen come from the missing bank and then from the server's response.
        for ((field, text) in listOf(b.withdrawAmount to "20000", b.bankAccount to "1", b.bankAccountName to "M", b.bankBranch to "B")) field.setText(text)
        b.submitBtn.performClick()
        assertEquals("Please choose your bank", ShadowToast.getTextOfLatestToast())
        b.bankName.performClick()
        // Instead of opening the bank list, a result carrying the first bank's JSON as the "bank"
        // extra is handed straight to the screen.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("bank", JSONArray(TestSupport.call("GET", "api/banks")).getString(0)))
        b.submitBtn.performClick()
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "Response Error!" }
        // The button label goes back to submit after the failed request.
        assertEquals("submit", b.submitBtn.text.toString())
    }
}
