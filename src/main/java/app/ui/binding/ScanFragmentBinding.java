/*
 * A plain holder for these views: it has no inflate or bind method, never calls ViewBindings and
 * checks nothing, so every field is exactly what the caller passed, null included. It does not
 * implement ViewBinding, so getRoot is an ordinary method here and not an interface override.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of fragment_scan kept by ScanFragment, in the order its constructor call passes them.
 * native_ad3 is kept as banner and no_ad_banner as noAdView, the names the banner listener reads
 * them by.
 */
public final class ScanFragmentBinding {
  public final RelativeLayout rootView;
  public final TextView coinText;
  public final RelativeLayout generateHistoryLay;
  public final ImageView goProScan;
  public final ImageView goProScanGif;
  public final ImageView monthlyImageview;
  public final CardView monthlyLay;
  public final LinearLayout monthlyLinear;
  public final RelativeLayout nativeAd1;
  public final RelativeLayout banner;
  public final RelativeLayout nativeAd4;
  public final RelativeLayout nativeAd5;
  public final RelativeLayout noAdView;
  public final RelativeLayout noAdNative;
  public final RelativeLayout noAdNative5;
  public final RelativeLayout noAdNative6;
  public final CardView qrGeneratorLay;
  public final CardView qrScannerLay;
  public final RelativeLayout rewardRela;
  public final CardView scanFragProLay;
  public final LinearLayout scanFragProLinLay;
  public final ImageView scanFragUpgrade;
  public final CardView scanHistoryLay;

  /**
   * All 23 parameters are positional, and eleven of them are RelativeLayout, including the ad
   * slots and their no-ad counterparts. Swapping two of these still compiles and binds one slot's
   * view under the other's name, so the call must follow this exact order.
   */
  public ScanFragmentBinding(RelativeLayout rootView, TextView coinText, RelativeLayout generateHistoryLay, ImageView goProScan, ImageView goProScanGif, ImageView monthlyImageview, CardView monthlyLay, LinearLayout monthlyLinear, RelativeLayout nativeAd1, RelativeLayout banner, RelativeLayout nativeAd4, RelativeLayout nativeAd5, RelativeLayout noAdView, RelativeLayout noAdNative, RelativeLayout noAdNative5, RelativeLayout noAdNative6, CardView qrGeneratorLay, CardView qrScannerLay, RelativeLayout rewardRela, CardView scanFragProLay, LinearLayout scanFragProLinLay, ImageView scanFragUpgrade, CardView scanHistoryLay) {
    this.rootView = rootView;
    this.coinText = coinText;
    this.generateHistoryLay = generateHistoryLay;
    this.goProScan = goProScan;
    this.goProScanGif = goProScanGif;
    this.monthlyImageview = monthlyImageview;
    this.monthlyLay = monthlyLay;
    this.monthlyLinear = monthlyLinear;
    this.nativeAd1 = nativeAd1;
    // banner and noAdView are assigned from parameters with the same names, so the renaming from
    // the layout ids happens at the call site, not in this constructor.
    this.banner = banner;
    this.nativeAd4 = nativeAd4;
    this.nativeAd5 = nativeAd5;
    this.noAdView = noAdView;
    this.noAdNative = noAdNative;
    this.noAdNative5 = noAdNative5;
    this.noAdNative6 = noAdNative6;
    this.qrGeneratorLay = qrGeneratorLay;
    this.qrScannerLay = qrScannerLay;
    this.rewardRela = rewardRela;
    this.scanFragProLay = scanFragProLay;
    this.scanFragProLinLay = scanFragProLinLay;
    this.scanFragUpgrade = scanFragUpgrade;
    this.scanHistoryLay = scanHistoryLay;
  }

  /**
   * Returns the stored root unchanged, which is null if the caller passed null.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }
}
