/*
 * Target-fragment error raised when a fragment's target fragment is read.
 */
package app.dispatch

import androidx.fragment.app.Fragment

class GetTargetFragmentException(
    fragment: Fragment
) : TargetFragmentException(
    fragment, "Attempting to get target fragment from fragment $fragment"
)
