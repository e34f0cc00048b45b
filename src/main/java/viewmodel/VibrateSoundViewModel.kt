package viewmodel

import androidx.lifecycle.ViewModel

/** The vibrate and sound screen's view model; the switches keep their state in preferences. */
class VibrateSoundViewModel : ViewModel()
