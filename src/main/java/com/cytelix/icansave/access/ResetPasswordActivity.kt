/*
 * Checks the new password on the device, then posts it with the email and code from the launching
 * intent and shows the server's reply in a dialog. The email is read once in onCreate, while the
 * code is read from the intent at each submit and sent as its decimal string, 0 when the extra is
 * missing. A reply whose success is true leads on to LoginActivity; any other reply only closes
 * its dialog so the user can try again. Request failures end in a toast rather than a dialog.
 */
package com.cytelix.icansave.access

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.icansave.R
import com.cytelix.icansave.databinding.ActivityResetPasswordBinding
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.json.JSONObject

/**
 * Sets a new password for the email and mailed code that ForgotPasswordActivity took, then returns
 * to login.
 */
class ResetPasswordActivity : AppCompatActivity() {
    lateinit var binding: ActivityResetPasswordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Reset Password"

        // The networking library is initialized with this activity before any request in the click
        // handler is built.
        AndroidNetworking.initialize(this)
        // Hidden until a request starts; both the response and error callbacks hide it again.
        binding.progressBar.visibility = View.GONE

        // orEmpty turns a missing extra into empty text, so the email parameter is still sent.
        val email = intent.getStringExtra("email").orEmpty()

        binding.submitBtn.setOnClickListener {
            val password = binding.newPassword.text.toString()
            val confPassword = binding.confirmPassword.text.toString()

            // The checks run in order: a five-character password is reported as too short even if
            // the confirmation differs, while 'abc123' typed twice passes both.
            if (password.length < 6) {
                displayToastMessage("Password Too Short. Minimum 6 characters")
            } else if (password != confPassword) {
                displayToastMessage("Passwords Don't Match")
            } else {
                binding.progressBar.visibility = View.VISIBLE
                // baseUrlNew and reset_password are joined with nothing in between.
                AndroidNetworking.post(NetworkClient().baseUrlNew + "reset_password")
                    .addBodyParameter("email", email)
                    .addBodyParameter("password", password)
                    .addBodyParameter("code", intent.getIntExtra("code", 0).toString())
                    .build()
                    .getAsJSONObject(object : JSONObjectRequestListener {
                        override fun onResponse(response: JSONObject?) {
                            Log.d("TAG-reset", "onResponse: $response")
                            binding.progressBar.visibility = View.GONE
                            // A null response only hides the progress bar; no dialog or toast
                            // appears.
                            if (response != null) {
                                // The reply must carry message and success, since getString and
                                // getBoolean throw JSONException when a key is absent; the dialog
                                // cannot be cancelled, so only its Okay button closes it.
                                val dialog = MaterialAlertDialogBuilder(this@ResetPasswordActivity)
                                    .setIcon(R.mipmap.ic_i_can_save_icon)
                                    .setTitle("Reset Password")
                                    .setMessage(response.getString("message"))
                                    .setCancelable(false)

                                if (response.getBoolean("success")) {
                                    dialog.setPositiveButton("Okay") { _, _ ->
                                        startActivity(Intent(this@ResetPasswordActivity, LoginActivity::class.java))
                                        // Clears the forgot-password and old login screens below.
                                        finishAffinity()
                                    }
                                } else {
                                    dialog.setPositiveButton("Okay") { dialogInterface, _ ->
                                        dialogInterface.dismiss()
                                    }
                                }
                                dialog.create().show()
                            }
                        }

                        override fun onError(anError: ANError?) {
                            Log.d("TAG-reset", "onError: ${anError?.errorBody}")
                            binding.progressBar.visibility = View.GONE
                            // A nonzero errorCode counts as an application error; a null error or
                            // errorCode 0 is shown as a connection problem.
                            if (anError != null && anError.errorCode != 0) {
                                Toast.makeText(this@ResetPasswordActivity, "Application Error", Toast.LENGTH_LONG).show()
                            } else {
                                Toast.makeText(this@ResetPasswordActivity, "Internet Connection Error!", Toast.LENGTH_LONG).show()
                            }
                        }
                    })
            }
        }
    }

    private fun displayToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
