/*
 * When invoked in a coroutine scope, it scrolls the list state to the first item at offset zero.
 */
package app.messages.ui2

import androidx.compose.foundation.lazy.LazyListState as ListScrollState
import kotlinx.coroutines.CoroutineScope

class ThreadLoadContinuation(private val source:ListScrollState):suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope:CoroutineScope){
        source.scrollToItem(0,0)
    }
}
