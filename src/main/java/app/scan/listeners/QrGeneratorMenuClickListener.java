/*
 * Handles five click actions for the QR generator screen: one opens InAppActivity3, one closes the
 * screen, and three open creation screens (UpcEActivity, QrChatActivity, QrTextActivity). The
 * three creation entries use the same gate as the tile listeners, advancing the shared static
 * AdsRemoteConfig.settingsFlagC2 and consulting qrGeneratorTypesEnterInterstitialId on multiples
 * of qrGeneratorTypesEnterCounter. Closing has its own counter (qrGeneratorBackFlag), its own
 * divisor (qrGeneratorBackCounter) and an integer network choice (qrGeneratorBackAdNetwork), and
 * it ends in finish instead of a new screen. Both gates are skipped when
 * BillingManager.billingReady is true, and each gated entry catches exceptions and falls back to
 * its plain navigation.
 */
package app.scan.listeners;

import android.content.Intent;
import android.view.View;

import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.ads.AdManager;
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrChatActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrTextActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.UpcEActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Position picks the action once at construction. Unlike the tile listeners, this one also has an
 * entry with no ad logic at all (0) and one that closes the screen (2).
 */
public final class QrGeneratorMenuClickListener implements View.OnClickListener {
    /**
     * 0 InAppActivity3, 1 UpcEActivity, 2 close, 3 QrChatActivity, any other value QrTextActivity.
     */
    public final int position;
    public final QrGeneratorActivity activity;

