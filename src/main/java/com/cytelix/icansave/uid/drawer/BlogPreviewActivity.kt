/*
 * Shows one blog post from the intent extras set by BlogAdapter: the title, body and date go into
 * text views, and the image URL is loaded with Picasso behind a cover placeholder.
 */
package com.cytelix.icansave.uid.drawer

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.icansave.R
import com.squareup.picasso.Picasso

class BlogPreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blog_preview)
        // The extras bundle must be present, because the non-null assertion throws when the
        // activity starts without one. A single missing key makes getString return null instead.
        val title = intent.extras!!.getString("title")
        val body = intent.extras!!.getString("body")
        val date = intent.extras!!.getString("date")
        val image = intent.extras!!.getString("image")

        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setDefaultDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle("I Can Save")

        findViewById<TextView>(R.id.pr_body).text = body
        findViewById<TextView>(R.id.pr_date).text = date
        findViewById<TextView>(R.id.pr_title).text = title

        Picasso.get().load(image).placeholder(R.drawable.icansave_cover).into(findViewById<ImageView>(R.id.pr_image))
    }

    /**
     * The up arrow enabled in onCreate returns to the previous screen in the same way as the back
     * button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
