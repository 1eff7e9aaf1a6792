package app.chat.responses

import result.Failure
import result.GenericError
import result.Success
import retrofit2.Response

/** A chat API response as a result: Success with its body when the status is a success, else Failure(GenericError). */
object ResponseMapper {
    fun toResult(response: Response<*>): Any =
        if (response.isSuccessful) Success(response.body()) else Failure(GenericError)
}
