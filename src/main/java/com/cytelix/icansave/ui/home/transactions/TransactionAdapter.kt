/*
 * Binds a list of Transaction records into RecyclerView rows. Each holder formats the date, a type
 * label, the status and amount, and shows the comment only when there is one. The status text then
 * picks a colour and decides whether the balance after the transaction is shown. The list is a
 * public var, so the owner can swap it in and then call notifyDataSetChanged.
 */
package com.cytelix.icansave.ui.home.transactions

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.icansave.databinding.SingleTransactionRowBinding
import com.cytelix.icansave.models.Transaction
import com.cytelix.icansave.utils.DateFormats
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * The list is replaced wholesale by the owning screen rather than edited in place.
 */
class TransactionAdapter(val context: Context, var list: List<Transaction> ) :
    RecyclerView.Adapter<TransactionAdapter.TransactionHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionHolder {
        val binding = SingleTransactionRowBinding.inflate(LayoutInflater.from(context), parent, false)
        return TransactionHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionHolder, position: Int) {
        holder.bindViews(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class TransactionHolder(val binding : SingleTransactionRowBinding) : RecyclerView.ViewHolder(binding.root){

        fun bindViews(transaction: Transaction) {

            // Built on each bind: peso currency with exactly two decimals. The later replace calls
            // strip the literal "PHP" wherever the formatter writes the code, while a currency
            // symbol is left as it is.
            val numberFormat: NumberFormat = NumberFormat.getCurrencyInstance()
            numberFormat.maximumFractionDigits = 2
            numberFormat.minimumFractionDigits = 2
            numberFormat.currency = Currency.getInstance("PHP")


            binding.let {
                it.date.text = DateFormats.formatDateTransaction(transaction.created_at.toString())
                // Matched without regard to case. Any other value, including a null type (whose
                // toString gives "null"), is labelled Transfer.
                it.type.text = when(transaction.transaction_type.toString().lowercase(Locale.getDefault())){
                    "deposit" -> "Deposit"
                    "withdraw" -> "Withdraw"
                    else -> "Transfer"
                }
                it.status.text = transaction.transaction_status
                it.amount.text = numberFormat.format(transaction.amount).replace("PHP","")
                // Hidden only when the comment is null, so an empty string still leaves the view
                // visible.
                it.comment.visibility = if(transaction.comment != null) View.VISIBLE else View.GONE
                it.comment.text = transaction.comment
                // Cleared first because holders are reused. Only approved rows fill it again, so a
                // pending or rejected row never shows a balance left over from an earlier row.
                it.balance.text = ""

                // The status is compared in lowercase, so "Approved" and "APPROVED" both take the
                // green branch.
                when(transaction.transaction_status.toString().lowercase(Locale.getDefault())){
                    "pending" -> {
                        it.status.setTextColor(Color.BLUE)
                    }
                    "rejected" -> {
                        it.status.setTextColor(Color.RED)
                    }
                    "approved" -> {
                        it.status.setTextColor(Color.GREEN)
                        it.balance.text = numberFormat.format(transaction.balance_after).replace("PHP","")
                    }
                }

            }



        }


    }


}
