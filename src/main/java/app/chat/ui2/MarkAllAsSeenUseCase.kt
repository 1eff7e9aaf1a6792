package app.chat.ui2

import app.notifications.api.NotificationListApi
import app.result.Failure
import app.result.LoadResult
import app.result.Success
import java.io.IOException

/** Marks all the announcements of the school [schoolId] as seen at [api]: a Success, or a Failure when that fails. */
class MarkAllAsSeenUseCase(private val schoolId: Int, private val api: NotificationListApi) {
    suspend operator fun invoke(): LoadResult = try {
        if (api.markAllAsSeen(schoolId.toLong()).isSuccessful) Success(Unit) else Failure()
    } catch (e: IOException) {
        Failure()
    }
}
