/*
 * Checks WelcomeIntroActivity's pager. Each page highlights its own dot and the first-time flag
 * stays set until the intro ends. Both Next on the last page and Skip clear the flag and open
 * LoginActivity.
 */
package com.cytelix.icansave.access

import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.cytelix.icansave.R
import com.cytelix.icansave.storage.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeIntroTest {
    /**
     * Reads the same application preferences the activity writes, so the first-time flag it clears
     * can be seen here.
     */
    private val prefs = AppPreferences(RuntimeEnvironment.getApplication())

    /**
     * Returns the indices of the dots whose drawable was created from active_dot, so exactly one
     * index is expected per page.
     */
    private fun activeDots(intro: WelcomeIntroActivity) = (0 until intro.binding.layoutDots.childCount).filter {
        shadowOf((intro.binding.layoutDots.getChildAt(it) as ImageView).drawable).createdFromResId == R.drawable.active_dot
    }

    @Test
    fun nextWalksThePagesWithTheirDotsThenOpensLogin() {
        val intro = Robolectric.buildActivity(WelcomeIntroActivity::class.java).setup().get()
        val pages = intro.binding.viewPager.adapter!!.count
        assertEquals(pages, intro.binding.layoutDots.childCount)
        for (page in 0 until pages) {
            assertEquals(page, intro.binding.viewPager.currentItem)
            assertEquals(listOf(page), activeDots(intro))
            // The flag is still true on every page, including the last one before its Next click.
            assertTrue(prefs.isFirstTime)
            intro.binding.btnNext.performClick()
        }
        // Only the final Next click, on the last page, clears the flag and leaves for login.
        assertFalse(prefs.isFirstTime)
        assertEquals(LoginActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun skipEndsTheIntroAtOnce() {
        val intro = Robolectric.buildActivity(WelcomeIntroActivity::class.java).setup().get()
        intro.binding.btnSkip.performClick()
        assertFalse(prefs.isFirstTime)
        assertEquals(LoginActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
    }
}
