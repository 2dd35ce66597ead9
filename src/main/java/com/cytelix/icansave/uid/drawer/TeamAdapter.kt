/*
 * Binds each Team to a single_team_member row, filling in the name, position and email text. The
 * photo is loaded with Picasso from the Constants.team_images prefix plus the member's image name.
 * Rows have no click handling, so binding only displays data.
 */
package com.cytelix.icansave.uid.drawer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.icansave.Constants
import com.cytelix.icansave.R
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

class TeamAdapter(val context: Context, private val teamList: List<Team>) :
    RecyclerView.Adapter<TeamAdapter.TeamHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.single_team_member, parent, false)
        return TeamHolder(view)
    }

    override fun getItemCount() = teamList.size
    override fun onBindViewHolder(holder: TeamHolder, position: Int) {
        val team = teamList[position]

        holder.email.text = team.email
        holder.name.text = team.name
        holder.position.text = team.position
        // The placeholder fills the view until the image arrives, so a recycled row does not keep
        // showing the previous member's photo in the meantime.
        Picasso.get().load(Constants.team_images + team.image)
            .placeholder(R.drawable.profile_placeholder)
            .into(holder.image)
    }

    /**
     * Finds the four row views once when the holder is created, so each bind only sets their
     * values.
     */
    class TeamHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: RoundedImageView = itemView.findViewById<RoundedImageView>(R.id.team_image)
        val name: TextView = itemView.findViewById<TextView>(R.id.team_name)
        val position: TextView = itemView.findViewById<TextView>(R.id.team_position)
        val email: TextView = itemView.findViewById<TextView>(R.id.team_email)
    }
}
