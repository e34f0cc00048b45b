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

import util.ViewFinder;

/**
 * View holder shared by empty_message_fragment (kind 0) and rate_us_fragment (kind 1).
 * Field names follow the empty message layout.
 */
public final class EmptyMessageFragmentBinding {
  /**
   * kind records which constructor built the holder: 0 for empty_message_fragment, 1 for
   * rate_us_fragment. Several fields hold different widget classes per kind, so check kind before
   * casting any of them.
   */
  public final int kind;

  public final AppCompatButton bReset;

  public final ImageView backIcon;

  public final View blankViewLength;

  public final AppCompatButton continueButtom;

  public final TextView etEmptyMessage;

  public final RelativeLayout fragQrContactToolbar;

  /**
   * In kind 1 the limit fields hold rate-us views, not TextViews: limit10 broadcastMessages,
   * limit100 directChatLay, limit20 duplicateLayout and limit5 emptyMessageLay, all CardViews.
   * limit50 holds the ScaleRatingBar.
   */
  public final View limit10;

  public final View limit100;

  public final View limit20;

  public final View limit5;

  public final View limit50;

  public final RelativeLayout nativeAd;

  public final RelativeLayout nativeAd1;

  public final ViewGroup noAdNative5;

  /**
   * In kind 1 this holds the status saver CardView and rbWhatsapp holds the ShimmerTextView, so
   * neither is a RadioButton there.
   */
  public final View rbBussinessWhatsapp;

  public final TextView rbWhatsapp;

  /**
   * Typed as LinearLayout, which RadioGroup extends, so kind 1 can store the whatscan_lay
   * LinearLayout here.
   */
  public final LinearLayout securityModeRadioGroup;

  public final View textNative;

