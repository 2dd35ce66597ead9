/*
 * Robolectric tests of HomeActivity against the local server that TestSupport runs. Each test
 * resets the server's data first. All but the last test sign the seeded member in through
 * TestSupport.signIn, so the activity finds a stored user. The tests then drive the bottom
 * navigation, the notification badge, a recreate, or the path with no stored user. Results are
 * read back from AppPreferences, which the app's workers fill as their replies arrive, so
 * assertions on them poll with TestSupport.waitFor.
 */
package com.cytelix.icansave

import android.app.Activity
import androidx.navigation.findNavController
import com.cytelix.icansave.access.LoginActivity
import com.cytelix.icansave.storage.AppPreferences
import com.cytelix.icansave.ui.notification.NotificationsActivity
import com.google.android.material.badge.BadgeDrawable
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val prefs = AppPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun reset() = TestSupport.server.reset()

    /**
     * Kotlin keeps a `by lazy` property in a field named after it with a $delegate suffix. Reading
     * that Lazy's value returns the BadgeDrawable the activity itself updates, and creates it
     * first if the activity has not yet done so.
     */
    private fun badge(home: HomeActivity) = (HomeActivity::class.java.getDeclaredField("badgeDrawable\$delegate")
        .apply { isAccessible = true }.get(home) as Lazy<*>).value as BadgeDrawable

    @Test
    fun bottomNavigationMovesAmongTheTabsAndWorkersStoreBanksRatesAndUser() {
        TestSupport.signIn()
        // a stale stored user, which the resume's UserDataWorker replaces with the server's
        prefs.saveUserInfo(JSONObject(prefs.preferences.getString(prefs.user, "")!!).put("name", "Old").toString())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val nav = home.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.navigation_home, nav.currentDestination!!.id)
        // The list ends on navigation_home, so the loop also checks that the user can return to
        // the start tab.
        for (tab in listOf(R.id.navigation_store, R.id.navigation_more, R.id.navigation_profile, R.id.navigation_home)) {
            home.binding.navView.selectedItemId = tab
            // A condition that is always true idles the main looper once, which lets the
            // navigation finish before the destination is read.
            TestSupport.waitFor { true }
            assertEquals(tab, nav.currentDestination!!.id)
        }
        // The banks, the rates and the refreshed user come from separate requests that finish at
        // different times, so all three are polled together in one condition.
        TestSupport.waitFor {
            prefs.getBanksData().size == 3 && prefs.getInterestRates().isNotEmpty() && prefs.userInfo!!.name == "Maria Santos"
        }
        assertEquals("Metro Savings Bank", prefs.getBanksData()[0].name)
        assertNull(ShadowDialog.getLatestDialog())   // the AppUpdater stand-in finds no update
    }

    @Test
    fun badgeCountsUnseenNotificationsAndIsClearedWhenTheListComesBackSeen() {
        TestSupport.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Two of the four stored notifications count toward the badge. The two checks need the
        // list to be loaded first.
        TestSupport.waitFor { badge(home).number == 2 }
        assertEquals(4, prefs.notificationsData.size)
        // The server is told directly, as another client would do, that ids 3 and 4 are seen. The
        // refresh that follows the result should then find nothing unseen.
        for (id in listOf(3, 4)) TestSupport.call("POST", "api/update_notification_status", JSONObject().put("notification_id", id))
        shadowOf(home).clickMenuItem(R.id.notifications)
        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals(NotificationsActivity::class.java.name, opened.intent.component!!.className)
        // This hands back RESULT_OK as if NotificationsActivity had closed, which makes home
        // reload the list and clear the badge.
        shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, null)
        TestSupport.waitFor { !badge(home).hasNumber() }
    }

    @Test
    fun aRotatedHomeKeepsTheMemberSignedIn() {
        TestSupport.signIn()
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // recreate destroys and rebuilds the activity as a rotation does. The stored user must
        // survive, and no login screen may be started.
        controller.recreate()
        assertEquals(false, prefs.userDataEmpty())
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun withNoStoredUserResumeOpensLogin() {
        // Without signIn the new application's preferences hold no user, so resuming starts
        // LoginActivity and finishes home.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }
}
