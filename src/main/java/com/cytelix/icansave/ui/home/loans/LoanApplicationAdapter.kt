/*
 * Binds each loan application to a row that shows its creation date, status, amount and purpose,
 * colours the status, and shows the comment view only for rejected loans. The activity passes in
 * the context and a mutable list. onCreateViewHolder inflates a row binding, and onBindViewHolder
 * hands the item at that position to the holder's setData. Tapping an approved row serialises the
 * whole application to JSON with Gson and opens the payment schedule screen with it under the key
 * loan; any other status only shows a toast.
 */
package com.cytelix.icansave.ui.home.loans

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.cytelix.icansave.databinding.SingleLoanApplicationBinding
import com.cytelix.icansave.models.LoanApplication
import com.cytelix.icansave.utils.DateFormats
import com.google.gson.Gson

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class LoanApplicationAdapter(
    val context: Context,
    var list: MutableList<LoanApplication>
) : RecyclerView.Adapter<LoanApplicationAdapter.LoanApplicationHolder>() {

    inner class LoanApplicationHolder(val binding: SingleLoanApplicationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(application: LoanApplication) {
            // A new formatter is built on every bind. It uses the default locale's currency layout
            // with the currency forced to PHP and exactly two decimals, so 1500 prints as 1,500.00
            // with the PHP symbol in an English locale.
            val formatter = NumberFormat.getCurrencyInstance().apply {
                this.maximumFractionDigits = 2
                this.minimumFractionDigits = 2
                this.currency = Currency.getInstance("PHP")
            }

            binding.apply {
                dateCreated.text = DateFormats.formatDateLoan(application.created_at.toString())
                status.text = application.loan_status
                loanAmount.text = formatter.format(application.loan_amount)
                // Matching lowercases the status first, so Rejected and REJECTED both show the
                // comment. A null status becomes the text null and matches nothing.
                loanComment.visibility =
                    if (application.loan_status.toString().lowercase(Locale.getDefault()) == "rejected") View.VISIBLE else View.GONE
                loanPurpose.text = application.purpose_of_loan
                // Any status other than the three listed, including null, falls through to gray.
                status.setTextColor(
                    when (application.loan_status.toString().lowercase(Locale.getDefault())) {
                        "approved" -> {
                            Color.GREEN
                        }
                        "rejected" -> {
                            Color.RED
                        }
                        "pending" -> {
                            Color.BLUE
                        }
                        else -> {
                            Color.GRAY
                        }
                    }
                )

                // Only approved loans open their payment schedule
                root.setOnClickListener {
                    if(application.loan_status.toString().lowercase(Locale.getDefault()) == "approved") {
                        // The schedule screen receives the application as a JSON string rather
                        // than a parcel, so it gets whatever fields Gson serialises from
                        // LoanApplication.
                        context.startActivity(Intent(context, LoanPaymentScheduleActivity::class.java).putExtra("loan", Gson().toJson(application)))
                    } else {
                        Toast.makeText(context, "Preview Available for only Approved Loans", Toast.LENGTH_SHORT).show()

                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanApplicationHolder {
        return LoanApplicationHolder(
            SingleLoanApplicationBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: LoanApplicationHolder, position: Int) {
        holder.setData(list[position])
    }

    override fun getItemCount() = list.size
}
