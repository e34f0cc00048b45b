/*
 * Inflates qr_chat_fragment and binds its generate button, back icon, banner, native ad slot,
 * phone field and message field, checking them in that order. The first absent view ends inflate
 * with a NullPointerException carrying that id's resource name. Only when all six are found is the
 * root cast and the holder built. The constructor is public and performs no checks, so direct
 * callers own the non-null guarantee.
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
 * Views of the chat QR form (qr_chat_fragment).
 */
public final class QrChatBinding {
  public final RelativeLayout rootView;
  public final AppCompatButton generateButton;
  public final ImageView backIcon;
  public final RelativeLayout banner;
  public final RelativeLayout noAdView;
  public final EditText phoneInput;
  public final EditText messageInput;

  public QrChatBinding(RelativeLayout rootView, AppCompatButton generateButton, ImageView backIcon, RelativeLayout banner, RelativeLayout noAdView, EditText phoneInput, EditText messageInput) {
    this.rootView = rootView;
    this.generateButton = generateButton;
    this.backIcon = backIcon;
    this.banner = banner;
    this.noAdView = noAdView;
    this.phoneInput = phoneInput;
    this.messageInput = messageInput;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates qr_chat_fragment unattached; a missing id throws NullPointerException naming it.
   */
  public static QrChatBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent only supplies layout params for the root; with false the root is not attached to
    // it, leaving that to the caller.
    View root = inflater.inflate(R.layout.qr_chat_fragment, parent, false);
    // b_generate, back_icon, banner_qr_generator and no_ad_native5 are the same ids the e-mail QR
    // binding checks, so both layouts must define them.
    AppCompatButton generateButton = ViewBindings.findChildViewById(root, R.id.b_generate);
    if (generateButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.b_generate)));
    }
    ImageView backIcon = ViewBindings.findChildViewById(root, R.id.back_icon);
    if (backIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.back_icon)));
    }
    RelativeLayout banner = ViewBindings.findChildViewById(root, R.id.banner_qr_generator);
    if (banner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.banner_qr_generator)));
    }
    RelativeLayout noAdView = ViewBindings.findChildViewById(root, R.id.no_ad_native5);
    if (noAdView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.no_ad_native5)));
    }
    // The two input fields are checked after the shared views, so a layout missing one of each
    // reports the shared view.
    EditText phoneInput = ViewBindings.findChildViewById(root, R.id.et_phone);
    if (phoneInput == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.et_phone)));
    }
    EditText messageInput = ViewBindings.findChildViewById(root, R.id.et_message);
    if (messageInput == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.et_message)));
    }
    // The root is cast only after all six children are found, so a non-RelativeLayout root fails
    // with ClassCastException, not the missing-view message.
    return new QrChatBinding((RelativeLayout) root, generateButton, backIcon, banner, noAdView, phoneInput, messageInput);
  }
}
