/*
 * Stores a RelativeLayout root, a LinearLayout, a loading view and a RecyclerView as given, with
 * no lookups; one constructor takes kind from the caller, the other fixes it at 3.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPanelBinding {
  public final int kind;

  public final LinearLayout contentLayout;

  /**
   * A ProgressBar from the general constructor, a LinearLayout from the kind 3 one.
   */
  public final View loadingView;

  public final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * kind is stored unchecked.
   */
  public RecyclerPanelBinding(RelativeLayout rootView,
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
    // Every branch returns the same root, whatever kind holds.
    switch (kind) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      case 2:
        return rootView;
      default:
        return rootView;
    }
  }

  public RecyclerPanelBinding(RelativeLayout rootView, RecyclerView recyclerView,
      LinearLayout contentLayout, LinearLayout loadingView) {
    kind = 3;
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
  }
}
