/*
 * Gives two different screens one binding type: the mode 0 variant holds views of
 * activity_what_scan and the mode 1 variant views of fragment_more. Each variant has its own
 * constructor, which sets mode and fills the same twenty fields, so a field such as dividerTwo
 * holds a SwitchCompat in one mode and a CardView in the other. inflateWhatScan inflates and
 * checks mode 0 in a loop over an id array, while bind checks an already inflated tree for mode 1
 * one id at a time. Code that casts a field to a concrete view type has to check mode first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.miravel.pdf.maker.R;

public final class ModeAwareBinding {
  // 0 or 1, depending on which constructor built this binding.
  public final int mode;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final RelativeLayout rowOne;

  /**
   * Declared as View because mode 0 stores an ImageView here and mode 1 a TextView.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final TextView titleOne;

  /**
   * SwitchCompat in mode 0, CardView in mode 1.
   */
  @NonNull
  public final View dividerTwo;

  @NonNull
  public final RelativeLayout rowTwo;

  /**
   * LottieAnimationView in mode 0, TextView in mode 1.
   */
  @NonNull
  public final View dividerThree;

  @NonNull
  public final RelativeLayout rowThree;

  /**
   * ImageView in mode 0, CardView in mode 1; dividerFive and dividerSix below differ the same way,
   * with a RelativeLayout and a CardView in mode 1.
   */
  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final RelativeLayout rowFour;

  /**
   * LinearLayout in mode 0 and CardView in mode 1, hence the ViewGroup type.
   */
  @NonNull
  public final ViewGroup contentGroup;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final View dividerSix;

  @NonNull
  public final RelativeLayout rowFive;

  @NonNull
  public final RelativeLayout rowSix;

  /**
   * A plain View in mode 0, a CardView in mode 1.
   */
  @NonNull
  public final View dividerSeven;

  /**
   * The WebView in mode 0 and a CardView in mode 1; both are ViewGroups, so one field type fits
   * both.
   */
  @NonNull
  public final ViewGroup contentGroupTwo;

  /**
   * Parameter order follows inflateWhatScan's id array, index 0 for iconOne through index 18 for
   * contentGroupTwo, so reordering parameters means reordering the casts there too.
   */
  public ModeAwareBinding(@NonNull RelativeLayout root, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull RelativeLayout rowOne, @NonNull ImageView dividerOne,
      @NonNull TextView titleOne, @NonNull SwitchCompat dividerTwo, @NonNull RelativeLayout rowTwo,
      @NonNull LottieAnimationView dividerThree, @NonNull RelativeLayout rowThree,
      @NonNull ImageView dividerFour, @NonNull ImageView dividerFive,
      @NonNull RelativeLayout rowFour, @NonNull LinearLayout contentGroup,
      @NonNull CardView cardOne, @NonNull ImageView dividerSix, @NonNull RelativeLayout rowFive,
      @NonNull RelativeLayout rowSix, @NonNull View dividerSeven,
      @NonNull WebView contentGroupTwo) {
    mode = 0;
    this.root = root;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.rowOne = rowOne;
    this.dividerOne = dividerOne;
    this.titleOne = titleOne;
    this.dividerTwo = dividerTwo;
    this.rowTwo = rowTwo;
    this.dividerThree = dividerThree;
    this.rowThree = rowThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.rowFour = rowFour;
    this.contentGroup = contentGroup;
    this.cardOne = cardOne;
    this.dividerSix = dividerSix;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.dividerSeven = dividerSeven;
    this.contentGroupTwo = contentGroupTwo;
  }

  /**
   * Parameter order here follows bind's lookup order, starting with titleOne from coinText, not
   * the mode 0 order; the two overloads differ in parameter types, so a call picks its variant by
   * the views it passes.
   */
  public ModeAwareBinding(@NonNull RelativeLayout root, @NonNull TextView titleOne,
      @NonNull TextView dividerOne, @NonNull RelativeLayout rowOne, @NonNull CardView cardOne,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull CardView dividerFour,
      @NonNull RelativeLayout rowTwo, @NonNull RelativeLayout rowThree,
      @NonNull RelativeLayout rowFour, @NonNull RelativeLayout rowFive,
      @NonNull RelativeLayout rowSix, @NonNull RelativeLayout dividerFive,
      @NonNull CardView dividerSix, @NonNull CardView dividerTwo,
      @NonNull CardView contentGroup, @NonNull TextView dividerThree,
      @NonNull CardView dividerSeven, @NonNull CardView contentGroupTwo) {
    mode = 1;
    this.root = root;
    this.titleOne = titleOne;
    this.dividerOne = dividerOne;
    this.rowOne = rowOne;
    this.cardOne = cardOne;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.dividerFour = dividerFour;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.dividerTwo = dividerTwo;
    this.contentGroup = contentGroup;
    this.dividerThree = dividerThree;
    this.dividerSeven = dividerSeven;
    this.contentGroupTwo = contentGroupTwo;
  }

  /**
   * Inflates activity_what_scan into the mode 0 variant (WhatScanActivity and
   * WhatScanWithPinActivity): back,
   * menu, banner, coins, title, privacy switch and its row, loading animation, tool bar, refresh,
   * premium, offline view, progress layout, loading card, hint arrow, banner row, web container,
   * hint overlay and the web view.
   */
  @NonNull
  public static ModeAwareBinding inflateWhatScan(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and is not attached; the
    // caller must place the view itself.
    View rootView = inflater.inflate(R.layout.activity_what_scan, null, false);
    // Order matters because each index is cast to a fixed type below: index 5, privacy_switch,
    // becomes the SwitchCompat in dividerTwo, and index 17, transparent, stays a plain View in
    // dividerSeven.
    int[] ids = {R.id.back_icon, R.id.menu_icon, R.id.banner_qr_generator, R.id.coin_icon,
        R.id.title_text, R.id.privacy_switch, R.id.privacy_layout, R.id.loading_animation,
        R.id.toolbar, R.id.refresh_icon, R.id.premium_icon, R.id.no_internet_layout,
        R.id.progress_layout, R.id.loading_card, R.id.arrow, R.id.banner_row, R.id.web_container,
        R.id.transparent, R.id.whatscan_webview};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop stops at the first null in array order, so the exception names the earliest
      // missing id and the ids after it are never looked up.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // A view whose type differs from its cast, or a root that is not a RelativeLayout, throws
    // ClassCastException here rather than the NullPointerException above.
    return new ModeAwareBinding((RelativeLayout) rootView, (ImageView) views[0],
        (ImageView) views[1], (RelativeLayout) views[2], (ImageView) views[3],
        (TextView) views[4], (SwitchCompat) views[5], (RelativeLayout) views[6],
        (LottieAnimationView) views[7], (RelativeLayout) views[8], (ImageView) views[9],
        (ImageView) views[10], (RelativeLayout) views[11], (LinearLayout) views[12],
        (CardView) views[13], (ImageView) views[14], (RelativeLayout) views[15],
        (RelativeLayout) views[16], views[17], (WebView) views[18]);
  }

  /**
   * Returns root in either mode; any mode value other than 0 falls into the same branch as 1.
   */
  public final RelativeLayout getContainer() {
      RelativeLayout result;
      switch (mode) {
          case 0:
            result = root;
            break;
          case 1: default: {
            result = root;
            break;
          }
      }
      return result;
  }

  /**
   * Binds the mode 1 variant to an inflated fragment_more. When a view is missing, the first
   * missing id in this order is named in the NullPointerException.
   */
  public static ModeAwareBinding bind(@NonNull View rootView) {
    // No lookup here casts explicitly: findChildViewById's generic return takes its type from the
    // variable, so a type mismatch throws ClassCastException at the assignment.
    int id;
    missingId: {
      id = R.id.coinText;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.coinTitle;
      TextView dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.coinsLay;
      RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.duplicateLayout;
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.goProMore;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.goProScanGif;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.messageWebLayout;
      // messageWebLayout is stored as dividerFour; the lookups that follow likewise feed fields
      // that do not follow the ids, e.g. rewardsToolbar into dividerFive and wechatLay into
      // contentGroupTwo.
      CardView dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.nativeAd1;
      RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.nativeAd3;
      RelativeLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.noAdBanner;
      RelativeLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.noAdNative;
      RelativeLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.rewardRela;
      RelativeLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      id = R.id.rewardsToolbar;
      RelativeLayout dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = R.id.speechToTextLay;
      CardView dividerSix = ViewBindings.findChildViewById(rootView, id);
      if (dividerSix == null) {
        break missingId;
      }

      id = R.id.stylishFontLayout;
      CardView dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.telegramWebLay;
      CardView contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.textMore;
      TextView dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.textRepeaterBtn;
      CardView dividerSeven = ViewBindings.findChildViewById(rootView, id);
      if (dividerSeven == null) {
        break missingId;
      }

      id = R.id.wechatLay;
      CardView contentGroupTwo = ViewBindings.findChildViewById(rootView, id);
      if (contentGroupTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when fragment_more's top view is not a RelativeLayout;
      // the argument order must match the mode 1 constructor, not the mode 0 one.
      return new ModeAwareBinding((RelativeLayout) rootView, titleOne, dividerOne, rowOne, cardOne, iconOne, iconTwo, dividerFour, rowTwo, rowThree, rowFour, rowFive, rowSix, dividerFive, dividerSix, dividerTwo, contentGroup, dividerThree, dividerSeven, contentGroupTwo);
    }
    // The message carries the full resource name, of the form package:type/entry, not the raw
    // integer id.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
