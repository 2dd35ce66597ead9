/*
 * Drives RegisterActivity through its four-card sign-up form against the test server, with
 * Robolectric. Each step is checked with the step indicator and the single visible card. The first
 * test fills every card and confirms the signup dialog. It then reads the member back from
 * AppPreferences and follows the success dialog to HomeActivity. The second test walks the cards
 * back with the Previous buttons, then checks that Back asks for confirmation before it opens
 * LoginActivity.
 */
package com.cytelix.icansave.access

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cytelix.icansave.HomeActivity
import com.cytelix.icansave.TestSupport
import com.cytelix.icansave.storage.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    @Before
    fun reset() = TestSupport.server.reset()

    /**
     * JUnit makes a new instance of this class for each test method, so every test starts on a
     * freshly built RegisterActivity at card 0.
     */
    private val reg = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
    private val b = reg.binding
    private val cards = listOf(b.profileCard, b.addressCard, b.employmentCard, b.goalCard)

    /** The step indicator and the one visible card agree on [step]. */
    private fun at(step: Int) {
        assertEquals(step, b.stepView.currentStep)
        // Keeping only the visible cards and comparing the result with a one-element list checks
        // two things: the expected card is shown, and every other card is hidden.
        assertEquals(listOf(cards[step]), cards.filter { it.visibility == View.VISIBLE })
    }

    /** Taps a button of the latest dialog; its answer runs on the main looper. */
    private fun press(which: Int = DialogInterface.BUTTON_POSITIVE) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        // Without idling, the click handler posted by the dialog would not have run when the
        // caller makes its next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFourCardsAreFilledAndTheMemberSignsUp() {
        at(0)
        b.fullName.setText("Ana Cruz"); b.userName.setText("ana"); b.email.setText("ana@example.com")
        b.phoneNumber.setText("09170000001"); b.password.setText("pass12"); b.idNumber.setText("123-456")
        b.profileNextBtn.performClick(); at(1)
        b.homeAddress.setText("12 Mabini St"); b.province.setText("Cebu"); b.cityOrMunicipality.setText("Cebu City")
        b.addressNextBtn.performClick(); at(2)
        b.occupation.setText("Tailor")
        b.employmentNextBtn.performClick(); at(3)
        b.savingTargetAmount.setText("24000"); b.depositAmount.setText("500")
        b.savingTargetPeriodSpinner.setSelection(3)   // "2 Year"
        b.goalNextBtn.performClick()
        // The confirmation dialog is kept so that the wait below can tell when a new dialog has
        // replaced it, which means the signup call has returned.
        val confirm = ShadowDialog.getLatestDialog()
        press()
        TestSupport.waitFor { ShadowDialog.getLatestDialog() !== confirm }
        val stored = AppPreferences(reg).userInfo!!
        assertEquals("ana@example.com", stored.email)
        assertEquals("Cebu City", stored.userProfile!!.city)
        // The "2 Year" period chosen at index 3 is stored as 24 months.
        assertEquals(24, stored.userGoal!!.saving_duration)
        // Presses the positive button of the success dialog, which is what starts HomeActivity.
        press()
        assertEquals(HomeActivity::class.java.name, shadowOf(reg).nextStartedActivity.component!!.className)
    }

    @Test
    fun previousWalksBackAndBackAsksBeforeLeavingForLogin() {
        // Every field is left empty here, so the Next buttons are shown to advance without
        // checking the cards' input.
        b.profileNextBtn.performClick()
        b.addressNextBtn.performClick()
        b.employmentNextBtn.performClick(); at(3)
        b.goalPreviousBtn.performClick(); at(2)
        b.employmentPreviousBtn.performClick(); at(1)
        b.addressPreviousBtn.performClick(); at(0)

        reg.onBackPressed()
        // Declining the Back dialog must leave the activity open and start nothing.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(reg.isFinishing)
        assertNull(shadowOf(reg).nextStartedActivity)
        reg.onBackPressed()
        press()
        assertEquals(LoginActivity::class.java.name, shadowOf(reg).nextStartedActivity.component!!.className)
        assertTrue(reg.isFinishing)
    }
}
