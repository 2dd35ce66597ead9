/*
 * Builds the home screen: a navigation drawer whose items open other screens or web pages in a
 * Custom Tab, a grid of fixed menu tiles, an auto-advancing image slider with dot indicators, and
 * a list of blog posts fetched from a server. onCreate sets everything up in order, initialising
 * the networking library before addHomeBlogs sends its request and building the Custom Tab intent
 * that onNavigationItemSelected later uses. The slider position lives in companion fields that a
 * Timer thread advances every four seconds by posting to a main-thread Handler, and onDestroy
 * cancels that timer.
 */
package com.cytelix.icansave

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cytelix.icansave.uid.drawer.AboutUsActivity
import com.cytelix.icansave.uid.drawer.BlogActivity
import com.cytelix.icansave.uid.drawer.ContactUsActivity
import com.cytelix.icansave.uid.drawer.OurTeamActivity
import com.cytelix.icansave.uid.drawer.WhyUsActivity
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.google.android.material.navigation.NavigationView
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    private lateinit var builder: CustomTabsIntent.Builder
    private lateinit var customTabsIntent: CustomTabsIntent

    /**
     * Shared by reference with mainMenuAdapter, so the items addMenuItems adds later are the ones
     * the adapter shows.
     */
    private var menuItemList: MutableList<MainMenu>? = null
    private var mainMenuAdapter: MainMenuAdapter? = null

    /**
     * One indicator view per slider page, created in initiateSlide; entries stay null until that
     * loop fills them.
     */
    lateinit var dots: Array<ImageView?>
    var dotsCount = 0

    private var slidingImageAdapter: SlidingImageAdapter? = null
    private var imageArray = ArrayList<Int>()

    private var swipeTimer: Timer? = null

    /**
     * Cleared before each fetch and refilled from the response before being wrapped in a new
     * HomeBlogAdapter.
     */
    private val homeBlogs = ArrayList<Blog>()

    companion object{
        // These live in the companion, so they belong to the class rather than an instance; a
        // re-created activity continues from the page the previous one reached, because
        // initiateSlide never resets currentPage.
        var NUM_PAGES = 0

        var currentPage = 0

        // The array order is the slide order, and its size sets NUM_PAGES.
        val images = arrayOf(R.drawable.slide_four,
                R.drawable.slide_one,
                R.drawable.slide_seven,
                R.drawable.slide_six,
                R.drawable.slide_three,
                R.drawable.slide_two,
                R.drawable.slide_five,
                R.drawable.slide_eight)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val context = this

        //initialise fast android networking
        AndroidNetworking.initialize(context)

        setSupportActionBar(findViewById(R.id.toolbar))

        val toggle = ActionBarDrawerToggle(
                this, findViewById<DrawerLayout>(R.id.drawer_layout), findViewById<Toolbar>(R.id.toolbar),
                R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        // Registering the toggle as a drawer listener keeps the toolbar icon in step with drawer
        // slides; syncState then matches the icon to the drawer's current open or closed state.
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        toggle.syncState()

        //start listening for navigation item clicks
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)

        //apply custom chrome tabs on toolbar
        builder = CustomTabsIntent.Builder()
        // Colours the toolbar of every page opened through customTabsIntent.
        builder.setToolbarColor(Color.parseColor("#10AD5E"))
        customTabsIntent = builder.build()

        //initialize and add menu items
        menuItemList = ArrayList()
        // The adapter wraps the still-empty list; addMenuItems fills that same list and only then
        // attaches the adapter.
        mainMenuAdapter = MainMenuAdapter(context, menuItemList)
        addMenuItems()

        initiateSlide()

        //add home blogs retrieved from cloud
        addHomeBlogs()

    }

    /**
     * Shows the progress bar, POSTs to Constants.blogs_api and expects a JSON array of objects
     * whose title, image, body and date fields are read as strings; both callbacks hide the
     * progress bar again.
     */
    private fun addHomeBlogs() {
        findViewById<ProgressBar>(R.id.home_blog_pb).visibility = View.VISIBLE
        homeBlogs.clear()

        //initiate and build the network request
        AndroidNetworking.post(Constants.blogs_api)
                .build()
                .getAsString(object : StringRequestListener{
                    // If any object lacks one of the four keys, getString throws JSONException,
                    // the adapter is never attached and a toast is shown instead; objects parsed
                    // before the bad one remain in homeBlogs.
                    override fun onResponse(response: String?) {
                        findViewById<ProgressBar>(R.id.home_blog_pb).visibility = View.GONE
                        try {
                            val jsonArray = JSONArray(response)
                            val arrayLength = jsonArray.length()

                            for (i in 0 until arrayLength) {
                                val jsonObject = jsonArray.getJSONObject(i)

                                homeBlogs.add(Blog(
                                        jsonObject.getString("title"),
                                        jsonObject.getString("image"),
                                        jsonObject.getString("body"),
                                        jsonObject.getString("date")
                                ))

                            }

                            // A new adapter is attached on each successful load rather than
                            // notifying an existing one.
                            findViewById<RecyclerView>(R.id.home_blogs_rv).adapter = HomeBlogAdapter(applicationContext, homeBlogs)
                        } catch (jsoe: JSONException){
                            jsoe.printStackTrace()
                            Toast.makeText(this@MainActivity, "Blogs could not be loaded", Toast.LENGTH_SHORT).show()
                        }
                    }

                    // Reached on connection or server failure; the list is left as it was, which
                    // is empty after the clear in addHomeBlogs.
                    override fun onError(anError: ANError?) {
                        findViewById<ProgressBar>(R.id.home_blog_pb).visibility = View.GONE
                        Toast.makeText(this@MainActivity, "Connection Failed", Toast.LENGTH_SHORT).show()
                    }

                })
    }

    /**
     * Six fixed tiles in display order; the adapter is attached after the list is complete.
     */
    private fun addMenuItems() {
        menuItemList!!.add(MainMenu("Saving", R.drawable.ic_saving))
        menuItemList!!.add(MainMenu("Access Capital", R.drawable.ic_capital))
        menuItemList!!.add(MainMenu("Credit for Development", R.drawable.ic_credit))
        menuItemList!!.add(MainMenu("Business Training", R.drawable.ic_business_training))
        menuItemList!!.add(MainMenu("Business Tips", R.drawable.ic_business_tips))
        menuItemList!!.add(MainMenu("Personal Development Tips", R.drawable.ic_personal_tips))

        findViewById<RecyclerView>(R.id.menu_recycler_view).adapter = mainMenuAdapter
    }

    private fun initiateSlide() {
        imageArray.clear()
        imageArray.addAll(images.toList())

        slidingImageAdapter = SlidingImageAdapter(this, imageArray)

        findViewById<ViewPager>(R.id.slide_view_pager).adapter = slidingImageAdapter

        // One dot per page the adapter reports; the dots are appended to dotsLayout in page order.
        dotsCount = slidingImageAdapter!!.count
        dots = arrayOfNulls(dotsCount)

        for (i in 0 until dotsCount){
            dots[i] = ImageView(this)
            dots[i]!!.setImageResource(R.drawable.nonactive_dot)

            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // Margins are in pixels, leaving 8 px on each side of every dot.
            params.setMargins(8, 0, 8, 0)

            findViewById<LinearLayout>(R.id.dotsLayout).addView(dots[i], params)
        }

        // Marks page 0 active to match the pager's starting page; this needs at least one page, or
        // dots[0] is out of range.
        dots[0]!!.setImageResource(R.drawable.active_dot)

        findViewById<ViewPager>(R.id.slide_view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Runs for both user swipes and the timer's setCurrentItem calls, resetting every dot
            // before highlighting the selected one.
            override fun onPageSelected(position: Int) {
               for (i in 0 until dotsCount){
                   dots[i]!!.setImageResource(R.drawable.nonactive_dot)
               }
                dots[position]!!.setImageResource(R.drawable.active_dot)
            }

        })

        // Taken from images.size, not from the adapter count used for the dots.
        NUM_PAGES = images.size

        // Created on the main thread, so posted work runs there; the Timer thread itself cannot
        // touch views.
        val handler = Handler()

        // Post-increment shows currentPage and then advances it; with 8 images, after page 7 is
        // shown currentPage is 8, so the next tick wraps it to 0 and shows page 0. Starting from
        // 0, the first tick at 4 s re-selects page 0, so page 1 first appears at 8 s.
        val update = Runnable {
            if (currentPage == NUM_PAGES){
                currentPage = 0
            }
            findViewById<ViewPager>(R.id.slide_view_pager).setCurrentItem(currentPage++, true)
        }

        swipeTimer = Timer()

        // First run after a 4000 ms delay, then every 4000 ms, each run only posting update to the
        // Handler.
        swipeTimer!!.schedule(object : TimerTask(){
            override fun run() {
                handler.post(update)
            }

        }, 4000, 4000)
    }

    /**
     * Back closes an open drawer first and leaves the activity only when the drawer is already
     * closed.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START)
        else
            super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The when has only an else branch, so every toolbar menu item is passed to the default
        // handling.
        return when (id){
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each drawer item either starts one of the drawer activities or opens a web page in the
     * pre-built Custom Tab; unknown ids do nothing. The drawer is then closed and true is
     * returned, which marks the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.nav_website->{
                customTabsIntent.launchUrl(this, Uri.parse("https://www.app.example/"))
            }

            R.id.nav_about_us -> {
                startActivity(Intent(this, AboutUsActivity::class.java))
            }

            R.id.nav_why_us ->{
                startActivity(Intent(this, WhyUsActivity::class.java))
            }

            R.id.nav_team->{
                startActivity(Intent(this, OurTeamActivity::class.java))
            }

            R.id.nav_blog ->{
                startActivity(Intent(this, BlogActivity::class.java))
            }

            R.id.nav_contact_us ->{
                startActivity(Intent(this, ContactUsActivity::class.java))
            }

            R.id.nav_twitter ->{
                customTabsIntent.launchUrl(this, Uri.parse("https://twitter.com/SampleAppHandle"))
            }

            R.id.nav_facebook -> {
                customTabsIntent.launchUrl(this, Uri.parse("https://www.facebook.com/SampleAppPage/"))
            }
        }

        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer thread so no further slide changes are posted once the screen is gone;
        // initiateSlide always runs in onCreate, so the timer is set.
        swipeTimer!!.cancel()
    }
}
