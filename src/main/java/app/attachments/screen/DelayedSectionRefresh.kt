/*
 * Waits 300 ms, marks the given section's announcements as seen through the view model, then sets
 * its streamsFlow to wu.c_2.D.
 */
package app.attachments.screen

import kotlinx.coroutines.delay

class DelayedSectionRefresh(private val viewModel: AttachmentsViewModel, private val section: su.b_2) {
    suspend operator fun invoke() {
        delay(300L)
        viewModel.scheduleMarkAsSeen.markAnnouncementsAsSeen(section)
        viewModel.streamsFlow = wu.c_2.D
    }
}
