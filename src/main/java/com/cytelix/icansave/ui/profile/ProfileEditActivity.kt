/*
 * Lets the signed-in user edit their profile and send it to the server. onCreate fills the two
 * spinners and the gender dropdown from fixed lists, then prefills every field from the user
 * stored in AppPreferences. The date of birth is kept apart in dob, which starts as the stored
 * value and is replaced by the picker callback, so the text shown and the value sent can differ in
 * format. Submitting posts all fields as JSON to api_edit_profile. On status 200 the returned user
 * is saved back to preferences, and the activity closes with RESULT_OK once the dialog is
 * acknowledged.
 */
package com.cytelix.icansave.ui.profile

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.icansave.R
import com.cytelix.icansave.access.NetworkClient
import com.cytelix.icansave.databinding.ActivityProfileEditBinding
import com.cytelix.icansave.models.User
import com.cytelix.icansave.storage.AppPreferences
import com.cytelix.icansave.utils.CustomDatePicker
import com.cytelix.icansave.utils.CustomDatePickerDialogListener
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.json.JSONObject

class ProfileEditActivity : AppCompatActivity(), CustomDatePickerDialogListener {

    /**
     * Assigned in onCreate before any view is touched, so every later method can use it.
     */
    lateinit var binding: ActivityProfileEditBinding

    private val civilStatusList = mutableListOf("Single", "Married", "Widowed", "Separated", "Divorced")

    private val idTypeList =
        mutableListOf(
            "TIN ID",
            "Driver's License",
            "SSS ID",
            "GSIS ID",
            "UM ID",
            "Philippine Passport",
            "PRC ID",
            "Integrated Bar of the Philippines ID",
            "iDOLE Card",
            "COMELEC Voter's ID"
        )

    /**
     * Created on first use, so the activity context is ready by the time it is needed.
     */
    private val prefs by lazy {
        AppPreferences(this)
    }

    /**
     * Read from preferences once, at its first access in onCreate, and not reloaded after a
     * successful save.
     */
    private val user: User? by lazy {
        prefs.userInfo
    }

    /**
     * Date in the format the server expects, which can differ from the text in the dateOfBirth
     * field. It is set in setUserData and overwritten by setSelectedDate.
     */
    private var dob = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProfileEditBinding.inflate(layoutInflater)

        setContentView(binding.root)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Update Profile"

        // The networking library must be initialized before the post in submitProfileData.
        AndroidNetworking.initialize(this)

