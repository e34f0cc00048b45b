/*
 * Open subclass of i_2 whose j() always returns false; subclasses cannot override it.
 */
package ek

open class h_2 : i_2() {
    final override fun j(): Boolean = false
}
