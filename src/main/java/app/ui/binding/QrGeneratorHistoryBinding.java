/*
 * Holds the views of the qr_generator_history layout as public final fields, so callers reach them
 * without repeated findViewById calls. The static inflate builds the view tree and looks up each
 * required child by id in a fixed order. It throws at the first one that is absent, and only after
 * every lookup succeeds does it call the constructor, so a binding made by inflate never holds a
 * null view. The constructor is public and stores whatever it is given without any checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.miravel.pdf.maker.R;

/**
 * Views of the generated-codes history (qr_generator_history).
 */
public final class QrGeneratorHistoryBinding {
  /**
   * The inflated layout root; getRoot returns it, and it is the view a caller attaches to the
   * screen.
   */
  public final RelativeLayout rootView;
  public final ImageView backIcon;
  public final RecyclerView recyclerView;
  public final LinearLayout emptyLayout;
  public final RelativeLayout banner;
  public final RelativeLayout noAdNative;

  public QrGeneratorHistoryBinding(RelativeLayout rootView, ImageView backIcon, RecyclerView recyclerView, LinearLayout emptyLayout, RelativeLayout banner, RelativeLayout noAdNative) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.banner = banner;
    this.noAdNative = noAdNative;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates qr_generator_history unattached; a missing id throws NullPointerException naming it.
   */
  public static QrGeneratorHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // With attachToRoot false, parent only lets the inflater build layout params for the root, and
    // attaching is left to the caller; if parent is null, the root's XML layout params are not
    // applied.
    View root = inflater.inflate(R.layout.qr_generator_history, parent, false);
    // findChildViewById searches the children of root, not root itself. The assignment casts to
    // ImageView, so a view of another class under this id throws ClassCastException instead of
    // returning null.
    ImageView backIcon = ViewBindings.findChildViewById(root, R.id.back_icon);
    if (backIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.back_icon)));
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.qr_genrate_rv);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.qr_genrate_rv)));
    }
    LinearLayout emptyLayout = ViewBindings.findChildViewById(root, R.id.noFilesFound);
    if (emptyLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.noFilesFound)));
    }
    RelativeLayout banner = ViewBindings.findChildViewById(root, R.id.banner_layout);
    if (banner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.banner_layout)));
    }
    RelativeLayout noAdNative = ViewBindings.findChildViewById(root, R.id.no_ad_native5);
    if (noAdNative == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.no_ad_native5)));
    }
    // The cast needs the layout's root element to be a RelativeLayout, and it runs only after all
    // five lookups have succeeded.
    return new QrGeneratorHistoryBinding((RelativeLayout) root, backIcon, recyclerView, emptyLayout, banner, noAdNative);
  }
}
