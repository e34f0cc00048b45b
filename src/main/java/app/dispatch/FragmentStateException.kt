/*
 * Abstract grouping under FragmentException for the get and set retain-instance errors.
 */
package app.dispatch

import androidx.fragment.app.Fragment

abstract class FragmentStateException(
    fragment: Fragment, message: String
) : FragmentException(fragment, message)
