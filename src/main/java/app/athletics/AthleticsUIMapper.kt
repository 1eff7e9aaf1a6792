package app.athletics

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Several small classes merged into one; kind tells which one an instance is. Kind 26 is the key
 * under which CreationExtras carry the Application (ApplicationViewModelFactory.APPLICATION_KEY).
 */
class AthleticsUIMapper(val kind: Int) : CreationExtras.Key<Any>
