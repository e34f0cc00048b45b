/*
 * Routes a tap on one of the QR generator's type buttons to the matching generator screen,
 * sometimes after an interstitial ad. Each instance is bound to one host activity and one index,
 * and onClick picks the target from the index. Every branch then runs the same decision: it bumps
 * the shared static click counter and skips ads when BillingManager.billingReady is set. Otherwise
 * it takes the ad path only when the counter is a multiple of
 * AdsRemoteConfig.qrGeneratorTypesEnterCounter, and picks the ad provider from
 * AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId. Because the counter is static, taps on all
 * buttons and on all instances count toward the same interval.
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
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.Ean8BarCodeActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrContactActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrEmailActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrLocationActivity;

public final class QrTypeClickListener implements View.OnClickListener {
    /**
     * Selects the target screen. 0 is Ean8BarCodeActivity, 1 is BarCodesActivity with extra "type"
     * set to "ift", 2 is QrContactActivity and 3 is QrLocationActivity. Any other value, negative
     * ones included, is QrEmailActivity.
     */
    public final int index;

    /**
     * Host that serves both as the Intent context and as the caller of startActivity. It is also
     * handed to the ad helpers on the ad paths.
     */
    public final QrGeneratorActivity activity;
    
    // Every N-th click shows an interstitial (unless purchased) before opening the chosen generator;
    // mode "3" opens it without an ad.
    @Override
    public final void onClick(View it) {
        // Every branch follows the same rules. Any exception opens the screen from the catch
        // without an ad. That includes a zero counter in the modulo, a null interstitial id at the
        // first equals, or a null adManager.
        switch (index) {
            case 0:
                try {
                    // The increment comes first inside the try, so a tap counts even when a later
                    // step throws and even when billing skips the ad.
                    ++AdsRemoteConfig.settingsFlagC2;
                    if (!BillingManager.billingReady) {
                        // With a counter of 3, clicks 3, 6 and 9 take the ad path. A counter of 0
                        // throws ArithmeticException, and the catch opens the target.
                        if (AdsRemoteConfig.settingsFlagC2 % AdsRemoteConfig.qrGeneratorTypesEnterCounter == 0) {
                            // Id "1" hands the host and the target class to InterstitialAdmob.
                            // This listener starts nothing itself on that path, so opening the
                            // target rests with that helper.
                            if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("1")) {
                                InterstitialAdmob.showInterstitialAdmobA(activity, Ean8BarCodeActivity.class);
                            } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("2")) {
                                // Readiness is read from the static AdManager.interstitialAd,
                                // while the show goes through the SplashActivity.adManager
                                // instance. That instance also receives the target class and does
                                // the start.
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    adManager.showInterstitialThenStart(activity, Ean8BarCodeActivity.class);
                                } else {
                                    // No ad is ready, so a load is requested for a later tap and
                                    // the target opens at once. This tap uses up its turn without
                                    // an ad, and the next ad chance comes only after another full
                                    // interval of taps.
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        adManager.loadInterstitial(activity);
                                    }
                                    Intent intent = new Intent(activity, Ean8BarCodeActivity.class);
                                    // The start follows the load request at once, without waiting
                                    // for the ad to finish loading.
                                    activity.startActivity(intent);
                                }
                            } else if (!AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("3")) {
                                // Ids other than "1" and "2" open the target without an ad.
                                // The three branches below all act the same way.
                                if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("0")) {
                                    Intent intent = new Intent(activity, Ean8BarCodeActivity.class);
                                    activity.startActivity(intent);
                                } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals(null)) {
                                    Intent intent = new Intent(activity, Ean8BarCodeActivity.class);
                                    activity.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(activity, Ean8BarCodeActivity.class);
                                    activity.startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(activity, Ean8BarCodeActivity.class);
                                activity.startActivity(intent);
                            }
                        } else {
                            // Taps between multiples open the target directly, for example with
                            // the counter at 4 or 5 and an interval of 3.
                            Intent intent = new Intent(activity, Ean8BarCodeActivity.class);
                            activity.startActivity(intent);
                        }
                    } else {
                        // With billingReady set, the target opens with no ad, but the counter has
                        // still advanced.
                        Intent intent = new Intent(activity, Ean8BarCodeActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    // The target still opens, without an ad.
                    Intent intent = new Intent(activity, Ean8BarCodeActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case 1:
                try {
                    // This is the same counter as in the other branches. If it stands at 5 and the
                    // interval is 3, this tap makes it 6 and takes the ad path, whichever buttons
                    // the earlier taps hit.
                    ++AdsRemoteConfig.settingsFlagC2;
                    if (!BillingManager.billingReady) {
                        if (AdsRemoteConfig.settingsFlagC2 % AdsRemoteConfig.qrGeneratorTypesEnterCounter == 0) {
                            if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("1")) {
                                // The extra's key and value go to the helper so the target can
                                // receive the same "type"="ift" pair as on the direct paths.
                                // Whether it does rests with that helper.
                                InterstitialAdmob.showInterstitialAdmobBarCodeA(activity, BarCodesActivity.class, "type", "ift");
                            } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("2")) {
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    // This AdManager call gets only the "ift" value and no class,
                                    // so the call itself decides which screen opens.
                                    adManager.showInterstitialThenStartActivityWithType(activity, "ift");
                                } else {
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        adManager.loadInterstitial(activity);
                                    }
                                    Intent intent = new Intent(activity, BarCodesActivity.class);
                                    // Every direct start in this branch adds the same extra. A
                                    // change to the value has to be made at each of them, in the
                                    // ad calls above and in the catch.
                                    intent.putExtra("type", "ift");
                                    activity.startActivity(intent);
                                }
                            } else if (!AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("3")) {
                                if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("0")) {
                                    Intent intent = new Intent(activity, BarCodesActivity.class);
                                    intent.putExtra("type", "ift");
                                    activity.startActivity(intent);
                                } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals(null)) {
                                    Intent intent = new Intent(activity, BarCodesActivity.class);
                                    intent.putExtra("type", "ift");
                                    activity.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(activity, BarCodesActivity.class);
                                    intent.putExtra("type", "ift");
                                    activity.startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(activity, BarCodesActivity.class);
                                intent.putExtra("type", "ift");
                                activity.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(activity, BarCodesActivity.class);
                            intent.putExtra("type", "ift");
                            activity.startActivity(intent);
                        }
                    } else {
                        // Purchased-state start for the barcode screen, still with the "ift"
                        // extra.
                        Intent intent = new Intent(activity, BarCodesActivity.class);
                        intent.putExtra("type", "ift");
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    // The fallback also carries "ift", so the no-ad route gives the target the
                    // same input as the normal one.
                    Intent intent = new Intent(activity, BarCodesActivity.class);
                    intent.putExtra("type", "ift");
                    activity.startActivity(intent);
                }
                break;
            case 2:
                try {
                    // Contact generator. The flow matches the Ean8 branch step for step, and only
                    // the target class differs.
                    ++AdsRemoteConfig.settingsFlagC2;
                    if (!BillingManager.billingReady) {
                        if (AdsRemoteConfig.settingsFlagC2 % AdsRemoteConfig.qrGeneratorTypesEnterCounter == 0) {
                            if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("1")) {
                                InterstitialAdmob.showInterstitialAdmobA(activity, QrContactActivity.class);
                            } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("2")) {
                                // An unready ad still uses up this tap's turn: loadInterstitial
                                // only prepares one, and the tap goes straight to the contact
                                // screen.
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    adManager.showInterstitialThenStart(activity, QrContactActivity.class);
                                } else {
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        adManager.loadInterstitial(activity);
                                    }
                                    Intent intent = new Intent(activity, QrContactActivity.class);
                                    activity.startActivity(intent);
                                }
                            } else if (!AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("3")) {
                                if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("0")) {
                                    Intent intent = new Intent(activity, QrContactActivity.class);
                                    activity.startActivity(intent);
                                } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals(null)) {
                                    Intent intent = new Intent(activity, QrContactActivity.class);
                                    activity.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(activity, QrContactActivity.class);
                                    activity.startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(activity, QrContactActivity.class);
                                activity.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(activity, QrContactActivity.class);
                            activity.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(activity, QrContactActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    // Any exception thrown in the try, an ad helper included, ends here and opens
                    // the contact screen without an ad.
                    Intent intent = new Intent(activity, QrContactActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case 3:
                try {
                    // Location generator, with the same checks and the same shared counter as the
                    // branches above.
                    ++AdsRemoteConfig.settingsFlagC2;
                    if (!BillingManager.billingReady) {
                        if (AdsRemoteConfig.settingsFlagC2 % AdsRemoteConfig.qrGeneratorTypesEnterCounter == 0) {
                            if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("1")) {
                                InterstitialAdmob.showInterstitialAdmobA(activity, QrLocationActivity.class);
                            } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("2")) {
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    adManager.showInterstitialThenStart(activity, QrLocationActivity.class);
                                } else {
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        adManager.loadInterstitial(activity);
                                    }
                                    Intent intent = new Intent(activity, QrLocationActivity.class);
                                    activity.startActivity(intent);
                                }
                            } else if (!AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("3")) {
                                if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("0")) {
                                    Intent intent = new Intent(activity, QrLocationActivity.class);
                                    activity.startActivity(intent);
                                } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals(null)) {
                                    Intent intent = new Intent(activity, QrLocationActivity.class);
                                    activity.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(activity, QrLocationActivity.class);
                                    activity.startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(activity, QrLocationActivity.class);
                                activity.startActivity(intent);
                            }
                        } else {
                            // Between multiples of the interval, the location screen opens
                            // directly.
                            Intent intent = new Intent(activity, QrLocationActivity.class);
                            activity.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(activity, QrLocationActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    Intent intent = new Intent(activity, QrLocationActivity.class);
                    activity.startActivity(intent);
                }
                break;
            default:
                // Fallback for every index outside 0 to 3: the email generator, under the same ad
                // rules.
                try {
                    ++AdsRemoteConfig.settingsFlagC2;
                    if (!BillingManager.billingReady) {
                        // A negative interval acts like its positive value here, since 6 % -3 is 0
                        // just as 6 % 3 is.
                        if (AdsRemoteConfig.settingsFlagC2 % AdsRemoteConfig.qrGeneratorTypesEnterCounter == 0) {
                            if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("1")) {
                                InterstitialAdmob.showInterstitialAdmobA(activity, QrEmailActivity.class);
                            } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("2")) {
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    // When the ad is ready, starting the email screen is left to
                                    // showInterstitialThenStart.
                                    adManager.showInterstitialThenStart(activity, QrEmailActivity.class);
                                } else {
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        adManager.loadInterstitial(activity);
                                    }
                                    Intent intent = new Intent(activity, QrEmailActivity.class);
                                    activity.startActivity(intent);
                                }
                            } else if (!AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("3")) {
                                if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals("0")) {
                                    Intent intent = new Intent(activity, QrEmailActivity.class);
                                    activity.startActivity(intent);
                                } else if (AdsRemoteConfig.qrGeneratorTypesEnterInterstitialId.equals(null)) {
                                    Intent intent = new Intent(activity, QrEmailActivity.class);
                                    activity.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(activity, QrEmailActivity.class);
                                    activity.startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(activity, QrEmailActivity.class);
                                activity.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(activity, QrEmailActivity.class);
                            activity.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(activity, QrEmailActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    // Last fallback for the email branch. The screen opens without an ad.
                    Intent intent = new Intent(activity, QrEmailActivity.class);
                    activity.startActivity(intent);
                }
                break;
        }
    }
    /**
     * Arguments come activity first and index second. The index is not checked, so any value other
     * than 0 to 3 falls into the email branch.
     */
    public QrTypeClickListener(QrGeneratorActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

}
