/*
 * Closes one round of a polling loop in which RetryCheck runs a visibility script and this
 * callback decides the next step. The Handler held in the shared ObjectRef carries the loop:
 * clearing it ends the polling, and posting RetryCheck on it again continues it.
 */
package app.ui.effects;

import com.miravel.pdf.maker.ui_main.SimulateButtonClickTask;
import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of a visibility check script. On {@code "true"} it
 * schedules {@link SimulateButtonClickTask} after a second and stops polling;
 * otherwise it re-posts the retry check after a second.
 */
public final class VisibilityCheckCallback implements android.webkit.ValueCallback {
    public final kotlin.jvm.internal.Ref.ObjectRef handler;
    public final WhatScanWithPinActivity.PageWatcher.RetryCheck retryRunnable;
    public final android.webkit.WebView webView;
    public final WhatScanWithPinActivity activity;

    public VisibilityCheckCallback(kotlin.jvm.internal.Ref.ObjectRef handler, WhatScanWithPinActivity.PageWatcher.RetryCheck retryRunnable, android.webkit.WebView webView, WhatScanWithPinActivity activity) {
        this.handler = handler;
        this.retryRunnable = retryRunnable;
        this.webView = webView;
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(java.lang.Object value) {
        final kotlin.jvm.internal.Ref.ObjectRef handler = this.handler;
        final WhatScanWithPinActivity.PageWatcher.RetryCheck retryCheck = this.retryRunnable;
        final android.webkit.WebView webView = this.webView;
        final WhatScanWithPinActivity pinActivity = this.activity;
        java.lang.String result = (java.lang.String) value;
        Intrinsics.checkNotNullParameter(handler, "$handler");
        Intrinsics.checkNotNullParameter(retryCheck, "this$0");
        Intrinsics.checkNotNullParameter(pinActivity, "this$1");
        // The match is exact. evaluateJavascript returns JSON, so a boolean true arrives as true,
        // while the string "true" arrives with its quotes and counts as not visible.
        if (Intrinsics.areEqual(result, "true")) {
            android.util.Log.d("Visibility", result);
            // The click task goes on a new Handler, not the polling one, so clearing the polling
            // handler on the next line cannot cancel it. removeCallbacksAndMessages(null) drops
            // every pending retry on that handler.
            new android.os.Handler().postDelayed(new SimulateButtonClickTask(webView, pinActivity), 1000L);
            ((android.os.Handler) handler.element).removeCallbacksAndMessages(null);
        } else {
            android.util.Log.d("Visibility", result);
            ((android.os.Handler) handler.element).postDelayed((java.lang.Runnable) retryCheck, 1000L);
        }
    }
}
