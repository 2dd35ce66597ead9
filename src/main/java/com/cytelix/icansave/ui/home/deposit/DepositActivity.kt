/*
 * Collects a deposit amount, a photo of the deposit slip and a target account, then uploads all
 * three in one multipart request. onCreate builds spinner labels from the stored user's accounts
 * and keeps depositAccountList in the same order, so a spinner position maps straight to the
 * account id held in transactionAccount. The slip-photo button opens an image picker, and its
 * result, handled by startForSlipPhotoResult, fills depositFile. Submit checks the amount, then
 * the photo, then the account, and posts only when all are present while showing upload progress.
 * A success reply shows a dialog that returns RESULT_OK and closes the screen.
 */
package com.cytelix.icansave.ui.home.deposit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.icansave.R
import com.cytelix.icansave.access.NetworkClient
import com.cytelix.icansave.databinding.ActivityDepositBinding
import com.cytelix.icansave.models.User
import com.cytelix.icansave.storage.AppPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.tiper.MaterialSpinner
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import org.json.JSONObject

class DepositActivity : AppCompatActivity() {

    lateinit var binding: ActivityDepositBinding
    private val prefs:AppPreferences by lazy { AppPreferences(this) }
    /**
     * Read from preferences once, on first access; later changes to the stored user are not picked
     * up.
     */
    private val user:User? by lazy { prefs.userInfo }
    /**
     * Set only by startForSlipPhotoResult; while it is null, submit stops at the slip check.
     */
    private var depositFile:File? = null

