package more

import androidx.lifecycle.ViewModel

/** The More tab's view model. */
class MoreViewModel : ViewModel()
