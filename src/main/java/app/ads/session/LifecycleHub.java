/*
 * Tracks a started, stopped or destroyed state and passes each change on to registered lifecycle
 * listeners. Listeners are held weakly. A newly added listener is told the current state at once,
 * so callers may register at any point in the sequence.
 */
package app.ads.session;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.util.Util;

public final class LifecycleHub implements Lifecycle {
    public boolean isDestroyed;
    public boolean isStarted;
    public Object listeners;

    /**
     * Only an argument of 1 creates the listener set, and every other method casts that field to
     * Set, so they rely on it being built this way.
     */
    public LifecycleHub(int i) {
        switch (i) {
            case 1:
                this.listeners = Collections.newSetFromMap(new WeakHashMap());
                return;
        }
    }

    public void destroy() {
        this.isDestroyed = true;
        // Iterating a snapshot lets a listener add or remove listeners from inside its callback
        // without disturbing this loop.
        Iterator it = Util.getSnapshot((Set) this.listeners).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onDestroy();
        }
    }

    public void start() {
        this.isStarted = true;
        Iterator it = Util.getSnapshot((Set) this.listeners).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStart();
        }
    }

    public void stop() {
        this.isStarted = false;
        Iterator it = Util.getSnapshot((Set) this.listeners).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStop();
        }
    }

    @Override // com.bumptech.glide.manager.Lifecycle
    public void addListener(LifecycleListener listener) {
        ((Set) this.listeners).add(listener);
        // Destroyed takes precedence over started, so a listener added after destroy() gets only
        // onDestroy.
        if (this.isDestroyed) {
            listener.onDestroy();
        } else if (this.isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override // com.bumptech.glide.manager.Lifecycle
    public void removeListener(LifecycleListener listener) {
        ((Set) this.listeners).remove(listener);
    }
}
