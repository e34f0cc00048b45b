/*
 * Handles two kinds of click on EmptyMessageActivity, chosen by the mode given to the constructor.
 * Mode 0 closes the screen. It first counts presses in the shared static
 * AdsRemoteConfig.emptyMessageFlag, and on every emptyMessageBackCounter-th press without
 * billingReady it goes through the interstitial network named by emptyMessageBackAdNetwork. Any
 * other mode highlights limit50Text and resets the other four limit chips. It also resizes
 * blankView and stores 44 in the activity's selectedLimit, which ShareStatusListener later reads
 * to build the message.
 */
package app.talrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.EmptyMessageActivity;

import app.ads.AdManager;
import app.ui.binding.EmptyMessageFragmentBinding;
import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class InterstitialExitListener implements View.OnClickListener {
    /**
     * 0 selects the exit path, and every other value selects the limit chip path.
     */
    public final int mode;
    public final EmptyMessageActivity owner;

    public InterstitialExitListener(EmptyMessageActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EmptyMessageActivity emptyMessageActivity = this.owner;
                int i = EmptyMessageActivity.requestCode;
                Intrinsics.checkNotNullParameter(emptyMessageActivity, "this$0");
                try {
                    // Billing readiness is checked before the counter is incremented, so while
                    // billingReady is true, presses are not counted and never reach an ad.
                    if (BillingManager.billingReady) {
                        emptyMessageActivity.finish();
                        return;
                    }
                    // The counter is static, so it keeps counting across listener instances and
                    // screen openings for the life of the process. It is separate from
                    // emptyMessageBackFlag, which TalreNixClickListener advances when the screen
                    // is entered.
                    AdsRemoteConfig.emptyMessageFlag++;
                    // Example with emptyMessageBackCounter 3: the flag reaches 1, 2, 3, and only
                    // the third press takes the ad branch, then the sixth, and so on. A counter of
                    // 0 makes the modulo throw, and the catch turns that into a plain finish.
                    if (AdsRemoteConfig.emptyMessageFlag % AdsRemoteConfig.emptyMessageBackCounter == 0) {
                        int adNetwork = AdsRemoteConfig.emptyMessageBackAdNetwork;
                        if (adNetwork == 1) {
                            // This branch does not call finish itself; whether the screen closes
                            // afterwards is left to showInterstitialAdmobInAppA.
                            InterstitialAdmob.showInterstitialAdmobInAppA(emptyMessageActivity);
                        } else if (adNetwork == 2) {
                            // If interstitialAd is null, or SplashActivity.adManager is null while
                            // an ad is ready, the resulting NullPointerException falls to the
                            // catch and the screen simply closes.
                            if (AdManager.interstitialAd.isReady()) {
                                AdManager adManager = SplashActivity.adManager;
                                Intrinsics.checkNotNull(adManager);
                                adManager.showInterstitialThenFinish(emptyMessageActivity);
                                return;
                            }
                            AdManager adManager2 = SplashActivity.adManager;
                            if (adManager2 != null) {
                                // Loading here only prepares an ad for a later press; this press
                                // still closes the screen right after.
                                adManager2.loadInterstitial(emptyMessageActivity);
                            }
                            emptyMessageActivity.finish();
                        } else if (adNetwork != 3) {
                            if (adNetwork == 0) {
                                emptyMessageActivity.finish();
                            } else {
                                emptyMessageActivity.finish();
                            }
                        } else {
                            // Network 3 shows no ad here and closes the screen.
                            emptyMessageActivity.finish();
                        }
                    } else {
                        emptyMessageActivity.finish();
                    }
                } catch (Exception e) {
                    // Every failure on this path still closes the screen, so the back press is
                    // never lost.
                    emptyMessageActivity.finish();
                }
                return;
            default:
                EmptyMessageActivity emptyMessageActivity2 = this.owner;
                int i3 = EmptyMessageActivity.requestCode;
                Intrinsics.checkNotNullParameter(emptyMessageActivity2, "this$0");


                // The binding is re-read from the activity before each use. A null at any step
                // throws UninitializedPropertyAccessException naming binding and skips the
                // remaining steps, so selectedLimit keeps its previous value.
                EmptyMessageFragmentBinding emptyMessageFragmentBinding = emptyMessageActivity2.binding;
                if (emptyMessageFragmentBinding != null) {
                    ((TextView) emptyMessageFragmentBinding.limit5Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity2, R.drawable.ic_unselected_limit_text_bg));
                    EmptyMessageFragmentBinding emptyMessageFragmentBinding2 = emptyMessageActivity2.binding;
                    if (emptyMessageFragmentBinding2 != null) {
                        ((TextView) emptyMessageFragmentBinding2.limit10Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity2, R.drawable.ic_unselected_limit_text_bg));
                        EmptyMessageFragmentBinding emptyMessageFragmentBinding3 = emptyMessageActivity2.binding;
                        if (emptyMessageFragmentBinding3 != null) {
                            ((TextView) emptyMessageFragmentBinding3.limit20Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity2, R.drawable.ic_unselected_limit_text_bg));
                            EmptyMessageFragmentBinding emptyMessageFragmentBinding4 = emptyMessageActivity2.binding;
                            if (emptyMessageFragmentBinding4 != null) {
                                ((TextView) emptyMessageFragmentBinding4.limit50Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity2, R.drawable.ic_selected_limit_text_bg));
                                EmptyMessageFragmentBinding emptyMessageFragmentBinding5 = emptyMessageActivity2.binding;
                                if (emptyMessageFragmentBinding5 != null) {
                                    ((TextView) emptyMessageFragmentBinding5.limit100Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity2, R.drawable.ic_unselected_limit_text_bg));
                                    // 380 by 60 pixels. The other chips use widths of 100, 180,
                                    // 270 and 500 for limit5Text, limit10Text, limit20Text and
                                    // limit100Text, so this width sits between the 20 and 100
                                    // chips.
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(380, 60);
                                    layoutParams.gravity = 1;
                                    EmptyMessageFragmentBinding emptyMessageFragmentBinding6 = emptyMessageActivity2.binding;
                                    if (emptyMessageFragmentBinding6 != null) {
                                        emptyMessageFragmentBinding6.blankView.setLayoutParams(layoutParams);
                                        // This stored number, not the chip label, is what
                                        // ShareStatusListener uses as its loop bound, giving 45
                                        // passes there.
                                        emptyMessageActivity2.selectedLimit = 44;
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
