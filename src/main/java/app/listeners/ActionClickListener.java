/*
 * Routes a single View click to one of several screen actions, chosen by the kind given at
 * construction, with target and extra holding the objects that action works on. Kinds 0 and 1 pass
 * a list row's position to its adapter's item listener. Kinds 2 and 3 check network, config,
 * billing and ownership before showing a wait dialog and starting a timer for the plan. Kind 4
 * shares text. Kind 5 runs the coin and ad steps for opening the PIN screen, and other values
 * request gallery access. Shared state lives in static fields of AdsRemoteConfig, BillingManager,
 * SplashActivity and ScanFragment, which must be filled before the click arrives.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.model.MyCustomApplication;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.ScanFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.ads.AdManager;
import app.promo.FourMonthsTimer2;
import app.promo.InAppTimer;
import app.promo.LifetimeDelayTimer;
import app.promo.LifetimeTimer2;
import app.promo.OneMonthProPromoTimer;
import app.promo.OneWeekProPromoTimer;
import app.promo.OneWeekTimer;
import app.promo.OneYearDelayTimer;
import app.promo.OneYearTimer2;
import app.promo.ProDialog;
import app.promo.ProDialog3;
import app.promo.ProFourMonthsPromoTimer;
import app.promo.ProSixMonthsPromoTimer;
import app.promo.PurchaseDialog;
import app.promo.SixMonthsTimer2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several unrelated screens, and kind picks the branch that runs on
 * click. target and extra must have the exact types that branch casts them to. A mismatch is not
 * caught when the listener is built; it throws ClassCastException only when the view is clicked.
 * Kind 0 takes QrHistoryAdapter and its holder. Kind 1 takes QrHistoryAdapter2 and
 * HistoryViewHolder. Kind 2 takes ProDialog3 and PurchaseDialog. Kind 3 takes ProDialog and
 * PurchaseDialog. Kind 4 takes a String and QrScannerResultActivity. Kind 5 takes
 * TalreNixFragment and kotlin.jvm.internal.Ref.ObjectRef.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 5 each run their own case, and every other value,
     * negative ones included, falls to the gallery-access default.
     */
    public final int kind;
    /**
     * First object the chosen branch casts. It is final, so it is fixed for the listener's life
     * and is cast again on every click.
     */
    public final Object target;
    /**
     * Second object for the branch. In kind 4 it is the activity that starts the chooser, while
     * target holds the text being shared.
     */
    public final Object extra;

    /**
     * Stores the three values without checking them. Kind comes last in the argument list,
     * although it decides how the other two arguments are read.
     */
    public ActionClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                QrHistoryAdapter this$0 = (QrHistoryAdapter) target;
                QrHistoryAdapter.QrHistoryHolder this$1 = (QrHistoryAdapter.QrHistoryHolder) extra;
                // The casts run before these checks, so a null target or holder passes the cast
                // and is then rejected here, throwing before any item listener is reached.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                // mClickListner is read at click time, not at construction, so a listener assigned
                // to the adapter after the row was bound is still the one called.
                QrHistoryAdapter.QrItemListener qrItemListener = this$0.mClickListner;
                if (qrItemListener != null) {
                    // The position comes from the holder when the click happens, not from when the
                    // row was bound, so it follows any later moves of that holder.
                    qrItemListener.onItemClick(this$1.getPosition());
                    return;
                } else {
                    // With no listener set, Intrinsics.throwUninitializedPropertyAccessException is called with the field name. Should that
                    // return, throw null raises a NullPointerException, so the click never
                    // completes without a listener.
                    Intrinsics.throwUninitializedPropertyAccessException("mClickListner");
                    throw null;
                }
            }
            case 1: {
                // Kind 1 follows the same pattern as kind 0, but for QrHistoryAdapter2 and its
                // mClickListner field.
                QrHistoryAdapter2 this$0 = (QrHistoryAdapter2) target;
                QrHistoryAdapter2.HistoryViewHolder this$1 = (QrHistoryAdapter2.HistoryViewHolder) extra;
                int holderType = QrHistoryAdapter2.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                QrHistoryAdapter2.OnHistoryItemListener onHistoryItemListener = this$0.mClickListner;
                if (onHistoryItemListener != null) {
                    onHistoryItemListener.onItemClick(this$1.getPosition());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mClickListner");
                    throw null;
                }
            }
            case 2: {
                // Kind 2 works on ProDialog3. It reads AdsRemoteConfig.targetInapp and marks the
                // dialog through cancelArmed, while kind 3 uses a different config field and flag.
                ProDialog3 this$0 = (ProDialog3) target;
                PurchaseDialog inApp_dialog_waiting = (PurchaseDialog) extra;
                int defaultFlag = ProDialog3.defaultFlag;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(inApp_dialog_waiting, "$inApp_dialog_waiting");
                // All work inside this try is covered by the empty catch below. An exception from
                // a config read, a toast, show() or a timer constructor ends the click with no
                // message. The casts and null checks above sit outside the try, so their
                // exceptions still propagate to the caller.
                try {
                    // plan picks the product offered. 1 uses BillingManager.launchDetails and the
                    // oneweek string, and 2 to 6 use subsDetailsA to subsDetailsE with the
                    // onemonth, fourmonths, sixmonths, oneyear and lifetime strings. Any value
                    // outside 1 to 6 matches no branch, so the click shows nothing at all.
                    int plan = AdsRemoteConfig.targetInapp;
                    // The test is inverted. Plans 2 to 6 are handled inside, and plan 1 is handled
                    // by the final else branch near the end of this case.
                    if (plan != 1) {
                        if (plan == 2) {
                            if (AdsRemoteConfig.isNetworkAvailable(this$0.getContext())) {
                                // The network check and AdsRemoteConfig.adsFetchSucceeded must
                                // both pass. Both failures show the same network-unavailable
                                // message.
                                if (AdsRemoteConfig.adsFetchSucceeded) {
                                    // Billing must be connected and this plan's product details
                                    // must be loaded. If either is missing, the user sees the
                                    // unable-to-fetch toast rather than the network one, which
                                    // separates a billing problem from a connection problem.
                                    if (BillingManager.connected && BillingManager.subsDetailsA != null) {
                                        // The list returned by CollectionsKt.toList for
                                        // SplashActivity.purchasedItems is compared with the
                                        // localized product string. A match shows the
                                        // already-owned toast instead of starting the wait.
                                        if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(this$0.getContext().getString(R.string.onemonth))) {
                                            Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_fourweek_already), Toast.LENGTH_SHORT).show();
                                        }
                                        else {
                                            // The wait dialog is made non-cancelable before
                                            // show(), so once it is on screen a back press or
                                            // outside tap cannot dismiss it while the timer runs.
                                            inApp_dialog_waiting.setCancelable(false);
                                            inApp_dialog_waiting.show();
                                            // cancelArmed is set on the same ProDialog3 instance
                                            // that the timer receives on the next lines, so the
                                            // flag is already true when the timer is started.
                                            this$0.cancelArmed = true;
                                            MyCustomApplication.AppState appState = MyCustomApplication.appState;
                                            // Each plan starts its own timer class, and all of
                                            // them use the shared
                                            // AdsRemoteConfig.inAppDialogCountDownMilliSec
                                            // duration. Example: plan 2, with network, fetch,
                                            // billing and details all present and the onemonth
                                            // string not in purchasedItems, shows the dialog and
                                            // starts OneMonthProPromoTimer.
                                            new OneMonthProPromoTimer(this$0, inApp_dialog_waiting, AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                                            MyCustomApplication.AppState appStateAfter = MyCustomApplication.appState;
                                        }
                                    }
                                    else {
                                        Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else {
                                    Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                                }
                            }
                            else {
                                Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if (plan == 3) {
                            // Plan 3 repeats the plan 2 chain with subsDetailsB and the fourmonths
                            // string, shows its own already-owned toast, and starts
                            // ProFourMonthsPromoTimer.
                            if (AdsRemoteConfig.isNetworkAvailable(this$0.getContext())) {
                                if (AdsRemoteConfig.adsFetchSucceeded) {
                                    if (BillingManager.connected && BillingManager.subsDetailsB != null) {
                                        if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(this$0.getContext().getString(R.string.fourmonths))) {
                                            Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_threemonth_already), Toast.LENGTH_SHORT).show();
                                        }
                                        else {
                                            inApp_dialog_waiting.setCancelable(false);
                                            inApp_dialog_waiting.show();
                                            this$0.cancelArmed = true;
                                            MyCustomApplication.AppState appState = MyCustomApplication.appState;
                                            new ProFourMonthsPromoTimer(this$0, inApp_dialog_waiting, AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                                            MyCustomApplication.AppState appStateAfter = MyCustomApplication.appState;
                                        }
                                    }
                                    else {
                                        Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else {
                                    Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                                }
                            }
                            else {
                                Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if (plan == 4) {
                            // Plan 4 follows the same chain with subsDetailsC and the sixmonths
                            // string, and starts ProSixMonthsPromoTimer when the product is not
                            // yet owned.
                            if (AdsRemoteConfig.isNetworkAvailable(this$0.getContext())) {
                                if (AdsRemoteConfig.adsFetchSucceeded) {
                                    if (BillingManager.connected && BillingManager.subsDetailsC != null) {
                                        if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(this$0.getContext().getString(R.string.sixmonths))) {
                                            Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_sixmonth_already), Toast.LENGTH_SHORT).show();
                                        }
                                        else {
                                            inApp_dialog_waiting.setCancelable(false);
                                            inApp_dialog_waiting.show();
                                            this$0.cancelArmed = true;
                                            MyCustomApplication.AppState appState = MyCustomApplication.appState;
                                            new ProSixMonthsPromoTimer(this$0, inApp_dialog_waiting, AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                                            MyCustomApplication.AppState appStateAfter = MyCustomApplication.appState;
                                        }
                                    }
                                    else {
                                        Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else {
                                    Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                                }
                            }
                            else {
                                Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if (plan == 5) {
                            // Plan 5 follows the same chain with subsDetailsD and the oneyear
                            // string, and starts OneYearDelayTimer when the product is not yet
                            // owned.
                            if (AdsRemoteConfig.isNetworkAvailable(this$0.getContext())) {
                                if (AdsRemoteConfig.adsFetchSucceeded) {
                                    if (BillingManager.connected && BillingManager.subsDetailsD != null) {
                                        if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(this$0.getContext().getString(R.string.oneyear))) {
                                            Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_oneyear_already), Toast.LENGTH_SHORT).show();
                                        }
                                        else {
                                            inApp_dialog_waiting.setCancelable(false);
                                            inApp_dialog_waiting.show();
                                            this$0.cancelArmed = true;
                                            MyCustomApplication.AppState appState = MyCustomApplication.appState;
                                            new OneYearDelayTimer(this$0, inApp_dialog_waiting, AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                                            MyCustomApplication.AppState appStateAfter = MyCustomApplication.appState;
                                        }
                                    }
                                    else {
                                        Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else {
                                    Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                                }
                            }
                            else {
                                Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if (plan == 6) {
                            // Plan 6 follows the same chain with subsDetailsE and the lifetime
                            // string, and starts LifetimeDelayTimer when the product is not yet
                            // owned.
                            if (AdsRemoteConfig.isNetworkAvailable(this$0.getContext())) {
                                if (AdsRemoteConfig.adsFetchSucceeded) {
                                    if (BillingManager.connected && BillingManager.subsDetailsE != null) {
                                        if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(this$0.getContext().getString(R.string.lifetime))) {
                                            Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_lifetime_already), Toast.LENGTH_SHORT).show();
                                        }
                                        else {
                                            inApp_dialog_waiting.setCancelable(false);
                                            inApp_dialog_waiting.show();
                                            this$0.cancelArmed = true;
                                            MyCustomApplication.AppState appState = MyCustomApplication.appState;
                                            new LifetimeDelayTimer(this$0, inApp_dialog_waiting, AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                                            MyCustomApplication.AppState appStateAfter = MyCustomApplication.appState;
                                        }
                                    }
                                    else {
                                        Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else {
                                    Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                                }
                            }
                            else {
                                Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    else {
                        // Reached only when plan is exactly 1. It runs the same checks with
                        // BillingManager.launchDetails and the oneweek string, and starts
                        // OneWeekProPromoTimer.
                        if (AdsRemoteConfig.isNetworkAvailable(this$0.getContext())) {
                            if (AdsRemoteConfig.adsFetchSucceeded) {
                                if (BillingManager.connected && BillingManager.launchDetails != null) {
                                    if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(this$0.getContext().getString(R.string.oneweek))) {
                                        Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_oneweek_already), Toast.LENGTH_SHORT).show();
                                    }
                                    else {
                                        inApp_dialog_waiting.setCancelable(false);
                                        inApp_dialog_waiting.show();
                                        this$0.cancelArmed = true;
                                        MyCustomApplication.AppState appState = MyCustomApplication.appState;
                                        new OneWeekProPromoTimer(this$0, inApp_dialog_waiting, AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                                        MyCustomApplication.AppState appStateAfter = MyCustomApplication.appState;
                                    }
                                }
                                else {
                                    Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
                                }
                            }
                            else {
                                Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                catch (Exception ex) {
                }
            }
            // Case 2 ends with break rather than return. Nothing follows the switch, so leaving it
            // also leaves the method.
            break;

            case 3:
            {
                // Kind 3 mirrors kind 2 for ProDialog. It reads
                // AdsRemoteConfig.targetInappWhatsWeb, sets cancelable instead of cancelArmed, and
                // starts a different timer class for each plan.
                ProDialog this$0 = (ProDialog) this.target;
                PurchaseDialog inApp_dialog_waiting = (PurchaseDialog) this.extra;
                int type = ProDialog.TYPE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(inApp_dialog_waiting, "$inApp_dialog_waiting");
                try {
                    // Here plan 1 is tested first, in the usual order. Values outside 1 to 6 fall
                    // through every branch and nothing is shown.
                    int plan = AdsRemoteConfig.targetInappWhatsWeb;
                    if (plan == 1) {
                        if (AdsRemoteConfig.isNetworkAvailable(this$0.getContext())) {
                            if (AdsRemoteConfig.adsFetchSucceeded) {
                                // Plan 1 checks connected and launchDetails in two separate ifs.
                                // Both failures show the same unable-to-fetch toast, so for the
                                // user this behaves like the combined test used by the other
                                // plans.
                                if (BillingManager.connected) {
                                    if (BillingManager.launchDetails != null) {
                                        if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(this$0.getContext().getString(R.string.oneweek))) {
                                            Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_oneweek_already), Toast.LENGTH_SHORT).show();
                                        } else {
                                            inApp_dialog_waiting.setCancelable(false);
                                            inApp_dialog_waiting.show();
                                            // cancelable is set on the ProDialog instance passed
                                            // to the timer just below, before that timer starts.
                                            this$0.cancelable = true;
                                            MyCustomApplication.AppState appState = MyCustomApplication.appState;
                                            // Kind 3's plan 1 uses OneWeekTimer, where kind 2's
                                            // plan 1 uses OneWeekProPromoTimer. Both receive the
                                            // same countdown length from AdsRemoteConfig.
                                            new OneWeekTimer(this$0, inApp_dialog_waiting, AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                                            MyCustomApplication.AppState appStateAfter = MyCustomApplication.appState;
                                        }
                                    } else {
                                        Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (plan == 2) {
                        // Plan 2 checks subsDetailsA and the onemonth string, and starts
                        // InAppTimer when the product is not yet owned.
                        if (AdsRemoteConfig.isNetworkAvailable(this$0.getContext())) {
                            if (AdsRemoteConfig.adsFetchSucceeded) {
                                if (BillingManager.connected && BillingManager.subsDetailsA != null) {
                                    if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(this$0.getContext().getString(R.string.onemonth))) {
                                        Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_fourweek_already), Toast.LENGTH_SHORT).show();
                                    } else {
                                        inApp_dialog_waiting.setCancelable(false);
                                        inApp_dialog_waiting.show();
                                        this$0.cancelable = true;
                                        MyCustomApplication.AppState appState = MyCustomApplication.appState;
                                        new InAppTimer(this$0, inApp_dialog_waiting, AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                                        MyCustomApplication.AppState appStateAfter = MyCustomApplication.appState;
                                    }
                                } else {
                                    Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (plan == 3) {
                        // Plan 3 checks subsDetailsB and the fourmonths string, and starts
                        // FourMonthsTimer2 when the product is not yet owned.
                        if (AdsRemoteConfig.isNetworkAvailable(this$0.getContext())) {
                            if (AdsRemoteConfig.adsFetchSucceeded) {
                                if (BillingManager.connected && BillingManager.subsDetailsB != null) {
                                    if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(this$0.getContext().getString(R.string.fourmonths))) {
                                        Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_threemonth_already), Toast.LENGTH_SHORT).show();
                                    } else {
                                        inApp_dialog_waiting.setCancelable(false);
                                        inApp_dialog_waiting.show();
                                        this$0.cancelable = true;
                                        MyCustomApplication.AppState appState = MyCustomApplication.appState;
                                        new FourMonthsTimer2(this$0, inApp_dialog_waiting, AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                                        MyCustomApplication.AppState appStateAfter = MyCustomApplication.appState;
                                    }
                                } else {
                                    Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (plan == 4) {
                        // Plan 4 checks subsDetailsC and the sixmonths string, and starts
                        // SixMonthsTimer2 when the product is not yet owned.
                        if (AdsRemoteConfig.isNetworkAvailable(this$0.getContext())) {
                            if (AdsRemoteConfig.adsFetchSucceeded) {
                                if (BillingManager.connected && BillingManager.subsDetailsC != null) {
                                    if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(this$0.getContext().getString(R.string.sixmonths))) {
                                        Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_sixmonth_already), Toast.LENGTH_SHORT).show();
                                    } else {
                                        inApp_dialog_waiting.setCancelable(false);
                                        inApp_dialog_waiting.show();
                                        this$0.cancelable = true;
                                        MyCustomApplication.AppState appState = MyCustomApplication.appState;
                                        new SixMonthsTimer2(this$0, inApp_dialog_waiting, AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                                        MyCustomApplication.AppState appStateAfter = MyCustomApplication.appState;
                                    }
                                } else {
                                    Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (plan == 5) {
                        // Plan 5 checks subsDetailsD and the oneyear string, and starts
                        // OneYearTimer2 when the product is not yet owned.
                        if (AdsRemoteConfig.isNetworkAvailable(this$0.getContext())) {
                            if (AdsRemoteConfig.adsFetchSucceeded) {
                                if (BillingManager.connected && BillingManager.subsDetailsD != null) {
                                    if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(this$0.getContext().getString(R.string.oneyear))) {
                                        Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_oneyear_already), Toast.LENGTH_SHORT).show();
                                    } else {
                                        inApp_dialog_waiting.setCancelable(false);
                                        inApp_dialog_waiting.show();
                                        this$0.cancelable = true;
                                        MyCustomApplication.AppState appState = MyCustomApplication.appState;
                                        new OneYearTimer2(this$0, inApp_dialog_waiting, AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                                        MyCustomApplication.AppState appStateAfter = MyCustomApplication.appState;
                                    }
                                } else {
                                    Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (plan == 6) {
                        // Plan 6 checks subsDetailsE and the lifetime string, and starts
                        // LifetimeTimer2 when the product is not yet owned.
                        if (AdsRemoteConfig.isNetworkAvailable(this$0.getContext())) {
                            if (AdsRemoteConfig.adsFetchSucceeded) {
                                if (BillingManager.connected && BillingManager.subsDetailsE != null) {
                                    if (kotlin.collections.CollectionsKt.toList(SplashActivity.purchasedItems).contains(this$0.getContext().getString(R.string.lifetime))) {
                                        Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_lifetime_already), Toast.LENGTH_SHORT).show();
                                    } else {
                                        inApp_dialog_waiting.setCancelable(false);
                                        inApp_dialog_waiting.show();
                                        this$0.cancelable = true;
                                        MyCustomApplication.AppState appState = MyCustomApplication.appState;
                                        new LifetimeTimer2(this$0, inApp_dialog_waiting, AdsRemoteConfig.inAppDialogCountDownMilliSec).start();
                                        MyCustomApplication.AppState appStateAfter = MyCustomApplication.appState;
                                    }
                                } else {
                                    Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_unable_to_fetch), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this$0.getContext(), this$0.getContext().getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ex) {
                }
            }
                return;

            case 4: {
                // Here target is the text to share and extra is the activity. This is the reverse
                // of the other kinds, where the owning screen or adapter comes first.
                String string = (String) target;
                QrScannerResultActivity this$0 = (QrScannerResultActivity) extra;
                // Only the activity is null-checked. The string goes into the intent exactly as
                // given, without a check.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Builds a plain-text ACTION_SEND intent with the subject fixed to "1" and the
                // text in EXTRA_TEXT. createChooser is given an empty title and lets the user pick
                // the receiving app.
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.SUBJECT", "1");
                sendIntent.putExtra("android.intent.extra.TEXT", string);
                this$0.startActivity(Intent.createChooser(sendIntent, ""));
            }
                return;

            case 5: {
                // Kind 5 handles entry to the WhatScan screen from TalreNixFragment.
                TalreNixFragment this$0 = (TalreNixFragment) target;
                // sharedPrefCoin is a Kotlin Ref.ObjectRef, a mutable holder. Its element is read
                // only at click time, so the preferences it points to can be assigned after this
                // listener is built.
                kotlin.jvm.internal.Ref.ObjectRef sharedPrefCoin = (kotlin.jvm.internal.Ref.ObjectRef) extra;
                int zero = TalreNixFragment.ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(sharedPrefCoin, "$sharedPrefCoin");
                // Every step below runs inside this try, and its catch is empty. A detached
                // fragment, a non-numeric coin count, a zero enter counter or a null ad manager
                // all end the click silently.
                try {
                    SharedPreferences firstOpen;
                    // The first-open flag is cleared on every click, before any other check. It is
                    // written both to the "First Open" preferences file and to
                    // SplashActivity.isFirstOpen. With no activity attached, only the stored write
                    // is skipped.
                    Context activity = this$0.getActivity();
                    if (activity != null) {
                        firstOpen = activity.getSharedPreferences("First Open", 0);
                    } else {
                        firstOpen = null;
                    }
                    if (firstOpen != null) {
                        SharedPreferences.Editor editor = firstOpen.edit();
                        if (editor != null) {
                            SharedPreferences.Editor editor2 = editor.putBoolean("First Open", false);
                            if (editor2 != null) {
                                // apply() updates the in-memory preferences at once and writes to
                                // disk in the background, so this click does not wait for storage.
                                editor2.apply();
                            }
                        }
                    }
                    SplashActivity.isFirstOpen = false;
                    SharedPreferences prefs;
                    Context fragmentContext = this$0.getContext();
                    if (fragmentContext != null) {
                        prefs = fragmentContext.getSharedPreferences(this$0.prefsName, 0);
                    } else {
                        prefs = null;
                    }
                    // Reads the counter from the file named by prefsName, falling back to
                    // AdsRemoteConfig.whatsScanBlockCounter. With no fragment context, prefs and
                    // counter are null, and checkNotNull throws, so the catch ends the click
                    // before any screen opens.
                    Integer counter = prefs != null ? prefs.getInt("whatscanCounter", AdsRemoteConfig.whatsScanBlockCounter) : null;
                    Intrinsics.checkNotNull(counter);
                    counter.intValue();
                    // The branch depends on ready and SplashActivity.dataFetched. When both are
                    // true, the entry path runs. When ready is false, one of two connection toasts
                    // appears, depending on dataFetched. When ready is true but data is not
                    // fetched, the progress HUD is shown.
                    if (this$0.ready && SplashActivity.dataFetched) {
                        // When billingReady is true, coins and ads are skipped entirely, and the
                        // else branch below opens WhatScanWithPinActivity directly.
                        if (!BillingManager.billingReady) {
                            // coinCount is a String compared with "0" exactly. Only that value
                            // sends the user to WhatScanBlockActivity instead of the PIN screen.
                            if (!Intrinsics.areEqual(ScanFragment.coinCount, "0")) {
                                SharedPreferences shrPrefCoin;
                                // coinsDeducted is a static flag set before the deduction, so 5
                                // coins are taken at most once while it stays true, however often
                                // the user clicks. Example: "12" becomes "7" on the first click
                                // and stays "7" on later clicks.
                                if (!SplashActivity.coinsDeducted) {
                                    SplashActivity.coinsDeducted = true;
                                    final int cost = 5;
                                    final int coin = Integer.parseInt(ScanFragment.coinCount) - cost;
                                    // The preferences come from sharedPrefCoin.element. When that is
                                    // null, only the in-memory count changes.
                                    shrPrefCoin = (SharedPreferences) sharedPrefCoin.element;
                                    if (shrPrefCoin != null) {
                                        final SharedPreferences.Editor edit = shrPrefCoin.edit();
                                        if (edit != null) {
                                            // The new total is stored under "Total Coins" as a
                                            // string, the same form ScanFragment.coinCount holds
                                            // in memory.
                                            final SharedPreferences.Editor putString = edit.putString("Total Coins", String.valueOf(coin));
                                            if (putString != null) {
                                                putString.apply();
                                            }
                                        }
                                    }
                                    // The null check mirrors a Kotlin setter. String.valueOf of an
                                    // int is never null, so this check always passes.
                                    final String valueOf = String.valueOf(coin);
                                    Intrinsics.checkNotNullParameter(valueOf, "<set-?>");
                                    ScanFragment.coinCount = valueOf;
                                }
                                // whatScanBackFlag counts entries across clicks, and only every
                                // whatScanEnterCounter-th entry reaches the ad choice. Example
                                // with a counter of 3: clicks 1 and 2 open the PIN screen
                                // directly, and click 3 (3 % 3 == 0) falls through to the
                                // interstitial branches. A counter of 0 makes % throw
                                // ArithmeticException.
                                ++AdsRemoteConfig.whatScanBackFlag;
                                if (BillingManager.billingReady || AdsRemoteConfig.whatScanBackFlag % AdsRemoteConfig.whatScanEnterCounter != 0) {
                                    this$0.startActivity(new Intent(this$0.requireActivity(), WhatScanWithPinActivity.class));
                                    return;
                                }
                                // whatScanEnterInterstitialId selects the ad route. "1" goes
                                // through InterstitialAdmob and "2" through
                                // SplashActivity.adManager. "0", "3" or any other value opens the
                                // PIN screen with no ad.
                                if(AdsRemoteConfig.whatScanEnterInterstitialId.equals("0"))
                                {
                                    this$0.startActivity(new Intent(this$0.requireActivity(),
                                            WhatScanWithPinActivity.class));
                                }
                                else if(AdsRemoteConfig.whatScanEnterInterstitialId.equals("1"))
                                {
                                    FragmentActivity fragActivity = this$0.requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(fragActivity, "requireActivity()");
                                    Class nextActivity = com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity.class;
                                    // Opening WhatScanWithPinActivity is left to
                                    // showInterstitialAdmobFragmentA, which receives the class to
                                    // start. This branch never starts the activity itself.
                                    InterstitialAdmob.showInterstitialAdmobFragmentA(fragActivity, nextActivity);
                                }
                                else if(AdsRemoteConfig.whatScanEnterInterstitialId.equals("2"))
                                {
                                    // Readiness is checked on the static AdManager.interstitialAd,
                                    // but the ad is shown through the SplashActivity.adManager
                                    // instance. checkNotNull throws if that instance is null, and
                                    // the catch then drops the click.
                                    if (AdManager.interstitialAd.isReady()) {
                                        AdManager adManager = SplashActivity.adManager;
                                        Intrinsics.checkNotNull(adManager);
                                        Class nextActivity = com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity.class;
                                        adManager.showInterstitialThenStartFragmentActivity(this$0.requireActivity(), nextActivity);
                                    } else {
                                        // With no ad ready, a load is requested on the manager if
                                        // it exists, and the PIN screen opens right away, so entry
                                        // never waits on an ad. The cast to AppCompatActivity
                                        // throws if the host activity is another type.
                                        AdManager adManager = SplashActivity.adManager;
                                        if (adManager != null) {
                                            adManager.loadInterstitial((AppCompatActivity) this$0.requireActivity());
                                        }
                                        this$0.startActivity(new Intent(this$0.requireActivity(),
                                                WhatScanWithPinActivity.class));
                                    }
                                }
                                else if(AdsRemoteConfig.whatScanEnterInterstitialId.equals("3"))
                                {
                                    this$0.startActivity(new Intent(this$0.requireActivity(), WhatScanWithPinActivity.class));
                                }
                                else
                                {
                                    this$0.startActivity(new Intent(this$0.requireActivity(), WhatScanWithPinActivity.class));
                                }
                            } else {
                                // With exactly "0" coins, the user sees the watch_ad toast and is
                                // sent to WhatScanBlockActivity, and no counter or coin value
                                // changes.
                                Toast.makeText(this$0.getActivity(), this$0.getString(R.string.watch_ad), Toast.LENGTH_LONG).show();
                                this$0.startActivity(new Intent(this$0.getActivity(), WhatScanBlockActivity.class));
                            }
                        } else {
                            this$0.startActivity(new Intent(this$0.requireActivity(), WhatScanWithPinActivity.class));
                        }
                    } else if (!this$0.ready && !SplashActivity.dataFetched) {
                        Context context;
                        context = this$0.getActivity();
                        // checkNotNull on getActivity() throws for a detached fragment, so the
                        // toast is skipped through the catch above.
                        Intrinsics.checkNotNull(context);
                        Toast.makeText(context, "Please connect to the internet to continue fetching data", Toast.LENGTH_LONG).show();
                    } else if (!this$0.ready && SplashActivity.dataFetched) {
                        Context context;
                        context = this$0.getActivity();
                        Intrinsics.checkNotNull(context);
                        Toast.makeText(context, "Please connect to the internet to continue", Toast.LENGTH_LONG).show();
                    } else if (!SplashActivity.dataFetched) {
                        // Reached only when ready is true and SplashActivity.dataFetched is false.
                        // The HUD is restyled on each click, and a null progressHud means nothing
                        // is shown.
                        KProgressHUD kProgressHUD = this$0.progressHud;
                        if (kProgressHUD != null) {
                            kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                            kProgressHUD.setLabel("Please wait");
                            kProgressHUD.setDetailsLabel("Downloading data");
                            // Cancellable is true, so the user can dismiss this spinner, and
                            // nothing in this branch opens the next screen afterwards.
                            kProgressHUD.setCancellable(true);
                            kProgressHUD.setAnimationSpeed(2);
                            kProgressHUD.setDimAmount(0.5f);
                            kProgressHUD.show();
                        }
                    } else if (!this$0.ready) {
                        Context context;
                        context = this$0.getActivity();
                        Intrinsics.checkNotNull(context);
                        Toast.makeText(context, "Please connect to the internet to continue to next screen", Toast.LENGTH_LONG).show();
                    }
                }
                catch (Exception e) {
                }
            }
                return;

            default: {
                // Gallery access takes target as androidx.appcompat.app.AlertDialog and extra as
                // TalreNixFragment. Other types throw ClassCastException here.
                TalreNixFragment.requestGalleryAccess((androidx.appcompat.app.AlertDialog) target,(TalreNixFragment)extra);
                return;
            }
        }
    }

}
