/*
 * Holds the views of activity_bar_codes as public final fields. inflate inflates the layout
 * without attaching it, then looks up five ids in order: the generate button, the back icon, the
 * banner layout, the no-ad layout and the number input. Each lookup throws as soon as its view is
 * missing, so later ids are not checked. The public constructor is a second way in and stores
 * whatever views it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;
import com.miravel.pdf.maker.R;

/**
 * Views of the Code 39 / Code 128 / ITF form (activity_bar_codes).
 */
public final class BarCodesBinding {
  public final RelativeLayout rootView;
  public final AppCompatButton generateButton;
  public final ImageView backIcon;
  public final RelativeLayout bannerLayout;
  public final RelativeLayout noAdLayout;
  public final EditText inputField;

  /**
   * Unlike inflate, this constructor stores the given views without checking them for null.
   */
  public BarCodesBinding(RelativeLayout rootView, AppCompatButton generateButton, ImageView backIcon, RelativeLayout bannerLayout, RelativeLayout noAdLayout, EditText inputField) {
    this.rootView = rootView;
    this.generateButton = generateButton;
    this.backIcon = backIcon;
    this.bannerLayout = bannerLayout;
    this.noAdLayout = noAdLayout;
    this.inputField = inputField;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_bar_codes unattached; a missing id throws NullPointerException naming it.
   */
  public static BarCodesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent only supplies layout params here; the caller must add the root to a container itself.
    View root = inflater.inflate(R.layout.activity_bar_codes, parent, false);
    // The result is cast to the declared type, so a view of another class under this id throws
    // ClassCastException.
    AppCompatButton generateButton = ViewBindings.findChildViewById(root, R.id.b_generate);
    if (generateButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.b_generate)));
    }
    ImageView backIcon = ViewBindings.findChildViewById(root, R.id.back_icon);
    if (backIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.back_icon)));
    }
    // banner_qr_generator and no_ad_native5 are also looked up by ContactFormBinding, so its
    // layout must declare them too.
    RelativeLayout bannerLayout = ViewBindings.findChildViewById(root, R.id.banner_qr_generator);
    if (bannerLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.banner_qr_generator)));
    }
    RelativeLayout noAdLayout = ViewBindings.findChildViewById(root, R.id.no_ad_native5);
    if (noAdLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.no_ad_native5)));
    }
    // The number input is the last id checked, so a missing input is reported only after the other
    // four were found.
    EditText inputField = ViewBindings.findChildViewById(root, R.id.et_number);
    if (inputField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.et_number)));
    }
    // The inflated root must be a RelativeLayout, otherwise this cast throws ClassCastException.
    return new BarCodesBinding((RelativeLayout) root, generateButton, backIcon, bannerLayout, noAdLayout, inputField);
  }
}
