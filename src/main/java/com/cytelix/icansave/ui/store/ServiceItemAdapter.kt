/*
 * Binds a list of Store records to service cards in a RecyclerView. Each card shows an image
 * loaded by Glide from the network base URL plus the record's picture path, several text fields,
 * and call and email buttons. onCreateViewHolder inflates one SingleServiceItemBinding per holder.
 * onBindViewHolder hands the record at that position to setData, which rewrites every view and
 * listener, so a recycled holder shows only the current record. The list is read on every count
 * and bind; StoreFragment swaps in a new adapter when new data arrives rather than changing this
 * list.
 */
package com.cytelix.icansave.ui.store

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.icansave.R
import com.cytelix.icansave.access.NetworkClient
import com.cytelix.icansave.databinding.SingleServiceItemBinding
import com.cytelix.icansave.models.Store
import com.bumptech.glide.Glide

class ServiceItemAdapter(
    val context: Context,
    var list: List<Store>
) : RecyclerView.Adapter<ServiceItemAdapter.ProductItemHolder>() {

    /**
     * Inner so the holder can use the adapter's context for Glide, toasts and starting activities.
     */
    inner class ProductItemHolder(val binding: SingleServiceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(item: Store) {
            // The picture path is appended to the base URL as is, and the placeholder drawable is
            // shown until the load finishes.
            Glide.with(context)
                .load(NetworkClient().baseUrlOnly+item.picture)
                .placeholder(R.drawable.profile_placeholder)
                .into(binding.profilePicture)
            binding.name.text = item.name
            binding.occupation.text = item.summary
            binding.description.text = item.description
            binding.phone.text = "Phone : "+item.phone_number
            binding.email.text = "Email : "+item.email

            // A null or empty phone or email disables its button, so a record with phone_number ""
            // gets a disabled call button.
            binding.callBtn.isEnabled = !(item.phone_number == null || item.phone_number!!.isEmpty())
            binding.emailBtn.isEnabled = !(item.email == null || item.email!!.isEmpty())

            binding.callBtn.setOnClickListener {
                // Repeats the enabled-state rule inside the handler and explains the missing
                // number with a short toast.
                if (item.phone_number==null||item.phone_number!!.isEmpty()){
                    Toast.makeText(context, "No Contact Provided", Toast.LENGTH_SHORT).show()
                }else{
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:" + item.phone_number)
                    // resolveActivity returns null when no installed app handles ACTION_DIAL, for
                    // example on a device without a dialer, and the tap then does nothing.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    }
                }

            }
            binding.emailBtn.setOnClickListener {
                val mailto = "mailto:"
                val emailIntent = Intent(Intent.ACTION_SEND)
                emailIntent.data = Uri.parse(mailto)
                // On Android, setType clears the data set just above, so apps are matched by
                // text/plain and the address travels only in EXTRA_EMAIL.
                emailIntent.type = "text/plain"
                emailIntent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(item.email)
                )
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "iCanSave Services")
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Write your message here ...")
                // startActivity throws ActivityNotFoundException when nothing can handle the
                // chooser, and its message is shown in a long toast instead of crashing.
                try {
                    context.startActivity(
                        Intent.createChooser(
                            emailIntent,
                            "Choose Email Client..."
                        )
                    )
                } catch (e: Exception) {
                    Toast.makeText(context,e.message,Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Passing false lets the RecyclerView attach the view itself, while parent still supplies the
     * layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemHolder {
        val singleServiceItemBinding =
            SingleServiceItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ProductItemHolder(singleServiceItemBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ProductItemHolder, position: Int) {
        holder.setData(list[position])
    }
}
