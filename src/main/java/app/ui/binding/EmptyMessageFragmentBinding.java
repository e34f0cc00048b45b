/*
 * Wraps the children of two different layouts in one holder with fixed public fields. inflate
 * binds empty_message_fragment and inflateRateUs binds rate_us_fragment. Each looks up every
 * required child by id in a fixed order, throws a NullPointerException naming the first id not
 * found, and otherwise hands the views to the matching constructor. That constructor records kind
 * as 0 or 1, and kind is the only record of which view type sits behind each shared field, so a
 * caller must check it before casting a View-typed field. getRoot returns the same root for either
 * kind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.miravel.pdf.maker.R;
import com.romainpiel.shimmer.ShimmerTextView;
import com.willy.ratingbar.ScaleRatingBar;

import androidx.viewbinding.ViewBindings;

/**
 * View holder shared by empty_message_fragment (kind 0) and rate_us_fragment (kind 1).
 * Field names follow the empty message layout.
 */
public final class EmptyMessageFragmentBinding {
  /**
   * 0 when built by the empty message constructor, 1 when built by the rate-us one; it does not
   * change after construction.
   */
  public final int kind;

  /**
   * b_reset in kind 0; in kind 1 the b_cancel button.
   */
  public final AppCompatButton resetButton;

  public final ImageView backIcon;

  /**
   * Plain View: blankViewLength in kind 0, the bottom_linear LinearLayout in kind 1.
   */
  public final View blankView;

  /**
   * continue_buttom in kind 0; in kind 1 the b_exit button.
   */
  public final AppCompatButton continueButton;

  /**
   * et_empty_message in kind 0; in kind 1 the whatscan_exit TextView, so text read here is not the
   * empty message there.
   */
  public final TextView emptyMessageText;

  /**
   * frag_qr_contact_toolbar in kind 0; in kind 1 banner2, while rate_toolbar goes to nativeAd1.
   */
  public final RelativeLayout toolbar;

  /**
   * In kind 1 the limit fields hold rate-us views, not TextViews: limit10Text broadcastMessages,
   * limit100Text directChatLay, limit20Text duplicateLayout and limit5Text emptyMessageLay, all
   * CardViews. limit50Text holds the ScaleRatingBar.
   */
  public final View limit10Text;

  public final View limit100Text;

  public final View limit20Text;

  public final View limit5Text;

  /**
   * Cast this to TextView only after checking that kind is 0.
   */
  public final View limit50Text;

  /**
   * native_ad in kind 0; in kind 1 the layout's own no_ad_native5 RelativeLayout.
   */
  public final RelativeLayout nativeAd;

  /**
   * native_ad1 in kind 0, rate_toolbar in kind 1.
   */
  public final RelativeLayout nativeAd1;

  /**
   * Typed ViewGroup because kind 0 stores the no_ad_native5 RelativeLayout and kind 1 the
   * bottom_lin LinearLayout; in kind 1 this field does not hold the view whose id is
   * no_ad_native5.
   */
  public final ViewGroup noAdNative5;

  /**
   * In kind 1 this holds the status saver CardView and whatsappRadio holds the ShimmerTextView, so
   * neither is a RadioButton there.
   */
  public final View businessWhatsappRadio;

  /**
   * Typed TextView, the common supertype of rb_whatsapp's RadioButton and kind 1's view, so
   * RadioButton methods need a kind check and a cast.
   */
  public final TextView whatsappRadio;

  /**
   * LinearLayout is the shared type: kind 0 stores the RadioGroup, a LinearLayout subclass, and
   * kind 1 the whatscan_lay LinearLayout, so radio-group calls need kind 0.
   */
  public final LinearLayout securityModeGroup;

  /**
   * TextView in kind 0; the speech_to_text_lay CardView in kind 1.
   */
  public final View textNative;

  /**
   * Builds a kind 0 holder; each argument goes to its field (bReset to resetButton, limit10 to
   * limit10Text and so on). Arguments are not null-checked; only inflate guarantees
   * every view exists.
   */
  public EmptyMessageFragmentBinding(RelativeLayout rootView, AppCompatButton bReset,
      ImageView backIcon, View blankViewLength,
      AppCompatButton continueButtom, TextView etEmptyMessage,
      RelativeLayout fragQrContactToolbar, TextView limit10,
      TextView limit100, TextView limit20, TextView limit5,
      TextView limit50, RelativeLayout nativeAd,
      RelativeLayout nativeAd1, RelativeLayout noAdNative5,
      RadioButton rbBussinessWhatsapp, RadioButton rbWhatsapp,
      RadioGroup securityModeRadioGroup, TextView textNative) {
    // Callers casting the View-typed fields rely on this value to pick the right cast.
    kind = 0;
    this.rootView = rootView;
    this.resetButton = bReset;
    this.backIcon = backIcon;
    this.blankView = blankViewLength;
    this.continueButton = continueButtom;
    this.emptyMessageText = etEmptyMessage;
    this.toolbar = fragQrContactToolbar;
    this.limit10Text = limit10;
    this.limit100Text = limit100;
    this.limit20Text = limit20;
    this.limit5Text = limit5;
    this.limit50Text = limit50;
    this.nativeAd = nativeAd;
    this.nativeAd1 = nativeAd1;
    this.noAdNative5 = noAdNative5;
    this.businessWhatsappRadio = rbBussinessWhatsapp;
    this.whatsappRadio = rbWhatsapp;
    this.securityModeGroup = securityModeRadioGroup;
    this.textNative = textNative;
  }

