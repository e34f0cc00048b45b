/*
 * Inflates the generator menu layout, whose top view is a LinearLayout, and gathers its entry
 * rows, banner, native-ad slot, back icon and a marker view into one holder. inflate looks up
 * thirty-seven children in a fixed order and hands twenty of them to the constructor. The
 * seventeen icon and toolbar views are checked for presence only. Any lookup that returns null
 * ends inflation with an exception naming the missing id, so the holder is never built with absent
 * views. getRoot exposes the inflated top view for the caller to place on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miravel.pdf.maker.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds final references to the views of one inflated generator layout, each set once by the
 * constructor.
 */
public final class QrGeneratorFragmentBinding {
  public final LinearLayout rootView;

  public final ImageView backIcon;

  /**
   * Filled from id banner2generator.
   */
  public final RelativeLayout banner;

  public final RelativeLayout bussinessProfileLay;

  public final RelativeLayout chatLay;

  public final RelativeLayout code128Lay;

  public final RelativeLayout code39Lay;

  public final RelativeLayout contactLay;

  public final RelativeLayout ean13Lay;

  public final RelativeLayout ean8Lay;

  public final RelativeLayout emailLay;

  /**
   * Filled from id ift_barcode; the separate ift_barcode_ic view is only checked for presence.
   */
  public final RelativeLayout iftBarcodeLay;

  public final RelativeLayout linkLay;

  public final RelativeLayout locationLay;

  /**
   * Filled from id no_ad_native5.
   */
  public final RelativeLayout noAdNative;

  public final RelativeLayout profileLay;

  public final RelativeLayout textLay;

  public final RelativeLayout upcALay;

  public final RelativeLayout upcELay;

  /**
   * Filled from the view with id view, typed as plain View because inflate takes it without a
   * cast, so any view class at that id satisfies the lookup.
   */
  public final View viewMarker;

  public final RelativeLayout wifiLay;

