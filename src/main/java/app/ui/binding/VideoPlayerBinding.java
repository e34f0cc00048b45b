/*
 * Fills shared fields from activity_video_player (kind 1) or from a tabbed layout (kind 0).
 * inflateVideoPlayer looks up ten children in a fixed order, throws a NullPointerException naming
 * the first missing id, and passes nine to the kind 1 constructor. In kind 0 shareIcon holds a
 * TabLayout and downloadIcon an ImageView the caller supplies, so code using those fields must
 * check kind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.miravel.pdf.maker.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

/**
 * View holder shared by activity_video_player (kind 1) and a tabbed layout (kind 0).
 * Field names follow the video player layout.
 */
public final class VideoPlayerBinding {
  /**
   * 1 from the video player constructor, 0 from the tabbed one; it does not change after
   * construction.
   */
  public final int kind;

  public final ImageView deleteIcon;

  public final RelativeLayout rootView;

  public final ImageView downloadIcon;

  public final ImageView backIcon;

  /**
   * banner2WhatsCLeanerVideo in kind 1.
   */
  public final RelativeLayout bannerLayout;

  public final LinearLayout deleteLayout;

  /**
   * Typed View so kind 0 can store a TabLayout; cast it to ImageView only when kind is 1.
   */
  public final View shareIcon;

  /**
   * no_ad_native5 in kind 1.
   */
  public final RelativeLayout noAdLayout;

  public final TextView title;

  /**
   * Kind 1 constructor; overload resolution separates it from the kind 0 one by the sixth
   * parameter, an ImageView here and a RelativeLayout there.
   */
  public VideoPlayerBinding(RelativeLayout rootView, ImageView backIcon,
      RelativeLayout bannerLayout, ImageView deleteIcon,
      LinearLayout deleteLayout, ImageView downloadIcon,
      RelativeLayout noAdLayout, ImageView shareIcon, TextView title,
      ViewPager videosViewerPager) {
    kind = 1;
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bannerLayout = bannerLayout;
    this.deleteIcon = deleteIcon;
    this.deleteLayout = deleteLayout;
    this.downloadIcon = downloadIcon;
    this.noAdLayout = noAdLayout;
    this.shareIcon = shareIcon;
    this.title = title;
    this.videosViewerPager = videosViewerPager;
  }

  public final ViewPager videosViewerPager;

  public static VideoPlayerBinding inflateVideoPlayer(LayoutInflater inflater) {
    // With a null parent the root is not attached, and its XML layout_ attributes have no parent
    // to turn them into layout params; the caller adds getRoot() to the window or a container.
    View rootView = inflater.inflate(R.layout.activity_video_player, null, false);
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // A null lookup breaks out here, leaving id on the missing view for the throw below.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.banner2WhatsCLeanerVideo;
      RelativeLayout banner2WhatsCLeanerVideo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (banner2WhatsCLeanerVideo == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.download_icon;
      ImageView downloadIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.frag_qr_contact_toolbar;
      // Required to exist but not passed on; no field keeps it.
      RelativeLayout fragQrContactToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragQrContactToolbar == null) {
        break missingId;
      }

      id = R.id.no_ad_native5;
      RelativeLayout noAdNative5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noAdNative5 == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videos_viewer_pager;
      ViewPager videosViewerPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (videosViewerPager == null) {
        break missingId;
      }

      // rootView is cast only after all ten lookups pass.
      return new VideoPlayerBinding((RelativeLayout) rootView, backIcon, banner2WhatsCLeanerVideo,
          deleteIcon, deleteLayout, downloadIcon, noAdNative5, shareIcon, title, videosViewerPager);
    }
    // Reached only through a break; the name has the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Both branches return the same root.
   */
  public final RelativeLayout getRoot() {
    switch (kind) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  public VideoPlayerBinding(RelativeLayout rootView, ImageView backIcon,
      RelativeLayout bannerLayout, ImageView deleteIcon, LinearLayout deleteLayout,
      RelativeLayout noAdLayout, ImageView imageView, TabLayout tabLayout, TextView title,
      ViewPager viewPager) {
    // Here downloadIcon receives imageView and shareIcon the tabLayout, so those names do not
    // describe the views in kind 0.
    kind = 0;
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bannerLayout = bannerLayout;
    this.deleteIcon = deleteIcon;
    this.deleteLayout = deleteLayout;
    this.noAdLayout = noAdLayout;
    this.downloadIcon = imageView;
    this.shareIcon = tabLayout;
    this.title = title;
    this.videosViewerPager = viewPager;
  }
}
