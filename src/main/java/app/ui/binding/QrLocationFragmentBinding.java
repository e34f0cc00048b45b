/*
 * Binds the qr_location_fragment layout: inflate builds it, checks eight ids in a fixed order and
 * keeps seven of them with the root, leaving out frag_qr_contact_toolbar, which only has to exist.
 * The three EditText fields come from et_latitude, et_location_tag and et_longitude. A missing id
 * ends inflation with a NullPointerException naming it, and since the constructor runs only after
 * every check, the returned binding is never partly filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.miravel.pdf.maker.R;

import androidx.viewbinding.ViewBindings;

public final class QrLocationFragmentBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatButton generateButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout bannerQrGenerator;

  @NonNull
  public final EditText latitudeInput;

  @NonNull
  public final EditText locationTagInput;

  @NonNull
  public final EditText longitudeInput;

  @NonNull
  public final RelativeLayout noAdNative;

  /**
   * Arguments go straight into final fields without validation, so a binding built directly rather
   * than through inflate relies on the caller for non-null views.
   */
  public QrLocationFragmentBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatButton generateButton, @NonNull ImageView backIcon,
      @NonNull RelativeLayout bannerQrGenerator, @NonNull EditText latitudeInput,
      @NonNull EditText locationTagInput, @NonNull EditText longitudeInput,
      @NonNull RelativeLayout noAdNative) {
    this.root = root;
    this.generateButton = generateButton;
    this.backIcon = backIcon;
    this.bannerQrGenerator = bannerQrGenerator;
    this.latitudeInput = latitudeInput;
    this.locationTagInput = locationTagInput;
    this.longitudeInput = longitudeInput;
    this.noAdNative = noAdNative;
  }

  @NonNull
  public static QrLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false: a non-null parent only shapes the root's layout parameters, and
    // attaching the view is left to the caller.
    View rootView = inflater.inflate(R.layout.qr_location_fragment, parent, false);
    // Holds the id of the current lookup; after a break it names the view that came back null.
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

      id = R.id.et_latitude;
      EditText latitudeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (latitudeInput == null) {
        break missingId;
      }

      id = R.id.et_location_tag;
      EditText locationTagInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (locationTagInput == null) {
        break missingId;
      }

      id = R.id.et_longitude;
      EditText longitudeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (longitudeInput == null) {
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

      // Arguments follow the constructor's order, with locationTagInput between latitudeInput and
      // longitudeInput; swapping two EditText arguments would still compile and mix up the fields.
      return new QrLocationFragmentBinding((RelativeLayout) rootView, generateButton, backIcon,
          bannerQrGenerator, latitudeInput, locationTagInput, longitudeInput, noAdNative);
    }
    // If et_longitude is missing, for example, the lookups of frag_qr_contact_toolbar and
    // no_ad_native5 are skipped and the message names et_longitude by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
