/*
 * Binds an event time and a boolean; invoke casts its argument to b_2 and passes all three to
 * a_2.i when j is 0 and to a_2.P for any other j.
 */
package com.applovin.exoplayer2.a;

public final class d0_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int j;
    public final b_2.a_2 k;
    public final boolean l;

    public d0_2(b_2.a_2 eventTime, boolean z, int i) {
        this.j = i;
        this.k = eventTime;
        this.l = z;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        switch (this.j) {
            case 0:
                a_2.i(this.k, this.l, (b_2) obj);
                return;
            default:
                a_2.P(this.k, this.l, (b_2) obj);
                return;
        }
    }
}
