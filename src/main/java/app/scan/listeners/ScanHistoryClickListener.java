/*
 * Handles clicks from ScanFragment. Action 0 opens QrScanHistory, sometimes behind an
 * interstitial, while 1 and any other value open InAppActivity3. The ad decision reads a click
 * counter, a counter setting and a network id held as statics in AdsRemoteConfig, and the flag in
 * BillingManager turns ads off. Exceptions in the ad path fall back to opening the history while
 * the fragment is attached.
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
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScanHistory;
import com.miravel.pdf.maker.ui_main.scan_fragment.ScanFragment;
import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.ads.AdManager;

public final class ScanHistoryClickListener implements View.OnClickListener {
    // Selects which of the fragment's buttons this listener handles
    public final int action;
    public final ScanFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    Fragment host = fragment;
                    // The click counter advances on every press, including when billingReady is
                    // true. With qrScannerHistoryInterstitialCounter at 5, presses 5 and 10 reach
                    // the network choice, and the others open the history without an ad.
                    try {
                        // An interstitial is shown on every N-th click unless ads are disabled
                        int clicks = ++AdsRemoteConfig.qrScannerHistoryBackCounterAlt;
                        // A counter setting of 0 makes the modulus throw ArithmeticException,
                        // and the catch then opens the history directly. When
                        // billingReady is true the division is skipped entirely.
                        if (!BillingManager.billingReady && clicks % AdsRemoteConfig.qrScannerHistoryInterstitialCounter == 0) {
                            // The id is a string; if it is null, equals throws
                            // NullPointerException and the catch opens the history.
                            if (AdsRemoteConfig.qrScannerHistoryInterstitialId.equals("1")) {
                                FragmentActivity activity = host.requireActivity();
                                // Id 1 gives the host activity and the QrScanHistory class to the
                                // AdMob helper, and no activity is started on this path here.
                                InterstitialAdmob.showInterstitialAdmobFragmentA(activity, QrScanHistory.class);
                            } else if (AdsRemoteConfig.qrScannerHistoryInterstitialId.equals("2")) {
                                // Id 2 needs a loaded ad; otherwise a load is requested through
                                // the shared manager for a later press, and the history opens
                                // immediately.
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    adManager.showInterstitialThenStartFragmentActivity(host.requireActivity(), QrScanHistory.class);
                                } else {
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        // The cast is needed because loadInterstitial takes an
                                        // AppCompatActivity; a ClassCastException here is caught
                                        // and the history still opens.
                                        adManager.loadInterstitial((AppCompatActivity) host.requireActivity());
                                    }
                                    host.startActivity(new Intent(host.requireActivity(), QrScanHistory.class));
                                }
                            } else if (!AdsRemoteConfig.qrScannerHistoryInterstitialId.equals("3")) {
                                if (AdsRemoteConfig.qrScannerHistoryInterstitialId.equals("0")) {
                                    host.startActivity(new Intent(host.requireActivity(), QrScanHistory.class));
                                } else if (AdsRemoteConfig.qrScannerHistoryInterstitialId.equals(null)) {
                                    host.startActivity(new Intent(host.requireActivity(), QrScanHistory.class));
                                } else {
                                    host.startActivity(new Intent(host.requireActivity(), QrScanHistory.class));
                                }
                            } else {
                                host.startActivity(new Intent(host.requireActivity(), QrScanHistory.class));
                            }
                        } else {
                            host.startActivity(new Intent(host.requireActivity(), QrScanHistory.class));
                        }
                    } catch (Exception e) {
                        // The isAdded check keeps the fallback from calling requireActivity on a
                        // detached fragment, which would throw out of the catch.
                        if (host.isAdded()) {
                            host.startActivity(new Intent(host.requireActivity(), QrScanHistory.class));
                        }
                    }
                    return;
                }
            case 1:
                {
                    Fragment host = fragment;
                    // Passes true under from_no_ad; the default case opens the same screen with no
                    // extra and uses requireActivity instead of getActivity.
                    Intent intent = new Intent(host.getActivity(), InAppActivity3.class).putExtra("from_no_ad", true);
                    host.startActivity(intent);
                    return;
                }
            default:
                {
                    Fragment host = fragment;
                    host.startActivity(new Intent(host.requireActivity(), InAppActivity3.class));
                    return;
                }
        }
    }

    public ScanHistoryClickListener(ScanFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
