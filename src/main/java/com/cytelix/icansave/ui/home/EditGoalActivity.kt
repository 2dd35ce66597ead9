/*
 * Lets the user edit their saved savings goal and send the changes to the server with a PUT
 * request. On create it reads the stored user record, fills in the amount fields and the free-text
 * reason and duration, and sets up three spinners. The spinner listeners show or hide the "Other"
 * inputs and keep a month count in savingDuration. The submit handler uses typed text before
 * spinner values, checks that each field is non-empty, and sends the form. On success it puts the
 * returned goal into the cached user, saves that user to preferences, and closes with RESULT_OK
 * once the dialog is confirmed.
 */
package com.cytelix.icansave.ui.home

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.icansave.R
import com.cytelix.icansave.access.NetworkClient
import com.cytelix.icansave.databinding.ActivityEditGoalBinding
import com.cytelix.icansave.models.User
import com.cytelix.icansave.models.UserGoal
import com.cytelix.icansave.storage.AppPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.tiper.MaterialSpinner
import org.json.JSONObject

class EditGoalActivity : AppCompatActivity() {
    lateinit var binding: ActivityEditGoalBinding
    lateinit var prefs: AppPreferences
    /**
     * Read once, on first access, from a separate AppPreferences instance; supplies the prefilled
     * values and the id used in the request path.
     */
    private val goal: UserGoal? by lazy {
        AppPreferences(this).userInfo?.userGoal
    }

    /**
     * Also read lazily from preferences; on success its userGoal is replaced and the whole object
     * is saved back, so other screens reading preferences see the new goal.
     */
    internal val user: User? by lazy {
        AppPreferences(this).userInfo
    }

    /**
     * Month count sent when the duration text field is empty; the target-period spinner presets
     * overwrite it (3, 6, 12, 24 or 36).
     */
    private var savingDuration = 3

    private val savingDepositPeriodList = mutableListOf("Weekly",  "Bimonthly", "Monthly")
    private val savingTargetPeriodList = mutableListOf("3 Months", "6 Months", "1 Year", "2 Year", "3 Year", "Other")
    private val savingReasonList = mutableListOf("Tuition", "Professional Tools", "Professional Training", "Employment", "Business Capital", "Other")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditGoalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefs = AppPreferences(this)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = "Update Goal"

        // With no stored goal, the amount fields stay empty and savingDuration keeps its default
        // of 3.
        if(goal != null){
            savingDuration = goal?.saving_duration ?: 3
            binding.depositAmount.setText(goal?.saving_plan_amount.toString())
            binding.savingTargetAmount.setText(goal?.saving_amount.toString())
        }

        // Must run before the PUT request built in the submit handler; it runs here, before any
        // click can happen.
        AndroidNetworking.initialize(this)
        binding.progressBar.visibility = View.GONE

