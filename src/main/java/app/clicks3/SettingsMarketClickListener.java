/*
 * Routes taps on three settings entries to other screens. The store listing is addressed by the
 * app's own package name, trying a market: URI first and a web URL second. The other two modes
 * start local activities from the fragment.
 */
package app.clicks3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.settings_fragment.SettingsFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsMarketClickListener implements View.OnClickListener
{
    // 0 opens the in-app purchase screen, 1 the store page, any other value the block screen
    public final int mode;
    /**
     * Launch source; case 0 and the default take their Context from getActivity(), case 1 from
     * requireActivity().
     */
    public final SettingsFragment fragment;

    public SettingsMarketClickListener(SettingsFragment settingsFragment, int i) {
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
                Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(\n                …Extra(\"from_no_ad\", true)");
                settingsFragment.startActivity(putExtra);
                break;

            case 1 :

                SettingsFragment settingsFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                String packageName = settingsFragment2.requireActivity().getPackageName();
                // falls back to the web store page when no market app is installed
                try {
                    settingsFragment2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    // return ends onClick directly; nothing follows the switch, so it acts like
                    // break.
                    return;
                } catch (ActivityNotFoundException unused) {
                    // Same id query on the web store URL, opened by an app that handles https VIEW
                    // intents.
                    settingsFragment2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }

                default :

                    SettingsFragment settingsFragment4 = this.fragment;
                    Intrinsics.checkNotNullParameter(settingsFragment4, "this$0");
                    // Any mode other than 0 or 1 arrives here and opens the screen with no extras.
                    settingsFragment4.startActivity(new Intent(settingsFragment4.getActivity(), WhatScanBlockActivity.class));
                    break;
        }
    }
}
