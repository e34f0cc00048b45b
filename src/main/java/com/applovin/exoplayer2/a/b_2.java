/*
 * Declares a listener whose callbacks all default to doing nothing, so an implementer overrides
 * only the events it cares about. Every callback except the one given the player and a b_3 takes
 * an a_2 snapshot first. a_2 is an immutable value of ten fields with field-by-field equality, and
 * b_3 pairs an m_2 of keys with the a_2 held for each of those keys.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.j.h_2;

import java.io.IOException;

public interface b_2 {

    public static final class a_2 {
        /**
         * Fields are declared out of constructor order: ji takes realtimeMs, ci timeline, cN
         * windowIndex, jj windowMediaPeriodId, jk eventPlaybackPositionMs, jl currentTimeline, jm
         * currentWindowIndex, jn currentMediaPeriodId, jo currentPlaybackPositionMs and jp
         * totalBufferedDurationMs.
         */
        public final long jo;
        public final ba_2 jl;
        public final com.applovin.exoplayer2.h.p_2.a_2 jn;
        public final int jm;
        public final long jk;
        public final long ji;
        public final long jp;
        public final int cN;
        public final com.applovin.exoplayer2.h.p_2.a_2 jj;
        public final ba_2 ci;

        public a_2(long realtimeMs, ba_2 timeline, int windowIndex, com.applovin.exoplayer2.h.p_2.a_2 windowMediaPeriodId, long eventPlaybackPositionMs, ba_2 currentTimeline, int currentWindowIndex, com.applovin.exoplayer2.h.p_2.a_2 currentMediaPeriodId, long currentPlaybackPositionMs, long totalBufferedDurationMs) {
            this.ji = realtimeMs;
            this.ci = timeline;
            this.cN = windowIndex;
            this.jj = windowMediaPeriodId;
            this.jk = eventPlaybackPositionMs;
            this.jl = currentTimeline;
            this.jm = currentWindowIndex;
            this.jn = currentMediaPeriodId;
            this.jo = currentPlaybackPositionMs;
            this.jp = totalBufferedDurationMs;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The class test uses getClass, so only another a_2 can be equal; null and other types
            // fall through to false.
            if (obj != null && a_2.class == obj.getClass()) {
                a_2 eventTime = (a_2) obj;
                // Because && short-circuits, the four object comparisons run only when all six
                // primitive fields already match.
                return this.ji == eventTime.ji && this.cN == eventTime.cN && this.jk == eventTime.jk && this.jm == eventTime.jm && this.jo == eventTime.jo && this.jp == eventTime.jp && Objects.equal(this.ci, eventTime.ci) && Objects.equal(this.jj, eventTime.jj) && Objects.equal(this.jl, eventTime.jl) && Objects.equal(this.jn, eventTime.jn);
            }
            return false;
        }

        public int hashCode() {
            // Hashes the same ten fields that equals compares, boxing the primitives, so snapshots
            // that compare equal feed identical inputs to the hash.
            return Objects.hashCode(Long.valueOf(this.ji), this.ci, Integer.valueOf(this.cN), this.jj, Long.valueOf(this.jk), this.jl, Integer.valueOf(this.jm), this.jn, Long.valueOf(this.jo), Long.valueOf(this.jp));
        }
    }

    /**
     * Keeps the key set and its own copy of the snapshots for just the keys that set lists.
     */
    public static final class b_3 {
        private final com.applovin.exoplayer2.l.m_2 gH;
        private final SparseArray<a_2> ja;

        public b_3(com.applovin.exoplayer2.l.m_2 flags, SparseArray<a_2> sparseArray) {
            this.gH = flags;
            // Walks flags by index and copies the entry for each key flags.fn(i); entries under
            // other keys are dropped, so flags holding keys 3 and 7 against an array with 3, 7 and
            // 9 keeps only 3 and 7. A key absent from the array makes get return null, which is
            // passed to checkNotNull.
            SparseArray<a_2> sparseArray2 = new SparseArray<>(flags.size());
            for (int i = 0; i < flags.size(); i++) {
                int key = flags.fn(i);
                sparseArray2.append(key, com.applovin.exoplayer2.l.a_2.checkNotNull(sparseArray.get(key)));
            }
            this.ja = sparseArray2;
        }
    }

    @Deprecated
    default void a(a_2 eventTime) {
    }

    default void a(a_2 eventTime, float f) {
    }

    /**
     * Same parameter list as b, c, e and f with (a_2, int), and the deprecated d; only the name
     * tells these events apart.
     */
    default void a(a_2 eventTime, int i) {
    }

    default void a(a_2 eventTime, int i, int i2) {
    }

    @Deprecated
    default void a(a_2 eventTime, int i, int i2, int i3, float f) {
    }

    default void a(a_2 eventTime, int i, long j) {
    }

    default void a(a_2 eventTime, int i, long j, long j2) {
    }

    @Deprecated
    default void a(a_2 eventTime, int i, e_2 counters) {
    }

    @Deprecated
    default void a(a_2 eventTime, int i, com.applovin.exoplayer2.v_2 format) {
    }

    @Deprecated
    default void a(a_2 eventTime, int i, String str, long j) {
    }

    default void a(a_2 eventTime, long j) {
    }

    default void a(a_2 eventTime, long j, int i) {
    }

    default void a(a_2 eventTime, ab_2 mediaItem, int i) {
    }

    default void a(a_2 eventTime, ac_2 mediaMetadata) {
    }

    default void a(a_2 eventTime, ak_2 error) {
    }

    default void a(a_2 eventTime, am parameters) {
    }

    default void a(a_2 eventTime, an.a_2 commands) {
    }

    default void a(a_2 eventTime, an.e_2 oldPosition, an.e_2 newPosition, int i) {
    }

    /**
     * a, b, c and d all take (a_2, e_2); a and b also have deprecated forms with an int before the
     * e_2.
     */
    default void a(a_2 eventTime, e_2 counters) {
    }

    default void a(a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata) {
    }

    default void a(a_2 eventTime, ad_2 trackGroups, h_2 selections) {
    }

    /**
     * a, b and c all take (a_2, j_2, m_2); the five-argument a overload adds an IOException and a
     * boolean.
     */
    default void a(a_2 eventTime, j_2 loadInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData) {
    }

    default void a(a_2 eventTime, j_2 loadInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData, IOException iOException, boolean z) {
    }

    default void a(a_2 eventTime, com.applovin.exoplayer2.h.m_2 mediaLoadData) {
    }

    default void a(a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize) {
    }

    @Deprecated
    default void a(a_2 eventTime, com.applovin.exoplayer2.v_2 format) {
    }

    default void a(a_2 eventTime, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation) {
    }

    /**
     * a, b, c and d each take (a_2, Exception) and differ only by name.
     */
    default void a(a_2 eventTime, Exception exc) {
    }

    default void a(a_2 eventTime, Object obj, long j) {
    }

    default void a(a_2 eventTime, String str) {
    }

    @Deprecated
    default void a(a_2 eventTime, String str, long j) {
    }

    default void a(a_2 eventTime, String str, long j, long j2) {
    }

    /**
     * Like the int case, a, b, c, e and the deprecated d each take (a_2, boolean) and differ only
     * by name.
     */
    default void a(a_2 eventTime, boolean z) {
    }

    @Deprecated
    default void a(a_2 eventTime, boolean z, int i) {
    }

    /**
     * The only callback without an a_2 first argument: it gets the player and a b_3.
     */
    default void a(an player, b_3 events) {
    }

    @Deprecated
    default void b(a_2 eventTime) {
    }

    default void b(a_2 eventTime, int i) {
    }

    default void b(a_2 eventTime, int i, long j, long j2) {
    }

    @Deprecated
    default void b(a_2 eventTime, int i, e_2 counters) {
    }

    default void b(a_2 eventTime, e_2 counters) {
    }

    default void b(a_2 eventTime, j_2 loadInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData) {
    }

    @Deprecated
    default void b(a_2 eventTime, com.applovin.exoplayer2.v_2 format) {
    }

    default void b(a_2 eventTime, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation) {
    }

    default void b(a_2 eventTime, Exception exc) {
    }

    default void b(a_2 eventTime, String str) {
    }

    @Deprecated
    default void b(a_2 eventTime, String str, long j) {
    }

    default void b(a_2 eventTime, String str, long j, long j2) {
    }

    default void b(a_2 eventTime, boolean z) {
    }

    default void b(a_2 eventTime, boolean z, int i) {
    }

    @Deprecated
    default void c(a_2 eventTime) {
    }

    default void c(a_2 eventTime, int i) {
    }

    default void c(a_2 eventTime, e_2 counters) {
    }

    default void c(a_2 eventTime, j_2 loadInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData) {
    }

    default void c(a_2 eventTime, Exception exc) {
    }

    default void c(a_2 eventTime, boolean z) {
    }

    /**
     * d, e, f, g and h with just an a_2 are distinct events; the a, b and c forms with the same
     * list are deprecated.
     */
    default void d(a_2 eventTime) {
    }

    @Deprecated
    default void d(a_2 eventTime, int i) {
    }

    default void d(a_2 eventTime, e_2 counters) {
    }

    default void d(a_2 eventTime, Exception exc) {
    }

    @Deprecated
    default void d(a_2 eventTime, boolean z) {
    }

    default void e(a_2 eventTime) {
    }

    default void e(a_2 eventTime, int i) {
    }

    default void e(a_2 eventTime, boolean z) {
    }

    default void f(a_2 eventTime) {
    }

    default void f(a_2 eventTime, int i) {
    }

    default void g(a_2 eventTime) {
    }

    default void h(a_2 eventTime) {
    }
}
