/*
 * Routes taps on four more QR generator tiles to their creation screens, applying the same
 * interstitial gate as QrGeneratorBarcodeClickListener. Every tap increments the static
 * AdsRemoteConfig.settingsFlagC2, and qrGeneratorTypesEnterInterstitialId chooses an ad route only
 * when BillingManager.billingReady is false and the count is a multiple of
 * qrGeneratorTypesEnterCounter. "1" leaves navigation to InterstitialAdmob, "2" uses the AdManager
 * held by SplashActivity and loads an ad for later when none is ready, and any other value opens
 * the screen directly. Because the counter is shared, a tap here can trigger the ad that earlier
 * taps on other tiles brought closer.
 */
package app.scan.listeners;

import android.content.Intent;
import android.view.View;

import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.ads.AdManager;
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.BarCodesActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrLinkActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrProfileActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.UpcAActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance is bound to one tile position for its lifetime; only the static ad settings can
 * change what a tap does.
 */
public final class QrGeneratorCodeClickListener implements View.OnClickListener {
    /**
     * 0 opens UpcAActivity, 1 BarCodesActivity with type code39, 2 QrLinkActivity, and every other
     * value QrProfileActivity.
     */
    public final int position;
    /**
     * Used both as the Context of each Intent and as the host passed to the ad calls.
     */
    public final QrGeneratorActivity activity;

