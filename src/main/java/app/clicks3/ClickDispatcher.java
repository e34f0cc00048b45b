/*
 * Runs one of several screen-specific click actions, chosen by the integer kind fixed at
 * construction, against the screen object held in target. Each case casts target to the screen
 * type it expects, so kind and target must be paired correctly or the click fails with a
 * ClassCastException before anything else happens. Several cases read shared static ad state
 * (BillingManager.billingReady, AdsRemoteConfig fields and SplashActivity.adManager) to decide
 * whether an interstitial runs before navigating or finishing. Other cases check and store
 * security answers in SharedPreferences, build a chat send link, ask for status-folder access, or
 * delete a video through a persisted document tree grant. Kinds 12, 13 and any other unlisted
 * value do nothing.
 */
package app.clicks3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.model.MyCustomApplication;
import com.miravel.pdf.maker.ui_main.Activities.HomeActivity;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.settings_fragment.FingerPrintLockActivity;
import com.miravel.pdf.maker.ui_main.settings_fragment.LanguagesActivity;
import com.miravel.pdf.maker.ui_main.settings_fragment.PatternLockActivity;
import com.miravel.pdf.maker.ui_main.settings_fragment.QuestionsActivity;
import com.miravel.pdf.maker.ui_main.settings_fragment.UnlockActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.BroadcastMessagesActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.StatusSaverActivity1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.direct_chat.DirectChatActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.empty_message.EmptyMessageFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.RecentStatusActivity1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.videos.VideoPlayerActivity1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity;

