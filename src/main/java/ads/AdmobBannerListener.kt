package ads

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Listener of the splash AdMob banner: logs loads and load failures; nothing is retried here. */
class AdmobBannerListener : AdListener() {
    override fun onAdLoaded() {
        Log.d("Banner_Ad", "Admob Banner Loaded ")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d("Banner_Ad", "Admob Banner Failed: " + loadAdError.message)
    }
}
