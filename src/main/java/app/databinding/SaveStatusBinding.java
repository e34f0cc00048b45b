/*
 * Wraps the views of activity_save_status so callers can reach them as typed fields. inflate
 * inflates the layout with no parent and passes the root to bind. bind looks up seven ids in a
 * fixed order, collects the views in an array and throws NullPointerException naming the first id
 * it cannot find. The private constructor then casts each array slot to its field's type. Because
 * of this, the order of the ids array and the order of the constructor's reads must match.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.miravel.pdf.maker.R;

/**
 * activity_save_status: the saved statuses' title bar, the selection bar (share), the photo/video pager and the bottom banner.
 */
public final class SaveStatusBinding {
  public final RelativeLayout rootView;
  public final ImageView backIcon;
  public final ImageView noAdsIcon;
  public final LinearLayout selectionBar;
  public final ImageView shareIcon;
  public final ViewPager viewPager;
  public final RelativeLayout noAdView;
  public final RelativeLayout bannerContainer;

  /**
   * Slot i holds the view for ids[i] in bind. For example, slot 4 is status_viewer_pager and is
   * cast to ViewPager, so reordering only one side gives a ClassCastException or a field holding
   * the wrong view.
   */
  private SaveStatusBinding(RelativeLayout rootView, View[] views) {
    this.rootView = rootView;
    this.backIcon = (ImageView) views[0];
    this.noAdsIcon = (ImageView) views[1];
    this.selectionBar = (LinearLayout) views[2];
    this.shareIcon = (ImageView) views[3];
    this.viewPager = (ViewPager) views[4];
    this.noAdView = (RelativeLayout) views[5];
    this.bannerContainer = (RelativeLayout) views[6];
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SaveStatusBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflated root is not attached and gets no layout params from a
    // container.
    return bind(inflater.inflate(R.layout.activity_save_status, null, false));
  }

  public static SaveStatusBinding bind(View root) {
    // The position of each id here fixes the array slot the constructor reads it from.
    int[] ids = {R.id.backIcon, R.id.noAdsIcon, R.id.selectionBar, R.id.shareIcon, R.id.status_viewer_pager, R.id.noAdView, R.id.bannerContainer};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // The loop stops at the first missing id, so only that one is named even if several are
      // absent.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root itself must be a RelativeLayout, otherwise this cast throws ClassCastException.
    return new SaveStatusBinding((RelativeLayout) root, views);
  }
}
