/*
 * Checks where SplashActivity sends the user on launch, chosen from the first-run flag and the
 * stored user in AppPreferences, and whether it queues UserDataWorker. launch builds the splash,
 * joins its thread until the wait ends, and returns the class name of the activity it started.
 */
package com.cytelix.icansave

import org.robolectric.RuntimeEnvironment
import androidx.work.WorkManager
import com.cytelix.icansave.access.LoginActivity
import com.cytelix.icansave.access.WelcomeIntroActivity
import com.cytelix.icansave.storage.AppPreferences
import com.cytelix.icansave.workers.UserDataWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val prefs = AppPreferences(RuntimeEnvironment.getApplication())

    private fun launch(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Joining the thread waits out the splash delay in real time before the started intent is
        // read.
        splash.splashThread.join()
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    /**
     * The work is found by a tag equal to the worker's class name, so this is only true if the
     * splash enqueued it under that tag.
     */
    private fun userDataWorkQueued() = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        .getWorkInfosByTag(UserDataWorker::class.java.name).get().isNotEmpty()

    @Test
    fun firstRunOpensTheIntroAndQueuesTheUserDataWorker() {
        assertEquals(WelcomeIntroActivity::class.java.name, launch())
        assertTrue(userDataWorkQueued())
    }

    @Test
    fun afterTheIntroWithNoStoredUserOpensLogin() {
        prefs.saveFirstTimeValue(false)
        assertEquals(LoginActivity::class.java.name, launch())
    }

    @Test
    fun aSplashLeftDuringTheWaitOpensNothing() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The activity is destroyed while its wait is still running. The join below, capped at
        // 2000 ms, checks that the thread ends without starting anything.
        controller.pause().stop().destroy()
        controller.get().splashThread.join(2000)
        assertFalse(controller.get().splashThread.isAlive)
        assertEquals(null, shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun aStoredUserOpensHomeWithoutTheWorker() {
        // Clearing the first-run flag skips the intro, so the stored user alone decides the route.
        prefs.saveFirstTimeValue(false)
        TestSupport.signIn()
        assertEquals(HomeActivity::class.java.name, launch())
        assertFalse(userDataWorkQueued())
    }
}
