/*
 * Implements three Android callback interfaces in one class. The constructor stores an untyped
 * target and an int kind, and each callback casts target to the type its kind expects. A
 * mismatched pairing fails with a ClassCastException. Activity results route kind 1 to a QR
 * scanner result, kinds 2 and 3 to permission results for two generator fragments, and any other
 * kind to a text QR fragment. Menu clicks route kind 5 to WhatsCleanerActivity1 and any other kind
 * to WhatScanActivity. onChanged ignores kind and always updates WhatScanBlockActivity.
 */
package app.purchase.timer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.Activities.HomeActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.ean_8_barcode.Ean8BarCodeFragment;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_contact.QrContactFragment;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_text.QrTextFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.promo.PurchaseDialog;
import app.cleaner.listeners.WhatsappBusinessScanner;
import app.ui.binding.ModeAwareBinding;
import app.ui.anim.DialogClickListener;
import app.ui.anim.DismissDialogListener;
import kotlin.text.StringsKt;

// One callback object shared by many call sites; kind selects which target the callback works on.
public final class MultiCallbackListener implements androidx.activity.result.ActivityResultCallback, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener,
        androidx.lifecycle.Observer {

    public final int kind;
    /**
     * Cast to a concrete activity or fragment inside each callback. Its type must match kind, for
     * example a QrContactFragment with kind 3.
     */
    public final Object target;

    public MultiCallbackListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object resultObject) {
        // Kind 1 receives a ScanIntentResult. Kinds 2, 3 and all others receive a Boolean
        // permission result. The runtime type of resultObject must match the kind.
        switch (kind) {
            case 1: {
                QrScannerActivity activity = (QrScannerActivity) target;
                // The result must be a ScanIntentResult here, while the other kinds cast it to
                // Boolean.
                com.journeyapps.barcodescanner.ScanIntentResult result = (com.journeyapps.barcodescanner.ScanIntentResult) resultObject;
                int marker = QrScannerActivity.classMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");

                android.util.Log.d("TAG", "qrCode result: ");
                // Exceptions from here on are swallowed, so a failed launch leaves the scanner
                // activity as it is.
                try {
                    // A null getContents() means nothing was scanned. getOriginalIntent() then separates a plain
                    // cancel (null) from a missing camera permission. A non-null original intent without
                    // that extra does nothing, and the activity stays open.
                    if (result.getContents() == null) {
                        Intent originalIntent = result.getOriginalIntent();
                        if (originalIntent == null) {
                            android.util.Log.d("MainActivity", "Cancelled scan");
                            activity.startActivity(new android.content.Intent(activity, HomeActivity.class));
                            activity.finish();
                        } else if (originalIntent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                            android.util.Log.d("MainActivity", "Cancelled scan due to missing camera permission");
                            android.widget.Toast.makeText(
                                    activity,
                                    activity.getString(R.string.missing_camera_permission),
                                    android.widget.Toast.LENGTH_LONG
                            ).show();
                            activity.startActivity(new android.content.Intent(activity, HomeActivity.class));
                            activity.finish();
                        }
                    } else {
                        android.util.Log.e("Found QRcode", result.toString());
                        android.util.Log.e("Found QRcode contents", result.getContents().toString());

                        String fmt = result.getFormatName();
                        String contents = result.getContents();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fmt, "result.formatName");
                        // Example: the format name "QR_CODE" lowercases to "qr_code" and contains
                        // "qr", so isQR is true. "EAN_8" gives false. Locale.ROOT keeps the
                        // lowercasing independent of the device language.
                        String lowerFormat = fmt.toLowerCase(java.util.Locale.ROOT);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerFormat, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        boolean isQR = StringsKt.contains(lowerFormat, "qr", /*ignoreCase=*/false);

                        // The intent is stored on the activity before use. It is then re-read
                        // through the field, and the activity is only started and finished when
                        // that field is non-null.
                        activity.resultIntent = new android.content.Intent(activity, QrScannerResultActivity.class);
                        activity.resultIntent.putExtra("result", contents);
                        Intent resultIntent = activity.resultIntent;
                        if (resultIntent != null) {
                            resultIntent.putExtra("isQR", isQR);
                        }
                        Intent launchIntent = activity.resultIntent;
                        if (launchIntent != null) {
                            activity.startActivity(launchIntent);
                            activity.finish();
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            }

            case 2: {
                Ean8BarCodeFragment fragment = (Ean8BarCodeFragment) target;
                // Unboxing a null Boolean would throw, since this kind expects a permission
                // result.
                boolean isGranted = (Boolean) resultObject;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (isGranted) {
                    // The whatGenerator folder under external storage is created when absent.
                    // generateBarcode runs in both branches, whether or not mkdirs succeeds.
                    File file = new File(Environment.getExternalStorageDirectory(), "whatGenerator");
                    if (!file.exists()) {
                        file.mkdirs();
                        fragment.generateBarcode();
                    } else {
                        fragment.generateBarcode();
                    }
                } else {
                    androidx.fragment.app.FragmentActivity requireActivity = fragment.requireActivity();
                    Context context = fragment.getContext();
                    // If the fragment has no context, the toast text is null. The duration 0
                    // equals Toast.LENGTH_SHORT.
                    Toast.makeText(requireActivity, context != null ? context.getString(R.string.permission_denied) : null, 0).show();
                }
                return;
            }
            case 3: {
                QrContactFragment fragment = (QrContactFragment) target;
                boolean isGranted = (Boolean) resultObject;
                int i2 = QrContactFragment.NO_REQUEST;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Unlike kinds 2 and default, this kind creates no whatGenerator folder before
                // generating.
                if (isGranted) {
                    fragment.generateQr();
                } else {
                    Toast.makeText(fragment.requireActivity(), fragment.requireContext().getString(R.string.permission_denied), 0).show();
                }
                return;
            }
            default: {
                QrTextFragment fragment = (QrTextFragment) target;
                boolean isGranted = (Boolean) resultObject;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (isGranted) {
                    // Same folder handling as kind 2, but it ends in generateQr on the text
                    // fragment.
                    File file = new File(Environment.getExternalStorageDirectory(), "whatGenerator");
                    if (!file.exists()) {
                        file.mkdirs();
                        fragment.generateQr();
                    } else {
                        fragment.generateQr();
                    }
                } else {
                    // requireContext() throws if the fragment is detached; kind 2 uses the
                    // nullable getContext() instead.
                    Toast.makeText(fragment.requireActivity(), fragment.requireContext().getString(R.string.permission_denied), 0).show();
                }
                return;
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 5: {
                // WhatsCleanerActivity1: menu item click
                WhatsCleanerActivity1.Companion companion = WhatsCleanerActivity1.Companion;
                WhatsCleanerActivity1 activity = ((WhatsCleanerActivity1) target);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

                android.content.SharedPreferences.Editor editor = null;
                android.content.SharedPreferences prefs = activity.prefs;
                if (prefs != null) editor = prefs.edit();
                // Throws if the activity's prefs are null, so nothing is written or scanned in
                // that case.
                kotlin.jvm.internal.Intrinsics.checkNotNull(editor);
                editor.putString("whatscleaner", String.valueOf(item.getTitle()));
                editor.apply();
                // apply() queues the write and commit() writes the same edit synchronously. Either
                // way, the read below sees the new title.
                editor.commit();

                String selectedApp;
                SharedPreferences prefs2 = activity.prefs;
                // Null prefs yields null here, which String.valueOf turns into the text "null".
                // That text fails the business match and leads to scanWhatsAppFiles.
                selectedApp = (prefs2 != null) ? prefs2.getString("whatscleaner", "") : null;
                WhatsCleanerActivity1.currentApp = String.valueOf(selectedApp);
                if (StringsKt.equals(WhatsCleanerActivity1.currentApp, "BUSINESS WhatsApp", true)) {
                    activity.scanBusinessFiles();
                } else {
                    activity.scanWhatsAppFiles();
                }
                return true;
            }
            default: {
                int marker = WhatScanActivity.clinitTrigger;
                WhatScanActivity activity = ((WhatScanActivity) target);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                int itemId = item.getItemId();
                if (itemId == R.id.logout) {
                    // The positive button runs DialogClickListener with kind 0 for this activity,
                    // and the negative button uses the shared DismissDialogListener.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
                            .setTitle(activity.getString(R.string.logout_title))
                            .setMessage(activity.getString(R.string.logout_message))
                            .setPositiveButton(activity.getString(R.string.yes),
                                    new DialogClickListener(activity, 0)
                            ).setNegativeButton(activity.getString(R.string.no),
                                    DismissDialogListener.INSTANCE
                            );
                    alertDialog.show();
                    return true;
                }
                // The two keyboard blocks act as a toggle on keyboardEnabled. When it is true, the
                // first block makes the WebView focusable, stores false, shows keyboard_disable
                // and returns. When it is false, the second block stores true, makes the WebView
                // non-focusable, shows keyboard_enable and then flips the flag.
                if (itemId == R.id.keyboard) {
                    if (activity.keyboardEnabled) {
                        ModeAwareBinding binding = activity.binding;
                        if (binding == null) {
                            // A null binding throws an uninitialized-property exception here,
                            // before any view is changed; the throw null after it is never
                            // reached.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The two keyboard branches apply opposite descendant focusability values
                        // to rowSix and opposite focusable flags to contentGroupTwo.
                        binding.rowSix.setDescendantFocusability(131072);
                        ModeAwareBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((android.webkit.WebView) binding2.contentGroupTwo).setFocusable(true);
                        ModeAwareBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((android.webkit.WebView) binding3.contentGroupTwo).setFocusableInTouchMode(true);
                        // The preference is written before the in-memory flag flips, so both end
                        // up holding the same new value.
                        activity.getPrefs().edit().putBoolean("keyboardEnabled", !activity.keyboardEnabled).apply();
                        Toast.makeText(activity, activity.getString(R.string.keyboard_disable), 0).show();
                        activity.keyboardEnabled = !activity.keyboardEnabled;
                        return true;
                    }
                }
                if (item.getItemId() == R.id.keyboard) {
                    // Reached only when keyboardEnabled is false, since the enabled case already
                    // returned above.
                    if (!activity.keyboardEnabled) {
                        activity.getPrefs().edit().putBoolean("keyboardEnabled", !activity.keyboardEnabled).apply();
                        ModeAwareBinding binding = activity.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.rowSix.setDescendantFocusability(393216);
                        ModeAwareBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((android.webkit.WebView) binding2.contentGroupTwo).setFocusable(false);
                        ModeAwareBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((android.webkit.WebView) binding3.contentGroupTwo).setFocusableInTouchMode(false);
                        Toast.makeText(activity, activity.getString(R.string.keyboard_enable), 0).show();
                    }
                    activity.keyboardEnabled = !activity.keyboardEnabled;
                    return true;
                }

                // After a screenshot there is no return here, so control continues to the help and
                // modes checks and returns true there.
                if (itemId == R.id.scrshoot) {
                    ModeAwareBinding binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout root = binding.root;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    activity.screenShot(root);
                } else if (item.getItemId() == R.id.mode) {
                    // Example: a stored darkMode of true is saved as false and disableDarkMode
                    // runs on the WebView; a stored false is saved as true and enableDarkMode
                    // runs.
                    boolean darkMode = activity.getPrefs().getBoolean("darkMode", false);
                    activity.getPrefs().edit().putBoolean("darkMode", !darkMode).apply();
                    if (darkMode) {
                        ModeAwareBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activity.disableDarkMode((android.webkit.WebView) binding2.contentGroupTwo);
                        return true;
                    }
                    ModeAwareBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activity.enableDarkMode((android.webkit.WebView) binding3.contentGroupTwo);
                    return true;
                }

                // Any item other than help or modes, and a screenshot click falling through,
                // returns true with nothing more done.
                if (itemId != R.id.help) {
                    if (itemId != R.id.modes) {
                        return true;
                    }
                    // showModes runs with either value of showSwitchWebModes.
                    if (AdsRemoteConfig.showSwitchWebModes) {
                        activity.showModes();
                        return true;
                    } else {
                        activity.showModes();
                        return true;
                    }
                }

                // The help item opens a PurchaseDialog built with kind 1.
                new PurchaseDialog(activity, 1).show();
                return true;
            }
        }
    }

    @Override
    public final void onChanged(Object obj) {
        WhatScanBlockActivity activity = (WhatScanBlockActivity) target;
        // The observed value must be a String. It is displayed only while
        // BillingManager.billingReady is false; once billing is ready the counter shows "99+"
        // instead.
        String blockedCount = (String) obj;
        WhatScanBlockActivity.Companion companion = WhatScanBlockActivity.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!BillingManager.billingReady) {
            activity.getBinding().coinText.setText(blockedCount);
        } else {
            activity.getBinding().coinText.setText("99+");
        }
    }
}
