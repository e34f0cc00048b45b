/*
 * Runs one of a few small actions on a target object, with kind choosing the action when run() is
 * called. Kind 0 switches the splash screen from its loading state to its shimmer button, kind 1
 * applies a font style, kind 9 commits a SharedPreferences editor and kind 17 quits a
 * HandlerThread. Every other kind returns without doing anything. target is cast to the type its
 * kind expects, so a mismatched pair throws ClassCastException only when run() executes.
 */
package app.purchase.timer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.HandlerThread;
import android.widget.ProgressBar;

import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.StylishTextFontActivity;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.romainpiel.shimmer.ShimmerButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class TaskRunnable implements Runnable {
   // Selects which action run() performs on the target.
   public final int kind;
   /**
    * Its real type must match kind: SplashActivity for 0, StylishTextFontActivity for 1,
    * SharedPreferences.Editor for 9 and HandlerThread for 17.
    */
   public final Object target;

   @Override
   public final void run() {
      int kind = this.kind;
      boolean delegationEnabled = true;
      switch (kind) {
         case 0: {
            SplashActivity activity = (SplashActivity) this.target;
            SplashActivity.Companion companion = SplashActivity.Companion;
            // 0 and 8 are View.VISIBLE and View.GONE, so the progress bar is hidden only while it
            // is visible.
            if (((ProgressBar) activity.getBinding().progressBar).getVisibility() == 0) {
               ((ProgressBar) activity.getBinding().progressBar).setVisibility(8);
            }

            if (activity.getBinding().errorView.getVisibility() == 0) {
               activity.getBinding().errorView.setVisibility(8);
            }

            // Testing for GONE first means a second run does not restart the shimmer on a button
            // already shown; the shimmer starts before the button becomes visible.
            if (((ShimmerButton) activity.getBinding().shimmerButton).getVisibility() == 8) {
               activity.shimmerHelper.start((ShimmerButton) activity.getBinding().shimmerButton);
               ((ShimmerButton) activity.getBinding().shimmerButton).setVisibility(0);
            }
            break;
         }
         case 1: {
            StylishTextFontActivity activity = (StylishTextFontActivity) this.target;
            StylishTextFontActivity.Companion companion = StylishTextFontActivity.Companion;
            // Passes the fixed style name "Fon"; the activity decides what it maps to.
            activity.setFontStyle("Fon");
            break;
         }
         case 2:
            // Kinds 2 to 8, 10 to 16, 18 to 22 and the default ran library internals (AppLovin,
            // ExoPlayer RTSP, Firebase Messaging/Performance, WorkManager...) not served here: left out.
            break;
         case 3:
            break;
         case 4:
            break;
         case 5:
            break;
         case 6:
            break;
         case 7:
            break;
         case 8:
            break;
         // commit writes synchronously on whichever thread runs this runnable.
         case 9:
            ((SharedPreferences.Editor)this.target).commit();
            break;
         case 10:
            break;
         case 11:
            break;
         case 12:
            break;
         case 13:
            break;
         case 14: {
            break;
         }
         case 15: {
            break;
         }
         case 16:
            break;
         // Stops the thread's looper, which then processes no further queued messages.
         case 17:
            ((HandlerThread)this.target).quit();
            break;
         case 18: {
            break;
         }
         case 19: {
            break;
         }
         case 20: {
            break;
         }
         case 21: {
            break;
         }
         case 22: {
            break;
         }
         default:
            break;
      }

   }

   /**
    * Arguments come target first, then kind, the reverse of the field order.
    */
   public TaskRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
