package app.ui.viewmodel

import androidx.lifecycle.c0

/**
 * Declares no members of its own; all behaviour comes from c0.
 */
class AppViewModel : c0()
