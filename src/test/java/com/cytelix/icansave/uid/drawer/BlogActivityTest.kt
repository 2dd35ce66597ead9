/*
 * Loads BlogActivity against the test server and checks the posts list and the preview a post
 * opens. It also checks that a closed server brings up the failure toast and hides the progress
 * bar.
 */
package com.cytelix.icansave.uid.drawer

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.icansave.Constants
import com.cytelix.icansave.R
import com.cytelix.icansave.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BlogActivityTest {
    @Test
    fun postsWithTitleAndDateOpenAPreviewWithBodyAndImage() {
        // Only touches the shared server, before the activity sends its request.
        TestSupport.server
        val blog = Robolectric.buildActivity(BlogActivity::class.java).setup().get()
        val posts = blog.findViewById<RecyclerView>(R.id.blog_rv)
        // Waits for two laid-out rows while the adapter holds three posts, so screenText reads
        // only the first two rows, each as title then date.
        TestSupport.waitFor { posts.childCount == 2 }
        assertEquals(3, posts.adapter!!.itemCount)
        assertEquals(
            listOf("Savings Week 2024 winners", "Mon, 18 Mar 2024", "How forced savings work on your loan", "Mon, 5 Feb 2024"),
            TestSupport.screenText(posts))
        // Opens the second post through its card.
        posts.getChildAt(1).findViewById<View>(R.id.blog_card).performClick()
        val preview = TestSupport.next(blog, BlogPreviewActivity::class.java)
        // The preview's title is the app name, not the post title.
        assertEquals("I Can Save", preview.supportActionBar!!.title)
        assertEquals(
            listOf("How forced savings work on your loan", "Mon, 5 Feb 2024",
                "Each monthly loan payment includes a small forced saving that goes back to your saving account."),
            TestSupport.screenText(preview.findViewById(android.R.id.content)))
        // The image reaches the preview as a URL built from Constants.blog_images and the file
        // name.
        assertEquals(Constants.blog_images + "forced-savings.png", preview.intent.getStringExtra("image"))
    }

    @Test
    fun aFailedRequestShowsItsToast() {
        TestSupport.server.whileClosed {
            val blog = Robolectric.buildActivity(BlogActivity::class.java).setup().get()
            // With no response, the activity shows this toast and hides its progress bar.
            TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "Connection Failed" }
            assertEquals(View.GONE, blog.findViewById<ProgressBar>(R.id.blog_pb).visibility)
        }
    }
}
