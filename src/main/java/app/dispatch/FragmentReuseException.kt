/*
 * Raised when a fragment is reused, with the ID it previously had in the message.
 */
package app.dispatch

import androidx.fragment.app.Fragment

class FragmentReuseException(
    fragment: Fragment,
    previousFragmentId: String
) : FragmentException(
    fragment,
    "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
)
