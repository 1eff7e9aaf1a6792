package app.ui.state

import app.threadinfo.ValueCallback

/** A value-carrying state that is shown, with its [value]. */
data class VisibleState(val value: Any) : ValueCallback
