/*
 * State error raised when a fragment's retain-instance flag is set.
 */
package app.dispatch

import androidx.fragment.app.Fragment

class SetRetainInstanceException(
    fragment: Fragment
) : FragmentStateException(fragment, "Attempting to set retain instance for fragment $fragment")
