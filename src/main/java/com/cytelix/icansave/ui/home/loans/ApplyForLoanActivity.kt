/*
 * Collects a member's loan application, shows an estimate of the total repayment, and sends
 * everything to the server in one multipart upload. Edits to the amount or duration field call
 * setInterestRate, which picks a stored rate tier and refreshes the computed money fields. The
 * bank screen, the date picker and the image picker fill selectedBank, initialPaymentDate and
 * collateralFile through their callbacks. submitLoanApplication reads those fields plus the
 * current view text, so the figures it sends are whatever the last amount or duration edit
 * produced. Until one of those fields has been edited, the computed values keep their declared
 * starting values.
 */
package com.cytelix.icansave.ui.home.loans

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.icansave.R
import com.cytelix.icansave.access.NetworkClient
import com.cytelix.icansave.databinding.ActivityApplyForLoanBinding
import com.cytelix.icansave.models.Bank
import com.cytelix.icansave.storage.AppPreferences
import com.cytelix.icansave.ui.home.withdraw.BanksActivity
import com.cytelix.icansave.utils.FutureDatePicker
import com.cytelix.icansave.utils.FuturePickerDialogListener
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import org.json.JSONObject
import java.io.File
import java.text.NumberFormat
import java.util.Currency

/**
 * Acts as the FuturePickerDialogListener itself, so the date picker reports back through
 * setSelectedDate on this instance.
 */
class ApplyForLoanActivity : AppCompatActivity(), FuturePickerDialogListener {
    lateinit var binding: ActivityApplyForLoanBinding

    /**
     * Lazy, so the preferences object is built only on first use, after the Activity context
     * exists.
     */
    private val prefs by lazy { AppPreferences(this) }
    /**
     * Read once on first access; the submit call sends its id, or the text "null" if no user is
     * stored.
     */
    private val user by lazy { prefs.userInfo }

    /**
     * Set up in onCreate before any text watcher can call setInterestRate, which formats the
     * repayment amount with it.
     */
    private lateinit var numberFormat: NumberFormat

    private var selectedBank: Bank? = null
    /**
     * Id of the rate tier last chosen by setInterestRate; it stays null if no rates are stored,
     * and is then sent as the text "null".
     */
    private var interestRateId: Int? = null
    /**
     * Holds the server-format date from setSelectedDate, while the field shows the display form;
     * it is sent empty if no date was picked.
     */
    private var initialPaymentDate: String = ""
    /**
     * Set only when the image picker returns RESULT_OK; when null, no collateral_picture part is
     * added to the upload.
     */
    private var collateralFile: File? = null

    var bankList : List<Bank> =  ArrayList()
    /**
     * Percentage, such as 5.0 for 5%, copied from the chosen tier; it keeps its previous value
     * when no rates are stored.
     */
    private var interestRate = 0.0
    private var interestRateAmount = 0.0
    /**
     * Percentage of the loan amount charged as forced saving per period, fixed at 0.5; it is also
     * sent to the server as loan_forced_saving.
     */
    private var forcedSavingRate = 0.5
    private var forcedSavingAmount = 0.0
    private var forcedSavingAmountTotal = 0.0
    private var amountPayable = 0.0
    private var amountPayableMonthly = 0.0
    private var amountPayableMonthlyWithSaving = 0.0

    /**
     * Choices for the purpose dropdown; the purpose watcher compares against "Others" by exact
     * text, so renaming that entry changes when the extra field shows.
     */
    private val loanPurposeList = mutableListOf(
        "Business Investment",
        "Emergency / Hospitalization",
        "Housing",
        "Church / Community Projects",
        "Others"
    )

