package app.ui.state

import app.threadinfo.ClickCallback

/** A click that happened and waits for the screen to act on it. */
object ClickedState : ClickCallback
