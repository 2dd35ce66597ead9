/*
 * Shows the home screen: it reads the stored user from AppPreferences, shows the balance of the
 * savings or share-capital account as PHP currency, and shows progress toward a saving goal, while
 * cards open the other screens. displayUserData must run before any balance or goal is drawn,
 * because it builds numberFormat and picks the two accounts that displayAccountAmount and
 * displayGoalDetails read. Two result launchers reread the stored user when a launched screen
 * returns RESULT_OK. The profile one redraws everything, and the goal one redraws only the goal
 * section.
 */
package com.cytelix.icansave.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.cytelix.icansave.R
import com.cytelix.icansave.databinding.FragmentHomeBinding
import com.cytelix.icansave.models.User
import com.cytelix.icansave.models.UserAccount
import com.cytelix.icansave.storage.AppPreferences
import com.cytelix.icansave.ui.home.deposit.DepositActivity
import com.cytelix.icansave.ui.home.loans.LoanApplicationsActivity
import com.cytelix.icansave.ui.home.transactions.TransactionsActivity
import com.cytelix.icansave.ui.home.transfer.TransferActivity
import com.cytelix.icansave.ui.home.withdraw.WithdrawActivity
import com.cytelix.icansave.ui.profile.ProfileEditActivity
import com.androidnetworking.AndroidNetworking
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class HomeFragment : Fragment() {
    private var user: User? = null
    private var savingAccount: UserAccount? = null
    private var shareCapitalAccount: UserAccount? = null
    /**
     * Set in displayUserData. Calling either display helper before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var numberFormat: NumberFormat
    /**
     * Lazy because requireActivity only works once the fragment is attached. The first use is in
     * onViewCreated.
     */
    private val prefs: AppPreferences by lazy { AppPreferences(requireActivity()) }
    lateinit var binding: FragmentHomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)

        // Return the root view.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AndroidNetworking.initialize(requireActivity())
        // The user is read once here. Later updates arrive only through the two result callbacks
        // below.
        user = prefs.userInfo
        displayUserData(user)
        binding.depositCard.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    DepositActivity::class.java
                )
            )
        }
        binding.transactionsCard.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    TransactionsActivity::class.java
                )
            )
        }
        binding.withdrawCard.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    WithdrawActivity::class.java
                )
            )
        }

        // Used by the transfer card and the profile prompt. On RESULT_OK it rereads the stored
        // user and redraws balances, goal and goal buttons, so a finished transfer or profile edit
        // shows up at once.
        val requestForProfileResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult? ->
                if (activityResult?.resultCode == Activity.RESULT_OK) {
                    user = AppPreferences(requireActivity()).userInfo
                    displayUserData(user)
                }
            }
        binding.transferCard.setOnClickListener {
            requestForProfileResult.launch(
                Intent(
                    requireActivity(),
                    TransferActivity::class.java
                )
            )
        }
        // Every safe call yields null when user or userProfile is null, so a missing profile
        // counts as incomplete too. For example, a blank company_contact alone is enough to block
        // the loan screen.
        binding.loanApplicationCard.setOnClickListener {
            if (
                user?.userProfile?.civil_status.isNullOrEmpty()
                || user?.userProfile?.home_address.isNullOrEmpty()
                || user?.userProfile?.occupation.isNullOrEmpty()
                || user?.userProfile?.company_name.isNullOrEmpty()
                || user?.userProfile?.company_address.isNullOrEmpty()
                || user?.userProfile?.company_contact.isNullOrEmpty()
                || user?.userProfile?.id_number.isNullOrEmpty()

            ) {
                // The dialog can't be dismissed by tapping outside or pressing back. It closes
                // only through one of its two buttons.
                MaterialAlertDialogBuilder(requireActivity())
                    .setIcon(R.mipmap.ic_i_can_save_icon)
                    .setTitle("Incomplete Profile")
                    .setMessage("Please Complete Your Profile Details to access Loan Application")
                    .setPositiveButton("Update Profile") { di, _ ->
                        requestForProfileResult.launch(
                            Intent(
                                requireActivity(),
                                ProfileEditActivity::class.java
                            )
                        )
                        // The edit screen has already been launched through the profile launcher,
                        // so saving the profile there triggers a full redraw on return.
                        di.dismiss()
                    }
                    .setNeutralButton("Cancel") { di, _ ->
                        di.dismiss()
                    }
                    .setCancelable(false)
                    .create()
                    .show()
            } else {
                // Runs only when all seven profile fields are non-empty. It uses a plain start, so
                // returning from loans does not refresh this screen.
                startActivity(
                    Intent(requireActivity(), LoanApplicationsActivity::class.java)
                )
            }
        }

        // Only the goal section is refreshed. savingAccount keeps the value from the last
        // displayUserData, so the percentage uses the balance loaded then.
        val startForGoalResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult? ->
                if (activityResult?.resultCode == Activity.RESULT_OK) {
                    displayGoalDetails(AppPreferences(requireActivity()).userInfo)
                    // The goal now exists and can be edited. This runs after displayGoalDetails,
                    // so it hides the new-goal button even when a reached goal has just made it visible.
                    binding.editGoalBtn.visibility = View.VISIBLE
                    binding.newGoalBtn.visibility = View.GONE
                }
            }
        binding.newGoalBtn.setOnClickListener {
            startForGoalResult.launch(
                Intent(requireActivity(), NewGoalActivity::class.java)
            )
        }
        binding.editGoalBtn.setOnClickListener {
            startForGoalResult.launch(
                Intent(requireActivity(), EditGoalActivity::class.java)
            )
        }
        // The selected toggle gets colorAccent and the other gets colorPrimary. This pair of
        // colors is the only sign of which account is shown.
        binding.savingsAccountBtn.setOnClickListener {
            binding.shareCapitalAccountBtn.setBackgroundColor(
                resources.getColor(
                    R.color.colorPrimary
                )
            )
            binding.savingsAccountBtn.setBackgroundColor(
                resources.getColor(
                    R.color.colorAccent
                )
            )
            binding.accountBalanceTitle.text = "Savings Balance"
            displayAccountAmount(savingAccount)
        }
        // Mirrors the savings toggle and shows shareCapitalAccount, or 0.00 when the user has
        // none.
        binding.shareCapitalAccountBtn.setOnClickListener {
            binding.shareCapitalAccountBtn.setBackgroundColor(
                resources.getColor(
                    R.color.colorAccent
                )
            )
            binding.savingsAccountBtn.setBackgroundColor(
                resources.getColor(
                    R.color.colorPrimary
                )
            )
            binding.accountBalanceTitle.text = "ShareCapital Balance"
            displayAccountAmount(shareCapitalAccount)
        }
    }

    /**
     * Each call resets the title to the savings balance. The toggle colors are left as they were.
     */
    private fun displayUserData(user: User?) {
        binding.newGoalBtn.visibility = if (user?.userGoal == null) View.VISIBLE else View.GONE
        binding.editGoalBtn.visibility = if (user?.userGoal != null) View.VISIBLE else View.GONE
        // A new formatter is built on each call: two fixed decimals in PHP, with the symbol and
        // separators taken from the default locale.
        numberFormat = NumberFormat.getCurrencyInstance()
        numberFormat.maximumFractionDigits = 2
        numberFormat.minimumFractionDigits = 2
        numberFormat.currency = Currency.getInstance("PHP")
        // The first account whose lowercased type string equals "saving" wins. For example, SAVING
        // matches. When nothing matches, the result is null and the balance shows as 0.00.
        savingAccount = user?.accounts?.firstOrNull {
            it.type.toString().lowercase(Locale.getDefault()) == "saving"
        }
        shareCapitalAccount = user?.accounts?.firstOrNull {
            it.type.toString().lowercase(Locale.getDefault()) == "share_capital"
        }
        binding.accountBalanceTitle.text = "Savings Balance"
        displayAccountAmount(savingAccount)
        displayGoalDetails(user)
    }

    /**
     * The goal is shown only when a savings account was found and a goal exists. Otherwise every
     * goal view is reset to zero values.
     */
    private fun displayGoalDetails(user: User?) {
        if (savingAccount != null && user?.userGoal != null) {
            binding.savingGoal.text = user.userGoal?.saving_reason
            binding.savingGoalAmount.text = numberFormat.format(user.userGoal?.saving_amount)
            // The pattern ### rounds to a whole number with no grouping. For example, a balance of
            // 2500 against a goal of 10000 gives 25.0, shown as "25%" with progress 25.
            val decimalFormat = DecimalFormat("###")
            val percentage =
                decimalFormat.format((savingAccount?.balance!! / user.userGoal?.saving_amount!!) * 100.0)
            binding.goalBar.progress = percentage.toInt()
            binding.savingGoalPercentage.text = "$percentage%"
            // The new-goal button reappears once the rounded percentage reaches 100. For example,
            // 99.6 rounds to "100" and shows it. The edit button is not changed here.
            binding.newGoalBtn.visibility = if (percentage.toInt() > 99) View.VISIBLE else View.GONE
        } else {
            binding.savingGoal.text = "No saving goal"
            binding.goalBar.progress = 0
            binding.savingGoalPercentage.text = "0%"
            // This is a fixed string rather than numberFormat output, so it can differ from the
            // locale's formatting of zero.
            binding.savingGoalAmount.text = "PHP0.00"
        }
    }

    /**
     * Both branches use the shared numberFormat, so this must run after displayUserData has set
     * it.
     */
    private fun displayAccountAmount(account: UserAccount?) {
        if (account != null) {
            binding.accountAmount.text = numberFormat.format(account.balance)
        } else {
            binding.accountAmount.text = numberFormat.format(0.00)
        }
    }

    /**
     * Adds nothing beyond the default. Data is not reloaded on resume.
     */
    override fun onResume() {
        super.onResume()
    }
}
