/*
 * Tests NewGoalActivity for a member with no goal. The first test reaches the screen from the home
 * tab's new-goal button and fills it with Other reason and period values. It checks the created
 * goal on the server and in AppPreferences, then on the home tab after the result is passed back.
 * The second test checks that each Other field appears only for its spinner's index 5 and is
 * cleared when left. It also checks that empty amounts are refused one at a time before the
 * default selections are saved.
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
class NewGoalTest {
    @Before
    fun reset() {
        TestSupport.server.reset()
        // This member starts with no goal, so the home tab offers the new-goal button.
        TestSupport.signIn("juan@example.com", "secret456")
    }

    @Test
    fun aNewGoalWithOtherReasonAndPeriodIsSavedAndShownOnTheHomeTab() {
        val (home, tab) = homeTab()
        tab.binding.newGoalBtn.performClick()
        // The intent is kept to build the screen and, later, to match the result the home tab
        // receives.
        val asked = shadowOf(home).nextStartedActivity
        val screen = Robolectric.buildActivity(NewGoalActivity::class.java, asked).setup().get()
        // Index 5 on both spinners is the choice that reveals the Other input, as the second test
        // shows.
        screen.binding.savingReasonSpinner.setSelection(5)
        screen.binding.savingReasonInput.setText("Wedding")
        screen.binding.savingTargetPeriodSpinner.setSelection(5)
        screen.binding.targetSavingPeriodInput.setText("18")
        // Index 2 of the deposit-period spinner is saved as "Monthly".
        screen.binding.savingDepositPeriodSpinner.setSelection(2)
        screen.binding.savingTargetAmount.setText("20000")
        screen.binding.depositAmount.setText("1200")
        screen.binding.submitBtn.performClick()
        assertEquals("Your saving goal has been created", answerDialog())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val goal = serverUser(2).getJSONObject("userGoal")
        // The server returns amounts as doubles, so they read back as "20000.0" and "1200.0",
        // while the duration reads back as "18".
        assertEquals(listOf("Wedding", "20000.0", "18", "Monthly", "1200.0"),
            listOf("saving_reason", "saving_amount", "saving_duration", "saving_plan", "saving_plan_amount").map { goal.getString(it) })
        assertEquals("Wedding", AppPreferences(RuntimeEnvironment.getApplication()).userInfo!!.userGoal!!.saving_reason)
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, null)
        // The percentage compares this member's savings balance on the test server with the new
        // 20,000.00 target.
        assertEquals(listOf("Wedding", "₱20,000.00", "15%"),
            listOf(tab.binding.savingGoal, tab.binding.savingGoalAmount, tab.binding.savingGoalPercentage).map { it.text.toString() })
        // Once a goal exists, the tab swaps the new-goal button for the edit button.
        assertEquals(View.GONE to View.VISIBLE, tab.binding.newGoalBtn.visibility to tab.binding.editGoalBtn.visibility)
    }

    @Test
    fun otherFieldsShowOnlyForOtherAndClearWhenLeftThenEmptyFieldsAreRefusedInOrder() {
        val screen = Robolectric.buildActivity(NewGoalActivity::class.java).setup().get()
        val b = screen.binding
        // The same show, type and leave check runs for the reason pair and for the period pair.
        for ((spinner, field, input) in listOf(Triple(b.savingReasonSpinner, b.savingReasonOther, b.savingReasonInput),
                Triple(b.savingTargetPeriodSpinner, b.targetSavingPeriodOther, b.targetSavingPeriodInput))) {
            assertEquals(View.GONE, field.visibility)
            spinner.setSelection(5)
            assertEquals(View.VISIBLE, field.visibility)
            input.setText("7")
            spinner.setSelection(1)
            // Moving off the Other choice both hides the field and clears what was typed there, so
            // no stale value is submitted.
            assertEquals(View.GONE to "", field.visibility to input.text.toString())
        }
        // Refusals come in a fixed order: the saving amount first, then the deposit amount, and
        // only then the dialog.
        b.submitBtn.performClick()
        assertEquals("Please specify Saving Amount", ShadowToast.getTextOfLatestToast())
        b.savingTargetAmount.setText("5000")
        b.submitBtn.performClick()
        assertEquals("Please specify your Saving Deposit Amount Plan", ShadowToast.getTextOfLatestToast())
        b.depositAmount.setText("500")
        b.submitBtn.performClick()
        answerDialog()
        // Index 1 of the reason spinner is saved as "Professional Tools", and index 1 of the
        // period spinner as 6 months.
        assertEquals("Professional Tools" to 6, serverUser(2).getJSONObject("userGoal").run { getString("saving_reason") to getInt("saving_duration") })
    }
}
