/*
 * Routes clicks from several unrelated screens through one View.OnClickListener. The constructor
 * captures a target, one argument and an int kind, and onClick casts target and argument to the
 * types that kind expects before running that screen's handler. Kind 0 forwards a share click from
 * a QR history row, and kinds 1 and 2 start the six-month purchase wait flow on two purchase
 * screens. Kind 3 dials or opens scanned QR text, and kind 4 dismisses a dialog and resumes
 * StatusSaverActivity1. Every other kind gates entry to WhatScanActivity on readiness, billing,
 * coins and an interstitial counter, reading and writing static fields on SplashActivity,
 * AdsRemoteConfig, BillingManager and ScanFragment.
 */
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
import androidx.appcompat.app.AlertDialog;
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
import com.kaopiz.kprogresshud.KProgressHUD;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import app.promo.PurchaseDialog;
import kotlin.collections.CollectionsKt;
import app.purchase.timer.SixMonthTimer;
import app.purchase.timer.SixMonthsCountdown;

import java.util.List;
import java.util.Locale;
import kotlin.text.StringsKt;

public final class InAppClickListener implements View.OnClickListener {

    // Selects which of the captured click handlers runs.
    public final int kind;
    /**
     * Object the chosen handler acts on, such as an adapter, activity, dialog or fragment; its
     * runtime type must match what kind expects, or the cast in onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Second captured value, such as a view holder, waiting dialog, QR text, activity or
     * Ref.ObjectRef holding coin preferences; like target, its type is fixed by kind.
     */
    public final Object argument;

