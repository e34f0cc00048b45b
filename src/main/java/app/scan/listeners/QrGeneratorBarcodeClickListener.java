/*
 * Routes taps on four tiles of the QR generator screen to barcode and QR creation screens,
 * sometimes passing through an interstitial ad first. On every tap it increments the static
 * AdsRemoteConfig.settingsFlagC2, a counter that QrGeneratorCodeClickListener and
 * QrGeneratorMenuClickListener also advance, so taps across these listeners count toward one ad
 * cadence. When BillingManager.billingReady is false and the count is a multiple of
 * qrGeneratorTypesEnterCounter, the remote string qrGeneratorTypesEnterInterstitialId picks the
 * route: "1" hands navigation to InterstitialAdmob, "2" goes through the AdManager kept in
 * SplashActivity, and anything else opens the screen directly. Exceptions fall back to a direct
 * start.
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
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.Ean13BarCodeActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrProfileBusinessActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrWifiActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * An instance serves exactly one tile: position is final, so every tap on it takes the same switch
 * branch, while the ad decision varies with the shared static counter and the remote settings read
 * at tap time.
 */
public final class QrGeneratorBarcodeClickListener implements View.OnClickListener {
    /**
     * Tile index: 0 opens Ean13BarCodeActivity, 1 opens BarCodesActivity with type code128, 2
     * opens QrWifiActivity, and any other value, negative ones included, falls to the default
     * branch and opens QrProfileBusinessActivity.
     */
    public final int position;
    /**
     * Host screen; it is the Context for every Intent built here and the activity handed to each
     * ad call.
     */
    public final QrGeneratorActivity activity;

