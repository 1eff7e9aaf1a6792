package app.util.flow

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** The flow with its failure logged and ended there, so that a collector in a view model scope keeps running. */
fun <T> Flow<T>.wrapFlow(): Flow<T> = catch { Log.w("wrapFlow", "flow failed", it) }
