/*
 * Binds the speech_to_text_fragment layout, whose root is a ConstraintLayout rather than a
 * RelativeLayout. inflate builds the layout and checks seventeen ids in a fixed order, then passes
 * twelve of the found views and the root to the constructor. The lookups of contact_icon,
 * contact_lay, frag_speech_to_text_toolbar, imageView2 and languaage_icon serve only to require
 * those views. A missing id stops inflation at that lookup with a NullPointerException that names
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miravel.pdf.maker.R;

import androidx.viewbinding.ViewBindings;

public final class SpeechToTextFragmentBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout bannerSpeechToText;

  @NonNull
  public final EditText contactNo;

  /**
   * Filled from the view at continue_buttom.
   */
  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final ImageView copyText;

  @NonNull
  public final ImageView deleteText;

  /**
   * Held as a TextView; the lookup casts et_message only to TextView, so any subclass in the
   * layout passes.
   */
  @NonNull
  public final TextView etMessage;

  /**
   * Filled from language_lay, not from languaage_icon, which is checked but dropped.
   */
  @NonNull
  public final RelativeLayout languageLayout;

  @NonNull
  public final RelativeLayout noAdNative;

  @NonNull
  public final TextView selectedLanguage;

  @NonNull
  public final ImageView shareText;

  /**
   * Stores views without checks; this order, with micIcon straight after root, is the order that
   * inflate's final call has to keep.
   */
  public SpeechToTextFragmentBinding(@NonNull ConstraintLayout root, @NonNull ImageView micIcon,
      @NonNull ImageView backIcon, @NonNull RelativeLayout bannerSpeechToText,
      @NonNull EditText contactNo, @NonNull AppCompatButton continueButton,
      @NonNull ImageView copyText, @NonNull ImageView deleteText, @NonNull TextView etMessage,
      @NonNull RelativeLayout languageLayout, @NonNull RelativeLayout noAdNative,
      @NonNull TextView selectedLanguage, @NonNull ImageView shareText) {
    this.root = root;
    this.micIcon = micIcon;
    this.backIcon = backIcon;
    this.bannerSpeechToText = bannerSpeechToText;
    this.contactNo = contactNo;
    this.continueButton = continueButton;
    this.copyText = copyText;
    this.deleteText = deleteText;
    this.etMessage = etMessage;
    this.languageLayout = languageLayout;
    this.noAdNative = noAdNative;
    this.selectedLanguage = selectedLanguage;
    this.shareText = shareText;
  }

  @NonNull
  public static SpeechToTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Not attached to parent; when parent is null, the root gets no parent-derived layout
    // parameters.
    View rootView = inflater.inflate(R.layout.speech_to_text_fragment, parent, false);
    int id;
    missingId: {
      id = R.id.b_mic;
      ImageView micIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // The id banner2SpeechToText feeds the field bannerSpeechToText; the 2 appears only in the
      // id.
      id = R.id.banner2SpeechToText;
      RelativeLayout bannerSpeechToText = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerSpeechToText == null) {
        break missingId;
      }

      // From here through languaage_icon, lookups mix views that are kept with views that are only
      // required; every failure still ends at the same throw.
      id = R.id.contact_icon;
      RelativeLayout contactIcon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.contact_lay;
      RelativeLayout contactLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactLay == null) {
        break missingId;
      }

      id = R.id.contactNo;
      EditText contactNo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (contactNo == null) {
        break missingId;
      }

      id = R.id.continue_buttom;
      AppCompatButton continueButtom = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButtom == null) {
        break missingId;
      }

      id = R.id.copy_text;
      ImageView copyText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.delete_text;
      ImageView deleteText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.et_message;
      TextView etMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.frag_speech_to_text_toolbar;
      RelativeLayout fragSpeechToTextToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragSpeechToTextToolbar == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.languaage_icon;
      RelativeLayout languaageIcon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (languaageIcon == null) {
        break missingId;
      }

      id = R.id.language_lay;
      RelativeLayout languageLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (languageLay == null) {
        break missingId;
      }

      id = R.id.no_ad_native5;
      RelativeLayout noAdNative = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noAdNative == null) {
        break missingId;
      }

      id = R.id.selectedLanguage;
      TextView selectedLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguage == null) {
        break missingId;
      }

      id = R.id.share_text;
      ImageView shareText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top view is of another type fails
      // here with ClassCastException even after all seventeen lookups passed.
      return new SpeechToTextFragmentBinding((ConstraintLayout) rootView, micIcon, backIcon, bannerSpeechToText, contactNo, continueButtom, copyText, deleteText, etMessage, languageLay, noAdNative, selectedLanguage, shareText);
    }
    // For a missing share_text, the last lookup, every earlier view was found and discarded before
    // the exception names share_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
