/*
 * Wraps the inflated result_q_r_fragment root, a FrameLayout, with no child lookups.
 */
package com.miravel.pdf.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miravel.pdf.maker.R;

/**
 * Binding of result_q_r_fragment, whose only view is its root.
 */
public final class ResultQRFragmentBinding {
  public final FrameLayout rootView;

  private ResultQRFragmentBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ResultQRFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_q_r_fragment, parent, false);
    // The view is always inflated detached and added by hand only when attachToParent is true.
    // parent must then be non-null; with false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return new ResultQRFragmentBinding((FrameLayout) root);
  }
}
