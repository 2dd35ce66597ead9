/*
 * Shows each Bank as a row with its name and note, and turns a tap into the screen's result. The
 * tapped Bank is written as JSON under the "bank" extra and returned with RESULT_OK, then the
 * hosting activity finishes. The list is a var, so a caller can replace it and then notify the
 * adapter.
 */
package com.cytelix.icansave.ui.home.withdraw

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.icansave.databinding.SingleBankLayoutBinding
import com.cytelix.icansave.models.Bank
import com.google.gson.Gson

class BankAdapter(val context: Context, var list: List<Bank>) : RecyclerView.Adapter<BankAdapter.BankHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankHolder {
        val binding = SingleBankLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return BankHolder(binding)
    }

    override fun onBindViewHolder(holder: BankHolder, position: Int) {
        holder.setItemData(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class BankHolder(val binding: SingleBankLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setItemData(bank: Bank) {
            binding.bankName.text = bank.name
            binding.note.text = bank.note
            binding.root.setOnClickListener {
                (context as Activity).setResult(Activity.RESULT_OK, Intent().putExtra("bank", Gson().toJson(bank)))
                context.finish()
            }
        }
    }

}
