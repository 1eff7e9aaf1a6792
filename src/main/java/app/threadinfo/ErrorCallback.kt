package app.threadinfo

import android.util.Log
import app.result.Token
import kotlin.coroutines.Continuation

/** Error callbacks; [kind] selects the one run. 1: a thread-info lookup failed, which is logged. */
class ErrorCallback(private val kind: Int, continuation: Continuation<Unit>?) : suspend (Token?) -> Unit {
    override suspend fun invoke(error: Token?) {
        if (kind == 1) Log.w("ThreadInfo", "Loading the channel with members failed: ${error?.value}")
    }
}
