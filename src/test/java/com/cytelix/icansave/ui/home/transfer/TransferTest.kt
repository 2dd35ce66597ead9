/*
 * Tests the transfer screen against the test server: a full transfer to a checked recipient
 * confirmed with the emailed code, and the refusals met along the way. The screen is started
 * either from the home tab's intent or directly, and its views are reached through the content
 * view. Each screen is built separately with Robolectric, so results are handed over by hand with
 * receiveResult: from the code screen to the transfer screen, and from the transfer screen back to
 * home. Balances are then checked on the server, in the stored user and on the home tab.
 */
package com.cytelix.icansave.ui.home.transfer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.cytelix.icansave.TestSupport
import com.cytelix.icansave.databinding.ActivityTransferBinding
import com.cytelix.icansave.storage.AppPreferences
import com.cytelix.icansave.ui.home.HomeScreens.answerDialog
import com.cytelix.icansave.ui.home.HomeScreens.homeTab
import com.cytelix.icansave.ui.home.HomeScreens.serverUser
import com.cytelix.icansave.ui.home.transactions.AccountAuthenticationActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TransferTest {
    /**
     * Reads the same preferences the app writes, so the stored user can be checked after the
     * transfer.
     */
    private val prefs = AppPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun reset() {
        TestSupport.server.reset()
        // Every test starts signed in on freshly reset server data.
        TestSupport.signIn()
    }

    /** The screen's own views (its binding is private). */
    private fun views(screen: TransferActivity) = ActivityTransferBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    private fun checkRecipient(b: ActivityTransferBinding, account: String) {
        b.accountInput.setText(account)
        b.checkAccountBtn.performClick()
        // The test takes the check button becoming enabled again as the end of the account lookup.
        TestSupport.waitFor { b.checkAccountBtn.isEnabled }
    }

    @Test
    fun aCheckedRecipientAndTheCodeMoveTheMoneyAndRefreshTheStoredUser() {
        val (home, tab) = homeTab()
        tab.binding.transferCard.performClick()
        val asked = shadowOf(home).nextStartedActivity
        val screen = Robolectric.buildActivity(TransferActivity::class.java, asked).setup().get()
        val b = views(screen)
        assertEquals("₱12,500.00" to "1000000001", b.accountBalance.text.toString() to b.accountNumber.text.toString())
        checkRecipient(b, "1000000003")
        assertEquals("Saving account of Juan Dela Cruz", ShadowToast.getTextOfLatestToast())
        assertEquals("Juan Dela Cruz" to View.VISIBLE, b.transferAccountName.text.toString() to b.amountLayout.visibility)
        b.amountInput.setText("2500")
        b.reasonInput.setText("School fees")
        // The code mailed to the member, plus one; then the code itself.
        for (offset in listOf(1, 0)) {
            b.submitBtn.performClick()
            TestSupport.waitFor { shadowOf(screen).peekNextStartedActivity() != null }
            val codeScreen = TestSupport.next(screen, AccountAuthenticationActivity::class.java)
            assertEquals(null, codeScreen.intent.extras)   // the code stays out of the app
            // Each round first verifies with no code typed, which must be refused before the real
            // attempt.
            codeScreen.binding.verifyBtn.performClick()
            assertEquals("Incorrect Code", ShadowToast.getTextOfLatestToast())
            codeScreen.binding.pinView.setText("${TestSupport.server.codeSentTo("member@example.com")!! + offset}")
            codeScreen.binding.verifyBtn.performClick()
            // Robolectric does not deliver the code screen's result to the separately built
            // transfer screen, so it is passed on here; after the wrong code the transfer screen
            // reports the mismatch and the loop submits again.
            shadowOf(screen).receiveResult(codeScreen.intent, shadowOf(codeScreen).resultCode, shadowOf(codeScreen).resultIntent)
            if (offset == 1) TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "Incorrect verification code" }
        }
        assertEquals("PHP 2,500.00 has been transferred to Juan Dela Cruz. Your saving balance is now PHP 10,000.00", answerDialog())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // ₱12,500.00 less ₱2,500.00 leaves 10,000 for the sender; the recipient ends at 5,500, so
        // it held 3,000 before.
        assertEquals(10000.0 to 5500.0, serverUser(1).getJSONObject("account").getDouble("balance") to serverUser(2).getJSONObject("account").getDouble("balance"))
        // The stored user may be updated after the dialog appears, so the test waits for its
        // balance instead of reading it once.
        TestSupport.waitFor { prefs.userInfo!!.account!!.balance == 10000.0 }
        // The home tab's amount is checked only after it receives the transfer screen's OK result.
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, null)
        assertEquals("₱10,000.00", tab.binding.accountAmount.text.toString())
    }

    @Test
    fun unknownAccountAmountPastTheBalanceNoReasonAndACancelledCodeAreRefused() {
        val screen = Robolectric.buildActivity(TransferActivity::class.java).setup().get()
        val b = views(screen)
        checkRecipient(b, "9999999999")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("No saving account has the number 9999999999", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertEquals(View.GONE, b.amountLayout.visibility)
        dialog.dismiss()
        checkRecipient(b, "1000000003")
        // Order matters here. An empty amount and a lone dot are both refused as missing, and
        // 12500.01 is one centavo over the ₱12,500.00 balance. Exactly 12500 passes the balance
        // check but still lacks a reason.
        for ((amount, refusal) in listOf("" to "Please Enter Transfer Amount", "." to "Please Enter Transfer Amount", "12500.01" to "You don't have enough Credit on your Account", "12500" to "Provide Transfer Reason")) {
            b.amountInput.setText(amount)
            b.submitBtn.performClick()
            assertEquals(refusal, ShadowToast.getTextOfLatestToast())
        }
        b.reasonInput.setText("Rent")
        b.submitBtn.performClick()
        TestSupport.waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val codeScreen = TestSupport.next(screen, AccountAuthenticationActivity::class.java)
        // Backing out of the code screen must finish it and hand back a result that the transfer
        // screen treats as a cancellation.
        codeScreen.onBackPressed()
        assertEquals(true, codeScreen.isFinishing)
        shadowOf(screen).receiveResult(codeScreen.intent, shadowOf(codeScreen).resultCode, shadowOf(codeScreen).resultIntent)
        assertEquals("Transfer Canceled", ShadowToast.getTextOfLatestToast())
        // A zero delta demands that the sender's balance is exactly unchanged.
        assertEquals(12500.0, serverUser(1).getJSONObject("account").getDouble("balance"), 0.0)
    }
}
