/*
 * Keeps the four required children of activity_what_scan_block in final fields, found once by
 * inflate after the layout is inflated without a parent; getRoot returns the root for the caller
 * to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.miravel.pdf.maker.R;

/**
 * activity_what_scan_block: the coin count, the rewarded-ad button, the upgrade button and back.
 */
public final class WhatScanBlockBinding {
  public final RelativeLayout rootView;
  public final ImageView back;
  /**
   * coinText and rewardedAd are both TextViews, while inapp is a RelativeLayout container rather
   * than a button view.
   */
  public final TextView coinText;
  public final TextView rewardedAd;
  public final RelativeLayout inapp;

  private WhatScanBlockBinding(RelativeLayout rootView, ImageView back, TextView coinText,
      TextView rewardedAd, RelativeLayout inapp) {
    this.rootView = rootView;
    this.back = back;
    this.coinText = coinText;
    this.rewardedAd = rewardedAd;
    this.inapp = inapp;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WhatScanBlockBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_what_scan_block, null, false);
    // id is set before each lookup so the final exception can name whichever view was missing.
    int id = R.id.back;
    ImageView back = ViewBindings.findChildViewById(root, id);
    if (back != null) {
      id = R.id.coinText;
      TextView coinText = ViewBindings.findChildViewById(root, id);
      if (coinText != null) {
        id = R.id.rewardedAd;
        TextView rewardedAd = ViewBindings.findChildViewById(root, id);
        if (rewardedAd != null) {
          id = R.id.inapp;
          RelativeLayout inapp = ViewBindings.findChildViewById(root, id);
          if (inapp != null) {
            // The root cast requires the layout root to be a RelativeLayout.
            return new WhatScanBlockBinding((RelativeLayout) root, back, coinText, rewardedAd,
                inapp);
          }
        }
      }
    }
    // Reached on the first null lookup.
    throw new NullPointerException("Missing required view with ID: "
        .concat(root.getResources().getResourceName(id)));
  }
}
