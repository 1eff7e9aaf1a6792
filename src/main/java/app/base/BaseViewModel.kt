package app.base

/** The MVI base ([mvi.BaseViewModel]) for view models that name neither their state nor their events. */
typealias BaseViewModel = mvi.BaseViewModel<Any?, Any, Nothing>