    /**
     * Both arguments are stored unchanged with no range check on position, since the default
     * branch accepts any int.
     */
    public QrGeneratorBarcodeClickListener(QrGeneratorActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }
    /**
     * The four branches run one decision tree and differ only in the target screen; case 1 also
     * attaches the string extra "type" with value "code128" on every route that builds its own
     * Intent.
     */
    @Override
    public final void onClick(View view) {
        QrGeneratorActivity activity;
        switch (position){
            case 0:{
                activity = this.activity;
                // The try also covers the counter and settings reads. A zero
                // qrGeneratorTypesEnterCounter makes % throw ArithmeticException, and a null
                // qrGeneratorTypesEnterInterstitialId or a null AdManager.interstitialAd throws
                // NullPointerException. In each case the counter has already been incremented, and
                // the catch opens the screen without an ad.
                try {
                    // Count clicks; every Nth one goes through an interstitial
                    int count = AdsRemoteConfig.settingsFlagC2 + 1;
                    // The increment comes before the billing check, so taps made while
                    // billingReady is true still move the shared count. Example with
                    // qrGeneratorTypesEnterCounter at 3 and the count starting at 0: the first two
                    // taps give 1 and 2 and open directly; the third gives 3, 3 % 3 is 0, and the
                    // ad route is chosen.
                    AdsRemoteConfig.settingsFlagC2 = count;
                    // With billingReady true no ad route is tried and the screen opens at once.
                    if (!BillingManager.billingReady) {
                        if (count % AdsRemoteConfig.qrGeneratorTypesEnterCounter == 0) {
                            // On "1" this code starts nothing itself; showInterstitialAdmobA
                            // receives the target class and is left to open it.
                            if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("1")) {
                                InterstitialAdmob.showInterstitialAdmobA(activity, Ean13BarCodeActivity.class);
                            } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("2")) {
                                // On "2" readiness is read from the static
                                // AdManager.interstitialAd, but the ad is shown through the
                                // instance SplashActivity.adManager. If that instance is null,
                                // Intrinsics.checkNotNull throws NullPointerException and the
                                // catch opens the screen directly.
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    Intrinsics.checkNotNull(adManager);
                                    adManager.showInterstitialThenStart(activity, Ean13BarCodeActivity.class);
                                } else {
                                    // An unready ad does not delay the user. A load is requested
                                    // for a later tap, or skipped when there is no AdManager, and
                                    // the screen opens straight away.
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        adManager.loadInterstitial(activity);
                                    }
                                    activity.startActivity(new Intent(activity, Ean13BarCodeActivity.class));
                                }
                            } else if (!AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("3")) {
                                if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("0")) {
                                    activity.startActivity(new Intent(activity, Ean13BarCodeActivity.class));
                                } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals(null)) {
                                    activity.startActivity(new Intent(activity, Ean13BarCodeActivity.class));
                                } else {
                                    activity.startActivity(new Intent(activity, Ean13BarCodeActivity.class));
                                }
                            } else {
                                activity.startActivity(new Intent(activity, Ean13BarCodeActivity.class));
                            }
                        } else {
                            // Counts that are not a multiple of the counter open the screen
                            // directly.
                            activity.startActivity(new Intent(activity, Ean13BarCodeActivity.class));
                        }
                    } else {
                        activity.startActivity(new Intent(activity, Ean13BarCodeActivity.class));
                    }
                } catch (Exception e) {
                    // Whatever failed above, the tap still opens its screen, only without an ad.
                    activity.startActivity(new Intent(activity, Ean13BarCodeActivity.class));
                }
            }
            break;
            // Same tree aimed at BarCodesActivity; each direct start adds "type" = "code128", and
            // both ad calls pass that value too, so every route in this branch carries the same
            // type.
            case 1:{
                activity = this.activity;
                try {
                    int count = AdsRemoteConfig.settingsFlagC2 + 1;
                    AdsRemoteConfig.settingsFlagC2 = count;
                    if (!BillingManager.billingReady) {
                        if (count % AdsRemoteConfig.qrGeneratorTypesEnterCounter == 0) {
                            if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("1")) {
                                // The Admob route receives the class, the extra key and its value
                                // as separate arguments rather than a prepared Intent.
                                InterstitialAdmob.showInterstitialAdmobBarCodeA(activity, BarCodesActivity.class, "type", "code128");
                            } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("2")) {
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    Intrinsics.checkNotNull(adManager);
                                    // This AdManager call receives only the type string and no
                                    // class, so the screen it opens is decided inside AdManager.
                                    adManager.showInterstitialThenStartActivityWithType(activity, "code128");
                                } else {
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        adManager.loadInterstitial(activity);
                                    }
                                    activity.startActivity(new Intent(activity, BarCodesActivity.class).putExtra("type", "code128"));
                                }
                            } else if (!AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("3")) {
                                if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("0")) {
                                    activity.startActivity(new Intent(activity, BarCodesActivity.class).putExtra("type", "code128"));
                                } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals(null)) {
                                    activity.startActivity(new Intent(activity, BarCodesActivity.class).putExtra("type", "code128"));
                                } else {
                                    activity.startActivity(new Intent(activity, BarCodesActivity.class).putExtra("type", "code128"));
                                }
                            } else {
                                activity.startActivity(new Intent(activity, BarCodesActivity.class).putExtra("type", "code128"));
                            }
                        } else {
                            activity.startActivity(new Intent(activity, BarCodesActivity.class).putExtra("type", "code128"));
                        }
                    } else {
                        activity.startActivity(new Intent(activity, BarCodesActivity.class).putExtra("type", "code128"));
                    }
                } catch (Exception e) {
                    activity.startActivity(new Intent(activity, BarCodesActivity.class).putExtra("type", "code128"));
                }
            }
            break;
            // Same tree aimed at QrWifiActivity, with no extras.
            case 2:{
                activity = this.activity;
                try {
                    int count = AdsRemoteConfig.settingsFlagC2 + 1;
                    AdsRemoteConfig.settingsFlagC2 = count;
                    if (!BillingManager.billingReady) {
                        if (count % AdsRemoteConfig.qrGeneratorTypesEnterCounter == 0) {
                            if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("1")) {
                                InterstitialAdmob.showInterstitialAdmobA(activity, QrWifiActivity.class);
                            } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("2")) {
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    Intrinsics.checkNotNull(adManager);
                                    adManager.showInterstitialThenStart(activity, QrWifiActivity.class);
                                } else {
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        adManager.loadInterstitial(activity);
                                    }
                                    activity.startActivity(new Intent(activity, QrWifiActivity.class));
                                }
                            } else if (!AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("3")) {
                                if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("0")) {
                                    activity.startActivity(new Intent(activity, QrWifiActivity.class));
                                } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals(null)) {
                                    activity.startActivity(new Intent(activity, QrWifiActivity.class));
                                } else {
                                    activity.startActivity(new Intent(activity, QrWifiActivity.class));
                                }
                            } else {
                                activity.startActivity(new Intent(activity, QrWifiActivity.class));
                            }
                        } else {
                            activity.startActivity(new Intent(activity, QrWifiActivity.class));
                        }
                    } else {
                        activity.startActivity(new Intent(activity, QrWifiActivity.class));
                    }
                } catch (Exception e) {
                    activity.startActivity(new Intent(activity, QrWifiActivity.class));
                }
            }
            break;
            // Catches every position except 0, 1 and 2 and opens QrProfileBusinessActivity through
            // the same tree.
            default:{
                activity = this.activity;
                try {
                    int count = AdsRemoteConfig.settingsFlagC2 + 1;
                    AdsRemoteConfig.settingsFlagC2 = count;
                    if (!BillingManager.billingReady) {
                        if (count % AdsRemoteConfig.qrGeneratorTypesEnterCounter == 0) {
                            if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("1")) {
                                InterstitialAdmob.showInterstitialAdmobA(activity, QrProfileBusinessActivity.class);
                            } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("2")) {
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    Intrinsics.checkNotNull(adManager);
                                    adManager.showInterstitialThenStart(activity, QrProfileBusinessActivity.class);
                                } else {
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        adManager.loadInterstitial(activity);
                                    }
                                    activity.startActivity(new Intent(activity, QrProfileBusinessActivity.class));
                                }
                            } else if (!AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("3")) {
                                if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("0")) {
                                    activity.startActivity(new Intent(activity, QrProfileBusinessActivity.class));
                                } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals(null)) {
                                    activity.startActivity(new Intent(activity, QrProfileBusinessActivity.class));
                                } else {
                                    activity.startActivity(new Intent(activity, QrProfileBusinessActivity.class));
                                }
                            } else {
                                activity.startActivity(new Intent(activity, QrProfileBusinessActivity.class));
                            }
                        } else {
                            activity.startActivity(new Intent(activity, QrProfileBusinessActivity.class));
                        }
                    } else {
                        activity.startActivity(new Intent(activity, QrProfileBusinessActivity.class));
                    }
                } catch (Exception e) {
                    // Last fallback of the default branch: the business profile screen opens even
                    // when an ad step throws.
                    activity.startActivity(new Intent(activity, QrProfileBusinessActivity.class));
                }
            }
        }
    }
}
