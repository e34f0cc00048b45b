/*
 * An empty ViewModel that holds no state or methods of its own.
 */
package app.cleaner.viewmodel

import androidx.lifecycle.ViewModel

class CleanerViewModel : ViewModel()
