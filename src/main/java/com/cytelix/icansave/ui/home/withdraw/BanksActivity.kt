/*
 * Lets the user pick a bank from the list stored in AppPreferences, with an app-bar search box
 * that narrows the list as the user types. Each text change filters the full stored list again,
 * swaps it into the adapter and redraws. Choosing a row is handled by BankAdapter, which returns
 * the bank and closes this screen.
 */
package com.cytelix.icansave.ui.home.withdraw

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.cytelix.icansave.R
import com.cytelix.icansave.databinding.ActivityBanksBinding
import com.cytelix.icansave.storage.AppPreferences
import java.util.Locale

class BanksActivity : AppCompatActivity(), SearchView.OnQueryTextListener {
    lateinit var binding: ActivityBanksBinding
    lateinit var bankAdapter: BankAdapter
    private val prefs by lazy { AppPreferences(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBanksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = "Select Your Bank"

        // The adapter starts with the full stored list. The same call rebuilds the list whenever
        // the query is cleared.
        bankAdapter = BankAdapter(this, prefs.getBanksData())
        binding.banksRv.adapter = bankAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu) // This adds menu items to app bar
        val search = menu.findItem(R.id.search_bar).actionView as SearchView // Grab the search view
        search.setOnQueryTextListener(this) // Set current class as listener
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return true
    }

    /**
     * Submitting adds nothing, since filtering already runs on every change of the text.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText?.isNotEmpty() == true) {
            val searchResult = prefs.getBanksData().filter {
                // This is a case-insensitive substring test on the name, so "nat" keeps "National
                // Bank". It filters the full stored list rather than the one on screen, so
                // deleting letters widens the results again.
                it.name.toString().toLowerCase(Locale.getDefault()).contains(newText.toString().toLowerCase(Locale.getDefault()))
            }
            bankAdapter.list = searchResult.toMutableList()
            bankAdapter.notifyDataSetChanged()
        } else {
            bankAdapter.list = prefs.getBanksData()
            bankAdapter.notifyDataSetChanged()
        }
        return true
    }
}
