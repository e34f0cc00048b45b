/*
 * Declares an empty ViewModel that adds no state or behaviour to its base class.
 */
package viewmodel

import androidx.lifecycle.ViewModel

class AppViewModel : ViewModel()
