/*
 * Opens each drawer and menu information page in Robolectric and checks its action bar title and
 * that the up button finishes it. It also checks the Access Capital page's proceed button, which
 * only shows an inactive notice.
 */
package com.cytelix.icansave.uid

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.icansave.R
import com.cytelix.icansave.uid.drawer.AboutUsActivity
import com.cytelix.icansave.uid.drawer.ContactUsActivity
import com.cytelix.icansave.uid.drawer.WhyUsActivity
import com.cytelix.icansave.uid.menu.AccessCapitalActivity
import com.cytelix.icansave.uid.menu.BusinessTipsActivity
import com.cytelix.icansave.uid.menu.BusinessTrainingActivity
import com.cytelix.icansave.uid.menu.CreditDevelopmentActivity
import com.cytelix.icansave.uid.menu.DevelopmentTipsActivity
import com.cytelix.icansave.uid.menu.SavingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InformationPagesTest {
    @Test
    fun eachPageOpensWithItsTitleAndUpReturns() {
        // Pairs each page's class with the title its action bar is expected to show.
        val pages = listOf(
            AboutUsActivity::class.java to "About Us", WhyUsActivity::class.java to "Why Us",
            ContactUsActivity::class.java to "Contact Us", SavingActivity::class.java to "Saving",
            AccessCapitalActivity::class.java to "Access Capital", CreditDevelopmentActivity::class.java to "Credit for Development",
            BusinessTrainingActivity::class.java to "Business Training", BusinessTipsActivity::class.java to "Business Tips",
            DevelopmentTipsActivity::class.java to "Personal Development Tips")
        for ((type, title) in pages) {
            val page: AppCompatActivity = Robolectric.buildActivity(type).setup().get()
            assertEquals(title, page.supportActionBar!!.title)
            // Only this page has a proceed button, and tapping it shows a toast instead of moving
            // on.
            if (page is AccessCapitalActivity) {
                page.findViewById<View>(R.id.proceed).performClick()
                assertEquals("Currently not active", ShadowToast.getTextOfLatestToast())
            }
            // clickMenuItem returns true when the page handled the home item, and handling it must
            // also finish the page.
            assertTrue(shadowOf(page).clickMenuItem(android.R.id.home))
            // The title serves as the failure message, naming the page that did not finish.
            assertTrue(title, page.isFinishing)
        }
    }
}
