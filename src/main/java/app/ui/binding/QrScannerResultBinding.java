/*
 * Binds the ten named child views of activity_qr_scanner_result, plus its root, into one object
 * with public final fields. inflate is the path that checks them: it inflates the layout, then
 * resolves the ids one after another from back_icon to copy_lay. It throws NullPointerException
 * with the resource name at the first absent id, so later ids are never looked up. A missing view
 * is therefore only reported once every earlier one exists. The public constructor takes the same
 * views by position and checks nothing, so a caller who uses it directly is responsible for
 * passing non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.miravel.pdf.maker.R;

/**
 * Views of the scan / generate result screen (activity_qr_scanner_result).
 */
public final class QrScannerResultBinding {
  public final RelativeLayout rootView;
  public final ImageView backIcon;
  public final RelativeLayout bannerLayout;
  public final RelativeLayout noAdLayout;
  public final ImageView resultImage;
  public final TextView resultText;
  public final LinearLayout actionLay;
  public final TextView actionText;
  public final LinearLayout shareLay;
  public final LinearLayout saveLay;
  public final LinearLayout copyLay;

  /**
   * Arguments are positional, and the four LinearLayout parameters share one type, as do the two
   * ImageView and the two TextView parameters. Swapping two of the same type still compiles and
   * binds one view under another's name.
   */
  public QrScannerResultBinding(RelativeLayout rootView, ImageView backIcon, RelativeLayout bannerLayout, RelativeLayout noAdLayout, ImageView resultImage, TextView resultText, LinearLayout actionLay, TextView actionText, LinearLayout shareLay, LinearLayout saveLay, LinearLayout copyLay) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bannerLayout = bannerLayout;
    this.noAdLayout = noAdLayout;
    this.resultImage = resultImage;
    this.resultText = resultText;
    this.actionLay = actionLay;
    this.actionText = actionText;
    this.shareLay = shareLay;
    this.saveLay = saveLay;
    this.copyLay = copyLay;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_qr_scanner_result unattached; a missing id throws NullPointerException naming it.
   */
  public static QrScannerResultBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the returned root is not yet inside parent; the caller adds
    // getRoot to the screen itself.
    View root = inflater.inflate(R.layout.activity_qr_scanner_result, parent, false);
    ImageView backIcon = ViewBindings.findChildViewById(root, R.id.back_icon);
    if (backIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.back_icon)));
    }
    RelativeLayout bannerLayout = ViewBindings.findChildViewById(root, R.id.banner_layout);
    if (bannerLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.banner_layout)));
    }
    // The view with id no_ad_native5 is stored under the name noAdLayout, so code that reads the
    // binding uses the field name, not the id.
    RelativeLayout noAdLayout = ViewBindings.findChildViewById(root, R.id.no_ad_native5);
    if (noAdLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.no_ad_native5)));
    }
    ImageView resultImage = ViewBindings.findChildViewById(root, R.id.result_image);
    if (resultImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.result_image)));
    }
    // Because the checks run in sequence, the reported id is always the earliest missing one: if
    // both result_text and copy_lay were absent, the exception would name result_text.
    TextView resultText = ViewBindings.findChildViewById(root, R.id.result_text);
    if (resultText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.result_text)));
    }
    LinearLayout actionLay = ViewBindings.findChildViewById(root, R.id.action_lay);
    if (actionLay == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.action_lay)));
    }
    TextView actionText = ViewBindings.findChildViewById(root, R.id.action_text);
    if (actionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.action_text)));
    }
    LinearLayout shareLay = ViewBindings.findChildViewById(root, R.id.share_lay);
    if (shareLay == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.share_lay)));
    }
    LinearLayout saveLay = ViewBindings.findChildViewById(root, R.id.save_lay);
    if (saveLay == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.save_lay)));
    }
    LinearLayout copyLay = ViewBindings.findChildViewById(root, R.id.copy_lay);
    if (copyLay == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.copy_lay)));
    }
    // The root cast comes last, so a layout whose root is not a RelativeLayout fails with
    // ClassCastException only after every child id has been found.
    return new QrScannerResultBinding((RelativeLayout) root, backIcon, bannerLayout, noAdLayout, resultImage, resultText, actionLay, actionText, shareLay, saveLay, copyLay);
  }
}
