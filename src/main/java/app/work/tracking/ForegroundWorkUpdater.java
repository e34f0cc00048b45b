/*
 * Runs as a task that looks up one stored record by workSpecId through the WorkDatabase. If the
 * record exists and its b() check passes, it is registered with the processor. The map p and the
 * collection q are updated under the processor's lock m, and r is then given the updated q.
 */
package app.work.tracking;

import androidx.work.impl.WorkDatabase;

import m2.p_2;
import m2.r_2;

public final class ForegroundWorkUpdater implements Runnable {
    public final androidx.work.impl.foreground.a_2 processor;
    public final WorkDatabase database;
    public final String workSpecId;

    public ForegroundWorkUpdater(androidx.work.impl.foreground.a_2 processor, WorkDatabase workDatabase, String str) {
        this.processor = processor;
        this.database = workDatabase;
        this.workSpecId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only work specs that have constraints are tracked.
        p_2 workSpec = ((r_2) this.database.q()).i(this.workSpecId);
        // A missing id returns without touching the processor.
        if (workSpec == null || !workSpec.b()) {
            return;
        }
        // Holding m makes the put into p, the add to q and the call on r one step for other code
        // that synchronizes on m.
        synchronized (this.processor.m) {
            this.processor.p.put(this.workSpecId, workSpec);
            this.processor.q.add(workSpec);
            androidx.work.impl.foreground.a_2 processor = this.processor;
            processor.r.b(processor.q);
        }
    }
}
