/*
 * Shows the access-capital screen with an up-navigation action bar and a proceed button that only
 * shows a short "Currently not active" notice. Tapping the up arrow goes back.
 */
package com.cytelix.icansave.uid.menu

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.icansave.R

class AccessCapitalActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_access_capital)

        // Each call dereferences the action bar with !!, so the activity's theme must provide one
        // or onCreate throws.
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setDefaultDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        supportActionBar!!.setTitle("Access Capital")

        val proceed: Button = findViewById(R.id.proceed)
        proceed.setOnClickListener {

            Toast.makeText(this, "Currently not active", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // The action-bar up arrow reports this id; it is handled like the back button and
            // returns true to mark the event consumed.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }
}
