/*
 * A Runnable that sets a web view's bottom padding to a sum fixed at construction, so a caller can
 * defer the change by posting it.
 */
package app.ui.effects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the bottom padding of the given {@link android.webkit.WebView} to
 * {@code basePadding + extraPadding}. Both {@link #mode} branches do the same.
 */
public final class WebViewBottomPaddingRunnable implements Runnable {
    public final android.webkit.WebView webView;
    public final int basePadding;
    public final int extraPadding;
    public final int mode;

    /**
     * The mode only chooses between two identical branches. webView must be non-null, or run
     * throws when it checks it.
     */
    public WebViewBottomPaddingRunnable(android.webkit.WebView webView, int basePadding, int extraPadding, int mode) {
        this.mode = mode;
        this.webView = webView;
        this.basePadding = basePadding;
        this.extraPadding = extraPadding;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                android.webkit.WebView it = this.webView;
                int newBottomPadding = this.basePadding + this.extraPadding;
                Intrinsics.checkNotNullParameter(it, "$webView");
                // Left, top and right padding are read back and kept, and only the bottom changes,
                // in pixels. For example, a base of 40 plus an extra of 600 gives 640.
                it.setPadding(it.getPaddingLeft(), it.getPaddingTop(), it.getPaddingRight(), newBottomPadding);
                return;
            default:
                android.webkit.WebView it2 = this.webView;
                int newBottomPadding2 = this.basePadding + this.extraPadding;
                Intrinsics.checkNotNullParameter(it2, "$webView");
                it2.setPadding(it2.getPaddingLeft(), it2.getPaddingTop(), it2.getPaddingRight(), newBottomPadding2);
                return;
        }
    }
}
