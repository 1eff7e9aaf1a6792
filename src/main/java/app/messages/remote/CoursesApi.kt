/*
 * Retrofit endpoints for listing the current user's courses and a client's chat audiences. Both
 * are paged with page_token and page_size.
 */
package app.messages.remote

import com.branelor.global.messages.provider.repository.remote.api.models.ClassesDTO
import com.branelor.global.messages.provider.repository.remote.api.models.ContactsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CoursesApi {
    /**
     * The path has no leading slash, so it resolves relative to the base URL's path, unlike
     * getChatAudiences. A null sortClassName leaves that query out.
     */
    @GET("v2/users/me/courses")
    suspend fun getCourses(
        @Query("page_token") pageToken: Int,
        @Query("page_size") pageSize: Int,
        @Query("filter[status]") filterStatus: String,
        @Query("filter[sub_term_status]") statusActiveParam: String,
        @Query("sort[published]") sortPublished: String,
        @Query("sort[class_name]") sortClassName: String?,
    ): Response<ClassesDTO>

    /**
     * Null page, size, search, course or enrollment values are left out of the query string, while
     * role is always sent.
     */
    @GET("/v2/clients/{client_id}/chat/audiences")
    suspend fun getChatAudiences(
        @Path("client_id") clientId: Int,
        @Query("page_token") pageToken: Int?,
        @Query("page_size") pageSize: Int?,
        @Query("roles[]") role: String,
        @Query("search") searchQuery: String?,
        @Query("course_id") classId: String?,
        @Query("enrollments") enrollments: String?,
    ): Response<ContactsResponse>
}
