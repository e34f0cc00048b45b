/*
 * Handles clicks from TalreNixFragment buttons, with an action int fixed at construction choosing
 * between direct chat, the cleaner and InAppActivity3. The direct-chat path, and the cleaner path
 * below API 30, share one pattern. A static counter in AdsRemoteConfig is bumped on each click,
 * and on every N-th click a string id picks an interstitial path, either InterstitialAdmob or the
 * AdManager held by SplashActivity. From API 30 the cleaner instead depends on a URI stored under
 * "Gallery Uri" in the fragment's sharedPreferences2: a blank value brings up a folder-permission
 * dialog, one containing "media" opens the cleaner, and any other value is cleared. The counters
 * are static, so every listener instance shares them for the life of the process.
 */
package app.talrenix;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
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
import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.direct_chat.DirectChatActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One instance is bound per clickable view. action selects the switch branch and fragment supplies
 * the context, preferences and navigation. Both fields are final, so a listener never changes its
 * target after construction.
 */
public final class TalreNixCleanerClickListener implements View.OnClickListener {
    public final int action;
    public final TalreNixFragment fragment;

    public TalreNixCleanerClickListener(TalreNixFragment talreNixFragment, int i) {
        this.action = i;
        this.fragment = talreNixFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Fragment fragment = this.fragment;
                int i = TalreNixFragment.ZERO;
                // A null fragment fails here, before the try block, so such a click throws out of
                // onClick instead of reaching the fallback launch.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // An interstitial is shown only on every N-th entry and only while ads are enabled
                    int previousCount = AdsRemoteConfig.directChatBackFlag;
                    // The increment happens before the modulo test, so a counter starting at 0
                    // reads 1 on the first click. It is never reset here and grows on every click,
                    // including clicks where billingReady skips the ad entirely.
                    AdsRemoteConfig.directChatBackFlag = previousCount + 1;
                    // With directChatEnterCounter at 3, clicks 3, 6 and 9 reach the ad branches. A
                    // counter of 0 makes the % throw ArithmeticException, and the catch then
                    // opens direct chat without an ad.
                    if (BillingManager.billingReady || AdsRemoteConfig.directChatBackFlag % AdsRemoteConfig.directChatEnterCounter != 0) {
                        Intent intent = new Intent(fragment.requireActivity(), DirectChatActivity.class);
                        fragment.startActivity(intent);
                    } else if (AdsRemoteConfig.directChatEnterInterstitialId.equals("1")) {
                        FragmentActivity requireActivity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        // Only the activity and the target class are handed over. This branch
                        // calls no startActivity itself, so opening DirectChatActivity is left to
                        // InterstitialAdmob.
                        InterstitialAdmob.showInterstitialAdmobFragmentA(requireActivity, DirectChatActivity.class);
                    } else if (AdsRemoteConfig.directChatEnterInterstitialId.equals("2")) {
                        // Id "2" uses the AdManager held statically by SplashActivity. When its
                        // interstitial is ready, the manager shows it and starts the target.
                        // checkNotNull throws if that static field is null, and the catch turns
                        // this into a plain launch.
                        if (AdManager.interstitialAd.isReady()) {
                            AdManager adManager = SplashActivity.adManager;
                            Intrinsics.checkNotNull(adManager);
                            adManager.showInterstitialThenStartFragmentActivity(fragment.requireActivity(), DirectChatActivity.class);
                        } else {
                            AdManager adManager2 = SplashActivity.adManager;
                            if (adManager2 != null) {
                                // The cast needs the host activity to be an AppCompatActivity, or
                                // the exception is caught and direct chat opens without an ad. The
                                // load only readies an ad for a later click.
                                adManager2.loadInterstitial((AppCompatActivity) fragment.requireActivity());
                            }
                            Intent intent2 = new Intent(fragment.requireActivity(), DirectChatActivity.class);
                            fragment.startActivity(intent2);
                        }
                    } else if (!AdsRemoteConfig.directChatEnterInterstitialId.equals("3")) {
                        if (AdsRemoteConfig.directChatEnterInterstitialId.equals("0")) {
                            Intent intent3 = new Intent(fragment.requireActivity(), DirectChatActivity.class);
                            fragment.startActivity(intent3);
                        } else if (AdsRemoteConfig.directChatEnterInterstitialId.equals((String) null)) {
                            Intent intent4 = new Intent(fragment.requireActivity(), DirectChatActivity.class);
                            fragment.startActivity(intent4);
                        } else {
                            Intent intent5 = new Intent(fragment.requireActivity(), DirectChatActivity.class);
                            fragment.startActivity(intent5);
                        }
                    } else {
                        fragment.startActivity(new Intent(fragment.requireActivity(), DirectChatActivity.class));
                    }
                } catch (Exception e) {
                    // requireActivity throws once the fragment is detached, so the fallback is
                    // attempted only while isAdded is true. Otherwise the click does nothing.
                    if (fragment.isAdded()) {
                        fragment.startActivity(new Intent(fragment.requireActivity(), DirectChatActivity.class));
                    }
                }
                return;
            case 1:
                TalreNixFragment fragment2 = this.fragment;
                int i2 = TalreNixFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                try {
                    // From API 30 the cleaner depends on the URI saved under "Gallery Uri". The ad
                    // counter below is not touched on this path.
                    if (Build.VERSION.SDK_INT >= 30) {
                        SharedPreferences sharedPreferences = fragment2.sharedPreferences2;
                        if (sharedPreferences == null) {
                            // Reading sharedPreferences2 before it is assigned throws
                            // UninitializedPropertyAccessException. At this API level the catch
                            // swallows it, so nothing opens.
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences2");
                            throw null;
                        }
                        if (!StringsKt.isBlank(sharedPreferences.getString("Gallery Uri", ""))) {
                            SharedPreferences uriPreferences = fragment2.sharedPreferences2;
                            if (uriPreferences == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences2");
                                throw null;
                            }
                            // Lowercasing with Locale.ROOT keeps the match independent of the
                            // device locale. For example, a saved value containing "Media"
                            // lowercases to contain "media" and passes the test below.
                            String lowerCase = String.valueOf(uriPreferences.getString("Gallery Uri", "")).toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                            if (StringsKt.contains(lowerCase, "media", false)) {
                                // openCleaner is reached with no counter increment and no
                                // interstitial.
                                fragment2.openCleaner();
                            } else {
                                // The saved folder is not the expected one: forget it and tell the user
                                SharedPreferences resetPreferences = fragment2.sharedPreferences2;
                                if (resetPreferences == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences2");
                                    throw null;
                                }
                                String refused = uriPreferences.getString("Gallery Uri", "");
                                // The preference is cleared before the grant is released. If the
                                // release throws, for example when no persisted grant exists for
                                // that URI, the stored value is already gone and the next click
                                // shows the permission dialog again.
                                resetPreferences.edit().putString("Gallery Uri", "").apply();
                                // The literal 1 is the duration argument, the value of
                                // Toast.LENGTH_LONG.
                                Toast.makeText(fragment2.getActivity(), fragment2.getString(R.string.correct_folder), 1).show();
                                // The refused folder's grant goes too, so it is not read as the granted tree.
                                fragment2.requireContext().getContentResolver().releasePersistableUriPermission(Uri.parse(refused), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            }
                        } else {
                            // No saved folder URI yet: ask for folder access first
                            AlertDialog.Builder builder = new AlertDialog.Builder(fragment2.requireContext());
                            LayoutInflater from = LayoutInflater.from(fragment2.requireContext());
                            Intrinsics.checkNotNullExpressionValue(from, "from(requireContext())");
                            View inflate = from.inflate(R.layout.folder_permission, null);
                            Intrinsics.checkNotNullExpressionValue(inflate, "factory.inflate(R.layout.folder_permission, null)");
                            builder.setView(inflate);
                            AlertDialog dialog = builder.create();
                            Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                            // The buttons are looked up on the inflated view, not on the dialog,
                            // so the lookups below do not depend on the order relative to show.
                            dialog.show();
                            View findViewById = inflate.findViewById(R.id.b_allow);
                            Intrinsics.checkNotNullExpressionValue(findViewById, "view1.findViewById(R.id.b_allow)");
                            // The casts assume the layout declares b_allow as an AppCompatButton
                            // and cancel_icon as an ImageView. A mismatch throws
                            // ClassCastException, which is swallowed at this API level with the
                            // dialog already on screen and no listeners set.
                            AppCompatButton appCompatButton = (AppCompatButton) findViewById;
                            View findViewById2 = inflate.findViewById(R.id.cancel_icon);
                            Intrinsics.checkNotNullExpressionValue(findViewById2, "view1.findViewById(R.id.cancel_icon)");
                            ImageView imageView = (ImageView) findViewById2;
                            Window window = dialog.getWindow();
                            // A dialog without a window throws here, after show. The buttons below
                            // would then get no listeners.
                            Intrinsics.checkNotNull(window);
                            window.setBackgroundDrawableResource(17170445);
                            // The allow button is wired to PurchaseClickListener with the dialog,
                            // the fragment and action 6. The close icon is wired to
                            // DialogActionListener with action 4. What either tap does is decided
                            // by those classes.
                            appCompatButton.setOnClickListener(new PurchaseClickListener(dialog, fragment2, 6));
                            imageView.setOnClickListener(new DialogActionListener(dialog, 4));
                        }
                    } else {
                        // Below API 30 the cleaner uses the same every-N-th-click scheme as direct
                        // chat. It has its own counter, interval and interstitial id.
                        int previousCount = AdsRemoteConfig.whatsCleanerBackFlag;
                        AdsRemoteConfig.whatsCleanerBackFlag = previousCount + 1;
                        // With whatsCleanerEnterCounter at 5, clicks 5, 10 and 15 reach the ad
                        // branches. A counter of 0 throws ArithmeticException, and the catch then
                        // opens the cleaner without an ad.
                        if (BillingManager.billingReady || AdsRemoteConfig.whatsCleanerBackFlag % AdsRemoteConfig.whatsCleanerEnterCounter != 0) {
                            Intent intent6 = new Intent(fragment2.requireActivity(), WhatsCleanerActivity1.class);
                            fragment2.startActivity(intent6);
                        } else if (AdsRemoteConfig.whatsCleanerEnterInterstitialId.equals("1")) {
                            FragmentActivity requireActivity2 = fragment2.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                            // As with direct chat, id "1" leaves starting WhatsCleanerActivity1 to
                            // InterstitialAdmob, and this branch calls no startActivity.
                            InterstitialAdmob.showInterstitialAdmobFragmentA(requireActivity2, WhatsCleanerActivity1.class);
                        } else if (AdsRemoteConfig.whatsCleanerEnterInterstitialId.equals("2")) {
                            // A ready interstitial is shown by the shared AdManager, which also
                            // starts the cleaner. A null SplashActivity.adManager makes
                            // checkNotNull throw, and the catch launches directly.
                            if (AdManager.interstitialAd.isReady()) {
                                AdManager adManager3 = SplashActivity.adManager;
                                Intrinsics.checkNotNull(adManager3);
                                adManager3.showInterstitialThenStartFragmentActivity(fragment2.requireActivity(), WhatsCleanerActivity1.class);
                            } else {
                                AdManager adManager4 = SplashActivity.adManager;
                                if (adManager4 != null) {
                                    // The cast needs the host activity to be an AppCompatActivity,
                                    // or the catch opens the cleaner without an ad. The load is for
                                    // a later click; this one opens the cleaner at once.
                                    adManager4.loadInterstitial((AppCompatActivity) fragment2.requireActivity());
                                }
                                Intent intent7 = new Intent(fragment2.requireActivity(), WhatsCleanerActivity1.class);
                                fragment2.startActivity(intent7);
                            }
                        } else if (!AdsRemoteConfig.whatsCleanerEnterInterstitialId.equals("3")) {
                            if (AdsRemoteConfig.whatsCleanerEnterInterstitialId.equals("0")) {
                                Intent intent8 = new Intent(fragment2.requireActivity(), WhatsCleanerActivity1.class);
                                fragment2.startActivity(intent8);
                            } else if (AdsRemoteConfig.whatsCleanerEnterInterstitialId.equals((String) null)) {
                                Intent intent9 = new Intent(fragment2.requireActivity(), WhatsCleanerActivity1.class);
                                fragment2.startActivity(intent9);
                            } else {
                                Intent intent10 = new Intent(fragment2.requireActivity(), WhatsCleanerActivity1.class);
                                fragment2.startActivity(intent10);
                            }
                        } else {
                            fragment2.startActivity(new Intent(fragment2.requireActivity(), WhatsCleanerActivity1.class));
                        }
                    }
                } catch (Exception e2) {
                    // The fallback covers only the counter path. On API 30 and above, a failure in
                    // the preference, dialog or permission steps is swallowed and nothing opens.
                    if (Build.VERSION.SDK_INT < 30 && fragment2.isAdded()) {
                        fragment2.startActivity(new Intent(fragment2.requireActivity(), WhatsCleanerActivity1.class));
                    }
                }
                return;

            default:
                // Opens InAppActivity3 marked with from_no_ad, the same as the default branch of
                // TalreNixGalleryClickListener.
                Fragment fragment3 = this.fragment;
                int i3 = TalreNixFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Boolean bool = AdsRemoteConfig.showSwitchWebModes;
                // No counter, billing flag or interstitial applies to this branch. The activity
                // comes from getActivity, not requireActivity.
                Intent intent11 = new Intent(fragment3.getActivity(), InAppActivity3.class).putExtra("from_no_ad", true);
                Intrinsics.checkNotNullExpressionValue(intent11, "Intent(\n                …Extra(\"from_no_ad\", true)");
                fragment3.startActivity(intent11);
                return;
        }
    }
}
