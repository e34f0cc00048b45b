/*
 * A positional holder for the views of fragment_whats_tool. The caller inflates the layout, looks
 * up the views itself and passes them in. The constructor stores each one without checks, so a
 * null argument becomes a null field. No inflate, bind or ViewBinding is involved.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of fragment_whats_tool kept by TalreNixFragment, in the order its constructor call passes
 * them. nativeAd3 is kept as bannerContainer and no_ad_banner as noAdView, the names the banner
 * listener reads them by.
 */
public final class TalreNixBinding {
  public final RelativeLayout rootView;
  public final CardView broadcastMessages;
  public final TextView coinText;
  public final CardView directChatLay;
  public final CardView emptyMessageLay;
  public final ImageView goProScanGif;
  public final ImageView goProTalrenix;
  public final RelativeLayout nativeAd1;
  public final RelativeLayout bannerContainer;
  public final RelativeLayout nativeAd4;
  public final RelativeLayout nativeAd5;
  public final RelativeLayout noAdView;
  public final RelativeLayout noAdNative;
  public final RelativeLayout noAdNative5;
  public final RelativeLayout noAdNative6;
  public final RelativeLayout opacityLayout;
  public final RelativeLayout opacityLayout2;
  public final ImageView pointer;
  public final RelativeLayout rewardRela;
  public final CardView statusSaverLay;
  public final CardView whatsCleanerLayout;
  public final CardView whatsGalleryLay;
  public final CardView whatscanToolLay;
  public final CardView whatscanToolLay2;
  public final CardView whatscanToolLay3;

  /**
   * The 25 parameters include twelve RelativeLayout and nine CardView. Swapping two of the same
   * type compiles and binds one view under another's name, and only the parameter order guards
   * against that.
   */
  public TalreNixBinding(RelativeLayout rootView, CardView broadcastMessages, TextView coinText,
      CardView directChatLay, CardView emptyMessageLay, ImageView goProScanGif,
      ImageView goProTalrenix, RelativeLayout nativeAd1, RelativeLayout nativeAd3,
      RelativeLayout nativeAd4, RelativeLayout nativeAd5, RelativeLayout noAdBanner,
      RelativeLayout noAdNative, RelativeLayout noAdNative5, RelativeLayout noAdNative6,
      RelativeLayout opacityLayout, RelativeLayout opacityLayout2, ImageView pointer,
      RelativeLayout rewardRela, CardView statusSaverLay, CardView whatsCleanerLayout,
      CardView whatsGalleryLay, CardView whatscanToolLay, CardView whatscanToolLay2,
      CardView whatscanToolLay3) {
    this.rootView = rootView;
    this.broadcastMessages = broadcastMessages;
    this.coinText = coinText;
    this.directChatLay = directChatLay;
    this.emptyMessageLay = emptyMessageLay;
    this.goProScanGif = goProScanGif;
    this.goProTalrenix = goProTalrenix;
    this.nativeAd1 = nativeAd1;
    // This assignment and the one to noAdView below are the only ones whose source parameter name
    // differs from the field, so searching the fields for nativeAd3 or noAdBanner finds nothing.
    this.bannerContainer = nativeAd3;
    this.nativeAd4 = nativeAd4;
    this.nativeAd5 = nativeAd5;
    this.noAdView = noAdBanner;
    this.noAdNative = noAdNative;
    this.noAdNative5 = noAdNative5;
    this.noAdNative6 = noAdNative6;
    this.opacityLayout = opacityLayout;
    this.opacityLayout2 = opacityLayout2;
    this.pointer = pointer;
    this.rewardRela = rewardRela;
    this.statusSaverLay = statusSaverLay;
    this.whatsCleanerLayout = whatsCleanerLayout;
    this.whatsGalleryLay = whatsGalleryLay;
    this.whatscanToolLay = whatscanToolLay;
    this.whatscanToolLay2 = whatscanToolLay2;
    this.whatscanToolLay3 = whatscanToolLay3;
  }

  /**
   * Returns the root exactly as it was passed in, or null if the caller passed null.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }
}
