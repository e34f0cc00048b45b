package app.split.viewmodel

import androidx.lifecycle.c0

/**
 * Declares no members; all behaviour is inherited.
 */
class SplitViewModel : c0()
