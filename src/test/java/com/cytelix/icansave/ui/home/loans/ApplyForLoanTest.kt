/*
 * Tests ApplyForLoanActivity. Banks and interest rates are fetched from the test server into
 * AppPreferences before the screen is built. The calculate helper types an amount and months and
 * reads the shown rate and repayment. The main test goes through an empty-form refusal, the
 * calculator, a bank picked in BanksActivity, the date picker, purpose, and an asset collateral
 * photo. It then checks the pending loan the server stored. The other tests cover how the rate is
 * chosen, and the fields that appear only for "Others" purpose and "Asset" collateral.
 */
package com.cytelix.icansave.ui.home.loans

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import com.cytelix.icansave.R
import com.cytelix.icansave.TestSupport
import com.cytelix.icansave.storage.AppPreferences
import com.cytelix.icansave.ui.home.withdraw.BanksActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApplyForLoanTest {
    private lateinit var apply: ApplyForLoanActivity

    @Before
    fun start() {
        TestSupport.server.reset()
        TestSupport.signIn()
        // What HomeActivity's workers store.
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        // Both lists are saved before buildActivity, so they are in place when the screen starts.
        prefs.saveBanks(TestSupport.call("GET", "api/banks"))
        prefs.saveInterestRates(TestSupport.call("GET", "api/api_get_loan_interests"))
        apply = Robolectric.buildActivity(ApplyForLoanActivity::class.java).setup().get()
    }

    /**
     * The rate and repayment are read straight after setText, so the form recomputes them as the
     * text changes, with no further call.
     */
    private fun calculate(amount: String, months: String) = apply.binding.loanLayout.run {
        loanAmount.setText(amount)
        loanRepaymentDuration.setText(months)
        Pair(interestRate.text.toString(), repaymentAmount.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the collateral's picture is decoded and shown
    fun aRefusalIsShownThenTheSubmittedApplicationIsStoredPendingWithItsCollateral() {
        apply.binding.submitBtn.performClick()
        // An empty form is refused first with the loan-amount toast.
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "Enter a valid loan amount" }
        val form = apply.binding.loanLayout
        // 10,000 over 8 months takes a 6% rate, and 10,000 × 1.06 = 10,600.00.
        assertEquals(Pair("6.0%", "₱10,600.00"), calculate("10000", "8"))
        assertTrue(form.loanCalculator.isShown)
        form.bankName.performClick()
        // The bank field opens BanksActivity for a result. Its own result code and intent are fed
        // back to the form below.
        val pick = shadowOf(apply).nextStartedActivityForResult.intent
        val banks = Robolectric.buildActivity(BanksActivity::class.java, pick).setup().get()
        TestSupport.waitFor { banks.binding.banksRv.childCount == 3 }
        // The second of the three rows is "Island Commercial Bank", which is saved as bank_id 2.
        banks.binding.banksRv.getChildAt(1).performClick()
        shadowOf(apply).receiveResult(pick, shadowOf(banks).resultCode, shadowOf(banks).resultIntent)
        assertEquals("Island Commercial Bank", form.bankName.text.toString())
        form.initialPaymentDate.performClick()
        val picker = ShadowDialog.getLatestDialog()
        // DatePicker months count from zero, so 0 is January. The field shows the date as
        // day/month name/year.
        picker.findViewById<DatePicker>(R.id.date_picker).updateDate(2031, 0, 5)
        picker.findViewById<View>(R.id.action_done).performClick()
        assertEquals("05/January/2031", form.initialPaymentDate.text.toString())
        apply.binding.loanPurposeLayout.loanPurpose.setText("Housing")
        apply.binding.collateralLayout.collateralType.setText("Asset")
        apply.binding.collateralLayout.takePictureBtn.performClick()
        val asset = File(RuntimeEnvironment.getApplication().cacheDir, "asset.jpg")
        asset.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        // Answers the photo request with a real JPEG file Uri, which the NATIVE graphics mode lets
        // the screen decode.
        shadowOf(apply).receiveResult(shadowOf(apply).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(asset)))
        apply.binding.submitBtn.performClick()
        // Waits for a dialog other than the date picker, which is the one the submit opens.
        TestSupport.waitFor { ShadowDialog.getLatestDialog() != picker }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(apply).resultCode)
        assertTrue(apply.isFinishing)
        val loan = JSONArray(TestSupport.call("GET", "api/api_get_user_loans/1")).getJSONObject(0)
        assertEquals("pending", loan.getString("loan_status"))
        // loan_amount_payable is the 10,600.00 the calculator showed, and bank_id is the bank
        // picked.
        assertEquals(listOf(10000.0, 8.0, 2, 10600.0, "Housing"),
            listOf(loan.getDouble("loan_amount"), loan.getDouble("duration"), loan.getInt("bank_id"), loan.getDouble("loan_amount_payable"), loan.getString("purpose_of_loan")))
        // The uploaded collateral is stored under a name made from the new loan's id.
        assertEquals("Asset" to "storage/collaterals/loan_2.jpg", loan.getString("collateral_type") to loan.getString("collateral_photo"))
    }

    @Test
    fun rateIsTheLongestDurationNotAboveTheOneTypedOrElseTheShortest() {
        // Following the test's name, 12 months gives 10% and 60 months gives 18%.
        assertEquals("10.0%", calculate("1000", "12").first)
        assertEquals("18.0%", calculate("1000", "60").first)
        // Two months takes the shortest duration's 4%, so 1,000 × 1.04 = 1,040.00.
        assertEquals(Pair("4.0%", "₱1,040.00"), calculate("1000", "2"))
        assertEquals(Pair("4.0%", "₱0.00"), calculate(".", "2"))   // a lone decimal point is no amount yet
        // Clearing the months hides the whole calculator.
        calculate("1000", "")
        assertEquals(View.GONE, apply.binding.loanLayout.loanCalculator.visibility)
    }

    @Test
    fun othersPurposeAndAssetCollateralShowTheirFields() {
        val purpose = apply.binding.loanPurposeLayout
        val collateral = apply.binding.collateralLayout
        purpose.loanPurpose.setText("Others")
        assertEquals(View.VISIBLE, purpose.loanPurposeOtherLayout.visibility)
        // Choosing any purpose other than "Others" hides its extra field again.
        purpose.loanPurpose.setText("Housing")
        assertEquals(View.GONE, purpose.loanPurposeOtherLayout.visibility)
        assertEquals(View.GONE, collateral.collateralAssetsLayout.visibility)
        collateral.collateralType.setText("Asset")
        assertEquals(View.VISIBLE, collateral.collateralAssetsLayout.visibility)
        // With "Asset" chosen, the photo button starts an activity for a result.
        collateral.takePictureBtn.performClick()
        assertTrue(shadowOf(apply).nextStartedActivityForResult != null)
        collateral.collateralType.setText("Savings + Share Capital")
        assertEquals(View.GONE, collateral.collateralAssetsLayout.visibility)
    }
}
