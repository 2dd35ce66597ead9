/*
 * Shows the membership guidelines screen with an up arrow and a title in the action bar. Its
 * proceed button opens NewRegistrationActivity, and the up arrow acts as back.
 */
package com.cytelix.icansave.access

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.icansave.R

class MemberShipGuidelinesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_ship_guidelines)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Membership Guidelines"

        // This activity is not finished, so it stays on the back stack beneath the registration
        // screen.
        findViewById<Button>(R.id.proceed).setOnClickListener {
            startActivity(Intent(this, NewRegistrationActivity::class.java))
        }
    }

    /**
     * The up arrow arrives as android.R.id.home; returning true marks that tap handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
