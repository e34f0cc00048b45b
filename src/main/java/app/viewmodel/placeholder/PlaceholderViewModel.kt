/*
 * A ViewModel with no state or behaviour of its own.
 */
package app.viewmodel.placeholder

import androidx.lifecycle.ViewModel

class PlaceholderViewModel : ViewModel()
