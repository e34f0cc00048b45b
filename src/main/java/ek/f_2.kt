/*
 * Resumes the inner continuation n through dispatcher m. When m.i0() is true, the converted result
 * is stored in o and the wrapper is handed to m.h0. Otherwise the thread's event loop either
 * queues the wrapper (when n0() is true) or resumes n right away. In that case n's context values
 * are installed from p and restored afterwards. l() returns the stored state once and resets o.
 */
package ek

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import zj.e0_2
import zj.n1_2

/**
 * Resumes the wrapped continuation [n] through the dispatcher [m].
 */
@Suppress("UNCHECKED_CAST")
class f_2<T>(
    @JvmField val m: zj.s_2,
    n: jj.d_2<in T>
) : e0_2<T>(-1), lj.d_2, jj.d_2<T> {
    @Volatile
    private var _reusableCancellableContinuation: Any? = null
    @JvmField
    val n: jj.d_2<T> = n as jj.d_2<T>
    @JvmField
    var o: Any? = jc.f_2.j
    @JvmField
    val p: Any = v_2.b(getContext())

    override fun a(state: Any?, cause: Throwable?) {
        // Only zj.o_2 states carry a handler b, which is called with the cancellation cause.
        if (state is zj.o_2) {
            state.b.invoke(cause)
        }
    }

    override fun f(result: Any?) {
        val context = n.getContext()
        val state = af.b_2.d(result, null)
        if (m.i0()) {
            this.o = state
            l = 0
            m.h0(context, this)
        } else {
            val eventLoop = n1_2.a()
            if (eventLoop.n0()) {
                this.o = state
                l = 0
                eventLoop.l0(this)
            } else {
                eventLoop.m0(true)
                try {
                    val context1 = getContext()
                    val oldValue = v_2.c(context1, p)
                    try {
                        n.f(result)
                    } finally {
                        v_2.a(context1, oldValue)
                    }
                    // The loop body is empty, so each call to o0() does the work until it returns
                    // false.
                    while (eventLoop.o0()) {
                    }
                } catch (e: Throwable) {
                    // A failure while resuming inline or draining the loop goes to k with no
                    // state.
                    k(e, null)
                } finally {
                    eventLoop.j0()
                }
            }
        }
    }

    override fun l(): Any? {
        val state = o
        o = jc.f_2.j
        return state
    }

    override fun toString(): String =
        "DispatchedContinuation[$m, ${zj.x_2.f(n)}]"

    override fun b(): lj.d_2? = n as? lj.d_2

    override fun c(): jj.d_2<T> = this

    override fun getContext(): jj.f_2 = n.getContext()

    companion object {
        @JvmField
        val q: AtomicReferenceFieldUpdater<f_2<*>, Any> = AtomicReferenceFieldUpdater.newUpdater(
            f_2::class.java, Any::class.java, "_reusableCancellableContinuation"
        )
    }
}
