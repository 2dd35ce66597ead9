/*
 * Tests HomeFragment, the Home tab. It checks the balances shown for each account button, the
 * goal's name, amount and percentage, and which of the new-goal and edit-goal buttons appear. It
 * also checks that each action card opens its screen. Members come from the test server through
 * TestSupport.signIn. One test rewrites the stored member JSON in AppPreferences to reach a goal
 * that has been passed.
 */
package com.cytelix.icansave.ui.home

import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import com.cytelix.icansave.ui.home.HomeScreens.homeTab
import com.cytelix.icansave.R
import com.cytelix.icansave.TestSupport
import com.cytelix.icansave.storage.AppPreferences
import com.cytelix.icansave.ui.home.deposit.DepositActivity
import com.cytelix.icansave.ui.home.loans.LoanApplicationsActivity
import com.cytelix.icansave.ui.home.transactions.TransactionsActivity
import com.cytelix.icansave.ui.home.transfer.TransferActivity
import com.cytelix.icansave.ui.home.withdraw.WithdrawActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * Shares application preferences with the app, so the test can rewrite the stored member
     * before it builds the tab.
     */
    private val prefs = AppPreferences(RuntimeEnvironment.getApplication())

    /** The colour MaterialButton.setBackgroundColor gives: its fill's tint, under the ripple and inset. */
    private fun colour(button: MaterialButton) = ((((button.background as RippleDrawable).getDrawable(0) as InsetDrawable)
        .drawable as LayerDrawable).getDrawable(1) as MaterialShapeDrawable).tintList!!.defaultColor
    private fun shown(view: View) = view.visibility == View.VISIBLE

    @Test
    fun savingsFirstTheAccountButtonsSwitchAndTheGoalShowsItsProgress() {
        TestSupport.signIn()
        val b = homeTab().second.binding
        // Savings is the account shown first, with 12,500.00.
        assertEquals(listOf("Savings Balance", "₱12,500.00"), listOf(b.accountBalanceTitle.text, b.accountAmount.text).map { it.toString() })
        assertEquals(listOf("Education", "₱50,000.00", "25%"), listOf(b.savingGoal.text, b.savingGoalAmount.text, b.savingGoalPercentage.text).map { it.toString() })
        // The bar uses the same figure as the label: 12,500 / 50,000 = 25%.
        assertEquals(25, b.goalBar.progress)
        // While the goal is in progress only the edit button is shown.
        assertEquals(listOf(false, true), listOf(shown(b.newGoalBtn), shown(b.editGoalBtn)))
        val primary = RuntimeEnvironment.getApplication().getColor(R.color.colorPrimary)
        val accent = RuntimeEnvironment.getApplication().getColor(R.color.colorAccent)
        b.shareCapitalAccountBtn.performClick()
        assertEquals("ShareCapital Balance" to "₱2,000.00", b.accountBalanceTitle.text.toString() to b.accountAmount.text.toString())
        // The selected account button takes colorAccent and the other one falls back to
        // colorPrimary. The next click swaps them back.
        assertEquals(accent to primary, colour(b.shareCapitalAccountBtn) to colour(b.savingsAccountBtn))
        b.savingsAccountBtn.performClick()
        assertEquals("Savings Balance" to "₱12,500.00", b.accountBalanceTitle.text.toString() to b.accountAmount.text.toString())
        assertEquals(primary to accent, colour(b.shareCapitalAccountBtn) to colour(b.savingsAccountBtn))
    }

    @Test
    fun newGoalIsShownOnlyWithNoGoalOrAReachedOne() {
        // This member has no goal, so the tab shows "No saving goal", 0% and only the new-goal
        // button.
        TestSupport.signIn("juan@example.com", "secret456")
        var b = homeTab().second.binding
        assertEquals("No saving goal" to "0%", b.savingGoal.text.toString() to b.savingGoalPercentage.text.toString())
        assertEquals(listOf(true, false), listOf(shown(b.newGoalBtn), shown(b.editGoalBtn)))
        // Signs in again as the default member, then lowers that member's stored target below the
        // balance.
        TestSupport.signIn()
        val user = JSONObject(prefs.preferences.getString(prefs.user, "")!!)
        // 12,500 / 12,400 ≈ 100.8%, which is shown as 101%. A reached goal shows both buttons.
        user.getJSONObject("userGoal").put("saving_amount", 12_400)
        prefs.saveUserInfo(user.toString())
        // A fresh tab is built because the earlier one read the member before the rewrite.
        b = homeTab().second.binding
        assertEquals("101%", b.savingGoalPercentage.text.toString())
        assertEquals(listOf(true, true), listOf(shown(b.newGoalBtn), shown(b.editGoalBtn)))
    }

    @Test
    fun theCardsOpenTheirScreens() {
        TestSupport.signIn()
        val (home, tab) = homeTab()
        val cards = mapOf(tab.binding.depositCard to DepositActivity::class.java, tab.binding.transactionsCard to TransactionsActivity::class.java,
            tab.binding.withdrawCard to WithdrawActivity::class.java, tab.binding.transferCard to TransferActivity::class.java,
            tab.binding.loanApplicationCard to LoanApplicationsActivity::class.java)
        // nextStartedActivity takes intents from the queue, so each card's click is checked
        // against its own intent and not an earlier one.
        for ((card, screen) in cards) {
            card.performClick()
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }
}
