package events

/** A click that a screen reports to its handler with nothing more (ClickAction's case 3 sends it). */
object ClickEvent
