/*
 * Once the splash ad finishes, continues the splash activity's flow with its own launching intent.
 */
package app.purchase.timer

import ads_config.AdsRemoteConfig
import android.widget.Toast
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity

class SplashAdListener(private val activity: SplashActivity) :
    MyCustomApplication.OnAdShowCompleteListener {
    override fun onComplete() {


        activity.proceed(activity.intent)
        // The toast appears only while the remote config flag toastForAds is set.
        if (AdsRemoteConfig.toastForAds) {
            Toast.makeText(activity, "Splash OpenApp Ad", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
