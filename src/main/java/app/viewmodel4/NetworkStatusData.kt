package app.viewmodel4

import androidx.lifecycle.c0

/**
 * Declares no members; everything comes from c0.
 */
class NetworkStatusData : c0()
