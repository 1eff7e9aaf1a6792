/*
 * Maps provider announcements to AnnouncementUI models in list order, the list overload calling
 * the single-item one per announcement.
 */
package app.forms.remote

import com.branelor.notification.center.ui.models.AnnouncementUI
import com.branelor.notification.center.ui.models.WardUI
import com.branelor.rooms.notification.center.provider.domain.models.Announcement
import com.branelor.rooms.notification.center.provider.domain.models.AnnouncementsList

/** A merged mapper ([kind] selects its role); the class announcements map their announcements with [map]. */
class AnnouncementsMapper(val kind: Int) {
    fun map(list: AnnouncementsList): List<AnnouncementUI> = list.announcements.map { map(it) }

    fun map(announcement: Announcement): AnnouncementUI = with(announcement) {
        // The name is trimmed so an empty first or last name leaves no stray space; wards keep
        // only first names.
        AnnouncementUI(
            id, className, "${author.firstName} ${author.lastName}".trim(), content, publishedAt,
            wards.map { WardUI(it.firstName) }, attachmentCount, seen,
        )
    }
}
