package ads_config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.Log;

import cd.ActivityTwoSubscriptionPurchaseTask;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.d.h_2;
import com.applovin.exoplayer2.e.i.ac_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.p_2;

import g9.d0_2;

import i9.o_2;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import jf.f_2;

import app.billing.k_2;

import m8.m_2;

import pa.a0_2;
import pa.y_2;

// One shared callback object for many interfaces; the variant picks which behaviour a method runs.
public final class ProductDispatcher implements k_2, g_2.a_2, h_2.a_2, l_2, p_2.a_2, m_2.a_2, pa.d_2, w8.l_2, o9.g_2.a_2, o_2.f_2, f_2.a_2, oe.a_2.a_3, kd.a_2.a_3, sd.c_2.a_2.a_3 {
    /**
     * The thirty shared instances differ only in their variant number, and callers pick one by
     * reference. Any variant a method does not list falls to that method's default branch.
     */
    public static final ProductDispatcher VARIANT_0 = new ProductDispatcher(0);
    public static final ProductDispatcher VARIANT_1 = new ProductDispatcher(1);
    public static final ProductDispatcher VARIANT_2 = new ProductDispatcher(2);
    public static final ProductDispatcher VARIANT_3 = new ProductDispatcher(3);
    public static final ProductDispatcher VARIANT_4 = new ProductDispatcher(4);
    public static final ProductDispatcher VARIANT_5 = new ProductDispatcher(5);
    public static final ProductDispatcher VARIANT_6 = new ProductDispatcher(6);
    public static final ProductDispatcher VARIANT_7 = new ProductDispatcher(7);
    public static final ProductDispatcher VARIANT_8 = new ProductDispatcher(8);
    public static final ProductDispatcher VARIANT_9 = new ProductDispatcher(9);
    public static final ProductDispatcher VARIANT_10 = new ProductDispatcher(10);
    public static final ProductDispatcher VARIANT_11 = new ProductDispatcher(11);
    public static final ProductDispatcher VARIANT_12 = new ProductDispatcher(12);
    public static final ProductDispatcher VARIANT_13 = new ProductDispatcher(13);
    public static final ProductDispatcher VARIANT_14 = new ProductDispatcher(14);
    public static final ProductDispatcher VARIANT_15 = new ProductDispatcher(15);
    public static final ProductDispatcher VARIANT_16 = new ProductDispatcher(16);
    public static final ProductDispatcher VARIANT_17 = new ProductDispatcher(17);
    public static final ProductDispatcher VARIANT_18 = new ProductDispatcher(18);
    public static final ProductDispatcher VARIANT_19 = new ProductDispatcher(19);
    public static final ProductDispatcher VARIANT_20 = new ProductDispatcher(20);
    public static final ProductDispatcher VARIANT_21 = new ProductDispatcher(21);
    public static final ProductDispatcher VARIANT_22 = new ProductDispatcher(22);
    public static final ProductDispatcher VARIANT_23 = new ProductDispatcher(23);
    public static final ProductDispatcher VARIANT_24 = new ProductDispatcher(24);
    public static final ProductDispatcher VARIANT_25 = new ProductDispatcher(25);
    public static final ProductDispatcher VARIANT_26 = new ProductDispatcher(26);
    public static final ProductDispatcher VARIANT_27 = new ProductDispatcher(27);
    public static final ProductDispatcher VARIANT_28 = new ProductDispatcher(28);
    public static final ProductDispatcher VARIANT_29 = new ProductDispatcher(29);
    public final int variant;

    public ProductDispatcher(int i) {
        this.variant = i;
    }

    @Override
    public final void release() {
        switch (this.variant) {
            default:
                h_2.a_2.a();
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            default:
                ((v8.g_2.a_2) obj).a();
                return;
        }
    }

    /**
     * Only variant 27 reads with b; every other variant reads the same JSON with a.
     */
    @Override
    public final Object c(JsonReader jsonReader) {
        switch (this.variant) {
            case 27:
                return kd.a_2.b(jsonReader);
            default:
                return kd.a_2.a(jsonReader);
        }
    }

