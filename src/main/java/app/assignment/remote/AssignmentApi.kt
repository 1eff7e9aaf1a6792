package app.assignment.remote

import assignmentmodels.Assignment
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The assignments API: an assignment with the user's submission, and the submission turned in. */
interface AssignmentApi {
    @GET("v1/assignments/{id}")
    suspend fun getAssignment(@Path("id") id: String): Assignment

    @POST("v1/assignments/{id}/submission")
    suspend fun submit(@Path("id") id: String, @Body body: Map<String, String>): Assignment
}
