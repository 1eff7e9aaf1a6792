package app.viewmodel.state

/** [app.mvi.StateViewModel] for view models that name only their state [S]. */
typealias StateViewModel<S> = app.mvi.StateViewModel<S, Any>
