/*
 * Shows the signed-in user's loan applications. They are fetched with AndroidNetworking as a JSON
 * array and parsed with Gson into the list adapter. onCreate sets up the binding, an empty
 * adapter, pull-to-refresh and the empty-state apply button, then starts the first fetch; each
 * fetch switches the refresh indicator on, and both callbacks switch it off. Applying for a loan,
 * from the empty-state button or the menu, is launched for a result, and only RESULT_OK triggers a
 * refetch. A 500 error shows a toast, and any other error shows a dialog that offers a retry.
 */
package com.cytelix.icansave.ui.home.loans

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.cytelix.icansave.R
import com.cytelix.icansave.access.NetworkClient
import com.cytelix.icansave.databinding.ActivityLoanApplicationsBinding
import com.cytelix.icansave.models.LoanApplication
import com.cytelix.icansave.models.User
import com.cytelix.icansave.storage.AppPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONArrayRequestListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONArray

class LoanApplicationsActivity : AppCompatActivity() {
    lateinit var binding: ActivityLoanApplicationsBinding

    /**
     * This is lazy so the preferences are built only once the activity can serve as a Context. The
     * user is read once and cached for the activity's life, so later changes to the stored user
     * are not seen here.
     */
    private val prefs: AppPreferences by lazy { AppPreferences(this) }
    private val user: User? by lazy { prefs.userInfo }

    /**
     * Registered as a field initializer, which happens before the activity is started, as the
     * Activity Result API requires.
     */
    private val requestForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // Hides the empty state straight away; the fetch result sets it again from the new
                // list.
                binding.emptyLayout.isVisible = false
                fetchLoanApplications()
            }
        }

    lateinit var applicationAdapter: LoanApplicationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoanApplicationsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.apply {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.title = "Loan Applications"

            // Initialised before the first request, which fetchLoanApplications makes a few lines
            // below.
            AndroidNetworking.initialize(this@LoanApplicationsActivity)

            emptyLayout.isVisible = false

            // Starts empty; each response swaps in a new list object rather than filling this one.
            applicationAdapter = LoanApplicationAdapter(
                this@LoanApplicationsActivity,
                mutableListOf()
            )
            loansRv.adapter = applicationAdapter

            fetchLoanApplications()

            // progressBar is the swipe-refresh layout, so pulling down triggers another fetch.
            progressBar.setOnRefreshListener {
                fetchLoanApplications()
            }

            emptyApplyBtn.setOnClickListener {
                requestForResult.launch(
                    Intent(
                        this@LoanApplicationsActivity,
                        ApplyForLoanActivity::class.java
                    )
                )
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.apply_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.apply_btn -> {
                requestForResult.launch(
                    Intent(
                        this@LoanApplicationsActivity,
                        ApplyForLoanActivity::class.java
                    )
                )
            }
            // The action bar's up arrow behaves as back. Every item returns true, including
            // unknown ones, so no other handler sees them.
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    private fun fetchLoanApplications() {
        binding.progressBar.isRefreshing = true
        // addPathParameter fills the user_id placeholder in the path. doNotCacheResponse makes
        // every refresh go to the server.
        AndroidNetworking.get(NetworkClient().baseUrlNew + "api_get_user_loans/{user_id}")
            .addPathParameter("user_id", user?.id.toString()).doNotCacheResponse()
            .build().getAsJSONArray(object : JSONArrayRequestListener {
                override fun onResponse(response: JSONArray?) {
                    Log.d("TAG-loans", "onResponse: $response")
                    binding.progressBar.isRefreshing = false
                    // A null response leaves the current list and the empty state as they were.
                    if (response != null) {
                        // The TypeToken keeps the generic element type, so Gson builds
                        // LoanApplication objects instead of generic maps.
                        val type = object : TypeToken<MutableList<LoanApplication>>() {}.type
                        val list = Gson().fromJson<MutableList<LoanApplication>>(
                            response.toString(),
                            type
                        )

                        // Each result replaces the whole list, hence the full notifyDataSetChanged;
                        // the empty layout shows only while it is empty.
                        applicationAdapter.list = list
                        applicationAdapter.notifyDataSetChanged()
                        binding.emptyLayout.isVisible = list.isEmpty()
                    }
                }

                override fun onError(anError: ANError?) {
                    Log.d("TAG-loans", "onError: ${anError?.errorBody}")
                    binding.progressBar.isRefreshing = false
                    // A null error makes errorCode null here, which takes the dialog branch.
                    if (anError?.errorCode == 500) {
                        Toast.makeText(
                            this@LoanApplicationsActivity,
                            "Application Response Error",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else {
                        MaterialAlertDialogBuilder(this@LoanApplicationsActivity)
                            .setTitle("Network Connection Error")
                            .setIcon(R.mipmap.ic_i_can_save_icon)
                            .setMessage("Please Check your Internet Connection and Try Again")
                            .setPositiveButton("Try Again") { dialogInterface, _ ->
                                fetchLoanApplications()
                                // The retry runs the same fetch, so a retry that fails opens a new
                                // dialog. With setCancelable(false), the two buttons are the only
                                // way to close it.
                                dialogInterface.dismiss()
                            }
                            .setNeutralButton("Close") { dialogInterface, _ ->
                                dialogInterface.dismiss()
                            }
                            .setCancelable(false)
                            .create()
                            .show()
                    }
                }
            })
    }
}
