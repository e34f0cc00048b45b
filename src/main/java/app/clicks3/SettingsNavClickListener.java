/*
 * Routes three settings taps: mode 0 and the default both open InAppActivity3, differing only in
 * the from_no_ad extra, and mode 1 opens LanguagesActivity with isFromSetting set.
 */
package app.clicks3;

import android.content.Intent;
import android.view.View;

import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.settings_fragment.LanguagesActivity;
import com.miravel.pdf.maker.ui_main.settings_fragment.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsNavClickListener implements View.OnClickListener{

    // 0 opens the in-app purchase screen without ads, 1 the languages, any other value the in-app purchase screen
    public final int mode;
    /**
     * Launch source; mode 0 and the default start from the fragment, mode 1 from its activity.
     */
    public final SettingsFragment fragment;

    public SettingsNavClickListener(SettingsFragment settingsFragment, int i) {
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
                Intent putExtra = new Intent(settingsFragment.getActivity(), InAppActivity3.class).putExtra("from_no_ad", true);
                // putExtra returns the same Intent, so this check always passes.
                Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(\n                …Extra(\"from_no_ad\", true)");
                settingsFragment.startActivity(putExtra);

               break;

            case 1 :

                SettingsFragment settingsFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment3, "this$0");
                Intent intent2 = new Intent(settingsFragment3.requireActivity(), LanguagesActivity.class);
                // Only this path sets isFromSetting, and always to true.
                intent2.putExtra("isFromSetting", true);
                settingsFragment3.requireActivity().startActivity(intent2);
                break;


                default :


                    SettingsFragment settingsFragment2 = this.fragment;
                    Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");

                    // Unlike mode 0 this intent carries no from_no_ad extra, so a reader of that
                    // extra gets its default value.
                    settingsFragment2.startActivity(new Intent(settingsFragment2.requireActivity(), InAppActivity3.class));
                    break;
        }
    }
}
