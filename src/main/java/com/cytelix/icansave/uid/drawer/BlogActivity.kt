/*
 * Fetches the blog list with a POST to the blog endpoint in Constants, parses the JSON array reply
 * into Blog objects and hands them to a BlogAdapter on the RecyclerView. onCreate sets up the
 * networking library and the action bar, then calls showBlogs. The progress bar is shown before
 * the request and hidden again in both the success and the error callback. blogList belongs to
 * this activity, and the adapter is given the same list object.
 */
package com.cytelix.icansave.uid.drawer

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.icansave.Blog
import com.cytelix.icansave.Constants
import com.cytelix.icansave.R
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList

class BlogActivity : AppCompatActivity() {
    /**
     * Passed to the adapter by reference, so clearing or filling it also changes what a bound
     * adapter reads.
     */
    private val blogList = ArrayList<Blog>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blog)
        // Set up here because showBlogs sends its request through this library straight
        // afterwards.
        AndroidNetworking.initialize(this)

        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle("Our Blog")

        showBlogs()
    }

    private fun showBlogs() {
        findViewById<ProgressBar>(R.id.blog_pb).visibility = View.VISIBLE
        // Cleared first so that a repeated call rebuilds the list instead of appending duplicate
        // entries.
        blogList.clear()

        AndroidNetworking.post(Constants.blogs_api)
            .build().getAsString(object : StringRequestListener {
                override fun onResponse(response: String?) {
                    findViewById<ProgressBar>(R.id.blog_pb).visibility = View.GONE

                    try {
                        // Each element must be an object with the string keys title, image, body
                        // and date. A missing key makes getString throw JSONException, which
                        // leaves the loop, skips setting the adapter and shows the failure toast
                        // instead.
                        val jsonArray = JSONArray(response)
                        for (x in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(x)
                            val title = jsonObject.getString("title")
                            val postImg = jsonObject.getString("image")
                            val body = jsonObject.getString("body")
                            val date = jsonObject.getString("date")

                            blogList.add(Blog(title, postImg, body, date))
                        }
                        // The application context is passed here, which is why BlogAdapter adds
                        // FLAG_ACTIVITY_NEW_TASK when it starts the preview.
                        findViewById<RecyclerView>(R.id.blog_rv).adapter =
                            BlogAdapter(applicationContext, blogList)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Toast.makeText(this@BlogActivity, "Blogs could not be loaded", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(anError: ANError?) {
                    findViewById<ProgressBar>(R.id.blog_pb).visibility = View.GONE
                    Toast.makeText(this@BlogActivity, "Connection Failed", Toast.LENGTH_SHORT)
                        .show()
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in onCreate, and it is handled like the back
        // button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
