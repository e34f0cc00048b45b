/*
 * Handles two menu clicks on a WeChatWebActivity, and the type set at construction picks the
 * action. Type 0 opens a FingerprintDialog on the activity. Any other type flips forced dark mode
 * on the activity's web view, reading and writing the activity's isDarkMode field as the current
 * state.
 */
package app.ui.webview;

import android.view.View;
import android.webkit.WebView;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.miravel.pdf.maker.ui_main.more_fragment.we_chat.WeChatWebActivity;

import app.promo.FingerprintDialog;

public final class WeChatWebMenuClickListener implements View.OnClickListener {
    public final WeChatWebActivity activity;
    public final int type;

    public WeChatWebMenuClickListener(WeChatWebActivity weChatWebActivity, int type) {
        this.type = type;
        this.activity = weChatWebActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                WeChatWebActivity activity = this.activity;
                new FingerprintDialog(activity).show();
                return;
            }
            default: {
                // Toggles the web view's forced dark mode.
                WeChatWebActivity activity = this.activity;
                if (!activity.isDarkMode) {
                    // Dark mode is turned on only where the WebView reports FORCE_DARK support;
                    // elsewhere the click changes nothing and isDarkMode stays false.
                    if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                        WebView webView = activity.webView;
                        // 2 is WebSettingsCompat.FORCE_DARK_ON and 0, used below, is
                        // FORCE_DARK_OFF.
                        WebSettingsCompat.setForceDark(webView.getSettings(), 2);
                        activity.isDarkMode = true;
                    }
                } else {
                    activity.isDarkMode = false;
                    WebView webView = activity.webView;
                    WebSettingsCompat.setForceDark(webView.getSettings(), 0);
                }
                return;
            }
        }
    }
}
