package app.ui.state

import app.threadinfo.ClickCallback

/** A click that has not happened yet, or whose result was consumed. */
object IdleState : ClickCallback
