/*
 * Robolectric tests of member registration, reached as a user would reach it: the login screen's
 * register button, the guidelines' proceed button, then the form. Each test resets the server.
 * pickBirthDate fills the date through the app's picker dialog. submitAndAwaitDialog clicks submit
 * and waits for the server's reply dialog. The tests check the stored user and whether the server
 * accepts the new credentials.
 */
package com.cytelix.icansave.access

import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cytelix.icansave.HomeActivity
import com.cytelix.icansave.R
import com.cytelix.icansave.TestSupport
import com.cytelix.icansave.storage.AppPreferences
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewRegistrationTest {
    @Before
    fun reset() = TestSupport.server.reset()

    /** The login screen's register button, the guidelines, then the form. */
    private fun form(): NewRegistrationActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.loginRegisterBtn.performClick()
        val guidelines = TestSupport.next(login, MemberShipGuidelinesActivity::class.java)
        guidelines.findViewById<Button>(R.id.proceed)!!.performClick()
        return TestSupport.next(guidelines, NewRegistrationActivity::class.java)
    }

    private fun pickBirthDate(reg: NewRegistrationActivity) {
        reg.binding.dateOfBirth.performClick()
        val picker = ShadowDialog.getLatestDialog()
        // The month argument is zero-based, so 4 here is stored as month 5 in the dob.
        picker.findViewById<DatePicker>(R.id.date_picker)!!.updateDate(1990, 4, 17)
        // The date reaches the form only when the picker's done button is pressed.
        picker.findViewById<Button>(R.id.action_done)!!.performClick()
    }

    private fun submitAndAwaitDialog(reg: NewRegistrationActivity): AlertDialog {
        reg.binding.submitBtn.performClick()
        // The picker is also a dialog, so the wait checks for an AlertDialog that is showing, not
        // just the latest dialog.
        TestSupport.waitFor { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun aValidFormCreatesTheMemberAndOpensHome() {
        val reg = form()
        with(reg.binding) {
            firstName.setText("Ana"); middleName.setText("Reyes"); lastName.setText("Cruz")
            email.setText("ana@example.com"); phoneNumber.setText("09170000001"); gender.setText("Female", false)
            homeAddress.setText("12 Mabini St"); password.setText("pass12"); confirmPassword.setText("pass12")
        }
        pickBirthDate(reg)
        val dialog = submitAndAwaitDialog(reg)
        val stored = AppPreferences(reg).userInfo!!
        // The stored name is built as last, first, then middle.
        assertEquals("Cruz Ana Reyes", stored.name)
        assertEquals("1990-5-17", stored.userProfile!!.dob)
        // The positive button of the success dialog opens home.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HomeActivity::class.java.name, shadowOf(reg).nextStartedActivity.component!!.className)
        // The server accepts the new member's email and password.
        val signIn = JSONObject().put("email", "ana@example.com").put("password", "pass12")
        assertEquals(200, JSONObject(TestSupport.call("POST", "api/api_sign_in", signIn)).getInt("status_code"))
    }

    @Test
    fun theChecksRunInOrderThenATakenEmailShowsTheServersMessage() {
        val reg = form()
        val b = reg.binding
        // Each pair gives the toast expected on submit, then the fix that lets the next check be
        // reached, which proves their order. For example, the 9-digit phone "091700000" is refused
        // and the 10-digit one passes. "pass1" has five characters, which is below the minimum of
        // six.
        val steps = listOf<Pair<String, () -> Unit>>(
            "Please Enter Your First Name" to { b.firstName.setText("Ana") },
            "Please Enter Your Last Name" to { b.lastName.setText("Cruz") },
            "Please Provide Valid Email Address" to { b.email.setText("member@example.com"); b.phoneNumber.setText("091700000") },
            "Please Enter Valid Phone Number" to { b.phoneNumber.setText("0917000000") },
            "Please Select Gender" to { b.gender.setText("Male", false) },
            "Date of Birth Required" to { pickBirthDate(reg) },
            "Please Provide your Home Address" to { b.homeAddress.setText("12 Mabini St"); b.password.setText("pass1") },
            "Password Too Short. Minimum 6 characters" to { b.password.setText("pass12"); b.confirmPassword.setText("pass13") },
            "Passwords Don't Match" to { b.confirmPassword.setText("pass12") })
        for ((toast, mend) in steps) {
            b.submitBtn.performClick()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            mend()
        }
        // With every field now valid the request is sent, and the server refuses the seeded
        // member's email.
        assertEquals("An account with the email member@example.com already exists", submitAndAwaitDialog(reg).message())
        assertNull(shadowOf(reg).nextStartedActivity)
        // A refused registration stores no user and starts nothing.
        assertNull(AppPreferences(reg).userInfo)
    }
}
