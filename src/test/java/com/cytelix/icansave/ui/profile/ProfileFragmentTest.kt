/*
 * Tests the profile tab hosted in a bare activity, after signing in on reset server data. It
 * covers editing the profile through the edit screen, a refused edit, and logout. Results from the
 * edit screen are passed back to the host by hand. The saved values are checked on the server, in
 * the stored user, and in the tab both before and after its view is recreated.
 */
package com.cytelix.icansave.ui.profile

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.ArrayAdapter
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.icansave.R
import com.cytelix.icansave.TestSupport
import com.cytelix.icansave.access.LoginActivity
import com.cytelix.icansave.storage.AppPreferences
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    private val prefs = AppPreferences(RuntimeEnvironment.getApplication())
    private lateinit var host: AppCompatActivity
    private lateinit var tab: ProfileFragment

    @Before
    fun showTab() {
        TestSupport.server.reset()
        TestSupport.signIn()
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        tab = ProfileFragment()
        // commitNow makes the tab's view exist before each test reads its binding.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
    }

    @Test
    fun editSavesTheProfileAndTheTabShowsItAlsoWhenItsViewIsMadeAgain() {
        assertEquals(listOf("Maria Santos", "Sari-sari store owner", "Driver's License", "Married"),
            tab.binding.run { listOf(holderName, occupation, idType, civilStatus) }.map { it.text.toString() })
        tab.binding.editBtn.performClick()
        // The edit button starts the edit screen for a result; that intent is reused to build the
        // screen.
        val request = shadowOf(host).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(ProfileEditActivity::class.java, request).setup().get()
        edit.binding.run {
            assertEquals("Driver's License", governmentIdTypeSpinner.selectedItem)
            assertEquals("Married", civilStatusSpinner.selectedItem)
            (gender.adapter as ArrayAdapter<*>).filter.filter("")
            TestSupport.waitFor { gender.adapter.count == 2 }
            assertEquals(listOf("Male", "Female"), (0 until 2).map { gender.adapter.getItem(it) })
            assertEquals(listOf("Female", "1986-4-12", "Sari-sari store owner"), listOf(gender, dateOfBirth, occupation).map { it.text.toString() })
            occupation.setText("Baker")
            // Position 0 of the civil status list is Single, which the saved profile must show.
            civilStatusSpinner.setSelection(0)
            dateOfBirth.performClick()
        }
        val picker = ShadowDialog.getLatestDialog()
        // DatePicker months start at 0, so month 1 is February and the date is saved as 1990-2-3,
        // without zero padding, like the stored 1986-4-12.
        picker.findViewById<DatePicker>(R.id.date_picker).updateDate(1990, 1, 3)
        picker.findViewById<View>(R.id.action_done).performClick()
        edit.binding.submitBtn.performClick()
        // Submitting replaces the picker with a new dialog, whose positive button is then pressed.
        TestSupport.waitFor { ShadowDialog.getLatestDialog() != picker }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work queued by the button before the server and
        // preferences are read.
        shadowOf(Looper.getMainLooper()).idle()
        val saved = JSONObject(TestSupport.call("GET", "api/api_refresh_user/1")).getJSONObject("user").getJSONObject("userProfile")
        // The username is not edited here and must come through the save unchanged.
        assertEquals(listOf("Baker", "Single", "1990-2-3", "maria.santos"), listOf("occupation", "civil_status", "dob", "username").map { saved.getString(it) })
        assertEquals("Baker", prefs.userInfo!!.userProfile!!.occupation)
        // The tab's fields are checked only after the edit screen's result reaches the host.
        shadowOf(host).receiveResult(request, shadowOf(edit).resultCode, null)
        assertEquals(listOf("Baker", "Single", "1990-2-3"), tab.binding.run { listOf(occupation, civilStatus, dob) }.map { it.text.toString() })
        // Detaching and attaching destroys and recreates the tab's view, so the new occupation
        // must come from saved data rather than from the old views.
        host.supportFragmentManager.beginTransaction().detach(tab).commitNow()
        host.supportFragmentManager.beginTransaction().attach(tab).commitNow()
        assertEquals("Baker", tab.binding.occupation.text.toString())
    }

    @Test
    fun refusedEditShowsTheReasonAndStaysOpen() {
        tab.binding.editBtn.performClick()
        val edit = Robolectric.buildActivity(ProfileEditActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        // A name of only a space must be refused, with the required-field message shown in a
        // dialog.
        edit.binding.fullName.setText(" ")
        edit.binding.submitBtn.performClick()
        TestSupport.waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("The name field is required" in TestSupport.screenText(dialog.window!!.decorView))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(edit.isFinishing)
        // The stored name keeps its old value after the refusal.
        assertEquals("Maria Santos", prefs.userInfo!!.name)
    }

    @Test
    fun logoutForgetsTheMemberAndOpensLogin() {
        tab.binding.logoutBtn.performClick()
        assertNull(prefs.userInfo)
        assertEquals(LoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertTrue(host.isFinishing)
    }
}
