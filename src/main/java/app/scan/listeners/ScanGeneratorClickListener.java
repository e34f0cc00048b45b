/*
 * Handles clicks from ScanFragment. Actions 0 and 1 open InAppActivity3, and any other value opens
 * QrGeneratorHistoryActivity, first showing an interstitial on some clicks. The ad path uses a
 * static click counter, counter setting and network id held in AdsRemoteConfig, and the billing
 * flag in BillingManager switches ads off. Exceptions in that path fall back to opening the
 * history while the fragment is still attached.
 */
package app.scan.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorHistoryActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.ScanFragment;
import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.ads.AdManager;

public final class ScanGeneratorClickListener implements View.OnClickListener {
    // Selects which of the fragment's buttons this listener handles
    public final int action;
    public final ScanFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    Fragment host = this.fragment;
                    // Case 0 passes true under from_no_ad; case 1 opens the same screen with no
                    // extra.
                    Intent intent = new Intent(host.getActivity(), InAppActivity3.class).putExtra("from_no_ad", true);
                    host.startActivity(intent);
                    return;
                }
            case 1:
                {
                    Fragment host = this.fragment;
                    host.startActivity(new Intent(host.requireActivity(), InAppActivity3.class));
                    return;
                }
            default:
                {
                    Fragment host = this.fragment;
                    // The click counter is bumped on every click, even when billingReady is true,
                    // because the increment runs before the condition. With a counter setting of
                    // 4, clicks 4, 8 and 12 go on to the network choice, and the rest open the
                    // history directly.
                    try {
                        // An interstitial is shown on every N-th click unless ads are disabled
                        int clicks = ++AdsRemoteConfig.qrHistoryFlag;
                        // A counter setting of 0 throws ArithmeticException from the modulus. The
                        // catch below then opens the history directly.
                        if (!BillingManager.billingReady && clicks % AdsRemoteConfig.qrHistoryInterstitialCounter == 0) {
                            // The network id is compared as a string, so a null id makes equals
                            // throw NullPointerException, and the catch then opens the history.
                            if (AdsRemoteConfig.qrHistoryInterstitialId.equals("1")) {
                                FragmentActivity activity = host.requireActivity();
                                // Id 1 passes the host activity and the history class to the AdMob
                                // helper, and nothing is started here on this path.
                                InterstitialAdmob.showInterstitialAdmobFragmentA(activity, QrGeneratorHistoryActivity.class);
                            } else if (AdsRemoteConfig.qrHistoryInterstitialId.equals("2")) {
                                // Id 2 shows the ad only if it has loaded; otherwise it asks the
                                // shared manager to load one for a later click and opens the
                                // history at once.
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    adManager.showInterstitialThenStartFragmentActivity(host.requireActivity(), QrGeneratorHistoryActivity.class);
                                } else {
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        // loadInterstitial takes an AppCompatActivity, so the host
                                        // activity is cast; a host of another type throws
                                        // ClassCastException, which the catch handles.
                                        adManager.loadInterstitial((AppCompatActivity) host.requireActivity());
                                    }
                                    host.startActivity(new Intent(host.requireActivity(), QrGeneratorHistoryActivity.class));
                                }
                            } else if (!AdsRemoteConfig.qrHistoryInterstitialId.equals("3")) {
                                if (AdsRemoteConfig.qrHistoryInterstitialId.equals("0")) {
                                    host.startActivity(new Intent(host.requireActivity(), QrGeneratorHistoryActivity.class));
                                } else if (AdsRemoteConfig.qrHistoryInterstitialId.equals(null)) {
                                    host.startActivity(new Intent(host.requireActivity(), QrGeneratorHistoryActivity.class));
                                } else {
                                    host.startActivity(new Intent(host.requireActivity(), QrGeneratorHistoryActivity.class));
                                }
                            } else {
                                host.startActivity(new Intent(host.requireActivity(), QrGeneratorHistoryActivity.class));
                            }
                        } else {
                            host.startActivity(new Intent(host.requireActivity(), QrGeneratorHistoryActivity.class));
                        }
                    } catch (Exception e) {
                        // requireActivity would throw again on a detached fragment, so the
                        // fallback runs only while the fragment is added; otherwise the click does
                        // nothing.
                        if (host.isAdded()) {
                            host.startActivity(new Intent(host.requireActivity(), QrGeneratorHistoryActivity.class));
                        }
                    }
                    return;
                }
        }
    }

    public ScanGeneratorClickListener(ScanFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
