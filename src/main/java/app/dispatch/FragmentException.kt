/*
 * Unchecked abstract base exception that stores the offending fragment alongside its message.
 */
package app.dispatch

import androidx.fragment.app.Fragment

abstract class FragmentException(
    val fragment: Fragment, message: String
) : RuntimeException(message)
