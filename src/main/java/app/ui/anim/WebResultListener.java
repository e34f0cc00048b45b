/*
 * Receives values from evaluateJavascript. In the login path, the page result is searched
 * case-insensitively for a marker held in remote config. The first match stores a LOG preference,
 * subscribes to a messaging topic and logs an analytics event. The stored flag keeps later results
 * from repeating this.
 */
package app.ui.anim;

import android.os.Bundle;
import android.util.Log;
import android.webkit.ValueCallback;

import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.effects.SubscribeCompleteListener;
import com.google.firebase.messaging.FirebaseMessaging;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import ads_config.AdsRemoteConfig;

import java.util.Locale;
import kotlin.text.StringsKt;

/**
 * JavaScript result callback. Type 0 turns the result into an int for a Function1 target. Any
 * other type runs the login check for a WhatScanActivity target.
 */
public final class WebResultListener implements ValueCallback<String> {
    /**
     * 0 needs a Function1 target; any other value needs a WhatScanActivity, and a mismatch fails
     * at the cast.
     */
    public final int type;
    public final Object target;

    public WebResultListener(Object o, int i) {
        this.type = i;
        this.target = o;
    }

    public static final void checkLoggedIn(WhatScanActivity whatScanActivity, String it) {
        int classInit = WhatScanActivity.WebClient.clinitTrigger;
        Intrinsics.checkNotNullParameter(whatScanActivity, "this$0");
        // Both strings are lower-cased with Locale.ROOT, so the match ignores case and does not
        // change with the device language.
        String lowerCase = it.toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String whatsAppClass = AdsRemoteConfig.whatsAppClass;
        Intrinsics.checkNotNullExpressionValue(whatsAppClass, "WhatsApp_Class");
        String lowerCase2 = whatsAppClass.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // ignoreCase is false, but both sides are already lower case. The LOG check runs the block
        // only while the preference is unset.
        if (StringsKt.contains(lowerCase, lowerCase2, false) && !whatScanActivity.getPrefs().getBoolean("LOG", false)) {
            // apply writes asynchronously, but the in-memory preferences update at once, so a
            // result that arrives right after this already sees LOG true.
            whatScanActivity.getPrefs().edit().putBoolean("LOG", true).apply();
            // Completion is handled by SubscribeCompleteListener. The flag is already saved
            // whether or not the subscription succeeds.
            FirebaseMessaging.getInstance().subscribeToTopic("whatsweb_logged_in_notification").addOnCompleteListener(SubscribeCompleteListener.INSTANCE);
            Bundle bundle = new Bundle();
            bundle.putString("user_log_in", "logged in");
            FirebaseAnalytics firebaseAnalytics = whatScanActivity.firebaseAnalytics;
            // firebaseAnalytics must already be set on the activity, or checkNotNull throws here
            // after the flag has been stored.
            Intrinsics.checkNotNull(firebaseAnalytics);
            firebaseAnalytics.logEvent("whatsweb_login", bundle);
            Log.d("TRUE", "Found");
        }
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String value) {
        int i = this.type;
        if (i == 0) {
            Function1 callback = (Function1) this.target;

            int classInit = WhatScanActivity.clinitTrigger;
            Intrinsics.checkNotNullParameter(callback, "$callback");
            Intrinsics.checkNotNullExpressionValue(value, "value");
            // Same parse as IntegerResultListener: "null" or any non-integer text becomes 0.
            Integer parsed = StringsKt.toIntOrNull(value);
            callback.invoke(Integer.valueOf(parsed != null ? parsed.intValue() : 0));
        } else {
            checkLoggedIn((WhatScanActivity) this.target, value);
        }
    }
}
