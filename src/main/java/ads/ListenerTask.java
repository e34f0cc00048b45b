/*
 * Carries a selector, a target, a boolean flag and two payload objects, and dispatches them when
 * run to an interstitial listener hook, an SDK privacy handler, or an ad-listener or ad-expiration
 * notifier. The first two constructors fix kind at 0 and 1, while the third takes it from the
 * caller, so the values passed there must match the types the chosen branch casts to. Every branch
 * receives the flag unchanged.
 */
package ads;

import androidx.appcompat.app.AppCompatActivity;

import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.applovin.impl.sdk.x_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class ListenerTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object payload;
    public final Object extra;

    /**
     * Kind 0: the next activity class goes in payload and the tag in extra.
     */
    public ListenerTask(AppCompatActivity activity, Class nextClass, String tag, boolean value) {
        this.kind = 0;
        this.target = activity;
        this.payload = nextClass;
        this.extra = tag;
        this.flag = value;
    }

    /**
     * Kind 1: tracker goes in payload and rule in extra.
     */
    public ListenerTask(com.applovin.impl.sdk.n_2 environment, boolean b, x_2 tracker, com.applovin.impl.privacy.a.c_2 rule) {
        this.kind = 1;
        this.target = environment;
        this.flag = b;
        this.payload = tracker;
        this.extra = rule;
    }

    /**
     * Kind 2 routes to the listener notifier with a MaxError in c; any other value not 0 or 1
     * routes to the expiration notifier, which expects a second MaxAd in c.
     */
    public ListenerTask(boolean flag, Object target, MaxAd ad, Object c, int i) {
        this.kind = i;
        this.flag = flag;
        this.target = target;
        this.payload = ad;
        this.extra = c;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                InterstitialAdmob.onListenerTask((AppCompatActivity)this.target, (Class)this.payload, (String)this.extra, this.flag);
                break;
            case 1:
                com.applovin.impl.sdk.n_2.d((com.applovin.impl.sdk.n_2)this.target, this.flag, (x_2)this.payload, (com.applovin.impl.privacy.a.c_2)this.extra);
                break;
            case 2:
                com.applovin.impl.sdk.utils.m_2.E(this.flag, (MaxAdListener) this.target, (MaxAd) this.payload, (MaxError) this.extra);
                break;
            default:
                com.applovin.impl.sdk.utils.m_2.G(this.flag, (MaxAdExpirationListener) this.target, (MaxAd)this.payload, (MaxAd) this.extra);
                break;
        }
    }


}