    public QrGeneratorMenuClickListener(QrGeneratorActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }
    /**
     * Entries 1, 3 and default share the tile decision tree, and entry 2 has its own. Entry 0
     * starts its screen with no counter, billing check, try block or ad.
     */
    @Override
    public final void onClick(View view) {
        QrGeneratorActivity activity;
        switch (position){
            case 0:{
                activity = this.activity;
                Boolean switchWebModes = AdsRemoteConfig.showSwitchWebModes;
                // The only data passed is the boolean extra "from_no_ad" set to true.
                Intent intent = new Intent(activity, InAppActivity3.class).putExtra("from_no_ad", true);
                activity.startActivity(intent);
            }
            break;
            // Same tile tree as the other listeners, aimed at UpcEActivity.
            case 1:{
                activity = this.activity;
                try {
                    // Count clicks; every Nth one goes through an interstitial
                    int count = AdsRemoteConfig.settingsFlagC2 + 1;
                    // Shared with the tile listeners, so taps here and on tiles count toward the
                    // same multiple of qrGeneratorTypesEnterCounter. For example, with the divisor
                    // at 2 and the count starting at 0, a tile tap followed by this tap makes the
                    // count 2, and this tap tries the ad route.
                    AdsRemoteConfig.settingsFlagC2 = count;
                    if (!BillingManager.billingReady) {
                        if (count % AdsRemoteConfig.qrGeneratorTypesEnterCounter == 0) {
                            // Only "1" and "2" try an ad; the "1" call receives UpcEActivity and
                            // is left to start it.
                            if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("1")) {
                                InterstitialAdmob.showInterstitialAdmobA(activity, UpcEActivity.class);
                            } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("2")) {
                                // checkNotNull throws when SplashActivity.adManager is null, which
                                // sends the tap to the catch's direct start.
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    Intrinsics.checkNotNull(adManager);
                                    adManager.showInterstitialThenStart(activity, UpcEActivity.class);
                                } else {
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        adManager.loadInterstitial(activity);
                                    }
                                    activity.startActivity(new Intent(activity, UpcEActivity.class));
                                }
                            } else if (!AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("3")) {
                                if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("0")) {
                                    activity.startActivity(new Intent(activity, UpcEActivity.class));
                                } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals(null)) {
                                    activity.startActivity(new Intent(activity, UpcEActivity.class));
                                } else {
                                    activity.startActivity(new Intent(activity, UpcEActivity.class));
                                }
                            } else {
                                activity.startActivity(new Intent(activity, UpcEActivity.class));
                            }
                        } else {
                            // Not a multiple yet: plain start.
                            activity.startActivity(new Intent(activity, UpcEActivity.class));
                        }
                    } else {
                        activity.startActivity(new Intent(activity, UpcEActivity.class));
                    }
                } catch (Exception e) {
                    activity.startActivity(new Intent(activity, UpcEActivity.class));
                }
            }
            break;
            // Closes the screen, possibly after an interstitial; this branch starts no activity
            // itself.
            case 2:{
                activity = this.activity;
                try {
                    // The billing test comes first here, so a ready billing state finishes the
                    // screen without reading or changing any ad settings.
                    if (!BillingManager.billingReady) {
                        // Unlike the tile counter, this one advances only while billingReady is
                        // false. With qrGeneratorBackCounter at 2, every second such back click
                        // reaches the network choice, as with the system back key.
                        int count = AdsRemoteConfig.qrGeneratorBackFlag + 1;
                        AdsRemoteConfig.qrGeneratorBackFlag = count;
                        // A zero qrGeneratorBackCounter makes % throw ArithmeticException after
                        // the counter was stored; the catch then just finishes.
                        if (count % AdsRemoteConfig.qrGeneratorBackCounter == 0) {
                            // Unlike the string id of the tile entries, the network choice is read
                            // as an int; only 1 and 2 involve an ad, and other values only finish.
                            int network = AdsRemoteConfig.qrGeneratorBackAdNetwork;
                            if (network == 1) {
                                // Network 1 passes only the activity and does not finish it here;
                                // closing after the ad, if it happens, is left to that call.
                                InterstitialAdmob.showInterstitialAdmobInAppA(activity);
                            } else {
                                if (network == 2) {
                                    // On network 2, a ready ad is shown and AdManager is asked to
                                    // finish the activity. A null SplashActivity.adManager makes
                                    // checkNotNull throw, and the catch finishes instead.
                                    if (AdManager.interstitialAd.isReady()) {
                                        AdManager adManager = SplashActivity.adManager;
                                        Intrinsics.checkNotNull(adManager);
                                        adManager.showInterstitialThenFinish(activity);
                                    } else {
                                        // If no ad is ready, a load is queued for a later close
                                        // and the screen finishes now, so the user is not kept
                                        // waiting on it.
                                        AdManager adManager = SplashActivity.adManager;
                                        if (adManager != null) {
                                            adManager.loadInterstitial(activity);
                                        }
                                        activity.finish();
                                    }
                                    // Leaves onClick once network 2 is handled, so the tests below
                                    // see only values other than 1 and 2.
                                    return;
                                }
                                // Network 3, 0 and every other value finish with no ad.
                                if (network != 3) {
                                    if (network == 0) {
                                        activity.finish();
                                    } else {
                                        activity.finish();
                                    }
                                } else {
                                    activity.finish();
                                }
                            }
                        } else {
                            // Count not at a multiple: plain finish.
                            activity.finish();
                        }
                    } else {
                        // Billing ready: finish at once with no ad.
                        activity.finish();
                    }
                } catch (Exception e) {
                    // Any failure still closes the screen, so the close action is not lost.
                    activity.finish();
                }
            }
            break;
            // Same tile tree aimed at QrChatActivity.
            case 3:{
                activity = this.activity;
                try {
                    int count = AdsRemoteConfig.settingsFlagC2 + 1;
                    AdsRemoteConfig.settingsFlagC2 = count;
                    if (!BillingManager.billingReady) {
                        if (count % AdsRemoteConfig.qrGeneratorTypesEnterCounter == 0) {
                            if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("1")) {
                                InterstitialAdmob.showInterstitialAdmobA(activity, QrChatActivity.class);
                            } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("2")) {
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    Intrinsics.checkNotNull(adManager);
                                    adManager.showInterstitialThenStart(activity, QrChatActivity.class);
                                } else {
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        adManager.loadInterstitial(activity);
                                    }
                                    activity.startActivity(new Intent(activity, QrChatActivity.class));
                                }
                            } else if (!AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("3")) {
                                if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("0")) {
                                    activity.startActivity(new Intent(activity, QrChatActivity.class));
                                } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals(null)) {
                                    activity.startActivity(new Intent(activity, QrChatActivity.class));
                                } else {
                                    activity.startActivity(new Intent(activity, QrChatActivity.class));
                                }
                            } else {
                                activity.startActivity(new Intent(activity, QrChatActivity.class));
                            }
                        } else {
                            activity.startActivity(new Intent(activity, QrChatActivity.class));
                        }
                    } else {
                        activity.startActivity(new Intent(activity, QrChatActivity.class));
                    }
                } catch (Exception e) {
                    activity.startActivity(new Intent(activity, QrChatActivity.class));
                }
            }
            break;
            // Every position other than 0 to 3, negative ones included, opens QrTextActivity under
            // the tile rules.
            default:{
                activity = this.activity;
                try {
                    int count = AdsRemoteConfig.settingsFlagC2 + 1;
                    AdsRemoteConfig.settingsFlagC2 = count;
                    if (!BillingManager.billingReady) {
                        if (count % AdsRemoteConfig.qrGeneratorTypesEnterCounter == 0) {
                            if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("1")) {
                                InterstitialAdmob.showInterstitialAdmobA(activity, QrTextActivity.class);
                            } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("2")) {
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    Intrinsics.checkNotNull(adManager);
                                    adManager.showInterstitialThenStart(activity, QrTextActivity.class);
                                } else {
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        adManager.loadInterstitial(activity);
                                    }
                                    activity.startActivity(new Intent(activity, QrTextActivity.class));
                                }
                            } else if (!AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("3")) {
                                if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("0")) {
                                    activity.startActivity(new Intent(activity, QrTextActivity.class));
                                } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals(null)) {
                                    activity.startActivity(new Intent(activity, QrTextActivity.class));
                                } else {
                                    activity.startActivity(new Intent(activity, QrTextActivity.class));
                                }
                            } else {
                                activity.startActivity(new Intent(activity, QrTextActivity.class));
                            }
                        } else {
                            activity.startActivity(new Intent(activity, QrTextActivity.class));
                        }
                    } else {
                        // Billing ready: the text screen opens with no ad, and the shared count
                        // has still moved by one.
                        activity.startActivity(new Intent(activity, QrTextActivity.class));
                    }
                } catch (Exception e) {
                    activity.startActivity(new Intent(activity, QrTextActivity.class));
                }
            }
        }
    }
}
