package app.ui.anim;

import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Toast;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;

import jc.Intrinsics;
import app.ui.binding.WhatScanBinding;

/**
 * Dialog button listener. Type 0 expects a WhatScanActivity target and signs the web session out.
 * Any other type passes dialog and which straight to b_2.b, with target cast to b_2.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.type;
        if (i == 0) {
            WhatScanActivity this$0 = (WhatScanActivity) this.target;
            int classInit = WhatScanActivity.clinitTrigger;
            Intrinsics.o(this$0, "this$0");
            Intrinsics.o(dialog, "dialog");
            // Nothing is cleared without a network connection. The offline screen is shown instead
            // and the stored web session stays intact.
            if (this$0.isNetworkAvailable(this$0)) {
                WhatScanBinding whatScanBinding = this$0.binding;
                if (whatScanBinding == null) {
                    Intrinsics.L("binding");
                    throw null;
                }
                // Each WebView use re-reads binding and skips the call when the view is null.
                WebView webView = whatScanBinding.webView;
                if (webView != null) {
                    webView.clearCache(true);
                }
                WhatScanBinding whatScanBinding2 = this$0.binding;
                if (whatScanBinding2 == null) {
                    Intrinsics.L("binding");
                    throw null;
                }
                WebView webView2 = whatScanBinding2.webView;
                if (webView2 != null) {
                    webView2.clearHistory();
                }
                WhatScanBinding whatScanBinding3 = this$0.binding;
                if (whatScanBinding3 == null) {
                    Intrinsics.L("binding");
                    throw null;
                }
                WebView webView3 = whatScanBinding3.webView;
                if (webView3 != null) {
                    webView3.clearFormData();
                }
                WhatScanBinding whatScanBinding4 = this$0.binding;
                if (whatScanBinding4 == null) {
                    Intrinsics.L("binding");
                    throw null;
                }
                WebView webView4 = whatScanBinding4.webView;
                if (webView4 != null) {
                    webView4.clearMatches();
                }
                // Web storage and cookies are process-wide, so this clears them for every WebView
                // in the app, not only this one.
                WebStorage.getInstance().deleteAllData();
                // The CookieSyncManager instance is created before CookieManager is used.
                CookieSyncManager.createInstance(this$0);
                CookieManager.getInstance().removeAllCookie();
                this$0.onLogoutDone();
                Toast.makeText(this$0, this$0.getString(R.string.logout_done), 0).show();
            } else {
                Toast.makeText(this$0, this$0.getString(R.string.inapp_newtwor_unavail), 0).show();
                WhatScanBinding whatScanBinding5 = this$0.binding;
                if (whatScanBinding5 == null) {
                    Intrinsics.L("binding");
                    throw null;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so only the offline view stays on screen.
                whatScanBinding5.offlineView.setVisibility(0);
                WhatScanBinding whatScanBinding6 = this$0.binding;
                if (whatScanBinding6 == null) {
                    Intrinsics.L("binding");
                    throw null;
                }
                whatScanBinding6.webView.setVisibility(8);
                WhatScanBinding whatScanBinding7 = this$0.binding;
                if (whatScanBinding7 == null) {
                    Intrinsics.L("binding");
                    throw null;
                }
                whatScanBinding7.loadingView.setVisibility(8);
            }
            // The dialog is dismissed on both paths, including the offline one.
            dialog.dismiss();
        } else {
            com.applovin.impl.sdk.b.b_2.b((com.applovin.impl.sdk.b.b_2) this.target, dialog, which);
        }
    }
}
