/*
 * Tests EditGoalActivity for a signed-in member who already has a goal. The first test opens the
 * screen from the home tab's edit button. It checks the fields are filled from the stored goal,
 * changes the amount and submits. The new amount must reach the server and AppPreferences, and the
 * home tab must show it once it gets the result. The second test shows that picking listed values
 * hides the Other fields and that an empty amount is refused.
 */
package com.cytelix.icansave.ui.home

import android.app.Activity
import android.view.View
import com.cytelix.icansave.TestSupport
import com.cytelix.icansave.storage.AppPreferences
import com.cytelix.icansave.ui.home.HomeScreens.answerDialog
import com.cytelix.icansave.ui.home.HomeScreens.homeTab
import com.cytelix.icansave.ui.home.HomeScreens.serverUser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditGoalTest {
    @Before
    fun reset() {
        TestSupport.server.reset()
        // The default signed-in member has a goal, so the edit screen has values to fill in.
        TestSupport.signIn()
    }

    @Test
    fun theGoalOpensFilledInAndItsUpdateIsSavedAndShownOnTheHomeTab() {
        val (home, tab) = homeTab()
        tab.binding.editGoalBtn.performClick()
        // The intent is kept, so it builds the screen with the same extras and can be handed back
        // in receiveResult later.
        val asked = shadowOf(home).nextStartedActivity
        val screen = Robolectric.buildActivity(EditGoalActivity::class.java, asked).setup().get()
        val b = screen.binding
        // The stored goal opens with both Other fields shown, with its reason and period typed
        // into them.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(b.savingReasonOther.visibility, b.targetSavingPeriodOther.visibility))
        assertEquals(listOf("Education", "12", "50000.0", "4200.0", "Monthly"), listOf(b.savingReasonInput.text, b.targetSavingPeriodInput.text,
            b.savingTargetAmount.text, b.depositAmount.text, b.savingDepositPeriodSpinner.selectedItem).map { it.toString() })
        b.savingTargetAmount.setText("62500")
        b.submitBtn.performClick()
        assertEquals("Your saving goal has been updated", answerDialog())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The server copy is checked through the refresh endpoint, which shows that the submit
        // reached the server and was not only saved locally.
        assertEquals(62500.0, serverUser(1).getJSONObject("userGoal").getDouble("saving_amount"), 0.0)
        assertEquals(62500.0, AppPreferences(RuntimeEnvironment.getApplication()).userInfo!!.userGoal!!.saving_amount!!, 0.0)
        // The home tab only redraws the goal when this RESULT_OK for the captured intent arrives.
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, null)
        // 12,500.00 in savings against the new 62,500.00 target is 12,500 / 62,500 = 20%.
        assertEquals("₱62,500.00" to "20%", tab.binding.savingGoalAmount.text.toString() to tab.binding.savingGoalPercentage.text.toString())
    }

    @Test
    fun choosingListedValuesClearsTheOtherFieldsAndAnEmptyAmountIsRefused() {
        // Built without the home tab's intent, but the submit still updates member 1 on the
        // server.
        val b = Robolectric.buildActivity(EditGoalActivity::class.java).setup().get().binding
        b.savingReasonSpinner.setSelection(0)
        b.savingTargetPeriodSpinner.setSelection(1)
        assertEquals(listOf(View.GONE, View.GONE), listOf(b.savingReasonOther.visibility, b.targetSavingPeriodOther.visibility))
        b.savingTargetAmount.setText("")
        b.submitBtn.performClick()
        // With an empty amount the submit stops at a toast and no dialog opens.
        assertEquals("Please specify Saving Amount", ShadowToast.getTextOfLatestToast())
        b.savingTargetAmount.setText("30000")
        b.submitBtn.performClick()
        answerDialog()
        // Index 0 of the reason spinner is saved as "Tuition", and index 1 of the period spinner
        // as 6 months.
        assertEquals("Tuition" to 6, serverUser(1).getJSONObject("userGoal").run { getString("saving_reason") to getInt("saving_duration") })
    }
}
