/*
 * Handles clicks with three untyped objects and an actionType; onClick casts them to the types the
 * chosen branch needs, so callers must pass them in the matching order or the casts throw. Branch
 * 0 starts an in-app update flow. Branch 1 closes a mode picker, shows two views, reloads the page
 * and records web mode 0. The default branch saves a bitmap as a PNG in the public Downloads
 * folder.
 */
package app.promo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.binding.ModeSelectionBinding;
import app.ui.binding.ModeAwareBinding;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import java.io.File;
import java.io.FileOutputStream;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                // Type 0 expects (AppUpdateManager, AppUpdateInfo, Activity), the order
                // UpdateDialogHelper.onSuccess passes them in.
                AppUpdateManager launcher = (AppUpdateManager) this.first;
                AppUpdateInfo status = (AppUpdateInfo) this.second;
                Activity context = (Activity) this.third;
                // Launches the update flow with update type 0.
                launcher.startUpdateFlow(status, context, AppUpdateOptions.defaultOptions(0));
                return;
            }
            case 1: {
                // Type 1 expects (BottomSheetDialog, WhatScanWithPinActivity, ObjectRef whose
                // element is a ModeSelectionBinding).
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.first;
                WhatScanWithPinActivity activity = (WhatScanWithPinActivity) this.second;
                ObjectRef bindingRef = (ObjectRef) this.third;
                int flag = WhatScanWithPinActivity.CLASS_INIT;
                // The sheet is dismissed first; visibility 0 is View.VISIBLE, which shows the
                // content group and the animation view before the page reloads.
                bottomSheetDialog.dismiss();
                ModeAwareBinding binding = activity.binding;
                ((LinearLayout) binding.contentGroup).setVisibility(0);
                ModeAwareBinding binding1 = activity.binding;
                ((LottieAnimationView) binding1.dividerThree).setVisibility(0);
                activity.reloadPage();
                // Stores mode 0 under the WebMode key with apply, which writes asynchronously, and
                // keeps the same value in activity.webMode.
                activity.getPrefs().edit().putInt("WebMode", 0).apply();
                ((ModeSelectionBinding) bindingRef.element).checkAdvanced.setVisibility(0);
                ((ModeSelectionBinding) bindingRef.element).checkBasic.setVisibility(4);
                activity.webMode = 0;
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(activity, activity.getString(R.string.advanced_web_mode_selected), 1).show();
                return;
            }
            default: {
                Bitmap bitmap = (Bitmap) this.first;
                Context context = (WhatScanActivity) this.second;
                AlertDialog alertDialog = (AlertDialog) this.third;
                int flag = WhatScanActivity.clinitTrigger;
                // Makes sure a Download folder exists under the external storage root; the file
                // itself goes to the public Downloads directory.
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                File file = new File(externalStorageDirectory, "Download");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The file name is the current time in milliseconds plus .png.
                File file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        System.currentTimeMillis() + ".png");
                try (FileOutputStream stream = new FileOutputStream(file1)) {
                    // For PNG, which is lossless, the quality value of 100 is ignored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.close();
                    // The success toast and the dismissal happen only if the file exists after
                    // writing. Any exception, including a failed open, shows the error toast and
                    // leaves the dialog open.
                    if (file1.exists()) {
                        Toast.makeText(context, "File saved", 1).show();
                        alertDialog.dismiss();
                    }
                } catch (Exception e) {
                    Toast.makeText(context, context.getString(R.string.error_screenshot), 1).show();
                }
                return;
            }
        }
    }

    /**
     * The argument order must match the casts onClick makes for the chosen actionType.
     */
    public MultiActionClickListener(Object first, Object second, Object third, int actionType) {
        this.actionType = actionType;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
