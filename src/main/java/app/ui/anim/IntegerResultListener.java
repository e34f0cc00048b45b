/*
 * Adapts a JavaScript result string for a Function1 callback: toIntOrNull parses it, and any
 * non-integer text, such as "null" or "12.5", becomes 0.
 */
package app.ui.anim;

import android.webkit.ValueCallback;

import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class IntegerResultListener implements ValueCallback<String> {
    public final Function1 callback;

    public IntegerResultListener(Function1 unaryFunction) {
        this.callback = unaryFunction;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String it) {
        Function1 unaryFunction = this.callback;
        int classInit = WhatScanActivity.clinitTrigger;
        Intrinsics.checkNotNullParameter(unaryFunction, "$callback");
        Intrinsics.checkNotNullExpressionValue(it, "value");
        // evaluateJavascript delivers JSON text, so a returned number 42 arrives as "42" and
        // parses cleanly.
        Integer parsed = StringsKt.toIntOrNull(it);
        unaryFunction.invoke(Integer.valueOf(parsed == null ? 0 : parsed.intValue()));
    }
}
