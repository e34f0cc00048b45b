package base

import androidx.fragment.app.Fragment

/**
 * Common base of the Home tab fragments that extend it (MoreFragment). It adds nothing to
 * Fragment: the tabs are plain fragments swapped by HomeActivity.
 */
open class BaseFragment : Fragment()
