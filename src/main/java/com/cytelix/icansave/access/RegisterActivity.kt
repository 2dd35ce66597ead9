/*
 * Runs a four-step sign-up wizard. It shows the Profile, Address, Employment and Goal input cards
 * one at a time and moves a step indicator along with them. Once the user confirms, it posts every
 * field as one JSON body to the sign-up endpoint. The shared field savingDuration is set by the
 * target-period spinner's listener and read only when the body is built. A reply with status code
 * 200 stores the returned user and opens HomeActivity; any other reply leaves the form open for
 * correction.
 */
package com.cytelix.icansave.access

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.icansave.HomeActivity
import com.cytelix.icansave.R
import com.cytelix.icansave.databinding.ActivityRegisterBinding
import com.cytelix.icansave.storage.AppPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tiper.MaterialSpinner
import org.json.JSONObject

class RegisterActivity : AppCompatActivity() {

    lateinit var binding: ActivityRegisterBinding

    /**
     * Number of months in the saving goal. The default 3 matches index 0 of savingTargetPeriodList
     * ("3 Months"), so the value is correct even if the listener never fires. It is sent as the
     * string "saving_duration".
     */
    private var savingDuration = 3
    /**
     * Spinner items are sent to the server as their label text, so renaming an entry changes the
     * submitted value. The order of savingTargetPeriodList must match the position-to-months
     * mapping in the spinner listener.
     */
    private val savingDepositPeriodList = mutableListOf("Weekly","Bimonthly","Monthly")
    private val savingTargetPeriodList = mutableListOf("3 Months","6 Months","1 Year","2 Year","3 Year")
    private val savingReasonList = mutableListOf("Tuition","Professional Tools",
        "Professional Training","Employment","Business Capital")
    private val civilStatusList = mutableListOf("Single","Married","Widowed","Separated","Divorced")
    private val idTypeList =  mutableListOf(
        "TIN ID","Driver's License","SSS ID","GSIS ID","UM ID","Philippine Passport","PRC ID",
        "Integrated Bar of the Philippines ID","iDOLE Card","COMELEC Voter's ID"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before any request is built in submitRegistrationData.
        AndroidNetworking.initialize(this)

        // The progress bar stays hidden until a submission starts; both response callbacks hide it
        // again.
        binding.regPb.visibility = View.GONE

        // Only the profile card starts visible. Each Next or Previous handler hides its own card
        // and shows the next one, so one card is visible at a time.
        binding.profileCard.visibility = View.VISIBLE
        binding.addressCard.visibility = View.GONE
        binding.employmentCard.visibility = View.GONE
        binding.goalCard.visibility = View.GONE

        //support action bar visibility
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = "Registration"


        // These labels name the wizard steps. The button handlers move the indicator with
        // go(currentStep ± 1), keeping it in step with the visible card.
        binding.stepView
            .state
            .steps(object : ArrayList<String>() {
                init {
                    add("Profile")
                    add("Address")
                    add("Employment")
                    add("Your Goal")
                }
            })
            .stepsNumber(3)
            .animationDuration(resources.getInteger(android.R.integer.config_shortAnimTime))
            .commit()

        // Each spinner is preselected at index 0, so it has a selected item whose text can be read
        // at submission.
        binding.governmentIdTypeSpinner.adapter = ArrayAdapter(this,
            android.R.layout.simple_spinner_dropdown_item, idTypeList)
        binding.governmentIdTypeSpinner.setSelection(0)

        binding.civilStatusSpinner.adapter = ArrayAdapter(this,
            android.R.layout.simple_spinner_dropdown_item, civilStatusList)
        binding.civilStatusSpinner.setSelection(0)

        binding.savingReasonSpinner.adapter = ArrayAdapter(this,
            android.R.layout.simple_spinner_dropdown_item, savingReasonList)
        binding.savingReasonSpinner.setSelection(0)

        binding.savingTargetPeriodSpinner.adapter = ArrayAdapter(this,
            android.R.layout.simple_spinner_dropdown_item, savingTargetPeriodList)
        binding.savingTargetPeriodSpinner.setSelection(0)
        // Turns the chosen position into months. For example, position 2 ("1 Year") sets 12 and
        // position 4 ("3 Year") sets 36. Any position outside 0..4 leaves the previous value, and
        // nothing selected resets it to 3.
        binding.savingTargetPeriodSpinner.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener {
            override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long) {
                when (position) {
                    0 -> {
                        savingDuration = 3
                    }
                    1 -> {
                        savingDuration = 6
                    }
                    2 -> {
                        savingDuration = 12
                    }
                    3 -> {
                        savingDuration = 24
                    }
                    4 -> {
                        savingDuration = 36
                    }
                }
            }
            override fun onNothingSelected(parent: MaterialSpinner) {
                savingDuration = 3
            }
        })

        binding.savingDepositPeriodSpinner.adapter = ArrayAdapter(this,
            android.R.layout.simple_spinner_dropdown_item, savingDepositPeriodList)
        binding.savingDepositPeriodSpinner.setSelection(0)


        /*
        all onClick Listener for the input card views
         */
        binding.profileNextBtn.setOnClickListener {
            // Moves the indicator one step forward, then swaps the profile card for the address
            // card.
            binding.stepView.go(binding.stepView.currentStep + 1, true)
            binding.profileCard.visibility = View.GONE
            binding.addressCard.visibility = View.VISIBLE
        }
        binding.addressNextBtn.setOnClickListener {
            binding.stepView.go(binding.stepView.currentStep + 1, true)
            binding.addressCard.visibility = View.GONE
            binding.employmentCard.visibility = View.VISIBLE
        }

        // Moves back one step and shows the profile card again; entered text stays in the hidden
        // cards.
        binding.addressPreviousBtn.setOnClickListener {
            binding.stepView.go(binding.stepView.currentStep - 1, true)
            binding.addressCard.visibility = View.GONE
            binding.profileCard.visibility = View.VISIBLE
        }

        binding.employmentPreviousBtn.setOnClickListener {
            binding.stepView.go(binding.stepView.currentStep - 1, true)
            binding.employmentCard.visibility = View.GONE
            binding.addressCard.visibility = View.VISIBLE
        }

        binding.employmentNextBtn.setOnClickListener {
            binding.stepView.go(binding.stepView.currentStep + 1, true)
            binding.employmentCard.visibility = View.GONE
            binding.goalCard.visibility = View.VISIBLE
        }

        binding.goalPreviousBtn.setOnClickListener {
            binding.stepView.go(binding.stepView.currentStep - 1, true)
            binding.goalCard.visibility = View.GONE
            binding.employmentCard.visibility = View.VISIBLE
        }

        binding.goalNextBtn.setOnClickListener {
            // Marks the indicator done, then asks for confirmation. The request is sent only from
            // the Submit button. Because the dialog can't be cancelled, the user must pick Submit
            // or Cancel.
            binding.stepView.done(true);
            AlertDialog.Builder(this)
                .setTitle("Registration Form Submission")
                .setMessage("By clicking on the 'sumbit' button, you acknowledge that the information provided is correct! Else cross-check your information before submission")
                .setPositiveButton("Submit"){ dialogInterface, i ->
                    submitRegistrationData()
                    dialogInterface.dismiss()
                }
                .setNegativeButton("Cancel"){ dialogInterface, i ->
                    dialogInterface.dismiss()
                }
                .setCancelable(false)
                .create()
                .show()
        }
    }//end onCreate method

    /*
    method to submit all data to server
     */
    private fun submitRegistrationData() {
        // Posts the whole form at once; no field is checked on the device before sending.
        binding.regPb.visibility = View.VISIBLE
        // The endpoint URL is NetworkClient().baseUrlNew with "api_sign_up" appended.
        AndroidNetworking.post(NetworkClient().baseUrlNew + "api_sign_up")
            .addJSONObjectBody(JSONObject().also {
                it.put("username",binding.userName.text.toString())
                it.put("name",binding.fullName.text.toString())
                it.put("email",binding.email.text.toString())
                it.put("phone_number",binding.phoneNumber.text.toString())
                it.put("id_type",binding.governmentIdTypeSpinner.selectedItem.toString())
                it.put("id_number",binding.idNumber.text.toString())
                it.put("password",binding.password.text.toString())

                it.put("home_address",binding.homeAddress.text.toString())
                it.put("province",binding.province.text.toString())
                it.put("city",binding.cityOrMunicipality.text.toString())
                it.put("barangay",binding.barangay.text.toString())
                it.put("zip_code",binding.zipCode.text.toString())

                it.put("civil_status",binding.civilStatusSpinner.selectedItem.toString())
                it.put("occupation",binding.occupation.text.toString())
                it.put("company_name",binding.companyName.text.toString())
                it.put("company_address",binding.companyAddress.text.toString())
                it.put("company_contact",binding.companyContactNumber.text.toString())
                it.put("facebook_profile_url",binding.facebookUrl.text.toString())

                it.put("saving_reason",binding.savingReasonSpinner.selectedItem.toString())
                it.put("saving_amount",binding.savingTargetAmount.text.toString())
                it.put("saving_duration",savingDuration.toString())
                it.put("saving_plan",binding.savingDepositPeriodSpinner.selectedItem.toString())
                it.put("saving_plan_amount",binding.depositAmount.text.toString())
            })
            .doNotCacheResponse()
            .build().getAsJSONObject(object : JSONObjectRequestListener{
                // Runs when the server returns a JSON object, whatever its status_code.
                override fun onResponse(response: JSONObject?) {
                    Log.d("TAG-reg", "onResponse: ${response}")
                    binding.regPb.visibility = View.GONE
                    if(response != null) {
                        // Success is decided by the status_code field in the JSON body, not by the
                        // HTTP status alone.
                        if(response.getInt("status_code") == 200) { //successful sign up
                            //save user to SharedPreference
                            val pref = AppPreferences(this@RegisterActivity)
                            // Stores the "user" value as the raw string the server returned.
                            pref.saveUserInfo(response.getString("user"))
                        }
                    }


                    //alert with server response
                    MaterialAlertDialogBuilder(this@RegisterActivity)
                        .setTitle("Registration Status")
                        .setIcon(R.mipmap.ic_i_can_save_icon)
                        .setMessage(response?.getString("status_message"))
                        .setPositiveButton("Okay"){dialogInterface, i ->
                            if(response != null) {//successful save
                                // The Okay button checks the same status_code again. A 200 opens
                                // HomeActivity, and finishAffinity clears this task so Back can't
                                // return to the form. Any other code only closes the dialog,
                                // leaving the entered data in place to correct and resubmit.
                                if(response.getInt("status_code") == 200) {

                                    startActivity(Intent(this@RegisterActivity,HomeActivity::class.java))
                                    finishAffinity()
                                }else {
                                    dialogInterface.dismiss()
                                }
                            }else{
                                dialogInterface.dismiss()
                            }
                        }.setCancelable(false)
                        .create()
                        .show()
                }

                // Called when the request fails. A 500 code shows a server error; code 0, a null
                // error and every other code show the connection message.
                override fun onError(anError: ANError?) {
                    Log.d("TAG-reg1", "onError: ${anError?.errorCode}")
                    Log.d("TAG-reg2", "onError: ${anError?.errorBody}")
                    binding.regPb.visibility = View.GONE
                    when(anError?.errorCode) {
                        0 -> {
                            Toast.makeText(this@RegisterActivity,"Internet Connection Error.",
                                Toast.LENGTH_LONG).show()
                        }
                        500 -> {
                            Toast.makeText(this@RegisterActivity,"Server Error.",
                                Toast.LENGTH_LONG).show()
                        }
                        else -> {
                            Toast.makeText(this@RegisterActivity,"Internet Connection Error.",
                                Toast.LENGTH_LONG).show()
                        }
                    }
                }
            })
    }

    /*
    method to handle clicking of the home button on Action bar
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow leaves registration for the login screen. The base class
        // result is still returned afterwards.
        when(item.itemId) {
            android.R.id.home -> {
                backToLogin()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Starts LoginActivity, then finishAffinity closes this activity and those below it in the
     * task, so Back from login doesn't reopen registration.
     */
    private fun backToLogin() {
        startActivity(Intent(this,LoginActivity::class.java))
        finishAffinity()
    }

    /*
    method to handle hardware back button clicked
     */
    override fun onBackPressed() {
        // Replaces the default back action with a confirmation. super is never called, so the
        // screen closes only through Yes, which goes to login; Cancel keeps the form as it was.
        AlertDialog.Builder(this)
            .setMessage("Are you sure you want to Exit?")
            .setPositiveButton("Yes"){dialogInterface, i ->
                backToLogin()
            }
            .setNegativeButton("Cancel"){dialogInterface, i ->
                dialogInterface.dismiss()
            }
            .setCancelable(false)
            .create().show()
    }

}
