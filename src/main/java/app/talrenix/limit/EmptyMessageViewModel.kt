package app.talrenix.limit

import androidx.lifecycle.ViewModel

/**
 * ViewModel of the blank message fragment; it holds no state.
 */
class EmptyMessageViewModel : ViewModel()
