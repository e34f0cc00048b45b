/*
 * Handles two settings entries: mode 0 opens AboutActivity and any other mode opens
 * FingerPrintLockActivity.
 */
package app.clicks3;

import android.content.Intent;
import android.view.View;

import com.miravel.pdf.maker.ui_main.settings_fragment.FingerPrintLockActivity;
import com.miravel.pdf.maker.ui_main.settings_fragment.SettingsFragment;
import com.miravel.pdf.maker.ui_main.settings_fragment.about.AboutActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsAboutClickListener implements View.OnClickListener {

    // 0 opens the about screen, any other value opens the lock settings
    public final int mode;
    /**
     * Fragment used both as the launch source and to reach its host activity.
     */
    public final SettingsFragment fragment;

    public SettingsAboutClickListener(SettingsFragment settingsFragment, int i) {
        this.mode = i;
        this.fragment = settingsFragment;
    }



    @Override
    public final void onClick(View v) {
        int i = this.mode;
        switch (i)
        {
            case 0 :

                SettingsFragment settingsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity when clicked.
                settingsFragment.startActivity(new Intent(settingsFragment.requireActivity(), AboutActivity.class));
                break;

                default :


                    SettingsFragment settingsFragment2 = this.fragment;
                    Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                    Intent intent = new Intent(settingsFragment2.requireActivity(), FingerPrintLockActivity.class);
                    // This branch launches through the host activity rather than the fragment; as
                    // no result is requested, the screen opens the same way either way.
                    settingsFragment2.requireActivity().startActivity(intent);
                    break;
        }
    }
}
