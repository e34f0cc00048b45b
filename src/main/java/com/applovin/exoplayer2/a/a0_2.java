/*
 * Binds an event time and an e_2 value so that invoking it with a b_2 listener forwards all three
 * to a static a_2 method picked by j.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;

public final class a0_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int j;
    public final b_2.a_2 k;
    public final e_2 l;

    public a0_2(b_2.a_2 eventTime, e_2 counters, int i) {
        this.j = i;
        this.k = eventTime;
        this.l = counters;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        switch (this.j) {
            case 0:
                a_2.H(this.k, this.l, (b_2) obj);
                return;
            case 1:
                a_2.t(this.k, this.l, (b_2) obj);
                return;
            // Any j other than 0 or 1 lands here.
            default:
                a_2.j0(this.k, this.l, (b_2) obj);
                return;
        }
    }
}
