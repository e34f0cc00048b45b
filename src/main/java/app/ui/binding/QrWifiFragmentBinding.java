/*
 * Binds the qr_wifi_fragment layout so callers get its et_wifi and et_password inputs, its
 * security mode radio group, its button and its container views as typed fields. inflate builds
 * the layout, checks eleven ids in a fixed order and hands seven views plus the root to the
 * constructor. The toolbar and the three radio buttons rb_none, rb_wep and rb_wpa_wpa2 must exist
 * but are not kept, so code that needs one of them has to find it again from root. The first
 * missing id ends inflation with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.miravel.pdf.maker.R;

import androidx.viewbinding.ViewBindings;

public final class QrWifiFragmentBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatButton generateButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout bannerQrGenerator;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText wifiInput;

  @NonNull
  public final RelativeLayout noAdNative;

  /**
   * Stored as the whole group rather than as single buttons, so the checked choice has to be read
   * from the group.
   */
  @NonNull
  public final RadioGroup securityModeGroup;

  public QrWifiFragmentBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatButton generateButton, @NonNull ImageView backIcon,
      @NonNull RelativeLayout bannerQrGenerator, @NonNull EditText passwordInput,
      @NonNull EditText wifiInput, @NonNull RelativeLayout noAdNative,
      @NonNull RadioGroup securityModeGroup) {
    this.root = root;
    this.generateButton = generateButton;
    this.backIcon = backIcon;
    this.bannerQrGenerator = bannerQrGenerator;
    this.passwordInput = passwordInput;
    this.wifiInput = wifiInput;
    this.noAdNative = noAdNative;
    this.securityModeGroup = securityModeGroup;
  }

  @NonNull
  public static QrWifiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The tree is created unattached; a non-null parent only provides layout parameters for the
    // root.
    View rootView = inflater.inflate(R.layout.qr_wifi_fragment, parent, false);
    int id;
    missingId: {
      id = R.id.b_generate;
      AppCompatButton generateButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (generateButton == null) {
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

      id = R.id.et_password;
      EditText passwordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.et_wifi;
      EditText wifiInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (wifiInput == null) {
        break missingId;
      }

      id = R.id.frag_qr_contact_toolbar;
      RelativeLayout fragQrContactToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragQrContactToolbar == null) {
        break missingId;
      }

      id = R.id.no_ad_native5;
      RelativeLayout noAdNative = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noAdNative == null) {
        break missingId;
      }

      // The three radio buttons are looked up only to require them; their references are dropped
      // once the check passes.
      id = R.id.rb_none;
      RadioButton rbNone = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbNone == null) {
        break missingId;
      }

      id = R.id.rb_wep;
      RadioButton rbWep = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbWep == null) {
        break missingId;
      }

      id = R.id.rb_wpa_wpa2;
      RadioButton rbWpaWpa2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbWpaWpa2 == null) {
        break missingId;
      }

      id = R.id.security_mode_radio_group;
      RadioGroup securityModeRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (securityModeRadioGroup == null) {
        break missingId;
      }

      // Argument order must match the constructor: passwordInput precedes wifiInput, and since
      // both are EditText, swapping them would still compile.
      return new QrWifiFragmentBinding((RelativeLayout) rootView, generateButton, backIcon,
          bannerQrGenerator, passwordInput, wifiInput, noAdNative, securityModeRadioGroup);
    }
    // Reached only by a break, with id equal to the first lookup that failed; a missing rb_wep,
    // for example, stops the checks before rb_wpa_wpa2 and security_mode_radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
