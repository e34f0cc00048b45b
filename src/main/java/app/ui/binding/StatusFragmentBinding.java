/*
 * Binds fragment_status through parallel arrays. bind looks up three ids in order into a View
 * array, and the private constructor reads slots 0 to 2 into menuIcon, statusLayout and
 * savedLayout. The two arrays must stay in the same order, or the casts fail or fields receive the
 * wrong view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.miravel.pdf.maker.R;

/**
 * fragment_status: the status saver tab's WhatsApp/Business menu and its recent and saved tiles.
 */
public final class StatusFragmentBinding {
  public final RelativeLayout rootView;
  public final ImageView menuIcon;
  public final LinearLayout statusLayout;
  public final LinearLayout savedLayout;

  private StatusFragmentBinding(RelativeLayout rootView, View[] views) {
    this.rootView = rootView;
    this.menuIcon = (ImageView) views[0];
    this.statusLayout = (LinearLayout) views[1];
    this.savedLayout = (LinearLayout) views[2];
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static StatusFragmentBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are dropped and the root is not
    // attached.
    return bind(inflater.inflate(R.layout.fragment_status, null, false));
  }

  public static StatusFragmentBinding bind(View root) {
    int[] ids = {R.id.menuIcon, R.id.statusLayout, R.id.savedLayout};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root must be a RelativeLayout, and this cast runs only after all three ids have
    // resolved.
    return new StatusFragmentBinding((RelativeLayout) root, views);
  }
}
