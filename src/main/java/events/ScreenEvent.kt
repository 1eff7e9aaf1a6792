package events

/** A one-shot screen request held in a state: the same thing as [CloseAction]. */
typealias ScreenEvent = CloseAction
