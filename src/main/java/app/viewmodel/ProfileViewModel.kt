/*
 * Declares a view model for the profile screen that holds no state.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

class ProfileViewModel : ViewModel()
