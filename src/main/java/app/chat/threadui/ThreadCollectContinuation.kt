package app.chat.threadui

import kotlinx.coroutines.CoroutineScope

/** Collects the repository's refresh signal; this never returns. */
suspend fun ThreadViewModel.collectThreadFlow(scope: CoroutineScope) {
    // The scope is not retained, and every signal triggers a mode 0 refresh.
    this.repository.refreshTrigger.collect(ThreadFlowCollector(this, scope))
}
