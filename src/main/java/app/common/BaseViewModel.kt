package app.common

/** The plain base of view models that keep their own flows ([ui.BaseViewModel]). */
typealias BaseViewModel = ui.BaseViewModel
