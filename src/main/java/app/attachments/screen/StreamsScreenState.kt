/*
 * Immutable snapshot of the streams screen. StreamsStateLoader copies it to set guardian status,
 * the current user id, the translation flag and the per-ward class map, and leaves the other
 * fields unchanged.
 */
package app.attachments.screen

import app.wards.WardInfo
import kotlinx.coroutines.flow.Flow

data class StreamsScreenState(
    val listItemsFlow: Flow<*>?,
    val isUserGuardian: Boolean,
    val currentUserId: String,
    val isRoomsSunsetAssignmentsEnabled: Boolean,
    val classId: String,
    val studentId: String,
    val isTranslatedByGoogle: Boolean,
    val isGlobalStream: Boolean,
    val unreadPosts: Boolean,
    val classesMap: Map<WardInfo?, List<CurrentClass>>,
)
