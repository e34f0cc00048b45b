/*
 * Wraps an activity and a target activity class and, when run, passes both to one of two
 * interstitial manager launch handlers: mode 0 selects onLaunchTask and any other mode selects
 * onLaunchTaskDefault.
 */
package ads;

import androidx.appcompat.app.AppCompatActivity;

import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;

public final class InterstitialLaunchTask implements Runnable {
    public final int mode;
    public final AppCompatActivity activity;
    /**
     * Activity class passed through unchanged to whichever handler mode selects.
     */
    public final Class targetClass;

    public InterstitialLaunchTask(AppCompatActivity activity, Class targetClass, int i) {
        this.mode = i;
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                InterstitialAdmob.onLaunchTask(activity, targetClass);
                break;

            default:
                InterstitialAdmob.onLaunchTaskDefault(activity, targetClass);
                break;
        }
    }


}
