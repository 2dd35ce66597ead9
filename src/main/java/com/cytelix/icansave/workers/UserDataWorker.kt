package com.cytelix.icansave.workers

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.cytelix.icansave.access.NetworkClient
import com.cytelix.icansave.storage.AppPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import org.json.JSONObject

/**
 * Worker responsible for refreshing user data from the server.
 *
 * This worker is executed in the background and performs the following tasks:
 * - Fetches the latest user data from the server using user ID.
 * - Updates the local user data in the app's preferences.
 */
class UserDataWorker(
    context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    /**
     * Entry point for the background work performed by this worker.
     */
    override fun doWork(): Result {
        // Success is returned before the asynchronous request completes.
        fetchUserData()
        return Result.success()
    }

    /**
     * Fetches the latest user data from the backend using user ID.
     * If the data is successfully retrieved, it is saved to the app's preferences.
     */
    private fun fetchUserData() {
        // With no stored user, user?.id.toString() gives "null", and that becomes the path
        // segment.
        val user = AppPreferences(applicationContext).userInfo

        // addPathParameter fills {user_id}. doNotCacheResponse makes every run read from the
        // server.
        AndroidNetworking.get(NetworkClient().baseUrlNew + "api_refresh_user/{user_id}")
            .addPathParameter("user_id", user?.id.toString())
            .doNotCacheResponse()
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject?) {
                    Log.d("TAG-token", "onResponse: $response")
                    response?.let {
                        // Stored user info is replaced only when status_code is 200. getInt throws
                        // if the key is absent.
                        if (it.getInt("status_code") == 200) {
                            AppPreferences(applicationContext).saveUserInfo(it.getString("user"))
                        }
                    }
                }

                override fun onError(anError: ANError?) {
                    Log.d("TAG-token", "onError: ${anError!!.message}")
                }
            })
    }
}
