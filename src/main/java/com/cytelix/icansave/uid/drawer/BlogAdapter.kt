/*
 * Binds each Blog to a single_blog row that shows its title, its formatted date and an image
 * loaded with Picasso, and opens BlogPreviewActivity when the row card is tapped. The image
 * address is built by appending the blog's image name to the Constants.blog_images prefix, both
 * for the row and for the preview extra.
 */
package com.cytelix.icansave.uid.drawer

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.icansave.Blog
import com.cytelix.icansave.Constants
import com.cytelix.icansave.R
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

class BlogAdapter(val context: Context, private val blogList: List<Blog>) :
    RecyclerView.Adapter<BlogAdapter.BlogHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.single_blog, parent, false)
        return BlogHolder(view)
    }

    override fun getItemCount() = blogList.size

    override fun onBindViewHolder(holder: BlogHolder, position: Int) {
        val blog = blogList[position]

        holder.blogTitle.text = blog.title
        // The date is formatted here and again for the preview extra, so the preview receives the
        // formatted text rather than the raw value.
        holder.blogDate.text = Constants.formatDate(blog.date)
        Picasso.get().load(Constants.blog_images + blog.image)
            .placeholder(R.drawable.icansave_cover).into(holder.blogImage)

        // Values travel as string extras under the keys title, body, image and date, and
        // BlogPreviewActivity reads them back under the same names.
        holder.blogCard.setOnClickListener {
            val intent = Intent(context, BlogPreviewActivity::class.java)
            intent.putExtra("title", blog.title)
            intent.putExtra("body", blog.body)
            intent.putExtra("image", Constants.blog_images + blog.image)
            intent.putExtra("date", Constants.formatDate(blog.date))
            // The adapter's context can be an application context, which cannot start an activity
            // without FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * Looks up the four row views once per inflated layout, so binding does not search the view
     * tree again.
     */
    class BlogHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val blogCard: LinearLayout = itemView.findViewById<LinearLayout>(R.id.blog_card)
        val blogImage: RoundedImageView = itemView.findViewById<RoundedImageView>(R.id.blog_image)
        val blogTitle: TextView = itemView.findViewById<TextView>(R.id.blog_title)
        val blogDate: TextView = itemView.findViewById<TextView>(R.id.blog_date)
    }
}
