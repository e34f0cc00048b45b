/*
 * Binds the activity_whats_gallery layout to typed fields. bind looks up ten child ids in a fixed
 * order and stops with an exception at the first one that is absent. It then hands the found views
 * to the constructor, which casts each one by its array position. Both inflate overloads end in
 * bind, so every instance is built there.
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
 * activity_whats_gallery: the WhatsApp gallery's title bar, photo/video tabs and pager, the
 * selection bar (share, delete) shown while files are selected, and the bottom banner.
 */
public final class WhatsGalleryBinding {
  /**
   * The inflated root itself. bind casts it to RelativeLayout, so a layout whose root is another
   * view type fails at that cast.
   */
  public final RelativeLayout rootView;
  public final ImageView actionButton;
  public final ImageView backButton;
  public final ImageView infoIcon;
  public final LinearLayout selectionBar;
  public final ImageView shareIcon;
  public final ImageView menuIcon;
  public final ViewPager viewPager;
  public final ProgressBar loadingView;
  public final RelativeLayout noAdView;
  public final RelativeLayout bannerContainer;

  private WhatsGalleryBinding(RelativeLayout rootView, View[] v) {
    this.rootView = rootView;
    // Each index must match the position of its id in bind's ids array; for example, v[3] is the
    // view with R.id.downloadLayout, which is held as selectionBar.
    this.actionButton = (ImageView) v[0];
    this.backButton = (ImageView) v[1];
    this.infoIcon = (ImageView) v[2];
    this.selectionBar = (LinearLayout) v[3];
    this.shareIcon = (ImageView) v[4];
    this.menuIcon = (ImageView) v[5];
    this.viewPager = (ViewPager) v[6];
    this.loadingView = (ProgressBar) v[7];
    this.noAdView = (RelativeLayout) v[8];
    this.bannerContainer = (RelativeLayout) v[9];
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WhatsGalleryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * attachToRoot is false, so parent only supplies layout params for the root and the caller must
   * add the view itself. The one-argument overload passes a null parent.
   */
  public static WhatsGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return bind(inflater.inflate(R.layout.activity_whats_gallery, parent, false));
  }

  public static WhatsGalleryBinding bind(View root) {
    int[] ids = {R.id.actionButton, R.id.backButton, R.id.infoIcon, R.id.downloadLayout,
        R.id.shareIcon, R.id.menuIcon, R.id.whats_gallery_viewer_pager, R.id.loadingView,
        R.id.noAdView, R.id.bannerContainer};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById searches only below root, never root itself.
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // The message carries the full resource name of the absent id, so a layout edit that drops
        // a view fails here at inflation rather than later at first use.
        throw new NullPointerException("Missing required view with ID: "
            .concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new WhatsGalleryBinding((RelativeLayout) root, views);
  }
}
