/*
 * Fetches the loan interest rates from the api_get_loan_interests endpoint as WorkManager
 * background work and keeps them in AppPreferences. The request is asynchronous: doWork starts it
 * and returns straight away, and the result is handled later in the listener.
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

class InterestRatesWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {
    override fun doWork(): Result {
        fetchInterestRate()
        // Returned before the response arrives, so a fetch that later fails still counts as
        // successful work.
        return Result.success()
    }

    private fun fetchInterestRate() {
        AndroidNetworking.get(NetworkClient().baseUrlNew + "api_get_loan_interests")
            .doNotCacheResponse()
            .build()
            .getAsJSONArray(object : JSONArrayRequestListener {
                override fun onResponse(response: JSONArray?) {
                    Log.d("TAG-interest_rates", "onResponse: $response")
                    // The rates are stored as the array's string form and replace any earlier
                    // saved value, so a refresh always overwrites the last rates.
                    AppPreferences(applicationContext).saveInterestRates(response.toString())
                }

                override fun onError(anError: ANError?) {
                    Log.d("TAG-interest_rates", "onError: ${anError!!.errorBody}")
                }
            })
    }
}
