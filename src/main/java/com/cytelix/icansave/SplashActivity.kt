/*
 * Shows a splash screen with an animated logo and title, sets up push notifications, and then
 * routes the user to the welcome intro, login or home screen based on stored preferences. When
 * stored user data is empty, it also enqueues a one-time UserDataWorker before the wait begins.
 * The five-second wait and the routing run on a separate thread started at the end of onCreate,
 * which onDestroy interrupts.
 */
package com.cytelix.icansave

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cytelix.icansave.access.LoginActivity
import com.cytelix.icansave.access.WelcomeIntroActivity
import com.cytelix.icansave.storage.AppPreferences
import com.cytelix.icansave.workers.UserDataWorker
import com.onesignal.OneSignal

class SplashActivity : Activity() {

    private val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
    lateinit var splashThread: Thread
    lateinit var applicationTitle: TextView
    lateinit var preferences: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout draw behind a transparent status bar; the layout flags below extend the
        // content into that area on the same API levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decor = window.decorView
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        setContentView(R.layout.activity_splash)

        val context = this
        //init one signal
        OneSignal.initWithContext(context)
        OneSignal.setAppId(ONESIGNAL_APP_ID)
        OneSignal.promptForPushNotifications()

        //Initialise preferences
        preferences = AppPreferences(context)


        val bottomAnimation: Animation = AnimationUtils.loadAnimation(
                context,
                R.anim.alpha
        )
        // Rewinding each animation before attaching it makes it play from the start.
        bottomAnimation.reset()

        findViewById<ImageView>(R.id.logo_image).clearAnimation()
        findViewById<ImageView>(R.id.logo_image).animation = bottomAnimation

        val topAnimation: Animation = AnimationUtils.loadAnimation(
                context,
                R.anim.translate
        )
        topAnimation.reset()

        findViewById<TextView>(R.id.application_name).clearAnimation()
        findViewById<TextView>(R.id.application_name).animation = topAnimation

        //if user data is empty, then run background worker for it
        if (preferences.userDataEmpty()){
            val workRequest = OneTimeWorkRequest.Builder(UserDataWorker::class.java).build()
            WorkManager.getInstance(context).enqueue(workRequest)
        }

        splashThread = object : Thread(){
            override fun run() {
                try {
                    var waited = 0
                    // Fifty 100 ms sleeps, giving a wait of about 5000 ms before routing.
                    while (waited < 5000){
                        sleep(100)
                        waited += 100
                    }

                    // A first-time user always sees the intro, even when user data is also
                    // missing.
                    if (preferences.isFirstTime){
                        val welcomePage = Intent(this@SplashActivity, WelcomeIntroActivity::class.java)
                        welcomePage.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                        startActivity(welcomePage)
                        finish()
                    } else if (preferences.userDataEmpty()){
                        val loginPage = Intent(this@SplashActivity, LoginActivity::class.java)
                        loginPage.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                        startActivity(loginPage)
                        finish()
                    } else{
                        val homeActivity = Intent(this@SplashActivity, HomeActivity::class.java)
                        homeActivity.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                        startActivity(homeActivity)
                        finish()
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } finally {
                    // Makes sure the splash closes whenever the thread ends, interrupted or not;
                    // after a routing branch this is a second finish call.
                    finish()
                }
            }
        }

        splashThread.start()
    }

    override fun onDestroy() {
        // Ends the wait, so a splash screen that was left opens nothing.
        splashThread.interrupt()
        finish()
        super.onDestroy()
    }
}