    /**
     * Hides the optional sections first; the watchers and picker callbacks registered below reveal
     * them as the user fills the form.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityApplyForLoanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Apply For Loan"
        // Currency format with exactly two decimals and the currency code fixed to PHP; it is used
        // only for the repayment amount text.
        numberFormat = NumberFormat.getCurrencyInstance()
        numberFormat.maximumFractionDigits = 2
        numberFormat.minimumFractionDigits = 2
        numberFormat.currency = Currency.getInstance("PHP")

        // The networking library is set up here, before submitLoanApplication can issue its
        // upload.
        AndroidNetworking.initialize(this)

        binding.progressBar.visibility = View.GONE
        // The calculator stays hidden until a repayment duration is entered; see the watchers
        // below.
        binding.loanLayout.loanCalculator.visibility = View.GONE

        binding.loanPurposeLayout.loanPurposeOtherLayout.visibility = View.GONE

        binding.collateralLayout.collateralAssetsLayout.visibility = View.GONE

        // Opens a date picker that reports its choice through setSelectedDate.
        binding.loanLayout.initialPaymentDate.setOnClickListener {
            FutureDatePicker(this, this).showDatePickerDialog()
        }

        // Registered during onCreate, because result launchers have to be registered before the
        // Activity starts; the bank field below launches it.
        val startForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            when(result.resultCode){
                Activity.RESULT_OK ->{
                    val gson = Gson()
                    // The bank screen returns the bank as a JSON string under the "bank" extra,
                    // which Gson turns back into a Bank; any other result code leaves the current
                    // selection unchanged.
                    selectedBank = gson.fromJson(result.data?.getStringExtra("bank"), Bank::class.java)
                    binding.loanLayout.bankName.setText(selectedBank?.name)
                    // The bank's note is shown as helper text under the bank field.
                    binding.loanLayout.bankNameLayout.helperText = selectedBank?.note
                }
            }
        }

        binding.loanLayout.bankName.setOnClickListener {
            startForResult.launch(Intent(this, BanksActivity::class.java))
        }

        // The amount and duration watchers do the same work, each reading the other field, so a
        // change to either one refreshes the estimate.
        binding.loanLayout.loanAmount.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                /*  Not Used  */
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                /*  Not Used  */
            }

            override fun afterTextChanged(p0: Editable?) {
                val repaymentDuration = binding.loanLayout.loanRepaymentDuration.text.toString()
                val loanAmount = p0.toString()
                // An empty duration counts as 0 and text that is not a number counts as an amount
                // of 0.0. For example, an amount of "10000" with an empty duration gives a payable
                // of 10000 plus interest and a monthly payment of 0.
                setInterestRate(
                    if(repaymentDuration.isEmpty()){0}else{repaymentDuration.toInt()},
                    loanAmount.toDoubleOrNull() ?: 0.0
                )
                // The calculator is shown only when a duration is present, even if the amount is
                // empty.
                binding.loanLayout.loanCalculator.visibility = if (repaymentDuration.isEmpty()) View.GONE else View.VISIBLE
            }
        })
        binding.loanLayout.loanRepaymentDuration.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                /*  Not Used  */
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                /*  Not Used  */
            }

            // Mirror of the amount watcher: here the duration comes from the edited text and the
            // amount from its field.
            override fun afterTextChanged(p0: Editable?) {
                val repaymentDuration = p0.toString()
                val loanAmount = binding.loanLayout.loanAmount.text.toString()
                setInterestRate(
                    if(repaymentDuration.isEmpty()){0}else{repaymentDuration.toInt()},
                    loanAmount.toDoubleOrNull() ?: 0.0
                )
                binding.loanLayout.loanCalculator.visibility = if (repaymentDuration.isEmpty()) View.GONE else View.VISIBLE
            }
        })

        // Submits without checking the form locally; empty fields are sent as empty strings.
        binding.submitBtn.setOnClickListener {
            submitLoanApplication()
        }

        // The dropdown writes the chosen entry into the text field, which is what the purpose
        // watcher below reacts to.
        binding.loanPurposeLayout.loanPurpose.setAdapter(
            ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item, loanPurposeList)
        )
        binding.loanPurposeLayout.loanPurpose.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Only "Others" reveals the free-text purpose field; every other value, including text
            // typed by hand, hides it.
            override fun afterTextChanged(p0: Editable?) {
                when(p0.toString()){
                    "Business Investment" -> {
                        binding.loanPurposeLayout.loanPurposeOtherLayout.visibility = View.GONE
                    }
                    "Others" -> {
                        binding.loanPurposeLayout.loanPurposeOtherLayout.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.loanPurposeLayout.loanPurposeOtherLayout.visibility = View.GONE
                    }
                }

            }
        })

        // Collateral options; only the exact text "Asset" reveals the photo section.
        binding.collateralLayout.collateralType.setAdapter(
            ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item, mutableListOf(
                "Savings + Share Capital",
                "Asset"
                )))
        binding.collateralLayout.collateralType.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0.toString() == "Asset"){
                    binding.collateralLayout.collateralAssetsLayout.visibility = View.VISIBLE
                }else{
                    binding.collateralLayout.collateralAssetsLayout.visibility = View.GONE
                }
            }

        })

        // Handles the image picker result. On success the chosen URI is shown in the preview and
        // kept as a File for the upload.
        val pickImage = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val fileUri = result.data?.data!!
                    binding.collateralLayout.assetImage.setImageURI(fileUri)
                    // The File is built from the URI's path, and that File becomes the
                    // collateral_picture part when the form is submitted.
                    collateralFile = File(fileUri.path.toString())
                }
                // The picker reports its own failures with ImagePicker.RESULT_ERROR, and its
                // message is shown as-is; any other non-OK code is treated as a cancel.
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(this, ImagePicker.getError(result.data), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // The picker builds its Intent asynchronously and passes it to the callback, which starts
        // it through pickImage so the result arrives above.
        binding.collateralLayout.takePictureBtn.setOnClickListener {
            ImagePicker.with(this)
                .crop()	    			//Crop image(Optional)
                .compress(1024)	//Final image size will be less than 1 MB(Optional)
                .maxResultSize(
                    1080,
                    1080
                )	//Final image resolution will be less than 1080 x 1080(Optional)
                .createIntent { intent ->
                    pickImage.launch(intent)
                }
        }
    }

    /**
     * The Up arrow acts like Back. Every item returns true, so no item is passed on to other
     * handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home){
            onBackPressed()
        }
        return true
    }

    /**
     * Callback from FutureDatePicker: the readable date goes into the field and the server-format
     * date is kept for submission.
     */
    override fun setSelectedDate(textDate: String, serverDate: String) {
        initialPaymentDate = serverDate
        binding.loanLayout.initialPaymentDate.setText(textDate)
    }

    /**
     * Chooses the rate tier for a duration and fills the computed fields. Interest is charged once
     * on the principal and is not multiplied by the duration.
     */
    private fun setInterestRate(time: Int, amount: Double){
        if (prefs.getInterestRates().isNotEmpty()){
            // Sorting by duration, longest first, means the first tier that passes the filter
            // below is the longest duration not above the requested one.
            val sortedRates = prefs.getInterestRates().sortedByDescending { it.duration!!.toInt() }.toMutableList()

            // For example, with tiers of 12, 6 and 3 and time 8, the filter keeps 6 and 3, so the
            // 6 tier is used.
            var matchingRates = sortedRates.filter {
                it.duration!!.toInt() == time || it.duration!!.toInt() < time
            }.toMutableList()
            // No tier is at or below the requested duration, for example time 2 with tiers 12, 6
            // and 3, so the last one after sorting, the shortest (3), is used.
            if (matchingRates.isEmpty()){
                matchingRates = mutableListOf(sortedRates[sortedRates.size - 1])
                binding.loanLayout.interestRate.setText("${matchingRates[0].percentage}%")
                interestRate = matchingRates[0].percentage!!
                interestRateId = matchingRates[0].id
            }else{
                binding.loanLayout.interestRate.setText("${matchingRates[0].percentage}%")
                interestRate = matchingRates[0].percentage!!
                interestRateId = matchingRates[0].id
            }
        }else{
            // With no stored rates only the label shows 0%; interestRate and interestRateId keep
            // their earlier values, which on first use are 0.0 and null.
            binding.loanLayout.interestRate.setText("0%")
        }

        // Worked case: amount 10000 at 5% gives interest 500; forced saving at 0.5% gives 50 per
        // period.
        interestRateAmount = (interestRate / 100) * amount
        forcedSavingAmount = (forcedSavingRate / 100) * amount

        // Over 10 periods that saving totals 500.
        forcedSavingAmountTotal = forcedSavingAmount * time

        amountPayable = interestRateAmount + amount
        // The time > 0 check avoids dividing by zero when the duration is empty; for example,
        // 10500 over 10 gives 1050 per period.
        amountPayableMonthly = if (time > 0) amountPayable / time else 0.0

        // Adds one period's saving, so the example gives 1100.
        amountPayableMonthlyWithSaving = amountPayableMonthly + forcedSavingAmount

        // Only the total payable is shown on screen; the other figures appear only in the log and
        // in the upload.
        binding.loanLayout.repaymentAmount.setText(numberFormat.format(amountPayable))


        Log.d("Loan","loan_interest_rate : $interestRate")
        Log.d("Loan","loan_interest_amount: $interestRateAmount")
        Log.d("Loan","loan_forced_saving : $forcedSavingRate")
        Log.d("Loan","loan_forced_saving_amount : $forcedSavingAmount")
        Log.d("Loan","loan_forced_saving_amount_total $forcedSavingAmountTotal")
        Log.d("Loan","loan_amount_payable : $amountPayable")
        Log.d("Loan","loan_amount_payable_monthly : $amountPayableMonthly")
        Log.d("Loan","loan_amount_payable_monthly_with_savings : $amountPayableMonthlyWithSaving")
    }

    /**
     * Shows the progress bar, then posts one multipart request with the user id, every form field,
     * the chosen bank and rate ids, and the figures from the last setInterestRate call.
     */
    private fun submitLoanApplication() {
        binding.progressBar.visibility = View.VISIBLE

        // The endpoint is the NetworkClient's baseUrlNew with "api_save_loan" appended.
        val url = NetworkClient().baseUrlNew + "api_save_loan"
        // Field text is sent as typed and numeric fields are not parsed. The collateral photo is
        // attached by the trailing apply block only when one was picked.
        AndroidNetworking.upload(url)
            .addMultipartParameter("user_id", "${user?.id}")
            .addMultipartParameter("monthly_income", binding.monthlyIncomeLayout.monthlyIncome.text.toString())
            .addMultipartParameter("number_of_children", binding.familyLayout.noOfChildren.text.toString())
            .addMultipartParameter("number_of_dependants", binding.familyLayout.noOfDependants.text.toString())
            .addMultipartParameter("number_of_members_in_family", binding.familyLayout.noOfFamilyMembers.text.toString())
            .addMultipartParameter("number_of_working_members_in_family", binding.familyLayout.noOfWorkingFamilyMembers.text.toString())
            .addMultipartParameter("number_of_members_in_family_in_school", binding.familyLayout.noOfSchoolingFamilyMembers.text.toString())
            .addMultipartParameter("monthly_income_member", binding.monthlyIncomeLayout.memberIncome.text.toString())
            .addMultipartParameter("monthly_income_children", binding.monthlyIncomeLayout.childrenIncome.text.toString())
            .addMultipartParameter("monthly_income_other_source", binding.monthlyIncomeLayout.otherSources.text.toString())
            .addMultipartParameter("monthly_expenses_food", binding.monthlyExpensesLayout.foodExpenses.text.toString())
            .addMultipartParameter("monthly_expenses_house", binding.monthlyExpensesLayout.houseExpenses.text.toString())
            .addMultipartParameter("monthly_expenses_utilities", binding.monthlyExpensesLayout.utilityExpenses.text.toString())
            .addMultipartParameter("monthly_expenses_fuel", binding.monthlyExpensesLayout.fuelExpenses.text.toString())
            .addMultipartParameter("monthly_expenses_education", binding.monthlyExpensesLayout.educationExpenses.text.toString())
            .addMultipartParameter("monthly_expenses_communication", binding.monthlyExpensesLayout.communicationExpenses.text.toString())
            .addMultipartParameter("monthly_expenses_transportation", binding.monthlyExpensesLayout.transportationExpenses.text.toString())
            .addMultipartParameter("monthly_expenses_health_expenses", binding.monthlyExpensesLayout.healthExpenses.text.toString())
            .addMultipartParameter("monthly_expenses_other_loans", binding.monthlyExpensesLayout.otherLoansExpenses.text.toString())
            .addMultipartParameter("monthly_expenses_others", binding.monthlyExpensesLayout.otherExpenses.text.toString())
            .addMultipartParameter("loan_amount", binding.loanLayout.loanAmount.text.toString())
            .addMultipartParameter("purpose_of_loan", binding.loanPurposeLayout.loanPurpose.text.toString())
            .addMultipartParameter("purpose_of_loan_other", binding.loanPurposeLayout.loanPurposeOther.text.toString())
            .addMultipartParameter("purpose_of_loan_details", binding.loanPurposeLayout.loanPurposeDetails.text.toString())
            .addMultipartParameter("co_maker_name", binding.coMakerLayout.coMakerName.text.toString())
            .addMultipartParameter("co_maker_relationship", binding.coMakerLayout.coMakerRelationship.text.toString())
            .addMultipartParameter("co_maker_occupation", binding.coMakerLayout.coMakerOccupation.text.toString())
            .addMultipartParameter("co_maker_monthly_income", binding.coMakerLayout.coMakerMonthlyIncome.text.toString())
            .addMultipartParameter("co_maker_home_address", binding.coMakerLayout.coMakerAddress.text.toString())
            .addMultipartParameter("co_maker_contact_number", binding.coMakerLayout.coMakerContact.text.toString())
            .addMultipartParameter("loan_amount", binding.loanLayout.loanAmount.text.toString())
            .addMultipartParameter("bank_id", "${selectedBank?.id}")
            .addMultipartParameter("interest_id", "$interestRateId")
            .addMultipartParameter("bank_account", binding.loanLayout.bankAccount.text.toString())
            .addMultipartParameter("duration", binding.loanLayout.loanRepaymentDuration.text.toString())
            .addMultipartParameter("loan_interest_rate", "$interestRate")
            .addMultipartParameter("loan_interest_amount", "$interestRateAmount")
            .addMultipartParameter("loan_forced_saving", "$forcedSavingRate")
            .addMultipartParameter("loan_forced_saving_amount", "$forcedSavingAmount")
            .addMultipartParameter("loan_forced_saving_amount_total", "$forcedSavingAmountTotal")
            .addMultipartParameter("loan_amount_payable", "$amountPayable")
            .addMultipartParameter("loan_amount_payable_monthly", "$amountPayableMonthly")
            .addMultipartParameter("loan_amount_payable_monthly_with_savings", "$amountPayableMonthlyWithSaving")
            .addMultipartParameter("bank_branch", binding.loanLayout.bankBranch.text.toString())
            .addMultipartParameter("bank_account_name", binding.loanLayout.bankAccountName.text.toString())
            .addMultipartParameter("bank_swift_code", binding.loanLayout.bankSwiftCode.text.toString())
            .addMultipartParameter("first_payment_date", initialPaymentDate)
            .addMultipartParameter("collateral_type", binding.collateralLayout.collateralType.text.toString())
            .apply { collateralFile?.let { addMultipartFile("collateral_picture", it) } }
            .build().getAsJSONObject(object: JSONObjectRequestListener{
                // The progress bar is hidden for every response; a null response then does nothing
                // more.
                override fun onResponse(response: JSONObject?) {
                    Log.d("TAG-apply","onResponse: $response")
                    binding.progressBar.visibility = View.GONE
                    if (response != null) {
                        // Success is judged by status_code inside the JSON body, not by the HTTP
                        // status.
                        if (response.getInt("status_code") == 200){
                            // The dialog cannot be dismissed by tapping outside it, so the only
                            // way out is the Okay button, which reports RESULT_OK to the caller
                            // and closes this screen.
                            MaterialAlertDialogBuilder(this@ApplyForLoanActivity)
                                .setIcon(R.mipmap.ic_i_can_save_icon)
                                .setTitle("Loan Application")
                                .setMessage(response.getString("status_message"))
                                .setPositiveButton("Okay") { dialog, which ->
                                    setResult(RESULT_OK, Intent())
                                    finish()
                                }
                                .setCancelable(false)
                                .create()
                                .show()
                        } else {
                            // Any other status_code shows the server's message and leaves the form
                            // open for another try.
                            Toast.makeText(this@ApplyForLoanActivity, response.getString("status_message"), Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                // Called for transport or HTTP failures; the progress bar is hidden so the form
                // can be submitted again.
                override fun onError(anError: ANError?) {
                    Log.d("TAG-apply","onError: ${anError?.errorBody}")
                    binding.progressBar.visibility = View.GONE
                    // Error code 0 and 500 get specific messages; every other code, including a
                    // null error, falls through to the last message.
                    when(anError?.errorCode){
                        0 ->{
                            Toast.makeText(this@ApplyForLoanActivity,"Internet Connection Error",Toast.LENGTH_SHORT).show()
                        }
                        500 ->{
                            Toast.makeText(this@ApplyForLoanActivity,"Application Error",Toast.LENGTH_SHORT).show()
                        }
                        else ->{
                            Toast.makeText(this@ApplyForLoanActivity,"No Internet Connection",Toast.LENGTH_SHORT).show()
                        }
                    }
                }
        })
    }
}
