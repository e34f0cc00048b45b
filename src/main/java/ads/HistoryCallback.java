package ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorHistoryActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_barcode_history.BarcodeHistoryFragment;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_history.QrHistoryFragment;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import app.listeners.QrHistoryAdapter;
import app.listeners.QrHistoryAdapter2;
import app.purchase.timer.AdLayoutListener;
import ads_config.AdsRemoteConfig;
import app.ui.binding.NativeAdBinding;
import app.ui.binding.QrGeneratorHistoryBinding;
import app.ui.binding.QrHistoryFragmentBinding;
import checks.NullChecks;
import app.promo.ActionClickListener;
import encoding.PayloadEncoding;
import events.DroppedEvent;
import functions.CursorFunctions;
import model.AutoEventRecord;
import model.EventContext;
import model.EventRecord;
import model.Payload;
import persistence.LocalRepository;
import persistence.StoredEvent;
import refs.AdViewHolder;
import scheduling.EventScheduler;
import sync.SyncGuard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Multi-purpose callback. kind picks the branch in apply() and onChanged(). The other callbacks
 * ignore kind and cast the fields directly, so the constructor arguments must match the callback
 * in use.
 */
public final class HistoryCallback implements NativeAd.OnNativeAdLoadedListener, Observer, d_2.a_2, SyncGuard.CriticalSection, LocalRepository.DbFunction {
    // selects the behaviour of apply() and onChanged()
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 6:
                // runs the update, reports every selected event as dropped, then deletes over-retried events
                LocalRepository repository = (LocalRepository) this.first;
                String updateSql = (String) this.second;
                String selectSql = (String) this.third;
                SQLiteDatabase db = (SQLiteDatabase) input;
                Objects.requireNonNull(repository);
                // The update executes before the select is queried, so the select already sees its
                // effect.
                db.compileStatement(updateSql).execute();
                Cursor rawQuery = db.rawQuery(selectSql, null);
                // The finally block closes the cursor even if recording a dropped event throws.
                try {
                    Objects.requireNonNull(repository);
                    while (rawQuery.moveToNext()) {
                        // The select must return the count as column 0 and the string as column 1.
                        repository.recordDroppedEvent(rawQuery.getInt(0), DroppedEvent.Reason.MAX_RETRIES_REACHED, rawQuery.getString(1));
                    }
                } finally {
                    rawQuery.close();
                }
                // This runs last, after the selected rows are reported. Rows with num_attempts of
                // 16 or more are deleted: 15 stays, 16 goes.
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            default:
                // Expected columns: 0 id, 1 transport name, 2 event millis, 3 uptime millis, 4
                // encoding name (may be null), 5 inline bytes, 6 code (may be null), 7 inline
                // flag.
                LocalRepository repository2 = (LocalRepository) this.first;
                List list = (List) this.second;
                EventContext context = (EventContext) this.third;
                Cursor cursor2 = (Cursor) input;
                Objects.requireNonNull(repository2);
                while (cursor2.moveToNext()) {
                    long id = cursor2.getLong(0);
                    // column 7 tells whether the payload is stored inline or in event_payloads
                    boolean inline = cursor2.getInt(7) != 0;
                    EventRecord.Builder builder = EventRecord.builder();
                    builder.setTransportName(cursor2.getString(1));
                    builder.setEventMillis(cursor2.getLong(2));
                    builder.setUptimeMillis(cursor2.getLong(3));
                    if (inline) {
                        String string = cursor2.getString(4);
                        // A null encoding column falls back to DEFAULT_ENCODING in both branches.
                        Payload payload = new Payload(string == null ? LocalRepository.DEFAULT_ENCODING : new PayloadEncoding(string), cursor2.getBlob(5));
                        ((AutoEventRecord.Builder) builder).payload = payload;
                    } else {
                        String string2 = cursor2.getString(4);
                        // Column 5 is ignored here. The bytes come from the event_payloads rows
                        // for this id, ordered by sequence_num, and are read by
                        // READ_PAYLOAD_BYTES.
                        Payload payload2 = new Payload(string2 == null ? LocalRepository.DEFAULT_ENCODING : new PayloadEncoding(string2),
                                (byte[]) LocalRepository.withCursor(repository2.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num"), CursorFunctions.READ_PAYLOAD_BYTES));
                        ((AutoEventRecord.Builder) builder).payload = payload2;
                    }
                    // code is set only when column 6 is not NULL. Otherwise the builder keeps its
                    // default.
                    if (!cursor2.isNull(6)) {
                        Integer valueOf = Integer.valueOf(cursor2.getInt(6));
                        ((AutoEventRecord.Builder) builder).code = valueOf;
                    }
                    // Every event from this cursor shares the single context from third.
                    list.add(new StoredEvent(id, context, builder.build()));
                }
                return null;
        }
    }

