package app.announcements

import app.notifications.api.NotificationListApi
import app.core.result.Result
import app.core.result.ResultFailure
import app.core.result.ResultSuccess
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

    /**
     * The page [pageNo] of [pageSize] announcements as the notification center pages them, only the unseen ones where
     * [filter] (an ActivityFilterType's name) is given, as a success of an [AnnouncementsList], else a failure.
     */
    suspend fun getAnnouncements(pageSize: Int, pageNo: String, filter: String?): Result<AnnouncementsList> {
        val page = (getAnnouncements(pageSize, pageNo.toInt()) as? Success)?.data as AnnouncementsList?
            ?: return ResultFailure(Exception())
        val shown = if (filter == null) page else page.copy(announcements = page.announcements.filter { !it.seen })
        return ResultSuccess(results.ResultSuccess(shown))
    }

    /** The announcement [id] of the school, or null when it has none such or the call fails. */
    suspend fun getAnnouncementById(id: String): Announcement? =
        ((getAnnouncements() as? Success)?.data as AnnouncementsList?)?.announcements?.firstOrNull { it.id == id }
}
