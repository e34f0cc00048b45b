/*
 * Reacts to the consent form of SplashActivity closing: a dismissal that carries a FormError is
 * only logged, otherwise the activity's consentInformation decides whether the activity's loadAds
 * runs.
 */
package app.purchase.timer;

import android.util.Log;

import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Called when the consent form of {@link SplashActivity} is dismissed;
 * loads ads once the consent state allows it.
 */
public final class ConsentDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    /**
     * Activity whose consentInformation is read and whose loadAds is called; checkNotNullParameter
     * below throws if it is null.
     */
    public final SplashActivity activity;

    public ConsentDismissedListener(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(final FormError formError) {
        final SplashActivity splashActivity = activity;
        final SplashActivity.Companion companion = SplashActivity.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // With an error the method ends after logging its message, so ads are never loaded on that
        // path.
        if (formError != null) {
            Log.d("CONSENT_ERROR", formError.getMessage());
        }
        else {
            final ConsentInformation consentInformation = splashActivity.consentInformation;
            // If consentInformation has not been assigned yet it is null here, and the Kotlin
            // helper below throws UninitializedPropertyAccessException instead of returning.
            if (consentInformation != null) {
                if (consentInformation.canRequestAds()) {
                    splashActivity.loadAds();
                }
                // Logged whether or not canRequestAds allowed the load.
                Log.d("HRRR", "here");
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
    }
}
