/*
 * Robolectric tests of LoginActivity, each against a freshly reset server. A good sign-in stores
 * the user and opens home. The screen's own checks refuse a malformed email or a short password
 * before any request is made. A wrong password shows the server's message in a dialog. An
 * unreachable server gives a connection toast. The login helper fills the form and clicks, and
 * leaves all waiting to the caller.
 */
package com.cytelix.icansave.access

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cytelix.icansave.HomeActivity
import com.cytelix.icansave.TestSupport
import com.cytelix.icansave.storage.AppPreferences
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun reset() = TestSupport.server.reset()

    private fun login(email: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.emailAddress.setText(email)
        login.binding.password.setText(password)
        login.binding.loginBtn.performClick()
        return login
    }

    @Test
    fun aMemberSignsInAndHomeOpens() {
        val login = login("member@example.com", "secret123")
        TestSupport.waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // The stored user is the one from the server's sign-in reply.
        assertEquals("Maria Santos", AppPreferences(login).userInfo!!.name)
        assertTrue(login.isFinishing)
    }

    @Test
    fun badEntriesAWrongPasswordAndNoServerAreRefused() {
        // "member@example" has no dot after the @ part, and "abc" is too short, so both are
        // refused before any request is made.
        for ((email, password, toast) in listOf(
            Triple("member@example", "secret123", "Invalid Email Address"),
            Triple("member@example.com", "abc", "Invalid Password"))) {
            val login = login(email, password)
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertEquals("Login", login.binding.loginBtn.text.toString())   // nothing sent
        }

        // The password is one character off, so the server itself refuses it.
        val login = login("member@example.com", "secret124")
        TestSupport.waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Invalid email or password", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(shadowOf(login).nextStartedActivity)
        assertNull(AppPreferences(login).userInfo)

        // This binds a free port and closes it at once, so nothing listens there and the
        // connection fails quickly.
        val closed = ServerSocket(0).use { it.localPort }
        System.setProperty("icansave.server", "http://127.0.0.1:$closed/")
        try {
            login("member@example.com", "secret123")
            TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "Internet Connection Error!" }
        } finally {
            System.setProperty("icansave.server", TestSupport.server.baseUrl())
        }
    }
}
