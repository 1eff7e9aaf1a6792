package app.messages.ui2

/**
 * Handles an [OnGetNotificationSchedules] event while holding the view model's mutex,
 * emitting results through the view model.
 */
public class NotificationSchedulesCollector(
    private val viewModel: GlobalMessageActionsViewModel,
    private val transform: OnGetNotificationSchedulesTransform
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        val mutex = viewModel.mutex
        mutex.lock()
        try {
            // The cast throws for any other event type; finally still releases the mutex.
            transform(event as OnGetNotificationSchedules, viewModel::emit)
        } finally {
            mutex.unlock()
        }
    }
}
