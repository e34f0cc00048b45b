package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.b_2;
import androidx.fragment.app.FragmentActivity;

import app.ads.AdManager;
import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.ui.binding.QrScannerResultBinding;
import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.model.MyCustomApplication;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity4;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.ScanFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.StatusSaverActivity1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity;
import com.kaopiz.kprogresshud.e_2;
import holders.AdViewHolder;
import jc.f_2;
import app.promo.PurchaseDialog;
import purchases.PurchaseStore;
import strings.StringUtils2;
import app.purchase.timer.SixMonthTimer;
import timer.SixMonthsCountdown;

import java.util.List;
import java.util.Locale;

/**
 * Same pattern as PurchaseClickListener, but the kind numbers are independent. The same number
 * selects a different handler here, and kind 1 in this class is the six-month purchase.
 */
public final class InAppClickListener implements View.OnClickListener {

    // Selects which of the captured click handlers runs.
    public final int kind;
    public final Object target;
    public final Object argument;

    public InAppClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                QrHistoryAdapter self = (QrHistoryAdapter) target;
                QrHistoryAdapter.QrHistoryHolder holder = (QrHistoryAdapter.QrHistoryHolder) argument;
                f_2.o(self, "this$0");
                f_2.o(holder, "this$1");
                QrHistoryAdapter.QrItemListener mClickListner = self.mClickListner;
                if (mClickListner != null) {
                    // On the same adapter, kind 0 here calls onItemActionClick, while
                    // PurchaseClickListener kind 0 calls onItemClick.
                    mClickListner.onItemActionClick(holder.getPosition());
                } else {
                    f_2.L("mClickListner");
                    throw null;
                }
                break;
            }
            case 1: {
                InAppActivity3 activity = (InAppActivity3) target;
                PurchaseDialog inApp_dialog_waiting = (PurchaseDialog) argument;
                InAppActivity3.Sentinel sentinel = InAppActivity3.lockObject;
                f_2.o(activity, "this$0");
                f_2.o(inApp_dialog_waiting, "$inApp_dialog_waiting");
                // Checks run in order: network plus remote fetch, then billing details, then
                // ownership. Each failure shows its own toast and the waiting dialog stays hidden.
                // Exceptions are swallowed.
                try {
                    if (AdsRemoteConfig.isNetworkAvailable(activity) && AdsRemoteConfig.adsFetchSucceeded) {
                        if (BillingManager.connected && BillingManager.subsDetailsC != null) {
                            if (PurchaseStore.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.sixmonths))) {
                                Toast.makeText(activity, activity.getString(R.string.inapp_sixmonth_already), 0).show();
                            } else {
                                // This branch makes no billing call itself. It makes the dialog
                                // non-cancelable, sets the pending flag before the timer exists,
                                // and starts SixMonthTimer with the remote countdown length.
                                inApp_dialog_waiting.setCancelable(false);
                                inApp_dialog_waiting.show();
                                activity.pendingFlag = true;
                                MyCustomApplication.AppState appState = MyCustomApplication.appState;
                                long countDownMillis = AdsRemoteConfig.inAppDialogCountDownMilliSec;
                                new SixMonthTimer(activity, inApp_dialog_waiting, countDownMillis).start();
                                MyCustomApplication.AppState appStateAfter = MyCustomApplication.appState;
                            }
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.inapp_unable_to_fetch), 0).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.inapp_newtwor_unavail), 0).show();
                    }
                } catch (Exception ignored) {

                }
                break;
            }
            case 2: {
                InAppActivity4 activity = (InAppActivity4) target;
                PurchaseDialog inApp_dialog_waiting2 = (PurchaseDialog) argument;
                int index = InAppActivity4.DEFAULT_INDEX;
                f_2.o(activity, "this$0");
                f_2.o(inApp_dialog_waiting2, "$inApp_dialog_waiting");
                try {
                    // Kind 2 is the same six-month flow for InAppActivity4. The network test is
                    // inverted so it fails first, and it sets purchasePending and uses
                    // SixMonthsCountdown.
                    if (!AdsRemoteConfig.isNetworkAvailable(activity) || !AdsRemoteConfig.adsFetchSucceeded) {
                        Toast.makeText(activity, activity.getString(R.string.inapp_newtwor_unavail), 0).show();
                    } else if (BillingManager.connected && BillingManager.subsDetailsC != null) {
                        if (PurchaseStore.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.sixmonths))) {
                            Toast.makeText(activity, activity.getString(R.string.inapp_sixmonth_already), 0).show();
                        } else {
                            inApp_dialog_waiting2.setCancelable(false);
                            inApp_dialog_waiting2.show();
                            activity.purchasePending = true;
                            MyCustomApplication.AppState appState = MyCustomApplication.appState;
                            long countDownMillis = AdsRemoteConfig.inAppDialogCountDownMilliSec;
                            new SixMonthsCountdown(activity, inApp_dialog_waiting2, countDownMillis).start();
                            MyCustomApplication.AppState appStateAfter = MyCustomApplication.appState;
                        }
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.inapp_unable_to_fetch), 0).show();
                    }
                } catch (Exception ignored) {

                }
                break;
            }
            case 3: {
                QrScannerResultActivity activity = (QrScannerResultActivity) target;
                // The argument is the scanned text. The action label must read exactly "call"
                // (case-sensitive); any other label opens the text as a URI.
                String message = (String) argument;
                int defaultState = QrScannerResultActivity.DEFAULT_STATE;
                f_2.o(activity, "this$0");
                QrScannerResultBinding qrScannerResultBinding = activity.binding;
                if (qrScannerResultBinding == null) {
                    f_2.L("binding");
                    throw null;
                } else if (qrScannerResultBinding.actionText.getText().equals("call")) {
                    String number = message.toString();
                    if (!TextUtils.isEmpty(number)) {
                        Locale locale = Locale.getDefault();
                        f_2.n(locale, "getDefault()");
                        String lowerCase = number.toLowerCase(locale);
                        f_2.n(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        // Only text containing a comma is parsed, so a bare number with no comma
                        // dials nothing. For example, "name:X,phone:123" splits into "name:X" and
                        // "phone:123", the last ':' part "123" is used, and the dialer opens with
                        // tel:123.
                        Boolean containsComma = StringUtils2.contains(lowerCase, ",", false);
                        f_2.l(containsComma);
                        if (containsComma.booleanValue()) {
                            for (String str : (List<String>) StringUtils2.split(number, new char[]{','})) {
                                Locale partLocale = Locale.getDefault();
                                f_2.n(partLocale, "getDefault()");
                                String partLowerCase = str.toLowerCase(partLocale);
                                f_2.n(partLowerCase, "this as java.lang.String).toLowerCase(locale)");
                                // The match is case-insensitive but dials from the original
                                // segment. Every segment containing "phone" starts its own dial
                                // intent.
                                if (StringUtils2.contains(partLowerCase, "phone", false)) {
                                    List parts = StringUtils2.split(str, new char[]{':'});
                                    String phone = (String) parts.get(parts.size() - 1);
                                    Log.e("Message", "Phone is " + phone);
                                    Intent intent = new Intent("android.intent.action.DIAL");
                                    intent.setData(Uri.parse("tel:" + phone));
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }
                } else {
                    try {
                        // When no app handles the URI, the click does nothing.
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(message)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                break;
            }
            case 4: {
                b_2 alertDialog1 = (b_2) target;
                StatusSaverActivity1 self = (StatusSaverActivity1) argument;
                // Kind 4 is identical to PurchaseClickListener kind 5.
                int defaultState = StatusSaverActivity1.DEFAULT_STATE;
                f_2.o(alertDialog1, "$alertDialog1");
                f_2.o(self, "this$0");
                alertDialog1.dismiss();
                self.proceedAfterDialog();
                break;
            }
            default: {
                TalreNixFragment fragment = (TalreNixFragment) target;
                AdViewHolder sharedPrefCoin = (AdViewHolder) argument;
                int zero = TalreNixFragment.ZERO;
                f_2.o(fragment, "this$0");
                f_2.o(sharedPrefCoin, "$sharedPrefCoin");
                try {
                    SharedPreferences counterPrefs = null;
                    // The first-open flag is cleared in both the preferences and the static before
                    // any gate. Even a click that only shows a toast marks first open as done.
                    SharedPreferences sharedPreferences = fragment.getActivity() != null ? fragment.getActivity().getSharedPreferences("First Open", 0) : null;
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putBoolean = edit.putBoolean("First Open", false);
                            if (putBoolean != null) {
                                putBoolean.apply();
                            }
                        }
                    }
                    SplashActivity.Companion companion = SplashActivity.Companion;
                    SplashActivity.isFirstOpen = false;
                    if (fragment.getContext() != null) {
                        counterPrefs = fragment.getContext().getSharedPreferences(fragment.prefsName, 0);
                    }
                    Integer counter = counterPrefs != null ? Integer.valueOf(counterPrefs.getInt("whatscanCounter", AdsRemoteConfig.whatsScanBlockCounter)) : null;
                    f_2.l(counter);
                    counter.intValue();
                    boolean ready = fragment.ready;
                    // Both ready and dataLoaded true proceeds. Neither true, or loaded but not
                    // ready, shows a connection toast. Ready but not loaded shows the progress HUD
                    // and does not navigate.
                    if (ready && SplashActivity.dataLoaded) {
                        // When billing is ready, the coin and ad logic is skipped and the scan
                        // screen opens directly.
                        if (!BillingManager.billingReady) {
                            // Coins are held as text, and only the exact text "0" sends the user
                            // to the block screen. Any other value continues.
                            if (!f_2.e(ScanFragment.coinCount, "0")) {
                                // The static flag limits the 5-coin charge to one per flag
                                // lifetime, and nothing here resets it. For example, "12" becomes
                                // "7" in both the preferences and ScanFragment.coinCount. A
                                // non-numeric count throws, and the outer catch leaves the click
                                // doing nothing.
                                if (!SplashActivity.coinsDeducted) {
                                    SplashActivity.coinsDeducted = true;
                                    int totalcoins = Integer.parseInt(ScanFragment.coinCount) - 5;
                                    SharedPreferences coinPrefs = (SharedPreferences) sharedPrefCoin.value;
                                    if (coinPrefs != null) {
                                        SharedPreferences.Editor edit2 = coinPrefs.edit();
                                        if (edit2 != null) {
                                            SharedPreferences.Editor putString = edit2.putString("Total Coins", String.valueOf(totalcoins));
                                            if (putString != null) {
                                                putString.apply();
                                            }
                                        }
                                    }
                                    String totalCoinsText = String.valueOf(totalcoins);
                                    f_2.o(totalCoinsText, "<set-?>");
                                    ScanFragment.coinCount = totalCoinsText;
                                }
                                int interEvery = AdsRemoteConfig.whatScanInterEverySameScreenCount;
                                // The counter rises before the modulo on every pass. With
                                // interEvery 3, passes 3, 6 and 9 take the ad path. An interEvery
                                // of 0 throws, and the outer catch swallows it.
                                int screenCount = ++AdsRemoteConfig.whatScanBackFlag;
                                if (BillingManager.billingReady || screenCount % interEvery != 0) {
                                    fragment.startActivity(new Intent(fragment.requireActivity(), WhatScanActivity.class));
                                } else {
                                    // Mode "1" shows the AdMob interstitial. Mode "2" uses
                                    // AdManager. Mode "3" stays on the current screen. Any other
                                    // value opens the scan screen directly.
                                    Object interstitialMode = AdsRemoteConfig.whatScanEnterInterstitialId;
                                    if (interstitialMode.equals("1")) {
                                        FragmentActivity activity2 = fragment.requireActivity();
                                        f_2.n(activity2, "requireActivity()");
                                        InterstitialAdmob.showInterstitialAdmobFragmentA(activity2, WhatScanActivity.class);
                                    } else if (interstitialMode.equals("2")) {
                                        // If the ad is not ready, it is loaded for a later click
                                        // and the screen opens without an ad.
                                        if (AdManager.interstitialAd.isReady()) {
                                            AdManager manager = SplashActivity.adManager;
                                            f_2.l(manager);
                                            manager.showInterstitialThenStartFragmentActivity(fragment.requireActivity(), WhatScanActivity.class);
                                        } else {
                                            AdManager manager = SplashActivity.adManager;
                                            if (manager != null) {
                                                manager.loadInterstitial((AppCompatActivity) fragment.requireActivity());
                                            }
                                            fragment.startActivity(new Intent(fragment.requireActivity(), WhatScanActivity.class));
                                        }
                                    } else if (!interstitialMode.equals("3")) {
                                        // Mode "3" stays on the current screen.
                                        if (interstitialMode.equals("0")) {
                                            fragment.startActivity(new Intent(fragment.requireActivity(), WhatScanActivity.class));
                                        } else if (interstitialMode.equals(null)) {
                                            fragment.startActivity(new Intent(fragment.requireActivity(), WhatScanActivity.class));
                                        } else {
                                            fragment.startActivity(new Intent(fragment.requireActivity(), WhatScanActivity.class));
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.watch_ad), 1).show();
                                fragment.startActivity(new Intent(fragment.getActivity(), WhatScanBlockActivity.class));
                            }
                        } else {
                            fragment.startActivity(new Intent(fragment.requireActivity(), WhatScanActivity.class));
                        }
                    } else if (!ready && !SplashActivity.dataLoaded) {
                        FragmentActivity activity3 = fragment.getActivity();
                        f_2.l(activity3);
                        Toast.makeText(activity3, "Please connect to the internet to continue fetching data", 1).show();
                    } else if (!ready && SplashActivity.dataLoaded) {
                        FragmentActivity activity4 = fragment.getActivity();
                        f_2.l(activity4);
                        Toast.makeText(activity4, "Please connect to the internet to continue", 1).show();
                    } else if (!SplashActivity.dataLoaded) {
                        e_2 hud = fragment.progressHud;
                        if (hud != null) {
                            hud.f();
                            hud.e("Please wait");
                            String string = "Downloading data";
                            hud.c(string);
                            hud.b(true);
                            hud.f = 2;
                            hud.d(0.5f);
                            hud.g();
                        }
                    } else if (!ready) {
                        FragmentActivity activity = fragment.getActivity();
                        f_2.l(activity);
                        Toast.makeText(activity, "Please connect to the internet to continue to next screen", 1).show();
                    }
                } catch (Exception ignored) {

                }
                break;
            }
        }
    }
}
