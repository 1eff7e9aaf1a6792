/*
 * Emits a LoadEvent tagged 7 for the parameters to the sink, then runs the action with them.
 */
package app.chat

import ui.LoadEvent

class LoadCollector(
    private val sink: EventSink,
    private val action: suspend (LoadParams) -> Any?
) {
    suspend operator fun invoke(params: LoadParams) {
        sink.emit(LoadEvent(params, 7))
        action(params)
    }
}
