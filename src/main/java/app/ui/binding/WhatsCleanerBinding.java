/*
 * A positional holder for the views of activity_whats_cleaner. It performs no inflation or lookup
 * and stores each argument unchecked, so the fields are exactly what the caller supplied. It does
 * not implement ViewBinding.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of activity_whats_cleaner kept by WhatsCleanerActivity1, in the order its constructor call
 * passes them. banner2WhatsCLeanerMain is kept as banner and no_ad_native5 as noAdNative, the names
 * the banner listener reads them by.
 */
public final class WhatsCleanerBinding {
  public final RelativeLayout rootView;
  public final TextView SizeTV;
  public final RelativeLayout audioLayout;
  public final ImageView backIcon;
  public final RelativeLayout banner;
  public final RelativeLayout databasesLayout;
  public final RelativeLayout documentLayout;
  public final TextView filesTV;
  public final RelativeLayout gifLayout;
  public final RelativeLayout imagesLayout;
  public final ImageView menuIcon;
  public final RelativeLayout noAdNative;
  public final RelativeLayout profileLayout;
  public final TextView sizeTitleTV;
  public final RelativeLayout vedioLayout;
  public final RelativeLayout voicesLayout;

  /**
   * The 16 parameters include eleven RelativeLayout and three TextView. Arguments of one type can
   * be swapped without a compile error, so the order of the call must match this parameter list.
   */
  public WhatsCleanerBinding(RelativeLayout rootView, TextView SizeTV, RelativeLayout audioLayout,
      ImageView backIcon, RelativeLayout banner2WhatsCLeanerMain, RelativeLayout databasesLayout,
      RelativeLayout documentLayout, TextView filesTV, RelativeLayout gifLayout,
      RelativeLayout imagesLayout, ImageView menuIcon, RelativeLayout noAdNative5,
      RelativeLayout profileLayout, TextView sizeTitleTV, RelativeLayout vedioLayout,
      RelativeLayout voicesLayout) {
    this.rootView = rootView;
    this.SizeTV = SizeTV;
    this.audioLayout = audioLayout;
    this.backIcon = backIcon;
    // Besides noAdNative, this is the only field filled from a parameter with another name, so
    // searching the fields for banner2WhatsCLeanerMain or noAdNative5 finds nothing.
    this.banner = banner2WhatsCLeanerMain;
    this.databasesLayout = databasesLayout;
    this.documentLayout = documentLayout;
    this.filesTV = filesTV;
    this.gifLayout = gifLayout;
    this.imagesLayout = imagesLayout;
    this.menuIcon = menuIcon;
    this.noAdNative = noAdNative5;
    this.profileLayout = profileLayout;
    this.sizeTitleTV = sizeTitleTV;
    this.vedioLayout = vedioLayout;
    this.voicesLayout = voicesLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
