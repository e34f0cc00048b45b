/*
 * Binds an event time and an Exception; invoke casts its argument to b_2 and forwards all three to
 * a_2.L when j is 0, otherwise to a_2.U.
 */
package com.applovin.exoplayer2.a;

public final class c0 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int j;
    public final b_2.a_2 k;
    public final Exception l;

    public c0(b_2.a_2 eventTime, Exception exc, int i) {
        this.j = i;
        this.k = eventTime;
        this.l = exc;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        switch (this.j) {
            case 0:
                a_2.L(this.k, this.l, (b_2) obj);
                return;
            default:
                a_2.U(this.k, this.l, (b_2) obj);
                return;
        }
    }
}
