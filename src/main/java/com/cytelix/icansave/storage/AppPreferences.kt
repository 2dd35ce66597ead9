/*
 * Stores app state in one private SharedPreferences file named after the app name string, under
 * fixed keys. Callers pass JSON text they have already serialized. The user, bank, notification
 * and rate readers parse it back with Gson, and return null or an empty list when the entry is
 * empty or absent. Writes use apply, so later reads on the same preferences object see them at
 * once.
 */
package com.cytelix.icansave.storage

import android.content.Context
import android.content.SharedPreferences
import com.cytelix.icansave.R
import com.cytelix.icansave.models.Bank
import com.cytelix.icansave.models.InterestRate
import com.cytelix.icansave.models.NotificationItem
import com.cytelix.icansave.models.User
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AppPreferences (context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)

    private val accountInfo = "account_info"
    val user = "user_info"
    val firstTime = "first_time"
    val newUserData_key = "new_user_data"
    val newUserFullProfile_key = "new_user_full_details"
    val banks = "banks"
    private val notificationsKey = "UserNotifications"
    private val ratesKey = "interest_rates"


    /**
     * Defaults to true, so a fresh install counts as first time until saveFirstTimeValue stores
     * false.
     */
    val isFirstTime: Boolean get() {
        return preferences.getBoolean(firstTime, true)
    }

    fun saveFirstTimeValue(value: Boolean) {
        preferences.edit().putBoolean(firstTime, value).apply()
    }

    /**
     * Stored as raw JSON text; userInfo parses it back into a User.
     */
    fun saveUserInfo(userData: String) {
        preferences.edit().putString(user, userData).apply()
    }

    val userInfo: User? get() {
        // A missing entry comes back as the empty-string default, so the !! cannot fail here.
        // Empty means no user and yields null without parsing.
        return if (preferences.getString(user, "")!!.isEmpty()) {
            null
        } else {
            // Malformed JSON makes Gson throw here rather than return null.
            Gson().fromJson(preferences.getString(user, ""), User::class.java)
        }
    }

    fun saveUserAccountInfo(string: String) {
        preferences.edit().putString(accountInfo, string).apply()
    }

    fun saveNewUserData(data: String) {
        preferences.edit().putString(newUserData_key, data).apply()
    }

    /**
     * Uses the same emptiness test as userInfo, but skips the parse.
     */
    fun userDataEmpty(): Boolean {
        return preferences.getString(user, "")!!.isEmpty()
    }

    fun saveNewUserDetails(data: String) {
        preferences.edit().putString(newUserFullProfile_key, data).apply()
    }

    fun saveBanks(data: String) {
        preferences.edit().putString(banks, data).apply()
    }

    fun getBanksData(): List<Bank> {
        return if (preferences.getString(banks, "").isNullOrEmpty()) {
            ArrayList()
        } else {
            // The anonymous TypeToken subclass keeps the List<Bank> element type, which a plain
            // class literal would lose to erasure.
            Gson().fromJson(preferences.getString(banks, ""), object : TypeToken<List<Bank>>() {}.type)
        }
    }

    fun saveNotifications(data: String) {
        preferences.edit().putString(notificationsKey, data).apply()
    }

    val notificationsData: List<NotificationItem> get() {
        return if (preferences.getString(notificationsKey, "").isNullOrEmpty()) {
            ArrayList()
        } else {
            Gson().fromJson(preferences.getString(notificationsKey, ""), object : TypeToken<List<NotificationItem>>() {}.type)
        }
    }

    /**
     * Removes only the user entry.
     */
    fun clearUserData() {
        preferences.edit().remove(user).apply()
    }

    fun saveInterestRates(data: String) {
        preferences.edit().putString(ratesKey, data).apply()
    }

    fun getInterestRates(): List<InterestRate> {
        return if (preferences.getString(ratesKey, "").isNullOrEmpty()) {
            ArrayList()
        } else {
            Gson().fromJson(preferences.getString(ratesKey, ""), object : TypeToken<List<InterestRate>>() {}.type)
        }
    }

    /**
     * Like clearUserData, it deletes just the user key. Account info, new-user data, banks,
     * notifications, rates and the first-time flag keep their values.
     */
    fun logout() {
        preferences.edit().remove(user).apply()
    }

}
