package aboutscreen

import androidx.lifecycle.ViewModel

/** The About screen's view model; the screen keeps no state in it. */
class AboutViewModel : ViewModel()
