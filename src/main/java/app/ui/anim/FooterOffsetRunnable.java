/*
 * Runs JavaScript in the web view that either lifts the page's first footer element and the
 * conversation panel by offsetPx, or resets both to bottom 0. It then hands the footer's height,
 * or 0 when there is no footer, to an int callback built from resultOffset. The script divides
 * offsetPx by window.devicePixelRatio, so the value is taken in physical pixels.
 * evaluateJavascript must run on the WebView's thread, so this runnable has to be posted there.
 */
package app.ui.anim;

import android.webkit.WebView;

import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FooterOffsetRunnable implements Runnable {
    // true: lift the chat footer by offsetPx, false: put it back at the bottom
    public final boolean shiftFooter;
    public final WhatScanActivity activity;
    public final WebView webView;
    /**
     * Physical pixels. For example, 300 on a screen with devicePixelRatio 3 becomes a bottom of
     * 100 CSS pixels.
     */
    public final int offsetPx;
    /**
     * Not used by either script; it is only passed on to the callback wrapper that receives the
     * height.
     */
    public final int resultOffset;

    public FooterOffsetRunnable(boolean shiftFooter, WhatScanActivity whatScanActivity, WebView webView, int offsetPx, int resultOffset) {
        this.shiftFooter = shiftFooter;
        this.activity = whatScanActivity;
        this.webView = webView;
        this.offsetPx = offsetPx;
        this.resultOffset = resultOffset;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WhatScanActivity whatScanActivity = this.activity;
        WebView webView = this.webView;
        int offsetPx = this.offsetPx;
        int resultOffset = this.resultOffset;
        int classInit = WhatScanActivity.clinitTrigger;
        Intrinsics.checkNotNullParameter(whatScanActivity, "this$0");
        Intrinsics.checkNotNullParameter(webView, "$webView");
        if (this.shiftFooter) {
            // The footer is made position relative with bottom set to px, and the panel gets the
            // same bottom when it exists. The returned height arrives as a string, which
            // IntegerResultListener parses for WebViewIntPoster.
            webView.evaluateJavascript(StringsKt.trimIndent("\n        (function() {\n            console.log(\"here\");\n            var footer = document.getElementsByTagName('footer')[0];\n            var dpr = window.devicePixelRatio;\n            console.log(\"DPR\",dpr)\n            var px = parseInt(" + offsetPx + ")/dpr;\n            console.log(\"PX\", px)\n            \n            if (footer) {\n                console.log(\"footer height\", footer.offsetHeight);\n                    footer.style.position = 'relative';\n                    footer.style.bottom = px +'px';\n                \n                    let panel = document.querySelector('div[data-testid=\"conversation-panel-body\"]');\n                    if(panel != null){\n                        panel.style.bottom = px +'px';\n                    }\n                \n                \n            return footer.offsetHeight;\n               \n            } else {\n                return 0;\n            }\n        })();\n        "), new IntegerResultListener(new WebViewIntPoster(webView, resultOffset)));
            // Prevents the reset script below from also running.
            return;
        }
        // The reset result goes through WebResultListener type 0, which parses it in the same way,
        // to WebViewDelayedPost.
        webView.evaluateJavascript(StringsKt.trimIndent("\n        (function() {\n            \n            var footer = document.getElementsByTagName('footer')[0];\n            var dpr = window.devicePixelRatio;\n            var px = parseInt(" + offsetPx + ")/dpr;\n            if (footer) {\n                console.log(\"footer height\", footer.offsetHeight);\n                footer.style.position = 'relative';\n                footer.style.bottom = 0+'px';\n            \n            let panel = document.querySelector('div[data-testid=\"conversation-panel-body\"]');\n            if(panel != null){\n                panel.style.bottom = 0+'px';\n            }\n                \n            return footer.offsetHeight;\n               \n            } else {\n                return 0;\n            }\n        })();\n        "), new WebResultListener(new WebViewDelayedPost(webView, resultOffset), 0));
    }
}
