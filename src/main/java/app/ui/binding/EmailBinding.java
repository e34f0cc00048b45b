/*
 * Inflates qr_email_fragment and binds its generate button, back icon, banner, native ad slot and
 * e-mail field, checking them one by one in that order. The first absent view ends inflate with a
 * NullPointerException whose message carries that id's resource name, so nothing is returned
 * half-bound. The constructor is public and does no lookups, so code that builds one directly must
 * supply non-null views itself.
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
 * Views of the e-mail QR form (qr_email_fragment).
 */
public final class EmailBinding {
  public final RelativeLayout rootView;
  public final AppCompatButton generateButton;
  public final ImageView backIcon;
  public final RelativeLayout banner;
  public final RelativeLayout noAdNative;
  public final EditText etEmail;

  public EmailBinding(RelativeLayout rootView, AppCompatButton generateButton, ImageView backIcon, RelativeLayout banner, RelativeLayout noAdNative, EditText etEmail) {
    this.rootView = rootView;
    this.generateButton = generateButton;
    this.backIcon = backIcon;
    this.banner = banner;
    this.noAdNative = noAdNative;
    this.etEmail = etEmail;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates qr_email_fragment unattached; a missing id throws NullPointerException naming it.
   */
  public static EmailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent is used only to produce layout params for the root; with false the root is not
    // added to it, which leaves attaching to the caller.
    View root = inflater.inflate(R.layout.qr_email_fragment, parent, false);
    AppCompatButton generateButton = ViewBindings.findChildViewById(root, R.id.b_generate);
    if (generateButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.b_generate)));
    }
    ImageView backIcon = ViewBindings.findChildViewById(root, R.id.back_icon);
    if (backIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.back_icon)));
    }
    // This id, together with b_generate, back_icon and no_ad_native5, is also required by the chat
    // QR form's binding, so each layout must define all four.
    RelativeLayout banner = ViewBindings.findChildViewById(root, R.id.banner_qr_generator);
    if (banner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.banner_qr_generator)));
    }
    RelativeLayout noAdNative = ViewBindings.findChildViewById(root, R.id.no_ad_native5);
    if (noAdNative == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.no_ad_native5)));
    }
    EditText etEmail = ViewBindings.findChildViewById(root, R.id.et_email);
    if (etEmail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.et_email)));
    }
    // The root is cast only after every child is found, so a root that is not a RelativeLayout
    // fails with ClassCastException, not with the missing-view message.
    return new EmailBinding((RelativeLayout) root, generateButton, backIcon, banner, noAdNative, etEmail);
  }
}
