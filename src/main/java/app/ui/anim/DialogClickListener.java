/*
 * On a type-0 click, clears the web view's cache, history, form data and find matches, wipes all
 * WebStorage data and every cookie, refreshes the activity's UI and confirms with a toast, but
 * only when the network is available. When offline it clears nothing: it shows a network message,
 * reveals rowFour and hides the web view and cardOne. Either way the dialog is then dismissed. The
 * activity's binding must be set before the click, because every read of it throws while it is
 * still null.
 */
package app.ui.anim;

import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Toast;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ModeAwareBinding;

/**
 * Dialog button listener. Type 0 expects a WhatScanActivity target and signs the web session out.
 * (Other types, AppLovin internals, are left out.)
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 has a handler; any other value makes the click do
     * nothing, not even dismiss the dialog.
     */
    public final int type;
    /**
     * Cast to WhatScanActivity in the type-0 branch, so pairing type 0 with any other object fails
     * there with a ClassCastException.
     */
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
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            // The activity is both the receiver and the context passed in for the connectivity
            // check.
            if (this$0.isNetworkAvailable(this$0)) {
                ModeAwareBinding whatScanBinding = this$0.binding;
                // Each binding read repeats this null test and throws
                // UninitializedPropertyAccessException, so the listener must not fire before the
                // activity has set its binding.
                if (whatScanBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // contentGroupTwo is cast to WebView, so that binding slot must hold a WebView;
                // when it is null, the clear calls are simply skipped.
                WebView webView = (WebView) whatScanBinding.contentGroupTwo;
                if (webView != null) {
                    // The true argument also removes disk-cached files, not only the in-memory
                    // cache.
                    webView.clearCache(true);
                }
                ModeAwareBinding whatScanBinding2 = this$0.binding;
                if (whatScanBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                WebView webView2 = (WebView) whatScanBinding2.contentGroupTwo;
                if (webView2 != null) {
                    webView2.clearHistory();
                }
                ModeAwareBinding whatScanBinding3 = this$0.binding;
                if (whatScanBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                WebView webView3 = (WebView) whatScanBinding3.contentGroupTwo;
                if (webView3 != null) {
                    webView3.clearFormData();
                }
                ModeAwareBinding whatScanBinding4 = this$0.binding;
                if (whatScanBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                WebView webView4 = (WebView) whatScanBinding4.contentGroupTwo;
                if (webView4 != null) {
                    webView4.clearMatches();
                }
                // Beyond the WebView itself, page storage and the process-wide cookie store are
                // wiped, so the next page load starts without the old session data.
                WebStorage.getInstance().deleteAllData();
                // Sets up the legacy cookie sync singleton before the cookies are removed.
                CookieSyncManager.createInstance(this$0);
                CookieManager.getInstance().removeAllCookie();
                // Runs only after all storage has been cleared.
                this$0.updateUi();
                // The literal 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this$0, this$0.getString(R.string.logout_done), 0).show();
            } else {
                Toast.makeText(this$0, this$0.getString(R.string.inapp_newtwor_unavail), 0).show();
                ModeAwareBinding whatScanBinding5 = this$0.binding;
                if (whatScanBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so rowFour is shown while the web view and
                // cardOne are hidden.
                whatScanBinding5.rowFour.setVisibility(0);
                ModeAwareBinding whatScanBinding6 = this$0.binding;
                if (whatScanBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                whatScanBinding6.contentGroupTwo.setVisibility(8);
                ModeAwareBinding whatScanBinding7 = this$0.binding;
                if (whatScanBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                whatScanBinding7.cardOne.setVisibility(8);
            }
            // Reached from both branches, but only for type 0.
            dialog.dismiss();
        }
        // Other types served AppLovin internals (no app caller, library not served): left out.
    }
}