  /**
   * Declared after the constructor but set by both; each factory casts the inflated root to
   * RelativeLayout only after every lookup passes, so a layout with another root type ends in
   * ClassCastException, not the missing-view error.
   */
  public final RelativeLayout rootView;

  /**
   * Inflates empty_message_fragment, optionally adds it to parent, and requires all 18 listed
   * children before building a kind 0 holder; parent must be non-null when attachToParent is true.
   */
  public static EmptyMessageFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent only supplies layout params; it is added to
    // parent below only when attachToParent is set.
    View rootView = inflater.inflate(R.layout.empty_message_fragment, parent, false);
    // Runs before any lookup, so if a lookup later fails the root has already been added to parent
    // when the exception is thrown.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Each lookup breaks out of this labeled block on null, skipping the return; control then
    // reaches the throw with id still holding the failed view's id, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.b_reset;
      // The cast assumes the layout's type for this id; a view of another class here throws
      // ClassCastException instead of the missing-view error.
      AppCompatButton bReset = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (bReset == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.blankViewLength;
      // Kept as plain View, so any view class under this id is accepted.
      View blankViewLength = ViewBindings.findChildViewById(rootView, id);
      if (blankViewLength == null) {
        break missingId;
      }

      id = R.id.continue_buttom;
      AppCompatButton continueButtom = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButtom == null) {
        break missingId;
      }

