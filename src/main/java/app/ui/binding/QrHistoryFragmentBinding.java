/*
 * Inflates the history screen layout and keeps its back icon, banner, native-ad slot, empty-state
 * layout and list in one holder. inflate looks up six views in order and fails with an exception
 * naming the first missing id. It passes five of them, with the root, to the constructor; the
 * toolbar is only checked for presence.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.miravel.pdf.maker.R;

import androidx.viewbinding.ViewBindings;

public final class QrHistoryFragmentBinding {
  public final RelativeLayout rootView;

  public final ImageView backIcon;

  public final RelativeLayout banner2ScanHistory;

  public final RelativeLayout noAdNative5;

  /**
   * Filled from id noFilesFound.
   */
  public final LinearLayout noFilesFoundLay;

  /**
   * Filled from id qr_genrate_rv.
   */
  public final RecyclerView qrGenerateRv;

  public QrHistoryFragmentBinding(RelativeLayout rootView, ImageView backIcon,
      RelativeLayout banner2ScanHistory, RelativeLayout noAdNative5,
      LinearLayout noFilesFoundLay, RecyclerView qrGenerateRv) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.banner2ScanHistory = banner2ScanHistory;
    this.noAdNative5 = noAdNative5;
    this.noFilesFoundLay = noFilesFoundLay;
    this.qrGenerateRv = qrGenerateRv;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static QrHistoryFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Inflated with attachToParent set to false, so the returned top view is the layout's own and
    // the caller attaches it.
    View root = inflater.inflate(R.layout.qr_barcode_history_fragment, parent, false);
    int id;
    // A failed lookup breaks here with id left on that view's id. For example, a missing
    // qr_genrate_rv leaves id as R.id.qr_genrate_rv, and the message names it.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.banner2ScanHistory;
      RelativeLayout banner2ScanHistory = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (banner2ScanHistory == null) {
        break missingId;
      }

      id = R.id.frag_qr_contact_toolbar;
      RelativeLayout fragQrContactToolbar = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (fragQrContactToolbar == null) {
        break missingId;
      }

      id = R.id.no_ad_native5;
      RelativeLayout noAdNative5 = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (noAdNative5 == null) {
        break missingId;
      }

      id = R.id.noFilesFound;
      LinearLayout noFilesFound = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (noFilesFound == null) {
        break missingId;
      }

      id = R.id.qr_genrate_rv;
      RecyclerView qrGenrateRv = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (qrGenrateRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new QrHistoryFragmentBinding((RelativeLayout) root, backIcon, banner2ScanHistory,
          noAdNative5, noFilesFound, qrGenrateRv);
    }
    // getResourceName gives the id's package:type/name text for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
