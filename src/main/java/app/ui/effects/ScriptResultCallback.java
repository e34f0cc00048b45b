/*
 * Receives the results of scripts run in the web view and acts on them according to the mode. Mode
 * 0 saves the raw result on the activity and compares it, ignoring case, with a configured class
 * name. On the first match it sets a LOG flag, subscribes to a messaging topic and logs a login
 * event. Mode 1 hides the loading views once a script returns, and the default mode turns the
 * result into an int for a Kotlin callback. Modes 0 and 1 share ViewFinder.prefs, which mode 0
 * creates on demand.
 */
package app.ui.effects;

import android.content.SharedPreferences;
import android.os.Bundle;

import ads_config.AdsRemoteConfig;
import app.ui.binding.ModeAwareBinding;
import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import preferences.ViewFinder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * {@link android.webkit.ValueCallback} for {@code WebView.evaluateJavascript}
 * results; {@link #mode} selects the behaviour:
 * <ul>
 *   <li>{@code 0} = store the result and, when it matches the configured WhatsApp
 *       class, record the login once (topic subscription and analytics event).</li>
 *   <li>{@code 1} = hide the loading views and, unless the banner is kept visible,
 *       the banner row.</li>
 *   <li>any other value = parse the result as an int (0 when it is not a number)
 *       and pass it to the callback.</li>
 * </ul>
 */
public final class ScriptResultCallback implements android.webkit.ValueCallback {
    public final int mode;
    public final java.lang.Object target;

    /**
     * target must be a WhatScanWithPinActivity for modes 0 and 1 and a Function1 for any other
     * mode. A mismatch throws ClassCastException on the first result.
     */
    public ScriptResultCallback(java.lang.Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onReceiveValue(java.lang.Object value) {
        switch (this.mode) {
            case 0:
                final WhatScanWithPinActivity pinActivity = (WhatScanWithPinActivity) this.target;
                final String value2 = (String) value;
                int i = WhatScanWithPinActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(pinActivity, "this$0");
                pinActivity.scriptResult = value2.toString();
                // Lazily opens the package-named preferences file in private mode (0). Mode 1
                // reads ViewFinder.prefs without this setup, so it expects an earlier call
                // to have set it.
                if (ViewFinder.prefs == null) {
                    ViewFinder.prefs = pinActivity.getSharedPreferences(pinActivity.getPackageName(), 0);
                }
                java.lang.String result = pinActivity.scriptResult;
                // Both sides are lowered with Locale.ROOT, so the match ignores case regardless of
                // the device locale. For example, a stored class "Pane" matches a result
                // containing "pane-side".
                java.lang.String lowerCase = result.toLowerCase(java.util.Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                java.lang.String defaultClass = AdsRemoteConfig.whatsAppClass;
                Intrinsics.checkNotNullExpressionValue(defaultClass, "WhatsApp_Class");
                SharedPreferences preferences = ViewFinder.prefs;
                Intrinsics.checkNotNull(preferences);

                // A class stored under WhatsApp_Class overrides the remote-config default.
                java.lang.String storedClass = String.valueOf(preferences.getString("WhatsApp_Class", defaultClass));
                java.lang.String lowerCase2 = storedClass.toLowerCase(java.util.Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                // The LOG flag lives in the activity's own preferences, not in ViewFinder.prefs,
                // and it makes the subscription and the event happen only once. Later matches
                // reach the return without doing anything.
                if (StringsKt.contains(lowerCase, lowerCase2, false) && !pinActivity.getPrefs().getBoolean("LOG", false)) {
                    pinActivity.getPrefs().edit().putBoolean("LOG", true).apply();
                    FirebaseMessaging.getInstance().subscribeToTopic("whatsweb_logged_in_notification").addOnCompleteListener((SubscribeCompleteListener.INSTANCE));
                    Bundle bundle = new Bundle();
                    bundle.putString("user_log_in", "logged in");
                    FirebaseAnalytics firebaseAnalytics2 = pinActivity.firebaseAnalytics;
                    // firebaseAnalytics must be set on the activity before a match, or
                    // checkNotNull throws. By then the LOG flag has already been written.
                    Intrinsics.checkNotNull(firebaseAnalytics2);
                    firebaseAnalytics2.logEvent("whatsweb_login", bundle);
                    android.util.Log.d("TRUE", "Found");
                    return;
                }
                return;
            case 1:
                final WhatScanWithPinActivity pinActivity2 = (WhatScanWithPinActivity) this.target;
                final String value3 = (String) value;
                int k = WhatScanWithPinActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(pinActivity2, "this$0");
                android.util.Log.d("MSGW", value3);
                ModeAwareBinding pinBinding = pinActivity2.binding;
                if (pinBinding != null) {
                    ((android.widget.LinearLayout) pinBinding.contentGroup).setVisibility(8);
                    Boolean defaultVisible = Boolean.FALSE;
                    SharedPreferences bannerPreferences = ViewFinder.prefs;
                    Intrinsics.checkNotNull(bannerPreferences);
                    Intrinsics.checkNotNull(defaultVisible);
                    // The banner row stays only when KeepWhatsWebPinBannerVisible is true in
                    // ViewFinder.prefs. The divider animation below is hidden in either case.
                    if (!bannerPreferences.getBoolean("KeepWhatsWebPinBannerVisible", false)) {
                        ModeAwareBinding binding = pinActivity2.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.rowFive.setVisibility(8);
                    }
                    ModeAwareBinding binding3 = pinActivity2.binding;
                    if (binding3 != null) {
                        ((com.airbnb.lottie.LottieAnimationView) binding3.dividerThree).setVisibility(8);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                final Function1 callback = (Function1) this.target;
                final String value4 = (String) value;
                int j = WhatScanWithPinActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullExpressionValue(value4, "value");
                // evaluateJavascript returns JSON text. A numeric result such as 42 parses to 42,
                // while a quoted "42" with its quotes, a fraction such as 3.5 or the text null all
                // give null, so the callback receives 0.
                Integer parsed = StringsKt.toIntOrNull(value4);
                callback.invoke(parsed != null ? parsed.intValue() : 0);
                break;
        }
    }
}
