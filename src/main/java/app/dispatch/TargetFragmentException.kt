/*
 * Abstract grouping for errors about reading a fragment's target fragment or request code.
 */
package app.dispatch

import androidx.fragment.app.Fragment

abstract class TargetFragmentException(
    fragment: Fragment, message: String
) : FragmentException(fragment, message)
