/*
 * Looks up the five required children of activity_stylish_text_font once, right after inflating
 * it, and keeps them in final fields so callers get typed views without repeated id lookups;
 * inflate is the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.miravel.pdf.maker.R;

/**
 * activity_stylish_text_font: the text field, the preview list, back, and the banner slot
 * (banner2stylishFont) with its no-ad placeholder (no_ad_native5).
 */
public final class ActivityStylishTextFontBinding {
  /**
   * rootView is the inflated layout root, returned by getRoot.
   */
  public final RelativeLayout rootView;
  public final ImageView backIcon;
  public final EditText dataEd;
  public final RecyclerView stylishFontRV;
  public final RelativeLayout bannerContainer;
  public final RelativeLayout noAdView;

  private ActivityStylishTextFontBinding(RelativeLayout rootView, ImageView backIcon,
      EditText dataEd, RecyclerView stylishFontRV, RelativeLayout bannerContainer,
      RelativeLayout noAdView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.dataEd = dataEd;
    this.stylishFontRV = stylishFontRV;
    this.bannerContainer = bannerContainer;
    this.noAdView = noAdView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach getRoot itself, for
   * example through setContentView.
   */
  public static ActivityStylishTextFontBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_stylish_text_font, null, false);
    // id always holds the last id tried, so if a lookup fails the thrown message names that view's
    // resource; each later lookup runs only when all earlier ones succeeded.
    int id = R.id.back_icon;
    ImageView backIcon = ViewBindings.findChildViewById(root, id);
    if (backIcon != null) {
      id = R.id.dataEd;
      EditText dataEd = ViewBindings.findChildViewById(root, id);
      if (dataEd != null) {
        id = R.id.stylishFontRV;
        RecyclerView stylishFontRV = ViewBindings.findChildViewById(root, id);
        if (stylishFontRV != null) {
          id = R.id.banner2stylishFont;
          RelativeLayout bannerContainer = ViewBindings.findChildViewById(root, id);
          if (bannerContainer != null) {
            id = R.id.no_ad_native5;
            RelativeLayout noAdView = ViewBindings.findChildViewById(root, id);
            if (noAdView != null) {
              // The cast assumes the layout's root is a RelativeLayout; any other root type throws
              // ClassCastException here.
              return new ActivityStylishTextFontBinding((RelativeLayout) root, backIcon, dataEd,
                  stylishFontRV, bannerContainer, noAdView);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(root.getResources().getResourceName(id)));
  }
}