  /**
   * Builds a kind 0 holder, and each argument goes to the field of the same name. Arguments are
   * not null-checked; only inflateEmptyMessage guarantees every view exists.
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
    kind = 0;
    this.rootView = rootView;
    this.bReset = bReset;
    this.backIcon = backIcon;
    this.blankViewLength = blankViewLength;
    this.continueButtom = continueButtom;
    this.etEmptyMessage = etEmptyMessage;
    this.fragQrContactToolbar = fragQrContactToolbar;
    this.limit10 = limit10;
    this.limit100 = limit100;
    this.limit20 = limit20;
    this.limit5 = limit5;
    this.limit50 = limit50;
    this.nativeAd = nativeAd;
    this.nativeAd1 = nativeAd1;
    this.noAdNative5 = noAdNative5;
    this.rbBussinessWhatsapp = rbBussinessWhatsapp;
    this.rbWhatsapp = rbWhatsapp;
    this.securityModeRadioGroup = securityModeRadioGroup;
    this.textNative = textNative;
  }

  public final RelativeLayout rootView;

  public static EmptyMessageFragmentBinding inflateEmptyMessage(LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params for the root. The caller must
    // add the returned root to a parent itself.
    View rootView = inflater.inflate(R.layout.empty_message_fragment, parent, false);
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Lookups run in this order. The first null breaks out of the block, and the error names that
    // id, so views after it are never checked.
    missingId: {
      id = R.id.b_reset;
      AppCompatButton bReset = (AppCompatButton) ViewFinder.find(rootView, id);
      if (bReset == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = (ImageView) ViewFinder.find(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.blankViewLength;
      View blankViewLength = ViewFinder.find(rootView, id);
      if (blankViewLength == null) {
        break missingId;
      }

      id = R.id.continue_buttom;
      AppCompatButton continueButtom = (AppCompatButton) ViewFinder.find(rootView, id);
      if (continueButtom == null) {
        break missingId;
      }

      id = R.id.et_empty_message;
      TextView etEmptyMessage = (TextView) ViewFinder.find(rootView, id);
      if (etEmptyMessage == null) {
        break missingId;
      }

      id = R.id.frag_qr_contact_toolbar;
      RelativeLayout fragQrContactToolbar = (RelativeLayout) ViewFinder.find(rootView, id);
      if (fragQrContactToolbar == null) {
        break missingId;
      }

      id = R.id.limit_10;
      TextView limit10 = (TextView) ViewFinder.find(rootView, id);
      if (limit10 == null) {
        break missingId;
      }

      id = R.id.limit_100;
      TextView limit100 = (TextView) ViewFinder.find(rootView, id);
      if (limit100 == null) {
        break missingId;
      }

      id = R.id.limit_20;
      TextView limit20 = (TextView) ViewFinder.find(rootView, id);
      if (limit20 == null) {
        break missingId;
      }

      id = R.id.limit_5;
      TextView limit5 = (TextView) ViewFinder.find(rootView, id);
      if (limit5 == null) {
        break missingId;
      }

      id = R.id.limit_50;
      TextView limit50 = (TextView) ViewFinder.find(rootView, id);
      if (limit50 == null) {
        break missingId;
      }

      id = R.id.native_ad;
      RelativeLayout nativeAd = (RelativeLayout) ViewFinder.find(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.native_ad1;
      RelativeLayout nativeAd1 = (RelativeLayout) ViewFinder.find(rootView, id);
      if (nativeAd1 == null) {
        break missingId;
      }

      id = R.id.no_ad_native5;
      RelativeLayout noAdNative5 = (RelativeLayout) ViewFinder.find(rootView, id);
      if (noAdNative5 == null) {
        break missingId;
      }

      id = R.id.rb_bussiness_whatsapp;
      RadioButton rbBussinessWhatsapp = (RadioButton) ViewFinder.find(rootView, id);
      if (rbBussinessWhatsapp == null) {
        break missingId;
      }

      id = R.id.rb_whatsapp;
      RadioButton rbWhatsapp = (RadioButton) ViewFinder.find(rootView, id);
      if (rbWhatsapp == null) {
        break missingId;
      }

      id = R.id.security_mode_radio_group;
      RadioGroup securityModeRadioGroup = (RadioGroup) ViewFinder.find(rootView, id);
      if (securityModeRadioGroup == null) {
        break missingId;
      }

      id = R.id.textNative;
      TextView textNative = (TextView) ViewFinder.find(rootView, id);
      if (textNative == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root throws
      // ClassCastException here.
      return new EmptyMessageFragmentBinding((RelativeLayout) rootView, bReset, backIcon,
          blankViewLength, continueButtom, etEmptyMessage, fragQrContactToolbar, limit10, limit100,
          limit20, limit5, limit50, nativeAd, nativeAd1, noAdNative5, rbBussinessWhatsapp,
          rbWhatsapp, securityModeRadioGroup, textNative);
    }
    // getResourceName gives the full "package:type/entry" form of the id, which is used only in
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here rather than producing a holder with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static EmptyMessageFragmentBinding inflateRateUs(LayoutInflater inflater,
      ViewGroup parent) {
    // Same contract as inflateEmptyMessage, for rate_us_fragment; the result has kind 1.
    View rootView = inflater.inflate(R.layout.rate_us_fragment, parent, false);
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.b_cancel;
      AppCompatButton bCancel = (AppCompatButton) ViewFinder.find(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.b_exit;
      AppCompatButton bExit = (AppCompatButton) ViewFinder.find(rootView, id);
      if (bExit == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = (ImageView) ViewFinder.find(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.banner2;
      RelativeLayout banner2 = (RelativeLayout) ViewFinder.find(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.bottom_lin;
      LinearLayout bottomLin = (LinearLayout) ViewFinder.find(rootView, id);
      if (bottomLin == null) {
        break missingId;
      }

      id = R.id.bottom_linear;
      LinearLayout bottomLinear = (LinearLayout) ViewFinder.find(rootView, id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.broadcastMessages;
      CardView broadcastMessages = (CardView) ViewFinder.find(rootView, id);
      if (broadcastMessages == null) {
        break missingId;
      }

      id = R.id.direct_chat_lay;
      CardView directChatLay = (CardView) ViewFinder.find(rootView, id);
      if (directChatLay == null) {
        break missingId;
      }

      id = R.id.duplicateLayout;
      CardView duplicateLayout = (CardView) ViewFinder.find(rootView, id);
      if (duplicateLayout == null) {
        break missingId;
      }

      id = R.id.empty_message_lay;
      CardView emptyMessageLay = (CardView) ViewFinder.find(rootView, id);
      if (emptyMessageLay == null) {
        break missingId;
      }

      id = R.id.no_ad_native5;
      RelativeLayout noAdNative5 = (RelativeLayout) ViewFinder.find(rootView, id);
      if (noAdNative5 == null) {
        break missingId;
      }

      id = R.id.rate_toolbar;
      RelativeLayout rateToolbar = (RelativeLayout) ViewFinder.find(rootView, id);
      if (rateToolbar == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = (ScaleRatingBar) ViewFinder.find(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.speech_to_text_lay;
      CardView speechToTextLay = (CardView) ViewFinder.find(rootView, id);
      if (speechToTextLay == null) {
        break missingId;
      }

      id = R.id.status_saver_lay;
      CardView statusSaverLay = (CardView) ViewFinder.find(rootView, id);
      if (statusSaverLay == null) {
        break missingId;
      }

      id = R.id.title_remaining;
      ShimmerTextView titleRemaining = (ShimmerTextView) ViewFinder.find(rootView, id);
      if (titleRemaining == null) {
        break missingId;
      }

      id = R.id.whatscan_exit;
      TextView whatscanExit = (TextView) ViewFinder.find(rootView, id);
      if (whatscanExit == null) {
        break missingId;
      }

      id = R.id.whatscan_lay;
      LinearLayout whatscanLay = (LinearLayout) ViewFinder.find(rootView, id);
      if (whatscanLay == null) {
        break missingId;
      }

      // The third argument is an AppCompatButton, which selects the kind 1 constructor. Arguments
      // bind by position, so reordering them moves views into different fields.
      return new EmptyMessageFragmentBinding((RelativeLayout) rootView, bCancel, bExit,
          backIcon, banner2, bottomLin, bottomLinear, broadcastMessages, directChatLay,
          duplicateLayout, emptyMessageLay, noAdNative5, rateToolbar, simpleRatingBar,
          speechToTextLay, statusSaverLay, titleRemaining, whatscanExit, whatscanLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Both kinds keep the inflated root in rootView, so the result is the same whatever kind is.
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
   * Builds a kind 1 holder and stores views by slot, not by name. bCancel goes to bReset, bExit to
   * continueButtom, banner2 to fragQrContactToolbar and bottomLin to noAdNative5. The layout's own
   * noAdNative5 goes to nativeAd, rateToolbar to nativeAd1 and whatscanExit to etEmptyMessage.
   */
  public EmptyMessageFragmentBinding(RelativeLayout rootView, AppCompatButton bCancel,
      AppCompatButton bExit, ImageView backIcon, RelativeLayout banner2, LinearLayout bottomLin,
      LinearLayout bottomLinear, CardView broadcastMessages, CardView directChatLay,
      CardView duplicateLayout, CardView emptyMessageLay, RelativeLayout noAdNative5,
      RelativeLayout rateToolbar, ScaleRatingBar simpleRatingBar, CardView speechToTextLay,
      CardView statusSaverLay, ShimmerTextView titleRemaining, TextView whatscanExit,
      LinearLayout whatscanLay) {
    kind = 1;
    this.rootView = rootView;
    this.bReset = bCancel;
    this.continueButtom = bExit;
    this.backIcon = backIcon;
    this.fragQrContactToolbar = banner2;
    this.noAdNative5 = bottomLin;
    this.blankViewLength = bottomLinear;
    this.limit10 = broadcastMessages;
    this.limit100 = directChatLay;
    this.limit20 = duplicateLayout;
    this.limit5 = emptyMessageLay;
    this.nativeAd = noAdNative5;
    this.nativeAd1 = rateToolbar;
    this.limit50 = simpleRatingBar;
    this.textNative = speechToTextLay;
    this.rbBussinessWhatsapp = statusSaverLay;
    this.rbWhatsapp = titleRemaining;
    this.etEmptyMessage = whatscanExit;
    this.securityModeRadioGroup = whatscanLay;
  }
}
