/*
 * Reports setting a fragment's user visible hint, quoting the requested Boolean value in the
 * message.
 */
package app.dispatch

import androidx.fragment.app.Fragment

class SetUserVisibleHintException(
    fragment: Fragment,
    isVisible: Boolean
) : FragmentException(
    fragment, "Attempting to set user visible hint to $isVisible for fragment $fragment"
)
