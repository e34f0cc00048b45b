/*
 * Inflates the image-viewer layout with no parent and wraps its root and pager; callers go through
 * inflate, since the constructor does no lookup of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import com.miravel.pdf.maker.R;

/**
 * Views of activity_image_viewer, the full-screen image pager of ImageViewerActivity1.
 */
public final class SaveStatusVideoBinding {
  public final RelativeLayout rootView;
  public final ViewPager imagesViewerPager;

  public SaveStatusVideoBinding(RelativeLayout rootView, ViewPager imagesViewerPager) {
    this.rootView = rootView;
    this.imagesViewerPager = imagesViewerPager;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SaveStatusVideoBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_image_viewer, null, false);
    ViewPager pager = ViewBindings.findChildViewById(root, R.id.images_viewer_pager);
    // A layout without the pager fails here with the view's resource name, not later with a bare
    // null.
    if (pager == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(R.id.images_viewer_pager)));
    }
    // The cast throws unless the layout's root is a RelativeLayout.
    return new SaveStatusVideoBinding((RelativeLayout) root, pager);
  }
}
