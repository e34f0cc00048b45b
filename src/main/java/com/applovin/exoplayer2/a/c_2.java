/*
 * Binds only an event time; invoke casts its argument to b_2 and calls a_2.h when j is 0 and a_2.q
 * for every other j.
 */
package com.applovin.exoplayer2.a;

public final class c_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int j;
    public final b_2.a_2 k;

    public c_2(b_2.a_2 eventTime, int i) {
        this.j = i;
        this.k = eventTime;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        switch (this.j) {
            case 0:
                a_2.h(this.k, (b_2) obj);
                return;
            default:
                a_2.q(this.k, (b_2) obj);
                return;
        }
    }
}
