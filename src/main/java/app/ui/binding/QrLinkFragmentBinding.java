/*
 * Gives typed access to the views of the qr_link_fragment layout through two constructors. inflate
 * builds the layout, requires six ids in order and passes five of the found views plus the root to
 * the first constructor; frag_qr_contact_toolbar is checked but not kept. The second constructor
 * takes other view types, a ConstraintLayout for generateButton and a RecyclerView for noAdNative,
 * which the wider field types View and ViewGroup allow.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.miravel.pdf.maker.R;

import androidx.viewbinding.ViewBindings;

public final class QrLinkFragmentBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View generateButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout bannerQrGenerator;

  @NonNull
  public final EditText linkInput;

  @NonNull
  public final ViewGroup noAdNative;

  public QrLinkFragmentBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatButton generateButton, @NonNull ImageView backIcon,
      @NonNull RelativeLayout bannerQrGenerator, @NonNull EditText linkInput,
      @NonNull RelativeLayout noAdNative) {
    this.root = root;
    this.generateButton = generateButton;
    this.backIcon = backIcon;
    this.bannerQrGenerator = bannerQrGenerator;
    this.linkInput = linkInput;
    this.noAdNative = noAdNative;
  }

  @NonNull
  public static QrLinkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The tree is not attached to parent; the caller must add the returned root itself.
    View rootView = inflater.inflate(R.layout.qr_link_fragment, parent, false);
    int id;
    missingId: {
      id = R.id.b_generate;
      AppCompatButton generateButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (generateButton == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.banner_qr_generator;
      RelativeLayout bannerQrGenerator = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerQrGenerator == null) {
        break missingId;
      }

      id = R.id.et_link;
      EditText linkInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (linkInput == null) {
        break missingId;
      }

      id = R.id.frag_qr_contact_toolbar;
      RelativeLayout fragQrContactToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragQrContactToolbar == null) {
        break missingId;
      }

      id = R.id.no_ad_native5;
      RelativeLayout noAdNative = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noAdNative == null) {
        break missingId;
      }

      // The cast to RelativeLayout here, like the casts on each lookup above, throws
      // ClassCastException when the layout's types differ, a failure separate from the
      // missing-view path.
      return new QrLinkFragmentBinding((RelativeLayout) rootView, generateButton, backIcon, bannerQrGenerator, linkInput, noAdNative);
    }
    // If et_link is absent, for example, id still equals et_link and the lookups of
    // frag_qr_contact_toolbar and no_ad_native5 are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Parameter order differs from the first constructor, with generateButton first and root third,
   * so positional calls must follow this signature; the overloads are told apart by the types of
   * their first and last arguments.
   */
  public QrLinkFragmentBinding(@NonNull ConstraintLayout generateButton,
      @NonNull ImageView backIcon, @NonNull RelativeLayout root, @NonNull EditText linkInput,
      @NonNull RelativeLayout bannerQrGenerator, @NonNull RecyclerView noAdNative) {
    this.generateButton = generateButton;
    this.backIcon = backIcon;
    this.root = root;
    this.linkInput = linkInput;
    this.bannerQrGenerator = bannerQrGenerator;
    this.noAdNative = noAdNative;
  }
}
