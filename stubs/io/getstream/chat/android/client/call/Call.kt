// Replacement for the call type of Stream's chat SDK (io.getstream.chat.android.client.call.Call), not served
// here: a request to the chat client that is run with execute() or enqueue(callback) and gives a result, Success
// with the value or Failure with the error (the project's app.result types). The in-memory ChatClient answers at
// once, on the calling thread.
package io.getstream.chat.android.client.call

import app.result.LoadResult

interface Call<T : Any> {
    fun execute(): LoadResult

    fun enqueue(callback: Callback<T>)

    fun enqueue() = enqueue(Callback { })

    fun cancel()

    fun interface Callback<T : Any> {
        fun onResult(result: LoadResult)
    }
}

/** A call answered by [block] from the client's own state each time it runs. */
internal class LocalCall<T : Any>(private val block: () -> LoadResult) : Call<T> {
    override fun execute(): LoadResult = block()

    override fun enqueue(callback: Call.Callback<T>) = callback.onResult(block())

    override fun cancel() = Unit
}
