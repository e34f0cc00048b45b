package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.R.ViewIds;

import common.ViewFinder;

/**
 * Holds the views of the history layout. The toolbar is required by inflate() but not kept.
 */
public final class QrHistoryFragmentBinding {
  public final RelativeLayout rootView;

  public final ImageView backIcon;

  public final RelativeLayout banner2ScanHistory;

  public final RelativeLayout noAdNative5;

  public final LinearLayout noFilesFoundLay;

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

  public static QrHistoryFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.qr_barcode_history_fragment, parent, false);
    int id;
    missingId: {
      id = ViewIds.back_icon;
      ImageView backIcon = (ImageView) ViewFinder.findView(root, id);
      if (backIcon == null) {
        break missingId;
      }

      id = ViewIds.banner2ScanHistory;
      RelativeLayout banner2ScanHistory = (RelativeLayout) ViewFinder.findView(root, id);
      if (banner2ScanHistory == null) {
        break missingId;
      }

      // Required only for presence. A layout without it makes inflate() throw.
      id = ViewIds.frag_qr_contact_toolbar;
      RelativeLayout fragQrContactToolbar = (RelativeLayout) ViewFinder.findView(root, id);
      if (fragQrContactToolbar == null) {
        break missingId;
      }

      id = ViewIds.no_ad_native5;
      RelativeLayout noAdNative5 = (RelativeLayout) ViewFinder.findView(root, id);
      if (noAdNative5 == null) {
        break missingId;
      }

      // Exposed as noFilesFoundLay. The lookup casts to LinearLayout, so the view with this id
      // must be one.
      id = ViewIds.noFilesFound;
      LinearLayout noFilesFound = (LinearLayout) ViewFinder.findView(root, id);
      if (noFilesFound == null) {
        break missingId;
      }

      id = ViewIds.qr_genrate_rv;
      RecyclerView qrGenrateRv = (RecyclerView) ViewFinder.findView(root, id);
      if (qrGenrateRv == null) {
        break missingId;
      }

      // The history layout's top element must be a RelativeLayout, unlike the generator layout's
      // LinearLayout.
      return new QrHistoryFragmentBinding((RelativeLayout) root, backIcon, banner2ScanHistory,
          noAdNative5, noFilesFound, qrGenrateRv);
    }
    // id still names the lookup that came back null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