      id = R.id.et_empty_message;
      TextView etEmptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etEmptyMessage == null) {
        break missingId;
      }

      id = R.id.frag_qr_contact_toolbar;
      RelativeLayout fragQrContactToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragQrContactToolbar == null) {
        break missingId;
      }

      id = R.id.limit_10;
      TextView limit10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limit10 == null) {
        break missingId;
      }

      id = R.id.limit_100;
      TextView limit100 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limit100 == null) {
        break missingId;
      }

      id = R.id.limit_20;
      TextView limit20 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limit20 == null) {
        break missingId;
      }

      id = R.id.limit_5;
      TextView limit5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limit5 == null) {
        break missingId;
      }

      id = R.id.limit_50;
      TextView limit50 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limit50 == null) {
        break missingId;
      }

      id = R.id.native_ad;
      RelativeLayout nativeAd = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.native_ad1;
      RelativeLayout nativeAd1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAd1 == null) {
        break missingId;
      }

      id = R.id.no_ad_native5;
      RelativeLayout noAdNative5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noAdNative5 == null) {
        break missingId;
      }

      id = R.id.rb_bussiness_whatsapp;
      // This RadioButton is stored in the View-typed businessWhatsappRadio.
      RadioButton rbBussinessWhatsapp = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBussinessWhatsapp == null) {
        break missingId;
      }

      id = R.id.rb_whatsapp;
      RadioButton rbWhatsapp = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbWhatsapp == null) {
        break missingId;
      }

      id = R.id.security_mode_radio_group;
      RadioGroup securityModeRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (securityModeRadioGroup == null) {
        break missingId;
      }

      id = R.id.textNative;
      TextView textNative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNative == null) {
        break missingId;
      }

      // The two 19-parameter constructors differ in the third parameter's type; passing backIcon,
      // an ImageView, there selects the kind 0 one.
      return new EmptyMessageFragmentBinding((RelativeLayout) rootView, bReset, backIcon,
          blankViewLength, continueButtom, etEmptyMessage, fragQrContactToolbar, limit10, limit100,
          limit20, limit5, limit50, nativeAd, nativeAd1, noAdNative5, rbBussinessWhatsapp,
          rbWhatsapp, securityModeRadioGroup, textNative);
    }
    // getResourceName gives the full package:type/entry form, so a missing b_reset is reported
    // with a name ending in id/b_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates rate_us_fragment and requires all 18 listed children before building a kind 1 holder;
   * it takes no attach flag, so attaching the root is left to the caller.
   */
  public static EmptyMessageFragmentBinding inflateRateUs(LayoutInflater inflater,
      ViewGroup parent) {
    // Same contract as inflate (unattached), for rate_us_fragment; the result has kind 1.
    View rootView = inflater.inflate(R.layout.rate_us_fragment, parent, false);
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Same break-on-null scheme as inflate; ids are checked in this order, so with several views
    // missing only the first one is named.
    missingId: {
      id = R.id.b_cancel;
      AppCompatButton bCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.b_exit;
      AppCompatButton bExit = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (bExit == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.banner2;
      RelativeLayout banner2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.bottom_lin;
      LinearLayout bottomLin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLin == null) {
        break missingId;
      }

      id = R.id.bottom_linear;
      LinearLayout bottomLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.broadcastMessages;
      CardView broadcastMessages = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (broadcastMessages == null) {
        break missingId;
      }

      id = R.id.direct_chat_lay;
      CardView directChatLay = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (directChatLay == null) {
        break missingId;
      }

      id = R.id.duplicateLayout;
      CardView duplicateLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (duplicateLayout == null) {
        break missingId;
      }

      id = R.id.empty_message_lay;
      CardView emptyMessageLay = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageLay == null) {
        break missingId;
      }

      // This view goes to the nativeAd field, not to noAdNative5, which here receives bottom_lin.
      id = R.id.no_ad_native5;
      RelativeLayout noAdNative5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noAdNative5 == null) {
        break missingId;
      }

      id = R.id.rate_toolbar;
      RelativeLayout rateToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rateToolbar == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = (ScaleRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.speech_to_text_lay;
      CardView speechToTextLay = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (speechToTextLay == null) {
        break missingId;
      }

      id = R.id.status_saver_lay;
      CardView statusSaverLay = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (statusSaverLay == null) {
        break missingId;
      }

      id = R.id.title_remaining;
      ShimmerTextView titleRemaining = (ShimmerTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleRemaining == null) {
        break missingId;
      }

      id = R.id.whatscan_exit;
      TextView whatscanExit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (whatscanExit == null) {
        break missingId;
      }

      id = R.id.whatscan_lay;
      LinearLayout whatscanLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (whatscanLay == null) {
        break missingId;
      }

      // Passing bExit, an AppCompatButton, as the third argument makes overload resolution pick
      // the kind 1 constructor.
      return new EmptyMessageFragmentBinding((RelativeLayout) rootView, bCancel, bExit,
          backIcon, banner2, bottomLin, bottomLinear, broadcastMessages, directChatLay,
          duplicateLayout, emptyMessageLay, noAdNative5, rateToolbar, simpleRatingBar,
          speechToTextLay, statusSaverLay, titleRemaining, whatscanExit, whatscanLay);
    }
    // Reached only through a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Both branches return the same field, so the result does not depend on kind.
   */
  public final RelativeLayout getRoot() {
    switch (kind) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Builds a kind 1 holder and stores views by slot, not by name. bCancel goes to resetButton, bExit
   * to continueButton, banner2 to toolbar and bottomLin to noAdNative5. The layout's own
   * noAdNative5 goes to nativeAd, rateToolbar to nativeAd1 and whatscanExit to emptyMessageText.
   */
  public EmptyMessageFragmentBinding(RelativeLayout rootView, AppCompatButton bCancel,
      AppCompatButton bExit, ImageView backIcon, RelativeLayout banner2, LinearLayout bottomLin,
      LinearLayout bottomLinear, CardView broadcastMessages, CardView directChatLay,
      CardView duplicateLayout, CardView emptyMessageLay, RelativeLayout noAdNative5,
      RelativeLayout rateToolbar, ScaleRatingBar simpleRatingBar, CardView speechToTextLay,
      CardView statusSaverLay, ShimmerTextView titleRemaining, TextView whatscanExit,
      LinearLayout whatscanLay) {
    // Fields keep their empty message names but from here on hold the rate-us views mapped below.
    kind = 1;
    this.rootView = rootView;
    this.resetButton = bCancel;
    this.continueButton = bExit;
    this.backIcon = backIcon;
    this.toolbar = banner2;
    this.noAdNative5 = bottomLin;
    this.blankView = bottomLinear;
    this.limit10Text = broadcastMessages;
    this.limit100Text = directChatLay;
    this.limit20Text = duplicateLayout;
    this.limit5Text = emptyMessageLay;
    this.nativeAd = noAdNative5;
    this.nativeAd1 = rateToolbar;
    this.limit50Text = simpleRatingBar;
    this.textNative = speechToTextLay;
    this.businessWhatsappRadio = statusSaverLay;
    this.whatsappRadio = titleRemaining;
    this.emptyMessageText = whatscanExit;
    this.securityModeGroup = whatscanLay;
  }
}
