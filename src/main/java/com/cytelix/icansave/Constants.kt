package com.cytelix.icansave

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object  Constants{
    private const val MainLink:String = "https://app-server.example/iCanSaveApp/"
    const val blogs_api:String = MainLink + "retrieve_all_blogs.php"
    const val team_api:String = MainLink + "retrieve_team.php"
    const val blog_images:String = MainLink + "Blog/"
    const val team_images:String = MainLink + "Team/"

    /**
     * Returns an empty string when the input cannot be parsed. Day and month names follow the
     * device's default locale.
     */
    fun formatDate(newsTime: String): String {
        var time: String
        time = try {
            // The formats are built on each call because SimpleDateFormat instances are not
            // thread-safe.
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
