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
import com.miravel.pdf.maker.R.ViewIds;

import util.ViewFinder;

/**
 * Holds views of the speech_to_text_fragment layout. Its root is a ConstraintLayout, unlike the
 * RelativeLayout roots of the other fragment bindings here.
 */
public final class SpeechToTextFragmentBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Filled from the view with id b_mic.
   */
  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView backIcon;

  /**
   * Filled from the view with id banner2SpeechToText.
   */
  @NonNull
  public final RelativeLayout bannerSpeechToText;

  @NonNull
  public final EditText contactNo;

  /**
   * Filled from the view with id continue_buttom.
   */
  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final ImageView copyText;

  @NonNull
  public final ImageView deleteText;

  @NonNull
  public final TextView etMessage;

  /**
   * Filled from language_lay; languaage_icon must exist too but is not stored.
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
   * Many parameters share a type, such as the ImageViews and RelativeLayouts, so swapped arguments
   * still compile; keep the order matched to the fields.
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
    // attachToRoot is false; parent, which may be null, only supplies layout parameters, and the
    // caller attaches root.
    View rootView = inflater.inflate(R.layout.speech_to_text_fragment, parent, false);
    int id;
    // id always holds the last looked-up id, so a break reports the first missing view among these
    // seventeen lookups.
    missingId: {
      id = ViewIds.b_mic;
      ImageView micIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = ViewIds.back_icon;
      ImageView backIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = ViewIds.banner2SpeechToText;
      RelativeLayout bannerSpeechToText = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (bannerSpeechToText == null) {
        break missingId;
      }

      // This and contact_lay must exist for inflation to succeed, though no field holds them.
      id = ViewIds.contact_icon;
      RelativeLayout contactIcon = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = ViewIds.contact_lay;
      RelativeLayout contactLay = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (contactLay == null) {
        break missingId;
      }

      id = ViewIds.contactNo;
      EditText contactNo = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (contactNo == null) {
        break missingId;
      }

      id = ViewIds.continue_buttom;
      AppCompatButton continueButtom = (AppCompatButton) ViewFinder.findChildViewById(rootView, id);
      if (continueButtom == null) {
        break missingId;
      }

      id = ViewIds.copy_text;
      ImageView copyText = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = ViewIds.delete_text;
      ImageView deleteText = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = ViewIds.et_message;
      TextView etMessage = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = ViewIds.frag_speech_to_text_toolbar;
      RelativeLayout fragSpeechToTextToolbar = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (fragSpeechToTextToolbar == null) {
        break missingId;
      }

      id = ViewIds.imageView2;
      ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.languaage_icon;
      RelativeLayout languaageIcon = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (languaageIcon == null) {
        break missingId;
      }

      id = ViewIds.language_lay;
      RelativeLayout languageLay = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (languageLay == null) {
        break missingId;
      }

      id = ViewIds.no_ad_native5;
      RelativeLayout noAdNative = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (noAdNative == null) {
        break missingId;
      }

      id = ViewIds.selectedLanguage;
      TextView selectedLanguage = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (selectedLanguage == null) {
        break missingId;
      }

      id = ViewIds.share_text;
      ImageView shareText = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      // continueButtom fills continueButton and languageLay fills languageLayout.
      return new SpeechToTextFragmentBinding((ConstraintLayout) rootView, micIcon, backIcon, bannerSpeechToText, contactNo, continueButtom, copyText, deleteText, etMessage, languageLay, noAdNative, selectedLanguage, shareText);
    }
    // Reached only through a break; the message names the missing id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
