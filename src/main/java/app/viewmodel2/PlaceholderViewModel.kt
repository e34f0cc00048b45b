/*
 * Declares a lifecycle ViewModel subclass that adds no state or methods.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel

class PlaceholderViewModel : ViewModel() {
}
