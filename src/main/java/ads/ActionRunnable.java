/*
 * Runs one of a few deferred UI actions chosen by an integer kind, using a single target object
 * captured at construction. Kind 0 treats the target as an activity. It dismisses the progress HUD
 * when an interstitial countdown is configured, shows the loaded normal interstitial and attaches
 * an InterstitialAdCallback to it. Kind 1 treats the target as WhatScanWithPinActivity and hides
 * two overlay views, and kind 2 treats it as StylishTextFontActivity and applies the "Font" style.
 * Each run() reads only its own kind and target plus static ad state in InterstitialAdmob and
 * AdsRemoteConfig.
 */
package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ads_config.AdsRemoteConfig;
import app.ui.binding.ModeAwareBinding;
import kotlin.jvm.internal.Intrinsics;
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.StylishTextFontActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;


import java.util.Objects;

/**
 * One Runnable type for many deferred actions. kind chooses how target is cast and what is called.
 * Kinds 3 and up (and any other value) were lambdas of the ad and player libraries: they do nothing here.
 */
public final class ActionRunnable implements Runnable {
    // selects the action run() performs on target
    public final int kind;
    /**
     * The object that run() casts to the type its kind expects; for kinds 0 to 2 a target of
     * another type makes run() throw ClassCastException, while other kinds never read it.
     */
    public final Object target;

    @Override
    public final void run() {
        int kind = this.kind;
        // Only case 1 uses flag: it starts at 1 and drops to 0 when the first overlay view is not
        // visible, so the second view is checked only while the first one is showing.
        int flag = 1;
        switch (kind) {
            case 0:
                AppCompatActivity context = (AppCompatActivity) this.target;
                // Kotlin's checkNotNullParameter throws if the captured context is null, before
                // any ad work starts.
                Intrinsics.checkNotNullParameter(context, "$context");
                // With a nonzero countdown the shared HUD is dismissed before the ad shows, and
                // checkNotNull throws a NullPointerException if getHud() returns null at that
                // point; with a zero countdown the HUD is left untouched.
                if (AdsRemoteConfig.interstitialCountDownMilliSec != 0) {
                    KProgressHUD hud = InterstitialAdmob.INSTANCE.getHud();
                    Intrinsics.checkNotNull(hud);
                    hud.dismiss();
                }
                InterstitialAdmob interstitialAdmob = InterstitialAdmob.INSTANCE;
                // If no normal interstitial is loaded, getMInterstitialAdNormal() returns null and
                // nothing is shown.
                InterstitialAd mInterstitialAdNormal = interstitialAdmob.getMInterstitialAdNormal();
                if (mInterstitialAdNormal != null) {
                    mInterstitialAdNormal.show(context);
                }
                // The ad is read again and its full-screen callback is attached after show(); when
                // the ad is null neither step happens and run() just returns.
                InterstitialAd mInterstitialAdNormal2 = interstitialAdmob.getMInterstitialAdNormal();
                if (mInterstitialAdNormal2 != null) {
                    mInterstitialAdNormal2.setFullScreenContentCallback(new InterstitialAdCallback(context));
                    return;
                }
                return;
            case 1:
                // hides the overlay and arrow only when both are showing
                WhatScanWithPinActivity activity = (WhatScanWithPinActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ModeAwareBinding modeAwareBinding = activity.binding;
                if (modeAwareBinding == null) {
                    // An unset binding throws UninitializedPropertyAccessException, so the throw
                    // null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The null-check labels call dividerSeven the transparent view and dividerSix the
                // arrow view.
                View transparent = modeAwareBinding.dividerSeven;
                Intrinsics.checkNotNullExpressionValue(transparent, "binding.transparent");
                // Visibility 0 is View.VISIBLE, so an INVISIBLE or GONE state clears flag.
                if (transparent.getVisibility() != 0) {
                    flag = 0;
                }
                if (flag != 0) {
                    ModeAwareBinding modeAwareBinding2 = activity.binding;
                    if (modeAwareBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View arrow = modeAwareBinding2.dividerSix;
                    Intrinsics.checkNotNullExpressionValue(arrow, "binding.arrow");
                    if (arrow.getVisibility() == 0) {
                        ModeAwareBinding modeAwareBinding3 = activity.binding;
                        if (modeAwareBinding3 != null) {
                            // Both views are set to GONE together, dividerSeven first and then
                            // dividerSix; if either was not VISIBLE, neither changes.
                            modeAwareBinding3.dividerSeven.setVisibility(View.GONE);
                            ModeAwareBinding modeAwareBinding4 = activity.binding;
                            if (modeAwareBinding4 != null) {
                                modeAwareBinding4.dividerSix.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                return;
            case 2:
                StylishTextFontActivity fontActivity = (StylishTextFontActivity) this.target;
                Intrinsics.checkNotNullParameter(fontActivity, "this$0");
                // The target must be a StylishTextFontActivity, or the cast above throws before
                // the style is set.
                fontActivity.setFontStyle("Font");
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            case 13:
                return;
            case 14:
                return;
            case 15:
                return;
            case 16:
                return;
            case 17:
                return;
            case 18:
                return;
            case 19:
                return;
            case 20:
                return;
            case 21:
                return;
            case 22:
                return;
            case 23:
                return;
            case 24:
                return;
            case 25:
                return;
            case 26:
                return;
            case 27:
                return;
            // Negative kinds also fall through to this branch and do nothing.
            default:
                return;
        }
    }

    /**
     * Arguments come target first and then kind, the reverse of the field order; neither is
     * checked here, so a mismatched pair only fails when run() casts target.
     */
    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
