/*
 * Node of a concurrent doubly linked list whose next and prev links change atomically through the
 * updaters j and k. Subclasses report removal through e(); g() then finds the nearest nodes on
 * each side that e() does not report as removed and links them to each other. It retries when a
 * chosen neighbour is removed meanwhile. A node with no next (f() true) is never unlinked.
 */
package ek

import ac.z1_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class b_2<N : b_2<N>>(prev: N?) {
    @Volatile
    private var _next: Any? = null
    @Volatile
    private var _prev: Any? = prev

    fun c(): N? {
        val next = j.get(this)
        // A next link equal to the z1_2.b marker reads as no next node, so f() then reports this
        // node as last.
        if (next === z1_2.b) {
            return null
        }
        return next as N?
    }

    fun g() {
        if (f()) {
            return
        }
        retry@ while (true) {
            // Find the closest alive node before this one
            var prev: b_2<*>? = d()
            while (prev != null && prev.e()) {
                prev = k.get(prev) as b_2<*>?
            }
            // Find the closest alive node after this one
            var next: b_2<*> = c()!!
            while (next.e()) {
                next = next.c() ?: break
            }
            // Link around the removed nodes
            while (true) {
                val current = k.get(next)
                // A next node that has no back link keeps none; only an existing back link is
                // rewritten.
                val newPrev = if (current == null) null else prev
                var updated = false
                while (true) {
                    if (k.compareAndSet(next, current, newPrev)) {
                        updated = true
                        break
                    }
                    if (k.get(next) !== current) {
                        break
                    }
                }
                if (updated) {
                    if (prev != null) {
                        j.set(prev, next)
                    }
                    // The work restarts if the new next was removed and is not last, or the new
                    // prev was removed while linking.
                    if (next.e() && !next.f() || prev != null && prev.e()) {
                        continue@retry
                    }
                    return
                }
            }
        }
    }

    fun b() {
        k.lazySet(this, null)
    }

    fun d(): N? {
        return k.get(this) as N?
    }

    abstract fun e(): Boolean

    fun f(): Boolean {
        return c() == null
    }

    companion object {
        @JvmField
        val j: AtomicReferenceFieldUpdater<b_2<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(b_2::class.java, Any::class.java, "_next")
        @JvmField
        val k: AtomicReferenceFieldUpdater<b_2<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(b_2::class.java, Any::class.java, "_prev")

        @JvmStatic
        fun a(node: b_2<*>): Any? = j.get(node)
    }
}
