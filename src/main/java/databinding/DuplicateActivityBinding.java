/*
 * Keeps typed references to four children of activity_duplicate, found once by inflate right after
 * inflating the layout with no parent; getRoot returns the layout root, which the caller attaches.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.miravel.pdf.maker.R;

/**
 * activity_duplicate: title bar, the count line, the one-page pager and the delete bar.
 */
public final class DuplicateActivityBinding {
  public final RelativeLayout rootView;
  public final ImageView backIcon;
  public final TextView titleTV;
  public final TextView tv;
  public final RelativeLayout bottomLayout;

  private DuplicateActivityBinding(RelativeLayout rootView, ImageView backIcon, TextView titleTV,
      TextView tv, RelativeLayout bottomLayout) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.titleTV = titleTV;
    this.tv = tv;
    this.bottomLayout = bottomLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DuplicateActivityBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_duplicate, null, false);
    // Lookups run in order and id tracks the current one, so the exception at the end names the
    // first missing view.
    int id = R.id.backIcon;
    ImageView backIcon = ViewBindings.findChildViewById(root, id);
    if (backIcon != null) {
      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(root, id);
      if (titleTV != null) {
        id = R.id.tv;
        TextView tv = ViewBindings.findChildViewById(root, id);
        if (tv != null) {
          id = R.id.bottomLayout;
          RelativeLayout bottomLayout = ViewBindings.findChildViewById(root, id);
          if (bottomLayout != null) {
            // The root is cast to RelativeLayout, so a layout whose root is another type throws
            // ClassCastException instead.
            return new DuplicateActivityBinding((RelativeLayout) root, backIcon, titleTV, tv,
                bottomLayout);
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric id into its
    // readable resource name.
    throw new NullPointerException("Missing required view with ID: "
        .concat(root.getResources().getResourceName(id)));
  }
}
