/*
 * Target-fragment error raised when a fragment's target request code is read.
 */
package app.dispatch

import androidx.fragment.app.Fragment

class GetTargetRequestCodeException(
    fragment: Fragment
) : TargetFragmentException(
    fragment, "Attempting to get target request code from fragment $fragment"
)
