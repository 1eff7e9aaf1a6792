package app.loading

/** A one-shot request slot as a state starts: nothing pending. */
typealias InitialLoadState = events.EmptyNavArgs
