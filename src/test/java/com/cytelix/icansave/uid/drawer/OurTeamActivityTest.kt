/*
 * Loads OurTeamActivity against the test server and checks that each member row shows name,
 * position and email, in the server's order.
 */
package com.cytelix.icansave.uid.drawer

import androidx.recyclerview.widget.RecyclerView
import com.cytelix.icansave.R
import com.cytelix.icansave.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OurTeamActivityTest {
    @Test
    fun membersFromTheServerWithNamePositionAndEmail() {
        TestSupport.server
        val team = Robolectric.buildActivity(OurTeamActivity::class.java).setup().get()
        val members = team.findViewById<RecyclerView>(R.id.our_team_rv)
        // Three members arrive, so the test waits until all three rows are laid out before reading
        // their text.
        TestSupport.waitFor { members.childCount == 3 }
        assertEquals(
            listOf("Teresa Villanueva", "Chairperson", "teresa@example.com", "Paolo Reyes", "Treasurer", "paolo@example.com",
                "Grace Lim", "Loans Officer", "grace@example.com"),
            TestSupport.screenText(members))
    }
}
