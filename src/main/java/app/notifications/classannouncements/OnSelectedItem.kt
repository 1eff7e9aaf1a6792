/*
 * Event that sets the selected announcement; a null item clears the selection, as
 * SelectedItemResetEffect does.
 */
package app.notifications.classannouncements

import com.branelor.notification.center.ui.models.AnnouncementUI

data class OnSelectedItem(
    val item: AnnouncementUI?
) : ClassAnnouncementsEvent
