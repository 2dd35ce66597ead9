/*
 * Fetches the list of banks from the server's banks endpoint as WorkManager background work and
 * stores the reply in AppPreferences. doWork only starts the request and reports success at once.
 * The save happens later in the response callback, and a failed request is only logged, so stored
 * banks stay as they were.
 */
package com.cytelix.icansave.workers

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.cytelix.icansave.access.NetworkClient
import com.cytelix.icansave.storage.AppPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONArrayRequestListener
import org.json.JSONArray

class BanksWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        fetchBanks()
        return Result.success()
    }

    private fun fetchBanks() {
        AndroidNetworking.get(NetworkClient().baseUrlNew + "banks")
            .doNotCacheResponse()
            .build()
            .getAsJSONArray(object : JSONArrayRequestListener {
                override fun onResponse(response: JSONArray?) {
                    Log.d("TAG-banks", "onResponse: $response")
                    // The JSON array is stored as its string form, so code that reads the saved
                    // banks must parse that text back into JSON.
                    AppPreferences(applicationContext).saveBanks(response.toString())
                }

                override fun onError(anError: ANError?) {
                    Log.d("TAG-banks", "onError: ${anError!!.errorBody}")
                }
            })
    }
}
