/*
 * Collects a new user's registration form, checks the fields in a fixed order, and posts them to
 * the server's userRegistration endpoint. The date of birth arrives separately through
 * setSelectedDate, which shows a display string in the field and keeps a server-format string in
 * dob. On a successful response the returned user object is saved to preferences. After the user
 * confirms a dialog, HomeActivity starts and the task's activities are closed. Other outcomes show
 * a dialog with the server's message or a toast chosen by error code.
 */
package com.cytelix.icansave.access

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.icansave.HomeActivity
import com.cytelix.icansave.R
import com.cytelix.icansave.databinding.ActivityNewRegistrationBinding
import com.cytelix.icansave.storage.AppPreferences
import com.cytelix.icansave.utils.CustomDatePicker
import com.cytelix.icansave.utils.CustomDatePickerDialogListener
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.json.JSONObject

class NewRegistrationActivity : AppCompatActivity(), CustomDatePickerDialogListener {

    lateinit var binding: ActivityNewRegistrationBinding

    /**
     * Stays empty until a date is picked through the picker, so text typed straight into the field
     * never satisfies the date-of-birth check.
     */
    private var dob: String = ""
    /**
     * Built lazily, so AppPreferences is only created when it is first used, on a successful
     * registration.
     */
    private val prefs: AppPreferences by lazy { AppPreferences(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this.supportActionBar?.setDisplayShowHomeEnabled(true)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Registration"

        val genderAdapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item,
            mutableListOf(
                "Male", "Female"
            )
        )
        // The gender field's text stays empty until one of these two items is chosen, which the
        // gender check below catches.
        binding.gender.setAdapter(genderAdapter)

        // Must run before the submit handler issues its request.
        AndroidNetworking.initialize(this)
        // The activity is passed both times. It implements CustomDatePickerDialogListener, so a
        // picked date can come back through setSelectedDate.
        binding.dateOfBirth.setOnClickListener { CustomDatePicker(this@NewRegistrationActivity, this).showDatePickerDialog() }
        binding.progressBar.visibility = View.GONE

        binding.submitBtn.setOnClickListener{
            //validate the form to make sure all fields are okay

            val fname = binding.firstName.text.toString()
            val lname = binding.lastName.text.toString()
            val mname = binding.middleName.text.toString()
            val email = binding.email.text.toString()
            val phone = binding.phoneNumber.text.toString()
            val gender = binding.gender.text.toString()
            val address = binding.homeAddress.text.toString()
            val password = binding.password.text.toString()
            val confPassword = binding.confirmPassword.text.toString()
            // The order is last, first, middle. An empty middle name leaves a trailing space, for
            // example "Doe John ".
            val fullName = "$lname $fname $mname"


            //validate the data entered
            if (fname.isEmpty()) {
                // Only the first failing check in this chain shows a toast, and the request is
                // sent only when every check passes.
                displayToastMessage("Please Enter Your First Name")
            } else if (lname.isEmpty()) {
                displayToastMessage("Please Enter Your Last Name")
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                displayToastMessage("Please Provide Valid Email Address")
            } else if (phone.length < 10) {
                // Only length is checked, so any value of 10 or more characters passes, whether or
                // not it is digits.
                displayToastMessage("Please Enter Valid Phone Number")
            } else if (gender.isEmpty()) {
                displayToastMessage("Please Select Gender")
            } else if (dob.isEmpty()) {
                displayToastMessage("Date of Birth Required")
            } else if (address.isEmpty()) {
                displayToastMessage("Please Provide your Home Address")
            } else if (password.length < 6) {
                // A 5-character password stops here. A 6-character one moves on to the exact,
                // case-sensitive match with the confirmation.
                displayToastMessage("Password Too Short. Minimum 6 characters")
            } else if (password != confPassword) {
                displayToastMessage("Passwords Don't Match")
            } else {
                // Shown while the request runs, then hidden again in both onResponse and onError.
                binding.progressBar.visibility = View.VISIBLE

                //register the user

                val url = "${NetworkClient().baseUrlNew}userRegistration"
                // Every field is sent as a body parameter, with the name combined into one string
                // and dob in the picker's server format.
                AndroidNetworking.post(url)
                    .addBodyParameter("name", fullName)
                    .addBodyParameter("email", email)
                    .addBodyParameter("phone", phone)
                    .addBodyParameter("gender", gender)
                    .addBodyParameter("dob", dob)
                    .addBodyParameter("address", address)
                    .addBodyParameter("password", password)
                    .build()
                    .getAsJSONObject(object : JSONObjectRequestListener {
                        override fun onResponse(response: JSONObject?) {
                            Log.d("TAG-reg", "onResponse: $response")
                            binding.progressBar.visibility = View.GONE
                            if (response != null) {
                                // Only a true "success" saves the user and moves on. A false one
                                // just shows the server's message, and a null response hides the
                                // bar with no message.
                                if (response.getBoolean("success")) {
                                    val userData = response.getJSONObject("user")
                                    // The "user" object is stored as its JSON string.
                                    prefs.saveUserInfo(userData.toString())

                                    val dialog = MaterialAlertDialogBuilder(this@NewRegistrationActivity)
                                        .setIcon(R.mipmap.ic_i_can_save_icon)
                                        .setTitle("Registration Status")
                                        .setMessage(response.getString("message"))

                                    dialog.setPositiveButton("Okay") { _, _ ->
                                            val intent = Intent(this@NewRegistrationActivity, HomeActivity::class.java)
                                            startActivity(intent)
                                            // Closes this activity and those below it in the task,
                                            // so pressing back from HomeActivity does not return
                                            // to registration.
                                            finishAffinity()
                                    }
                                        .create().show()
                                } else {
                                    MaterialAlertDialogBuilder(this@NewRegistrationActivity)
                                        .setIcon(R.mipmap.ic_i_can_save_icon)
                                        .setTitle("Registration Status")
                                        .setMessage(response.getString("message"))
                                        .setPositiveButton("Okay") { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        .create().show()
                                }
                            }
                        }

                        override fun onError(anError: ANError?) {
                            Log.d("TAG-reg", "onError: ${anError?.errorBody}")
                            binding.progressBar.visibility = View.GONE
                            // Code 0 and any other code, including a null error, get the
                            // connection message. Only 500 is reported as a server error.
                            when (anError?.errorCode) {
                                0 -> {
                                    Toast.makeText(this@NewRegistrationActivity, "Internet Connection Error.", Toast.LENGTH_LONG).show()
                                }
                                500 -> {
                                    Toast.makeText(this@NewRegistrationActivity, "Server Error.", Toast.LENGTH_LONG).show()
                                }
                                else -> {
                                    Toast.makeText(this@NewRegistrationActivity, "Internet Connection Error.", Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    })
            }
        }

    }

    private fun displayToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button.
                this.onBackPressed()
            }
        }
        // Returns true for every item, so each selection is reported as handled.
        return true
    }

    /**
     * Date picker callback: textDate is what the user sees, and serverDate is what gets submitted
     * as dob.
     */
    override fun setSelectedDate(textDate: String, serverDate: String) {
        binding.dateOfBirth.setText(textDate)
        dob = serverDate
    }

}
