package forms

import formdata.FormsResponse
import results.ChatIdHolder
import results.ResultFailure
import results.ResultSuccess
import session.SessionApi

/** A page of a class's forms from the server. */
class GetFormsUseCase(private val api: SessionApi) {
    /** The forms of the class [roomId] (a student's when [studentId] is given) from the page token [next] ("" the first). */
    suspend fun getForms(roomId: String?, next: String, studentId: String?): ChatIdHolder<FormsResponse> =
        try {
            ResultSuccess(api.classForms(roomId, next, studentId))
        } catch (e: Exception) {
            ResultFailure(e)
        }
}
