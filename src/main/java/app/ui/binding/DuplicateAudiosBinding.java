/*
 * Finds the three child views of fragment_duplicate_audios and holds them in public final fields,
 * so callers reach the empty view, loading bar and list without their own lookups. inflate builds
 * the layout unattached and hands its root to bind. bind looks up each id in a fixed order and
 * either returns a complete holder or throws on the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.miravel.pdf.maker.R;

/**
 * fragment_duplicate_audios: one RecyclerView with its loading bar and its "no files found" view.
 * Layouts of the same shape are bound with {@link #bind}.
 */
public final class DuplicateAudiosBinding {
  /**
   * Set from the constructor argument; bind always passes 0.
   */
  public final int kind;
  public final RelativeLayout rootView;
  public final LinearLayout noFilesFound;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;

  public DuplicateAudiosBinding(RelativeLayout rootView, LinearLayout noFilesFound,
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

  public static DuplicateAudiosBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return bind(inflater.inflate(R.layout.fragment_duplicate_audios, parent, false));
  }

  /**
   * Binds a layout holding noFilesFound, progress_bar and duplicate_audio_rv.
   */
  public static DuplicateAudiosBinding bind(View rootView) {
    // id is reassigned before each lookup, so when a check fails it still holds that lookup's id
    // and the message names it. For example, with noFilesFound present but progress_bar absent,
    // the message names progress_bar and duplicate_audio_rv is never searched.
    int id = R.id.noFilesFound;
    LinearLayout noFilesFound = ViewBindings.findChildViewById(rootView, id);
    if (noFilesFound != null) {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar != null) {
        id = R.id.duplicate_audio_rv;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
          // The root is cast only after all three children are found, so a root that is not a
          // RelativeLayout throws ClassCastException rather than the missing-view
          // NullPointerException.
          return new DuplicateAudiosBinding((RelativeLayout) rootView, noFilesFound, progressBar,
              recyclerView, 0);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
