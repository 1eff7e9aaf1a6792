// Stand-in for Stream's coroutine call under the made-up package `calls`: a call whose work is a suspending block,
// run in [scope] when enqueued.
package calls

import app.result.LoadResult
import io.getstream.chat.android.client.call.Call
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class CoroutineCall(private val scope: CoroutineScope, private val block: suspend () -> LoadResult) : Call<Any> {
    private var job: Job? = null

    override fun execute(): LoadResult = runBlocking { block() }

    override fun enqueue(callback: Call.Callback<Any>) {
        job = scope.launch { callback.onResult(block()) }
    }

    override fun cancel() {
        job?.cancel()
    }
}
