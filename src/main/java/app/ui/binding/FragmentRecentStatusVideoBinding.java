/*
 * Binds an inflated fragment_recent_status_video tree to its empty view and list, and exposes
 * both, plus the root, as public final fields. bind checks noFilesFound first, then
 * recent_status_photo_rv. Because the constructor is private, bind is the only way to obtain an
 * instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.miravel.pdf.maker.R;

/**
 * fragment_recent_status_video: the grid of recent status videos and its empty view.
 */
public final class FragmentRecentStatusVideoBinding {
  public final RelativeLayout rootView;
  public final LinearLayout noFilesFound;
  public final RecyclerView recentStatusPhotoRv;

  private FragmentRecentStatusVideoBinding(RelativeLayout rootView, LinearLayout noFilesFound, RecyclerView recentStatusPhotoRv) {
    this.rootView = rootView;
    this.noFilesFound = noFilesFound;
    this.recentStatusPhotoRv = recentStatusPhotoRv;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Binds a layout holding noFilesFound and recent_status_photo_rv.
   */
  public static FragmentRecentStatusVideoBinding bind(View rootView) {
    // id always holds the lookup that just ran, so if only the list is absent the exception names
    // recent_status_photo_rv, not noFilesFound.
    int id = R.id.noFilesFound;
    LinearLayout noFilesFound = ViewBindings.findChildViewById(rootView, id);
    if (noFilesFound != null) {
      id = R.id.recent_status_photo_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        // The root cast runs last, after both children are found.
        return new FragmentRecentStatusVideoBinding((RelativeLayout) rootView, noFilesFound, recyclerView);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
