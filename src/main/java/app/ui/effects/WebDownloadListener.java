package app.ui.effects;

import android.webkit.DownloadListener;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.cleaner.tabs.SplitSessionTask;
import app.ui.anim.DownloadJsInterface;
import app.ui.binding.ModeAwareBinding;
import app.ui.binding.WhatScanBinding;

import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.android_messages.AndroidWebFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;

import java.util.List;

public final class WebDownloadListener implements DownloadListener {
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
                int i = WhatScanWithPinActivity.defaultState;
                jc.f_2.o(this$0, "this$0");
                this$0.currentUrl = url;
                ModeAwareBinding modeAwareBinding = this$0.binding;
                if (modeAwareBinding == null) {
                    jc.f_2.L("binding");
                    throw null;
                }
                ((WebView) modeAwareBinding.contentGroupTwo).loadUrl(DownloadJsInterface.toLoadableUrl(url));
                String pendingUrl = this$0.currentUrl;
                if (pendingUrl != null) {
                    ModeAwareBinding modeAwareBinding2 = this$0.binding;
                    if (modeAwareBinding2 == null) {
                        jc.f_2.L("binding");
                        throw null;
                    }
                    WebView textMessageWebView = (WebView) modeAwareBinding2.contentGroupTwo;
                    if (textMessageWebView != null) {
                        textMessageWebView.loadUrl(DownloadJsInterface.toLoadableUrl(pendingUrl));
                    }
                }
                this$0.currentUrl = null;
                return;
            case 1:
                AndroidWebFragment this$02 = (AndroidWebFragment) this.target;
                int i4 = AndroidWebFragment.defaultState;
                jc.f_2.o(this$02, "this$0");
                this$02.currentUrl = url;
                if (!this$02.permissionsGranted) {
                    FragmentActivity requireActivity = this$02.requireActivity();
                    jc.f_2.n(requireActivity, "requireActivity()");
                    List<String> requiredPermissions = this$02.requiredPermissions;
                    int requestCode = this$02.requestCode;
                    new SplitSessionTask(requireActivity, requiredPermissions, requestCode).requestPermissions();
                } else {
                    WebView mediaMessageWebView = this$02.webView;
                    if (mediaMessageWebView != null) {
                        mediaMessageWebView.loadUrl(DownloadJsInterface.toLoadableUrl(url));
                    }
                    String pendingUrl2 = this$02.currentUrl;
                    if (pendingUrl2 != null) {
                        WebView fragmentWebView = this$02.webView;
                        if (fragmentWebView != null) {
                            fragmentWebView.loadUrl(DownloadJsInterface.toLoadableUrl(pendingUrl2));
                        }
                    }
                    this$02.currentUrl = null;
                }
                return;
            default:
                WhatScanActivity this$03 = (WhatScanActivity) this.target;
                int i5 = WhatScanActivity.defaultState;
                jc.f_2.o(this$03, "this$0");
                this$03.currentUrl = url;
                WhatScanBinding whatScanBinding = this$03.binding;
                if (whatScanBinding == null) {
                    jc.f_2.L("binding");
                    throw null;
                }
                whatScanBinding.webView.loadUrl(DownloadJsInterface.toLoadableUrl(url));
                String pendingUrl3 = this$03.currentUrl;
                if (pendingUrl3 != null) {
                    WhatScanBinding whatScanBinding2 = this$03.binding;
                    if (whatScanBinding2 == null) {
                        jc.f_2.L("binding");
                        throw null;
                    }
                    WebView textMessageWebView2 = whatScanBinding2.webView;
                    if (textMessageWebView2 != null) {
                        textMessageWebView2.loadUrl(DownloadJsInterface.toLoadableUrl(pendingUrl3));
                    }
                }
                this$03.currentUrl = null;
                return;
        }
    }
}
