package classes

import androidx.lifecycle.ViewModel

/** The rooms tab's view model. */
class ClassroomsViewModel : ViewModel()
