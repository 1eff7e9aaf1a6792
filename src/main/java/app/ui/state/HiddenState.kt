package app.ui.state

import app.threadinfo.ValueCallback

/** A value-carrying state (a dialog, a one-off result) that is not shown. */
object HiddenState : ValueCallback
