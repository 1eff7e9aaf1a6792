// Stand-in for Google Play services' Task (play-services-tasks; a device service, not rebuilt here) with the minified
// members that decompiled callers read: k isSuccessful, i isCanceled, f getException. A task here is already done, with
// its result or its exception.
package com.google.android.gms.tasks

open class Task<T>(private val result: T?, private val exception: Exception?) {
    fun k(): Boolean = exception == null

    fun i(): Boolean = false

    fun f(): Exception? = exception

    fun getResult(): T? = result
}

/** Play services' Tasks: c is forException; forResult a task done with [result]. */
object Tasks {
    @JvmStatic
    fun <T> c(exception: Exception): Task<T> = Task(null, exception)

    @JvmStatic
    fun <T> forResult(result: T): Task<T> = Task(result, null)
}
