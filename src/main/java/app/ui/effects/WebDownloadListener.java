/*
 * Handles downloads started in one of three web screens by loading a URL derived from the download
 * link back into that screen's WebView. kind chooses the host: kind 0 and the default kind are two
 * activities, and kind 1 is a fragment that may first need permissions. Each branch records the
 * link in the host's currentUrl before loading and clears it once the load is issued. The
 * permission-request path of kind 1 leaves it set.
 */
package app.ui.effects;

import android.webkit.DownloadListener;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.cleaner.tabs.SplitSessionTask;
import app.ui.anim.DownloadJsInterface;
import app.ui.binding.ModeAwareBinding;

import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.android_messages.AndroidWebFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WebDownloadListener implements DownloadListener {
    /**
     * Untyped so one listener can serve both activities and a fragment; each branch casts it, and
     * the cast throws if target does not match kind.
     */
    public final Object target;
    public final int kind;

    public WebDownloadListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        switch (this.kind) {
            case 0:
                WhatScanWithPinActivity this$0 = (WhatScanWithPinActivity) this.target;
                int i = WhatScanWithPinActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Set just before the load and reset to null right after, so currentUrl is
                // non-null only while this call runs.
                this$0.currentUrl = url;
                ModeAwareBinding modeAwareBinding = this$0.binding;
                if (modeAwareBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((WebView) modeAwareBinding.contentGroupTwo).loadUrl(DownloadJsInterface.toLoadableUrl(url));
                this$0.currentUrl = null;
                return;
            case 1:
                AndroidWebFragment this$02 = (AndroidWebFragment) this.target;
                int i4 = AndroidWebFragment.defaultState;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.currentUrl = url;
                // Without the needed permissions nothing is loaded; they are requested with the
                // fragment's request code, and currentUrl keeps the link.
                if (!this$02.permissionsGranted) {
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity.
                    FragmentActivity requireActivity = this$02.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    List<String> requiredPermissions = this$02.requiredPermissions;
                    int requestCode = this$02.requestCode;
                    new SplitSessionTask(requireActivity, requiredPermissions, requestCode).requestPermissions();
                } else {
                    WebView mediaMessageWebView = this$02.webView;
                    // A null fragment WebView skips the load, but currentUrl is still cleared.
                    if (mediaMessageWebView != null) {
                        mediaMessageWebView.loadUrl(DownloadJsInterface.toLoadableUrl(url));
                    }
                    this$02.currentUrl = null;
                }
                return;
            default:
                WhatScanActivity this$03 = (WhatScanActivity) this.target;
                int i5 = WhatScanActivity.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.currentUrl = url;
                ModeAwareBinding whatScanBinding = this$03.binding;
                if (whatScanBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((WebView) whatScanBinding.contentGroupTwo).loadUrl(DownloadJsInterface.toLoadableUrl(url));
                this$03.currentUrl = null;
                return;
        }
    }
}
