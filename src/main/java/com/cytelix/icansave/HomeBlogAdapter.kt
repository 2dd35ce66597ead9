/*
 * Binds a fixed list of Blog entries to home-screen cards. Each row shows the title, a
 * display-formatted date and an image that Picasso loads from the blog image folder. Tapping a
 * card opens BlogPreviewActivity with the title, body, full image URL and formatted date as
 * extras. Each holder looks up its four views once when it is created, and binding reads the entry
 * for the row's position.
 */
package com.cytelix.icansave

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.icansave.uid.drawer.BlogPreviewActivity
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

class HomeBlogAdapter(val context: Context, private val blogList: List<Blog>) :
    RecyclerView.Adapter<HomeBlogAdapter.HomeBlogHolder?>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeBlogHolder {
        return HomeBlogHolder(
            LayoutInflater.from(context).inflate(R.layout.single_home_blog, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return blogList.size
    }

    override fun onBindViewHolder(holder: HomeBlogHolder, position: Int) {
        val blogData: Blog = blogList[position]
        val title = blogData.title
        val date = blogData.date
        holder.blogTitle.text = title
        // An unparseable date shows as empty text, because formatDate returns an empty string for
        // it.
        holder.blogDate.text = Constants.formatDate(date)

        // The stored image name is appended to the blog image folder URL, and the cover drawable
        // shows while the image loads.
        Picasso.get()
            .load(Constants.blog_images + blogData.image)
            .placeholder(R.drawable.icansave_cover)
            .into(holder.blogImage)

        holder.blogCard.setOnClickListener {
            val intent = Intent(context, BlogPreviewActivity::class.java)
            intent.putExtra("title", blogData.title)
            intent.putExtra("body", blogData.body)
            intent.putExtra("image", Constants.blog_images + blogData.image)
            intent.putExtra("date", Constants.formatDate(blogData.date))
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context isn't an Activity.
            context.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    class HomeBlogHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val blogCard: LinearLayout = itemView.findViewById(R.id.home_blog_card)
        val blogImage: RoundedImageView = itemView.findViewById(R.id.home_image)
        val blogTitle: TextView = itemView.findViewById(R.id.home_title)
        val blogDate: TextView = itemView.findViewById(R.id.home_date)
    }
}