    /**
     * Any int is accepted for position; values outside 0 to 2 reach the default branch.
     */
    public QrGeneratorCodeClickListener(QrGeneratorActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }
    /**
     * Unlike the other two listeners, the id test here has no separate "3" check. Every value but
     * "1" and "2" lands in one else block, which starts the target directly whatever it holds.
     */
    @Override
    public final void onClick(View view) {
        QrGeneratorActivity activity;
        switch (position){
            case 0:{
                activity = this.activity;
                // If the % divisor is zero or the id string is null, an exception is thrown after
                // the increment and the catch opens the screen with no ad.
                try {
                    // Count clicks; every Nth one goes through an interstitial
                    int count = AdsRemoteConfig.settingsFlagC2 + 1;
                    // Written back before any test, so the count moves even for taps made while
                    // billing is ready. With qrGeneratorTypesEnterCounter at 4, counts 4, 8 and 12
                    // reach the route choice, and the taps between them open directly.
                    AdsRemoteConfig.settingsFlagC2 = count;
                    if (!BillingManager.billingReady) {
                        if (count % AdsRemoteConfig.qrGeneratorTypesEnterCounter == 0) {
                            // On "1", InterstitialAdmob.showInterstitialAdmobA gets the class and
                            // handles the start; no Intent is built here on this route.
                            if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("1")) {
                                InterstitialAdmob.showInterstitialAdmobA(activity, UpcAActivity.class);
                            } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("2")) {
                                // Readiness is checked on the static AdManager.interstitialAd,
                                // while the call goes through SplashActivity.adManager. A null
                                // instance makes checkNotNull throw, which the catch turns into a
                                // direct start.
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    Intrinsics.checkNotNull(adManager);
                                    adManager.showInterstitialThenStart(activity, UpcAActivity.class);
                                } else {
                                    // If the ad is not ready, a load is requested when an
                                    // AdManager exists, so a later tap can show it, and the screen
                                    // opens now.
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        adManager.loadInterstitial(activity);
                                    }
                                    activity.startActivity(new Intent(activity, UpcAActivity.class));
                                }
                            } else {
                                // These three tests all end in the same direct start, so the value
                                // of the id does not change the outcome here.
                                if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("0")) {
                                    activity.startActivity(new Intent(activity, UpcAActivity.class));
                                } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals(null)) {
                                    activity.startActivity(new Intent(activity, UpcAActivity.class));
                                } else {
                                    activity.startActivity(new Intent(activity, UpcAActivity.class));
                                }
                            }
                        } else {
                            // Between multiples of the counter no ad route is considered.
                            activity.startActivity(new Intent(activity, UpcAActivity.class));
                        }
                    } else {
                        // Billing ready: no ad, direct start.
                        activity.startActivity(new Intent(activity, UpcAActivity.class));
                    }
                } catch (Exception e) {
                    activity.startActivity(new Intent(activity, UpcAActivity.class));
                }
            }
            break;
            // Same tree aimed at BarCodesActivity with "type" set to "code39"; each direct start
            // and both ad calls pass that value.
            case 1:{
                activity = this.activity;
                try {
                    int count = AdsRemoteConfig.settingsFlagC2 + 1;
                    AdsRemoteConfig.settingsFlagC2 = count;
                    if (!BillingManager.billingReady) {
                        if (count % AdsRemoteConfig.qrGeneratorTypesEnterCounter == 0) {
                            if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("1")) {
                                InterstitialAdmob.showInterstitialAdmobBarCodeA(activity, BarCodesActivity.class, "type", "code39");
                            } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("2")) {
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    Intrinsics.checkNotNull(adManager);
                                    // Only the type string goes to AdManager here; the screen it
                                    // then opens is chosen inside that method.
                                    adManager.showInterstitialThenStartActivityWithType(activity, "code39");
                                } else {
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        adManager.loadInterstitial(activity);
                                    }
                                    activity.startActivity(new Intent(activity, BarCodesActivity.class).putExtra("type", "code39"));
                                }
                            } else {
                                if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("0")) {
                                    activity.startActivity(new Intent(activity, BarCodesActivity.class).putExtra("type", "code39"));
                                } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals(null)) {
                                    activity.startActivity(new Intent(activity, BarCodesActivity.class).putExtra("type", "code39"));
                                } else {
                                    activity.startActivity(new Intent(activity, BarCodesActivity.class).putExtra("type", "code39"));
                                }
                            }
                        } else {
                            activity.startActivity(new Intent(activity, BarCodesActivity.class).putExtra("type", "code39"));
                        }
                    } else {
                        activity.startActivity(new Intent(activity, BarCodesActivity.class).putExtra("type", "code39"));
                    }
                } catch (Exception e) {
                    activity.startActivity(new Intent(activity, BarCodesActivity.class).putExtra("type", "code39"));
                }
            }
            break;
            // Same tree aimed at QrLinkActivity, without extras.
            case 2:{
                activity = this.activity;
                try {
                    int count = AdsRemoteConfig.settingsFlagC2 + 1;
                    AdsRemoteConfig.settingsFlagC2 = count;
                    if (!BillingManager.billingReady) {
                        if (count % AdsRemoteConfig.qrGeneratorTypesEnterCounter == 0) {
                            if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("1")) {
                                InterstitialAdmob.showInterstitialAdmobA(activity, QrLinkActivity.class);
                            } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("2")) {
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    Intrinsics.checkNotNull(adManager);
                                    adManager.showInterstitialThenStart(activity, QrLinkActivity.class);
                                } else {
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        adManager.loadInterstitial(activity);
                                    }
                                    activity.startActivity(new Intent(activity, QrLinkActivity.class));
                                }
                            } else {
                                if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("0")) {
                                    activity.startActivity(new Intent(activity, QrLinkActivity.class));
                                } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals(null)) {
                                    activity.startActivity(new Intent(activity, QrLinkActivity.class));
                                } else {
                                    activity.startActivity(new Intent(activity, QrLinkActivity.class));
                                }
                            }
                        } else {
                            activity.startActivity(new Intent(activity, QrLinkActivity.class));
                        }
                    } else {
                        activity.startActivity(new Intent(activity, QrLinkActivity.class));
                    }
                } catch (Exception e) {
                    activity.startActivity(new Intent(activity, QrLinkActivity.class));
                }
            }
            break;
            // Any position other than 0, 1 and 2 opens QrProfileActivity by the same rules.
            default:{
                activity = this.activity;
                try {
                    int count = AdsRemoteConfig.settingsFlagC2 + 1;
                    AdsRemoteConfig.settingsFlagC2 = count;
                    if (!BillingManager.billingReady) {
                        if (count % AdsRemoteConfig.qrGeneratorTypesEnterCounter == 0) {
                            if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("1")) {
                                InterstitialAdmob.showInterstitialAdmobA(activity, QrProfileActivity.class);
                            } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("2")) {
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    Intrinsics.checkNotNull(adManager);
                                    adManager.showInterstitialThenStart(activity, QrProfileActivity.class);
                                } else {
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        adManager.loadInterstitial(activity);
                                    }
                                    activity.startActivity(new Intent(activity, QrProfileActivity.class));
                                }
                            } else {
                                if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("0")) {
                                    activity.startActivity(new Intent(activity, QrProfileActivity.class));
                                } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals(null)) {
                                    activity.startActivity(new Intent(activity, QrProfileActivity.class));
                                } else {
                                    activity.startActivity(new Intent(activity, QrProfileActivity.class));
                                }
                            }
                        } else {
                            activity.startActivity(new Intent(activity, QrProfileActivity.class));
                        }
                    } else {
                        activity.startActivity(new Intent(activity, QrProfileActivity.class));
                    }
                } catch (Exception e) {
                    // Last fallback of the default branch: the profile screen opens even when an
                    // ad step throws.
                    activity.startActivity(new Intent(activity, QrProfileActivity.class));
                }
            }
        }
    }
}
