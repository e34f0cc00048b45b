/*
 * Holds a RelativeLayout root, a LinearLayout, a loading view and a RecyclerView, tagged by an
 * integer kind. bind looks up noFilesFound, progress_bar and recycler_view and builds a kind 0
 * holder. The other constructors store views as given: one takes kind from the caller and two fix
 * it at 0 or 5. getRoot returns the same root for every kind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.miravel.pdf.maker.R;

public final class RecyclerPanelAltBinding {
  public final int kind;

  public final LinearLayout contentLayout;

  /**
   * Typed View because the kind 5 constructor passes a LinearLayout and the others a ProgressBar.
   */
  public final View loadingView;

  public final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * kind is stored as given with no range check; getRoot treats every value alike.
   */
  public RecyclerPanelAltBinding(RelativeLayout rootView,
      LinearLayout contentLayout, ProgressBar loadingView,
      RecyclerView recyclerView, int kind) {
    this.kind = kind;
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  // Every layout kind has the same root.
  public final RelativeLayout getRoot() {
    switch (kind) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      case 2:
        return rootView;
      case 3:
        return rootView;
      case 4:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Told apart from the kind 0 constructor below by argument order: RecyclerView second here,
   * LinearLayout second there.
   */
  public RecyclerPanelAltBinding(RelativeLayout rootView, RecyclerView recyclerView,
      LinearLayout contentLayout, LinearLayout loadingView) {
    kind = 5;
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
  }

  public RecyclerPanelAltBinding(RelativeLayout rootView, LinearLayout contentLayout,
      RecyclerView recyclerView, ProgressBar loadingView) {
    kind = 0;
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  /**
   * Binds a layout whose root is a RelativeLayout holding noFilesFound (LinearLayout), progress_bar
   * (ProgressBar) and recycler_view (RecyclerView); the first one missing is named in the error.
   */
  public static RecyclerPanelAltBinding bind(View rootView) {
    // Lookups nest so that id holds the first missing child's id when control falls through to the
    // throw.
    int id = R.id.noFilesFound;
    LinearLayout noFilesFound = ViewBindings.findChildViewById(rootView, id);
    if (noFilesFound != null) {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar != null) {
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
          // rootView is cast only after all three lookups succeed.
          return new RecyclerPanelAltBinding((RelativeLayout) rootView, noFilesFound, progressBar,
              recyclerView, 0);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
