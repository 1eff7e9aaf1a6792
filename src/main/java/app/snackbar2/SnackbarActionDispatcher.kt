/*
 * Runs one of several UI actions, chosen by the integer kind, on a target held as Any and cast to
 * the type that kind expects. A target that does not match its kind fails the cast only when
 * invoke runs, not at construction. Kind 0 resumes a waiting snackbar call, 1 moves a WebView
 * back, 2 picks a chat source, and 4 launches a refresh. Kind 3 and every other kind build a fresh
 * paging source, store it in shared state and return it; the remaining branches return Unit.
 */
package app.snackbar2

import android.webkit.WebView
import app.calendar.AgendaPagingSource
import app.chat.ChatSharedViewModel
import app.chat.ChatSource
import app.classwork.ClassworkHost
import app.classwork.data.ClassworkSource
import app.dining.collectors.DiningCollector
import app.locale.GetCurrentLocaleUseCase
import app.subscriptions.GetChannelUseCase
import app.ui.factories.SnackbarPayload
import app.ui.factories.SnackbarResult
import app.viewmodel.LifecycleScopes
import com.branelor.classwork.ui.ClassworkListFragment
import com.branelor.media.dining.ui.DiningFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class SnackbarActionDispatcher(
    private val target: Any?,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val continuation = (target as SnackbarPayload).continuation
                // Resuming only while active skips a continuation that has already been resumed or
                // cancelled.
                if (continuation.isActive) {
                    continuation.resume(SnackbarResult.ActionPerformed)
                }
                return Unit
            }
            1 -> {
                // The cast is nullable, so a null target makes this branch do nothing.
                val view = target as WebView?
                view?.goBack()
                return Unit
            }
            2 -> {
                val value: ChatSharedViewModel = (target as ClassworkListFragment).sharedViewModel
                value.onSourceSelected(ChatSource.TOP_HEADER)
                return Unit
            }
            3 -> {
                val host = target as ClassworkHost
                // The refresh runs before the new source is built from the host's state.
                host.refresh()
                val state = host.sourceState
                // The source receives the filter's name, not the filter object.
                val filterName = state.filter.name
                val source = ClassworkSource(state.repository, state.store, filterName, state.config)
                state.currentSource = source
                return source
            }
            4 -> {
                val collector = (target as DiningFragment).viewModel
                // The refresh runs in the collector's view-model scope, so invoke returns before
                // it finishes.
                LifecycleScopes.viewModelScope(collector).launch {
                    collector.refresh()
                }
                return Unit
            }
            else -> {
                // The holder is read by position: first is the channel use case, second the locale
                // use case, third a nullable id and fourth the state flow.
                val holder = (target as DiningCollector).pagingHolder
                val localeUseCase = holder.second as GetCurrentLocaleUseCase
                val id = holder.third as Long?
                val channelUseCase = holder.first as GetChannelUseCase
                val source = AgendaPagingSource(channelUseCase, localeUseCase, id)
                @Suppress("UNCHECKED_CAST")
                val flow = holder.fourth as MutableStateFlow<AgendaPagingSource?>
                // Publishing the new source to the flow lets its collectors switch to it.
                flow.value = source
                return source
            }
        }
    }
}
