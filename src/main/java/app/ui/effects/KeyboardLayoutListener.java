/*
 * Runs on every global layout pass to decide whether the soft keyboard is showing, then hands that
 * decision to the activity's web view. It measures how much of the root view lies below the
 * visible window frame and treats more than 15% as an open keyboard. It then posts a task carrying
 * the flag, that height and the stored offset to the web view, which runs it after the current
 * layout pass. Both branches take the same steps. They differ only in the activity type, the view
 * they measure and the task class they post.
 */
package app.ui.effects;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import app.ui.binding.ModeAwareBinding;
import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;
import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keyboard-open detection for the WhatScan web views: the keyboard counts as
 * open when more than 15% of the root view height lies below the visible frame.
 * The result is posted to the web view for the layout offset.
 * {@link #mode} 0 serves {@code WhatScanWithPinActivity}, any other value
 * {@code WhatScanActivity}.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LocalizationActivity activity;
    /**
     * Passed unchanged to the posted task as its last argument; this listener does no arithmetic
     * with it.
     */
    public final int offset;
    public final int mode;

    /**
     * The activity must match the mode: WhatScanWithPinActivity for 0 and WhatScanActivity for any
     * other value. Otherwise the cast in onGlobalLayout throws ClassCastException.
     */
    public KeyboardLayoutListener(LocalizationActivity activity, int offset, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                WhatScanWithPinActivity pinActivity = (WhatScanWithPinActivity) this.activity;
                int currentOffset = this.offset;
                int i = WhatScanWithPinActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(pinActivity, "this$0");
                Rect r = new Rect();
                ModeAwareBinding binding = pinActivity.binding;
                if (binding != null) {
                    View container = binding.getContainer();

                    // Fills r with the visible window area in screen coordinates. r.bottom is the
                    // lowest visible row, so anything below it is covered.
                    container.getRootView().getWindowVisibleDisplayFrame(r);
                    ModeAwareBinding binding2 = pinActivity.binding;
                    if (binding2 != null) {
                        View container2 = binding2.getContainer();
                        int containerRootViewHeight = container2.getRootView().getHeight();
                        // Worked example: a root height of 2000 and r.bottom of 1400 give 600,
                        // which is above the threshold of 300 (15% of 2000), so the keyboard
                        // counts as open. An r.bottom of 1900 gives 100, which is below the
                        // threshold and reads as closed.
                        int keypadHeight = containerRootViewHeight - r.bottom;
                        boolean isKeyboardOpen = ((double) keypadHeight) > ((double) containerRootViewHeight) * 0.15d;
                        Log.d("Position", String.valueOf(isKeyboardOpen));
                        ModeAwareBinding binding3 = pinActivity.binding;
                        if (binding3 != null) {
                            WebView webView = (WebView) binding3.contentGroupTwo;
                            Intrinsics.checkNotNullExpressionValue(webView, "binding.whatscanWebview");
                            // Posting defers the adjustment to the web view's message queue
                            // instead of changing layout from inside the layout callback.
                            webView.post(new FooterAdjustTask(isKeyboardOpen, pinActivity, webView, keypadHeight, currentOffset));
                            return;
                        }
                        // The binding is read afresh before each use. If any read finds it unset,
                        // this throws UninitializedPropertyAccessException and nothing is posted.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                WhatScanActivity scanActivity = (WhatScanActivity) this.activity;
                int currentOffset2 = this.offset;
                int j = WhatScanActivity.clinitTrigger;
                Intrinsics.checkNotNullParameter(scanActivity, "this$0");
                Rect r2 = new Rect();
                ModeAwareBinding binding2 = scanActivity.binding;
                if (binding2 != null) {
                    // This branch measures the binding's root view, where mode 0 measures the
                    // container.
                    View container3 = binding2.root;

                    container3.getRootView().getWindowVisibleDisplayFrame(r2);
                    ModeAwareBinding binding3 = scanActivity.binding;
                    if (binding3 != null) {
                        View container4 = binding3.root;
                        int containerRootViewHeight2 = container4.getRootView().getHeight();
                        int keypadHeight2 = containerRootViewHeight2 - r2.bottom;
                        boolean isKeyboardOpen2 = ((double) keypadHeight2) > ((double) containerRootViewHeight2) * 0.15d;
                        Log.d("Position", String.valueOf(isKeyboardOpen2));
                        ModeAwareBinding binding4 = scanActivity.binding;
                        if (binding4 != null) {
                            WebView webView2 = (WebView) binding4.contentGroupTwo;
                            Intrinsics.checkNotNullExpressionValue(webView2, "binding.whatscanWebview");
                            webView2.post(new app.ui.anim.FooterOffsetRunnable(isKeyboardOpen2, scanActivity, webView2, keypadHeight2, currentOffset2));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
