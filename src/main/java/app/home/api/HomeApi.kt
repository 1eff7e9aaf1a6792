package app.home.api

import com.branelor.media.home.provider.repository.remote.api.models.HomeSectionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The media home's API: a school's home section (its events, combined feed and menus, and its logo). */
interface HomeApi {
    @GET("v2/s/{id}/home.json")
    suspend fun getHomeSection(@Path("id") id: Long): Response<HomeSectionResponse>
}