    /**
     * Variant 19 yields an empty array and so contributes no extractor. All other variants build
     * one new extractor on every call.
     */
    @Override
    public final w8.h_2[] createExtractors_2() {
        switch (this.variant) {
            case 19:
                return new w8.h_2[0];
            default:
                return new w8.h_2[]{new d0_2(1, new y_2(0L), new g9.h_2())};
        }
    }

    /**
     * Variants 5, 6 and 7 each have their own factory. Any other variant, including 0, takes the
     * default.
     */
    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (this.variant) {
            case 5:
                return com.applovin.exoplayer2.e.f.d_2.a();
            case 6:
                return com.applovin.exoplayer2.e.g.g_2.a();
            case 7:
                return ac_2.a();
            default:
                return com.applovin.exoplayer2.e.j.a_2.a();
        }
    }

    /**
     * The argument must be a Context, or the cast throws. A target SDK of 33 gives "33". Without
     * application info the result is an empty string, never null.
     */
    @Override
    public final String d(Object obj) {
        switch (this.variant) {
            default:
                ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
        }
    }

    @Override
    public final void g(oe.b_2 event) {
        switch (this.variant) {
            default:
                ProductDispatcher unused = ActivityTwoSubscriptionPurchaseTask.callback;
                return;
        }
    }

    /**
     * Names are matched case-sensitively, by prefix for the software codecs and exactly for the
     * MTK name. "c2.android.aac.decoder" scores 1, the MTK name scores -1 only while a0_2.a is
     * below 26, and every other codec scores 0.
     */
    @Override
    public final int getScore(Object obj) {
        switch (this.variant) {
            default:
                i9.k_2 codecInfo = (i9.k_2) obj;
                Pattern pattern = o_2.a;
                String name = codecInfo.a;
                // Software codecs rank first; the raw MTK audio decoder is avoided below API 26.
                return (name.startsWith("OMX.google") || name.startsWith("c2.android")) ? 1 : (a0_2.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            default:
                ((an.b_2) obj).cD();
                return;
        }
    }

    /**
     * Variants 1, 2, 3 and 9 each map to their own bundle reader; every other variant uses the
     * default.
     */
    @Override
    public final g_2 fromBundle(Bundle bundle) {
        switch (this.variant) {
            case 1:
                return ab_2.c_2.a(bundle);
            case 2:
                return an.a_2.a(bundle);
            case 3:
                return ba_2.c_2.a(bundle);
            case 9:
                return com.applovin.exoplayer2.h.a.a_2.a_3.a(bundle);
            default:
                return com.applovin.exoplayer2.p_2.b(bundle);
        }
    }

    /**
     * Variant 13 expects a SQLiteDatabase and returns a list. Every other variant expects a Cursor
     * and returns a Long or null.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 13:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                b8.b_2 unused = m_2.o;
                // DISTINCT keeps one row per transport context even when many events point at it.
                // The join drops contexts that have no event.
                return (List) m_2.y(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), CallbackDispatcher.VARIANT_20);
            default:
                Cursor cursor = (Cursor) obj;
                b8.b_2 unusedDefault = m_2.o;
                // Only the first column of the first row is read. An empty cursor gives null
                // rather than 0.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return null;
        }
    }

    /**
     * This runs for every variant. Results with a non-zero code are ignored entirely.
     */
    @Override
    public final void b(l5.f_2 result, List list) {
        String products;
        if (result.a == 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                if (purchase.b() == 1) {
                    // The product list is joined without brackets, so ["a"] becomes "a" and ["a",
                    // "b"] becomes "a, b". A purchase therefore equals lifetimeId only when it
                    // holds that single product.
                    products = purchase.a().toString().replace("[", "").replace("]", "");
                    StringBuilder sb = new StringBuilder("zzzz ");
                    sb.append(products);
                    Log.d("get_onetime_purchases purchase.getPurchaseState()", sb.toString());
                    // Purchased items other than the lifetime product are left untouched here.
                    if (products.equals(BillingManager.lifetimeId)) {
                        Log.d("get_onetime_purchases IF", "zzzz");
                        BillingManager.acknowledgePurchase(purchase);
                    }
                } else if (purchase.b() == 2) {
                    BillingManager.handlePendingPurchase(purchase);
                }
            }
        }
    }
}
