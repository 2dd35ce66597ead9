/*
 * Loads team members with a POST to the team endpoint in Constants, parses the JSON array reply
 * into Team objects and shows them through a TeamAdapter on the RecyclerView. onCreate sets up the
 * networking library and the action bar before calling showTeam. The progress bar stays visible
 * until one of the two callbacks hides it. A reply that fails to parse is only printed as a stack
 * trace, so the list stays empty and no message is shown.
 */
package com.cytelix.icansave.uid.drawer

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.icansave.Constants
import com.cytelix.icansave.R
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList

class OurTeamActivity : AppCompatActivity() {
    /**
     * Passed to TeamAdapter by reference, so later changes to this list are seen by the adapter.
     */
    private val teamList = ArrayList<Team>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_our_team)
        AndroidNetworking.initialize(this)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setDefaultDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle("Our Team")

        showTeam()
    }

    private fun showTeam() {
        findViewById<ProgressBar>(R.id.team_pb).visibility = View.VISIBLE
        // Cleared first so that a repeated load starts from an empty list instead of appending
        // duplicates.
        teamList.clear()

        AndroidNetworking.post(Constants.team_api)
            .build().getAsString(object : StringRequestListener {
                override fun onResponse(response: String?) {
                    Log.d("Team", "TeamResponse: ")
                    findViewById<ProgressBar>(R.id.team_pb).visibility = View.GONE

                    try {
                        // Every element needs the string keys name, position, email and image. One
                        // missing key throws JSONException out of the loop, so the adapter is not
                        // set even when earlier members parsed.
                        val jsonArray = JSONArray(response)
                        for (x in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(x)
                            val name = jsonObject.getString("name")
                            val position = jsonObject.getString("position")
                            val email = jsonObject.getString("email")
                            val image = jsonObject.getString("image")

                            teamList.add(Team(name, position, email, image))
                        }
                        // The application context is enough here because TeamAdapter only uses it
                        // to inflate rows.
                        findViewById<RecyclerView>(R.id.our_team_rv).adapter =
                            TeamAdapter(applicationContext, teamList)

                        // Logs the parsed count, for example 5 for a five-element array.
                        Log.d("Team", "finised: ${teamList.size}")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(anError: ANError?) {
                    findViewById<ProgressBar>(R.id.team_pb).visibility = View.GONE
                    Toast.makeText(this@OurTeamActivity, "Connection Failed", Toast.LENGTH_SHORT)
                        .show()
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate is handled like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
