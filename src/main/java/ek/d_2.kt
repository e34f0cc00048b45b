/*
 * Holds one list, built once when d_2 is first loaded.
 */
package ek

import ac.t1_2
import android.support.v4.media.b_2
import wj.k_2
import wj.g_2

object d_2 {
    @JvmField
    val a: List<*> = t1_2.A(k_2.V(g_2.T(b_2.d())))
}
