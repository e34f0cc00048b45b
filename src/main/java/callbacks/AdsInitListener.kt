package callbacks

import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Told by MobileAds when the AdMob SDK has initialised; only the adapter states are logged.
 */
object AdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        Log.d("MobileAds", "initialized: $status")
    }
}
