/*
 * Carries a selector and four untyped arguments and forwards them when run to an interstitial
 * hook, a media-source handler, or one of several mediation-service, full-screen ad and adapter
 * calls. The two constructors store their arguments differently: the general one puts its second
 * parameter into fourth and shifts the next two into second and third, while the full-screen
 * constructor stores them in natural order and fixes kind at 3. Each branch reads the fields
 * according to those layouts, so callers must use the matching constructor and argument types.
 */
package ads;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public final class MediationTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;


    /**
     * Stores a as first, b as fourth, c as second and d as third; for example, the Class given as
     * b for kind 0 is read from fourth.
     */
    public MediationTask(Object a, Object b, Object c, Object d, int i) {
        this.kind = i;
        this.first = a;
        this.fourth = b;
        this.second = c;
        this.third = d;
    }

    /**
     * Fixes kind at 3 and keeps the parameters in declaration order, matching how branch 3 reads
     * them.
     */
    public MediationTask(MaxFullscreenAdImpl first, String second, String third, Activity fourth) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                InterstitialAdmob.onMediationTask((AppCompatActivity) this.first, (Class) this.fourth, (String) this.second, (String) this.third);
                break;
            case 1:
                com.applovin.exoplayer2.h.q.a_2.e((com.applovin.exoplayer2.h.q.a_2) this.first, (com.applovin.exoplayer2.h.q) this.fourth,
                        (com.applovin.exoplayer2.h.j_2) this.second, (com.applovin.exoplayer2.h.m_2) this.third);
                break;
            case 2:
                // Here fourth carries the ad object, second the Long and third the listener,
                // following the general constructor's layout.
                MediationServiceImpl.b((MediationServiceImpl) this.first, (com.applovin.impl.mediation.b.c_2) this.fourth, (Long) this.second, (MaxAdListener) this.third);
                break;
            case 3:
                MaxFullscreenAdImpl.a((MaxFullscreenAdImpl) this.first, (String) this.second, (String) this.third, (Activity) this.fourth);
                break;
            case 4:
                // The Runnable given as the general constructor's second argument is read back
                // from fourth.
                com.applovin.impl.mediation.g_2.g((com.applovin.impl.mediation.g_2) this.first, (Runnable) this.fourth, (MaxAdapterInitializationParameters) this.second, (Activity) this.third);
                break;
            // Every kind other than 0 to 4 lands here and is treated as an adapter response call.
            default:
                com.applovin.impl.mediation.g_2.b((com.applovin.impl.mediation.g_2) this.first, (MaxAdapterResponseParameters) this.fourth, (MaxAdFormat) this.second, (Activity) this.third);
                break;
        }
    }
}
