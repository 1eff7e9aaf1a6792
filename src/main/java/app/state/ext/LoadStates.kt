package app.state.ext

import app.state.Loaded

/** Whether [state] is a call's outcome that gave its value. */
fun isLoaded(state: Any?): Boolean = state is Loaded<*>
