package ek

import ac.b0_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Decides a single value for this operation: the first value stored by [a] wins,
 * [c] prepares a candidate and [b] completes the operation with the decided value.
 */
abstract class a_2<T> : o_2() {
    /**
     * Holds b0_2.c until a value is decided, and changes at most once after that.
     */
    @Volatile
    private var _consensus: Any? = b0_2.c

    /**
     * Prepare the value to insert in the consensus.
     */
    abstract fun c(affected: T): Any?

    /**
     * Complete the operation with the decided [result].
     */
    abstract fun b(affected: T, result: Any?)
    final override fun a(affected: Any?): Any? {
        val updater = a
        var decision = updater.get(this)
        val none = b0_2.c
        if (decision === none) {
            // c can run on several threads at once. Only one result gets stored, and the others
            // take the stored value.
            val update = c(affected as T)
            decision = updater.get(this)
            if (decision === none) {
                var decided = false
                // The CAS is retried only while the field is still undecided; once another thread
                // stores a value, that value wins.
                while (true) {
                    if (updater.compareAndSet(this, none, update)) {
                        decided = true
                        break
                    }
                    if (updater.get(this) !== none) {
                        break
                    }
                }
                decision = if (decided) update else a.get(this)
            }
        }
        // b runs with the decided value on every call, even when the value was decided earlier.
        b(affected as T, decision)
        return decision
    }

    companion object {
        @JvmField
        val a: AtomicReferenceFieldUpdater<a_2<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(a_2::class.java, Any::class.java, "_consensus")
    }
}
