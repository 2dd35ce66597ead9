package com.cytelix.icansave.ui.home

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.cytelix.icansave.HomeActivity
import com.cytelix.icansave.R
import com.cytelix.icansave.TestSupport
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the tests of the home tab and its money screens share. */
object HomeScreens {
    /** The home screen with its Home tab. */
    fun homeTab(): Pair<HomeActivity, HomeFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        return home to host.childFragmentManager.fragments[0] as HomeFragment
    }

    /** Waits for the screen's dialog, returns its message and presses its positive button. */
    fun answerDialog(): String {
        TestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return message
    }

    /** The member as the server holds it now. */
    fun serverUser(id: Int): JSONObject = JSONObject(TestSupport.call("GET", "api/api_refresh_user/$id")).getJSONObject("user")
}
