package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import results.ChatIdHolder
import results.ResultSuccess

/** The values of the successful results (failures are left out). */
fun <T : Any> Flow<ChatIdHolder<T>>.unwrap(): Flow<T> = mapNotNull { (it as? ResultSuccess)?.value }
