package app.recentstatus;

import android.view.View;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import adrewards.RewardedAdStateKt;
import ads.CallbackDispatcher;
import ads.RewardedFullScreenCallback;
import ads.RewardedLoadCallback;
import ads_config.AdsRemoteConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.SurveyActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity;

import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.videos.VideoPlayerActivity1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery.WhatsGalleryActivity1;
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1;

/**
 * Click listener shared by several screens; {@code kind} selects the screen and the action, and
 * fixes the type {@code target} must have.
 * 2: VideoPlayerActivity1's back icon. 3: WhatsGalleryActivity1's back button. 4: WhatsGalleryFragment1's back icon, handed to its
 * activity. 5: SurveyActivity's close button. 7: WhatScanBlockActivity's rewarded-ad button.
 * 11: DuplicateActivity1's back icon.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                ((VideoPlayerActivity1) target).onBackPressed();
                return;
            case 3:
                // Goes through the gallery's own back handling (selection, counted ad).
                ((WhatsGalleryActivity1) target).onBackPressed();
                return;
            case 4:
                ((Fragment) target).requireActivity().onBackPressed();
                return;
            case 11:
                ((DuplicateActivity1) target).onBackPressed();
                return;
            case 5:
                // The survey's close button leaves for Home.
                ((SurveyActivity) target).goToHome();
                return;
            case 7: {
                // Shows the loaded rewarded ad; the earned reward adds the coins
                // (ads.CallbackDispatcher.onUserEarnedReward). Without one, a new load is asked for.
                WhatScanBlockActivity activity = (WhatScanBlockActivity) target;
                RewardedAd ad = RewardedAdStateKt.getRewardedAd();
                if (ad != null) {
                    RewardedAdStateKt.setProgressDialog(new KProgressHUD(activity)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setCancellable(false)
                            .show());
                    ad.setFullScreenContentCallback(new RewardedFullScreenCallback());
                    ad.show(activity, new CallbackDispatcher(activity, 7));
                } else {
                    Toast.makeText(activity, activity.getString(R.string.chat_ad_not_ready), Toast.LENGTH_SHORT).show();
                    RewardedAd.load(activity, AdsRemoteConfig.admobRewardedId, new AdRequest.Builder().build(),
                            new RewardedLoadCallback(activity));
                }
                return;
            }
            default:
                return;
        }
    }
}
