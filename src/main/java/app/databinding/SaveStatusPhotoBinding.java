/*
 * Wraps fragment_save_status_photo as typed fields: the empty-state layout and the photo list.
 * inflate always inflates without attaching and adds the root to the parent itself only when
 * asked, then hands the root to bind. bind looks up noFilesFound first and recent_status_photo_rv
 * second, and builds the binding only when both are found. Otherwise it throws
 * NullPointerException with the resource name of the lookup that failed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.miravel.pdf.maker.R;

/**
 * fragment_save_status_photo: the grid of saved status photos and its empty view.
 */
public final class SaveStatusPhotoBinding {
  public final RelativeLayout rootView;
  public final LinearLayout noFilesFound;
  public final RecyclerView recentStatusPhotoRv;

  private SaveStatusPhotoBinding(RelativeLayout rootView, LinearLayout noFilesFound, RecyclerView recentStatusPhotoRv) {
    this.rootView = rootView;
    this.noFilesFound = noFilesFound;
    this.recentStatusPhotoRv = recentStatusPhotoRv;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SaveStatusPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_save_status_photo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a layout holding noFilesFound and recent_status_photo_rv.
   */
  public static SaveStatusPhotoBinding bind(View rootView) {
    // id is reassigned before each lookup so the throw below names the view that failed. If
    // noFilesFound exists but the list does not, the message names recent_status_photo_rv.
    int id = R.id.noFilesFound;
    LinearLayout noFilesFound = ViewBindings.findChildViewById(rootView, id);
    if (noFilesFound != null) {
      id = R.id.recent_status_photo_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        // The root view must be a RelativeLayout, otherwise this cast throws ClassCastException.
        return new SaveStatusPhotoBinding((RelativeLayout) rootView, noFilesFound, recyclerView);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
