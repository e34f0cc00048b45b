/*
 * Declares a ViewModel with no state or methods of its own.
 */
package app.split.viewmodel

import androidx.lifecycle.ViewModel

class SplitViewModel : ViewModel()
