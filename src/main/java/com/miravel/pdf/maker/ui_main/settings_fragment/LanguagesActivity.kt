/*
 * Lets the user pick a language. Normally this is the app's display locale; when opened from the
 * speech-to-text screen it is a speech recognition language instead. onCreate builds the view
 * binding by hand and retries remote ad config and billing setup when needed. It may then show one
 * of two pro dialogs on every n-th counted visit, fill languageList, hand it to LanguageAdapter
 * and mark the current choice with setSelectedPosition. The overrides of attachBaseContext,
 * getResources and getApplicationContext route context and resource lookups through
 * localizationDelegate, and a completed locale change finishes the screen. Leaving with back may
 * first show an interstitial, depending on remote settings.
 */
package com.miravel.pdf.maker.ui_main.settings_fragment

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.banner.BannerLayoutListener
import app.cleaner.tabs.LanguageItem
import clicks.ClickHandler
import app.clicks3.ClickDispatcher
import app.listeners.LanguageAdapter
import app.network.AdCallback
import app.promo.ClickHandler as ClickAction
import app.promo.ProDialog2
import app.promo.ProDialog3
import kotlin.jvm.internal.Ref
import app.ui.binding.LanguagesBinding
import helpers.ActivityHelper
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView

class LanguagesActivity : LocalizationActivity() {


    /**
     * Built in onCreate around languageList before any item has been added to that list.
     */
    lateinit var languagesAdapter: LanguageAdapter
    lateinit var binding: LanguagesBinding

    /**
     * Read from the "isFromSetting" intent extra and defaults to false when the extra is absent.
     */
    var isFromSetting = false
    var preferences: SharedPreferences? = null
    /**
     * Name of the private SharedPreferences file; the speech-to-text branch reads its stored
     * language from here.
     */
    val preferenceName = "kotlinsharedpreference"

    /**
     * Only one of adDialogA and adDialogB is built in a given onCreate, chosen by
     * selectProMemberDialog. Each is lateinit, so it is read only from the close callback of the
     * dialog that was actually created.
     */
    lateinit var adDialogA: ProDialog2
    lateinit var adDialogB: ProDialog3



    /**
     * Ends up holding either the fixed 12-entry app-language list or the 58-entry speech list,
     * never both.
     */
    var languageList: ArrayList<LanguageItem> = ArrayList()

    /**
     * The raw "from" extra passes through toString, so a missing extra becomes the text "null",
     * which never equals "SpeechToTextActivity".
     */
    var fromScreen = ""

    /**
     * Created as a field so it already exists when attachBaseContext runs, which is before
     * onCreate.
     */
    val localizationDelegate = LocalizationActivityDelegate(this)
    override fun attachBaseContext(newBase: Context) {
        // The locale-adjusted configuration is applied before the base context is attached, so
        // resources created for this activity follow the saved language rather than the device
        // language.
        this.applyOverrideConfiguration(localizationDelegate.updateConfigurationLocale(newBase))
        super.attachBaseContext(newBase)
    }

    override fun getApplicationContext(): Context {
        return localizationDelegate.getApplicationContext(super.getApplicationContext())
    }

    override fun getResources(): Resources {
        return localizationDelegate.getResources(super.getResources())
    }

    override fun onBeforeLocaleChanged() {
    }

    override fun onAfterLocaleChanged() {
        // After a new language is set, this screen closes rather than staying open.
        finish()
    }

    /**
     * The remote setting picks the exit path: 1 shows the AdMob interstitial, 2 shows the other
     * network's interstitial. 3, any other value, an active subscription or any thrown exception
     * just finishes.
     */
    override fun onBackPressed() {
        try {
            if(!BillingManager.billingReady){
                when(AdsRemoteConfig.settingLanguageBackAdNetwork){
                    1 -> {
                        // In the network 1 branch nothing here calls finish, so whether the screen
                        // closes depends on the AdMob helper.
                        InterstitialAdmob.showInterstitialAdmobInAppA(this)
                    }
                    2 -> {
                        // Readiness is checked on AdManager's static interstitial, but showing
                        // goes through SplashActivity.adManager. If that is null, the !! throws
                        // and the catch below finishes the screen.
                        if (AdManager.interstitialAd.isReady()){
                            SplashActivity.adManager!!.showInterstitialThenFinish(this)
                        } else {
                            // When no ad is ready, a load is started for a later visit and the
                            // screen closes at once without waiting for it.
                            SplashActivity.adManager?.loadInterstitial(this)
                            finish()
                        }
                    }
                    3 -> {
                        finish()
                    }else -> {
                    finish()
                    }
                }
            }else{
                finish()
            }
        } catch (e: Exception) {
            finish()
        }
    }



































