/*
 * Holds the views of upc_e_fragment: an EditText, a generate button, the back icon and two
 * RelativeLayout containers. inflate resolves the five ids in order and throws at the first absent
 * one before any constructor call, so a binding it returns has no null fields. The public
 * constructor can also be called directly, and then it checks nothing.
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
 * Views of the UPC-E / EAN-8 form (upc_e_fragment).
 */
public final class UpcEBinding {
  public final RelativeLayout rootView;
  public final AppCompatButton generateButton;
  public final ImageView backIcon;
  public final RelativeLayout banner;
  public final RelativeLayout noAdNative;
  public final EditText inputField;

  public UpcEBinding(RelativeLayout rootView, AppCompatButton generateButton, ImageView backIcon, RelativeLayout banner, RelativeLayout noAdNative, EditText inputField) {
    this.rootView = rootView;
    this.generateButton = generateButton;
    this.backIcon = backIcon;
    this.banner = banner;
    this.noAdNative = noAdNative;
    this.inputField = inputField;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates upc_e_fragment unattached; a missing id throws NullPointerException naming it.
   */
  public static UpcEBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params, and the caller attaches
    // getRoot itself.
    View root = inflater.inflate(R.layout.upc_e_fragment, parent, false);
    AppCompatButton generateButton = ViewBindings.findChildViewById(root, R.id.b_generate);
    if (generateButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.b_generate)));
    }
    ImageView backIcon = ViewBindings.findChildViewById(root, R.id.back_icon);
    if (backIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.back_icon)));
    }
    // The id banner_qr_generator is stored under the shorter field name banner.
    RelativeLayout banner = ViewBindings.findChildViewById(root, R.id.banner_qr_generator);
    if (banner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.banner_qr_generator)));
    }
    RelativeLayout noAdNative = ViewBindings.findChildViewById(root, R.id.no_ad_native5);
    if (noAdNative == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.no_ad_native5)));
    }
    // The field is typed as EditText, so any EditText subclass in the layout is accepted, while a
    // view of another class under et_number throws ClassCastException at this assignment.
    EditText inputField = ViewBindings.findChildViewById(root, R.id.et_number);
    if (inputField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.et_number)));
    }
    // The root must be a RelativeLayout, and the cast runs only after all five children have been
    // found.
    return new UpcEBinding((RelativeLayout) root, generateButton, backIcon, banner, noAdNative, inputField);
  }
}
