/*
 * Drives a paged intro whose page count, dot count and button logic all come from the slides
 * array, so adding a drawable there adds a page and its dot. The inline adapter inflates one page
 * view per slide and uses the drawable as its background, while the page-change listener keeps
 * exactly one dot active. Next and Skip end in the same launchLogin step.
 */
package com.cytelix.icansave.access

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cytelix.icansave.R
import com.cytelix.icansave.databinding.ActivityWelcomeIntroBinding
import com.cytelix.icansave.databinding.WelcomeVBinding
import com.cytelix.icansave.storage.AppPreferences

/**
 * First-run intro: one welcome page per slide, one dot per page. Finishing or skipping it marks
 * the first run done and opens the login screen.
 */
class WelcomeIntroActivity : AppCompatActivity() {
    lateinit var binding: ActivityWelcomeIntroBinding
    /**
     * Filled with one ImageView per slide in onCreate before the listener can fire, so the !!
     * reads never meet null.
     */
    lateinit var dots: Array<ImageView?>

    private val slides = arrayOf(
        R.drawable.slide_one,
        R.drawable.slide_two,
        R.drawable.slide_three,
        R.drawable.slide_four
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = slides.size

            override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Inflated with attach false because instantiateItem must add the page itself and
                // return it as the key that isViewFromObject compares.
                val page = WelcomeVBinding.inflate(layoutInflater, container, false).root
                page.setBackgroundResource(slides[position])
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }

        dots = arrayOfNulls(slides.size)
        for (i in slides.indices) {
            dots[i] = ImageView(this)
            dots[i]!!.setImageResource(R.drawable.nonactive_dot)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // These margins are raw pixels, so adjacent dots sit 16 px apart whatever the screen
            // density.
            params.setMargins(8, 0, 8, 0)
            binding.layoutDots.addView(dots[i], params)
        }
        // The pager opens on page 0 and the listener is added after, so the first dot is lit by
        // hand.
        dots[0]!!.setImageResource(R.drawable.active_dot)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

            override fun onPageSelected(position: Int) {
                for (i in slides.indices) {
                    dots[i]!!.setImageResource(R.drawable.nonactive_dot)
                }
                dots[position]!!.setImageResource(R.drawable.active_dot)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.btnNext.setOnClickListener {
            // With four slides, pressing Next on page 3 gives 4, which is not below 4, so login
            // opens instead of paging.
            val next = binding.viewPager.currentItem + 1
            if (next < slides.size) {
                binding.viewPager.currentItem = next
            } else {
                launchLogin()
            }
        }
        binding.btnSkip.setOnClickListener { launchLogin() }
    }

    private fun launchLogin() {
        AppPreferences(this).saveFirstTimeValue(false)
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }
}
