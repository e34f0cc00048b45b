/*
 * State error raised when a fragment's retain-instance flag is read.
 */
package app.dispatch

import androidx.fragment.app.Fragment

class GetRetainInstanceException(
    fragment: Fragment
) : FragmentStateException(fragment, "Attempting to get retain instance for fragment $fragment")
