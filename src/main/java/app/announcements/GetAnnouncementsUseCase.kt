package app.announcements

import app.notifications.api.NotificationListApi
import app.result.Failure
import app.result.LoadResult
import app.result.Success
import com.branelor.rooms.notification.center.provider.domain.models.Announcement
import com.branelor.rooms.notification.center.provider.domain.models.AnnouncementsList
import java.io.IOException

/**
 * The announcements of the school [schoolId] (its notification section) from [api]. [kind] is the merged role the DI
 * gives it (1: the class announcements).
 */
class GetAnnouncementsUseCase(private val schoolId: Int, private val api: NotificationListApi, val kind: Int) {
    /** One page of them (all of them when neither is given) as a Success of an [AnnouncementsList], else a Failure. */
    suspend fun getAnnouncements(pageSize: Int? = null, pageNo: Int? = null): LoadResult {
        val response = try {
            api.fetchNotifications(schoolId.toLong(), pageNo, pageSize)
        } catch (e: IOException) {
            return Failure()
        }
        val body = response.body() ?: return Failure()
        val next = if (body.pageNo < body.totalPages) (body.pageNo + 1).toString() else ""
        return Success(AnnouncementsList(body.notifications, next, body.totalPages, body.totalItems))
    }

    /** The announcement [id] of the school, or null when it has none such or the call fails. */
    suspend fun getAnnouncementById(id: String): Announcement? =
        ((getAnnouncements() as? Success)?.data as AnnouncementsList?)?.announcements?.firstOrNull { it.id == id }
}
