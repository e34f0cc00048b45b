/*
 * Collects a user's reasons for leaving a scan flow through six check boxes and a free-text field,
 * writes the checked reasons as one pushed record under "Survey Results" in Firebase Realtime
 * Database, then returns to HomeActivity. onCreate binds the views, refreshes remote ad config and
 * billing when needed, starts a banner and passes this activity to separately defined listener
 * objects for the boxes, the close icon and the submit button. SendSurvey and goToHome are public
 * so those listeners can reach them. SendSurvey reads lateinit fields that only onCreate assigns,
 * so it must run after onCreate. goToHome also handles back presses and decides whether an
 * interstitial is shown on the way out.
 */
package com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.HomeActivity
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

import app.ads.AdManager
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.purchase.timer.BannerLayoutListener
import app.clicks3.LockCheckedChangeListener
import app.recentstatus.ActionClickListener
import helpers.ActivityHelper
import app.ui.anim.MultiCheckListener
import app.ui.anim.SurveyCheckListener
import app.ui.anim.SurveyCheckListener2
import app.ui.anim.SurveyClickListener

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

import kotlin.jvm.internal.Ref

class SurveyActivity : LocalizationActivity() {

    lateinit var editText: EditText
    lateinit var btnSubmit: AppCompatButton
    lateinit var closeButton: ImageView
    lateinit var checkBox1: CheckBox
    lateinit var checkBox2: CheckBox
    lateinit var checkBox3: CheckBox
    lateinit var checkBox4: CheckBox
    lateinit var checkBox5: CheckBox
    lateinit var checkBox6: CheckBox
    lateinit var noAdBanner: RelativeLayout
    @JvmField
    var feedbackSent = false


    /**
     * Assigned in onCreate to the app's private preferences file named after the package;
     * SendSurvey sets the "LOG" flag here.
     */
    lateinit var sharedPrefs: SharedPreferences

