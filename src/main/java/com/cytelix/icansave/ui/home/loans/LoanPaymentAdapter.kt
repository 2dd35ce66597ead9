/*
 * Binds each scheduled payment of a loan to a row with its date, status and amount, and colours
 * the status by value. The caller supplies a read-only list. onCreateViewHolder inflates a row
 * binding, and onBindViewHolder passes the item at that position to setData. Rows have no click
 * handling.
 */
package com.cytelix.icansave.ui.home.loans

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cytelix.icansave.databinding.SingleLoanScheduleBinding
import com.cytelix.icansave.models.LoanPaymentSchedule
import com.cytelix.icansave.utils.DateFormats

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class LoanPaymentAdapter(
    val context: Context,
    var list: List<LoanPaymentSchedule>
) : RecyclerView.Adapter<LoanPaymentAdapter.LoanPaymentScheduleHolder>() {

    inner class LoanPaymentScheduleHolder(val binding: SingleLoanScheduleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(payment: LoanPaymentSchedule) {
            // Same per-bind formatter as the applications list: PHP currency, always two decimals,
            // and layout from the default locale, so 250 prints as 250.00 with the PHP symbol.
            val formatter = NumberFormat.getCurrencyInstance().apply {
                this.maximumFractionDigits = 2
                this.minimumFractionDigits = 2
                this.currency = Currency.getInstance("PHP")
            }

            binding.apply {
                paymentDate.text = DateFormats.formatDateLoanPayment(payment.payment_date.toString())
                paymentStatus.text = payment.status
                paymentAmount.text = formatter.format(payment.payment_amount)
                paymentStatus.setTextColor(
                    when (payment.status.toString().lowercase(Locale.getDefault())) {
                        "cleared" -> {
                            Color.GREEN
                        }
                        "pending" -> {
                            Color.BLUE
                        }
                        else -> {
                            Color.GRAY
                        }
                    }
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanPaymentScheduleHolder {
        return LoanPaymentScheduleHolder(
            SingleLoanScheduleBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: LoanPaymentScheduleHolder, position: Int) {
        holder.setData(list[position])
    }

    override fun getItemCount() = list.size
}
