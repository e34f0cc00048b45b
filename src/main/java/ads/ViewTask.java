/*
 * Carries a selector and four untyped arguments and dispatches them when run: kind 0 to an
 * interstitial view hook, kind 1 to a full-screen ad view setup with a parent view group, context
 * and observer, and any other kind to a load listener notification. Arguments are kept in
 * constructor order, and each branch casts them to the types it expects.
 */
package ads;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;

import loading.LoadData;
import loading.LoadInfo;
import loading.LoadListener;

public final class ViewTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;


    /**
     * Stores a to d in order, with the selector passed last.
     */
    public ViewTask(Object a, Object b, Object c, Object d, int kind) {
        this.kind = kind;
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                InterstitialAdmob.onViewTask((AppCompatActivity) this.first, (Class) this.second, (String) this.third, (String) this.fourth);
                break;
            case 1:
                com.applovin.impl.adview.q.a((com.applovin.impl.adview.q) this.first, (ViewGroup) this.second, (Context) this.third, (AppLovinFullscreenAdViewObserver) this.fourth);
                break;
            default:
                LoadListener.Dispatcher adData = (LoadListener.Dispatcher) this.first;
                LoadListener typeHandler = (LoadListener) this.second;
                LoadInfo loadInfo = (LoadInfo) this.third;
                LoadData loadData = (LoadData) this.fourth;
                // The dispatcher provides the index and id, and the load info and data follow in
                // that order.
                typeHandler.onLoadEvent(adData.index, adData.id, loadInfo, loadData);
                break;
        }
    }


}
