/*
 * Tests DepositActivity for the default member. The main test opens it from the home tab's deposit
 * card and checks the accounts listed. It is refused without an amount and then without a slip. It
 * then attaches a slip through a faked image-picker result and submits to the loan account. The
 * recorded transaction must be a pending deposit with the loan balance before it. The second test
 * empties the member's accounts and expects to be asked for one.
 */
package com.cytelix.icansave.ui.home.deposit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.cytelix.icansave.TestSupport
import com.cytelix.icansave.storage.AppPreferences
import com.cytelix.icansave.ui.home.HomeScreens.answerDialog
import com.cytelix.icansave.ui.home.HomeScreens.homeTab
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the slip is decoded and shown as the device would
class DepositTest {
    @Before
    fun reset() {
        TestSupport.server.reset()
        TestSupport.signIn()
    }

    /** The slip as the image picker hands it back to [screen]. */
    private fun pickSlip(screen: DepositActivity) {
        screen.binding.slipPhotoBtn.performClick()
        val picker = shadowOf(screen).nextStartedActivity
        // The slip button launches the image-picker library's activity, which is answered by hand
        // below.
        assertEquals("com.github.dhaval2404.imagepicker.ImagePickerActivity", picker.component!!.className)
        val slip = File(RuntimeEnvironment.getApplication().cacheDir, "slip.jpg")
        // Writes a real 40×60 JPEG so the screen has an actual file to decode and upload.
        slip.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        // The picker's answer is a RESULT_OK intent whose data is the file's Uri.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(slip)))
    }

    @Test
    fun aDepositWithItsSlipIsUploadedToTheChosenAccountAndLeftPending() {
        val (home, tab) = homeTab()
        tab.binding.depositCard.performClick()
        val screen = TestSupport.next(home, DepositActivity::class.java)
        val b = screen.binding
        val accounts = b.accountSpinner.adapter!!
        // The loan account's label carries its balance, while the savings and share-capital labels
        // do not.
        assertEquals(listOf("Saving Account", "Share Capital Account", "Loan Account (₱7,066.66)"), (0 until accounts.count).map { accounts.getItem(it) })
        // Submitting checks the amount first and the slip second, each with its own toast.
        b.depositSubmitBtn.performClick()
        assertEquals("Please Enter Amount deposited", ShadowToast.getTextOfLatestToast())
        b.amount.setText("1766.67")
        b.depositSubmitBtn.performClick()
        assertEquals("Please add deposit slip picture", ShadowToast.getTextOfLatestToast())

        pickSlip(screen)
        assertNotNull(b.slipPhoto.drawable)

        // Index 2 is the loan account listed above.
        b.accountSpinner.setSelection(2)
        b.depositSubmitBtn.performClick()
        // While the upload runs, the button text reads "Submitting...".
        assertEquals("Submitting...", b.depositSubmitBtn.text.toString())
        assertEquals("Your deposit of PHP 1,766.67 has been submitted and awaits approval", answerDialog())
        // The upload progress label reaches 100% by the time the confirmation dialog has been
        // answered.
        assertEquals("100%", b.uploadPercentage.text.toString())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val deposit = JSONArray(TestSupport.call("GET", "api/transactions?user_id=1")).getJSONObject(0)
        // balance_before equals the 7,066.66 shown in the loan account's label, so the deposit was
        // recorded against that account.
        assertEquals(listOf("deposit", "pending", "1766.67", "7066.66"),
            listOf("transaction_type", "transaction_status", "amount", "balance_before").map { deposit.getString(it) })
    }

    @Test
    fun aMemberWithNoAccountIsAskedForOne() {
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        // Replaces the stored accounts with an empty array. Even with an amount and a slip, the
        // submit then stops at the account toast.
        prefs.saveUserInfo(JSONObject(prefs.preferences.getString(prefs.user, "")!!).put("accounts", JSONArray()).toString())
        val screen = Robolectric.buildActivity(DepositActivity::class.java).setup().get()
        screen.binding.amount.setText("100")
        pickSlip(screen)
        screen.binding.depositSubmitBtn.performClick()
        assertEquals("Please Select Deposit Account", ShadowToast.getTextOfLatestToast())
    }
}
