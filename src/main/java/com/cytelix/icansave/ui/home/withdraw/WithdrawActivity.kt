/*
 * Collects a withdrawal request (amount, bank, account number, account name, branch and an
 * optional SWIFT code) and posts it as form fields to the api_save_withdraw endpoint. The bank
 * comes from BanksActivity through an activity-result launcher, which stores it in selectedBank
 * and shows its name and note. The submit button validates the fields and changes its label to
 * show progress. The request callbacks then set the label back and either confirm with a dialog
 * that finishes the screen with RESULT_OK or show an error toast.
 */
package com.cytelix.icansave.ui.home.withdraw

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.icansave.R
import com.cytelix.icansave.access.NetworkClient
import com.cytelix.icansave.databinding.ActivityWithdrawBinding
import com.cytelix.icansave.models.Bank
import com.cytelix.icansave.storage.AppPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.Gson
import org.json.JSONObject
import android.util.Log
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Currency

class WithdrawActivity : AppCompatActivity() {
    lateinit var binding: ActivityWithdrawBinding
    private lateinit var numberFormat: NumberFormat
    private val prefs by lazy { AppPreferences(this) }
    /**
     * Both lazies read AppPreferences on first use. If user or its id is null, the string template
     * sends the text "null" as user_id.
     */
    private val user by lazy { prefs.userInfo }
    /**
     * This stays null until BanksActivity returns RESULT_OK, and submit refuses to post while it
     * is null. It is only replaced when a later pick succeeds, so cancelling the picker keeps the
     * previous choice.
     */
    private var selectedBank: Bank? = null
    var bankList: List<Bank> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Withdraw"

        // Formats the balance in PHP with exactly two decimals, so 1500 becomes 1,500.00 with the
        // peso symbol. Grouping and symbol placement follow the device's default locale.
        numberFormat = NumberFormat.getCurrencyInstance()
        numberFormat.maximumFractionDigits = 2
        numberFormat.minimumFractionDigits = 2
        numberFormat.currency = Currency.getInstance("PHP")

        findViewById<TextView>(R.id.account_balance).text =
            numberFormat.format(user?.account?.balance)

        // The networking library must be initialised before the post request built on submit.
        AndroidNetworking.initialize(this)

        // Registration happens in onCreate because the Activity Result API only accepts
        // registration before the activity is started. The callback runs after BanksActivity
        // finishes.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Turns the JSON that BankAdapter put under the "bank" extra back into a Bank.
                selectedBank = Gson().fromJson(
                    it.data?.getStringExtra("bank"),
                    Bank::class.java
                )
                binding.bankName.setText(selectedBank?.name)
                binding.bankNameLayout.helperText = selectedBank?.note
            }
        }

        binding.bankName.setOnClickListener {
            launcher.launch(Intent(this, BanksActivity::class.java))
        }

        // All fields are read at tap time, so edits made after a failed attempt are picked up on
        // the next try.
        findViewById<ExtendedFloatingActionButton>(R.id.submit_btn).setOnClickListener {
            val withdrawAmount = findViewById<EditText>(R.id.withdraw_amount)
            val withdrawAmountStr = withdrawAmount.text.toString()

            val bankAccount = findViewById<EditText>(R.id.bank_account)
            val bankAccountStr = bankAccount.text.toString()

            val bankAccountName = binding.bankAccountName.text.toString()
            val bankBranch = binding.bankBranch.text.toString()
            val bankSwiftCode = binding.bankSwiftCode.text.toString()

            // Checks run in order and only the first empty field or unchosen bank is reported. The
            // SWIFT code is not required, and the amount is sent exactly as typed.
            if (withdrawAmountStr.isEmpty()) {
                Toast.makeText(this, "Please provide valid withdraw Amount", Toast.LENGTH_SHORT)
                    .show()
            } else if (selectedBank == null) {
                Toast.makeText(this, "Please choose your bank", Toast.LENGTH_SHORT).show()
            } else if (bankAccountStr.isEmpty()) {
                Toast.makeText(this, "Bank account required", Toast.LENGTH_SHORT).show()
            } else if (bankAccountName.isEmpty()) {
                Toast.makeText(this, "Please provide your bank account name", Toast.LENGTH_SHORT)
                    .show()
            } else if (bankBranch.isEmpty()) {
                Toast.makeText(this, "Please specify bank branch", Toast.LENGTH_SHORT).show()
            } else {
                // The label is set back to "submit" when a response arrives and to "try again" on
                // error.
                findViewById<ExtendedFloatingActionButton>(R.id.submit_btn).text = "processing..."
                // The endpoint name is appended directly to baseUrlNew, so that base must already
                // end with a path separator.
                val api = NetworkClient().baseUrlNew
                AndroidNetworking.post(api + "api_save_withdraw")
                    .addBodyParameter("user_id", "${user?.id}")
                    .addBodyParameter("amount", withdrawAmountStr)

                    .addBodyParameter("bank_id", "${selectedBank?.id}")
                    .addBodyParameter("bank_account", bankAccountStr)
                    .addBodyParameter("bank_branch", bankBranch)
                    .addBodyParameter("bank_account_name", bankAccountName)
                    .addBodyParameter("bank_swift_code", bankSwiftCode)
                    .build()
                    .getAsJSONObject(object : JSONObjectRequestListener {
                        override fun onResponse(response: JSONObject?) {
                            Log.d("TAG-withdraw", "onResponse: $response")
                            findViewById<ExtendedFloatingActionButton>(R.id.submit_btn).text =
                                "submit"
                            // Success needs a non-null body whose status_code field is 200. Any
                            // other value, even inside an HTTP-success reply, falls through to the
                            // error toast.
                            if (response != null && response.getInt("status_code") == 200) {
                                MaterialAlertDialogBuilder(this@WithdrawActivity)
                                    .setMessage("Your withdraw has been submitted for approval.")
                                    .setPositiveButton("Okay") { _, _ ->
                                        setResult(Activity.RESULT_OK, Intent())
                                        finish()
                                    }
                                    .setCancelable(false)
                                    .create().show()
                            } else {
                                Toast.makeText(
                                    this@WithdrawActivity, "Response Error!",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }

                        override fun onError(anError: ANError) {
                            Log.d("TAG-withdraw", "onError: ${anError.message}")
                            // Code 0 is what arrives when no HTTP status came back and 500 is a
                            // server fault. Every other code shows the generic connection message.
                            when (anError.errorCode) {
                                0 -> {
                                    Toast.makeText(
                                        this@WithdrawActivity,
                                        "Internet Connection Network Failure!",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                                500 -> {
                                    Toast.makeText(
                                        this@WithdrawActivity,
                                        "Application Service Error!",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                                else -> {
                                    Toast.makeText(
                                        this@WithdrawActivity,
                                        "No Internet Connection!",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                            findViewById<ExtendedFloatingActionButton>(R.id.submit_btn).text =
                                "try again"

                        }
                    })
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like back, so the opening screen receives RESULT_CANCELED and no
        // request result.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }
}
