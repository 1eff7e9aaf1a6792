package ui

import androidx.lifecycle.ViewModel

/** The base of the view models that keep their own flows and only need the view model's scope. */
abstract class BaseViewModel : ViewModel()
