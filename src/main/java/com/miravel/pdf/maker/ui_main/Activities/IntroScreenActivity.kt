/*
 * Shows a four-page swipeable onboarding pager with a dot indicator, Skip and Next buttons and a
 * banner ad, then records that onboarding was seen and moves on. onCreate builds the layout list,
 * the dots and the SlidePagerAdapter, then attaches pageListener. On each page change,
 * pageListener redraws the dots through updateDots and swaps the Next label and Skip visibility on
 * the last page. openNextScreen writes the visitedOnBoard flag to the preference file that
 * PermissionsActivity reads, then picks the next activity from static flags.
 */
package com.miravel.pdf.maker.ui_main.Activities

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.cleaner.tabs.ImageSaver
import app.purchase.timer.BannerLayoutListener
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import kotlin.jvm.internal.Ref

class IntroScreenActivity : LocalizationActivity() {
    @JvmField
    var viewPager: ViewPager? = null
    var adapter: SlidePagerAdapter? = null
    var dotsLayout: LinearLayout? = null
    var dots: Array<TextView>? = null
    /**
     * Slide layout ids, whose count sets the adapter's page count, the number of dots and the
     * last-page test. They must be assigned before updateDots runs, because reading an
     * uninitialized lateinit throws.
     */
    lateinit var layouts: IntArray

    var btnSkip: Button? = null
    var btnNext: Button? = null

    /**
     * PermissionsActivity uses the same file name, so the visitedOnBoard flag written here is the
     * one it reads later.
     */
    private val prefsName = "kotlinsharedpreference"

    private lateinit var prefs: SharedPreferences

    companion object {
        const val START_PAGE: Int = 0
    }

    @JvmField
    var visitedFlag = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        try {
            // Remote config and billing setup run again when the device is offline or an earlier
            // fetch did not succeed. Failures are only printed, so the intro still opens.
            if (!AdsRemoteConfig.isNetworkAvailable(this@IntroScreenActivity)
                || !AdsRemoteConfig.adsFetchSucceeded) {
                try {
                    AdsRemoteConfig.fetchRemoteConfig(this@IntroScreenActivity)
                    BillingManager.initBilling(this@IntroScreenActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            prefs = getSharedPreferences(prefsName, MODE_PRIVATE)

            setContentView(R.layout.activity_intro_screen)

            viewPager = findViewById(R.id.view_pager)
            dotsLayout = findViewById(R.id.layoutDots)
            btnSkip = findViewById(R.id.btn_skip)
            btnNext = findViewById(R.id.btn_next)

            // Banner Ad Load
            val adViewHolder = Ref.ObjectRef<AdView>()
            // The AdView is passed in a Ref holder to BannerLayoutListener, which is notified on
            // every global layout pass of the banner2 container.
            adViewHolder.element = AdView(this)
            val bannerId = findViewById<RelativeLayout>(R.id.banner2)
            bannerId.viewTreeObserver.addOnGlobalLayoutListener(
                BannerLayoutListener(
                    this,
                    adViewHolder,
                    0
                )
            )

            layouts = intArrayOf(
                R.layout.welcome_slide_1,
                R.layout.welcome_slide_2,
                R.layout.welcome_slide_3,
                R.layout.welcome_slide_4
            )

            // Draws the dots for the first page here, because onPageSelected is not called for the
            // page shown at start.
            updateDots(START_PAGE)

            val window = this.window
            // statusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT

            adapter = SlidePagerAdapter()
            viewPager!!.setAdapter(adapter)

            viewPager!!.addOnPageChangeListener(pageListener)

            btnSkip!!.setOnClickListener(app.promo.ClickDispatcher(this, 5))

            // Next moves one page forward. On the last page it acts like Skip.
            btnNext!!.setOnClickListener(app.listeners.ClickDispatcher(this, 4))
        } catch (ignored: Exception) {
        }
    }

    /**
     * Rebuilds every dot on each call, and pos selects one entry of each color array. Every dot
     * gets colorsInactive[pos] and dot pos gets colorsActive[pos], so both arrays need at least
     * layouts.size entries. Example: pos 2 of 4 gives four bullets in inactive color 2, with the
     * third one recolored to active color 2.
     */
    fun updateDots(pos: Int) {
        dots = Array<TextView>(layouts.size) { TextView(this) }

        val colorsActive: IntArray =
            resources.getIntArray(R.array.array_dot_active)
        val colorsInactive: IntArray =
            resources.getIntArray(R.array.array_dot_inactive)

        dotsLayout!!.removeAllViews()

        for (i in dots!!.indices) {
            dots!![i].text = Html.fromHtml("&#8226;")
            dots!![i].textSize = 35f
            dots!![i].setTextColor(colorsInactive[pos])

            dotsLayout!!.addView(dots!![i])
        }

        // Guards an empty layouts array, where dots[pos] would be out of range.
        if (dots!!.size > 0) dots!![pos].setTextColor(colorsActive[pos])
    }

    fun openNextScreen() {
        // commit writes synchronously, so the flag is stored before the next activity starts.
        val editor = prefs.edit()
        editor.putBoolean("visitedOnBoard", true)
        editor.commit()

        if (AdsRemoteConfig.isCrossFirstTimeVisibleOn) {
            SplashActivity.interstitialTimerDone = true
        }

        // shownOnce or ImageSaver.openedFromApp leads to HomeActivity. Otherwise both remaining
        // branches start InAppActivity3 with goHome set to true, whatever showSwitchWebModes
        // holds.
        if (MyCustomApplication.shownOnce) {
            startActivity(Intent(this, HomeActivity::class.java))
        } else if (ImageSaver.openedFromApp){
            startActivity(Intent(this, HomeActivity::class.java))
        } else if (AdsRemoteConfig.showSwitchWebModes) {
            startActivity(
                Intent(this, InAppActivity3::class.java)
                    .putExtra("goHome", true)
            )
        } else {
            startActivity(
                Intent(this, InAppActivity3::class.java)
                    .putExtra("goHome", true)
            )
        }
    }

    var pageListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            updateDots(position)

            // With four layouts, position 3 is the last page: Next shows the start string and Skip
            // is set to GONE.
            if (position == layouts.size - 1) {
                // last screen
                btnNext!!.text = getString(R.string.start)
                btnSkip!!.visibility = View.GONE
            } else {
                btnNext!!.text = getString(R.string.next)
                btnSkip!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each page key is the inflated view itself, so isViewFromObject compares by identity and
     * destroyItem casts the key back to View.
     */
    inner class SlidePagerAdapter : PagerAdapter() {
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun getCount(): Int {
            return layouts.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val layoutInflater: LayoutInflater =
                getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with attachToRoot false, so the view is added to the container exactly once
            // and then returned as the page key.
            val view: View = layoutInflater.inflate(layouts[position], container, false)
            container.addView(view)

            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
