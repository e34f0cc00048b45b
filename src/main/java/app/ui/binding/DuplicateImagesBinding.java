package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.miravel.pdf.maker.R;

/**
 * A list screen of one RecyclerView with its loading bar and its "no files found" view
 * (fragment_dplicate_images and the lists shaped like it). {@code kind} tells which screen built it.
 */
public final class DuplicateImagesBinding {
  public final int kind;
  public final RelativeLayout rootView;
  public final LinearLayout noFilesFound;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;

  public DuplicateImagesBinding(RelativeLayout rootView, LinearLayout noFilesFound,
      ProgressBar progressBar, RecyclerView recyclerView, int kind) {
    this.kind = kind;
    this.rootView = rootView;
    this.noFilesFound = noFilesFound;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Binds a layout holding noFilesFound, progress_bar and duplicate_photo_rv.
   */
  public static DuplicateImagesBinding bind(View rootView) {
    int id = R.id.noFilesFound;
    LinearLayout noFilesFound = ViewBindings.findChildViewById(rootView, id);
    if (noFilesFound != null) {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar != null) {
        id = R.id.duplicate_photo_rv;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
          return new DuplicateImagesBinding((RelativeLayout) rootView, noFilesFound, progressBar,
              recyclerView, 0);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
