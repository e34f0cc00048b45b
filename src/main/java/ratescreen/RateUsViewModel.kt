package ratescreen

import androidx.lifecycle.ViewModel

/** The Rate us screen's view model; the screen keeps no state in it. */
class RateUsViewModel : ViewModel()
