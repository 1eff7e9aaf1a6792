// Replacement for the call type of Stream's chat SDK (io.getstream.chat.android.client.call.Call), not served
// here: a request to the chat client that is run with execute() or enqueue(callback). The in-memory ChatClient
// answers at once, on the calling thread.
package io.getstream.chat.android.client.call

import io.getstream.result.Result

interface Call<T : Any> {
    fun execute(): Result<T>

    fun enqueue(callback: Callback<T>)

    fun cancel()

    fun interface Callback<T : Any> {
        fun onResult(result: Result<T>)
    }
}

/** A call answered by [block] from the client's own state each time it runs. */
internal class LocalCall<T : Any>(private val block: () -> Result<T>) : Call<T> {
    override fun execute(): Result<T> = block()

    override fun enqueue(callback: Call.Callback<T>) = callback.onResult(block())

    override fun cancel() = Unit
}
