/*
 * Inflates the business-profile form layout and gathers references to its views in one immutable
 * holder, so a screen can read the form fields without repeated lookups. The static inflate method
 * builds an instance by inflating the layout detached from the parent. It then resolves each
 * required child by id in a fixed order and passes the found views to the constructor. Every
 * lookup must succeed. The first absent view stops the process with an exception naming that id,
 * so a layout edit that drops or renames a view fails at inflation time rather than later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.miravel.pdf.maker.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import androidx.viewbinding.ViewBindings;

public final class QrBusinessProfileFragmentBinding {
  public final RelativeLayout rootView;

  public final AppCompatButton generateButton;

  public final ImageView backIcon;

  /**
   * Filled from the view with id banner_qr_generator, not from an id named banner.
   */
  public final RelativeLayout banner;

  public final EditText etCity;

  public final EditText etCountry;

  public final EditText etEmail;

  public final EditText etFullName;

  public final EditText etOrganization;

  public final EditText etPhoneNumber;

  public final EditText etPostcode;

  public final EditText etState;

  public final EditText etStreet;

  public final EditText etTelephonePrivate;

  public final EditText etTelephoneWork;

  public final EditText etWebsite;

  /**
   * Filled from the view with id no_ad_native5.
   */
  public final RelativeLayout noAdNative;

  /**
   * Only stores the given references and performs no null checks, so non-null fields depend on the
   * caller, which inflate guarantees.
   */
  public QrBusinessProfileFragmentBinding(RelativeLayout rootView,
      AppCompatButton generateButton, ImageView backIcon,
      RelativeLayout bannerQrGenerator, EditText etCity,
      EditText etCountry, EditText etEmail, EditText etFullName,
      EditText etOrganization, EditText etPhoneNumber,
      EditText etPostcode, EditText etState, EditText etStreet,
      EditText etTelephonePrivate, EditText etTelephoneWork,
      EditText etWebsite, RelativeLayout noAdNative5) {
    this.rootView = rootView;
    this.generateButton = generateButton;
    this.backIcon = backIcon;
    this.banner = bannerQrGenerator;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etOrganization = etOrganization;
    this.etPhoneNumber = etPhoneNumber;
    this.etPostcode = etPostcode;
    this.etState = etState;
    this.etStreet = etStreet;
    this.etTelephonePrivate = etTelephonePrivate;
    this.etTelephoneWork = etTelephoneWork;
    this.etWebsite = etWebsite;
    this.noAdNative = noAdNative5;
  }

  public static QrBusinessProfileFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // With attachToParent set to false, the returned root is the layout's own top view rather than
    // parent, and the caller decides where to add it; parent may be null.
    View root = inflater.inflate(R.layout.qr_bussiness__profile__fragment, parent, false);
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the error message below relies on.
    int id;
    // This labeled block works as a forward jump: any failed lookup breaks out to the error path,
    // while full success returns from inside the block. For example, if et_email is absent, id
    // equals R.id.et_email at the break, the lookups from et_full_name onward never run, and the
    // exception names that resource.
    missingId: {
      id = R.id.b_generate;
      AppCompatButton bGenerate = (AppCompatButton) ViewBindings.findChildViewById(root, id);
      if (bGenerate == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.banner_qr_generator;
      RelativeLayout bannerQrGenerator = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (bannerQrGenerator == null) {
        break missingId;
      }

      // The country picker must exist, like the toolbar, l1 and rela_banner further down, but none
      // of these is kept in a field.
      id = R.id.ccp;
      CountryCodePicker ccp = (CountryCodePicker) ViewBindings.findChildViewById(root, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = (EditText) ViewBindings.findChildViewById(root, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_country;
      EditText etCountry = (EditText) ViewBindings.findChildViewById(root, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = (EditText) ViewBindings.findChildViewById(root, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText etFullName = (EditText) ViewBindings.findChildViewById(root, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_organization;
      EditText etOrganization = (EditText) ViewBindings.findChildViewById(root, id);
      if (etOrganization == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = (EditText) ViewBindings.findChildViewById(root, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_postcode;
      EditText etPostcode = (EditText) ViewBindings.findChildViewById(root, id);
      if (etPostcode == null) {
        break missingId;
      }

      id = R.id.et_state;
      EditText etState = (EditText) ViewBindings.findChildViewById(root, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_street;
      EditText etStreet = (EditText) ViewBindings.findChildViewById(root, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.et_telephone_private;
      EditText etTelephonePrivate = (EditText) ViewBindings.findChildViewById(root, id);
      if (etTelephonePrivate == null) {
        break missingId;
      }

      id = R.id.et_telephone_work;
      EditText etTelephoneWork = (EditText) ViewBindings.findChildViewById(root, id);
      if (etTelephoneWork == null) {
        break missingId;
      }

      id = R.id.et_website;
      EditText etWebsite = (EditText) ViewBindings.findChildViewById(root, id);
      if (etWebsite == null) {
        break missingId;
      }

      id = R.id.frag_qr_contact_toolbar;
      RelativeLayout fragQrContactToolbar = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (fragQrContactToolbar == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.no_ad_native5;
      RelativeLayout noAdNative5 = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (noAdNative5 == null) {
        break missingId;
      }

      id = R.id.rela_banner;
      RelativeLayout relaBanner = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (relaBanner == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout and throws ClassCastException
      // otherwise. Arguments must follow the constructor's parameter order, since many share the
      // EditText type and a swapped pair would still compile.
      return new QrBusinessProfileFragmentBinding((RelativeLayout) root, bGenerate, backIcon,
          bannerQrGenerator, etCity, etCountry, etEmail, etFullName, etOrganization, etPhoneNumber,
          etPostcode, etState, etStreet, etTelephonePrivate, etTelephoneWork, etWebsite,
          noAdNative5);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for a readable message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
