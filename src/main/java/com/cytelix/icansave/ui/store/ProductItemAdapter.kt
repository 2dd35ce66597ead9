/*
 * Binds a list of Store items into product cards for a RecyclerView. Each card loads its picture
 * with Glide from the server base URL and shows the name and a peso price. Tapping a card opens
 * ProductPreviewActivity, with the whole item passed as JSON. The adapter reads list on every size
 * query and bind.
 */
package com.cytelix.icansave.ui.store

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.icansave.access.NetworkClient
import com.cytelix.icansave.databinding.SingleProductItemBinding
import com.cytelix.icansave.models.Store
import com.bumptech.glide.Glide
import com.google.gson.Gson
import java.text.NumberFormat
import java.util.Currency

class ProductItemAdapter(val context: Context, var list: List<Store>)
    : RecyclerView.Adapter<ProductItemAdapter.ProductItemHolder>() {
    inner class ProductItemHolder(val binding: SingleProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(item: Store){
            // A new formatter is built on each bind. The locale is the device default, while the
            // currency is fixed to the peso with exactly two decimals, so 1234.5 shows as 1,234.50
            // with the peso sign in an English locale.
            val numberFormat = NumberFormat.getCurrencyInstance()
            numberFormat.maximumFractionDigits = 2
            numberFormat.minimumFractionDigits = 2
            numberFormat.currency = Currency.getInstance("PHP")
            // The image URL is baseUrlOnly followed directly by the item's picture value, with no
            // separator added.
            Glide.with(context)
                .load(NetworkClient().baseUrlOnly + item.picture)
                .into(binding.productImg)
            binding.productName.text = item.name
            binding.productPrice.text = numberFormat.format(item.price)
            // Reset on every bind so a recycled holder always opens the item it currently shows.
            // The Store is serialized under the key product, which ProductPreviewActivity reads
            // back.
            binding.root.setOnClickListener {
                context.startActivity(
                    Intent(context, ProductPreviewActivity::class.java)
                        .putExtra("product", Gson().toJson(item))
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemHolder {
        return ProductItemHolder(SingleProductItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }
    override fun getItemCount(): Int {
        return list.size
    }
    override fun onBindViewHolder(holder: ProductItemHolder, position: Int) {
        holder.setData(list[position])
    }
}
