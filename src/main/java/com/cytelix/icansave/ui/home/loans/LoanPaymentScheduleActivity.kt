/*
 * Shows one loan's summary and its payment schedule. The loan arrives as a JSON string in the
 * "loan" intent extra, and Gson turns it into a LoanApplication the first time onCreate reads it.
 * The summary labels are filled from its fields with one peso currency formatter. Its payment
 * schedule list is handed to a LoanPaymentAdapter on the RecyclerView.
 */
package com.cytelix.icansave.ui.home.loans

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.icansave.databinding.ActivityLoanPaymentScheduleBinding
import com.cytelix.icansave.models.LoanApplication
import com.google.gson.Gson
import java.text.NumberFormat
import java.util.Currency

class LoanPaymentScheduleActivity : AppCompatActivity() {
    /**
     * Parsed on first access, which happens in onCreate, so the intent is read only after the
     * activity has one.
     */
    private val loan by lazy { Gson().fromJson(intent.getStringExtra("loan"),LoanApplication::class.java)}
    lateinit var binding : ActivityLoanPaymentScheduleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoanPaymentScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = "Loan Payment Schedules"
        // Uses the device locale's currency layout but forces the Philippine peso and exactly two
        // decimals, so an amount of 1500 is shown with ".00".
        val numberFormat: NumberFormat = NumberFormat.getCurrencyInstance()
        numberFormat.maximumFractionDigits = 2
        numberFormat.minimumFractionDigits = 2
        numberFormat.currency = Currency.getInstance("PHP")

        binding.loanBalance.text = "Balance : ${numberFormat.format(loan.account?.balance)}"
        binding.loanAmount.text = "Loan Amount : ${numberFormat.format(loan.loan_amount)}"
        binding.forcedInterest.text = "Forced Saving Amount : ${numberFormat.format(loan.loan_forced_saving_amount_total)}"
        // When the purpose is "Others" in any letter case, the free-text purpose_of_loan_other is
        // shown instead of the word itself.
        binding.loanPurpose.text = "Purpose : ${if(loan.purpose_of_loan.equals("Others",true)) loan.purpose_of_loan_other else loan.purpose_of_loan}"
        binding.loanInterest.text = "Loan Interest : ${numberFormat.format(loan.loan_interest_amount)} (${loan.loan_interest_rate}%)"

        binding.schedulesRv.adapter = LoanPaymentAdapter(this,loan.loan_payment_schedule)
        binding.schedulesRv.setHasFixedSize(true)
    }

    /**
     * Returns true for every item, so all menu selections count as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }
}
