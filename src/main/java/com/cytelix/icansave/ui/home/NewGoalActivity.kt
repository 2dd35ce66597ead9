/*
 * Collects a new savings goal from three spinners and several text fields, then posts it as form
 * parameters to the server's usergoals endpoint. In onCreate, the reason and target-period
 * spinners show or hide their "Other" text inputs, and the period spinner also sets savingDuration
 * in months. The submit handler prefers any typed text over the spinner values, checks fields in a
 * fixed order, and shows the progress bar while the request runs. The network callbacks hide the
 * progress bar again. On success, the returned goal is attached to the cached user and saved back
 * to preferences. The activity finishes with RESULT_OK only after the success dialog is confirmed.
 */
package com.cytelix.icansave.ui.home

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
import com.cytelix.icansave.databinding.ActivityNewGoalBinding
import com.cytelix.icansave.models.UserGoal
import com.cytelix.icansave.storage.AppPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.tiper.MaterialSpinner
import org.json.JSONObject

class NewGoalActivity : AppCompatActivity() {

    lateinit var binding : ActivityNewGoalBinding
    internal val prefs by lazy { AppPreferences(this) }
    /**
     * Read from prefs on first access; this same instance later receives the new goal and is
     * written back through prefs.
     */
    internal val user by lazy{prefs.userInfo}

    /**
     * The default of 3 matches index 0 of savingTargetPeriodList ("3 Months"), so it is correct
     * before the user picks a period.
     */
    private var savingDuration = 3 //In Months
    private val savingDepositPeriodList = mutableListOf("Weekly", "Bimonthly", "Monthly")
    /**
     * Positions 0 to 4 are turned into months in the period listener; position 5 ("Other")
     * switches to the free-text period input instead.
     */
    private val savingTargetPeriodList = mutableListOf("3 Months", "6 Months", "1 Year", "2 Year", "3 Year", "Other")
    private val savingReasonList = mutableListOf("Tuition", "Professional Tools", "Professional Training", "Employment", "Business Capital", "Other")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewGoalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.apply {
            this.setDisplayHomeAsUpEnabled(true)
            this.setDisplayShowHomeEnabled(true)
            this.title = "New Goal"
        }
        // Initialises the networking library with this context before any request is built in the
        // submit handler.
        AndroidNetworking.initialize(this)

        // The progress bar and both "Other" inputs start hidden; the listeners below reveal the
        // inputs only when "Other" is chosen.
        binding.progressBar.visibility = View.GONE
        binding.savingReasonOther.visibility = View.GONE
        binding.targetSavingPeriodOther.visibility = View.GONE

