/*
 * Handles a dialog button press by clearing the embedded web session when the network is up, or by
 * switching the screen to its offline layout when it is not. The int kind picks the branch and
 * fixes the real type of the untyped target. A target that does not match its kind fails with a
 * ClassCastException on click. Kind 0 re-reads the activity's binding before each step and closes
 * the dialog at the end of either path.
 */
package app.ui.effects;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Toast;

import app.ui.binding.ModeAwareBinding;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only kind 0 does anything; any other kind returns without dismissing, so the dialog stays open.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Held as Object so one listener class can serve several hosts; kind 0 expects a
     * WhatScanWithPinActivity here.
     */
    public final Object target;
    public final int kind;

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.kind) {
            case 0:
                WhatScanWithPinActivity this$0 = (WhatScanWithPinActivity) this.target;
                int i2 = WhatScanWithPinActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                // The network check chooses between the logout path and the offline path.
                if (this$0.isNetworkAvailable(this$0)) {
                    ModeAwareBinding modeAwareBinding = this$0.binding;
                    // A null binding means the activity's lateinit view binding is not yet set,
                    // and Kotlin's helper throws rather than continuing; the same guard repeats
                    // before every later binding read.
                    if (modeAwareBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // contentGroupTwo must hold a WebView or this cast throws; a null view only
                    // skips that one clearing step, and the app-wide stores below are still wiped.
                    WebView bubbleWebView = (WebView) modeAwareBinding.contentGroupTwo;
                    if (bubbleWebView != null) {
                        bubbleWebView.clearCache(true);
                    }
                    ModeAwareBinding modeAwareBinding2 = this$0.binding;
                    if (modeAwareBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WebView bubbleWebView2 = (WebView) modeAwareBinding2.contentGroupTwo;
                    if (bubbleWebView2 != null) {
                        bubbleWebView2.clearHistory();
                    }
                    ModeAwareBinding modeAwareBinding3 = this$0.binding;
                    if (modeAwareBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WebView bubbleWebView3 = (WebView) modeAwareBinding3.contentGroupTwo;
                    if (bubbleWebView3 != null) {
                        bubbleWebView3.clearFormData();
                    }
                    ModeAwareBinding modeAwareBinding4 = this$0.binding;
                    if (modeAwareBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WebView bubbleWebView4 = (WebView) modeAwareBinding4.contentGroupTwo;
                    if (bubbleWebView4 != null) {
                        bubbleWebView4.clearMatches();
                    }
                    // Web storage and cookies are held app-wide rather than per WebView, so they
                    // are wiped separately from the view's own cache and history.
                    WebStorage.getInstance().deleteAllData();
                    CookieSyncManager.createInstance(this$0);
                    CookieManager.getInstance().removeAllCookie();
                    // Runs only after every store is cleared, so whatever it reads already
                    // reflects the logged-out state.
                    this$0.updateUi();
                    Toast.makeText(this$0, this$0.getString(R.string.logout_done), Toast.LENGTH_SHORT).show();
                } else {
                    // Offline path: nothing is cleared; the missing network is reported, rowFour
                    // is shown, and the web view and cardOne are hidden.
                    Toast.makeText(this$0, this$0.getString(R.string.inapp_newtwor_unavail), Toast.LENGTH_SHORT).show();
                    ModeAwareBinding modeAwareBinding5 = this$0.binding;
                    if (modeAwareBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    modeAwareBinding5.rowFour.setVisibility(View.VISIBLE);
                    ModeAwareBinding modeAwareBinding6 = this$0.binding;
                    if (modeAwareBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((WebView) modeAwareBinding6.contentGroupTwo).setVisibility(View.GONE);
                    ModeAwareBinding modeAwareBinding7 = this$0.binding;
                    if (modeAwareBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    modeAwareBinding7.cardOne.setVisibility(View.GONE);
                }
                // Reached from both branches, so the dialog closes whether or not the session was
                // cleared; a missing binding throws first and skips it.
                dialog.dismiss();
                return;
            default:
                // Kinds 1, 2 and the rest served AppLovin and journeyapps internals (no app caller,
                // not compilable against the served libraries): left out.
                return;
        }
    }
}
