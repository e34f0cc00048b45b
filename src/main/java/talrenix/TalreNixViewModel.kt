package talrenix

import androidx.lifecycle.ViewModel

/**
 * ViewModel of the Tools tab; it holds no state.
 */
class TalreNixViewModel : ViewModel()
