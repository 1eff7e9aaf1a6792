// Stand-ins for the call helpers of Stream's chat client under the made-up package `calls`: a call that runs a
// hook before it starts, one that hands its result to a hook, one that is tried again while the client's retry
// policy allows, and enqueue. The in-memory client answers at once, so each runs on the calling thread; the
// scopes they are given are the ones the client would run them in.
package calls

import app.result.Failure
import app.result.LoadResult
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.call.Call
import kotlinx.coroutines.CoroutineScope

object Calls {
    @JvmStatic
    fun <T : Any> doOnStart(call: Call<T>, scope: CoroutineScope, onStart: () -> Unit): Call<T> = Wrapped(call) {
        onStart()
        call.execute()
    }

    @JvmStatic
    fun <T : Any> doOnResult(call: Call<T>, scope: CoroutineScope, onResult: (LoadResult) -> Unit): Call<T> = Wrapped(call) {
        call.execute().also(onResult)
    }

    @JvmStatic
    fun <T : Any> retry(call: Call<T>, scope: CoroutineScope, policy: ChatClient.RetryPolicy): Call<T> = Wrapped(call) {
        var attempt = 1
        var result = call.execute()
        while (result is Failure && policy.shouldRetry(attempt, result.error)) {
            attempt++
            result = call.execute()
        }
        result
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun enqueue(call: Call<*>, callback: Call.Callback<*>) = (call as Call<Any>).enqueue(callback as Call.Callback<Any>)

    private class Wrapped<T : Any>(private val inner: Call<T>, private val run: () -> LoadResult) : Call<T> {
        override fun execute(): LoadResult = run()

        override fun enqueue(callback: Call.Callback<T>) = callback.onResult(run())

        override fun cancel() = inner.cancel()
    }
}
