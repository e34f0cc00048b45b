/*
 * Shows a screen that previews the text typed in dataEd in 30 letter styles, listed through
 * FontAdapter. onCreate fills fontVariants with 30 tables of 26 replacement strings and fills
 * stylishFonts with 30 empty previews. setFontStyle then appends, for each style, the replacement
 * for one typed letter. refreshFontList removes the last character of every preview. Both end with
 * a full adapter refresh, and style i always writes preview i. Leaving the screen through
 * onBackPressed can show an interstitial ad on a counted schedule before the activity finishes.
 */
package com.miravel.pdf.maker.ui_main.more_fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.ads.AdManager
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.listeners.FontAdapter
import databinding.ActivityStylishTextFontBinding
import app.purchase.timer.BannerLayoutListener
import watchers.FontTextWatcher
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * FontTextWatcher and BannerLayoutListener both receive this activity, so they can reach its
 * public members such as setFontStyle, refreshFontList, stylishFonts and adsReady.
 */
class StylishTextFontActivity : LocalizationActivity() {
    private var fontsLoaded  = false
    /**
     * Style tables: entry i holds the 26 strings used for the letters a to z in style i. The list
     * is filled once in onCreate and only read after that.
     */
    private var fontVariants = mutableListOf<Array<String>>()
    /**
     * Preview text for each style, at the same index as fontVariants. It starts as 30 empty
     * strings and grows by one appended string per typed letter. This list is the data handed to
     * FontAdapter.
     */
    val stylishFonts  =  arrayListOf<String>()
    lateinit var binding: ActivityStylishTextFontBinding
    /**
     * Stays null until onCreate builds it. The ?. calls in refreshFontList and setFontStyle skip
     * the refresh while it is unset.
     */
    private var adapter: FontAdapter? =null

    // The banner is added to bannerContainer once; app.purchase.timer.BannerLayoutListener sets this.
    @JvmField
    var adsReady = false

    companion object {
        const val REQUEST_CODE = 0
    }

