/*
 * Shows a fixed list of Partner entries as RecyclerView rows. Each row loads the partner's image
 * URL with Picasso and opens the partner's url in a Custom Tab when tapped. The builder and intent
 * fields belong to the adapter and are shared by every holder.
 */
package com.cytelix.icansave.ui.more

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.icansave.R
import com.cytelix.icansave.models.Partner
import com.squareup.picasso.Picasso

class PartnerAdapter(
    val context: Context,
    val list: List<Partner>
) :
    RecyclerView.Adapter<PartnerAdapter.PartnerHolder>() {

    private var builder: CustomTabsIntent.Builder? = null
    private var customTabsIntent: CustomTabsIntent? = null

    /**
     * Declared inner so it can read context and assign the adapter's builder and customTabsIntent
     * fields.
     */
    inner class PartnerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindViews(partner: Partner) {
            Picasso.get().load(Uri.parse(partner.image))
                .into(itemView.findViewById<ImageView>(R.id.partner_image))

            // Builds a fresh Custom Tab intent on each tap, overwriting the shared fields, and
            // opens this row's partner url with it.
            itemView.setOnClickListener {
                builder = CustomTabsIntent.Builder()
                builder!!.setToolbarColor(Color.parseColor("#10AD5E"))
                customTabsIntent = builder!!.build()
                customTabsIntent!!.launchUrl(context, Uri.parse(partner.url))

            }
        }
    }

    /**
     * Inflating with parent and false takes layout params from the RecyclerView and leaves
     * attaching the row to RecyclerView itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PartnerHolder(
            LayoutInflater.from(context).inflate(
                R.layout.single_partner_layout,
                parent, false
            )
        )

    /**
     * position indexes list directly, which holds because getItemCount reports list.size.
     */
    override fun onBindViewHolder(holder: PartnerHolder, position: Int) =
        holder.bindViews(list[position])

    override fun getItemCount() = list.size

}
