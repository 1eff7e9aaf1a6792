package results

/** The activity results' handler under the name the legacy thread info page gives it. */
typealias ResultHandler = resultcallbacks.ResultCallback
