package app.flow

/**
 * [app.viewmodel.BaseViewModel] under the names that the profile's view model uses (its import of `base.BaseViewModel`
 * names this one: the rooms streams' view model imports a one-parameter class under the same name): [getInitialState]
 * gives the first state. [S] is the state, [E] the events.
 */
abstract class BaseViewModel<S, E> : app.viewmodel.BaseViewModel<S>() {
    abstract fun getInitialState(): S

    override fun createInitialState(): S = getInitialState()

    /** Sends [event] to its handler, as the page's callbacks (NavigationDispatcher) send it. */
    fun dispatch(event: Any) = sendEvent(event)
}