    /**
     * Holds the formatted time of the latest SendSurvey call and stays empty until then.
     */
    var submitTime = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey)

        ActivityHelper.setup(this)

        // Fixes the layout direction to left-to-right, so a right-to-left locale chosen through
        // LocalizationActivity does not mirror this screen.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        try {
            // Config and billing are fetched again only when the network is down or the earlier ad
            // fetch did not succeed; the inner try prints any failure and lets view setup
            // continue.
            if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
                try {
                    AdsRemoteConfig.fetchRemoteConfig(this)
                    BillingManager.initBilling(this)
                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }

            editText = findViewById(R.id.other_reason)
            btnSubmit = findViewById(R.id.submit)
            closeButton = findViewById(R.id.close)
            // Box ids match the keys SendSurvey writes, except loginlater, which is stored as
            // login_later.
            checkBox1 = findViewById(R.id.loginlater)
            checkBox2 = findViewById(R.id.notwodevices)
            checkBox3 = findViewById(R.id.qrnotvisible)
            checkBox4 = findViewById(R.id.cantscan)
            checkBox5 = findViewById(R.id.cantlogin)
            checkBox6 = findViewById(R.id.other)
            var bannerAd = findViewById<RelativeLayout>(R.id.banner_servey)

            noAdBanner = findViewById<RelativeLayout>(R.id.no_ad_native5)
            // The text field starts disabled, and the check below gives it the disabled border
            // while checkBox6 is unchecked.
            editText.isEnabled = false
            noAdBanner.setOnClickListener(SurveyClickListener(this, 0))


            sharedPrefs = this.getSharedPreferences(this.packageName, Context.MODE_PRIVATE)



            if (!checkBox6.isChecked) {
                editText.background = ContextCompat.getDrawable(this,
                    R.drawable.diabled_edit_text_border
                )

            }

            // The AdView sits in a Ref.ObjectRef, a mutable holder, and goes with the activity and
            // the value 10 to a listener that runs on global layout passes of the banner
            // container.
            var adManagerB = Ref.ObjectRef<AdView>().apply { element = AdView(this@SurveyActivity) }
            bannerAd.viewTreeObserver.addOnGlobalLayoutListener(BannerLayoutListener(this, adManagerB, 10))

            closeButton.setOnClickListener(ActionClickListener(this, 5))



            // Each box gets its own listener instance; MultiCheckListener and SurveyCheckListener
            // are used twice each and told apart by their second argument.
            checkBox1.setOnCheckedChangeListener(MultiCheckListener(this, 0))
            checkBox2.setOnCheckedChangeListener(SurveyCheckListener(this, 0))
            checkBox3.setOnCheckedChangeListener(SurveyCheckListener2(this))
            checkBox4.setOnCheckedChangeListener(LockCheckedChangeListener(this, 1))
            checkBox5.setOnCheckedChangeListener(MultiCheckListener(this, 1))
            checkBox6.setOnCheckedChangeListener(SurveyCheckListener(this, 1))





            // The submit button gets the disabled background only when no box is checked at
            // creation; nothing in this class sets another background on it.
            if (!checkBox1.isChecked && !checkBox2.isChecked && !checkBox3.isChecked && !checkBox4.isChecked && !checkBox5.isChecked && !checkBox6.isChecked) {
                btnSubmit.background =  ContextCompat.getDrawable(this,
                    R.drawable.btn_bg_disabled
                )
            }

            // Submit and the no-ad banner share SurveyClickListener and differ only by the index,
            // 1 here and 0 above.
            btnSubmit.setOnClickListener(SurveyClickListener(this, 1))
        } catch (e: Exception) {
        }


    }

    companion object {
        const val defaultCode = 0
    }

    /**
     * Sets SplashActivity.returningHome, then opens HomeActivity and finishes this activity,
     * either directly or through an ad helper that is given HomeActivity's class. The return
     * counter advances only while billing is not ready. With whatScanBackCounter at 3 and the flag
     * starting at 0, the first and second returns go straight home and the third (flag 3) reaches
     * the network choice.
     */
    fun goToHome() {
        try {
            SplashActivity.returningHome = true
            if (!BillingManager.billingReady) {
                // Every whatScanBackCounter-th return shows an interstitial from the configured network
                AdsRemoteConfig.whatScanFlag++
                if (AdsRemoteConfig.whatScanFlag % AdsRemoteConfig.whatScanBackCounter == 0) {

                    // Network 1 goes through the AdMob helper and 2 through the shared adManager.
                    // Networks 3 and 0, and any other value, go home with no ad.
                    when (AdsRemoteConfig.whatScanBackAdNetwork) {
                        1 -> {
                            InterstitialAdmob.showInterstitialAdmobWithFinishA(this, HomeActivity::class.java)
                        }
                        2 -> {

                            // With no interstitial ready, loading starts for a later return and
                            // the user goes home at once rather than waiting for the ad.
                            if(AdManager.interstitialAd.isReady()){
                                SplashActivity.adManager?.showInterstitialThenStartAndFinish(this, HomeActivity::class.java)
                            }else{
                                SplashActivity.adManager?.loadInterstitial(this)
                                startActivity(Intent(this, HomeActivity::class.java))
                                finish()
                            }

                        }
                        3 -> {
                            startActivity(Intent(this, HomeActivity::class.java))
                            finish()
                        }
                        0 -> {
                                startActivity(Intent(this, HomeActivity::class.java))
                                finish()



                        }
                        else -> {
                            startActivity(Intent(this, HomeActivity::class.java))
                            finish()
                        }
                    }
                } else {

                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                }
            } else {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        } catch (e: Exception) {
            // Any exception above, including a whatScanBackCounter of 0 in the modulo, ends here:
            // the flag is set again and the user goes home with no ad.
            SplashActivity.returningHome = true
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    /**
     * super is not called, so back always leaves through goToHome and its ad counting.
     */
    override fun onBackPressed() {
        goToHome()
    }




    /**
     * Builds the survey record from the check boxes. Each checked box adds its own flag plus time,
     * OS level and fixed app version fields and stores LOG; then, if any box is checked, the
     * confirmation toast shows once and goToHome is called.
     */
    fun SendSurvey() {
        // API 26 and up formats with java.time in the fixed pattern shown. Older devices use
        // SimpleDateFormat in the default locale, so month names and AM/PM follow the device
        // language.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        {
            val time= LocalDateTime.now()
            val date=time.format(DateTimeFormatter.ofPattern("dd.MM.yyyy. HH:mm:ss"))
            submitTime=date

        }
        else{
            val date= Date()
            val time=SimpleDateFormat("MMM dd yyyy HH:mma").format(date)

            submitTime=time


        }

        // push() creates a child under a newly generated key, so each submission gets a separate
        // record. Nothing is stored under it unless at least one box is checked.
        val db=Firebase.database.getReference().child("Survey Results").push()


        // The time, OS and version fields repeat in every checked branch under the same keys, so
        // the record holds one copy of each. For example, boxes 2 and 6 checked give notwodevices,
        // other and text plus one set of the shared fields.
        if(checkBox1.isChecked)
        {
            db.child("login_later").setValue(true)
            db.child("time").setValue(submitTime.toString())
            db.child("os version").setValue(Build.VERSION.SDK_INT)
            db.child("app version_code").setValue(78)
            db.child("app version_name").setValue("1.0.64")
            // LOG is read first so a device that has already submitted skips another preferences
            // write; once true, this class never clears it.
            if(!sharedPrefs.getBoolean("LOG",false))
            {
                sharedPrefs.edit().putBoolean("LOG",true).apply()
            }
        }
        if(checkBox2.isChecked)
        {
            db.child("notwodevices").setValue(true)
            db.child("time").setValue(submitTime.toString())
            db.child("os version").setValue(Build.VERSION.SDK_INT)
            db.child("app version_code").setValue(78)
            db.child("app version_name").setValue("1.0.64")
            if(!sharedPrefs.getBoolean("LOG",false))
            {
                sharedPrefs.edit().putBoolean("LOG",true).apply()
            }
        }
        if(checkBox3.isChecked)
        {
            db.child("qrnotvisible").setValue(true)
            db.child("time").setValue(submitTime.toString())
            db.child("os version").setValue(Build.VERSION.SDK_INT)
            db.child("app version_code").setValue(78)
            db.child("app version_name").setValue("1.0.64")
            if(!sharedPrefs.getBoolean("LOG",false))
            {
                sharedPrefs.edit().putBoolean("LOG",true).apply()
            }
        }
        if(checkBox4.isChecked)
        {
            db.child("cantscan").setValue(true)
            db.child("time").setValue(submitTime.toString())
            db.child("os version").setValue(Build.VERSION.SDK_INT)
            db.child("app version_code").setValue(78)
            db.child("app version_name").setValue("1.0.64")
            if(!sharedPrefs.getBoolean("LOG",false))
            {
                sharedPrefs.edit().putBoolean("LOG",true).apply()
            }
        }
        if(checkBox5.isChecked)
        {
            db.child("cantlogin").setValue(true)
            db.child("time").setValue(submitTime.toString())
            db.child("os version").setValue(Build.VERSION.SDK_INT)
            db.child("app version_code").setValue(78)
            db.child("app version_name").setValue("1.0.64")
            if(!sharedPrefs.getBoolean("LOG",false))
            {
                sharedPrefs.edit().putBoolean("LOG",true).apply()
            }
        }
        if(checkBox6.isChecked)
        {
            db.child("other").setValue(true)
            db.child("time").setValue(submitTime.toString())
            db.child("os version").setValue(Build.VERSION.SDK_INT)
            db.child("app version_code").setValue(78)
            db.child("app version_name").setValue("1.0.64")
            // Only the "other" branch stores the typed text, trimmed at both ends.
            db.child("text").setValue(editText.text.toString().trim())
            if(!sharedPrefs.getBoolean("LOG",false))
            {
                sharedPrefs.edit().putBoolean("LOG",true).apply()
            }
        }
        // The confirmation and the way home come once, however many boxes are checked.
        if(checkBox1.isChecked || checkBox2.isChecked || checkBox3.isChecked || checkBox4.isChecked || checkBox5.isChecked || checkBox6.isChecked)
        {
            Toast.makeText(this,getString(R.string.feedback_received),Toast.LENGTH_SHORT).show()
            // goToHome finishes this activity, so the survey is not shown again on back from home.
            goToHome()
        }


    }




}
