package ek

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import zj.c0
import zj.z_2

/**
 * Runs at most m tasks at once on l. The worker count lives in runningWorkers and is changed only
 * through q.
 */
class g_2(
    @JvmField val l: zj.s_2,
    @JvmField val m: Int
) : zj.s_2(), c0 {

    @Volatile
    private var runningWorkers = 0
    @JvmField
    val n: c0 = (l as? c0) ?: z_2.a_5
    @JvmField
    val o: j_2<Runnable> = j_2()
    @JvmField
    val p = Any() // Lock guarding changes of the worker count

    override fun h0(context: jj.f_2, block: Runnable) {
        // Add task to queue so running workers will be able to see that
        o.a(block)
        // Check if we already have enough workers
        if (q.get(this) < m) {
            // Try to create more workers, check if it is possible
            val started = synchronized(p) {
                if (q.get(this) >= m) {
                    false
                } else {
                    q.incrementAndGet(this)
                    true
                }
            }
            if (started) {
                // If the queue is already empty, j0 has decremented the count again and no worker
                // is started.
                val task = j0()
                if (task != null) {
                    val worker = a_2(task)
                    l.h0(this, worker)
                }
            }
        }
    }

    fun j0(): Runnable? {
        while (true) {
            val current = o.d()
            if (current != null) return current
            synchronized(p) {
                // The count drops under p before the queue is rechecked. That way a task queued by
                // h0 either finds this worker still counted or is found by the recheck.
                q.decrementAndGet(this)
                // No more work: the worker stops
                if (o.c() == 0) return null
                // A task arrived meanwhile: keep the worker counted and retry
                q.incrementAndGet(this)
            }
        }
    }

    override fun t(f: zj.f_2) {
        n.t(f)
    }

    inner class a_2(@JvmField var j: Runnable) : Runnable {
        override fun run() {
            var fairnessCounter = 0
            do {
                try {
                    j.run()
                } catch (e: Throwable) {
                    // A throwing task is reported, and the worker moves on to the next task.
                    zj.u_2.a(jj.h_2.j, e)
                }
                // After 16 tasks the worker continues only while l.i0() is false; otherwise it
                // re-dispatches itself.
                j = j0() ?: return
            } while (++fairnessCounter < FAIRNESS_LIMIT || !l.i0())
            // Give other tasks of the underlying dispatcher a chance before going on
            l.h0(this@g_2, this)
        }
    }

    companion object {
        // How many tasks a worker runs before it dispatches itself again
        private const val FAIRNESS_LIMIT = 16

        @JvmField
        val q: AtomicIntegerFieldUpdater<g_2> = AtomicIntegerFieldUpdater
            .newUpdater(g_2::class.java, "runningWorkers")
    }
}
