/*
 * Moves a web page's footer and conversation panel up by a pixel offset, or puts them back at
 * their resting place, by injecting JavaScript into the given WebView. Every input is captured at
 * construction, and run picks one of two scripts by shiftFooter. Both scripts return the footer's
 * offsetHeight, or 0 when the page has no footer. That value arrives asynchronously at a callback
 * built with the same WebView and resultOffset.
 */
package app.ui.effects;

import android.webkit.WebView;

import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * run calls evaluateJavascript, so it must execute on the thread that owns the WebView, which on
 * Android is the UI thread.
 */
public final class FooterAdjustTask implements Runnable {
    public final WhatScanWithPinActivity activity;
    public final WebView webView;
    /**
     * In device pixels; the script divides by window.devicePixelRatio to get CSS pixels, so 300 on
     * a screen with ratio 2 lifts the footer by 150px.
     */
    public final int pixelOffset;
    /**
     * Never reaches the scripts; it is handed to the result callbacks together with the WebView.
     */
    public final int resultOffset;
    public final boolean shiftFooter;

    public FooterAdjustTask(boolean shiftFooter, WhatScanWithPinActivity whatScanWithPinActivity, WebView webView, int pixelOffset, int resultOffset) {
        this.shiftFooter = shiftFooter;
        this.activity = whatScanWithPinActivity;
        this.webView = webView;
        this.pixelOffset = pixelOffset;
        this.resultOffset = resultOffset;
    }

    @Override
    public final void run() {
        boolean shiftFooter = this.shiftFooter;
        WhatScanWithPinActivity this$0 = this.activity;
        WebView webView = this.webView;
        int pixelOffset = this.pixelOffset;
        int resultOffset = this.resultOffset;
        int i3 = WhatScanWithPinActivity.CLASS_INIT;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(webView, "$webView");
        // Either lift the page footer and conversation panel by the offset, or put them back at 0.
        if (shiftFooter) {
            // JsValueCallback turns the script's string result into an int before the lambda sees
            // it, so a page without a footer arrives as 0.
            JsValueCallback callback = new JsValueCallback(new WebViewPostLambda(webView, resultOffset));
            webView.evaluateJavascript(StringsKt.trimIndent("\n        (function() {\n            console.log(\"here\");\n            var footer = document.getElementsByTagName('footer')[0];\n            var dpr = window.devicePixelRatio;\n            console.log(\"DPR\",dpr)\n            var px = parseInt(" + pixelOffset + ")/dpr;\n            console.log(\"PX\", px)\n            \n            if (footer) {\n                console.log(\"footer height\", footer.offsetHeight);\n                    footer.style.position = 'relative';\n                    footer.style.bottom = px +'px';\n                \n                    let panel = document.querySelector('div[data-testid=\"conversation-panel-body\"]');\n                    if(panel != null){\n                        panel.style.bottom = px +'px';\n                    }\n                \n                \n            return footer.offsetHeight;\n               \n            } else {\n                return 0;\n            }\n        })();\n        "), callback);
            // Returning here keeps the reset script from also running after the shift.
            return;
        }
        WebViewPostLambdaAlt lambdaAlt = new WebViewPostLambdaAlt(webView, resultOffset);
        // The reset path reports through ScriptResultCallback with kind 2 instead of
        // JsValueCallback.
        webView.evaluateJavascript(StringsKt.trimIndent("\n        (function() {\n            \n            var footer = document.getElementsByTagName('footer')[0];\n            var dpr = window.devicePixelRatio;\n            var px = parseInt(" + pixelOffset + ")/dpr;\n            if (footer) {\n                console.log(\"footer height\", footer.offsetHeight);\n                footer.style.position = 'relative';\n                footer.style.bottom = 0+'px';\n            \n            let panel = document.querySelector('div[data-testid=\"conversation-panel-body\"]');\n            if(panel != null){\n                panel.style.bottom = 0+'px';\n            }\n                \n            return footer.offsetHeight;\n               \n            } else {\n                return 0;\n            }\n        })();\n        "), new ScriptResultCallback(lambdaAlt, 2));
    }
}
