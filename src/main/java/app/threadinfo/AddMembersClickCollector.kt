package app.threadinfo

public class AddMembersClickCollector(
    private val viewModel: ChannelInfoViewModel,
    private val functionWrapper: ThreadInfoCollectorFn
) : suspend (Any?) -> Unit {
    // Hands the event to the handler while holding the view model's mutex.
    override suspend fun invoke(value: Any?) {
        val lock = viewModel.mutex
        lock.lock()
        try {
            // Any other event type throws on this cast, and the finally block still releases the
            // mutex.
            functionWrapper.invoke(value as ThreadInfoEvent.AddMembersClick, viewModel::emit)
        } finally {
            lock.unlock()
        }
    }

}