        // Spinner positions match the list indices, so indexOf on the stored value gives the
        // position to select.
        binding.governmentIdTypeSpinner.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item, idTypeList
        )

        // A null id_type becomes the string "null", which matches no entry, so indexOf returns -1
        // in that case.
        binding.governmentIdTypeSpinner.setSelection(idTypeList.indexOf(user?.userProfile?.id_type.toString()))

        binding.civilStatusSpinner.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item, civilStatusList
        )
        binding.civilStatusSpinner.setSelection(civilStatusList.indexOf(user?.userProfile?.civil_status.toString()))

        // genderList is declared at the bottom of the class, but property initializers run when
        // the object is constructed, before onCreate, so the list is already filled here.
        binding.gender.setAdapter(
            ArrayAdapter(
                this,
                android.R.layout.simple_spinner_dropdown_item, genderList
            )
        )

        // date picker
        binding.dateOfBirth.setOnClickListener {
            CustomDatePicker(this, this).showDatePickerDialog()
        }

        binding.progressBar.visibility = View.GONE

        binding.submitBtn.setOnClickListener {
            submitProfileData()
        }

        // Runs after the adapters are set, so the gender text is written into a dropdown that
        // already has its choices.
        setUserData()
    }

    private fun setUserData() {
        binding.gender.setText(user?.userProfile?.gender)
        binding.fullName.setText(user?.name)
        binding.userName.setText(user?.userProfile?.username)
        binding.email.setText(user?.email)
        binding.phoneNumber.setText(user?.userProfile?.phone_number)
        binding.dateOfBirth.setText(user?.userProfile?.dob)
        // toString turns a missing dob into the text "null", and that value stays in dob unless a
        // date is picked.
        dob = user?.userProfile?.dob.toString()
        binding.homeAddress.setText(user?.userProfile?.home_address)
        binding.idNumber.setText(user?.userProfile?.id_number)
        binding.companyName.setText(user?.userProfile?.company_name)
        binding.companyContactNumber.setText(user?.userProfile?.company_contact)
        binding.companyAddress.setText(user?.userProfile?.company_address)
        binding.facebookUrl.setText(user?.userProfile?.facebook_profile_url)
        binding.occupation.setText(user?.userProfile?.occupation)
        binding.barangay.setText(user?.userProfile?.barangay)
        binding.zipCode.setText(user?.userProfile?.zip_code)
        binding.cityOrMunicipality.setText(user?.userProfile?.city)
        binding.province.setText(user?.userProfile?.province)
    }

    /**
     * Reads each field as it is at the moment of tapping and shows the progress bar until one of
     * the two callbacks hides it.
     */
    private fun submitProfileData() {

        binding.progressBar.visibility = View.VISIBLE
        val jsonObject = JSONObject()
        // The id comes from the stored user, not from any field, so it tells the server which
        // account to update.
        jsonObject.put("user_id", user?.id.toString())
        jsonObject.put("username", binding.userName.text.toString())
        jsonObject.put("name", binding.fullName.text.toString())
        jsonObject.put("email", binding.email.text.toString())
        jsonObject.put("phone_number", binding.phoneNumber.text.toString())
        jsonObject.put(
            "id_type",
            binding.governmentIdTypeSpinner.selectedItem.toString().replace("null", "")
        )
        jsonObject.put("id_number", binding.idNumber.text.toString())
        jsonObject.put("home_address", binding.homeAddress.text.toString())
        jsonObject.put("province", binding.province.text.toString())
        jsonObject.put("city", binding.cityOrMunicipality.text.toString())
        jsonObject.put("barangay", binding.barangay.text.toString())
        jsonObject.put("zip_code", binding.zipCode.text.toString())
        jsonObject.put(
            "civil_status",
            binding.civilStatusSpinner.selectedItem.toString().replace("null", "")
        )
        jsonObject.put("occupation", binding.occupation.text.toString())
        jsonObject.put("company_name", binding.companyName.text.toString())
        jsonObject.put("company_address", binding.companyAddress.text.toString())
        jsonObject.put("company_contact", binding.companyContactNumber.text.toString())
        jsonObject.put("facebook_profile_url", binding.facebookUrl.text.toString())
        jsonObject.put("gender", binding.gender.text.toString())
        // Sends the server-format date kept in dob, not the displayed text.
        jsonObject.put("dob", dob)

        AndroidNetworking.post(NetworkClient().baseUrlNew + "api_edit_profile")
            .addJSONObjectBody(jsonObject)
            .doNotCacheResponse()
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject?) {
                    Log.d("TAG-reg", "onResponse: $response")

                    binding.progressBar.visibility = View.GONE

                    // A null response makes this comparison false, so nothing is saved.
                    if (response?.getInt("status_code") == 200) {
                        val preferences = AppPreferences(this@ProfileEditActivity)

                        // The user is read as a string and passed to saveUserInfo as it arrives.
                        val user = response.getString("user")

                        preferences.saveUserInfo(user)
                    }

                    // The dialog is shown for every response, and its message is the server's
                    // status_message.
                    MaterialAlertDialogBuilder(this@ProfileEditActivity)
                        .setTitle("Profile Update")
                        .setIcon(R.mipmap.ic_i_can_save_icon)
                        .setMessage(response?.getString("status_message"))
                        .setPositiveButton("Okay") { dialog, _ ->
                            if (response?.getInt("status_code") == 200) {
                                setResult(Activity.RESULT_OK)
                                finish()
                            } else {
                                dialog.dismiss()
                            }
                        }
                        .setCancelable(false)
                        .create()
                        .show()
                }

                override fun onError(anError: ANError?) {
                    Log.d("TAG-reg1", "onError: ${anError?.errorCode}")
                    Log.d("TAG-reg2", "onError: ${anError?.errorBody}")
                    binding.progressBar.visibility = View.GONE
                    // Code 500 gets its own message. Code 0 and every other code show the same
                    // connection message.
                    when (anError?.errorCode) {
                        500 -> {
                            Toast.makeText(
                                this@ProfileEditActivity,
                                "Server Error.",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        0 -> {
                            Toast.makeText(
                                this@ProfileEditActivity,
                                "Internet Connection Error.",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        else -> {
                            Toast.makeText(
                                this@ProfileEditActivity,
                                "Internet Connection Error.",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                }
            })
    }

    /**
     * Returns true for every item, so all menu selections are treated as handled here. Only the Up
     * arrow is acted on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return true
    }

    /**
     * Callback from CustomDatePicker. For example, the field can show the readable date while dob
     * takes the server form, and both come from the same pick.
     */
    override fun setSelectedDate(textDate: String, serverDate: String) {
        binding.dateOfBirth.setText(textDate)
        dob = serverDate
    }

    private val genderList = mutableListOf("Male", "Female")
}
