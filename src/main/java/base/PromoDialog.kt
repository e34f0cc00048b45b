package base

import androidx.fragment.app.Fragment

/**
 * Base of the home tab fragments: a plain androidx Fragment the tabs extend.
 */
open class PromoDialog : Fragment()
