package classwork

import results.ChatIdHolder
import results.ResultFailure
import results.ResultSuccess
import session.SessionApi
import stream.ClassworkResponse

/** A page of a class's classwork from the server. */
class GetClassworkUseCase(private val api: SessionApi) {
    /** Up to [limit] items of the class [classId] under [filter] (a ClassworkFilter's name), from the page token [next] ("" the first). */
    suspend fun getClasswork(limit: Int, filter: String, next: String, classId: String): ChatIdHolder<ClassworkResponse> =
        try {
            ResultSuccess(api.classwork(classId, filter, next, limit))
        } catch (e: Exception) {
            ResultFailure(e)
        }
}
