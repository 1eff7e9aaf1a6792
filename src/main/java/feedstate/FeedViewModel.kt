package feedstate

import androidx.lifecycle.ViewModel

/** The feed tab's view model. */
class FeedViewModel : ViewModel()
