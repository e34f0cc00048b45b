/*
 * Handles two settings entries: mode 0 opens VibrateSoundActivity, and any other mode shares a
 * promotional text ending in a store link built from the app's own package name. The share path
 * catches every Exception and returns silently, so a failure such as a detached fragment ends the
 * click with no message.
 */
package app.clicks3;

import android.content.Intent;
import android.view.View;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.more_fragment.vibrate_sound.VibrateSoundActivity;
import com.miravel.pdf.maker.ui_main.settings_fragment.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsShareClickListener implements View.OnClickListener
{
    // 0 opens the vibrate and sound settings, any other value shares the app
    public final int mode;
    /**
     * Fragment whose activity and string resources both branches use.
     */
    public final SettingsFragment fragment;

    public SettingsShareClickListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }



    @Override
    public final void onClick(View v) {
        int i = this.mode;


        switch (i)
        {



            case 0 :


                SettingsFragment settingsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // requireActivity throws IllegalStateException here if the fragment is detached;
                // this branch has no catch around it.
                settingsFragment.startActivity(new Intent(settingsFragment.requireActivity(), VibrateSoundActivity.class));

                break;

            default :


                SettingsFragment settingsFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                try {
                    String packageName = settingsFragment2.requireActivity().getPackageName();
                    // The app name travels as EXTRA_TITLE, while the promotional message below is
                    // EXTRA_TEXT.
                    String appName = settingsFragment2.getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(appName, "getString(R.string.app_name)");
                    // The link ends with the running package name, so the shared URL follows
                    // whatever package this build is installed as.
                    String shareText = "WhatsWeb for WhatsApp,\nStatus Saver,\nWhats Direct,\nJunk File Remover,\nWhats Cleaner,\nWhats Gallery,\nDuplicate File Remover,\nQR Code Generator,\nQR Code Scanner,\nSpeech To Text Messaging.\n\nDownload Application from PlayStore\n\nhttps://play.google.com/store/apps/details?id=" + packageName ;
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TITLE", appName);
                    intent.putExtra("android.intent.extra.TEXT", shareText);

                    // The chooser titled "Share using" lists apps that accept text/plain.
                    settingsFragment2.startActivity(Intent.createChooser(intent, "Share using"));
                    return;
                } catch (Exception unused) {
                    return;
                }


                }
    }
}
