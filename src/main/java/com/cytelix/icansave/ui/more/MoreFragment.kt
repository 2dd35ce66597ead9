/*
 * Builds the "more" screen: an image slider that pages itself, with a row of dots, plus buttons
 * and cards that open web pages in a Custom Tab or start other activities, and a RecyclerView of
 * partner logos. onCreateView inflates the binding. onViewCreated then wires every click handler
 * and calls initiateSlide. initiateSlide fills the ViewPager, creates one dot per page and starts
 * a Timer. The Timer's thread only posts to a main-thread Handler, and the posted Runnable moves
 * the pager. onDestroyView cancels that Timer, so each view created gets its own.
 */
package com.cytelix.icansave.ui.more

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cytelix.icansave.MainActivity
import com.cytelix.icansave.R
import com.cytelix.icansave.SlidingImageAdapter
import com.cytelix.icansave.databinding.FragmentMoreBinding
import com.cytelix.icansave.models.Partner
import com.cytelix.icansave.uid.drawer.AboutUsActivity
import com.cytelix.icansave.uid.drawer.BlogActivity
import com.cytelix.icansave.uid.drawer.ContactUsActivity
import com.google.android.material.button.MaterialButton
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class MoreFragment : Fragment() {
    /**
     * Backing list handed to SlidingImageAdapter; it is refilled from images on every
     * initiateSlide call.
     */
    private val imageArray = ArrayList<Int>()
    lateinit var binding: FragmentMoreBinding
    private var builder: CustomTabsIntent.Builder? = null
    private lateinit var customTabsIntent: CustomTabsIntent
    private var slidingImageAdapter: SlidingImageAdapter? = null
    private var swipeTimer: Timer? = null
    /**
     * Holds one ImageView per page, indexed by pager position; onPageSelected swaps their
     * drawables.
     */
    lateinit var dots: Array<ImageView?>
    var dotsCount = 0
    var NUM_PAGES = 0
    /**
     * Index the next timer tick will select. As a field it keeps its value when the view is
     * recreated, so paging resumes where it stopped.
     */
    var currentPage = 0

    /**
     * Slide order shown in the pager; its size also sets NUM_PAGES.
     */
    val images = arrayOf(
        R.drawable.slide_four,
        R.drawable.slide_one,
        R.drawable.slide_seven,
        R.drawable.slide_six,
        R.drawable.slide_three,
        R.drawable.slide_two,
        R.drawable.slide_five,
        R.drawable.slide_eight
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so it must be set here before onViewCreated reads websiteBtn and
        // the other bound views.
        binding = FragmentMoreBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<MaterialButton>(R.id.old_version).setOnClickListener {
            startActivity(Intent(activity, MainActivity::class.java))
        }
        // One CustomTabsIntent is built per view and reused by the four link handlers below, all
        // sharing the same toolbar color parsed from hex.
        builder = CustomTabsIntent.Builder()
        builder?.setToolbarColor(Color.parseColor("#10AD5E"))
        customTabsIntent = builder!!.build()

        binding.websiteBtn.setOnClickListener {
            customTabsIntent.launchUrl(requireActivity(), Uri.parse("https://www.savings-app.example/"))
        }
        binding.facebookBtn.setOnClickListener {
            customTabsIntent.launchUrl(
                requireActivity(),
                Uri.parse("https://www.facebook.com/0000000000000000")
            )
        }

        binding.twitterBtn.setOnClickListener {
            customTabsIntent.launchUrl(
                requireActivity(),
                Uri.parse("https://twitter.com/SavingsApp")
            )
        }

        binding.pbmcCard.setOnClickListener {
            customTabsIntent.launchUrl(
                requireActivity(),
                Uri.parse("https://www.savings-app.example/partner-profile/")
            )
        }
        // Starts the paging Timer that onDestroyView later cancels.
        initiateSlide(view)
        // partners' logos
        val partnerRv = view.findViewById<RecyclerView>(R.id.partners_rv)
        // Each Partner pairs a logo image URL with the page opened when that logo is tapped;
        // PartnerAdapter handles both.
        partnerRv.adapter = PartnerAdapter(
            requireActivity(), mutableListOf(
                Partner(
                    "https://www.savings-app.example/wp-content/uploads/2019/06/partner-one-logo.jpg",
                    "https://partner-one.example/"
                ),
                Partner(
                    "https://www.savings-app.example/wp-content/uploads/2019/06/partner-two-logo.jpg",
                    "https://partner-two.example/"
                ),
                Partner(
                    "https://www.savings-app.example/wp-content/uploads/2019/06/partner-three-logo.jpg",
                    "https://partner-three.example/"
                ),
                Partner(
                    "https://www.savings-app.example/wp-content/uploads/2019/12/partner-four-logo.png",
                    "https://partner-four.example/"
                ),
                Partner(
                    "https://www.savings-app.example/wp-content/uploads/2019/12/partner-five-logo.png",
                    "https://partner-five.example/"
                ),
                Partner(
                    "https://www.savings-app.example/wp-content/uploads/2019/12/partner-six-logo.png",
                    "https://partner-six.example/"
                ),
                Partner(
                    "https://www.savings-app.example/wp-content/uploads/2019/12/partner-seven-logo.jpg",
                    "https://www.facebook.com/PartnerSeven/"
                ),
                Partner(
                    "https://www.savings-app.example/wp-content/uploads/2020/02/partner-eight-logo.jpg",
                    "https://www.facebook.com/PartnerEight/"
                )
            )
        )

        // The cards below start in-app activities instead of opening web pages.
        view.findViewById<LinearLayout>(R.id.contact_card).setOnClickListener {
            startActivity(Intent(requireActivity(), ContactUsActivity::class.java))
        }
        view.findViewById<LinearLayout>(R.id.blog_card).setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    BlogActivity::class.java
                )
            )
        }
        view.findViewById<LinearLayout>(R.id.about_us_card).setOnClickListener {
            startActivity(Intent(requireActivity(), AboutUsActivity::class.java))
        }


    }


    private fun initiateSlide(view: View) {

        // Clearing first keeps a single copy of images in the list when the view is recreated and
        // this runs again.
        imageArray.clear()
        imageArray.addAll(images.asList())

        slidingImageAdapter = SlidingImageAdapter(activity, imageArray)
        view.findViewById<ViewPager>(R.id.slide_view_pager).adapter = slidingImageAdapter

        // The dot count follows the adapter, not images, so the dots match what the pager reports.
        dotsCount = slidingImageAdapter!!.count
        dots = arrayOfNulls(dotsCount)

        for (i in 0 until dotsCount) {
            dots[i] = ImageView(activity)
            dots[i]!!.setImageResource(R.drawable.nonactive_dot)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(8, 0, 8, 0)
            view.findViewById<LinearLayout>(R.id.dotsLayout).addView(dots[i], params)
        }
        // Marks the first page active. This expects the adapter to report at least one page, since
        // dots[0] is read directly.
        dots[0]!!.setImageResource(R.drawable.active_dot)
        view.findViewById<ViewPager>(R.id.slide_view_pager)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
                // Resets every dot and then highlights the selected one, so exactly one dot is
                // active whether the page changed by swipe or by the timer.
                override fun onPageSelected(position: Int) {
                    for (i in 0 until dotsCount) {
                        dots[i]!!.setImageResource(R.drawable.nonactive_dot)
                    }
                    dots[position]!!.setImageResource(R.drawable.active_dot)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        NUM_PAGES = images.size

        // Auto start of viewpager
        val handler = Handler()
        // Handler() binds to the looper of the calling thread, here the main thread, so this
        // Runnable can touch views even though the Timer fires on another thread.
        val update = Runnable {
            // Wraps after the last page. With 8 images, ticks select pages 0 through 7, and
            // currentPage then equals 8. The next tick resets it to 0 and selects page 0. The very
            // first tick selects page 0, which is already showing.
            if (currentPage == NUM_PAGES) {
                currentPage = 0
            }
            view.findViewById<ViewPager>(R.id.slide_view_pager)
                .setCurrentItem(currentPage++, true)
        }
        swipeTimer = Timer()
        // The first tick comes after 4000 ms, then one every 4000 ms. run executes on the Timer's
        // own thread and only posts update.
        swipeTimer!!.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, 4000, 4000)
    }

    /**
     * swipeTimer is non-null here because onViewCreated always calls initiateSlide before the view
     * can be destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer thread with the view it pages; a recreated view schedules a new Timer,
        // since a cancelled one cannot be scheduled again.
        swipeTimer!!.cancel()
    }


}
