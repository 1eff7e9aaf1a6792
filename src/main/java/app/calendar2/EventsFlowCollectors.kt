package app.calendar2

import androidx.core.view.isVisible
import androidx.paging.LoadState
import com.branelor.media.events.ui.EventsFragment
import com.google.android.material.snackbar.Snackbar
import eventbindings.EventsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import java.text.DateFormat
import java.util.Date
import kotlin.coroutines.Continuation

/** Shows the school's close warning (its text and date) above the events, or hides it when there is none. */
class EventsFlowCollector(private val binding: EventsBinding, continuation: Continuation<*>?) : suspend (Pair<Int, Date>?) -> Unit {
    override suspend fun invoke(message: Pair<Int, Date>?) {
        binding.closeWarning.isVisible = message != null
        if (message != null) {
            binding.closeWarning.text = binding.root.context.getString(message.first, DateFormat.getDateInstance().format(message.second))
        }
    }
}

/** Tells the user that the events could not be loaded. */
class EventsFlowCollector2(private val binding: EventsBinding, continuation: Continuation<*>?, private val fragment: EventsFragment) :
    suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        Snackbar.make(binding.root, fragment.getString(R.string.events_load_error), Snackbar.LENGTH_LONG).show()
    }
}

/** Hands each page set of the view model's events to the list. */
class EventsFlowCollector3(private val fragment: EventsFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel().eventsPagingFlow.collectLatest { fragment.adapter?.submitData(it) }
    }
}

/** Shows the no-events image once a load has given no events. */
class EventsFlowCollector4(private val binding: EventsBinding, continuation: Continuation<*>?, private val fragment: EventsFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = fragment.adapter ?: return
        adapter.loadStateFlow.collect { binding.noEventsImage.isVisible = it.refresh is LoadState.NotLoading && adapter.itemCount == 0 }
    }
}

/** Shows a load in progress in the swipe-to-refresh while the user's pull is being answered. */
class EventsFlowCollector5(private val binding: EventsBinding, continuation: Continuation<*>?) : suspend (ProgressEvent) -> Unit {
    override suspend fun invoke(progress: ProgressEvent) {
        binding.swipeRefresh.isRefreshing = progress.loading && progress.refreshing
    }
}

/** Turns the list's loads into the view model's progress, and a failed one into its errors. */
class EventsFlowCollector6(private val binding: EventsBinding, continuation: Continuation<*>?, private val fragment: EventsFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = fragment.adapter ?: return
        adapter.loadStateFlow.collect {
            val refresh = it.refresh
            fragment.viewModel().progress.value = ProgressEvent("", refresh is LoadState.Loading, binding.swipeRefresh.isRefreshing)
            if (refresh is LoadState.Error) fragment.viewModel().errors.emit(refresh.error)
        }
    }
}

/** Reloads the events when the app's language is not the default one, so that their days are written in it. */
class EventsFlowCollector7(private val fragment: EventsFragment, continuation: Continuation<*>?) : suspend (Boolean) -> Unit {
    override suspend fun invoke(changed: Boolean) {
        if (changed) fragment.adapter?.refresh()
    }
}
