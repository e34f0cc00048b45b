/*
 * Serves several callback interfaces from two untyped slots, k and l, plus a selector j; each
 * entry point casts k and l to the types it expects, so an instance works only through the entry
 * point matching what it was built with. Only invoke reads j.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak_2;

import listeners.ListenerRegistry;
import player.PlayerListener;
import sync.Synchronizer;
import upload.EventUploader;

public final class k_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.privacy.a.c_2.a_2, ListenerRegistry.Event, Synchronizer.Task {
    public final int j;
    public final Object k;
    public final Object l;

    public k_2(Object obj, Object obj2, int i) {
        this.j = i;
        this.k = obj;
        this.l = obj2;
    }

    @Override // sync.Synchronizer.Task
    public final Object execute() {
        EventUploader uploader = (EventUploader) this.k;
        Iterable iterable = (Iterable) this.l;
        uploader.store.commit(iterable);
        return null;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        switch (this.j) {
            case 0:
                a_2.g0((b_2.a_2) this.k, (ak_2) this.l, (b_2) obj);
                return;
            case 1:
                a_2.p((b_2.a_2) this.k, (Exception) this.l, (b_2) obj);
                return;
            // Any other j ignores k and l and treats the argument as a PlayerListener.
            default:
                ((PlayerListener) obj).onTriggered();
                return;
        }
    }

    @Override // com.applovin.impl.privacy.a.c_2.a_2
    public final void onFlowCompleted(com.applovin.impl.privacy.a.a_2 result) {
        com.applovin.impl.privacy.a.c_2.e((com.applovin.impl.privacy.a.c_2) this.k, (com.applovin.impl.privacy.a.c_2.a_2) this.l, result);
    }
}