    @Override
    public final void onChanged(Object items) {
        switch (this.kind) {
            case 1:
                ArrayList allQrs = (ArrayList) this.first;
                QrGeneratorHistoryActivity activity = (QrGeneratorHistoryActivity) this.second;
                AdViewHolder adapter = (AdViewHolder) this.third;
                List list = (List) items;
                NullChecks.checkParameter(allQrs, "$allQrs");
                NullChecks.checkParameter(activity, "this$0");
                NullChecks.checkParameter(adapter, "$adapter");
                allQrs.clear();
                allQrs.addAll(list);
                if (allQrs.isEmpty()) {
                    QrGeneratorHistoryBinding qrGeneratorHistoryBinding = activity.binding;
                    NullChecks.checkNotNull(qrGeneratorHistoryBinding);
                    ((LinearLayout) qrGeneratorHistoryBinding.emptyLayout).setVisibility(View.VISIBLE);
                } else {
                    QrGeneratorHistoryBinding qrGeneratorHistoryBinding2 = activity.binding;
                    NullChecks.checkNotNull(qrGeneratorHistoryBinding2);
                    ((LinearLayout) qrGeneratorHistoryBinding2.emptyLayout).setVisibility(View.GONE);
                }
                QrGeneratorHistoryBinding qrGeneratorHistoryBinding3 = activity.binding;
                NullChecks.checkNotNull(qrGeneratorHistoryBinding3);
                ((RelativeLayout) qrGeneratorHistoryBinding3.clickableLayout).setOnClickListener(new ActionClickListener(activity, 17));
                // The AdView and layout listener are set up before the count check, so this
                // happens on every emission whatever the list size.
                AdViewHolder<AdView> adView2 = new AdViewHolder<>();
                adView2.value = new AdView(activity);
                QrGeneratorHistoryBinding qrGeneratorHistoryBinding4 = activity.binding;
                NullChecks.checkNotNull(qrGeneratorHistoryBinding4);
                ((RelativeLayout) qrGeneratorHistoryBinding4.bannerLayout).getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(activity, adView2, 3));
                // The threshold is inclusive. With a count of 5, five items keep the banner and
                // four items hide it if it is visible.
                if (allQrs.size() >= AdsRemoteConfig.recyclerViewContentCount) {
                    Boolean bool = AdsRemoteConfig.toastForAds;
                    NullChecks.checkExpression(bool, "toastForAds");
                    if (bool) {
                        Toast.makeText(activity.getApplicationContext(), "QR Generator History " + allQrs.size(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    QrGeneratorHistoryBinding qrGeneratorHistoryBinding5 = activity.binding;
                    NullChecks.checkNotNull(qrGeneratorHistoryBinding5);
                    // 0 is View.VISIBLE.
                    if (((RelativeLayout) qrGeneratorHistoryBinding5.bannerLayout).getVisibility() == 0) {
                        QrGeneratorHistoryBinding qrGeneratorHistoryBinding6 = activity.binding;
                        NullChecks.checkNotNull(qrGeneratorHistoryBinding6);
                        ((RelativeLayout) qrGeneratorHistoryBinding6.bannerLayout).setVisibility(View.GONE);
                    }
                    Boolean bool2 = AdsRemoteConfig.toastForAds;
                    NullChecks.checkExpression(bool2, "toastForAds");
                    if (bool2) {
                        Toast.makeText(activity.getApplicationContext(), "QR Generator History " + allQrs.size(), Toast.LENGTH_SHORT).show();
                    }
                }
                ((QrHistoryAdapter2) adapter.value).notifyDataSetChanged();
                return;
            case 2:
                AdViewHolder allQrs2 = (AdViewHolder) this.first;
                BarcodeHistoryFragment fragment2 = (BarcodeHistoryFragment) this.second;
                AdViewHolder adapter2 = (AdViewHolder) this.third;
                List list2 = (List) items;
                NullChecks.checkParameter(allQrs2, "$allQrs");
                NullChecks.checkParameter(fragment2, "this$0");
                NullChecks.checkParameter(adapter2, "$adapter");
                ((ArrayList) allQrs2.value).clear();
                ((ArrayList) allQrs2.value).addAll(list2);
                Collection collection = (Collection) allQrs2.value;
                // A null held list counts as empty and shows the no-files layout.
                if (collection == null || collection.isEmpty()) {
                    QrHistoryFragmentBinding qrHistoryFragmentBinding = fragment2.binding;
                    NullChecks.checkNotNull(qrHistoryFragmentBinding);
                    qrHistoryFragmentBinding.noFilesFoundLay.setVisibility(View.VISIBLE);
                } else {
                    QrHistoryFragmentBinding qrHistoryFragmentBinding2 = fragment2.binding;
                    NullChecks.checkNotNull(qrHistoryFragmentBinding2);
                    qrHistoryFragmentBinding2.noFilesFoundLay.setVisibility(View.GONE);
                }
                ((QrHistoryAdapter) adapter2.value).notifyDataSetChanged();
                return;
            default:
                ArrayList allQrs3 = (ArrayList) this.first;
                QrHistoryFragment fragment3 = (QrHistoryFragment) this.second;
                AdViewHolder adapter3 = (AdViewHolder) this.third;
                List list3 = (List) items;
                NullChecks.checkParameter(allQrs3, "$allQrs");
                NullChecks.checkParameter(fragment3, "this$0");
                NullChecks.checkParameter(adapter3, "$adapter");
                allQrs3.clear();
                allQrs3.addAll(list3);
                if (allQrs3.isEmpty()) {
                    QrGeneratorHistoryBinding qrGeneratorHistoryBinding7 = fragment3.binding;
                    NullChecks.checkNotNull(qrGeneratorHistoryBinding7);
                    ((LinearLayout) qrGeneratorHistoryBinding7.emptyLayout).setVisibility(View.VISIBLE);
                } else {
                    QrGeneratorHistoryBinding qrGeneratorHistoryBinding8 = fragment3.binding;
                    NullChecks.checkNotNull(qrGeneratorHistoryBinding8);
                    ((LinearLayout) qrGeneratorHistoryBinding8.emptyLayout).setVisibility(View.GONE);
                }
                ((QrHistoryAdapter2) adapter3.value).notifyDataSetChanged();
                return;
        }
    }

    @Override
    public final Object execute() {
        EventScheduler scheduler = (EventScheduler) this.first;
        EventContext context = (EventContext) this.second;
        EventRecord event = (EventRecord) this.third;
        scheduler.store.persist(context, event);
        scheduler.workScheduler.schedule(context, 1);
        return null;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        FragmentActivity activity = (FragmentActivity) this.first;
        Window window = (Window) this.second;
        RelativeLayout relativeLayout = (RelativeLayout) this.third;
        NullChecks.checkParameter(activity, "$context");
        NullChecks.checkParameter(window, "$window");
        NullChecks.checkParameter(relativeLayout, "$ad_layout");
        NullChecks.checkParameter(nativeAd, "nativeAdNew");
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        NativeAdBinding inflate = NativeAdBinding.inflate(window.getLayoutInflater());
        NativeAdHelper.bindNativeAd(nativeAd, inflate);
        relativeLayout.removeAllViews();
        relativeLayout.addView(inflate.rootView);
    }

    /**
     * Argument order is first, second, third, then kind, and the casts in each callback depend on
     * it.
     */
    public HistoryCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 adUnit, com.applovin.impl.mediation.debugger.ui.d.c_2 option) {
        com.applovin.impl.mediation.debugger.ui.a.c_2.d((com.applovin.impl.mediation.debugger.ui.a.c_2) this.first, (com.applovin.impl.sdk.n_2) this.second, (com.applovin.impl.mediation.debugger.b.a.a_2) this.third, adUnit, option);
    }
}