    /**
     * Index matches spinner position, because entries are added in the same order the adapter
     * receives them.
     */
    private val depositAccountList: MutableList<DepositAccount> = ArrayList()
    private var transactionAccount:Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDepositBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_close_24)
        supportActionBar?.title = "Deposit"

        // Balances are shown in PHP with exactly two decimals, so a balance of 1500 is shown with
        // ".00".
        val formatter = NumberFormat.getCurrencyInstance().apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
            currency = Currency.getInstance("PHP")
        }
        // Expects preferences to hold a user; the !! assertion throws NullPointerException if none
        // is stored.
        for (account in user!!.accounts){
            // The match ignores case, so "SAVING" still becomes "Saving Account". Any other type,
            // including a null type (which becomes "null"), is labelled as a loan with its
            // balance.
            val type = when(account.type.toString().lowercase(Locale.getDefault())){
                "saving" -> "Saving Account"
                "share_capital" -> "Share Capital Account"
                else -> "Loan Account (${formatter.format(account.balance)})"
            }
            depositAccountList.add(DepositAccount(type, account.id))
        }
        findViewById<MaterialSpinner>(R.id.account_spinner).adapter = ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item,depositAccountList.map {
            it.name
        })
        findViewById<MaterialSpinner>(R.id.account_spinner).setSelection(0)
        // Seeds the account to match the preselected first entry, so a submit without touching the
        // spinner still has one; with no account there is none to seed.
        transactionAccount = user!!.accounts.firstOrNull()?.id

        binding.accountSpinner.setOnItemSelectedListener(object :MaterialSpinner.OnItemSelectedListener{
            override fun onItemSelected(
                parent: MaterialSpinner,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position indexes depositAccountList directly. The !! throws if that account was
                // built with a null id.
                transactionAccount = depositAccountList[position].account_id!!
            }

            // Falls back to the first account, the same one that onCreate seeds.
            override fun onNothingSelected(parent: MaterialSpinner) {
                if (user!!.accounts.isNotEmpty())
                    transactionAccount = user!!.accounts[0].id!!
            }

        })

        // Hidden until a submit actually starts uploading; both response paths hide it again.
        binding.uploadPercentage.visibility = View.GONE

        findViewById<ExtendedFloatingActionButton>(R.id.slip_photo_btn).setOnClickListener {
            // The picked image is cropped, compressed and capped at 1080 by 1080 before it reaches
            // startForSlipPhotoResult.
            ImagePicker.with(this)
                .crop()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .createIntent { intent ->
                    startForSlipPhotoResult.launch(intent)
                }
        }

        // Checks run in a fixed order: amount, then slip, then account. The first missing item
        // shows a toast and nothing is sent. The amount is only checked for being non-empty.
        binding.depositSubmitBtn.setOnClickListener {
            if (findViewById<EditText>(R.id.amount).text.toString().isEmpty()){
                Toast.makeText(this,"Please Enter Amount deposited",Toast.LENGTH_LONG).show()
            }else{
                if (depositFile == null){
                    Toast.makeText(this,"Please add deposit slip picture",Toast.LENGTH_LONG).show()
                }else{
                    if (transactionAccount == null){
                        Toast.makeText(this,"Please Select Deposit Account",Toast.LENGTH_LONG).show()
                    }else{
                        // The label works as a busy indicator; onResponse and onError each set it
                        // back to a different text.
                        findViewById<ExtendedFloatingActionButton>(R.id.deposit_submit_btn).text = "Submitting..."
                        binding.uploadPercentage.visibility = View.VISIBLE

                    // Four parts are posted to the "api_save_deposit" endpoint: the slip picture,
                    // the amount text as typed, the user id and the chosen account id.
                    AndroidNetworking.upload(NetworkClient().baseUrlNew+"api_save_deposit")
                        .addMultipartFile("picture",depositFile)
                        .addMultipartParameter("amount",findViewById<EditText>(R.id.amount).text.toString())
                        .addMultipartParameter("user_id",user?.id.toString())
                        .addMultipartParameter("account_id",transactionAccount.toString())
                        .build()
                        .setUploadProgressListener { bytesUploaded, totalBytes ->
                            val percentage = bytesUploaded * 100 / totalBytes
                            Log.d("TAG-depositBytes", "onCreate: ${bytesUploaded}")
                            // Integer division on byte counts truncates, so 512 of 2048 bytes
                            // gives 25 and shows "25%".
                            binding.uploadPercentage.text = "${DecimalFormat("#").format(percentage.toDouble())}%"
                        }
                        .getAsJSONObject(object : JSONObjectRequestListener{
                            // Runs before the status check, so the button and progress text reset
                            // whether or not the server accepted the deposit.
                            override fun onResponse(response: JSONObject?) {
                                Log.d("TAG-deposit", "onResponse: $response")
                                findViewById<ExtendedFloatingActionButton>(R.id.deposit_submit_btn).text = "submit deposit"
                                binding.uploadPercentage.visibility = View.GONE

                                // Success depends on status_code in the JSON body, not only on the
                                // HTTP status. getInt throws JSONException when the key is absent.
                                if (response != null && response.getInt("status_code") == 200){
                                    // The dialog cannot be cancelled, so the caller receives
                                    // RESULT_OK only after the user taps Okay.
                                    val alert = MaterialAlertDialogBuilder(this@DepositActivity).setMessage(response.getString("status_message"))

                                    alert.setPositiveButton("Okay"){_,_->
                                        val result = Intent()
                                        setResult(Activity.RESULT_OK,result)
                                        finish()
                                    }.setCancelable(false).create().show()

                                }else{
                                    // Shows the server's own message for any non-200 status; for a
                                    // null response, the toast text is null.
                                    Toast.makeText(this@DepositActivity,response?.getString("status_message"),Toast.LENGTH_SHORT).show()
                                }
                            }

                            override fun onError(anError: ANError?) {
                                Log.d("TAG-deposit1", "onError: ${anError?.errorBody}")
                                Log.d("TAG-deposit2", "onError: ${anError?.errorCode}")
                                binding.uploadPercentage.visibility = View.GONE
                                // Only an error code of 500 is reported as a failed upload. Every
                                // other code, including failures without an HTTP reply, is treated
                                // as a connection problem and relabels the button "try again".
                                if (anError?.errorCode == 500){
                                    Toast.makeText(this@DepositActivity,"Upload Failed!",Toast.LENGTH_LONG).show()
                                    findViewById<ExtendedFloatingActionButton>(R.id.deposit_submit_btn).text = "Submit"
                                }else{
                                    Toast.makeText(this@DepositActivity,"Internet Connection Error",Toast.LENGTH_LONG).show()
                                    findViewById<ExtendedFloatingActionButton>(R.id.deposit_submit_btn).text = "try again"
                                }
                            }

                        })
                    }
                }
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, which registerForActivityResult requires.
     */
    private val startForSlipPhotoResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultCode = result.resultCode
        val data = result.data

        when (resultCode) {
            Activity.RESULT_OK -> {
                //Image Uri will not be null for RESULT_OK
                val fileUri = data?.data!!
                findViewById<ImageView>(R.id.slip_photo).setImageURI(fileUri)
                // This File is what submit uploads. Setting it is what lets the slip check pass.
                depositFile = File(fileUri.path.toString())
            }
            // Shows the picker library's own error text taken from the returned intent.
            ImagePicker.RESULT_ERROR -> {
                Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
            }
            else -> {
                Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Handles the close icon set as the home indicator in onCreate by going back. It returns true
     * for every item, so all menu items count as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()

            }
        }
        return true
    }
}