     /**
      * Order matters here: inflate and set the content, optionally set up config and billing, bind
      * the adapter, seed the text field and watcher, and queue the seeded preview. The style
      * tables and empty previews are filled after that, and the banner and click handlers are
      * attached last.
      */
     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStylishTextFontBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Force left-to-right layout direction
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        // Runs the remote config fetch and billing setup again only when the network check fails
        // or no earlier fetch succeeded. Any exception is only printed, so the screen still opens.
        if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
           try
           {
               AdsRemoteConfig.fetchRemoteConfig(this)
               BillingManager.initBilling(this)
           }
           catch (e :Exception)
           {
               e.printStackTrace()
           }

        }



        // The adapter is bound to stylishFonts while that list is still empty. It gets its 30
        // entries further down in onCreate, and the delayed previews only run after that.
        adapter = FontAdapter(stylishFonts,this@StylishTextFontActivity)
        binding.stylishFontRV.adapter = adapter
        // The field is seeded before the watcher is attached, so setting "Font" here does not
        // reach FontTextWatcher.
        binding.dataEd.setText("Font")

        // A mutable holder that starts with the same text as the field. It is handed to
        // FontTextWatcher together with this activity.
        val previousText = Ref.ObjectRef<String>()
        previousText.element = "Font"
        binding.dataEd.addTextChangedListener(FontTextWatcher(previousText, this))

        // Build the preview of the initial text one character at a time
        Handler(Looper.getMainLooper()).postDelayed({ setFontStyle("F") }, 100)
        // Each call appends only the final character of its argument, so the calls must run in
        // this order to build "Font". They run after onCreate returns, when fontVariants and the
        // 30 empty previews exist. Without the delay, setFontStyle would index into an empty
        // stylishFonts and throw.
        Handler(Looper.getMainLooper()).postDelayed({ setFontStyle("Fo") }, 200)
        Handler(Looper.getMainLooper()).postDelayed({ setFontStyle("Fon") }, 300)
        Handler(Looper.getMainLooper()).postDelayed({ setFontStyle("Font") }, 400)


        // Add all font variants
        fontVariants.apply {
            // Each array is indexed by letter position, from a at 0 to z at 25. setFontStyle reads
            // indices up to 25, so every table needs at least 26 entries. The number of arrays
            // must match the 30 empty previews added below.
            add(arrayOf("\u03ac", "\u0432", "\u03c2", "\u0221", "\u03ad", "\u0493", "\u0123", "\u0127", "\u03af", "\u0458", "\u0137", "\u013b", "\u043c", "\u03ae", "\u03cc", "\u03c1", "q", "\u0155", "\u015f", "\u0163", "\u00f9", "\u03bd", "\u03ce", "x", "\u0447", "\u017e"))
            add(arrayOf("\u0251", "\u048d", "\u03f2", "\u056a", "\u04bd", "\u0192", "\u0581", "\u0570", "\u00ed", "\u0575", "\u0198", "\u04c0", "\u028d", "\u0572", "\u0585", "\u0539", "\u0566", "\u027e", "\u054f", "\u0535", "\u0574", "\u0475", "\u0561", "\u00d7", "\u057e", "\u0540"))
            add(arrayOf("\u039b", "\u03e6", "\u3108", "\u00d0", "\u0190", "F", "\u0193", "\u043d", "\u026a", "\uff8c", "\u049a", "\u0141", "\u0bf1", "\u041b", "\u00d8", "\u00fe", "\u04a8", "\u5c3a", "\u3089", "\u0164", "\u0426", "\u0194", "\u019c", "\u03c7", "\u03e4", "\u1e94"))
            add(arrayOf("\u03b1", "\u10a6", "\u0188", "\u0503", "\u04bd", "\u03dd", "\u0260", "\u050b", "\u03b9", "\u029d", "\u0199", "\u0285", "\u0271", "\u0273", "\u03c3", "\u03c1", "\u03d9", "\u027e", "\u0282", "\u019a", "\u03c5", "\u028b", "\u026f", "x", "\u10e7", "\u0225"))
            add(arrayOf("\u10db", "\u10e9", "\u10d4", "\u10eb", "\u10de", "f", "\u10ea", "h", "\u1f36", "\u10e5", "\u03ba", "l", "\u10dd", "\u1fc6", "\u00f5", "\u03c1", "\u10d2", "\u0393", "\u10f0", "\u0f53", "\u03c5", "\u1f57", "w", "\u10ef", "\u10e7", "\u0240"))
            add(arrayOf("\u15e9", "\u15f7", "\u1455", "\u15ea", "E", "\u15b4", "G", "\u157c", "I", "\u148d", "K", "\u14aa", "\u15f0", "\u144e", "O", "\u146d", "\u146b", "\u1587", "\u1515", "T", "\u144c", "\u142f", "\u15ef", "\u166d", "Y", "\u1614"))
            add(arrayOf("\u5342", "\u4e43", "\u531a", "\u15ea", "\u4e47", "\u5343", "\u13b6", "\u5344", "\u4e28", "\uff8c", "\u049c", "\u3125", "\u722a", "\u51e0", "\u3116", "\u5369", "\u024a", "\u5c3a", "\u4e02", "\u3112", "\u3129", "\u142f", "\u5c71", "\u4e42", "\u311a", "\u4e59"))
            add(arrayOf("\uff91", "\u4e43", "\u1103", "\u308a", "\u4e47", "\uff77", "\u30e0", "\u3093", "\uff89", "\uff8c", "\u30ba", "\uff9a", "\uffb6", "\u5200", "\u306e", "\uff71", "\u3090", "\u5c3a", "\u4e02", "\uff72", "\u3072", "\u221a", "W", "\uff92", "\uff98", "\u4e59"))
            add(arrayOf("\u20b3", "\u0e3f", "\u20b5", "\u0110", "\u0246", "\u20a3", "\u20b2", "\u2c67", "\u0142", "J", "\u20ad", "\u2c60", "\u20a5", "\u20a6", "\u00d8", "\u20b1", "Q", "\u2c64", "\u20b4", "\u20ae", "\u0244", "V", "\u20a9", "\u04fe", "\u024e", "\u2c6b"))
            add(arrayOf("\ua34f", "\ua303", "\ua253", "\ua038", "\ua35f", "\ua387", "\ua045", "\ua0c5", "\ua024", "\ua02d", "\ua018", "\ua492", "\ua3ad", "\ua224", "\ua0a6", "\u1598", "\ua1b0", "\ua2ea", "\ua317", "\ua4c4", "\ua00e", "\u142f", "\ua14f", "\ua2bc", "\ua329", "\ua074"))
            add(arrayOf("\u03b1", "\u0432", "\u00a2", "\u2202", "\u0454", "f", "g", "\u043d", "\u03b9", "\u05e0", "\u043a", "\u2113", "\u043c", "\u0438", "\u03c3", "\u03c1", "q", "\u044f", "\u0455", "\u0442", "\u03c5", "\u03bd", "\u03c9", "\u03c7", "\u0443", "z"))
            add(arrayOf("\u20b3", "\u0e3f", "\u20b5", "\u0110", "\u0246", "\u20a3", "\u20b2", "\u2c67", "\u0142", "J", "\u20ad", "\u2c60", "\u20a5", "\u20a6", "\u00d8", "\u20b1", "Q", "\u2c64", "\u20b4", "\u20ae", "\u0244", "V", "\u20a9", "\u04fe", "\u024e", "\u2c6b"))
            add(arrayOf("\u13d7", "\u13f0", "\u1348", "\u13b4", "\u13cb", "\u13a6", "\u13b6", "\u13c2", "\u13a5", "\u13e0", "\u13e6", "\u13dd", "\u13b7", "\u13c1", "\u13a7", "\u13ae", "\u13a4", "\u13d2", "\u13d5", "\u13d6", "\u13ec", "\u13c9", "\u13c7", "\u1300", "\u13a9", "\u135a"))
            add(arrayOf("\u20b3", "\u0e3f", "\u20b5", "\u0110", "\u0246", "\u20a3", "\u20b2", "\u2c67", "\u0142", "J", "\u20ad", "\u2c60", "\u20a5", "\u20a6", "\u00d8", "\u20b1", "Q", "\u2c64", "\u20b4", "\u20ae", "\u0244", "V", "\u20a9", "\u04fe", "\u024e", "\u2c6b"))
            add(arrayOf("\u03b1", "\u03b2", "c", "\u03b4", "\u03b5", "\u03b6", "g", "h", "\u03b9", "j", "\u03ba", "l", "m", "\u03c0", "\u03bf", "\u03c1", "\u03c2", "r", "s", "\u03c4", "\u03c5", "v", "\u03c9", "\u03c7", "\u03c8", "z"))
            add(arrayOf("\u1e00", "\u1e03", "\u1e09", "\u1e0a", "\u1e15", "\u1e1f", "\u1e20", "\u1e27", "\u1e2d", "j", "\u1e32", "\u1e36", "\u1e41", "\u1e46", "\u1e4f", "\u1e56", "q", "\u1e59", "\u1e60", "\u1e6e", "\u1e73", "\u1e7c", "\u1e87", "\u1e8c", "\u1e8f", "\u1e92"))
            add(arrayOf("\u13aa", "b", "\u13df", "\u13a0", "\u13ac", "f", "\u13b6", "h", "\u13a5", "j", "\u13e6", "\u13de", "m", "\u13c1", "\u13be", "\u13e2", "q", "\u13d2", "s", "\u13c6", "u", "\u13c9", "\u13b3", "x", "\u13bd", "\u13c3"))
            add(arrayOf("\u01df", "\u026e", "\u0188", "\u0256", "\u025b", "\u0284", "\u0262", "\u0266", "\u0268", "\u029d", "\u04c4", "\u029f", "\u028d", "\u057c", "\u0585", "\u0584", "\u0566", "\u0280", "\u0586", "\u0236", "\u028a", "\u028b", "\u0561", "\u04fc", "\u028f", "\u0290"))
            add(arrayOf("\u13aa", "b", "\u13df", "\u13a0", "\u13ac", "f", "\u13b6", "h", "\u13a5", "j", "\u13e6", "\u13de", "m", "\u13c1", "\u13be", "\u13e2", "q", "\u13d2", "s", "\u13c6", "u", "\u13c9", "\u13b3", "x", "\u13bd", "\u13c3"))
            add(arrayOf("\u0250", "q", "\u0254", "p", "\u01dd", "\u025f", "\u0183", "\u0265", "\u0131", "\u027e", "\u029e", "\u05df", "\u026f", "u", "o", "d", "b", "\u0279", "s", "\u0287", "n", "\u028c", "\u028d", "x", "\u028e", "z"))
            add(arrayOf("\ua34f", "\ua303", "\ua253", "\ua038", "\ua35f", "\ua387", "\ua045", "\ua0c5", "\ua024", "\ua02d", "\ua018", "\ua492", "\ua3ad", "\ua224", "\ua0a6", "\u1598", "\ua1b0", "\ua2ea", "\ua317", "\ua4c4", "\ua00e", "\u142f", "\ua14f", "\ua2bc", "\ua329", "\ua074"))
            add(arrayOf("\u00e5", "\u03b2", "\u00e7", "\u010f", "\u00a3", "\u0192", "\u011f", "\u021f", "\u020b", "j", "\u0137", "\u023d", "\u0271", "\u00f1", "\u00a4", "\u05e7", "\u01ed", "\u0211", "\u00a7", "\u021b", "\u0265", "\u221a", "\u03a8", "\u00d7", "\u00ff", "\u017e"))
            add(arrayOf("\u5342", "\u4e43", "\u531a", "\u15ea", "\u4e47", "\u5343", "\u13b6", "\u5344", "\u4e28", "\uff8c", "\u049c", "\u3125", "\u722a", "\u51e0", "\u3116", "\u5369", "\u024a", "\u5c3a", "\u4e02", "\u3112", "\u3129", "\u142f", "\u5c71", "\u4e42", "\u311a", "\u4e59"))
            add(arrayOf("\u24b6", "\u24b7", "\u24b8", "\u24b9", "\u24ba", "\u24bb", "\u24bc", "\u24bd", "\u24be", "\u24bf", "\u24c0", "\u24c1", "\u24c2", "\u24c3", "\u24c4", "\u24c5", "\u24c6", "\u24c7", "\u24c8", "\u24c9", "\u24ca", "\u24cb", "\u24cc", "\u24cd", "\u24ce", "\u24cf"))
            add(arrayOf("\u0e04", "\u0e52", "\u03c2", "\u0e54", "\u0454", "\u0166", "\ufeee", "\u0452", "\u0e40", "\u05df", "\u043a", "l", "\u0e53", "\u0e20", "\u0e4f", "\u05e7", "\u1ee3", "\u0433", "\u0e23", "t", "\u0e22", "\u05e9", "\u0e2c", "\u05e5", "\u05d0", "z"))
            add(arrayOf("\u00e5", "\u03b2", "\u00e7", "\u010f", "\u00a3", "\u0192", "\u011f", "\u021f", "\u020b", "j", "\u0137", "\u023d", "\u0271", "\u00f1", "\u00a4", "\u05e7", "\u01ed", "\u0211", "\u00a7", "\u021b", "\u0265", "\u221a", "\u03a8", "\u00d7", "\u00ff", "\u017e"))
            add(arrayOf("\uff91", "\u4e43", "\u1103", "\u308a", "\u4e47", "\uff77", "\u30e0", "\u3093", "\uff89", "\uff8c", "\u30ba", "\uff9a", "\uffb6", "\u5200", "\u306e", "\uff71", "\u3090", "\u5c3a", "\u4e02", "\uff72", "\u3072", "\u221a", "W", "\uff92", "\uff98", "\u4e59"))
            add(arrayOf("\u249c", "\u249d", "\u249e", "\u249f", "\u24a0", "\u24a1", "\u24a2", "\u24a3", "\u24a4", "\u24a5", "\u24a6", "\u24a7", "\u24a8", "\u24a9", "\u24aa", "\u24ab", "\u24ac", "\u24ad", "\u24ae", "\u24af", "\u24b0", "\u24b1", "\u24b2", "\u24b3", "\u24b4", "\u24b5"))
            add(arrayOf("\u0251", "\u048d", "\u03f2", "\u056a", "\u04bd", "\u0192", "\u0581", "\u0570", "\u00ed", "\u0575", "\u0198", "\u04c0", "\u028d", "\u0572", "\u0585", "\u0539", "\u0566", "\u027e", "\u054f", "\u0535", "\u0574", "\u0475", "\u0561", "\u00d7", "\u057e", "\u0540"))
            add(arrayOf("\u0250", "q", "\u0254", "p", "\u01dd", "\u025f", "\u0183", "\u0265", "\u0131", "\u027e", "\u029e", "\u05df", "\u026f", "u", "o", "d", "b", "\u0279", "s", "\u0287", "n", "\u028c", "\u028d", "x", "\u028e", "z"))
        }

        // One empty preview per font


        repeat(30) { stylishFonts.add("") }

    // The AdView is wrapped in a mutable holder before it is passed to the layout listener below.
    val bannerView = Ref.ObjectRef<AdView>()
        bannerView.element = AdView(this)

        // The listener is registered on the back icon's view tree, so it is called on global
        // layout passes of this screen. It receives the activity, the banner holder and the value
        // 3.
        binding.backIcon.viewTreeObserver.addOnGlobalLayoutListener(
            BannerLayoutListener(
                this,
                bannerView,
                3
            )
        )
        // Tapping noAdView closes the screen directly and skips the ad counting in onBackPressed.
        binding.noAdView.setOnClickListener {
            finish()
        }
        // A tap on the banner container goes through onBackPressed, so it counts toward the ad
        // schedule just like the back button.
        binding.bannerContainer.setOnClickListener {
            onBackPressed()
        }

    }


      /**
       * Removes the final UTF-16 character. An empty input returns an empty string instead of
       * letting substring(0, -1) throw. Example: "ab" gives "a".
       */
      fun trimLastChar(s: String): String {
        return if (s.isNotEmpty()) {
            s.substring(0, s.length - 1)
        } else ""
    }

       fun refreshFontList() {
        for (i in fontVariants.indices) {
            // Iterates over fontVariants.indices, which is valid only while stylishFonts has at
            // least as many entries. onCreate makes both lists 30 long.
            stylishFonts[i] = trimLastChar(stylishFonts[i])
        }
        // Every row can change, so the whole list is redrawn instead of individual items.
        adapter?.notifyDataSetChanged()
    }


     /**
      * Every path through this method ends in finish(), either directly or through the ad calls
      * for networks 1 and 2. Any exception inside the try is caught and still closes the activity.
      */
     override fun onBackPressed() {
        try {
            // The ad counting runs only while BillingManager.billingReady is false. Otherwise the
            // screen closes at once.
            if (!BillingManager.billingReady){
                // The shared counter advances on every counted back press. When
                // stylishTextFontBackCounter is 3, the presses that bring it to 3, 6, 9 and so on
                // reach the ad branch.
                AdsRemoteConfig.stylishTextFlag++
                if (AdsRemoteConfig.stylishTextFlag % AdsRemoteConfig.stylishTextFontBackCounter == 0) {


                    // Network 1 shows an interstitial through InterstitialAdmob. Network 2 uses
                    // the shared AdManager. Values 3, 0 and any other number just finish.
                    when (AdsRemoteConfig.stylishTextFontBackAdNetwork) {

                        1 -> {
                            InterstitialAdmob.showInterstitialAdmobInAppA(this@StylishTextFontActivity)
                        }

                        2 -> {

                            // The ready check reads AdManager.interstitialAd, but the show call
                            // goes through SplashActivity.adManager. If that property is null, the
                            // !! throws and the catch below finishes the activity.
                            if (AdManager.interstitialAd.isReady()) {
                                SplashActivity.adManager!!.showInterstitialThenFinish(this@StylishTextFontActivity)
                            } else  {
                                // When no interstitial is ready, a load is requested for a later
                                // press and the screen closes without waiting for it.
                                SplashActivity.adManager?.loadInterstitial(this@StylishTextFontActivity)
                                finish()
                            }
                        }

                        3 -> {
                            finish()
                        }

                        0 -> {
                            finish()
                        }

                        else -> {
                            finish()
                        }
                    }


                } else {


                    // Presses that are not a multiple of the counter close the screen without an
                    // ad.
                    finish()
                   }
            }else{
               finish()
            }
        } catch (e: Exception) {
            // Ensures an error in the config or ad code never keeps the user on this screen.
            finish()
       }
    }
    /**
     * Appends the styled form of the last character of lastChar to each of the 30 previews. Only
     * the letters a to z match, in either case, so a digit, a space or any other character appends
     * nothing to any preview. The first five rows of the seeded text use the same mechanism.
     */
    fun setFontStyle(lastChar: String) {
        // lastChar must not be empty. For "" the index is -1 and this line throws before anything
        // is appended.
        val char = lastChar[lastChar.length - 1].toString()

        // The previews are changed on the main thread, at once when called from it, and the
        // adapter is told afterwards. Calls therefore apply their appends in the order they are
        // made.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            // Across the two loops, at most one condition is true for a given letter, so each
            // style gets exactly one string for a letter and none for other characters.
            for (i in fontVariants.indices) {

                val  variant = fontVariants[i]


                for (j in variant.indices) {

                    // Worked case: for "Fo", char is "o", so only the j == 14 branch fires and
                    // each preview gains variant[14] from its own table. Upper case "O" takes the
                    // same path.
                    if (char.equals("a", ignoreCase = true) && j == 0) {
                        stylishFonts[i] += variant[0]

                    }
                    if (char.equals("b", ignoreCase = true) && j == 1) {
                        stylishFonts[i] += variant[1]
                    }
                    if (char.equals("c", ignoreCase = true) && j == 2) {
                        stylishFonts[i] += variant[2]
                    }
                    if (char.equals("d", ignoreCase = true) && j == 3) {
                        stylishFonts[i] += variant[3]
                    }
                    if (char.equals("e", ignoreCase = true) && j == 4) {
                        stylishFonts[i] += variant[4]
                    }
                    if (char.equals("f", ignoreCase = true) && j == 5) {
                        stylishFonts[i] += variant[5]
                    }
                    if (char.equals("g", ignoreCase = true) && j == 6) {
                        stylishFonts[i] += variant[6]
                    }
                    if (char.equals("h", ignoreCase = true) && j == 7) {
                        stylishFonts[i] += variant[7]
                    }
                    if (char.equals("i", ignoreCase = true) && j == 8) {
                        stylishFonts[i] += variant[8]
                    }
                    if (char.equals("j", ignoreCase = true) && j == 9) {
                        stylishFonts[i] += variant[9]
                    }
                    if (char.equals("k", ignoreCase = true) && j == 10) {
                        stylishFonts[i] += variant[10]
                    }
                    if (char.equals("l", ignoreCase = true) && j == 11) {
                        stylishFonts[i]+= variant[11]
                    }
                    if (char.equals("m", ignoreCase = true) && j == 12) {
                        stylishFonts[i] += variant[12]
                    }
                    if (char.equals("n", ignoreCase = true) && j == 13) {
                        stylishFonts[i] += variant[13]
                    }
                    if (char.equals("o", ignoreCase = true) && j == 14) {
                        stylishFonts[i] += variant[14]
                    }
                    if (char.equals("p", ignoreCase = true) && j == 15) {
                        stylishFonts[i] += variant[15]
                    }
                    if (char.equals("q", ignoreCase = true) && j == 16) {
                        stylishFonts[i] += variant[16]
                    }
                    if (char.equals("r", ignoreCase = true) && j == 17)
                    {
                        stylishFonts[i] += variant[17]
                    }
                    if (char.equals("s", ignoreCase = true) && j == 18) {
                        stylishFonts[i] += variant[18]
                    }
                    if (char.equals("t", ignoreCase = true) && j == 19) {
                        stylishFonts[i]+= variant[19]
                    }
                    if (char.equals("u", ignoreCase = true) && j == 20) {
                        stylishFonts[i] += variant[20]
                    }
                    if (char.equals("v", ignoreCase = true) && j == 21) {
                        stylishFonts[i] += variant[21]
                    }
                    if (char.equals("w", ignoreCase = true) && j == 22) {
                        stylishFonts[i] += variant[22]
                    }
                    if (char.equals("x", ignoreCase = true) && j == 23) {
                        stylishFonts[i] += variant[23]
                    }
                    if (char.equals("y", ignoreCase = true) && j == 24) {
                        stylishFonts[i] += variant[24]
                    }
                    // Index 25 is the last one read, which sets the 26-entry minimum for the
                    // tables in onCreate.
                    if (char.equals("z", ignoreCase = true) && j == 25) {
                        stylishFonts[i] += variant[25]
                    }
                }
            }
            // Runs after the loop finishes on the main thread, so the adapter redraws once with
            // all 30 previews already updated.
            withContext(Dispatchers.Main) {
                adapter?.notifyDataSetChanged()
            }
        }

    }

}
