/*
 * Collects a numeric code from a PIN view and hands it back to the launching screen as an activity
 * result. A parsed code finishes the screen with RESULT_OK and an Int "code" extra. Going back
 * finishes it with RESULT_CANCELED and an empty intent. The caller must start this screen for a
 * result in order to read the code.
 */
package com.cytelix.icansave.ui.home.transactions

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.icansave.databinding.ActivityAccountAuthenticationBinding

class AccountAuthenticationActivity : AppCompatActivity() {
    lateinit var binding : ActivityAccountAuthenticationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        binding.verifyBtn.setOnClickListener {
            // an empty or non-numeric entry counts as a wrong code; the server checks the rest
            val code = binding.pinView.text.toString().toIntOrNull()
            if(code != null){
                // The code travels as an Int, so any leading zeros typed into the PIN view are
                // lost.
                setResult(RESULT_OK, Intent().putExtra("code", code))
                finish()
            } else {
                Toast.makeText(this, "Incorrect Code", Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            onBackPressed()
        }
        return true
    }

    /**
     * Overridden so that every back navigation, including the up branch above, reports a cancel
     * rather than leaving the result unset.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED, Intent())
        finish()
    }
}
