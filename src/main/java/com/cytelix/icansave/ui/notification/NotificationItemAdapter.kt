/*
 * Shows notifications in a RecyclerView, one row per list entry, each bound through
 * NotificationItemHolder.setData. A row's look depends on its status: 0 means unread, with an
 * unread icon and a bold title and message, and any other value reads as read. Tapping a row sets
 * that item's status to 1 in memory and asks the adapter to rebind.
 */
package com.cytelix.icansave.ui.notification

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.icansave.R
import com.cytelix.icansave.databinding.SingleNotificationLayoutBinding
import com.cytelix.icansave.models.NotificationItem
import com.cytelix.icansave.utils.DateFormats

class NotificationItemAdapter(val context: Context, var list: List<NotificationItem>) :
    RecyclerView.Adapter<NotificationItemAdapter.NotificationItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationItemHolder {
        val binding = SingleNotificationLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return NotificationItemHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationItemHolder, position: Int) {
        holder.setData(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }


    inner class NotificationItemHolder(val binding: SingleNotificationLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets every view on each bind because holders are reused, so a recycled row would
         * otherwise keep an earlier item's icon or weight.
         */
        fun setData(item: NotificationItem) {

            binding.createdDate.text = DateFormats.dateTimePeriod(item.created_at.toString())
            binding.titleTxt.text = item.title
            binding.messageBody.text = item.message
            // Only status 0 picks the unread icon, so a status of 2 would show as read.
            binding.icon.setImageResource(
                if (item.status == 0) R.drawable.ic_baseline_mark_unread_24
                else R.drawable.ic_baseline_mark_read_24
            )

            // A null family: given the bold typeface of an earlier bind, NORMAL kept it bold.
            binding.titleTxt.setTypeface(null,
                if (item.status != 0) Typeface.NORMAL else Typeface.BOLD)
            binding.messageBody.setTypeface(null,
                if (item.status != 0) Typeface.NORMAL else Typeface.BOLD)

            // Changes only the in-memory item, and both notify calls lead to a rebind, so the
            // tapped row turns to the read icon and normal weight.
            binding.root.setOnClickListener {
                item.status = 1
                notifyItemChanged(adapterPosition)
                notifyDataSetChanged()
            }
        }
    }
}
