package channels

/**
 * A source of a channel's settings whose suspending [execute] app.chat.coroutine.ResultContinuation resumes (its frame;
 * it hands [arg] null on resumption and the source reads its progress from the frame). Nothing in the build implements
 * one.
 */
interface ChannelSettingsSource {
    suspend fun execute(arg: Any?): Any?
}
