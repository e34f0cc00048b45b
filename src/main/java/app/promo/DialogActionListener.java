/*
 * Handles clicks by dismissing the AlertDialog the listener was built with. actionType selects a
 * branch, and every branch dismisses the dialog. Branches other than 0 also read a static value
 * from another class, either before or after dismissing.
 */
package app.promo;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.MoreFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.StatusSaverActivity1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment;

import ads_config.AdsRemoteConfig;

public final class DialogActionListener implements View.OnClickListener {
    public final int actionType;
    public final AlertDialog alertDialog;

    @Override
    public final void onClick(View view) {
        // Any actionType outside 0 to 3 takes the default branch, so it still dismisses the
        // dialog.
        switch (actionType) {
            case 0: {
                AlertDialog dialog = this.alertDialog;
                dialog.dismiss();
                return;
            }
            case 1: {
                AlertDialog dialog = this.alertDialog;
                dialog.dismiss();
                // Reads SplashActivity's companion and the purchase dialog gap from
                // AdsRemoteConfig after dismissing, and then returns.
                SplashActivity.Companion companion = SplashActivity.Companion;
                int gap = AdsRemoteConfig.purchaseDialogGap;
                return;
            }
            case 2: {
                AlertDialog dialog = this.alertDialog;
                int flag = MoreFragment.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            }
            case 3: {
                AlertDialog dialog = this.alertDialog;
                int flag = StatusSaverActivity1.NO_REQUEST;
                dialog.dismiss();
                return;
            }
            default: {
                AlertDialog dialog = this.alertDialog;
                int flag = TalreNixFragment.ZERO;
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * The dialog must be non-null, because onClick dismisses it without a check.
     */
    public DialogActionListener(AlertDialog alertDialog, int actionType) {
        this.actionType = actionType;
        this.alertDialog = alertDialog;
    }
}
