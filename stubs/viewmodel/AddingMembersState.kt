// Stand-in for androidx.lifecycle's ViewModelProvider.Factory under a made-up name: the type of the Hilt_* fragment
// bases' default view-model factory.
package viewmodel

import androidx.lifecycle.ViewModelProvider

interface AddingMembersState : ViewModelProvider.Factory