        //region ADAPTER SETUP
        binding.savingReasonSpinner.setAdapter(ArrayAdapter<String>(this,
            android.R.layout.simple_spinner_dropdown_item,
            savingReasonList))
        binding.savingReasonSpinner.setSelection(0)
        binding.savingReasonSpinner.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener {
            override fun onItemSelected(
                parent: MaterialSpinner,
                view: View?,
                position: Int,
                l: Long
            ) {
                // Any choice other than "Other" hides and clears the free-text reason, so stale
                // text cannot override the spinner value at submit.
                val selected = savingReasonList[position]
                binding.savingReasonOther.visibility = if(selected.equals("Other",true)) View.VISIBLE else View.GONE
                if(!selected.equals("Other",true)) binding.savingReasonInput.text?.clear()
            }

            override fun onNothingSelected(parent: MaterialSpinner) {
            }
        })
        binding.savingTargetPeriodSpinner.setAdapter(ArrayAdapter<String>(this,
            android.R.layout.simple_spinner_dropdown_item,
            savingTargetPeriodList))
        binding.savingTargetPeriodSpinner.setSelection(0)
        binding.savingTargetPeriodSpinner.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener {
            override fun onItemSelected(
                parent: MaterialSpinner,
                view: View?,
                position: Int,
                l: Long
            ) {
                // Maps the position to months, e.g. position 3 ("2 Year") gives 24. Position 5 has
                // no branch, so savingDuration keeps its last value, such as 12 after "1 Year".
                when(position){
                    0 -> savingDuration = 3
                    1 -> savingDuration = 6
                    2 -> savingDuration = 12
                    3 -> savingDuration = 24
                    4 -> savingDuration = 36
                }
                binding.targetSavingPeriodOther.visibility = if(position==5) View.VISIBLE else View.GONE
                // Clearing the input makes submit fall back to savingDuration for any listed
                // period.
                if(position!=5) binding.targetSavingPeriodInput.text?.clear()
            }

            override fun onNothingSelected(parent: MaterialSpinner) {
                // With no selection, the duration goes back to the 3-month default.
                savingDuration = 3
            }
        })
        binding.savingDepositPeriodSpinner.setAdapter(ArrayAdapter<String>(this,
            android.R.layout.simple_spinner_dropdown_item,
            savingDepositPeriodList))
        binding.savingDepositPeriodSpinner.setSelection(0)
        //endregion

        binding.submitBtn.setOnClickListener {
            // Typed text wins; when it is empty, the spinner's selected item is sent as the
            // reason.
            val savingReason = if(binding.savingReasonInput.text.toString().isEmpty()) "${binding.savingReasonSpinner.selectedItem}" else binding.savingReasonInput.text.toString()
            val targetSavingAmount = binding.savingTargetAmount.text.toString()
            // The result is either the Int month count or the typed String. Both are turned into
            // text when sent, e.g. "6 Months" with no typed text sends "6".
            val targetSavingPeriod = if(binding.targetSavingPeriodInput.text.toString().isEmpty()) savingDuration else binding.targetSavingPeriodInput.text.toString()
            val savingDepositPeriod = "${binding.savingDepositPeriodSpinner.selectedItem}"
            val depositAmount = binding.depositAmount.text.toString()

            // Checks run in order, and only the first missing field is reported by toast; no
            // request is sent until all of them pass.
            if (savingReason.isEmpty()) displayToastMessage("Please specify Saving Reason")
            else if (targetSavingAmount.isEmpty()) displayToastMessage("Please specify Saving Amount")
            else if (savingDepositPeriod.isEmpty()) displayToastMessage("Please specify Saving Plan")
            else if (depositAmount.isEmpty()) displayToastMessage("Please specify your Saving Deposit Amount Plan")
            else{
                // Shown for the request's duration and hidden again in both onResponse and
                // onError.
                binding.progressBar.visibility = View.VISIBLE

                val networkClient = NetworkClient()
                val url = networkClient.baseUrlNew + "usergoals"

                // Sends the fields as form body parameters and expects a JSON object back.
                AndroidNetworking
                    .post(url)
                    .addBodyParameter("user_id", "${user?.id}")
                    .addBodyParameter("saving_reason", savingReason)
                    .addBodyParameter("saving_amount", targetSavingAmount)
                    .addBodyParameter("saving_duration", "$targetSavingPeriod")
                    .addBodyParameter("saving_plan", savingDepositPeriod)
                    .addBodyParameter("saving_plan_amount", depositAmount)
                    .build()
                    .getAsJSONObject(object : JSONObjectRequestListener {
                        override fun onResponse(response: JSONObject?) {
                            Log.d("TAG-goal", "onResponse: $response")
                            binding.progressBar.visibility = View.GONE

                            // A null response hides the progress bar and shows nothing else.
                            response?.let {
                                if(it.getBoolean("success")){
                                    // The "goal" object is mapped to UserGoal and set on the user,
                                    // and the whole user is re-serialised into preferences.
                                    user?.userGoal = Gson().fromJson(response.getJSONObject("goal").toString(),UserGoal::class.java)
                                    prefs.saveUserInfo(Gson().toJson(user))

                                    MaterialAlertDialogBuilder(this@NewGoalActivity)
                                        .setIcon(R.mipmap.ic_i_can_save_icon)
                                        .setTitle("Goal Creation")
                                        .setMessage(it.getString("message"))
                                        .setPositiveButton("Okay"){ dialog, which ->
                                            setResult(Activity.RESULT_OK)
                                            // RESULT_OK tells the calling screen a goal was
                                            // created; it is set only when the user taps "Okay".
                                            finish()
                                        }
                                        .create()
                                        .show()
                                }else{
                                    // The failure dialog only dismisses, which leaves the form
                                    // filled in so the user can resubmit.
                                    MaterialAlertDialogBuilder(this@NewGoalActivity)
                                        .setIcon(R.mipmap.ic_i_can_save_icon)
                                        .setTitle("Goal Creation")
                                        .setMessage(it.getString("message"))
                                        .setPositiveButton("Okay"){ dialog, which ->
                                            dialog.dismiss()
                                        }
                                        .create()
                                        .show()
                                }
                            }
                        }

                        // A 500 code is reported as a server-side error. Every other case,
                        // including a null error, gets the connection message.
                        override fun onError(anError: ANError?) {
                            Log.d("TAG-goal", "onError: ${anError?.errorBody}")
                            binding.progressBar.visibility = View.GONE
                            if (anError!=null && anError.errorCode==500) Toast.makeText(this@NewGoalActivity,"External Application Error!",Toast.LENGTH_LONG).show()
                            else Toast.makeText(this@NewGoalActivity,"Internet Connection Error",Toast.LENGTH_LONG).show()
                        }
                    })
            }
        }
    }

    /**
     * A short toast, used for the validation messages on submit.
     */
    private fun displayToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The toolbar home arrow acts as back. The method returns true for every item, so all menu
     * selections are treated as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }
}
