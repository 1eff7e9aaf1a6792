package newsui

import kotlinx.coroutines.flow.MutableSharedFlow

/** What takes the news list's clicks: the events the news page collects. */
interface NewsItemClickHandler {
    val events: MutableSharedFlow<Any>
}
