/*
 * Binds an event time, load info and media load data; invoke casts its argument to b_2 and passes
 * everything to a_2.s when j is 0.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;

public final class b0_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int j;
    public final b_2.a_2 k;
    public final com.applovin.exoplayer2.h.m_2 m;
    public final j_2 l;

    public b0_2(b_2.a_2 eventTime, j_2 loadInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData, int i) {
        this.j = i;
        this.k = eventTime;
        this.l = loadInfo;
        this.m = mediaLoadData;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        switch (this.j) {
            case 0:
                a_2.s(this.k, this.l, this.m, (b_2) obj);
                return;
            // Every other j, not only 1, goes to a_2.K.
            default:
                a_2.K(this.k, this.l, this.m, (b_2) obj);
                return;
        }
    }
}