    /**
     * Stores the three values as given; nothing is checked here, so a mismatched kind and target
     * only fails when the view is clicked.
     */
    public InAppClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 4 have explicit cases; any other value, including negatives, falls to default
        // and is treated as the TalreNixFragment handler.
        switch (kind) {
            case 0: {
                QrHistoryAdapter self = (QrHistoryAdapter) target;
                QrHistoryAdapter.QrHistoryHolder holder = (QrHistoryAdapter.QrHistoryHolder) argument;
                // checkNotNullParameter throws if either captured value is null, before the
                // adapter's listener is touched.
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // mClickListner must be set on the adapter before a row is clicked; if it is still
                // null the click throws an uninitialized-property exception rather than being
                // ignored.
                QrHistoryAdapter.QrItemListener mClickListner = self.mClickListner;
                if (mClickListner != null) {
                    // On the same adapter, kind 0 here calls onShareClick, while
                    // PurchaseClickListener kind 0 calls onItemClick.
                    mClickListner.onShareClick(holder.getPosition());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mClickListner");
                    throw null;
                }
                break;
            }
            case 1: {
                InAppActivity3 activity = (InAppActivity3) target;
                PurchaseDialog inApp_dialog_waiting = (PurchaseDialog) argument;
                InAppActivity3.Companion sentinel = InAppActivity3.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(inApp_dialog_waiting, "$inApp_dialog_waiting");
                // Any exception from the checks, the dialog or the timer is swallowed, so the
                // click then ends without a toast.
                try {
                    // Checks run in order: network and remote-config fetch, then a connected
                    // billing client with the six-month details loaded, then current ownership;
                    // each failure shows its own toast and stops there.
                    if (AdsRemoteConfig.isNetworkAvailable(activity) && AdsRemoteConfig.adsFetchSucceeded) {
                        if (BillingManager.connected && BillingManager.subsDetailsC != null) {
                            // purchasedItems is copied to a list and matched against the text of
                            // R.string.sixmonths, so ownership is decided by that string value.
                            if (CollectionsKt.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.sixmonths))) {
                                Toast.makeText(activity, activity.getString(R.string.inapp_sixmonth_already), 0).show();
                            } else {
                                // The waiting dialog is made non-cancelable before it is shown,
                                // then SixMonthTimer receives the dialog and the countdown length
                                // in milliseconds from AdsRemoteConfig.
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
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(inApp_dialog_waiting2, "$inApp_dialog_waiting");
                try {
                    // Kind 2 is the same six-month flow for InAppActivity4. The network test is
                    // inverted so it fails first, and it sets adShown and uses
                    // SixMonthsCountdown.
                    if (!AdsRemoteConfig.isNetworkAvailable(activity) || !AdsRemoteConfig.adsFetchSucceeded) {
                        Toast.makeText(activity, activity.getString(R.string.inapp_newtwor_unavail), 0).show();
                    } else if (BillingManager.connected && BillingManager.subsDetailsC != null) {
                        if (CollectionsKt.toList(SplashActivity.purchasedItems).contains(activity.getString(R.string.sixmonths))) {
                            Toast.makeText(activity, activity.getString(R.string.inapp_sixmonth_already), 0).show();
                        } else {
                            inApp_dialog_waiting2.setCancelable(false);
                            inApp_dialog_waiting2.show();
                            activity.adShown = true;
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
                // message is the scanned QR text; it is used either as a phone-contact string or
                // as a URI.
                String message = (String) argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                QrScannerResultBinding qrScannerResultBinding = activity.binding;
                // binding must be set before the button can be clicked; a null binding throws
                // instead of falling back to either path.
                if (qrScannerResultBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (qrScannerResultBinding.actionText.getText().equals("call")) {
                    String number = message.toString();
                    // Empty text skips the dial path entirely.
                    if (!TextUtils.isEmpty(number)) {
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        String lowerCase = number.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        // Only comma-separated text is parsed; text with no comma starts no dial
                        // intent.
                        Boolean containsComma = StringsKt.contains(lowerCase, ",", false);
                        Intrinsics.checkNotNull(containsComma);
                        if (containsComma.booleanValue()) {
                            // Example: "name:Ann,phone:555,note:x" splits into three parts; only
                            // "phone:555" contains "phone" after lowercasing, so its last colon
                            // field "555" becomes tel:555. Each part containing "phone" starts its
                            // own dial intent.
                            for (String str : (List<String>) StringsKt.split(number, new char[]{','}, false, 0)) {
                                Locale partLocale = Locale.getDefault();
                                Intrinsics.checkNotNullExpressionValue(partLocale, "getDefault()");
                                String partLowerCase = str.toLowerCase(partLocale);
                                Intrinsics.checkNotNullExpressionValue(partLowerCase, "this as java.lang.String).toLowerCase(locale)");
                                if (StringsKt.contains(partLowerCase, "phone", false)) {
                                    List parts = StringsKt.split(str, new char[]{':'}, false, 0);
                                    // The last ':' field is taken, so "phone:" with nothing after
                                    // it yields an empty number and the URI "tel:".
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
                    // ACTION_VIEW throws ActivityNotFoundException when no app handles the URI;
                    // that is caught and the click does nothing.
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(message)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                break;
            }
            case 4: {
                AlertDialog alertDialog1 = (AlertDialog) target;
                StatusSaverActivity1 self = (StatusSaverActivity1) argument;
                int defaultState = StatusSaverActivity1.NO_REQUEST;
                Intrinsics.checkNotNullParameter(alertDialog1, "$alertDialog1");
                Intrinsics.checkNotNullParameter(self, "this$0");
                // The dialog is dismissed before proceedAfterDialog runs, so the activity
                // continues with the dialog already gone.
                alertDialog1.dismiss();
                self.proceedAfterDialog();
                break;
            }
            default: {
                TalreNixFragment fragment = (TalreNixFragment) target;
                Ref.ObjectRef sharedPrefCoin = (Ref.ObjectRef) argument;
                int zero = TalreNixFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(sharedPrefCoin, "$sharedPrefCoin");
                // Exceptions anywhere below, such as a non-numeric coin string or a null activity,
                // are swallowed and the click ends with no feedback.
                try {
                    // The "First Open" flag is cleared in preferences and in
                    // SplashActivity.isFirstOpen on every click, before any gating, so even a
                    // refused attempt clears it.
                    SharedPreferences counterPrefs = null;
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
                    // The counter defaults to AdsRemoteConfig.whatsScanBlockCounter when unset; if
                    // getContext() is null, counter is null and checkNotNull throws into the outer
                    // catch, so nothing else runs.
                    Integer counter = counterPrefs != null ? Integer.valueOf(counterPrefs.getInt("whatscanCounter", AdsRemoteConfig.whatsScanBlockCounter)) : null;
                    Intrinsics.checkNotNull(counter);
                    counter.intValue();
                    boolean ready = fragment.ready;
                    // ready and SplashActivity.dataFetched both true is the only path that can
                    // open a screen; the later branches only show a toast or a progress HUD.
                    if (ready && SplashActivity.dataFetched) {
                        // When billingReady is true the user goes straight to WhatScanActivity
                        // with no coin or ad step.
                        if (!BillingManager.billingReady) {
                            // coinCount is a string; exactly "0" sends the user to
                            // WhatScanBlockActivity with a watch-ad toast instead.
                            if (!Intrinsics.areEqual(ScanFragment.coinCount, "0")) {
                                // The 5-coin charge runs only while coinsDeducted is false: "12"
                                // becomes "7", is saved under "Total Coins" and copied back to
                                // ScanFragment.coinCount, and later clicks skip this block. Counts
                                // below 5 go negative, so "3" becomes "-2".
                                if (!SplashActivity.coinsDeducted) {
                                    SplashActivity.coinsDeducted = true;
                                    int totalcoins = Integer.parseInt(ScanFragment.coinCount) - 5;
                                    // sharedPrefCoin is a reference captured from the fragment; if
                                    // its element is null the new total is not persisted, but
                                    // coinCount is still updated.
                                    SharedPreferences coinPrefs = (SharedPreferences) sharedPrefCoin.element;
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
                                    Intrinsics.checkNotNullParameter(totalCoinsText, "<set-?>");
                                    ScanFragment.coinCount = totalCoinsText;
                                }
                                int interEvery = AdsRemoteConfig.whatScanEnterCounter;
                                // whatScanBackFlag rises on each pass here, and every
                                // interEvery-th pass shows an interstitial: with interEvery 3,
                                // passes 3, 6 and 9 show one and the rest open the screen
                                // directly. An interEvery of 0 makes the modulo throw
                                // ArithmeticException, which the catch swallows.
                                int screenCount = ++AdsRemoteConfig.whatScanBackFlag;
                                // billingReady is already false to reach this point, so only the
                                // counter decides.
                                if (BillingManager.billingReady || screenCount % interEvery != 0) {
                                    fragment.startActivity(new Intent(fragment.requireActivity(), WhatScanActivity.class));
                                } else {
                                    // Mode "1" shows the AdMob interstitial. Mode "2" uses
                                    // AdManager. Mode "3" and any other value open the scan
                                    // screen directly.
                                    Object interstitialMode = AdsRemoteConfig.whatScanEnterInterstitialId;
                                    if (interstitialMode.equals("1")) {
                                        FragmentActivity activity2 = fragment.requireActivity();
                                        Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                                        InterstitialAdmob.showInterstitialAdmobFragmentA(activity2, WhatScanActivity.class);
                                    } else if (interstitialMode.equals("2")) {
                                        // When the AdManager interstitial is not ready, a load is
                                        // requested and the screen opens at once without an ad.
                                        if (AdManager.interstitialAd.isReady()) {
                                            AdManager manager = SplashActivity.adManager;
                                            // checkNotNull throws if SplashActivity.adManager is
                                            // null even though the ad reports ready.
                                            Intrinsics.checkNotNull(manager);
                                            manager.showInterstitialThenStartFragmentActivity(fragment.requireActivity(), WhatScanActivity.class);
                                        } else {
                                            AdManager manager = SplashActivity.adManager;
                                            if (manager != null) {
                                                manager.loadInterstitial((AppCompatActivity) fragment.requireActivity());
                                            }
                                            fragment.startActivity(new Intent(fragment.requireActivity(), WhatScanActivity.class));
                                        }
                                    } else {
                                        // Each value other than "1" and "2" ends in one of three
                                        // branches that all start WhatScanActivity directly.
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
                    } else if (!ready && !SplashActivity.dataFetched) {
                        FragmentActivity activity3 = fragment.getActivity();
                        Intrinsics.checkNotNull(activity3);
                        Toast.makeText(activity3, "Please connect to the internet to continue fetching data", 1).show();
                    } else if (!ready && SplashActivity.dataFetched) {
                        FragmentActivity activity4 = fragment.getActivity();
                        Intrinsics.checkNotNull(activity4);
                        Toast.makeText(activity4, "Please connect to the internet to continue", 1).show();
                    } else if (!SplashActivity.dataFetched) {
                        KProgressHUD hud = fragment.progressHud;
                        if (hud != null) {
                            hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                            hud.setLabel("Please wait");
                            String string = "Downloading data";
                            hud.setDetailsLabel(string);
                            hud.setCancellable(true);
                            hud.setAnimationSpeed(2);
                            hud.setDimAmount(0.5f);
                            hud.show();
                        }
                    } else if (!ready) {
                        FragmentActivity activity = fragment.getActivity();
                        Intrinsics.checkNotNull(activity);
                        Toast.makeText(activity, "Please connect to the internet to continue to next screen", 1).show();
                    }
                } catch (Exception ignored) {

                }
                break;
            }
        }
    }
}
