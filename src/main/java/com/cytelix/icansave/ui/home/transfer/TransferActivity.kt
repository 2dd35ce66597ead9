/*
 * Walks the user through moving money from their own savings account to another one, in four
 * steps: look up the receiver's account number, check the amount and reason against the stored
 * balance, confirm with a code entered on AccountAuthenticationActivity, then post the transfer.
 * Each step runs only from the callback of the one before it, so the order is fixed by the UI. The
 * receiver number, amount and reason are kept in fields, because the verification result comes
 * back in a separate launcher callback. When a transfer succeeds, a UserDataWorker is enqueued and
 * the screen closes with RESULT_OK.
 */
package com.cytelix.icansave.ui.home.transfer

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cytelix.icansave.R
import com.cytelix.icansave.access.NetworkClient
import com.cytelix.icansave.databinding.ActivityTransferBinding
import com.cytelix.icansave.models.User
import com.cytelix.icansave.storage.AppPreferences
import com.cytelix.icansave.ui.home.transactions.AccountAuthenticationActivity
import com.cytelix.icansave.workers.UserDataWorker
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import org.json.JSONObject
import java.text.NumberFormat
import java.util.Currency

class TransferActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTransferBinding

    private lateinit var numberFormat: NumberFormat
    /**
     * These three fields carry the inputs from the submit click and the lookup response to the
     * launcher callback, which runs only after the verification screen has closed.
     */
    private  var transferReason=""
    private var transferAmount=""
    private var receiverAccountNumber:String=""

    /**
     * Both values are lazy, so the preferences are read once on first use and then cached. The
     * balance shown and the balance checked against are that snapshot for the whole life of the
     * activity.
     */
    private val prefs by lazy { AppPreferences(this@TransferActivity) }
    private val user by lazy { prefs.userInfo }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Transfer Savings"

        // The networking library is initialized here, before any of the requests below are built.
        AndroidNetworking.initialize(this)


        // The currency is fixed to PHP and exactly two decimals are shown, while grouping and
        // symbol placement follow the device locale; for example, 1234.5 is shown as 1,234.50 with
        // the currency sign.
        numberFormat = NumberFormat.getCurrencyInstance()
        numberFormat.maximumFractionDigits = 2
        numberFormat.minimumFractionDigits = 2
        numberFormat.currency = Currency.getInstance("PHP")

        binding.accountBalance.text = numberFormat.format(user?.account?.balance)
        binding.accountNumber.text = user?.account?.account_number

        binding.apply {

            // On start only the account lookup form is visible. The receiver details and the
            // amount form appear only after a lookup succeeds.
            transferAccountDisplay.visibility= View.GONE
            amountLayout.visibility= View.GONE

            checkPb.visibility = View.GONE
            progressBar.visibility=View.GONE

            // This goes back to the lookup step. The last looked-up receiverAccountNumber stays in
            // the field until another successful lookup replaces it.
            changeAccountBtn.setOnClickListener {
                transferAccountDisplay.visibility= View.GONE
                accountCheckLayout.visibility=View.VISIBLE
                amountLayout.visibility= View.GONE
            }

            checkAccountBtn.setOnClickListener {
                val accountNumber = accountInput.text.toString()

                hideKeyBoard()

                if (accountNumber.isEmpty()) {
                    Toast.makeText(this@TransferActivity, "Enter Account Number", Toast.LENGTH_SHORT).show()
                } else {
                    // The spinner is shown and the button disabled so that a second lookup can't
                    // start while one is running. Both callbacks below reset them.
                    checkPb.visibility = View.VISIBLE
                    checkAccountBtn.isEnabled = false

                    AndroidNetworking.post(NetworkClient().baseUrlNew + "check_for_saving_account")
                        .addBodyParameter("account_number", accountNumber)
                        .build()
                        .getAsJSONObject(object : JSONObjectRequestListener {
                            override fun onResponse(response: JSONObject?) {
                                Log.d("TAG-check", "onResponse: $response")

                                checkPb.visibility = View.GONE
                                checkAccountBtn.isEnabled = true

                                response?.also {
                                    // Success is decided by the status_code field in the JSON
                                    // body, not by the HTTP status.
                                    if (it.getInt("status_code") == 200) {
                                        Toast.makeText(this@TransferActivity, it.getString("status_message"), Toast.LENGTH_SHORT).show()

                                        // The nested user object is mapped to User with Gson. Its
                                        // account number becomes the transfer target, and the
                                        // layout switches from the lookup form to the amount form.
                                        val transferUser = Gson().fromJson(it.getJSONObject("user").toString(), User::class.java)

                                        receiverAccountNumber=transferUser?.account?.account_number.toString()

                                        transferAccountNumber.text = transferUser?.account?.account_number
                                        transferAccountName.text = transferUser?.name
                                        transferAccountDisplay.visibility= View.VISIBLE
                                        accountCheckLayout.visibility=View.GONE
                                        amountLayout.visibility= View.VISIBLE
                                    } else {
                                        // A rejected lookup shows the server's message in a dialog
                                        // that can't be cancelled, and the user stays on the
                                        // lookup step.
                                        MaterialAlertDialogBuilder(this@TransferActivity)
                                            .setTitle("Check Account")
                                            .setIcon(R.mipmap.ic_i_can_save_icon)
                                            .setMessage(it.getString("status_message"))
                                            .setPositiveButton("Okay") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                                            .setCancelable(false)
                                            .create()
                                            .show()
                                    }
                                }
                            }

                            override fun onError(anError: ANError?) {
                                checkPb.visibility = View.GONE
                                checkAccountBtn.isEnabled = true

                                Log.d("TAG-check", "onError: ${anError?.errorBody}")

                                // Only errorCode 500 is reported as a server failure. Every other
                                // code, including 0, is reported as a connection problem.
                                if (anError?.errorCode == 500) {
                                    Toast.makeText(this@TransferActivity, "External Application Error. Please Try Again Later", Toast.LENGTH_LONG).show()
                                } else {
                                    Toast.makeText(this@TransferActivity, "Internet Connection Error. Please Try Again", Toast.LENGTH_LONG).show()
                                }
                            }
                        })
                }
            }

            // The checks run in order: the amount must parse as a number, must not exceed the
            // cached balance, and a reason must be given. With a balance of 1000, "1000" passes
            // because only a strictly greater amount is rejected, "1000.01" is rejected, and "abc"
            // fails the first check.
            submitBtn.setOnClickListener {
                val amount = amountInput.text.toString()
                val reason = reasonInput.text.toString()

                hideKeyBoard()

                if (amount.toDoubleOrNull() == null) {
                    Toast.makeText(this@TransferActivity, "Please Enter Transfer Amount", Toast.LENGTH_LONG).show()
                } else if (amount.toDouble()>user?.account?.balance!!){
                    Toast.makeText(this@TransferActivity, "You don't have enough Credit on your Account", Toast.LENGTH_LONG).show()
                }
                else if (reason.isEmpty()) {
                    Toast.makeText(this@TransferActivity, "Provide Transfer Reason", Toast.LENGTH_LONG).show()
                } else {
                    // The values are stored before validateAccountAccess because they are needed
                    // only when the verification result arrives.
                    transferAmount=amount
                    transferReason=reason
                    validateAccountAccess()
                }
            }
        }
    }

    // Asks the server to mail a verification code and opens the screen where it is typed.
    private fun validateAccountAccess() {

        binding.apply {
            progressBar.visibility=View.VISIBLE
            submitBtn.isEnabled=false

            // The user's email is sent as a query parameter, and caching is turned off so that
            // every submit reaches the server.
            AndroidNetworking.get(NetworkClient().baseUrlNew + "check_account")
                .addQueryParameter("email", user?.email)
                .doNotCacheResponse()
                .build()
                .getAsJSONObject(object : JSONObjectRequestListener {
                    override fun onResponse(response: JSONObject?) {
                        Log.d("TAG-check", "onResponse: $response")

                        progressBar.visibility=View.GONE
                        submitBtn.isEnabled=true

                        response?.also {
                            // This endpoint signals success with a boolean success field instead
                            // of the status_code convention used by the other two requests.
                            if (it.getBoolean("success")) {
                                // The outcome of the code screen is handled by
                                // startCodeCheckForResult, which calls submitTransfer.
                                startCodeCheckForResult.launch(
                                    Intent(this@TransferActivity, AccountAuthenticationActivity::class.java)
                                )
                            } else {
                                MaterialAlertDialogBuilder(this@TransferActivity)
                                    .setIcon(R.mipmap.ic_i_can_save_icon)
                                    .setTitle("Account Check")
                                    .setMessage(it.getString("message"))
                                    .setPositiveButton("Okay") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                                    .setCancelable(false)
                                    .create()
                                    .show()
                            }
                        }
                    }

                    override fun onError(anError: ANError?) {
                        Log.d("TAG-check", "onError: ${anError?.errorBody}")

                        progressBar.visibility=View.GONE
                        submitBtn.isEnabled=true

                        // A nonzero errorCode is treated as an HTTP error returned by the server.
                        // A null error or code 0 is treated as no connection.
                        if (anError != null && anError.errorCode != 0) {
                            Toast.makeText(this@TransferActivity, "Application Error", Toast.LENGTH_LONG).show()
                        } else {
                            Toast.makeText(this@TransferActivity, "Internet Connection Error!", Toast.LENGTH_LONG).show()
                        }
                    }
                })
        }
    }

    /**
     * The amount is posted exactly as typed, and the code is the integer returned by the
     * verification screen.
     */
    private fun submitTransfer(receiverAccountNumber:String, amount:String, reason:String, code:Int){

        binding.apply {
            progressBar.visibility=View.VISIBLE
            submitBtn.isEnabled=false

            AndroidNetworking.post(NetworkClient().baseUrlNew + "transfer_to_saving_account")
                .addBodyParameter("from_user_id", "${user?.id}")
                .addBodyParameter("receiver_account_number", receiverAccountNumber)
                .addBodyParameter("amount", amount)
                .addBodyParameter("comment", reason)
                .addBodyParameter("code", "$code")
                .build()
                .getAsJSONObject(object : JSONObjectRequestListener {
                    override fun onResponse(response: JSONObject?) {

                        progressBar.visibility=View.GONE
                        submitBtn.isEnabled=true

                        Log.d("TAG-transfer", "onResponse: $response")
                        response?.also {
                            // Any status_code other than 200 shows the server's message as a toast
                            // and keeps the form open, so the user can try again.
                            if (it.getInt("status_code")==200)
                            {

                                // The worker is handed to WorkManager, which schedules it outside
                                // this activity, so finishing the screen below does not stop it.
                                val workManager = WorkManager.getInstance(this@TransferActivity)
                                val workRequest =
                                    OneTimeWorkRequest.Builder(UserDataWorker::class.java)
                                        .build()

                                workManager.enqueue(workRequest)

                                // Because the dialog can't be cancelled, the user must press Okay.
                                // That button sets RESULT_OK for the caller and closes the screen.
                                MaterialAlertDialogBuilder(this@TransferActivity)
                                    .setTitle("Credit Transfer")
                                    .setIcon(R.mipmap.ic_i_can_save_icon)
                                    .setMessage(it.getString("status_message"))
                                    .setPositiveButton(
                                        "Okay"
                                    ) { _, _ ->
                                        setResult(Activity.RESULT_OK, Intent())
                                        finish()
                                    }
                                    .setCancelable(false)
                                    .create()
                                    .show()
                            }
                            else Toast.makeText(this@TransferActivity, it.getString("status_message"), Toast.LENGTH_LONG).show()
                        }
                    }
                    override fun onError(anError: ANError?) {

                        progressBar.visibility=View.GONE
                        submitBtn.isEnabled=true
                        Log.d("TAG-transfer", "onError: ${anError?.errorBody}")
                        // This uses the same split as the lookup: 500 is a server failure, and
                        // anything else is a connection problem.
                        if (anError?.errorCode == 500) Toast.makeText(this@TransferActivity, "External Application Error. Please Try Again Later", Toast.LENGTH_LONG).show()
                         else Toast.makeText(this@TransferActivity, "Internet Connection Error. Please Try Again", Toast.LENGTH_LONG).show()
                    }

                })
        }
    }

    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * activity is being constructed. The Activity Result API needs that to happen before the
     * activity reaches STARTED.
     */
    private val startCodeCheckForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){ result ->
        when(result.resultCode)
        {
            Activity.RESULT_OK ->  {
                // The code is read as an Int extra with a default of 0. Any result other than
                // RESULT_OK, such as pressing back on the code screen, only shows the cancel toast
                // and sends nothing.
                submitTransfer(receiverAccountNumber = receiverAccountNumber, amount = transferAmount, reason = transferReason, code = result.data!!.getIntExtra("code", 0))
            }
            else-> Toast.makeText(this@TransferActivity,"Transfer Canceled",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The soft keyboard is hidden using the root view's window token, so it closes whichever field
     * in this window has focus.
     */
    private fun hideKeyBoard() {
        val inputMethodManager: InputMethodManager =
            getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            binding.root.windowToken,
            0
        )
    }

    /**
     * The Up arrow is handled like Back. The method returns true for every item, so every menu
     * selection counts as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId)
        {
            android.R.id.home->{
                onBackPressed()
            }
        }
        return true
    }

}
