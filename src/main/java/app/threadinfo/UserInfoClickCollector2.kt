/*
 * Runs the handler on a user-info click event while holding the view model's mutex.
 */
package app.threadinfo

import kotlinx.coroutines.sync.withLock

class UserInfoClickCollector2(
    private val viewModel: ChannelInfoViewModel,
    private val handler: SettingsPageLambda
) {
    suspend operator fun invoke(event: Any?) {
        viewModel.mutex.withLock {
            // The cast throws for null or any other event type.
            handler(event as ThreadInfoEvent.OnConsumeUserInfoClick, viewModel::emit)
        }
    }
}
