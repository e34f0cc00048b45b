/*
 * An empty ViewModel with no state or methods of its own.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel

class AppViewModel : ViewModel() {
}
