/*
 * Event carrying the activity filter type newly chosen for the announcements list.
 */
package app.notifications.classannouncements

import com.branelor.rooms.notification.center.provider.domain.models.ActivityFilterType

data class OnFilterTypeChange(val filter: ActivityFilterType) : ClassAnnouncementsEvent
