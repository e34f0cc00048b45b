package app.viewmodel2

import androidx.lifecycle.c0

/**
 * Declares nothing of its own; all behaviour comes from the superclass.
 */
class PlaceholderViewModel : c0() {
}
