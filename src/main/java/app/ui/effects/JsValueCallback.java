/*
 * Adapts a WebView script result to a Kotlin function taking an int, so code that calls
 * evaluateJavascript receives a number rather than JSON text.
 */
package app.ui.effects;

import android.webkit.ValueCallback;

import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class JsValueCallback implements ValueCallback {
    public final kotlin.jvm.functions.Function1 callback;

    public JsValueCallback(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        Integer parsed;

        kotlin.jvm.functions.Function1 callback = this.callback;
        // evaluateJavascript delivers JSON text: a script returning 48 arrives as "48" and yields
        // 48, while "null" or "48.5" fail toIntOrNull and yield 0.
        String value = (String) obj;
        int i = WhatScanWithPinActivity.CLASS_INIT;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullExpressionValue(value, "value");
        // Script result parsed as an int, 0 when it is not a number.
        callback.invoke((parsed = StringsKt.toIntOrNull(value)) != null ? parsed.intValue() : 0);
    }
}
