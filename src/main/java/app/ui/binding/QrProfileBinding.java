/*
 * Keeps the views of a profile form in named fields. A holder is built either by inflate from
 * qr_profile_fragment (kind 1) or by a constructor that takes a radio button and group (kind 0).
 * inflate looks up eleven children in a fixed order, throws a NullPointerException naming the
 * first missing id, and hands eight of them to the kind 1 constructor. Because kind 0 puts a
 * RadioButton in fullNameInput and leaves phoneInput null, code using those two fields must check
 * kind first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.miravel.pdf.maker.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import androidx.viewbinding.ViewBindings;

/**
 * View holder shared by qr_profile_fragment (kind 1) and a second layout (kind 0).
 * Field names follow the QR profile layout.
 */
public final class QrProfileBinding {
  /**
   * 1 when built by inflate, 0 when built by the radio-button constructor.
   */
  public final int kind;

  /**
   * b_generate in kind 1; whatever button the caller passes in kind 0.
   */
  public final AppCompatButton generateButton;

  public final ImageView backIcon;

  public final RelativeLayout rootView;

  public final EditText emailInput;

  /**
   * banner_qr_generator in kind 1.
   */
  public final RelativeLayout bannerLayout;

  /**
   * no_ad_native5 in kind 1.
   */
  public final RelativeLayout noAdLayout;

  public final RelativeLayout relaBanner;

  /**
   * Kind 1 constructor; arguments follow inflate's lookup order minus the views it drops, and none
   * is null-checked.
   */
  public QrProfileBinding(RelativeLayout rootView, AppCompatButton bGenerate,
      ImageView backIcon, RelativeLayout bannerQrGenerator,
      EditText etEmail, EditText etFullName, EditText etPhoneNumber,
      RelativeLayout noAdNative5, RelativeLayout relaBanner) {
    kind = 1;
    this.rootView = rootView;
    this.generateButton = bGenerate;
    this.backIcon = backIcon;
    this.bannerLayout = bannerQrGenerator;
    this.emailInput = etEmail;
    this.fullNameInput = etFullName;
    this.phoneInput = etPhoneNumber;
    this.noAdLayout = noAdNative5;
    this.relaBanner = relaBanner;
  }

  /**
   * Typed TextView, the common supertype of the kind 1 EditText and the kind 0 RadioButton.
   */
  public final TextView fullNameInput;

  /**
   * The phone number EditText in kind 1; kind 0 has none (null).
   */
  public final TextView phoneInput;

  /**
   * Inflates qr_profile_fragment unattached: parent only supplies layout params, and adding
   * getRoot() to a container is left to the caller.
   */
  public static QrProfileBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.qr_profile_fragment, parent, false);
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // A null lookup breaks out of this block, so id names the first missing view at the throw.
    missingId: {
      id = R.id.b_generate;
      AppCompatButton bGenerate = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (bGenerate == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.banner_qr_generator;
      RelativeLayout bannerQrGenerator = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerQrGenerator == null) {
        break missingId;
      }

      id = R.id.ccp;
      // ccp, frag_qr_contact_toolbar and l1 must exist or inflate throws, yet none of them is
      // passed to the constructor.
      CountryCodePicker ccp = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText etFullName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.frag_qr_contact_toolbar;
      RelativeLayout fragQrContactToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragQrContactToolbar == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.no_ad_native5;
      RelativeLayout noAdNative5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noAdNative5 == null) {
        break missingId;
      }

      id = R.id.rela_banner;
      RelativeLayout relaBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relaBanner == null) {
        break missingId;
      }

      // Passing bGenerate, an AppCompatButton, second selects the kind 1 constructor; the kind 0
      // one expects an ImageView there.
      return new QrProfileBinding((RelativeLayout) rootView, bGenerate, backIcon,
          bannerQrGenerator, etEmail, etFullName, etPhoneNumber, noAdNative5, relaBanner);
    }
    // Reached only through a break; the name has the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same root in both branches.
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
   * Builds a kind 0 holder. Unlike the kind 1 constructor, backIcon comes before bGenerate. The
   * radioButton fills fullNameInput; radioGroup is not kept.
   */
  public QrProfileBinding(RelativeLayout rootView, ImageView backIcon,
      AppCompatButton bGenerate, EditText etEmail, RelativeLayout bannerQrGenerator,
      RelativeLayout noAdNative5, RelativeLayout relaBanner, RadioButton radioButton,
      RadioGroup radioGroup) {
    // Kind 0 tells callers that fullNameInput holds a RadioButton and phoneInput is null.
    kind = 0;
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.generateButton = bGenerate;
    this.emailInput = etEmail;
    this.bannerLayout = bannerQrGenerator;
    this.noAdLayout = noAdNative5;
    this.relaBanner = relaBanner;
    this.fullNameInput = radioButton;
    this.phoneInput = null;
  }
}