    override fun onCreate(savedInstanceState: Bundle?) {
        // Registering this activity is what lets the delegate call onBeforeLocaleChanged and
        // onAfterLocaleChanged.
        localizationDelegate.addOnLocaleChangedListener(this)
        localizationDelegate.onCreate()
        super.onCreate(savedInstanceState)
        // Inflated with no parent. Each required child is looked up by ID and missingView throws
        // if one is absent, so a layout edit that drops an ID fails here at startup.
        val view = layoutInflater.inflate(R.layout.activity_languages, null, false)

        // Fails with the same message as generated view binding when a view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val back_icon = view.findViewById<ImageView>(R.id.back_icon) ?: missingView(R.id.back_icon)
        val banner = view.findViewById<RelativeLayout>(R.id.banner2languagesSelect)
            ?: missingView(R.id.banner2languagesSelect)
        val done_button = view.findViewById<AppCompatButton>(R.id.done_button) ?: missingView(R.id.done_button)
        // The toolbar is only checked for presence; it is not kept in the binding.
        view.findViewById<RelativeLayout>(R.id.frag_speech_to_text_toolbar)
            ?: missingView(R.id.frag_speech_to_text_toolbar)
        val languagesRV = view.findViewById<RecyclerView>(R.id.languagesRV) ?: missingView(R.id.languagesRV)
        val no_ad_native5 = view.findViewById<RelativeLayout>(R.id.no_ad_native5) ?: missingView(R.id.no_ad_native5)
        // The cast requires the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        val rootView = view as ConstraintLayout
        binding =
            LanguagesBinding(rootView,back_icon,banner,done_button,languagesRV,no_ad_native5)

        setContentView(binding.root)

        ActivityHelper.setup(this)
        val decorView = window.decorView

// Set layout direction to LTR
        decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        with(binding){
            // The no-ad container's clicks go to ClickDispatcher with code 1, while
            // PatternLockActivity passes code 2 for its own container.
            no_ad_native5.setOnClickListener(ClickDispatcher(this@LanguagesActivity, 1))
        }


        // Fetch and billing setup are retried only when the device is offline or an earlier fetch
        // did not succeed. Failures are printed and the screen carries on.
        if(!AdsRemoteConfig.isNetworkAvailable(this)||!AdsRemoteConfig.adsFetchSucceeded){
            try {
                AdsRemoteConfig.fetchRemoteConfig(this)
                BillingManager.initBilling(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }




        try {
            // The visit counter below moves only when billing is not ready and the network is up,
            // so offline visits are not counted.
            if (!BillingManager.billingReady && AdsRemoteConfig.isNetworkAvailable(this)) {
                // The pro dialog appears on every n-th visit
                AdsRemoteConfig.languageActivityProDialogFlag++
                if (AdsRemoteConfig.languageActivityProDialogOnOff == 1) {
                    // The flag is incremented first, so with a counter of 3 the dialog shows on
                    // the 3rd, 6th and later multiples. A counter of 0 throws ArithmeticException,
                    // which the empty catch swallows, so no dialog appears.
                    if (AdsRemoteConfig.languageActivityProDialogFlag % AdsRemoteConfig.languageActivityProDialogCounter == 0) {
                        when (AdsRemoteConfig.selectProMemberDialog) {
                            1 -> {
                                val dialogCloseListener1: AdCallback =
                                    object : AdCallback {
                                        override fun onAdClosed() {
                                            // Closing the pro dialog passes it to
                                            // showInterstitialOrDismiss, which either hands it to
                                            // the AdMob helper or dismisses it.
                                            showInterstitialOrDismiss(
                                                this@LanguagesActivity,
                                                adDialogA
                                            )
                                        }
                                    }
                                adDialogA = ProDialog2(this, dialogCloseListener1)
                                // Not cancelable, so back presses and outside taps do not close
                                // it.
                                adDialogA.setCancelable(false)
                                adDialogA.show()
                            }
                            2 -> {
                                val dialogCloseListener1: AdCallback =
                                    object : AdCallback {
                                        override fun onAdClosed() {
                                            showInterstitialOrDismiss(
                                                this@LanguagesActivity,
                                                adDialogB
                                            )
                                        }
                                    }
                                adDialogB = ProDialog3(this, dialogCloseListener1)
                                adDialogB.setCancelable(false)
                                adDialogB.show()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }




        preferences = this.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
        isFromSetting = intent.getBooleanExtra("isFromSetting", false)
        fromScreen = (intent.getStringExtra("from") as String?).toString()

        languagesAdapter = LanguageAdapter(languageList)
        binding.languagesRV.adapter = languagesAdapter


        // The done button is handled by ClickAction with code 24.
        binding.doneButton.setOnClickListener(ClickAction(this, 24))

        // The current app language sets the first highlight. The indexes follow the order of the
        // fixed 12-item list built below: "fr" selects 5 and "ru" selects 11, the last entry. "in"
        // is the form older Java Locale returns for Indonesian. Any code not listed leaves the
        // adapter's default selection.
        val getLanguage = localizationDelegate.getLanguage(this).toString()
        if (getLanguage=="en")
        {
            languagesAdapter!!.setSelectedPosition(0)
        }
        else if (getLanguage=="hi")
        {
            languagesAdapter!!.setSelectedPosition(1)
        }
        else if (getLanguage=="pt")
        {
            languagesAdapter!!.setSelectedPosition(2)

        }
        else if (getLanguage=="in")
        {
            languagesAdapter!!.setSelectedPosition(3)


        }
        else if (getLanguage=="tr")
        {
            languagesAdapter!!.setSelectedPosition(4)



        }
        else if (getLanguage=="ru")
        {
            languagesAdapter!!.setSelectedPosition(11)


        }
        else if (getLanguage=="fr")
        {
            languagesAdapter!!.setSelectedPosition(5)
        }
        else if (getLanguage=="es")
        {
            languagesAdapter!!.setSelectedPosition(6)

        }
        else if (getLanguage=="ar")
        {
            languagesAdapter!!.setSelectedPosition(7)


        }
        else if (getLanguage=="ms")
        {
            languagesAdapter!!.setSelectedPosition(8)

        }
        else if (getLanguage=="de")
        {
            languagesAdapter!!.setSelectedPosition(9)


        }
        else if (getLanguage=="it")
        {
            languagesAdapter!!.setSelectedPosition(10)


        }


        // This branch clears the list and fills it with 58 speech entries. When a match is found,
        // its setSelectedPosition(i) replaces the highlight chosen from the app locale above.
        if (fromScreen.equals("SpeechToTextActivity", ignoreCase = true)) {

            languageList.clear()
            val speechToTextLanguage: String? = preferences?.getString("speechToTextLanguage", "")
            val languagesArray = arrayOf(
                "en_US English", "af Afrikaans", "am Amharic", "ar Arabic", "hy Armenian",
                "az_AZ Azerbaijani", "eu Basque", "bn Bengali", "ca Catalan",
                "zh-Hans Chinese (Simplified)", "zh-Hant Chinese (Traditional)", "hr Croatian",
                "cs Czech", "da Danish", "nl Dutch", "tl Filipino", "fi Finnish", "fr French",
                "gl Galician", "de German", "el Greek", "grn Guarani", "gu_IN Gujarati",
                "iw Hebrew", "hi Hindi", "hu Hungarian", "is Icelandic", "id Indonesian",
                "it Italian", "ja Japanese", "jw Javanese", "kn_IN Kannada", "ko Korean",
                "lv Latvian", "ms Malay", "mr_IN Marathi", "ne_NP Nepali", "no Norwegian",
                "nn_NO Norwegian (Nynorsk)", "fa Persian", "pl Polish", "pt-BR Portuguese (Brazil)",
                "pt-PT Portuguese (Portugal)", "ro Romanian", "ru Russian", "sr Serbian",
                "sl Slovenian", "es Spanish", "su Sundanese", "sw Swahili", "sv Swedish",
                "ta Tamil", "te Telugu", "th Thai", "tr Turkish", "uk Ukrainian", "ur_PK Urdu",
                "vi Vietnamese"
            )

            if (speechToTextLanguage.isNullOrEmpty()) {
                for (i in languagesArray.indices) {
                    val language = languagesArray[i]
                    // Splitting on spaces keeps only the first word as the name. For example,
                    // "zh-Hans Chinese (Simplified)" gives code "zh-Hans" and name "Chinese", so
                    // both Chinese entries share one name, as do the two Portuguese and the two
                    // Norwegian entries.
                    val strings =
                        language.split(" ")
                    val code = strings[0]
                    val name = strings[1]
                    // With no stored speech language, the English entry at index 0 is marked
                    // selected.
                    if (name.equals("english", ignoreCase = true)) {
                        languageList.add(
                            LanguageItem(0, name, code, true));
                        languagesAdapter!!.setSelectedPosition(i)
                    } else {
                        languageList.add(
                            LanguageItem(0, name, code, false )
                        )
                    }
                }
            } else {

                for (i in languagesArray.indices) {
                    val language = languagesArray[i]
                    val strings =
                        language.split(" ")
                    val code = strings[0]
                    val name = strings[1]
                    // The stored value is compared to the first-word name ignoring case; for
                    // example, "French" matches index 17. Because names repeat, a stored
                    // "Portuguese" marks both index 41 and index 42, and the later one, pt-PT,
                    // ends up as the adapter selection.
                    if (speechToTextLanguage.equals(
                            name,
                            ignoreCase = true
                        )
                    ) {
                        languageList.add(
                            LanguageItem(0, name, code, true )
                        )
                        languagesAdapter!!.setSelectedPosition(i)
                    } else {

                        languageList.add(
                            LanguageItem(0, name, code, false)
                        )
                    }
                }
            }
        } else {

            // The order of this fixed list has to match the language-to-index mapping above, or
            // the wrong row will be highlighted.
            languageList.add(LanguageItem( 2131231401, "English","en-US",true))
            languageList.add(LanguageItem( 2131231262, "Hindi","hi-IN",false))
            languageList.add(LanguageItem( 2131231339, "Portuguese","pt-PT",false))
            languageList.add(LanguageItem( 2131231263, "Indonesian","id-ID",false))
            languageList.add(LanguageItem( 2131231394, "Turkish","tr",false))
            languageList.add(LanguageItem( 2131231238, "French","fr-FR",false))
            languageList.add(LanguageItem( 2131231374, "Spanish","es-ES",false))
            languageList.add(LanguageItem( 2131231356, "Arabic","ar-AR",false))
            languageList.add(LanguageItem( 2131231294, "Malay","ms-MS",false))
            languageList.add(LanguageItem( 2131231243, "German Deutsch","de-DE",false))
            languageList.add(LanguageItem( 2131231270, "Italian","it-IT",false))
            languageList.add(LanguageItem( 2131231344, "Russian","ru-RU",false))

        }

        back_icon.setOnClickListener(ClickHandler(this, 1))


        // The AdView is held in a Ref.ObjectRef box, which is passed with code 7 to a listener
        // that runs on the banner container's layout passes.
        val ad = Ref.ObjectRef<AdView>()
        ad.element = AdView(this)


        binding.bannerLayout.viewTreeObserver.addOnGlobalLayoutListener(
            BannerLayoutListener(
                this@LanguagesActivity,
                ad,
                7
            )
        )

    }
    @JvmField
    var hasInflatedAdViewContainer = false








    override fun onResume() {
        super.onResume()
        localizationDelegate.onResume(this)
    }



    companion object {
        /**
         * The remote value is compared as the string "1"; any other value just dismisses the
         * dialog.
         */
        fun showInterstitialOrDismiss(activity: LanguagesActivity, dialog: Dialog){
            if(AdsRemoteConfig.proDialogOtherCancelInterstitial == "1"){
                InterstitialAdmob.showInterstitialAdmobProDialogA(activity, dialog)
            }else{
                dialog.dismiss()
            }
        }
        const val initialValue = 0
    }

}