  /**
   * Stores references only; the null checks happen in inflate, not here.
   */
  public QrGeneratorFragmentBinding(LinearLayout rootView, ImageView backIcon,
      RelativeLayout banner2Generator, RelativeLayout bussinessProfileLay,
      RelativeLayout chatLay, RelativeLayout code128Lay,
      RelativeLayout code39Lay, RelativeLayout contactLay,
      RelativeLayout ean13Lay, RelativeLayout ean8Lay,
      RelativeLayout emailLay, RelativeLayout iftBarcodeLay,
      RelativeLayout linkLay, RelativeLayout locationLay,
      RelativeLayout noAdNative5, RelativeLayout profileLay,
      RelativeLayout textLay, RelativeLayout upcALay,
      RelativeLayout upcELay, View viewMarker, RelativeLayout wifiLay) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.banner = banner2Generator;
    this.bussinessProfileLay = bussinessProfileLay;
    this.chatLay = chatLay;
    this.code128Lay = code128Lay;
    this.code39Lay = code39Lay;
    this.contactLay = contactLay;
    this.ean13Lay = ean13Lay;
    this.ean8Lay = ean8Lay;
    this.emailLay = emailLay;
    this.iftBarcodeLay = iftBarcodeLay;
    this.linkLay = linkLay;
    this.locationLay = locationLay;
    this.noAdNative = noAdNative5;
    this.profileLay = profileLay;
    this.textLay = textLay;
    this.upcALay = upcALay;
    this.upcELay = upcELay;
    this.viewMarker = viewMarker;
    this.wifiLay = wifiLay;
  }

  /**
   * Returns the same LinearLayout on every call, since rootView is final.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  public static QrGeneratorFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Inflated detached with attachToParent false, so the result is the layout's own top view.
    // parent, which may be null, only supplies layout parameters for it.
    View root = inflater.inflate(R.layout.q_r__genrator__fragment, parent, false);
    // After a failed lookup this still holds the id that was not found, and the error path reads
    // it.
    int id;
    // Each lookup either continues or breaks out of this block, so reaching the return at its end
    // proves all thirty-seven views exist. Lookups run top to bottom: if both chat_icon and
    // wifi_lay were absent, id would be R.id.chat_icon at the break and only that name would be
    // reported.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.banner2generator;
      RelativeLayout banner2Generator = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (banner2Generator == null) {
        break missingId;
      }

      // The icon views here and below, together with the toolbar, must exist for inflation to
      // succeed but are not passed to the constructor.
      id = R.id.bussiness_profile_icon;
      RelativeLayout bussinessProfileIcon = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (bussinessProfileIcon == null) {
        break missingId;
      }

      id = R.id.bussiness_profile_lay;
      RelativeLayout bussinessProfileLay = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (bussinessProfileLay == null) {
        break missingId;
      }

      id = R.id.chat_icon;
      RelativeLayout chatIcon = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.chat_lay;
      RelativeLayout chatLay = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (chatLay == null) {
        break missingId;
      }

      id = R.id.code_128_ic;
      RelativeLayout code128Ic = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (code128Ic == null) {
        break missingId;
      }

      id = R.id.code_128_lay;
      RelativeLayout code128Lay = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (code128Lay == null) {
        break missingId;
      }

      id = R.id.code_39_ic;
      RelativeLayout code39Ic = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (code39Ic == null) {
        break missingId;
      }

      id = R.id.code_39_lay;
      RelativeLayout code39Lay = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (code39Lay == null) {
        break missingId;
      }

      id = R.id.contact_icon;
      RelativeLayout contactIcon = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.contact_lay;
      RelativeLayout contactLay = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (contactLay == null) {
        break missingId;
      }

      id = R.id.ean_13_lay;
      RelativeLayout ean13Lay = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (ean13Lay == null) {
        break missingId;
      }

      id = R.id.ean_8_lay;
      RelativeLayout ean8Lay = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (ean8Lay == null) {
        break missingId;
      }

      id = R.id.ean_upc_icon;
      RelativeLayout eanUpcIcon = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (eanUpcIcon == null) {
        break missingId;
      }

      id = R.id.ean_upc_icon1;
      RelativeLayout eanUpcIcon1 = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (eanUpcIcon1 == null) {
        break missingId;
      }

      id = R.id.ean_upc_icon2;
      RelativeLayout eanUpcIcon2 = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (eanUpcIcon2 == null) {
        break missingId;
      }

      id = R.id.ean_upc_icon3;
      RelativeLayout eanUpcIcon3 = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (eanUpcIcon3 == null) {
        break missingId;
      }

      id = R.id.email_icon;
      RelativeLayout emailIcon = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.email_lay;
      RelativeLayout emailLay = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (emailLay == null) {
        break missingId;
      }

      id = R.id.frag_qr_gerator_toolbar;
      RelativeLayout fragQrGeratorToolbar = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (fragQrGeratorToolbar == null) {
        break missingId;
      }

      // Stored as iftBarcodeLay, although its id has no _lay ending; ift_barcode_ic below is the
      // one left unstored.
      id = R.id.ift_barcode;
      RelativeLayout iftBarcode = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (iftBarcode == null) {
        break missingId;
      }

      id = R.id.ift_barcode_ic;
      RelativeLayout iftBarcodeIc = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (iftBarcodeIc == null) {
        break missingId;
      }

      id = R.id.link_icon;
      RelativeLayout linkIcon = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.link_lay;
      RelativeLayout linkLay = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (linkLay == null) {
        break missingId;
      }

      id = R.id.location_icon;
      RelativeLayout locationIcon = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_lay;
      RelativeLayout locationLay = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (locationLay == null) {
        break missingId;
      }

      id = R.id.no_ad_native5;
      RelativeLayout noAdNative5 = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (noAdNative5 == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      RelativeLayout profileIcon = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profile_lay;
      RelativeLayout profileLay = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (profileLay == null) {
        break missingId;
      }

      id = R.id.text_icon;
      RelativeLayout textIcon = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (textIcon == null) {
        break missingId;
      }

      id = R.id.text_lay;
      RelativeLayout textLay = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (textLay == null) {
        break missingId;
      }

      id = R.id.upc_a_lay;
      RelativeLayout upcALay = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (upcALay == null) {
        break missingId;
      }

      id = R.id.upc_e_lay;
      RelativeLayout upcELay = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (upcELay == null) {
        break missingId;
      }

      // The lookup result is not cast, so this check accepts any view type and only tests that the
      // view exists.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wifi_icon;
      RelativeLayout wifiIcon = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (wifiIcon == null) {
        break missingId;
      }

      id = R.id.wifi_lay;
      RelativeLayout wifiLay = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (wifiLay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's top view
      // is another type. Arguments must follow the constructor order exactly, because most of them
      // are RelativeLayout and a swapped pair would still compile and bind the wrong row.
      return new QrGeneratorFragmentBinding((LinearLayout) root, backIcon, banner2Generator,
          bussinessProfileLay, chatLay, code128Lay, code39Lay, contactLay, ean13Lay, ean8Lay,
          emailLay, iftBarcode, linkLay, locationLay, noAdNative5, profileLay, textLay,
          upcALay, upcELay, view, wifiLay);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form so the message identifies the missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
