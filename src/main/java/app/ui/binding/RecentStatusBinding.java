/*
 * Binds activity_recent_status with a table-driven lookup. bind walks an id array and fills a
 * parallel View array, and the private constructor casts each slot by index into a typed field.
 * The order of the two arrays is the contract between bind and the constructor. Adding or
 * reordering an id means changing both together, or a cast fails or a field receives the wrong
 * view.
 */
package app.ui.binding;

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
 * activity_recent_status: the recent statuses' title bar, the selection bar (save, share), the photo/video pager, the loading bar and the bottom banner.
 */
public final class RecentStatusBinding {
  public final RelativeLayout rootView;
  public final ImageView backIcon;
  public final ImageView noAdsIcon;
  public final LinearLayout selectionBar;
  public final ImageView saveIcon;
  public final ImageView shareIcon;
  public final ViewPager viewPager;
  public final ProgressBar loadingView;
  public final RelativeLayout noAdView;
  public final RelativeLayout bannerContainer;

  /**
   * views must have at least nine entries, indexed as in bind's ids array; a shorter array throws
   * ArrayIndexOutOfBoundsException here.
   */
  private RecentStatusBinding(RelativeLayout rootView, View[] views) {
    this.rootView = rootView;
    this.backIcon = (ImageView) views[0];
    this.noAdsIcon = (ImageView) views[1];
    this.selectionBar = (LinearLayout) views[2];
    this.saveIcon = (ImageView) views[3];
    this.shareIcon = (ImageView) views[4];
    // Slot 5 comes from the id status_viewer_pager, which is stored under the name viewPager.
    this.viewPager = (ViewPager) views[5];
    this.loadingView = (ProgressBar) views[6];
    this.noAdView = (RelativeLayout) views[7];
    this.bannerContainer = (RelativeLayout) views[8];
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RecentStatusBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater gives the root no layout params from its XML, and nothing
    // is attached.
    return bind(inflater.inflate(R.layout.activity_recent_status, null, false));
  }

  public static RecentStatusBinding bind(View root) {
    int[] ids = {R.id.backIcon, R.id.noAdsIcon, R.id.selectionBar, R.id.saveIcon, R.id.shareIcon, R.id.status_viewer_pager, R.id.loadingView, R.id.noAdView, R.id.bannerContainer};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The first id that findChildViewById cannot find ends the loop with an exception naming it,
      // so later slots are never filled.
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new RecentStatusBinding((RelativeLayout) root, views);
  }
}
