package app.school

import app.announcements.GetAnnouncementsUseCase
import app.forms.remote.AnnouncementsMapper
import app.result.LoadResult
import app.result.Success
import com.branelor.rooms.notification.center.provider.domain.models.ActivityFilterType
import com.branelor.rooms.notification.center.provider.domain.models.AnnouncementsList

/** The school's announcements for the class announcements page, mapped by [mapper]. */
class GetSchoolUseCase(private val mapper: AnnouncementsMapper, private val announcements: GetAnnouncementsUseCase) {
    /** A Success of the announcements ([ActivityFilterType.ACTIVITY_FILTER_UNREAD]: the unseen ones), else the Failure. */
    suspend fun load(filter: ActivityFilterType): LoadResult {
        val result = announcements.getAnnouncements()
        if (result !is Success) return result
        val list = mapper.map(result.data as AnnouncementsList)
        return Success(if (filter == ActivityFilterType.ACTIVITY_FILTER_UNREAD) list.filter { !it.seen } else list)
    }
}
