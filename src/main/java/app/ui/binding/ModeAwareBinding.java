package app.ui.binding;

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

import com.airbnb.lottie.LottieAnimationView;

/**
 * Two constructors fill the same fields with different widget types, so fields are declared as
 * shared supertypes. Check mode before casting one: dividerTwo is a SwitchCompat in mode 0 and a
 * CardView in mode 1, and contentGroupTwo is a WebView or a CardView.
 */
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

  @NonNull
  public final View dividerOne;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final RelativeLayout rowThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final RelativeLayout rowFour;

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

  @NonNull
  public final View dividerSeven;

  @NonNull
  public final ViewGroup contentGroupTwo;

  /**
   * Builds the mode 0 variant.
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
   * Builds the mode 1 variant. Its parameter order differs from the mode 0 constructor, so match
   * arguments by name, not by position.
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
   * Returns root for every mode, including any value other than 0 or 1, which neither constructor
   * sets.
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
}
