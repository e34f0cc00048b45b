package app.scan.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.ads.AdManager;
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.ScanFragment;

/**
 * Click handler for scan options chosen by type. 0 opens the QR scanner, 1 opens the purchase
 * screen, and any other value opens the QR generator behind the counted interstitial.
 */
public final class ScanOptionClickListener implements View.OnClickListener {
    public final int type;
    
    public final ScanFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Fragment fragment = this.fragment;
                try {
                    // requireActivity throws on a detached fragment. The catch swallows it and
                    // nothing opens.
                    Intent intent = new Intent(fragment.requireActivity(), QrScannerActivity.class);
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    return;
                }
                return;
            }
            case 1: {
                Fragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getActivity(), InAppActivity3.class).putExtra("from_no_ad", true);
                fragment.startActivity(intent);
                return;
            }
            default: {
                Fragment fragment = this.fragment;
                // Every N-th click shows an interstitial (unless purchased) before opening the QR generator
                try {
                    // This counter is separate from settingsFlagC2 used inside the
                    // generator. It rises before the purchase check, so purchased users advance it
                    // too.
                    ++AdsRemoteConfig.qrGeneratorFlag;
                    if (!BillingManager.billingReady) {
                        // With a counter of 4, clicks 4, 8 and 12 take the ad path. A counter of 0
                        // throws ArithmeticException, and the catch logs it and opens the generator.
                        if (AdsRemoteConfig.qrGeneratorFlag % AdsRemoteConfig.qrGeneratorInterstitialCounter == 0) {
                            if (AdsRemoteConfig.qrGeneratorInterstitialId.equals("1")) {
                                FragmentActivity requireActivity = fragment.requireActivity();
                                InterstitialAdmob.showInterstitialAdmobFragmentA(requireActivity, QrGeneratorActivity.class);
                            } else if (AdsRemoteConfig.qrGeneratorInterstitialId.equals("2")) {
                                // Readiness comes from the static AdManager.interstitialAd while
                                // the ad goes through SplashActivity.adManager. A null adManager
                                // throws into the catch.
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    adManager.showInterstitialThenStartFragmentActivity(fragment.requireActivity(), QrGeneratorActivity.class);
                                } else {
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        // A host that is not an AppCompatActivity throws
                                        // ClassCastException here. It is caught, and the generator
                                        // opens from the catch.
                                        adManager.loadInterstitial((AppCompatActivity) fragment.requireActivity());
                                    }
                                    fragment.startActivity(new Intent(fragment.requireActivity(), QrGeneratorActivity.class));
                                }
                            } else {
                                // Ids other than "1" and "2" open the generator without an
                                // ad, and all three branches below act alike. A null id throws at
                                // the first equals and the generator opens from the catch.
                                if (AdsRemoteConfig.qrGeneratorInterstitialId.equals("0")) {
                                    fragment.startActivity(new Intent(fragment.requireActivity(), QrGeneratorActivity.class));
                                } else if (AdsRemoteConfig.qrGeneratorInterstitialId.equals(null)) {
                                    fragment.startActivity(new Intent(fragment.requireActivity(), QrGeneratorActivity.class));
                                } else {
                                    fragment.startActivity(new Intent(fragment.requireActivity(), QrGeneratorActivity.class));
                                }
                            }
                        } else {
                            fragment.startActivity(new Intent(fragment.requireActivity(), QrGeneratorActivity.class));
                        }
                    } else {
                        fragment.startActivity(new Intent(fragment.requireActivity(), QrGeneratorActivity.class));
                    }
                } catch (Exception e) {
                    // Logged, then the generator opens without an ad while the fragment is attached.
                    Log.e("ScanOptionClickListener", "QR generator click failed", e);
                    if (fragment.isAdded()) {
                        fragment.startActivity(new Intent(fragment.requireActivity(), QrGeneratorActivity.class));
                    }
                    return;
                }
                return;
            }
        }
    }
    public ScanOptionClickListener(ScanFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

}
