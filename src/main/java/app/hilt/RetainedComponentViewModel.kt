package app.hilt

import androidx.lifecycle.ViewModel
import app.bridge.TaggedDelegate
import app.di.ModuleHolder

/**
 * Keeps the retained component ([component]) and its saved-state holder ([delegate]) in the activity's
 * ViewModelStore, so both outlive configuration changes.
 */
class RetainedComponentViewModel(val component: ModuleHolder, val delegate: TaggedDelegate) : ViewModel()
