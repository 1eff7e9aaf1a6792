/*
 * Logs a staff_section_viewed analytics event with the participant's organization id, as a string,
 * each time it is invoked.
 */
package Td

import gd.ChatParticipant

class StaffSectionViewedTracker(val holder: ThreadInfoState) : suspend (ChatParticipant) -> Unit {
	override suspend fun invoke(participant: ChatParticipant) {
		val analytics = holder.analytics
		val organizationId = participant.organizationId.toString()
		analytics.logger.logEvent("staff_section_viewed", mapOf("organization_id" to organizationId))
	}
}
