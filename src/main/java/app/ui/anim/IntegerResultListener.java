package app.ui.anim;

import android.webkit.ValueCallback;

import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;

import jc.Intrinsics;
import qj.UnaryFunction;
import xj.NumberUtils;

/**
 * Passes a JavaScript result to callback as an int. When parsing gives null, the callback still
 * runs, with 0.
 */
public final class IntegerResultListener implements ValueCallback<String> {
    public final UnaryFunction callback;

    public IntegerResultListener(UnaryFunction unaryFunction) {
        this.callback = unaryFunction;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String it) {
        UnaryFunction unaryFunction = this.callback;
        int classInit = WhatScanActivity.clinitTrigger;
        Intrinsics.o(unaryFunction, "$callback");
        Intrinsics.n(it, "value");
        Integer parsed = NumberUtils.toIntOrNull(it);
        unaryFunction.invoke(Integer.valueOf(parsed == null ? 0 : parsed.intValue()));
    }
}