        binding.savingReasonSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, savingReasonList)
        // Index size - 1 is "Other", so the free-text reason field is offered first and prefilled
        // from the stored reason.
        binding.savingReasonSpinner.setSelection(savingReasonList.size - 1)
        binding.savingReasonInput.setText(goal?.saving_reason)

        binding.savingReasonSpinner.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener {
            override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long) {
                val item = savingReasonList.get(position)
                binding.savingReasonOther.visibility =
                    if (item.equals("Other", true))
                        View.VISIBLE else View.GONE
                // Choosing a preset reason clears the typed reason, so submit falls back to the
                // spinner's text instead.
                if (!item.equals("Other", true)) {
                    binding.savingReasonInput.text?.clear()
                }
            }

            override fun onNothingSelected(parent: MaterialSpinner) {
            }
        })

        binding.savingTargetPeriodSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, savingTargetPeriodList)
        // Position 5 is "Other", so the stored month count below is shown in the free-text field.
        binding.savingTargetPeriodSpinner.setSelection(5)
        binding.targetSavingPeriodInput.setText(goal?.saving_duration?.toString())

        binding.savingTargetPeriodSpinner.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener {
            override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long) {
                // Duration in months for each preset period; "Other" keeps the current value
                when (position) {
                    0 -> savingDuration = 3
                    1 -> savingDuration = 6
                    2 -> savingDuration = 12
                    3 -> savingDuration = 24
                    4 -> savingDuration = 36
                }
                binding.targetSavingPeriodOther.visibility =
                    if (position == 5)
                        View.VISIBLE else View.GONE
                if (position != 5) {
                    binding.targetSavingPeriodInput.text?.clear()
                }
            }

            override fun onNothingSelected(parent: MaterialSpinner) {
               // With nothing selected, the default of 3 months is restored.
               savingDuration = 3
            }
        })

        binding.savingDepositPeriodSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, savingDepositPeriodList)
        // indexOf returns -1 when the stored plan is null or not one of the three listed names.
        binding.savingDepositPeriodSpinner.setSelection(savingDepositPeriodList.indexOf(goal?.saving_plan))

        binding.submitBtn.setOnClickListener {
            var savingReason = binding.savingReasonInput.text.toString()
            // Typed text wins; if it is empty, the selected reason label (for example "Tuition")
            // is sent as the reason.
            savingReason = if(savingReason.isEmpty()) findViewById<MaterialSpinner>(R.id.saving_reason_spinner).selectedItem.toString() else savingReason
            val savingAmount = findViewById<EditText>(R.id.saving_target_amount).text.toString()
            var savingDuration = binding.targetSavingPeriodInput.text.toString()
            // The local variable hides the field, so this.savingDuration refers to the activity's
            // month count. Typed months win; otherwise the preset value is sent as a string.
            savingDuration = if(savingDuration.isEmpty()) this.savingDuration.toString() else savingDuration
            val savingPlan = findViewById<MaterialSpinner>(R.id.saving_deposit_period_spinner).selectedItem?.toString().orEmpty()
            val savingPlanAmount = findViewById<EditText>(R.id.deposit_amount).text.toString()
            // Checks run in order and only the first empty field is reported; nothing is sent
            // until all four are non-empty.
            if (savingReason.isEmpty()) displayToastMessage("Please specify Saving Reason")
            else if (savingAmount.isEmpty()) displayToastMessage("Please specify Saving Amount")
            else if (savingPlan.isEmpty()) displayToastMessage("Please specify Saving Plan")
            else if(savingPlanAmount.isEmpty()) displayToastMessage("Please specify your Saving Deposit Amount Plan")
            else {
                binding.progressBar.visibility = View.VISIBLE
                // "{usergoal}" is a placeholder that addPathParameter below fills with the goal's
                // id.
                val client = NetworkClient().baseUrlNew + "usergoals/{usergoal}"
                AndroidNetworking.put(client)
                    .addPathParameter("usergoal", goal?.id.toString())
                    .addBodyParameter("saving_reason", savingReason)
                    .addBodyParameter("saving_amount", savingAmount)
                    .addBodyParameter("saving_duration", savingDuration)
                    .addBodyParameter("saving_plan", savingPlan)
                    .addBodyParameter("saving_plan_amount", savingPlanAmount)
                    .build()
                    .getAsJSONObject(object : JSONObjectRequestListener {
                        override fun onResponse(response: JSONObject?) {
                            Log.d("TAG-goal", "onResponse: $response")
                            binding.progressBar.visibility = View.GONE
                            // A null response only hides the progress bar; the boolean "success"
                            // picks between the two dialogs, and both show the server's "message"
                            // string.
                            response?.apply {
                                if (getBoolean("success")) {
                                    // The "goal" object in the response is mapped onto UserGoal by
                                    // Gson and replaces the cached user's goal before the user is
                                    // serialised again.
                                    user?.userGoal = Gson().fromJson(
                                        getJSONObject("goal").toString(),
                                        UserGoal::class.java
                                    )
                                    val userJson = Gson().toJson(user)
                                    prefs.saveUserInfo(userJson)
                                    MaterialAlertDialogBuilder(this@EditGoalActivity)
                                        .setIcon(R.mipmap.ic_i_can_save_icon)
                                        .setTitle("Goal Upate")
                                        .setMessage(getString("message"))
                                        .setPositiveButton("Okay"){_, _ ->
                                            setResult(RESULT_OK)
                                            // RESULT_OK tells the launching screen that the goal
                                            // changed; the activity closes only after the user
                                            // confirms the dialog.
                                            finish()
                                        }
                                        .create().show()
                                } else {
                                    // On a failed update, confirming the dialog only dismisses it,
                                    // so the form stays open with its values for another attempt.
                                    MaterialAlertDialogBuilder(this@EditGoalActivity)
                                        .setIcon(R.mipmap.ic_i_can_save_icon)
                                        .setTitle("Goal Update")
                                        .setMessage(getString("message"))
                                        .setPositiveButton("Okay"){dialog, _->
                                            dialog.dismiss()
                                        }
                                        .create().show()
                                }
                            }
                        }
                        override fun onError(anError: ANError?) {
                            Log.d("TAG-goal", "onError: ${anError?.errorBody}")
                            binding.progressBar.visibility = View.GONE
                            // Only HTTP 500 is reported as a server error; every other error,
                            // including ones without a response, is shown as a connection problem.
                            if(anError?.errorCode == 500){
                                Toast.makeText(this@EditGoalActivity, "External Application Error!", Toast.LENGTH_LONG).show()
                            }else{
                                Toast.makeText(this@EditGoalActivity, "Internet Connection Error", Toast.LENGTH_LONG).show()
                            }
                        }
                    })
            }
        }
    }

    /**
     * Short toast used for the validation messages in the submit handler.
     */
    private fun displayToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action-bar up arrow (enabled in onCreate) acts like the back button, leaving without
        // saving.
        if (item.itemId == android.R.id.home){
            onBackPressed()
        }
        // Returning true marks any selected menu item as handled.
        return true
    }
}
