/*
 * Builds the app server's endpoint and image-folder URLs from one base link, and provides a helper
 * that rewrites yyyy-MM-dd dates for display.
 */
package com.cytelix.icansave

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object  Constants{
    // The system property icansave.server points the blog host at another server too (see NetworkClient).
    private val MainLink:String = (System.getProperty("icansave.server") ?: "https://app-server.example/") + "iCanSaveApp/"
    val blogs_api:String = MainLink + "retrieve_all_blogs.php"
    val team_api:String = MainLink + "retrieve_team.php"
    val blog_images:String = MainLink + "Blog/"
    val team_images:String = MainLink + "Team/"

    /**
     * Parses the input date and formats it again; in an English locale "2021-03-05" becomes "Fri,
     * 5 Mar 2021", and any text after the date is ignored by parse.
     */
    fun formatDate(newsTime: String): String {
        var time: String
        time = try {
            val inFormat = SimpleDateFormat("yyyy-MM-dd")
            val date: Date = inFormat.parse(newsTime)
            val outFormat = SimpleDateFormat("EEE, d MMM yyyy")
            outFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
        return time
    }
}
