/*
 * Tests the loan entry point on HomeFragment and LoanApplicationsActivity against the test server.
 * A member with an incomplete profile is sent to ProfileEditActivity first, and opens the loans
 * list once it is saved. A complete profile lists its loans. The rows are coloured by status, and
 * only rejected loans show the comment. An empty list shows the empty layout and reloads after an
 * application returns RESULT_OK. The menu item opens the application, and a pull refresh picks up
 * new loans. The helpers wait for the list to finish loading and bind each laid-out row.
 */
package com.cytelix.icansave.ui.home.loans

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cytelix.icansave.R
import com.cytelix.icansave.TestSupport
import com.cytelix.icansave.databinding.SingleLoanApplicationBinding
import com.cytelix.icansave.models.LoanApplication
import com.cytelix.icansave.ui.home.HomeFragment
import com.cytelix.icansave.ui.profile.ProfileEditActivity
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoanApplicationsTest {
    @Before
    fun reset() = TestSupport.server.reset()

    /**
     * Hosts HomeFragment in a bare AppCompatActivity and taps its loan card for the member signed
     * in.
     */
    private fun homeCardClicked(email: String, password: String): AppCompatActivity {
        TestSupport.signIn(email, password)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = HomeFragment()
        // commitNow runs the transaction at once, so the fragment's binding exists before the card
        // is clicked.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        home.binding.loanApplicationCard.performClick()
        return host
    }

    private fun rows(rv: RecyclerView): List<SingleLoanApplicationBinding> {
        // Waits until every adapter item is laid out as a child, so the returned bindings cover
        // the whole list.
        TestSupport.waitFor { rv.childCount == rv.adapter!!.itemCount }
        return (0 until rv.childCount).map { SingleLoanApplicationBinding.bind(rv.getChildAt(it)) }
    }

    private fun loans(): LoanApplicationsActivity {
        val loans = Robolectric.buildActivity(LoanApplicationsActivity::class.java).setup().get()
        // Returns only after the first load has finished, so the list and the empty layout are
        // settled.
        TestSupport.waitFor { !loans.binding.progressBar.isRefreshing }
        return loans
    }

    @Test
    fun incompleteProfileAsksForTheProfileEditAndOnceCompleteOpensTheLoans() {
        // This member's profile is incomplete, so the card shows a dialog instead of opening the
        // loans.
        val host = homeCardClicked("juan@example.com", "secret456")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("Incomplete Profile" in TestSupport.screenText(dialog.window!!.decorView))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(host).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(ProfileEditActivity::class.java, request).setup().get()
        edit.binding.run {
            // Civil status starts with nothing selected. It is set, and the other required fields
            // are filled with "x", before the submit.
            assertEquals(null, civilStatusSpinner.selectedItem)
            civilStatusSpinner.setSelection(0)
            listOf(occupation, companyName, companyAddress, companyContactNumber, idNumber).forEach { it.setText("x") }
            submitBtn.performClick()
        }
        // Waits for the dialog that confirms the profile save, which replaces the
        // incomplete-profile dialog.
        TestSupport.waitFor { ShadowDialog.getLatestDialog() != dialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Passes the edit screen's result to the host, under the same request intent the fragment
        // started.
        shadowOf(host).receiveResult(request, shadowOf(edit).resultCode, null)
        (host.supportFragmentManager.fragments.single() as HomeFragment).binding.loanApplicationCard.performClick()
        assertEquals(LoanApplicationsActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun completeProfileListsTheMembersLoans() {
        val host = homeCardClicked("member@example.com", "secret123")
        val loans = TestSupport.next(host, LoanApplicationsActivity::class.java)
        TestSupport.waitFor { loans.applicationAdapter.itemCount == 1 }
        val row = rows(loans.binding.loansRv).single()
        assertEquals("Business", row.loanPurpose.text.toString())
        assertTrue(row.loanAmount.text.endsWith("10,000.00"))
        // The creation time is shown as day-month name-year, then 12-hour time.
        assertEquals("10-Feb-2024 05:00 AM", row.dateCreated.text.toString())
        assertEquals("approved", row.status.text.toString())
        // An approved loan is green and hides its comment.
        assertEquals(Color.GREEN, row.status.currentTextColor)
        assertEquals(View.GONE, row.loanComment.visibility)
        assertFalse(loans.binding.emptyLayout.isShown)
    }

    @Test
    fun statusesColourTheRowAndOnlyRejectedShowsTheComment() {
        TestSupport.signIn()
        val loans = loans()
        val list = listOf("rejected", "pending", "cancelled").map {
            // Each loan is built from JSON with only a status and an amount, enough to drive the
            // row's colour and visibility.
            Gson().fromJson(JSONObject().put("loan_status", it).put("loan_amount", 500.0).toString(), LoanApplication::class.java)
        }
        // Replaces the adapter's list directly, so these rows are independent of the server's
        // data.
        loans.applicationAdapter.list = list.toMutableList()
        loans.applicationAdapter.notifyDataSetChanged()
        val shown = rows(loans.binding.loansRv)
        // Rejected is red, pending blue and cancelled grey.
        assertEquals(listOf(Color.RED, Color.BLUE, Color.GRAY), shown.map { it.status.currentTextColor })
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), shown.map { it.loanComment.visibility })
        // Tapping a loan that is not approved only toasts and starts no activity.
        shown[1].root.performClick()
        assertEquals("Preview Available for only Approved Loans", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(loans).nextStartedActivity)
    }

    @Test
    fun noLoansShowsTheEmptyLayoutAndASentApplicationReloadsTheList() {
        TestSupport.signIn("juan@example.com", "secret456")
        val loans = loans()
        assertTrue(loans.binding.emptyLayout.isShown)
        loans.binding.emptyApplyBtn.performClick()
        val apply = shadowOf(loans).nextStartedActivityForResult.intent
        assertEquals(ApplyForLoanActivity::class.java.name, apply.component!!.className)
        // The loan is posted straight to the test server before RESULT_OK is delivered, so the
        // reload that the result triggers finds it.
        TestSupport.call("POST", "api/api_save_loan", JSONObject().put("user_id", 2).put("loan_amount", "4000").put("duration", "3").put("purpose_of_loan", "Housing"))
        shadowOf(loans).receiveResult(apply, Activity.RESULT_OK, null)
        TestSupport.waitFor { loans.applicationAdapter.itemCount == 1 }
        assertFalse(loans.binding.emptyLayout.isShown)
        assertEquals("pending", rows(loans.binding.loansRv).single().status.text.toString())
    }

    @Test
    fun applyMenuItemOpensTheApplicationAndPullingRefreshes() {
        TestSupport.signIn()
        val loans = loans()
        loans.onOptionsItemSelected(RoboMenuItem(R.id.apply_btn))
        assertEquals(ApplyForLoanActivity::class.java.name, shadowOf(loans).nextStartedActivityForResult.intent.component!!.className)
        TestSupport.call("POST", "api/api_save_loan", JSONObject().put("user_id", 1).put("loan_amount", "4000").put("duration", "3"))
        // SwipeRefreshLayout keeps its listener in the private mListener field, read here by
        // reflection. If that field is renamed, getDeclaredField throws NoSuchFieldException.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(loans.binding.progressBar) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // After the refresh the list holds the member's earlier loan plus the one just posted.
        TestSupport.waitFor { loans.applicationAdapter.itemCount == 2 }
    }
}
