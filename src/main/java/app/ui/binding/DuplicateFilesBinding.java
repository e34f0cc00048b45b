/*
 * Inflates activity_duplicate_files with no parent and binds its back icon, no-ads icon, five
 * file-type tiles, banner and native ad slot in one pass. inflate looks up each id from a table
 * and stops with a NullPointerException naming the first id that is absent. Only then does it cast
 * the collected views to their field types and pass them to the private constructor, so a binding
 * exists only when every view was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.miravel.pdf.maker.R;

/**
 * activity_duplicate_files: the duplicate finder's hub with one tile per file type, the no-ads
 * button, the back icon and the bottom banner.
 */
public final class DuplicateFilesBinding {
  public final RelativeLayout rootView;
  public final ImageView backIcon;
  public final ImageView noAdsIcon;
  public final LinearLayout imagesLayout;
  public final LinearLayout videosLayout;
  public final LinearLayout audiosLayout;
  public final LinearLayout voicesLayout;
  public final LinearLayout documentsLayout;
  public final RelativeLayout banner;
  public final RelativeLayout noAdNative;

  private DuplicateFilesBinding(RelativeLayout rootView, ImageView backIcon, ImageView noAdsIcon,
      LinearLayout imagesLayout, LinearLayout videosLayout, LinearLayout audiosLayout,
      LinearLayout voicesLayout, LinearLayout documentsLayout, RelativeLayout banner,
      RelativeLayout noAdNative) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.noAdsIcon = noAdsIcon;
    this.imagesLayout = imagesLayout;
    this.videosLayout = videosLayout;
    this.audiosLayout = audiosLayout;
    this.voicesLayout = voicesLayout;
    this.documentsLayout = documentsLayout;
    this.banner = banner;
    this.noAdNative = noAdNative;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DuplicateFilesBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root; whoever adds it to a
    // window or container supplies them.
    View root = inflater.inflate(R.layout.activity_duplicate_files, null, false);
    // Each position in this array is tied to a cast below: views[7] must be the banner and
    // views[8] the no-ad slot. A new view therefore needs its id appended here and a matching cast
    // and argument added at the same index.
    int[] ids = {R.id.backIcon, R.id.noAdsIcon, R.id.imagesLayout, R.id.videosLayout,
        R.id.audiosLayout, R.id.voicesLayout, R.id.documentsLayout, R.id.banner, R.id.noAdNative};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DuplicateFilesBinding((RelativeLayout) root, (ImageView) views[0],
        (ImageView) views[1], (LinearLayout) views[2], (LinearLayout) views[3],
        (LinearLayout) views[4], (LinearLayout) views[5], (LinearLayout) views[6],
        (RelativeLayout) views[7], (RelativeLayout) views[8]);
  }
}
