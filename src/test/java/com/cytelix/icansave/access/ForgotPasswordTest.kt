/*
 * Robolectric tests of password recovery. The path runs from the login screen's link to
 * ForgotPasswordActivity, which asks the server to mail a code. The six-box pin check then leads
 * to ResetPasswordActivity, which sends the new password and returns the user to login. Each test
 * resets the server. signInStatus calls the sign-in API directly, so the tests can tell which
 * password the server accepts after each flow. The forgot helper waits for the progress bar to be
 * hidden, which marks the server's reply as handled.
 */
package com.cytelix.icansave.access

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cytelix.icansave.HomeActivity
import com.cytelix.icansave.TestSupport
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
class ForgotPasswordTest {
    @Before
    fun reset() = TestSupport.server.reset()

    /**
     * Returns the reply's status_code: 200 when the password is accepted, 401 when it is refused,
     * as the tests assert.
     */
    private fun signInStatus(password: String) = JSONObject(TestSupport.call("POST", "api/api_sign_in",
        JSONObject().put("email", "member@example.com").put("password", password))).getInt("status_code")

    /** From the login screen's link, [email] sent for a code. */
    private fun forgot(email: String): ForgotPasswordActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.forgotPassword.performClick()
        val forgot = TestSupport.next(login, ForgotPasswordActivity::class.java)
        forgot.binding.emailAddress.setText(email)
        forgot.binding.submitBtn.performClick()
        // The bar is hidden again once the reply is handled, whether it showed the code boxes or
        // an error dialog.
        TestSupport.waitFor { forgot.binding.progressBar.visibility == View.GONE }
        return forgot
    }

    @Test
    fun aMemberResetsThePasswordAndSignsInWithTheNewOne() {
        val forgot = forgot("member@example.com")
        assertEquals(View.VISIBLE, forgot.binding.codeLayout.visibility)
        // The code the server mailed, typed into the six boxes as the member would.
        forgot.binding.pinView.setText(TestSupport.server.codeSentTo("member@example.com").toString())
        forgot.binding.verifyBtn.performClick()
        // A code of the right length makes verify start ResetPasswordActivity.
        val reset = TestSupport.next(forgot, ResetPasswordActivity::class.java)
        reset.binding.newPassword.setText("fresh789")
        reset.binding.confirmPassword.setText("fresh789")
        reset.binding.submitBtn.performClick()
        // The success dialog appears only after the server has replied. Its positive button leads
        // back to login.
        TestSupport.waitFor { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the work posted by the click, so that the start of LoginActivity is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle()
        val login = TestSupport.next(reset, LoginActivity::class.java)
        login.binding.emailAddress.setText("member@example.com")
        login.binding.password.setText("fresh789")
        login.binding.loginBtn.performClick()
        // Peeking leaves the intent in place, so nextStartedActivity can still read it below.
        TestSupport.waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // The old password is now refused by the server.
        assertEquals(401, signInStatus("secret123"))
    }

    @Test
    fun anUnknownEmailAMissingOrWrongCodeAndBadNewPasswordsAreRefused() {
        // An unknown email gets the server's message in a dialog, and no code boxes.
        forgot("nobody@example.com")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("No account is registered with nobody@example.com",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        val forgot = forgot("member@example.com")
        // An empty pin is refused on the screen itself, and no activity starts.
        forgot.binding.verifyBtn.performClick()
        assertEquals("Incorrect Code", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(forgot).nextStartedActivity)
        // Any six digits pass the screen's own check. Whether the code is right is decided only
        // when the new password is sent.
        forgot.binding.pinView.setText("000000")
        forgot.binding.verifyBtn.performClick()

        val reset = TestSupport.next(forgot, ResetPasswordActivity::class.java)
        // The screen's own checks run first: five characters is below the minimum of six, and the
        // two entries must match.
        for ((password, again, toast) in listOf(
            Triple("fresh", "fresh", "Password Too Short. Minimum 6 characters"),
            Triple("fresh789", "fresh788", "Passwords Don't Match"))) {
            reset.binding.newPassword.setText(password)
            reset.binding.confirmPassword.setText(again)
            reset.binding.submitBtn.performClick()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertEquals(View.GONE, reset.binding.progressBar.visibility)   // nothing sent
        }
        // The code is the server's to check: a wrong one, or none, changes no password.
        for (screen in listOf(reset, Robolectric.buildActivity(ResetPasswordActivity::class.java,
                Intent().putExtra("email", "member@example.com")).setup().get())) {
            screen.binding.newPassword.setText("fresh789")
            screen.binding.confirmPassword.setText("fresh789")
            screen.binding.submitBtn.performClick()
            TestSupport.waitFor { screen.binding.progressBar.visibility == View.GONE }
            assertEquals("Incorrect verification code", (ShadowDialog.getLatestDialog() as AlertDialog)
                .findViewById<TextView>(android.R.id.message)!!.text.toString())
        }
        // After both attempts the original password still signs in.
        assertEquals(200, signInStatus("secret123"))
    }
}
