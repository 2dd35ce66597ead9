/*
 * Tests the More tab hosted in a bare activity. Its link buttons and partner rows must open their
 * pages in a Custom Tab, and its cards must start their screens. Its image slider must advance on
 * a timer with matching dots. Each test gets a new host and fragment, because JUnit creates a new
 * instance per test and these fields build them.
 */
package com.cytelix.icansave.ui.more

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.icansave.MainActivity
import com.cytelix.icansave.R
import com.cytelix.icansave.TestSupport
import com.cytelix.icansave.uid.drawer.AboutUsActivity
import com.cytelix.icansave.uid.drawer.BlogActivity
import com.cytelix.icansave.uid.drawer.ContactUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreFragmentTest {
    /**
     * The controller is kept so the slider test can pause and resume the host.
     */
    private val started = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val host = started.get()
    private val more = MoreFragment().also {
        // commitNow attaches the fragment at once, so its view exists before any test body runs.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    private fun click(id: Int): Intent {
        more.requireView().findViewById<View>(id).performClick()
        // Returns the intent the click started and removes it from the host's queue, so the next
        // click reads its own intent.
        return shadowOf(host).nextStartedActivity
    }

    private fun inCustomTab(intent: Intent): String {
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // A Custom Tab is a view intent carrying the session extra, so both are checked before the
        // address is returned.
        assertTrue(intent.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        return intent.dataString!!
    }

    @Test
    fun linksAndPartnerLogosOpenInACustomTab() {
        assertEquals(
            listOf("https://www.savings-app.example/", "https://www.facebook.com/0000000000000000",
                "https://twitter.com/SavingsApp", "https://www.savings-app.example/partner-profile/"),
            listOf(R.id.website_btn, R.id.facebook_btn, R.id.twitter_btn, R.id.pbmc_card).map { inCustomTab(click(it)) })
        val partners = more.requireView().findViewById<RecyclerView>(R.id.partners_rv)
        val adapter = partners.adapter as PartnerAdapter
        assertEquals(8, adapter.itemCount)
        val opened = (0 until adapter.itemCount).map {
            // Each partner gets its own holder bound to its position, so each click opens that
            // partner's address; the addresses are compared in list order below.
            val holder = adapter.createViewHolder(partners, 0).also { h -> adapter.bindViewHolder(h, it) }
            holder.itemView.performClick()
            inCustomTab(shadowOf(host).nextStartedActivity)
        }
        assertEquals(adapter.list.map { it.url }, opened)
    }

    @Test
    fun cardsAndTheOldVersionButtonOpenTheirScreens() {
        assertEquals(
            listOf(ContactUsActivity::class.java, BlogActivity::class.java, AboutUsActivity::class.java, MainActivity::class.java).map { it.name },
            listOf(R.id.contact_card, R.id.blog_card, R.id.about_us_card, R.id.old_version).map { click(it).component!!.className })
    }

    @Test
    fun theSliderAdvancesOnItsTimerWithItsDotsAlsoAfterAPause() {
        val pager = more.binding.slideViewPager
        val dots = more.requireView().findViewById<LinearLayout>(R.id.dotsLayout)
        fun active() = (0 until dots.childCount).filter {
            // A dot counts as active when its image was created from the active_dot drawable.
            shadowOf((dots.getChildAt(it) as ImageView).drawable).createdFromResId == R.drawable.active_dot
        }
        assertEquals(pager.adapter!!.count, dots.childCount)
        assertEquals(listOf(0), active())
        TestSupport.waitFor { pager.currentItem == 1 }
        assertEquals(listOf(1), active())
        // The wait below only passes if the timer still advances the slider after the host pauses
        // and resumes.
        started.pause().resume()
        TestSupport.waitFor { pager.currentItem == 2 }
    }
}
