/*
 * Logs an analytics event for the current class. It reads the first stored class state and builds
 * params with a room key, plus a building key when the building id is non-empty. The event name is
 * then chosen by kind.
 */
package app.attachments.screen

import app.analytics.AnalyticsEmpty
import kotlinx.coroutines.flow.first

class TrackStreamViewed(private val viewModel: AttachmentsViewModel, private val kind: Int) {
    suspend operator fun invoke() {
        val chatInfo = viewModel.getCurrentClass.store.state.first().chatInfo
        val roomId = chatInfo.roomId
        val buildingId = chatInfo.buildingId
        val amplitudeTracker = viewModel.analytics
        val roomIdKey = ou.q_2.h0(roomId, ":", roomId)
        val params = if (buildingId.length > 0) mapOf(
            "room_id" to roomIdKey,
            "building_id" to ou.q_2.h0(
                buildingId,
                ":",
                buildingId,
            ),
        ) else mapOf("room_id" to roomIdKey)
        // Any non-zero kind logs zero_classes_posts. Zero logs stream_section_viewed with
        // AnalyticsEmpty.
        if (kind != 0) {
            amplitudeTracker.logger.logEvent("zero_classes_posts", params)
        } else {
            amplitudeTracker.logger.logEvent("stream_section_viewed", params, AnalyticsEmpty)
        }
    }
}
