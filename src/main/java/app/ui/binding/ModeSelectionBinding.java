/*
 * Binds an already inflated mode selection screen, keeping only the two check images and the two
 * cards mode1 and mode2. bind looks up ten ids in a fixed order; the four text views and the two
 * other images must exist but are dropped after the check. The first absent id stops the lookups
 * and is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.miravel.pdf.maker.R;

import androidx.viewbinding.ViewBindings;

/**
 * This binding holds no root view, so callers must keep their own reference to the tree they
 * passed to bind.
 */
public final class ModeSelectionBinding {
  @NonNull
  public final ImageView checkAdvanced;

  @NonNull
  public final ImageView checkBasic;

  @NonNull
  public final CardView mode1;

  @NonNull
  public final CardView mode2;

  public ModeSelectionBinding(@NonNull ImageView checkAdvanced,
      @NonNull ImageView checkBasic, @NonNull CardView mode1, @NonNull CardView mode2) {
    this.checkAdvanced = checkAdvanced;
    this.checkBasic = checkBasic;
    this.mode1 = mode1;
    this.mode2 = mode2;
  }

  @NonNull
  public static ModeSelectionBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so the throw after it can name the lookup that failed.
    int id;
    missingId: {
      id = R.id.advancedMode;
      TextView advancedMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (advancedMode == null) {
        break missingId;
      }

      id = R.id.advancedModeText;
      TextView advancedModeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (advancedModeText == null) {
        break missingId;
      }

      id = R.id.basicMode;
      TextView basicMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (basicMode == null) {
        break missingId;
      }

      id = R.id.basicModeText;
      TextView basicModeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (basicModeText == null) {
        break missingId;
      }

      id = R.id.checkAdvanced;
      ImageView checkAdvanced = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkAdvanced == null) {
        break missingId;
      }

      id = R.id.checkBasic;
      ImageView checkBasic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkBasic == null) {
        break missingId;
      }

      id = R.id.imageBasic;
      ImageView imageBasic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBasic == null) {
        break missingId;
      }

      id = R.id.imagePro;
      ImageView imagePro = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePro == null) {
        break missingId;
      }

      id = R.id.mode1;
      CardView mode1 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mode1 == null) {
        break missingId;
      }

      id = R.id.mode2;
      CardView mode2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mode2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; it is not kept.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      // Only the four kept views reach the constructor; a missing advancedMode, for example, never
      // gets here, since its break goes straight to the throw.
      return new ModeSelectionBinding(checkAdvanced, checkBasic, mode1, mode2);
    }
    // For a missing checkBasic, for instance, the message ends with its full resource name rather
    // than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
