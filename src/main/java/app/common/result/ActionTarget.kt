package app.common.result

import app.results.Outcome

/** The results of the thread's use cases ([Outcome]): their data, and their success and error handlers run. */
object ActionTarget {
    /** The result's data, or null when it has none. */
    fun dataOrNull(result: Outcome<*>): Any? = result.data

    /** [onSuccess] (a suspend function of Unit) where the result has no error, else [onError] (a suspend function). */
    @Suppress("UNCHECKED_CAST")
    fun handleResult(result: Outcome<*>, onSuccess: Function2<*, *, *>, onError: Function1<*, *>) {
        if (result.error == null) {
            (onSuccess as Function2<Any?, Any?, Any?>).invoke(Unit, null)
        } else {
            (onError as Function1<Any?, Any?>).invoke(null)
        }
    }
}
