/*
 * Signs a member in. The typed email and password are checked locally and posted as JSON to
 * api_sign_in. When the reply carries status 200, the user record is saved through AppPreferences
 * and HomeActivity replaces the activities in the task. The login button's text serves as the busy
 * indicator: it shows a waiting message while the request runs and is restored on both reply and
 * error. The other two buttons only open the membership guidelines or ForgotPasswordActivity.
 */
package com.cytelix.icansave.access

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.icansave.HomeActivity
import com.cytelix.icansave.R
import com.cytelix.icansave.databinding.ActivityLoginBinding
import com.cytelix.icansave.storage.AppPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import org.json.JSONObject

class LoginActivity : AppCompatActivity() {
    lateinit var binding: ActivityLoginBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before submitLoginCredentials builds its request.
        AndroidNetworking.initialize(this)
        binding.loginBtn.setOnClickListener {
            submitLoginCredentials()
        }
        binding.loginRegisterBtn.setOnClickListener {
            startActivity(Intent(this, MemberShipGuidelinesActivity::class.java))
        }
        binding.forgotPassword.setOnClickListener {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }
    }


    private fun submitLoginCredentials() {
        val email = binding.emailAddress.text.toString()
        val password = binding.password.text.toString()
        // The checks run in order, so a bad email is reported before the password is looked at,
        // and only input that passes both is sent.
        when {
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                Toast.makeText(this, "Invalid Email Address", Toast.LENGTH_SHORT).show()
            }
            // Only a length floor is checked: "abc" is refused and "abcd" is sent.
            password.length < 4 -> {
                Toast.makeText(this, "Invalid Password", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // R.id.login_btn is the same view as binding.loginBtn, and its text is the only
                // sign that a request is pending.
                findViewById<ExtendedFloatingActionButton>(R.id.login_btn).text = "Processing...Please wait"
                // The credentials go in a JSON body rather than the query string, with an accept
                // header asking for JSON back.
                AndroidNetworking.post(NetworkClient().baseUrlNew + "api_sign_in")
                    .addJSONObjectBody(
                        JSONObject()
                            .put("email", email)
                            .put("password", password)
                    )
                    .addHeaders("accept", "Application/json")
                    .build().getAsJSONObject(object : JSONObjectRequestListener {
                        override fun onResponse(response: JSONObject?) {
                            Log.d("TAG-login", "onResponse: $response")
                            findViewById<ExtendedFloatingActionButton>(R.id.login_btn).text = "Login"
                            // Success is judged by status_code inside the JSON body, not by the
                            // HTTP status. A null reply falls through to the dialog with no
                            // message.
                            if (response != null && response.getInt("status_code") == 200) {
                                val appPreferences =
                                    AppPreferences(this@LoginActivity)
                                // The "user" value is read with getString, so a nested object is
                                // stored as its JSON text.
                                val userInfo = response.getString("user")
                                appPreferences.saveUserInfo(userInfo)
                                startActivity(
                                    Intent(
                                        this@LoginActivity,
                                        HomeActivity::class.java
                                    )
                                )
                                // Closes this activity and those below it in the task, so Back
                                // from HomeActivity does not lead back to login.
                                finishAffinity()
                            } else {
                                MaterialAlertDialogBuilder(this@LoginActivity)
                                    .setTitle("Login Status")
                                    .setIcon(R.mipmap.ic_i_can_save_icon).setMessage(
                                        response?.getString(
                                            "status_message"
                                        )
                                    ).setPositiveButton("Okay") { dialog, _ ->
                                        dialog.dismiss()
                                    }.setCancelable(false).create().show()

                            }
                        }

                        override fun onError(anError: ANError?) {
                            Log.d("TAG-login1", "onError: ${anError?.errorCode}")
                            Log.d("TAG-login2", "onError: ${anError?.errorBody}")

                            // A nonzero errorCode is an HTTP error status from the server, while 0
                            // or a null error is treated as a lost connection.
                            if (anError != null && anError.errorCode != 0) {
                                Toast.makeText(this@LoginActivity, "Application Error", Toast.LENGTH_LONG)
                                    .show()

                            } else {
                                Toast.makeText(
                                    this@LoginActivity,
                                    "Internet Connection Error!",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            // Restored after the toast so the button leaves its busy state on
                            // failure too.
                            findViewById<ExtendedFloatingActionButton>(R.id.login_btn).text = "Login"
                        }

                    })

            }


        }


    }
}
