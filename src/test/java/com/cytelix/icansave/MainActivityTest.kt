/*
 * Robolectric tests of MainActivity's drawer, its menu grid of six cards, the timed image slider
 * with its dots, and the blog list loaded from the server. Each test builds a fresh activity in
 * the field initialisers. @After takes it through pause, stop and destroy so that its timers and
 * callbacks end. settle advances the looper and the drawer's scroller together. opened reads the
 * next started intent and returns its class name, or for a web link its data string.
 */
package com.cytelix.icansave

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cytelix.icansave.uid.drawer.AboutUsActivity
import com.cytelix.icansave.uid.drawer.BlogActivity
import com.cytelix.icansave.uid.drawer.BlogPreviewActivity
import com.cytelix.icansave.uid.drawer.ContactUsActivity
import com.cytelix.icansave.uid.drawer.OurTeamActivity
import com.cytelix.icansave.uid.drawer.WhyUsActivity
import com.cytelix.icansave.uid.menu.AccessCapitalActivity
import com.cytelix.icansave.uid.menu.BusinessTipsActivity
import com.cytelix.icansave.uid.menu.BusinessTrainingActivity
import com.cytelix.icansave.uid.menu.CreditDevelopmentActivity
import com.cytelix.icansave.uid.menu.DevelopmentTipsActivity
import com.cytelix.icansave.uid.menu.SavingActivity
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The server getter sets the app's server property as a side effect. Calling it here sets the
     * property before setup runs onCreate and its requests.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).also { TestSupport.server }
    private val main = controller.setup().get()
    private val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)

    @After
    fun destroy() {
        controller.pause().stop().destroy()
    }

    /** Slides the drawer as frames would: Robolectric draws nothing, so nothing calls computeScroll. */
    private fun settle() = repeat(40) {
        // Forty steps of 20 ms give 800 ms of looper time, in which the drawer's close slide must
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        drawer.computeScroll()
    }

    /**
     * Intents for web links carry no component, so the data string stands in for the class name
     * when comparing.
     */
    private fun opened(): String = shadowOf(main).nextStartedActivity.run { component?.className ?: dataString!! }

    @Test
    fun drawerItemsOpenTheirPagesAndCloseTheDrawer() {
        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu
        val items = listOf(
            R.id.nav_website to "https://www.app.example/", R.id.nav_about_us to AboutUsActivity::class.java.name,
            R.id.nav_why_us to WhyUsActivity::class.java.name, R.id.nav_team to OurTeamActivity::class.java.name,
            R.id.nav_blog to BlogActivity::class.java.name, R.id.nav_contact_us to ContactUsActivity::class.java.name,
            R.id.nav_twitter to "https://twitter.com/SampleAppHandle", R.id.nav_facebook to "https://www.facebook.com/SampleAppPage/")
        for ((id, page) in items) {
            // Opening without animation makes the drawer open at once. Each item must then close
            // it again.
            drawer.openDrawer(GravityCompat.START, false)
            // performIdentifierAction passes the item to the navigation listener as a tap would.
            // It returns false when no item has that id.
            assertTrue(menu.performIdentifierAction(id, 0))
            settle()
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))
            assertEquals(page, opened())
        }
    }

    @Test
    fun backClosesAnOpenDrawerFirst() {
        drawer.openDrawer(GravityCompat.START, false)
        // The first Back only closes the drawer. The second finishes the activity.
        main.onBackPressed()
        settle()
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theMenuGridOpensItsSixPages() {
        val grid = main.findViewById<RecyclerView>(R.id.menu_recycler_view)
        // The grid fills only after layout. Waiting for six children means each position below has
        // a view holder.
        TestSupport.waitFor { grid.childCount == 6 }
        // Each card is clicked in adapter order and the started activity is collected, so the
        // expected list also fixes the grid's order.
        assertEquals(
            listOf(SavingActivity::class.java, AccessCapitalActivity::class.java, CreditDevelopmentActivity::class.java,
                BusinessTrainingActivity::class.java, BusinessTipsActivity::class.java, DevelopmentTipsActivity::class.java).map { it.name },
            (0 until 6).map { grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.menu_card).performClick(); opened() })
    }

    @Test
    fun theSliderAdvancesOnItsTimerWithItsDots() {
        val pager = main.findViewById<ViewPager>(R.id.slide_view_pager)
        val dots = main.findViewById<LinearLayout>(R.id.dotsLayout)
        fun active() = (0 until dots.childCount).filter {
            // A dot counts as active when its drawable was inflated from active_dot. Exactly one
            // dot is expected to be active.
            shadowOf((dots.getChildAt(it) as ImageView).drawable).createdFromResId == R.drawable.active_dot
        }
        // There is one dot per page of the pager's adapter.
        assertEquals(pager.adapter!!.count, dots.childCount)
        assertEquals(listOf(0), active())
        controller.pause().resume()   // another screen opened and closed: the slider goes on
        // Idling keeps running the slider's posted timer until it moves off the first page.
        TestSupport.waitFor { pager.currentItem != 0 }
        // After the move, only the dot of the current page is active. This shows the dots follow
        // page changes.
        assertEquals(listOf(pager.currentItem), active())
    }

    @Test
    fun blogsFromTheServerAreListedAndATapOpensThePreview() {
        val blogs = main.findViewById<RecyclerView>(R.id.home_blogs_rv)
        // The list shows the three blogs the server returns, and the progress bar is hidden once
        // they are bound.
        TestSupport.waitFor { blogs.childCount == 3 }
        assertEquals(View.GONE, main.findViewById<ProgressBar>(R.id.home_blog_pb).visibility)
        assertEquals(listOf("Savings Week 2024 winners", "Mon, 18 Mar 2024"), TestSupport.screenText(blogs.getChildAt(0)))
        // Tapping the third card must open the preview with that blog's title.
        blogs.getChildAt(2).findViewById<View>(R.id.home_blog_card).performClick()
        val preview = TestSupport.next(main, BlogPreviewActivity::class.java)
        assertEquals("New partner bank for withdrawals", preview.findViewById<TextView>(R.id.pr_title).text)
    }
}
