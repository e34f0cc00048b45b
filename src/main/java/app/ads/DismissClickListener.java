/*
 * Click listener that dismisses the dialog it was built with; AdManager uses it for the purchase
 * dialog's close button.
 */
package app.ads;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
  public final AlertDialog dialog;

  public DismissClickListener(AlertDialog paramAlertDialog) {
    dialog = paramAlertDialog;
  }

  @Override
  public final void onClick(View paramView) {
    dialog.dismiss();
  }
}
