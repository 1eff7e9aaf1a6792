/*
 * After a 300 ms pause, asks the view model to mark the section's announcements seen, then
 * replaces streamsFlow.
 */
package app.attachments.screen

import kotlinx.coroutines.delay

class DelayedSectionReload(private val viewModel: AttachmentsViewModel, private val section: su.b_2) {
    suspend operator fun invoke() {
        delay(300L)
        viewModel.scheduleMarkAsSeen.markAnnouncementsAsSeen(section)
        viewModel.streamsFlow = wu.c_2.D
    }
}
