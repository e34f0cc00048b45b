package ek

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps the context j; coroutineContext returns it unchanged and toString prints it.
 */
class c_2(
    @JvmField val j: kotlin.coroutines.CoroutineContext
) : CoroutineScope {
    override fun toString(): String = "CoroutineScope(coroutineContext=$j)"

    override val coroutineContext: kotlin.coroutines.CoroutineContext get() = j
}
