/*
 * Hosts the main screen: it inflates the layout, connects bottom navigation to the action bar,
 * chains the bank and interest-rate workers, sends the push player id to the server and checks for
 * a store update. Notifications are fetched on create, and fetched again whenever the
 * notifications screen returns RESULT_OK. The unseen count feeds a shared badge that the options
 * menu attaches to the toolbar. Each resume either sends the user to login when stored user data
 * is gone or enqueues a worker to reload it, and a final destroy clears that data.
 */
package com.cytelix.icansave

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cytelix.icansave.access.LoginActivity
import com.cytelix.icansave.access.NetworkClient
import com.cytelix.icansave.databinding.ActivityHomeBinding
import com.cytelix.icansave.models.NotificationItem
import com.cytelix.icansave.models.User
import com.cytelix.icansave.storage.AppPreferences
import com.cytelix.icansave.ui.notification.NotificationsActivity
import com.cytelix.icansave.workers.BanksWorker
import com.cytelix.icansave.workers.InterestRatesWorker
import com.cytelix.icansave.workers.UserDataWorker
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONArrayRequestListener
import com.androidnetworking.interfaces.StringRequestListener
import com.github.javiersantos.appupdater.AppUpdater
import com.github.javiersantos.appupdater.enums.UpdateFrom
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.onesignal.OneSignal
import org.json.JSONArray

class HomeActivity : AppCompatActivity() {
    lateinit var binding: ActivityHomeBinding
    private val prefs: AppPreferences by lazy { AppPreferences(this) }
    /**
     * Read once on first use, so later changes to stored user info don't reach notification
     * requests; a missing user sends the id string "null".
     */
    private val user: User? by lazy { prefs.userInfo }
    private val badgeDrawable: BadgeDrawable by lazy { BadgeDrawable.create(this) }
    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val requestForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            // re-load notifications
            fetchNotifications()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpHome()
    }

    private fun setUpHome() {
        // binding must be set here before onCreateOptionsMenu runs, because that method anchors
        // the badge to binding.toolbar.
        binding = ActivityHomeBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // initialize android networking
        AndroidNetworking.initialize(this)

        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        val navController = findNavController(R.id.nav_host_fragment)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration.Builder(
            R.id.navigation_home, R.id.navigation_store, R.id.navigation_more,
            R.id.navigation_profile
        ).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()
        // The four bottom-navigation destinations count as top level, so no Up arrow shows on
        // them; no drawer is used, and a failed navigate-up is left unhandled.
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        // BanksWorker runs first; InterestRatesWorker starts only after it succeeds, since
        // WorkManager fails the dependents of failed work.
        val request = OneTimeWorkRequest.Builder(BanksWorker::class.java).build()
        WorkManager.getInstance(this).beginWith(request)
            .then(OneTimeWorkRequest.Builder(InterestRatesWorker::class.java).build()).enqueue()

        // send the OneSignal player id of this user to the server
        if (OneSignal.getDeviceState()?.userId != null) {
            // Both callbacks are empty, so the outcome of this upload is ignored.
            AndroidNetworking.post(NetworkClient().baseUrlNew + "update_user_player_id")
                .addBodyParameter("player_id", OneSignal.getDeviceState()?.userId.toString())
                .addBodyParameter("user_id", AppPreferences(this).userInfo?.id.toString())
                .build().getAsString(object : StringRequestListener {
                    override fun onResponse(response: String?) {
                    }

                    override fun onError(anError: ANError?) {
                    }
                })
        }

        // fetch notifications
        fetchNotifications()

        AppUpdater(this).setButtonDoNotShowAgain("").setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
            .start()
    }

    private fun fetchNotifications() {
        // doNotCacheResponse makes each call reach the server, so a refetch after the
        // notifications screen returns sees current statuses.
        AndroidNetworking.get(NetworkClient().baseUrlNew + "user_notifications")
            .addQueryParameter("user_id", user?.id.toString())
            .doNotCacheResponse()
            .build().getAsJSONArray(object : JSONArrayRequestListener {
                override fun onResponse(response: JSONArray?) {
                    Log.d("TAG-notifications", "onResponse: $response")
                    // A null body changes nothing: the badge and the saved notifications keep
                    // their previous values.
                    response?.let { jsonArray ->
                        val notificationsList = Gson().fromJson<List<NotificationItem>>(
                            jsonArray.toString(),
                            object : TypeToken<List<NotificationItem?>?>() {}.type
                        )

                        // Count the notifications with status 0 and update the badge accordingly
                        val unseenNotifications = notificationsList.filter {
                            it.status == 0
                        }


                        // For example, statuses 0, 1, 0 give a badge of 2; with no status-0 items
                        // the count is cleared rather than set to zero.
                        if (unseenNotifications.isEmpty()) {
                            badgeDrawable.clearNumber()
                        } else {
                            badgeDrawable.number = unseenNotifications.size
                        }

                        // save the notifications response string to the app preferences
                        prefs.saveNotifications(jsonArray.toString())
                    }
                }

                override fun onError(anError: ANError?) {
                    // Errors are only logged, and the badge and stored list stay as they were.
                    Log.d("TAG-notifications", "onError: ${anError?.errorBody}")
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)

        // Attaches the same lazily created badge, so a count set by a fetch that finished before
        // the menu existed still appears.
        BadgeUtils.attachBadgeDrawable(badgeDrawable, binding.toolbar, R.id.notifications)
        badgeDrawable.badgeGravity = BadgeDrawable.TOP_END

        return true
    }

    /**
     * Every item returns true, so all menu selections are reported as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.notifications -> {
                // Launched through requestForResult so that a RESULT_OK from the notifications
                // screen triggers a refetch.
                requestForResult.launch(Intent(this, NotificationsActivity::class.java))
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stored user data is cleared when this activity is destroyed for good, not when it is
        // recreated for a configuration change. The next onResume then finds it empty and goes to login.
        if (!isChangingConfigurations) prefs.clearUserData()
    }

    override fun onResume() {
        super.onResume()
        // check if user data are available
        if (prefs.userDataEmpty()) {
            // finishAffinity closes every activity in this task, and because this isn't a
            // configuration change, onDestroy also clears stored user data.
            startActivity(Intent(this, LoginActivity::class.java))
            finishAffinity()
        } else {
            //user data re-load
            val requestWorker = OneTimeWorkRequest.Builder(UserDataWorker::class.java).build()
            // Runs on every resume, so each return to this screen reloads user data.
            WorkManager.getInstance(this).enqueue(requestWorker)
        }
    }
}
