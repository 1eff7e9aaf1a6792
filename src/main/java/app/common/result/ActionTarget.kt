package app.common.result

import app.result.LoadResult
import app.result.Success
import app.results.Outcome
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The results of the thread's use cases ([Outcome]): their data, and their success and error handlers run. */
object ActionTarget {
    /** The result's data, or null when it has none. */
    fun dataOrNull(result: Outcome<*>): Any? = result.data

    /** A load's data, or null where it failed. */
    fun dataOrNull(result: LoadResult): Any? = (result as? Success)?.data

    /**
     * [onSuccess] (a suspend function of the data) with a successful load's data, else [onError] (a suspend function),
     * each called as a suspend function is, with the caller's continuation.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun onResult(result: LoadResult, onSuccess: Function2<*, *, *>, onError: Function1<*, *>): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            if (result is Success) {
                (onSuccess as Function2<Any?, Any?, Any?>).invoke(result.data, continuation)
            } else {
                (onError as Function1<Any?, Any?>).invoke(continuation)
            }
        }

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
