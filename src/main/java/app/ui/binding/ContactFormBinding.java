/*
 * Holds the views of qr_contact_fragment as public final fields. inflate inflates the layout
 * without attaching it and looks up seven ids one by one. First come the four it shares with
 * BarCodesBinding: generate button, back icon, banner and no-ad layout. Then come the phone, name
 * and email inputs. It throws NullPointerException naming the first id that is missing. The public
 * constructor stores views it is given directly.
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
 * Views of the contact QR form (qr_contact_fragment).
 */
public final class ContactFormBinding {
  public final RelativeLayout rootView;
  public final AppCompatButton generateButton;
  public final ImageView backIcon;
  public final RelativeLayout bannerLayout;
  public final RelativeLayout noAdLayout;
  public final EditText phoneInput;
  public final EditText nameInput;
  public final EditText emailInput;

  /**
   * The constructor does no null checks of its own; only inflate checks the views.
   */
  public ContactFormBinding(RelativeLayout rootView, AppCompatButton generateButton, ImageView backIcon, RelativeLayout bannerLayout, RelativeLayout noAdLayout, EditText phoneInput, EditText nameInput, EditText emailInput) {
    this.rootView = rootView;
    this.generateButton = generateButton;
    this.backIcon = backIcon;
    this.bannerLayout = bannerLayout;
    this.noAdLayout = noAdLayout;
    this.phoneInput = phoneInput;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates qr_contact_fragment unattached; a missing id throws NullPointerException naming it.
   */
  public static ContactFormBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // With attachToParent false, the root uses parent for layout params but is not added to it.
    View root = inflater.inflate(R.layout.qr_contact_fragment, parent, false);
    // Each lookup casts to its declared type, so a view of another class under this id throws
    // ClassCastException.
    AppCompatButton generateButton = ViewBindings.findChildViewById(root, R.id.b_generate);
    if (generateButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.b_generate)));
    }
    ImageView backIcon = ViewBindings.findChildViewById(root, R.id.back_icon);
    if (backIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.back_icon)));
    }
    RelativeLayout bannerLayout = ViewBindings.findChildViewById(root, R.id.banner_qr_generator);
    if (bannerLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.banner_qr_generator)));
    }
    RelativeLayout noAdLayout = ViewBindings.findChildViewById(root, R.id.no_ad_native5);
    if (noAdLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.no_ad_native5)));
    }
    // The three inputs are checked in the order phone, name, email, so with several missing only
    // the phone id is reported first.
    EditText phoneInput = ViewBindings.findChildViewById(root, R.id.et_phone_number);
    if (phoneInput == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.et_phone_number)));
    }
    EditText nameInput = ViewBindings.findChildViewById(root, R.id.et_full_name);
    if (nameInput == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.et_full_name)));
    }
    // Email is checked last, so it is reported only when all six earlier views were found.
    EditText emailInput = ViewBindings.findChildViewById(root, R.id.et_email);
    if (emailInput == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.et_email)));
    }
    // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
    return new ContactFormBinding((RelativeLayout) root, generateButton, backIcon, bannerLayout, noAdLayout, phoneInput, nameInput, emailInput);
  }
}
