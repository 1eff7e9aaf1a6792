package common

import flows.unwrap
import kotlinx.coroutines.flow.Flow
import results.ChatIdHolder

/** The values of a flow of results, the failures left out. */
object FlowExt {
    @JvmStatic
    fun <T : Any> dataOnly(flow: Flow<ChatIdHolder<T>>): Flow<T> = flow.unwrap()
}
