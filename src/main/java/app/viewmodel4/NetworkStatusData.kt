package app.viewmodel4

import androidx.lifecycle.ViewModel

/**
 * Declares no members; everything comes from ViewModel.
 */
class NetworkStatusData : ViewModel()
