/*
 * Binds activity_status_saver in the same table-driven way. bind resolves seven ids in order into
 * a View array and throws at the first absent one. The private constructor then casts slot i into
 * the field listed at the same position.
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
 * activity_status_saver: the status saver's title bar (back, no-ads, WhatsApp/Business menu), its recent and saved tiles and the bottom banner.
 */
public final class StatusSaverBinding {
  public final RelativeLayout rootView;
  public final ImageView backIcon;
  public final ImageView noAdsIcon;
  public final ImageView menuIcon;
  public final LinearLayout statusLayout;
  public final LinearLayout savedLayout;
  public final RelativeLayout banner;
  public final RelativeLayout noAdNative;

  /**
   * Index map: 0 backIcon, 1 noAdsIcon, 2 menuIcon, 3 statusLayout, 4 savedLayout, 5 banner, 6
   * noAdNative. An array shorter than seven throws ArrayIndexOutOfBoundsException here.
   */
  private StatusSaverBinding(RelativeLayout rootView, View[] views) {
    this.rootView = rootView;
    this.backIcon = (ImageView) views[0];
    this.noAdsIcon = (ImageView) views[1];
    this.menuIcon = (ImageView) views[2];
    this.statusLayout = (LinearLayout) views[3];
    this.savedLayout = (LinearLayout) views[4];
    this.banner = (RelativeLayout) views[5];
    this.noAdNative = (RelativeLayout) views[6];
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static StatusSaverBinding inflate(LayoutInflater inflater) {
    // The layout is inflated without a parent, so the caller must attach getRoot, and no XML
    // layout params from the root apply.
    return bind(inflater.inflate(R.layout.activity_status_saver, null, false));
  }

  public static StatusSaverBinding bind(View root) {
    int[] ids = {R.id.backIcon, R.id.noAdsIcon, R.id.menuIcon, R.id.statusLayout, R.id.savedLayout, R.id.banner, R.id.noAdNative};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // For example, if the layout lacks savedLayout, the loop stops at i equal to 4 and the
      // message names that id; banner and noAdNative are never looked up.
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new StatusSaverBinding((RelativeLayout) root, views);
  }
}
