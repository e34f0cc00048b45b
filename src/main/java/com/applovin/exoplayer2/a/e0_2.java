/*
 * Binds an event time, an int and a long for a b_2 listener call; which a_2 method runs is fixed
 * by the constructor chosen, not by an argument.
 */
package com.applovin.exoplayer2.a;

public final class e0_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int j;
    public final b_2.a_2 k;
    public final int l;
    public final long m;

    /**
     * The (long, int) order sets j to 0, routing to D with the long first.
     */
    public e0_2(b_2.a_2 eventTime, long positionMs, int windowIndex) {
        this.j = 0;
        this.k = eventTime;
        this.m = positionMs;
        this.l = windowIndex;
    }

    /**
     * The (int, long) order sets j to 1, routing to V; a call with two int literals matches both
     * constructors and does not compile.
     */
    public e0_2(b_2.a_2 eventTime, int windowIndex, long positionMs) {
        this.j = 1;
        this.k = eventTime;
        this.l = windowIndex;
        this.m = positionMs;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        switch (this.j) {
            case 0:
                a_2.D(this.k, this.m, this.l, (b_2) obj);
                return;
            default:
                a_2.V(this.k, this.l, this.m, (b_2) obj);
                return;
        }
    }
}
