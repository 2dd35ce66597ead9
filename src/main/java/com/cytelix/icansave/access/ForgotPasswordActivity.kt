/*
 * Runs the first half of password recovery. A valid email goes to the check_account endpoint, and
 * a success reply swaps the email form for a code-entry layout. The code typed there is passed
 * with that email to ResetPasswordActivity, which carries the reset on from there. The two steps
 * are switched by view visibility, and the progress bar is shown only while the account check is
 * in flight.
 */
package com.cytelix.icansave.access

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.icansave.R
import com.cytelix.icansave.databinding.ActivityForgotPasswordBinding
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.json.JSONObject

class ForgotPasswordActivity : AppCompatActivity() {
    /**
     * Set in onCreate before any listener is attached, and the network callbacks also reach the
     * views through it.
     */
    lateinit var binding: ActivityForgotPasswordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Forgot Password"


        // Runs before the submit handler can build its first request.
        AndroidNetworking.initialize(this)

        // The code step starts hidden, and the progress bar stays hidden until a check is sent.
        binding.codeLayout.visibility = View.GONE
        binding.progressBar.visibility = View.GONE

        // Returns to the email step without clearing the typed code, so another address can be
        // checked.
        binding.reEnterEmailBtn.setOnClickListener {
            binding.codeLayout.visibility = View.GONE
            binding.emailInputLayout.visibility = View.VISIBLE
        }

        binding.verifyBtn.setOnClickListener {

            // A non-numeric or empty entry counts as a wrong code; the server checks the rest
            val code = binding.pinView.text.toString().toIntOrNull()
            // For example, "0421" parses to 421, so leading zeros are lost in the extra, while
            // "12a" gives null and shows the toast below.
            if (code != null) {

                // The email is read again from the now hidden email field, so it is the address
                // that passed the check unless the user went back to edit it.
                startActivity(
                    Intent(this, ResetPasswordActivity::class.java)
                    .putExtra("email", binding.emailAddress.text.toString()).putExtra("code", code))

            } else {
                Toast.makeText(this, "Incorrect Code", Toast.LENGTH_SHORT).show()
            }

        }

        binding.submitBtn.setOnClickListener {
            val email = binding.emailAddress.text.toString()
            // Only text matching the platform email pattern reaches the server, and anything else
            // stops at the toast at the end.
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.progressBar.visibility = View.VISIBLE
                // The email is sent as a query parameter, and doNotCacheResponse makes each tap
                // ask the server again instead of reusing an earlier reply.
                AndroidNetworking.get(NetworkClient().baseUrlNew + "check_account")
                    .addQueryParameter("email", email)
                    .doNotCacheResponse()
                    .build()
                    .getAsJSONObject(object : JSONObjectRequestListener {
                        override fun onResponse(response: JSONObject?) {
                            Log.d("TAG-check", "onResponse: $response")
                            // Hidden before the reply is inspected, so it goes away on every
                            // outcome, including a null response, which otherwise changes nothing.
                            binding.progressBar.visibility = View.GONE
                            if (response != null) {
                                // On success the server's message is toasted and the screen moves
                                // to the code step. On failure the message appears in a dialog
                                // that only its button can close.
                                if (response.getBoolean("success")) {

                                    Toast.makeText(
                                        this@ForgotPasswordActivity,
                                        response.getString("message"),
                                        Toast.LENGTH_LONG
                                    ).show()

                                    binding.emailInputLayout.visibility = View.GONE
                                    binding.codeLayout.visibility = View.VISIBLE

                                } else {
                                    MaterialAlertDialogBuilder(this@ForgotPasswordActivity)
                                        .setIcon(R.mipmap.ic_i_can_save_icon)
                                        .setTitle("Account Check")
                                        .setMessage(response.getString("message"))
                                        .setPositiveButton("Okay") { dialog, _ ->
                                            dialog.dismiss()
                                        }.setCancelable(false).create().show()
                                }
                            }
                        }

                        override fun onError(anError: ANError?) {
                            Log.d("TAG-check", "onError: ${anError?.errorBody}")
                            binding.progressBar.visibility = View.GONE
                            // A nonzero errorCode means the server answered with an HTTP error
                            // status. 0 or a null error means no response arrived, which is
                            // reported as a connection problem.
                            if (anError != null && anError.errorCode != 0) {
                                Toast.makeText(
                                    this@ForgotPasswordActivity,
                                    "Application Error",
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                Toast.makeText(
                                    this@ForgotPasswordActivity,
                                    "Internet Connection Error!",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }

                    })


            } else {
                Toast.makeText(this, "Please Enter Valid Email", Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * The up arrow acts like Back, and every other item is also reported as handled, so none
     * reaches the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> {
            true
        }
    }
}
