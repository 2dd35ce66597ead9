/*
 * Drives StoreFragment inside a Robolectric AppCompatActivity against the test server from
 * TestSupport. It checks the products and services tabs, their layouts and when each tab fetches,
 * along with pull-to-refresh, late replies, and the preview, call and email intents that rows
 * start. open() resets the server, registers a dial handler, attaches the fragment and waits for
 * the first product load, so every test starts on the products tab with rows shown. Tests read the
 * fragment's views through getters and select tabs or trigger a refresh through the private
 * helpers, then wait with TestSupport.waitFor before asserting.
 */
package com.cytelix.icansave.ui.store

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.androidnetworking.AndroidNetworking
import com.cytelix.icansave.R
import com.cytelix.icansave.TestSupport
import com.google.android.material.tabs.TabLayout
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreFragmentTest {
    /**
     * Built through setup(), so the activity is created, started and resumed before open() adds
     * the fragment to it.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val store = StoreFragment()
    /**
     * Getters rather than stored values, because the fragment has no view when the test class is
     * constructed and requireView() throws until open() commits it.
     */
    private val list get() = store.requireView().findViewById<RecyclerView>(R.id.store_rv)
    private val swipe get() = store.requireView().findViewById<SwipeRefreshLayout>(R.id.progress_bar)

    @Before
    fun open() {
        TestSupport.server.reset()
        // Gives ACTION_DIAL intents with a tel: URI a matching activity in the shadow package
        // manager, so code that looks for a dial handler before calling finds one.
        val dialer = ComponentName("phone", "Dialer")
        shadowOf(host.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(host.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        // commitNow() attaches the fragment and creates its view synchronously, so loaded() can
        // read the list right after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, store).commitNow()
        loaded()
    }

    /**
     * A load counts as done once the spinner has stopped and at least one row is laid out.
     */
    private fun loaded() = TestSupport.waitFor { !swipe.isRefreshing && list.childCount > 0 }
    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, and the
     * !! then fails the test at that point.
     */
    private fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
    private fun tab(i: Int) = store.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.select()
    /**
     * Reads SwipeRefreshLayout's private listener field by reflection and calls onRefresh()
     * directly, which is the callback a pull gesture would fire.
     */
    private fun pull() = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .let { (it.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }

    @Test
    fun productsInAGridServicesInAListEachFetchedOnceKeptAndPulledAgain() {
        // Products come first, shown as a two-column grid holding two items.
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals("Premium Rice 25kg", row(0).findViewById<TextView>(R.id.product_name).text)
        assertEquals(2, list.adapter!!.itemCount)
        // The first visit to the services tab starts a fetch at once.
        tab(1)
        assertTrue(swipe.isRefreshing)
        loaded()
        assertFalse(list.layoutManager is GridLayoutManager)
        assertEquals(LinearLayoutManager.VERTICAL, (list.layoutManager as LinearLayoutManager).orientation)
        assertEquals(listOf("Ramon Bautista", "Lorna's Tailoring"), (0..1).map { row(it).findViewById<TextView>(R.id.name).text })
        // Returning to either tab starts no new fetch, because each tab keeps what it loaded.
        tab(0)
        assertFalse(swipe.isRefreshing)
        assertEquals(2, list.adapter!!.itemCount)
        tab(1)
        assertFalse(swipe.isRefreshing)
        val kept = list.adapter
        // A pull refetches the services and replaces the adapter with a new ServiceItemAdapter
        // instance.
        pull()
        assertTrue(swipe.isRefreshing)
        loaded()
        assertNotSame(kept, list.adapter)
        assertTrue(list.adapter is ServiceItemAdapter)
    }

    @Test
    fun aLateProductReplyIsKeptButNotShownOnTheServicesTab() {
        val before = store.productsList
        // Calls the package-private AndroidNetworking.client() by reflection to get the shared
        // OkHttpClient.
        val client = AndroidNetworking::class.java.getDeclaredMethod("client").apply { isAccessible = true }.invoke(null) as OkHttpClient
        pull()
        // Spins until the refetched product call has finished in OkHttp; at that point its reply
        // has only been posted to the main thread and not yet delivered.
        while (client.dispatcher().runningCallsCount() > 0) Thread.sleep(20)
        // Inside whileClosed, the services tab is selected first, and the test then waits until
        // productsList is a new object, so the product reply lands after the switch.
        TestSupport.server.whileClosed { tab(1); TestSupport.waitFor { store.productsList !== before } }
        // The stored products changed, yet the services list shows none of them.
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun aReplyAfterLeavingTheStoreIsDropped() {
        // Captured before removal because the swipe getter calls requireView(), which throws once
        // the fragment's view is gone.
        val spinner = swipe
        pull()
        host.supportFragmentManager.beginTransaction().remove(store).commitNow()
        // Passes once the detached spinner is no longer refreshing after the reply comes in.
        TestSupport.waitFor { !spinner.isRefreshing }
    }

    @Test
    fun aProductOpensItsPreviewWhoseOrderDials() {
        row(0).performClick()
        val rice = TestSupport.next(host, ProductPreviewActivity::class.java)
        val text = TestSupport.screenText(rice.binding.root)
        assertEquals("Premium Rice 25kg", text[0])
        // Only the end of the text is checked, so any prefix before the price is allowed; the
        // amount itself has digit grouping and two decimals.
        assertTrue(text[1].endsWith("1,350.00"))
        assertTrue(text[2].endsWith("1,450.00"))
        // The old price is drawn struck through.
        assertTrue(rice.binding.productPriceOld.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(listOf("Well-milled rice from member farms", "A 25 kg sack of well-milled rice grown by cooperative members in Nueva Ecija."), text.subList(3, 5))
        rice.binding.orderBtn.performClick()
        val dial = shadowOf(rice).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel", dial.data!!.scheme)
        // The second product has no old price, so its preview hides that view.
        row(1).performClick()
        val tote = TestSupport.next(host, ProductPreviewActivity::class.java)
        assertEquals(View.GONE, tote.binding.productPriceOld.visibility)
        assertTrue(tote.binding.productPrice.text.endsWith("480.00"))
    }

    @Test
    fun aServiceCallsAndEmailsOnlyWithANumberAndAddress() {
        tab(1)
        loaded()
        val lorna = row(1)
        // The second service lacks both a number and an address, so both of its buttons are
        // disabled.
        assertFalse(lorna.findViewById<View>(R.id.call_btn).isEnabled)
        assertFalse(lorna.findViewById<View>(R.id.email_btn).isEnabled)
        val ramon = row(0)
        assertTrue(ramon.findViewById<View>(R.id.email_btn).isEnabled)
        ramon.findViewById<View>(R.id.call_btn).performClick()
        val dial = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial intent carries the service's number as a tel: URI.
        assertEquals("tel:09181112222", dial.dataString)
        ramon.findViewById<View>(R.id.email_btn).performClick()
        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The String-only getParcelableExtra overload is deprecated on newer API levels, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val draft = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, draft.action)
        // The chooser wraps an ACTION_SEND draft addressed only to the service's email.
        assertEquals(listOf("ramon.electric@example.com"), draft.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }
}