import app.ui.effects.DismissClickListener;
import app.listeners.InAppClickListener;
import app.listeners.PurchaseClickListener;
import app.promo.DialogActionListener;
import app.ui.binding.DirectChatFragmentBinding;
import app.ui.binding.EmptyMessageFragmentBinding;
import app.ads.AdManager;
import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * Click listener shared by several screens; {@code kind} selects which screen's action runs.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chosen once at construction and never changed; it picks the single switch branch onClick
     * runs. Values 0 to 11 have actions, and every other value returns at once.
     */
    public final int kind;
    /**
     * The screen the chosen action works on. Its runtime type must be the class that the kind's
     * case casts to (kind 3 needs a QuestionsActivity, kind 8 an EmptyMessageFragment). A mismatch
     * throws on the cast, and a null passes the cast but is rejected by the not-null check that
     * follows it.
     */
    public final Object target;
    /**
     * Takes the target first and the kind second, which is the reverse of the field order above.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in return, so no branch falls through into the next.
        switch (this.kind) {
            case 0: {
                FingerPrintLockActivity activity = (FingerPrintLockActivity) this.target;
                int defaultMode = FingerPrintLockActivity.defaultMode;
                // A cast of null succeeds, so this check is what stops a null target; it throws
                // before the binding is read.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                app.ui.binding.FingerPrintLockBinding binding = activity.binding;
                if (binding != null) {
                    // A toast appears only when the fingerprint switch is disabled and a non-empty
                    // status message exists. A click on an enabled switch, or with an empty
                    // message, does nothing here.
                    if (!binding.fingerPrintSwitch.isEnabled() && activity.statusMessage.length() > 0) {
                        Toast.makeText(activity, activity.statusMessage, Toast.LENGTH_SHORT).show();
                    }
                    return;
                } else {
                    // This call always throws, so the following throw statement is never reached.
                    // An uninitialized binding therefore ends the click with an exception instead
                    // of silently returning.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1: {
                Context activity = (LanguagesActivity) this.target;
                int initialValue = LanguagesActivity.initialValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Boolean showSwitchWebModes = AdsRemoteConfig.showSwitchWebModes;
                // Opens the purchase screen with the boolean extra from_no_ad set to true. Cases
                // 1, 2 and 9 build this same intent from different screens.
                Intent intent = new Intent(activity, InAppActivity3.class).putExtra("from_no_ad", true);
                Intrinsics.checkNotNullExpressionValue(intent, "Intent(\n                …Extra(\"from_no_ad\", true)");
                activity.startActivity(intent);
                return;
            }
            case 2: {
                Context activity = (PatternLockActivity) this.target;
                int defaultValue = PatternLockActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Boolean showSwitchWebModes = AdsRemoteConfig.showSwitchWebModes;
                Intent intent = new Intent(activity, InAppActivity3.class).putExtra("from_no_ad", true);
                Intrinsics.checkNotNullExpressionValue(intent, "Intent(\n                …Extra(\"from_no_ad\", true)");
                activity.startActivity(intent);
                return;
            }
            case 3: {
                QuestionsActivity activity = (QuestionsActivity) this.target;
                int requestCode = QuestionsActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Trimming makes whitespace-only input count as empty. For example, "  " becomes
                // "" and triggers the pet-name-required toast.
                String petName = StringsKt.trim(activity.getBinding().petNameInput.getText().toString()).toString();
                String nickName = StringsKt.trim(activity.getBinding().nickNameInput.getText().toString()).toString();
                String teacherName = StringsKt.trim(activity.getBinding().teacherNameInput.getText().toString()).toString();
                // The fields are checked in order: pet name, then nick name, then teacher name.
                // Only the first empty one produces a toast, and the click stops there without
                // touching preferences.
                if (petName.length() == 0) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.pet_name_required), Toast.LENGTH_LONG).show();
                    return;
                } else if (nickName.length() == 0) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.nick_name_required), Toast.LENGTH_LONG).show();
                    return;
                } else if (teacherName.length() == 0) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.teacher_name_required), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    SharedPreferences sharedPreferences = activity.prefs;
                    // An editor is taken only when prefs is set. The not-null check on the next
                    // line throws if prefs is null, so the activity must initialise prefs before
                    // this button can be used.
                    SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                    Intrinsics.checkNotNull(editor);
                    // In forget mode the typed answers are compared with the stored ones, and
                    // nothing is written to preferences.
                    if (activity.isForgetMode) {
                        // Recovery: the answers must match the stored ones to reset the pattern
                        SharedPreferences sharedPreferences2 = activity.prefs;
                        // A missing key reads as "". Trimmed input is already known to be
                        // non-empty, so the comparison fails whenever no answers were saved
                        // before.
                        String storedPetName = sharedPreferences2 != null ? sharedPreferences2.getString("qus1", "") : null;
                        SharedPreferences sharedPreferences3 = activity.prefs;
                        String storedNickName = sharedPreferences3 != null ? sharedPreferences3.getString("qus2", "") : null;
                        SharedPreferences sharedPreferences4 = activity.prefs;
                        String storedTeacherName = sharedPreferences4 != null ? sharedPreferences4.getString("qus3", "") : null;
                        // All three answers must match exactly, including case. For example, "Rex"
                        // against a stored "rex" fails and shows the wrong-answer toast.
                        if (Intrinsics.areEqual(petName, storedPetName) && Intrinsics.areEqual(nickName, storedNickName) && Intrinsics.areEqual(teacherName, storedTeacherName)) {
                            // Reopens the pattern screen with forget=true.
                            activity.startActivity(new Intent(activity, PatternLockActivity.class).putExtra("forget", true));
                            return;
                        }
                        Toast.makeText(activity, activity.getString(R.string.wrong_ans), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Setup mode saves the three answers under keys qus1, qus2 and qus3. Forget
                    // mode later reads these same keys back.
                    editor.putString("qus1", petName);
                    editor.putString("qus2", nickName);
                    editor.putString("qus3", teacherName);
                    editor.apply();
                    editor.commit();
                    // The pattern value comes from the "pattern" extra of the intent that launched
                    // this screen, so the caller must supply it.
                    editor.putString("pattern", activity.getIntent().getStringExtra("pattern"));
                    editor.apply();
                    editor.commit();
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.date_saved), Toast.LENGTH_LONG).show();
                    // From first-time setup, the user goes straight to HomeActivity.
                    // finishAffinity closes this activity and those beneath it in the task, so
                    // Back cannot return into the setup flow.
                    if (activity.isFromSetup) {
                        activity.startActivity(new Intent(activity, HomeActivity.class));
                        activity.finishAffinity();
                        return;
                    }
                    // Any exception from the ad calls below is caught and ignored. In that case
                    // the click ends without navigating to FingerPrintLockActivity.
                    try {
                        // When billingReady is true, the ad step is skipped entirely and
                        // FingerPrintLockActivity opens directly.
                        if (BillingManager.billingReady) {
                            activity.startActivity(new Intent(activity, FingerPrintLockActivity.class));
                        } else {
                            // The remote config value chooses the ad network. 1 uses the AdMob
                            // helper, and 2 uses the shared AdManager. 0, 3 and any other value
                            // open FingerPrintLockActivity with no ad.
                            int adType = AdsRemoteConfig.petternLockProceedButton;
                            if (adType == 1) {
                                InterstitialAdmob.showInterstitialAdmobA(activity, FingerPrintLockActivity.class);
                            } else if (adType == 2) {
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    // If the interstitial reports ready but
                                    // SplashActivity.adManager is null, this check throws. The
                                    // catch then swallows it and no screen opens.
                                    Intrinsics.checkNotNull(adManager);
                                    adManager.showInterstitialThenStart(activity, FingerPrintLockActivity.class);
                                } else {
                                    AdManager adManager2 = SplashActivity.adManager;
                                    if (adManager2 != null) {
                                        // With no ready ad, a load is requested when a manager
                                        // exists, and navigation goes ahead without waiting for
                                        // that load.
                                        adManager2.loadInterstitial(activity);
                                    }
                                    activity.startActivity(new Intent(activity, FingerPrintLockActivity.class));
                                }
                            } else if (adType == 3) {
                                activity.startActivity(new Intent(activity, FingerPrintLockActivity.class));
                            } else if (adType == 0) {
                                activity.startActivity(new Intent(activity, FingerPrintLockActivity.class));
                            } else {
                                activity.startActivity(new Intent(activity, FingerPrintLockActivity.class));
                            }
                        }
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
            }
            case 4: {
                Context activity = (UnlockActivity) this.target;
                int defaultValue = UnlockActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opens QuestionsActivity with forget=true, which is the flag that sends that
                // screen into its answer-checking branch.
                activity.startActivity(new Intent(activity, QuestionsActivity.class).putExtra("forget", true));
                return;
            }
            case 5: {
                BroadcastMessagesActivity activity = (BroadcastMessagesActivity) this.target;
                int defaultId = BroadcastMessagesActivity.defaultId;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    // When billingReady is true, Back closes the screen at once, with no counting
                    // and no ad.
                    if (BillingManager.billingReady) {
                        activity.finish();
                    } else {
                        // Only every broadcastMessagesBackCounter-th back press shows an interstitial
                        AdsRemoteConfig.broadcastMessagesFlag++;
                        // broadcastMessagesFlag is static, so the count carries across instances
                        // of this screen. With a counter of 3, presses 1 and 2 just finish and
                        // press 3 takes the ad path. A counter of 0 makes the modulo throw an
                        // ArithmeticException, which the catch turns into a plain finish.
                        if (AdsRemoteConfig.broadcastMessagesFlag % AdsRemoteConfig.broadcastMessagesBackCounter == 0) {
                            // Network 1 uses the AdMob in-app helper, and 2 uses the shared
                            // AdManager when its interstitial is ready. 0, 3 and any other value
                            // simply finish.
                            int adNetwork = AdsRemoteConfig.broadcastMessagesBackAdNetwork;
                            if (adNetwork == 1) {
                                InterstitialAdmob.showInterstitialAdmobInAppA(activity);
                            } else if (adNetwork == 2) {
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    Intrinsics.checkNotNull(adManager);
                                    // As in case 3, a ready ad with a null
                                    // SplashActivity.adManager throws here; the catch below still
                                    // finishes the screen.
                                    adManager.showInterstitialThenFinish(activity);
                                } else {
                                    AdManager adManager2 = SplashActivity.adManager;
                                    if (adManager2 != null) {
                                        adManager2.loadInterstitial(activity);
                                    }
                                    activity.finish();
                                }
                            } else if (adNetwork == 3) {
                                activity.finish();
                            } else if (adNetwork == 0) {
                                activity.finish();
                            } else {
                                activity.finish();
                            }
                        } else {
                            activity.finish();
                        }
                    }
                    return;
                } catch (Exception unused) {
                    // Whatever fails in the ad path, the screen still closes, so the Back press is
                    // never lost.
                    activity.finish();
                    return;
                }
            }
            case 6: {
                StatusSaverActivity1 activity = (StatusSaverActivity1) this.target;
                int defaultMode = StatusSaverActivity1.NO_REQUEST;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The folder-permission flow runs only from API level 31 up. At level 30 and
                // below, openStatusFolder is called directly, at the end of this case.
                if (Build.VERSION.SDK_INT > 30) {
                    // equals is called on appType, so a null appType throws. Values other than the
                    // two handled names end the click with no action.
                    if (activity.appType.equals("Business WhatsApp")) {
                        SharedPreferences sharedPreferences5 = activity.prefs;
                        Intrinsics.checkNotNull(sharedPreferences5);
                        // A saved folder URI is accepted only if its lower-cased text contains
                        // "statuses". For example, a tree URI ending in "%2FMedia%2F.Statuses"
                        // passes because lower-casing yields ".statuses".
                        if (!TextUtils.isEmpty(sharedPreferences5.getString("Whatsapp Business Uri", ""))) {
                            SharedPreferences sharedPreferences6 = activity.prefs;
                            Intrinsics.checkNotNull(sharedPreferences6);
                            String lowerCase = String.valueOf(sharedPreferences6.getString("Whatsapp Business Uri", "")).toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                            if (kotlin.text.StringsKt.contains((CharSequence) lowerCase, (CharSequence) "statuses", false)) {
                                activity.openStatusFolder();
                                return;
                            }
                            SharedPreferences sharedPreferences7 = activity.prefs;
                            Intrinsics.checkNotNull(sharedPreferences7);
                            // A saved URI that does not point at a statuses folder is cleared. The
                            // next click then shows the permission dialog instead of this toast
                            // again.
                            sharedPreferences7.edit().putString("Whatsapp Business Uri", "").apply();
                            Toast.makeText(activity, activity.getString(R.string.correct_folder), Toast.LENGTH_LONG).show();
                            return;
                        }
                        // No folder granted yet: ask the user for access to the statuses folder
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        LayoutInflater from = LayoutInflater.from(activity);
                        Intrinsics.checkNotNullExpressionValue(from, "from(this)");
                        View inflate = from.inflate(R.layout.folder_permission, (ViewGroup) null);
                        Intrinsics.checkNotNullExpressionValue(inflate, "factory.inflate(R.layout.folder_permission, null)");
                        builder.setView(inflate);
                        AlertDialog create = builder.create();
                        Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
                        create.show();
                        View findViewById = inflate.findViewById(R.id.b_allow);
                        Intrinsics.checkNotNullExpressionValue(findViewById, "view1.findViewById(R.id.b_allow)");
                        View findViewById2 = inflate.findViewById(R.id.cancel_icon);
                        Intrinsics.checkNotNullExpressionValue(findViewById2, "view1.findViewById(R.id.cancel_icon)");
                        Window window = create.getWindow();
                        Intrinsics.checkNotNull(window);
                        // The transparent window background lets the dialog layout's own shape
                        // show, instead of the default dialog frame.
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        ((AppCompatButton) findViewById).setOnClickListener(new InAppClickListener(create, activity, 4));
                        ((ImageView) findViewById2).setOnClickListener(new DismissClickListener(create, 1));
                        return;
                    } else if (activity.appType.equals("WhatsApp")) {
                        SharedPreferences sharedPreferences8 = activity.prefs;
                        Intrinsics.checkNotNull(sharedPreferences8);
                        // This branch mirrors the Business branch, but uses the "Whatsapp Status
                        // Uri" key and different listener objects for the dialog buttons.
                        if (!TextUtils.isEmpty(sharedPreferences8.getString("Whatsapp Status Uri", ""))) {
                            SharedPreferences sharedPreferences9 = activity.prefs;
                            Intrinsics.checkNotNull(sharedPreferences9);
                            String lowerCase2 = String.valueOf(sharedPreferences9.getString("Whatsapp Status Uri", "")).toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                            if (kotlin.text.StringsKt.contains((CharSequence) lowerCase2, (CharSequence) "statuses", false)) {
                                activity.openStatusFolder();
                                return;
                            }
                            SharedPreferences sharedPreferences10 = activity.prefs;
                            Intrinsics.checkNotNull(sharedPreferences10);
                            sharedPreferences10.edit().putString("Whatsapp Status Uri", "").apply();
                            Toast.makeText(activity, activity.getString(R.string.correct_folder), Toast.LENGTH_LONG).show();
                            return;
                        }
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                        LayoutInflater from2 = LayoutInflater.from(activity);
                        Intrinsics.checkNotNullExpressionValue(from2, "from(this)");
                        View inflate2 = from2.inflate(R.layout.folder_permission, (ViewGroup) null);
                        Intrinsics.checkNotNullExpressionValue(inflate2, "factory.inflate(R.layout.folder_permission, null)");
                        builder2.setView(inflate2);
                        AlertDialog create2 = builder2.create();
                        Intrinsics.checkNotNullExpressionValue(create2, "builder.create()");
                        create2.show();
                        View findViewById3 = inflate2.findViewById(R.id.b_allow);
                        Intrinsics.checkNotNullExpressionValue(findViewById3, "view1.findViewById(R.id.b_allow)");
                        View findViewById4 = inflate2.findViewById(R.id.cancel_icon);
                        Intrinsics.checkNotNullExpressionValue(findViewById4, "view1.findViewById(R.id.cancel_icon)");
                        Window window2 = create2.getWindow();
                        Intrinsics.checkNotNull(window2);
                        window2.setBackgroundDrawableResource(android.R.color.transparent);
                        ((AppCompatButton) findViewById3).setOnClickListener(new PurchaseClickListener(create2, activity, 5));
                        ((ImageView) findViewById4).setOnClickListener(new DialogActionListener(create2, 3));
                        return;
                    } else {
                        // Any other appType value on API level 31 and above does nothing.
                        return;
                    }
                }
                // Reached only below API level 31, where no folder grant is checked first.
                activity.openStatusFolder();
                return;
            }
            case 7: {
                DirectChatActivity activity = (DirectChatActivity) this.target;
                int defaultValue = DirectChatActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any exception in this case, including a binding failure or a URL encoding error,
                // is caught and ignored. The click then simply ends.
                try {
                    DirectChatFragmentBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (TextUtils.isEmpty(binding2.messageInput.getText())) {
                        Toast.makeText(activity, activity.getString(R.string.all_fileds_require), Toast.LENGTH_SHORT).show();
                    } else {
                        DirectChatFragmentBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else if (binding3.whatsappRadio.isChecked()) {
                            DirectChatFragmentBinding binding4 = activity.binding;
                            if (binding4 != null) {
                                String fullNumberWithPlus = binding4.ccp.getFullNumberWithPlus();
                                DirectChatFragmentBinding binding5 = activity.binding;
                                if (binding5 != null) {
                                    // The number is appended as given, and the message is
                                    // URL-encoded as UTF-8. For example, "hi there" becomes
                                    // "hi+there" because URLEncoder encodes spaces as plus signs.
                                    String sendUrl = "https://api.whatsapp.com/send?phone=" + fullNumberWithPlus + "&text=" + URLEncoder.encode(binding5.messageInput.getText().toString(), "UTF-8");
                                    try {
                                        // getPackageInfo serves as the install check: it throws
                                        // NameNotFoundException when the package is absent, and
                                        // that leads to the not-installed toast. The VIEW intent
                                        // itself names no package, so the system picks which app
                                        // handles the link.
                                        activity.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                                        Intent intent2 = new Intent("android.intent.action.VIEW");
                                        intent2.setData(Uri.parse(sendUrl));
                                        activity.startActivity(intent2);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        Toast.makeText(activity, activity.getString(R.string.whatsapp_app_is_not_installed), Toast.LENGTH_SHORT).show();
                                        e.printStackTrace();
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            DirectChatFragmentBinding binding6 = activity.binding;
                            if (binding6 != null) {
                                if (binding6.businessWhatsappRadio.isChecked()) {
                                    DirectChatFragmentBinding binding7 = activity.binding;
                                    if (binding7 != null) {
                                        String fullNumberWithPlus2 = binding7.ccp.getFullNumberWithPlus();
                                        DirectChatFragmentBinding binding8 = activity.binding;
                                        if (binding8 != null) {
                                            String businessSendUrl = "https://api.whatsapp.com/send?phone=" + fullNumberWithPlus2 + "&text=" + URLEncoder.encode(binding8.messageInput.getText().toString(), "UTF-8");
                                            try {
                                                // The Business radio checks for the com.whatsapp.w4b
                                                // package but opens the same kind of send link as
                                                // the other radio.
                                                activity.getPackageManager().getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                                                Intent intent3 = new Intent("android.intent.action.VIEW");
                                                intent3.setData(Uri.parse(businessSendUrl));
                                                activity.startActivity(intent3);
                                            } catch (PackageManager.NameNotFoundException e) {
                                                Toast.makeText(activity, activity.getString(R.string.whatsapp_app_business_not_installed), Toast.LENGTH_SHORT).show();
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    // Neither radio is checked, so nothing happens.
                                    return;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            case 8: {
                EmptyMessageFragment activity = (EmptyMessageFragment) this.target;
                int defaultValue = EmptyMessageFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each binding access is null-checked, so a fragment whose binding has been
                // cleared throws here. requireActivity also throws if the fragment is no longer
                // attached.
                EmptyMessageFragmentBinding binding9 = activity.binding;
                Intrinsics.checkNotNull(binding9);
                ((TextView) binding9.limit5Text).setBackground(ContextCompat.getDrawable(activity.requireActivity(), R.drawable.ic_unselected_limit_text_bg));
                EmptyMessageFragmentBinding binding10 = activity.binding;
                Intrinsics.checkNotNull(binding10);
                ((TextView) binding10.limit10Text).setBackground(ContextCompat.getDrawable(activity.requireActivity(), R.drawable.ic_unselected_limit_text_bg));
                EmptyMessageFragmentBinding binding11 = activity.binding;
                Intrinsics.checkNotNull(binding11);
                ((TextView) binding11.limit20Text).setBackground(ContextCompat.getDrawable(activity.requireActivity(), R.drawable.ic_selected_limit_text_bg));
                EmptyMessageFragmentBinding binding12 = activity.binding;
                Intrinsics.checkNotNull(binding12);
                ((TextView) binding12.limit50Text).setBackground(ContextCompat.getDrawable(activity.requireActivity(), R.drawable.ic_unselected_limit_text_bg));
                EmptyMessageFragmentBinding binding13 = activity.binding;
                Intrinsics.checkNotNull(binding13);
                ((TextView) binding13.limit100Text).setBackground(ContextCompat.getDrawable(activity.requireActivity(), R.drawable.ic_unselected_limit_text_bg));
                // Records 20 as the chosen limit. The background changes above only mark the 20
                // option as selected and the 5, 10, 50 and 100 options as unselected.
                activity.visibleCount = 20;
                return;
            }
            case 9: {
                Context activity = (RecentStatusActivity1) this.target;
                RecentStatusActivity1.Companion companion = RecentStatusActivity1.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Boolean showSwitchWebModes = AdsRemoteConfig.showSwitchWebModes;
                Intent intent = new Intent(activity, InAppActivity3.class).putExtra("from_no_ad", true);
                Intrinsics.checkNotNullExpressionValue(intent, "Intent(\n                …Extra(\"from_no_ad\", true)");
                activity.startActivity(intent);
                return;
            }
            case 10: {
                VideoPlayerActivity1 activity = (VideoPlayerActivity1) this.target;
                int defaultPosition = VideoPlayerActivity1.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Reads the entry at currentPosition. An out-of-range position throws here,
                // outside any try block, so the exception leaves onClick.
                File file = new File(activity.files.get(activity.currentPosition).getAbsolutePath());
                boolean exists = file.exists();
                // A file that no longer exists on disk produces no toast and no list change.
                if (exists) {
                    // From Android 11 the video is removed through the persisted document tree grant
                    if (Build.VERSION.SDK_INT >= 30) {
                        try {
                            // The first persisted URI grant is taken as the tree root that the
                            // document lookups start from. With no grant, the lookup fails and is
                            // logged below.
                            Uri parse = activity.getContentResolver().getPersistedUriPermissions().get(0).getUri();
                            Intrinsics.checkNotNullExpressionValue(parse, "contentResolver.persistedUriPermissions[0].uri");
                            DocumentFile fromTreeUri = DocumentFile.fromTreeUri(activity, parse);
                            // galleryType chooses which folder chain is searched. Only names
                            // containing "mp4" are deleted through the tree; any other name skips
                            // to the plain delete below.
                            if (Intrinsics.areEqual(activity.galleryType, "WhatsApp")) {
                                String name = file.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "fdelete.name");
                                if (kotlin.text.StringsKt.contains((CharSequence) name, (CharSequence) "mp4", false)) {
                                    // Each step walks one folder level and yields null if that
                                    // level is missing. The not-null check then throws, and the
                                    // catch at the end of this block logs it.
                                    DocumentFile findFile = fromTreeUri.findFile("com.whatsapp");
                                    DocumentFile findFile2 = findFile != null ? findFile.findFile("WhatsApp") : null;
                                    DocumentFile findFile3 = findFile2 != null ? findFile2.findFile("Media") : null;
                                    DocumentFile findFile4 = findFile3 != null ? findFile3.findFile("WhatsApp Video") : null;
                                    Intrinsics.checkNotNull(findFile4);
                                    DocumentFile findFile5 = findFile4.findFile(file.getName());
                                    Intrinsics.checkNotNull(findFile5);
                                    if (findFile5.exists()) {
                                        // The result of deleteDocument is only logged. Whether the
                                        // file is actually gone is judged by the java.io check
                                        // after this block.
                                        if (DocumentsContract.deleteDocument(activity.getContentResolver(), findFile5.getUri())) {
                                            Log.d("Deleted", "deleted!");
                                        } else {
                                            Log.d("Delete", "Cant delete");
                                        }
                                    } else {
                                        // When the entry found in the video folder reports that it
                                        // does not exist, the "Sent" subfolder is searched for the
                                        // same file name instead.
                                        DocumentFile findFile6 = fromTreeUri.findFile("com.whatsapp");
                                        DocumentFile findFile7 = findFile6 != null ? findFile6.findFile("WhatsApp") : null;
                                        DocumentFile findFile8 = findFile7 != null ? findFile7.findFile("Media") : null;
                                        DocumentFile findFile9 = findFile8 != null ? findFile8.findFile("WhatsApp Video") : null;
                                        DocumentFile findFile10 = findFile9 != null ? findFile9.findFile("Sent") : null;
                                        DocumentFile findFile11 = findFile10 != null ? findFile10.findFile(file.getName()) : null;
                                        Intrinsics.checkNotNull(findFile11);
                                        if (DocumentsContract.deleteDocument(activity.getContentResolver(), findFile11.getUri())) {
                                            Log.d("Deleted", "deleted!");
                                        } else {
                                            Log.d("Delete", "Cant delete");
                                        }
                                    }
                                }
                            } else if (Intrinsics.areEqual(activity.galleryType, "Business WhatsApp")) {
                                String name2 = file.getName();
                                Intrinsics.checkNotNullExpressionValue(name2, "fdelete.name");
                                if (kotlin.text.StringsKt.contains((CharSequence) name2, (CharSequence) "mp4", false)) {
                                    // The Business chain walks the same levels, under the Business
                                    // package and folder names.
                                    DocumentFile findFile12 = fromTreeUri.findFile("com.whatsapp.w4b");
                                    DocumentFile findFile13 = findFile12 != null ? findFile12.findFile("WhatsApp Business") : null;
                                    DocumentFile findFile14 = findFile13 != null ? findFile13.findFile("Media") : null;
                                    DocumentFile findFile15 = findFile14 != null ? findFile14.findFile("WhatsApp Business Video") : null;
                                    Intrinsics.checkNotNull(findFile15);
                                    DocumentFile findFile16 = findFile15.findFile(file.getName());
                                    Intrinsics.checkNotNull(findFile16);
                                    if (findFile16.exists()) {
                                        if (DocumentsContract.deleteDocument(activity.getContentResolver(), findFile16.getUri())) {
                                            Log.d("Deleted", "deleted!");
                                        } else {
                                            Log.d("Delete", "Cant delete");
                                        }
                                    } else {
                                        DocumentFile findFile17 = fromTreeUri.findFile("com.whatsapp.w4b");
                                        DocumentFile findFile18 = findFile17 != null ? findFile17.findFile("WhatsApp Business") : null;
                                        DocumentFile findFile19 = findFile18 != null ? findFile18.findFile("Media") : null;
                                        DocumentFile findFile20 = findFile19 != null ? findFile19.findFile("WhatsApp Business Video") : null;
                                        DocumentFile findFile21 = findFile20 != null ? findFile20.findFile("Sent") : null;
                                        DocumentFile findFile22 = findFile21 != null ? findFile21.findFile(file.getName()) : null;
                                        Intrinsics.checkNotNull(findFile22);
                                        if (DocumentsContract.deleteDocument(activity.getContentResolver(), findFile22.getUri())) {
                                            Log.d("Deleted", "deleted!");
                                        } else {
                                            Log.d("Delete", "Cant delete");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Every tree-deletion failure ends here as a log line, and the code
                            // then continues to the java.io existence check below.
                            Log.d("Error Found", e.toString());
                        }
                        Log.d("PATH FILe", "path is" + file.getName());
                    }
                    // A file already gone through the tree ends as a successful delete.
                    // A false result from delete shows the file-not-found toast, and the list is
                    // left unchanged.
                    if (!file.exists() || file.delete()) {
                        Toast.makeText(activity, activity.getString(R.string.deleted), Toast.LENGTH_SHORT).show();
                        MyCustomApplication.AppState companion2 = MyCustomApplication.appState;
                        // The path is read from files before the remove on the next line, so it
                        // still refers to the video just deleted.
                        MyCustomApplication.pendingItems.add(activity.files.get(activity.currentPosition).getAbsolutePath());
                        // The entry matching this File is removed from the list the player works
                        // from.
                        activity.files.remove(file);
                    } else {
                        // Reached when the file still exists and the plain delete returns false.
                        Toast.makeText(activity, activity.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                return;
            }
            case 11: {
                WhatScanBlockActivity activity = (WhatScanBlockActivity) this.target;
                WhatScanBlockActivity.Companion companion3 = WhatScanBlockActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opens the purchase screen with the extra from="reward", then finishes this
                // screen so Back does not return to it.
                activity.startActivity(new Intent(activity, InAppActivity3.class).putExtra("from", "reward"));
                activity.finish();
                return;
            }
            // Kinds 12 and 13, and any value not listed, have no action.
            case 12:
                return;
            case 13:
                return;
            default:
                return;
        }
    }
}
