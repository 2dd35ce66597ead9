package com.cytelix.icansave

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start, not a test (surefire leaves it out): the server stand-in, then SplashActivity
 * as the host starts it, its wait run out and the app's own routing followed to the screen it
 * lands on, which is printed with what it shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        println("Server stand-in at " + TestSupport.server.baseUrl())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.splashThread.join()
        val intent = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        TestSupport.waitFor { true }
        println("Landed on " + type.simpleName + ": " + TestSupport.screenText(screen.window.decorView))
    }
}
