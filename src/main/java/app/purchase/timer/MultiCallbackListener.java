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
public final class MultiCallbackListener implements nb.g_2.b_2, androidx.activity.result.ActivityResultCallback, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener,
        androidx.lifecycle.Observer, com.applovin.exoplayer2.e.a_2.d_2, com.applovin.impl.sdk.j_2.a_2, n8.b_2.a_2,
        m8.m_2.a_2, pa.l_2.a_2, w8.a_2.d_2, s9.x_2.a_2, com.google.android.exoplayer2.source.rtsp.b_2.a_2, t8.h_2.a_2,
        gd.b_2, oe.a_2.a_3, Continuation, mf.r_2.a_2 {

    /**
     * Each multi-branch callback switches on kind. A kind that no case lists falls to that
     * method's default branch, which casts target to the default type. A wrong kind/target pair
     * therefore fails with ClassCastException only when the callback fires.
     */
    public final int kind;
    public final Object target;

    /**
     * Nothing checks that target and kind belong together. Every method casts target on each call.
     */
    public MultiCallbackListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // Kind 8 expects a com.applovin.exoplayer2.e.p_2 target. Every other kind is cast to
        // w8.p_2.
        switch (kind) {
            case 8:
                return ((com.applovin.exoplayer2.e.p_2) target).an(timeUs);
            default:
                return ((w8.p_2) target).g(timeUs);
        }
    }

    // Clears the released buffer and puts it back into the owner's free list
    @Override
    public final void a(t8.h_2 releasedBuffer) {
        // Both fields are reset before the add, so the buffer never sits in owner.b still holding
        // its previous j and l values.
        da.c_2 owner = (da.c_2) target;
        da.c_2.c_3 outputBuffer = (da.c_2.c_3) releasedBuffer;
        outputBuffer.j = 0;
        outputBuffer.l = null;
        owner.b.add(outputBuffer);
    }

    @Override
    public final void onActivityResult(Object resultObject) {
        // Kind 1 receives a ScanIntentResult. Kinds 2, 3 and all others receive a Boolean
        // permission result. The runtime type of resultObject must match the kind.
        switch (kind) {
            case 1: {
                QrScannerActivity activity = (QrScannerActivity) target;
                com.journeyapps.barcodescanner.ScanIntentResult result = (com.journeyapps.barcodescanner.ScanIntentResult) resultObject;
                int marker = QrScannerActivity.classMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");

                android.util.Log.d("TAG", "qrCode result: ");
                // Any exception in this block is caught and dropped without a log, and the scanner
                // screen then stays as it is.
                try {
                    // A null getContents() means nothing was scanned. getOriginalIntent() then separates a plain
                    // cancel (null) from a missing camera permission. A non-null original intent without
                    // that extra does nothing, and the activity stays open.
                    if (result.getContents() == null) {
                        Intent originalIntent = result.getOriginalIntent();
                        if (originalIntent == null) {
                            android.util.Log.d("MainActivity", "Cancelled scan");
                            // The scanner finishes after starting HomeActivity, so Back does not
                            // return to it.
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
                        // Locale.ROOT makes the lowercasing the same whatever the device language
                        // is.
                        String lowerFormat = fmt.toLowerCase(java.util.Locale.ROOT);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerFormat, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        boolean isQR = StringsKt.contains(lowerFormat, "qr", /*ignoreCase=*/false);

                        // The result screen gets both the raw contents and the isQR flag. The
                        // scanner finishes only once that screen has been started.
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
                // Unboxing throws NullPointerException if the result is null instead of a Boolean.
                boolean isGranted = (Boolean) resultObject;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (isGranted) {
                    // The whatGenerator folder is created on the first grant. Generation runs
                    // either way, because the mkdirs return value is not checked.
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
                    // getContext() can be null once the fragment is detached, and the text is null
                    // then. Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(requireActivity, context != null ? context.getString(R.string.permission_denied) : null, 0).show();
                }
                return;
            }
            case 3: {
                QrContactFragment fragment = (QrContactFragment) target;
                boolean isGranted = (Boolean) resultObject;
                int i2 = QrContactFragment.NO_REQUEST;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (isGranted) {
                    // Unlike the other two permission branches, this one prepares no storage
                    // folder before generating.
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
                    File file = new File(Environment.getExternalStorageDirectory(), "whatGenerator");
                    if (!file.exists()) {
                        file.mkdirs();
                        fragment.generateQr();
                    } else {
                        fragment.generateQr();
                    }
                } else {
                    Toast.makeText(fragment.requireActivity(), fragment.requireContext().getString(R.string.permission_denied), 0).show();
                }
                return;
            }
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 14 passes target to the listener. Every other kind calls S() with no argument.
        switch (kind) {
            case 14: {
                q8.g0_2 source = (q8.g0_2) target;
                ((q8.r0_2.b_2) listener).m(source);
                return;
            }
            default:
                ((r8.s_2) listener).S();
                return;
        }
    }

    @Override
    public final void b(Object listenerObject, Object unused) {
        mf.o_2 source = (mf.o_2) target;
        OnCanceledListener listener = (OnCanceledListener) listenerObject;
        HashMap<Integer, HashSet<Integer>> registry = mf.o_2.j;
        mf.p_2.c.a(source);
        listener.onCanceled();
    }

    @Override
    public final void d(gd.a_2 handler) {
        dd.a_2 proxy = (dd.a_2) target;
        // The type check and the add to proxy.c happen under one lock. A swap of proxy.b made
        // while holding the same lock cannot fall between them.
        synchronized (proxy) {
            // While the real source is not yet available, remember the handler for later
            if (proxy.b instanceof gd.c_2) {
                proxy.c.add(handler);
            }
            // The handler always goes to the current proxy.b as well, even when it is also kept in
            // proxy.c.
            proxy.b.d(handler);
            return;
        }
    }

    @Override
    public final void onBlackViewDetected(View view) {
        com.applovin.impl.adview.activity.b.a_2.h((com.applovin.impl.adview.activity.b.a_2) target, view);
    }

    @Override
    public final Object then(Task task) {
        kf.b_2 configLoader = (kf.b_2) target;
        // A failed task returns FALSE and leaves both the in-memory cache and the cache file
        // untouched.
        if (task.isSuccessful()) {
            final lf.c_2 remoteConfigCache = configLoader.c;
            synchronized (remoteConfigCache) {
                // The cached task is replaced by an already completed null result, so later reads
                // no longer return the old value.
                remoteConfigCache.c = Tasks.forResult(null);
            }
            final lf.g_2 cacheFileStore = remoteConfigCache.b;
            synchronized (cacheFileStore) {
                cacheFileStore.a.deleteFile(cacheFileStore.b);
            }
            // A null result still returns TRUE. Only the experiments update is skipped.
            if (task.getResult() != null) {
                JSONArray experimentsJson = ((lf.d_2) task.getResult()).d;
                // With no receiver in configLoader.a, the experiments JSON is not parsed at all.
                if (configLoader.a != null) {
                    try {
                        List<Map<String, String>> list = kf.b_2.d(experimentsJson);
                        configLoader.a.c(list);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (tc.a_2 e2) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override
    public final void g(oe.b_2 deferred) {
        ed.c_2 crashReporter = (ed.c_2) target;
        // Level 3 is Log.DEBUG, so this line appears only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        crashReporter.b.set((ed.a_2) deferred.get());
    }

    @Override
    public final Object apply(Object obj) {
        m8.m_2 store = (m8.m_2) target;
        Cursor cursor = (Cursor) obj;
        b8.b_2 encoding = m8.m_2.o;
        // Column 0 is read as the count and column 1 as the log source. Every row is reported with
        // MAX_RETRIES_REACHED. An empty cursor reports nothing, and the result is always null.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String logSource = cursor.getString(1);
            store.h(count, i8.c_2.a_2.MAX_RETRIES_REACHED, logSource);
        }
        return null;
    }

    @Override
    public final Object execute() {
        // Kind 10 returns whatever d() gives. Other kinds loop over initializer.b.w() and return
        // null, so an empty list does nothing.
        switch (kind) {
            case 10:
                return ((m8.d_2) target).d();
            default: {
                l8.k_2 initializer = (l8.k_2) target;
                for (e8.q transportContext : initializer.b.w()) {
                    initializer.c.b(transportContext, 1);
                }
                return null;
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
                kotlin.jvm.internal.Intrinsics.checkNotNull(editor);
                // The menu item's title text is what gets saved, and that saved text picks the
                // scan below. Renaming the menu item changes which scan runs.
                editor.putString("whatscleaner", String.valueOf(item.getTitle()));
                editor.apply();
                editor.commit();

                String selectedApp;
                SharedPreferences prefs2 = activity.prefs;
                // String.valueOf turns a null here into the text "null" instead of throwing.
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
                // Logout only asks for confirmation here. The yes action belongs to
                // DialogClickListener with kind 0.
                if (itemId == R.id.logout) {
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
                // The first keyboard block returns, so the second one runs only when
                // keyboardEnabled was false. Each block flips the flag once.
                if (itemId == R.id.keyboard) {
                    if (activity.keyboardEnabled) {
                        ModeAwareBinding binding = activity.binding;
                        if (binding == null) {
                            // binding must be set before any menu click. A null binding makes the
                            // branch throw instead of going on.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // 131072 is ViewGroup.FOCUS_BEFORE_DESCENDANTS.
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
                        activity.getPrefs().edit().putBoolean("keyboardEnabled", activity.keyboardEnabled).apply();
                        Toast.makeText(activity, activity.getString(R.string.keyboard_disable), 0).show();
                        activity.keyboardEnabled = !activity.keyboardEnabled;
                        return true;
                    }
                }
                if (item.getItemId() == R.id.keyboard) {
                    if (!activity.keyboardEnabled) {
                        activity.getPrefs().edit().putBoolean("keyboardEnabled", activity.keyboardEnabled).apply();
                        ModeAwareBinding binding = activity.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // 393216 is ViewGroup.FOCUS_BLOCK_DESCENDANTS, so children of container
                        // cannot take focus.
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
                        ((android.webkit.WebView) binding3.contentGroupTwo).setFocusableInTouchMode(true);
                        Toast.makeText(activity, activity.getString(R.string.keyboard_enable), 0).show();
                    }
                    activity.keyboardEnabled = !activity.keyboardEnabled;
                    return true;
                }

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
                    // The negated value is saved first. The old value then picks the action: true
                    // disables dark mode, false enables it.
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

                // Any id other than help and modes is ignored. Help opens PurchaseDialog with kind
                // 1.
                if (itemId != R.id.help) {
                    if (itemId != R.id.modes) {
                        return true;
                    }
                    if (AdsRemoteConfig.showSwitchWebModes) {
                        activity.showModes();
                        return true;
                    } else {
                        activity.showModes();
                        return true;
                    }
                }

                new PurchaseDialog(activity, 1).show();
                return true;
            }
        }
    }

    @Override
    public final void onChanged(Object obj) {
        WhatScanBlockActivity activity = (WhatScanBlockActivity) target;
        String blockedCount = (String) obj;
        WhatScanBlockActivity.Companion companion = WhatScanBlockActivity.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // While billingReady is true, the label always shows "99+" instead of the passed count.
        if (!BillingManager.billingReady) {
            activity.getBinding().coinText.setText(blockedCount);
        } else {
            activity.getBinding().coinText.setText("99+");
        }
    }
}
