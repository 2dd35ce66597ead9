/*
 * Checks the loan payment schedule screen in two ways. First it signs in against the test server
 * and clicks the only row of the loan applications list, then asserts the header texts and the
 * date, amount and status colour of the six schedule rows. Second it starts the screen directly
 * with a hand-built loan JSON in the "loan" extra and asserts only how an "Others" purpose is
 * shown.
 */
package com.cytelix.icansave.ui.home.loans

import android.content.Intent
import android.graphics.Color
import com.cytelix.icansave.TestSupport
import com.cytelix.icansave.databinding.SingleLoanApplicationBinding
import com.cytelix.icansave.databinding.SingleLoanScheduleBinding
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LoanPaymentScheduleTest {
    @Test
    fun approvedLoanRowOpensItsSchedule() {
        TestSupport.server.reset()
        TestSupport.signIn()
        val loans = Robolectric.buildActivity(LoanApplicationsActivity::class.java).setup().get()
        TestSupport.waitFor { loans.binding.loansRv.childCount == 1 }
        SingleLoanApplicationBinding.bind(loans.binding.loansRv.getChildAt(0)).root.performClick()
        val schedule = TestSupport.next(loans, LoanPaymentScheduleActivity::class.java)
        // The interest line pairs the amount with its rate: ₱600.00 on a ₱10,000.00 loan is 6.0%.
        assertEquals(
            listOf("Balance : ₱7,066.66", "Loan Amount : ₱10,000.00", "Forced Saving Amount : ₱1,200.00",
                "Purpose : Business", "Loan Interest : ₱600.00 (6.0%)"),
            schedule.binding.run { listOf(loanBalance, loanAmount, forcedInterest, loanPurpose, loanInterest) }.map { it.text.toString() })
        TestSupport.waitFor { schedule.binding.schedulesRv.childCount == 6 }
        val rows = (0 until 6).map { SingleLoanScheduleBinding.bind(schedule.binding.schedulesRv.getChildAt(it)) }
        assertEquals("15-Mar-2024", rows[0].paymentDate.text.toString())
        assertEquals("₱1,766.65", rows[5].paymentAmount.text.toString())
        // The first two rows are expected in green and the remaining four in blue, so the test
        // checks the colour of each row and not just one.
        assertEquals(listOf(Color.GREEN, Color.GREEN, Color.BLUE, Color.BLUE, Color.BLUE, Color.BLUE), rows.map { it.paymentStatus.currentTextColor })
    }

    @Test
    fun othersPurposeShowsTheOtherPurpose() {
        // Every numeric field and the account balance get a value and the schedule is an empty
        // array, so the screen can bind without server data while only the purpose is checked.
        val loan = JSONObject().put("purpose_of_loan", "Others").put("purpose_of_loan_other", "Fishing boat").put("loan_amount", 1.0)
            .put("loan_forced_saving_amount_total", 1.0).put("loan_interest_amount", 1.0).put("account", JSONObject().put("balance", 1.0)).put("loan_payment_schedule", JSONArray())
        val intent = Intent(RuntimeEnvironment.getApplication(), LoanPaymentScheduleActivity::class.java).putExtra("loan", loan.toString())
        val schedule = Robolectric.buildActivity(LoanPaymentScheduleActivity::class.java, intent).setup().get()
        assertEquals("Purpose : Fishing boat", schedule.binding.loanPurpose.text.toString())
    }
}
