package ek

import zj.v_2

/**
 * Wraps the context j; n returns it unchanged and toString prints it.
 */
class c_2(
    @JvmField val j: jj.f_2
) : v_2 {
    override fun toString(): String = "CoroutineScope(coroutineContext=$j)"

    override fun n(): jj.f_2 = j
}
