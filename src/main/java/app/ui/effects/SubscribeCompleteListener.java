/*
 * Logs "Subscribed" or "Subscribe failed" under the tag TAG when a topic subscription task
 * finishes. It keeps no state, so one shared INSTANCE serves every caller.
 */
package app.ui.effects;

import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logs whether the topic subscription task succeeded.
 */
public final class SubscribeCompleteListener implements OnCompleteListener {
    public static final SubscribeCompleteListener INSTANCE = new SubscribeCompleteListener();

    @Override
    public final void onComplete(Task task) {
        int i = WhatScanWithPinActivity.PageWatcher.CLASS_INIT;
        // Only logs; the task's exception is not read.
        Intrinsics.checkNotNullParameter(task, "task");
        android.util.Log.d("TAG", task.isSuccessful() ? "Subscribed" : "Subscribe failed");
    }
}
