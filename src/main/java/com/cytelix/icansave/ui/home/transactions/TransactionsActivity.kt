/*
 * Lists the signed-in user's transactions fetched from the server. onCreate sets up the action bar
 * and an adapter with an empty list, then fetchTransactions sends a GET carrying the stored user's
 * id. On success the JSON array is parsed with Gson and either handed to the adapter or replaced
 * by the empty-state text. On failure the progress bar is hidden and a toast is chosen from the
 * error code.
 */
package com.cytelix.icansave.ui.home.transactions

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.icansave.R
import com.cytelix.icansave.access.NetworkClient
import com.cytelix.icansave.databinding.ActivityTransactionsBinding
import com.cytelix.icansave.models.Transaction
import com.cytelix.icansave.storage.AppPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONArrayRequestListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class TransactionsActivity : AppCompatActivity() {
    lateinit var binding : ActivityTransactionsBinding
    val prefs by lazy { AppPreferences(this) }
    /**
     * Read from AppPreferences on first use, which is the query parameter in fetchTransactions.
     */
    val user by lazy { prefs.userInfo }

    private lateinit var transactionsAdapter : TransactionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTransactionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both start hidden. fetchTransactions shows the progress bar again right away.
        findViewById<ProgressBar>(R.id.transactions_pb).visibility = View.GONE
        findViewById<TextView>(R.id.empty_transactions).visibility = View.GONE

        // Must run before any AndroidNetworking request is built.
        AndroidNetworking.initialize(this)

        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Transactions"

        // Attached with an empty list so the RecyclerView has an adapter before the data arrives.
        // A successful fetch swaps in the real list.
        transactionsAdapter = TransactionAdapter(this,ArrayList())
        findViewById<RecyclerView>(R.id.transactions_rv).adapter = transactionsAdapter

        //fetch all transactions
        fetchTransactions()
    }

    private fun fetchTransactions() {
        binding.transactionsPb.visibility = View.VISIBLE
        val url = NetworkClient().baseUrlNew + "transactions"
        AndroidNetworking.get(url)
            .addQueryParameter("user_id", user?.id.toString())
            .doNotCacheResponse()
            .build()
            .getAsJSONArray(object : JSONArrayRequestListener{
                override fun onResponse(response: JSONArray?) {
                    binding.transactionsPb.visibility = View.GONE

                    // The TypeToken keeps the List<Transaction> element type, which Gson needs to
                    // build Transaction objects rather than plain maps.
                    val list : List<Transaction> = Gson().fromJson(response.toString(),object : TypeToken<List<Transaction>>(){}.type)


                    // On an empty result the adapter keeps its earlier list and only the
                    // empty-state text appears.
                    if(list.isEmpty()){
                        findViewById<TextView>(R.id.empty_transactions).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.empty_transactions).visibility = View.GONE
                        transactionsAdapter.also {
                            it.list = list
                            it.notifyDataSetChanged()
                        }
                    }

                }

                override fun onError(anError: ANError?) {
                    Log.d("TAG-transactions", "onError: ${anError?.errorBody}")
                    binding.transactionsPb.visibility = View.GONE
                    // In AndroidNetworking, code 0 means no HTTP response was received. 500 is a
                    // server failure. Every other code, and a null error, shows the generic
                    // connection message.
                    when(anError?.errorCode){
                        0 -> Toast.makeText(this@TransactionsActivity,"Network Connection Error", Toast.LENGTH_SHORT).show()
                        500 -> Toast.makeText(this@TransactionsActivity,"Oops!! Application Error", Toast.LENGTH_SHORT).show()
                        else -> Toast.makeText(this@TransactionsActivity,"No Internet Connection", Toast.LENGTH_SHORT).show()
                    }
                }

            })
    }

    /**
     * Returns true for every item, so all menu selections count as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            onBackPressed()
        }
        return true
    }
}
