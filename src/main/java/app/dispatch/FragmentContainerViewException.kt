/*
 * Reports adding a fragment to a container other than a FragmentContainerView; a null container
 * prints as null.
 */
package app.dispatch

import android.view.ViewGroup

import androidx.fragment.app.Fragment

class FragmentContainerViewException(
    fragment: Fragment,
    val container: ViewGroup?
) : FragmentException(
    fragment,
    "Attempting to add fragment $fragment to container $container which is " +
            "not a FragmentContainerView"
)
