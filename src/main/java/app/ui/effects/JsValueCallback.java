package app.ui.effects;

import android.webkit.ValueCallback;

import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;

public final class JsValueCallback implements ValueCallback {
    public final qj.l_2 callback;

    public JsValueCallback(qj.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        Integer parsed;

        qj.l_2 callback = this.callback;
        String value = (String) obj;
        int i = WhatScanWithPinActivity.defaultState;
        jc.f_2.o(callback, "$callback");
        jc.f_2.n(value, "value");
        // Script result parsed as an int, 0 when it is not a number.
        callback.invoke((parsed = xj.j_2.N(value)) != null ? parsed.intValue() : 0);
    }
}
