package mvi

/** The MVI base under its event-first name: events [E], state [S], effects [F]. */
typealias MviViewModel<E, S, F> = BaseViewModel<S, E, F>
