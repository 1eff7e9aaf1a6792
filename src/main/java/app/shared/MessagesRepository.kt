package app.shared

import app.errors.ErrorMessageDataSource

/** The messages' data: the source of the message thread's error message ([ErrorMessageDataSource]). */
class MessagesRepository(val dataSource: Any) {
    /** What the use cases' repository hands out as its source: the app's messages repository. */
    class Source(val source: Any = MessagesRepository(ErrorMessageDataSource()))
}
