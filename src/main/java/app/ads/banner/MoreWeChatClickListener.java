/*
 * Handles taps on three MoreFragment entries by index: 0 opens InAppActivity3 with from_no_ad set,
 * and 1 opens WeChatWebActivity behind the same counter-and-interstitial gate as the other More
 * listeners. Any other value leads toward MoreFragment.openWatsapp. On API levels above 30, that
 * last path first reads the folder URI stored under "Gallery Uri" in the fragment's
 * sharedPreferences2. With no URI saved, it shows a folder_permission dialog. With a URI whose
 * lowercased text contains "media", it calls openWatsapp. Otherwise it clears the key, shows a
 * toast and releases the grant on that URI.
 */
package app.ads.banner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;

import app.ads.AdManager;
import app.listeners.PurchaseClickListener;
import app.promo.DialogActionListener;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.MoreFragment;
import com.miravel.pdf.maker.ui_main.more_fragment.we_chat.WeChatWebActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final  class MoreWeChatClickListener implements View.OnClickListener {
  /**
   * Chooses the branch: 0 for InAppActivity3, 1 for WeChatWebActivity, and any other value for the
   * folder check and openWatsapp.
   */
  public final int index;

  public MoreWeChatClickListener(MoreFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  public final MoreFragment fragment;

	@Override
  public final void onClick(View v) {
    switch (this.index) {
		case 0:
			MoreFragment hostFragment = this.fragment;
			Boolean switchWebModes = AdsRemoteConfig.showSwitchWebModes;
			Intent intent = new Intent(hostFragment.getActivity(), InAppActivity3.class)
					.putExtra("from_no_ad", true);
			Intrinsics.checkNotNullExpressionValue(intent, "Intent(\n                \u2026Extra(\"from_no_ad\", true)");
			hostFragment.startActivity(intent);
			break;
		case 1:
			MoreFragment moreFragment = this.fragment;
			try {
				// weChatBackFlag2 rises on every tap, premium users included. With
				// weChatEnterCounter 2, taps 2, 4 and 6 are ad candidates. A counter of 0 throws
				// inside the try, so the chat screen opens without an ad.
				AdsRemoteConfig.weChatBackFlag2 = AdsRemoteConfig.weChatBackFlag2 + 1;
				// Every N-th opening shows an interstitial from the configured ad network
				if (!BillingManager.billingReady && AdsRemoteConfig.weChatBackFlag2 % AdsRemoteConfig.weChatEnterCounter == 0) {
					// Id "1" gives WeChatWebActivity to InterstitialAdmob, which opens it after
					// the ad.
					if (AdsRemoteConfig.weChatEnterInterstitialId.equals("1")) {
						FragmentActivity requireActivity = moreFragment.requireActivity();
						Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
						InterstitialAdmob.showInterstitialAdmobFragmentA(requireActivity, WeChatWebActivity.class);
					} else if (AdsRemoteConfig.weChatEnterInterstitialId.equals("2")) {
						// For id "2", a ready ad is shown through SplashActivity.adManager, which
						// then starts WeChatWebActivity.
						if (AdManager.interstitialAd.isReady()) {
							AdManager adManager = SplashActivity.adManager;
							Intrinsics.checkNotNull(adManager);
							adManager.showInterstitialThenStartFragmentActivity(moreFragment.requireActivity(), WeChatWebActivity.class);
						} else {
							AdManager adManager2 = SplashActivity.adManager;
							if (adManager2 != null) {
								adManager2.loadInterstitial((AppCompatActivity) moreFragment.requireActivity());
							}
							// Reached when no ad is ready. A load is requested and the chat screen
							// opens immediately.
							moreFragment.startActivity(new Intent(moreFragment.requireActivity(), WeChatWebActivity.class));
						}
					} else if (!AdsRemoteConfig.weChatEnterInterstitialId.equals("3")) {
						if (AdsRemoteConfig.weChatEnterInterstitialId.equals("0")) {
							moreFragment.startActivity(new Intent(moreFragment.requireActivity(), WeChatWebActivity.class));
						} else if (AdsRemoteConfig.weChatEnterInterstitialId.equals(null)) {
							moreFragment.startActivity(new Intent(moreFragment.requireActivity(), WeChatWebActivity.class));
						} else {
							moreFragment.startActivity(new Intent(moreFragment.requireActivity(), WeChatWebActivity.class));
						}
					} else {
						moreFragment.startActivity(new Intent(moreFragment.requireActivity(), WeChatWebActivity.class));
					}
				} else {
					// Taken on off-turn taps and whenever billing is ready.
					moreFragment.startActivity(new Intent(moreFragment.requireActivity(), WeChatWebActivity.class));
				}
			} catch (Exception ignored) {
				// isAdded keeps the fallback from calling requireActivity on a detached fragment.
				if (moreFragment.isAdded()) {
					moreFragment.startActivity(new Intent(moreFragment.requireActivity(), WeChatWebActivity.class));
				}
			}
			break;
		default:
			MoreFragment moreFragment2 = this.fragment;
			try {
				// Up to API 30, openWatsapp runs with no folder check. Higher levels need a
				// suitable saved folder URI first.
				if (Build.VERSION.SDK_INT <= 30) {
					moreFragment2.openWatsapp();
				} else {
					SharedPreferences sharedPreferences = moreFragment2.sharedPreferences2;
					// sharedPreferences2 is a late-initialised fragment property. Reading it unset
					// throws, and the empty catch at the end swallows that, so the tap does
					// nothing.
					if (sharedPreferences == null) {
						Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences2");
						throw null;
					}
					// Without a saved folder, ask the user to grant folder access first
					if (StringsKt.isBlank(sharedPreferences.getString("Gallery Uri", ""))) {
						// The dialog wraps the folder_permission layout. b_allow gets a
						// PurchaseClickListener built with the dialog, the fragment and 4, and
						// cancel_icon gets a DialogActionListener built with the dialog and 2.
						AlertDialog.Builder builder = new AlertDialog.Builder(moreFragment2.requireContext());
						View inflate = LayoutInflater.from(moreFragment2.requireContext()).inflate(R.layout.folder_permission, (ViewGroup) null);
						Intrinsics.checkNotNullExpressionValue(inflate, "factory.inflate(R.layout.folder_permission, null)");
						builder.setView(inflate);
						AlertDialog dialog = builder.create();
						Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
						dialog.show();
						View findViewById = inflate.findViewById(R.id.b_allow);
						Intrinsics.checkNotNullExpressionValue(findViewById, "view1.findViewById(R.id.b_allow)");
						AppCompatButton sendbtn = (AppCompatButton) findViewById;
						View findViewById2 = inflate.findViewById(R.id.cancel_icon);
						Intrinsics.checkNotNullExpressionValue(findViewById2, "view1.findViewById(R.id.cancel_icon)");
						// The window is read after show(). If checkNotNull throws here, the dialog
						// stays shown but its two buttons get no listeners.
						Window window = dialog.getWindow();
						Intrinsics.checkNotNull(window);
						window.setBackgroundDrawableResource(android.R.color.transparent);
						sendbtn.setOnClickListener( new PurchaseClickListener(dialog, moreFragment2, 4));
						((ImageView) findViewById2).setOnClickListener( new DialogActionListener(dialog, 2));
					} else {
						SharedPreferences sharedPreferences2 = moreFragment2.sharedPreferences2;
						if (sharedPreferences2 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences2");
							throw null;
						}
						// String.valueOf turns a null preference into the text "null". Locale.ROOT
						// keeps the lowercasing independent of the device language. For example, a
						// saved value "primary:Android/Media" lowercases to contain "media" and
						// opens directly.
						String lowerCase = String.valueOf(sharedPreferences2.getString("Gallery Uri", "")).toLowerCase(Locale.ROOT);
						if (StringsKt.contains(lowerCase, "media", false)) {
							moreFragment2.openWatsapp();
						} else {
							SharedPreferences sharedPreferences3 = moreFragment2.sharedPreferences2;
							if (sharedPreferences3 == null) {
								Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences2");
								throw null;
							}
							// The URI is read before the key is cleared, because it is still
							// needed afterwards to release the grant.
							String refused = sharedPreferences2.getString("Gallery Uri", "");
							sharedPreferences3.edit().putString("Gallery Uri", "").apply();
							// The key is cleared and the toast shown before the release call, so
							// both take effect even if the release throws into the empty catch.
							Toast.makeText(moreFragment2.getActivity(), moreFragment2.getString(R.string.correct_folder), Toast.LENGTH_LONG).show();
							// The refused folder's grant goes too, so it is not read as the granted tree.
							moreFragment2.requireContext().getContentResolver().releasePersistableUriPermission(Uri.parse(refused), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
						}
					}
				}
			} catch (Exception ignored) {
			}
			break;
	}
  }
}
