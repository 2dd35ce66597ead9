/*
 * Shows stored notifications in a list and reports unread ones to the server as read when the
 * screen opens. onCreate builds the adapter from the stored notifications, shows the empty text
 * when there are none, then calls updateNotifications. Closing by back press or by the up arrow
 * returns RESULT_OK to the caller.
 */
package com.cytelix.icansave.ui.notification

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.icansave.access.NetworkClient
import com.cytelix.icansave.databinding.ActivityNotificationsBinding
import com.cytelix.icansave.storage.AppPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener

class NotificationsActivity : AppCompatActivity() {
    lateinit var binding : ActivityNotificationsBinding
    lateinit var notificationAdapter: NotificationItemAdapter
    private  val prefs by lazy { AppPreferences(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Notifications"

        notificationAdapter = NotificationItemAdapter(this, prefs.notificationsData)
        binding.notificationsRv.adapter = notificationAdapter

        // Set once here, and not updated later while the screen is open.
        binding.emptyTxt.visibility = if(prefs.notificationsData.isEmpty()) View.VISIBLE else View.GONE

        updateNotifications()

    }

    private fun updateNotifications() {
        // Only status 0 entries are sent, so stored statuses of 0, 1, 0 make two requests.
        val list = prefs.notificationsData.filter { it.status == 0 }
        if (list.isNotEmpty()){
            for (item in list){

                // Each request is asynchronous and posts one notification_id. Replies and errors
                // are only logged, and the stored status is not changed here.
                AndroidNetworking.post(NetworkClient().baseUrlNew + "update_notification_status")
                    .addBodyParameter("notification_id", item.id.toString())
                    .build()
                    .getAsString(object : StringRequestListener {
                        override fun onResponse(response: String?) {
                            Log.d("TAG-n", "onResponse: $response")
                        }
                        override fun onError(anError: ANError?) {
                            Log.d("TAG-n", "onError: ${anError?.errorBody}")
                        }
                    })

            }
        }
    }

    /**
     * Returns true for every item, so any menu selection is treated as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home){
            onBackPressed()
        }
        return true
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }
}
