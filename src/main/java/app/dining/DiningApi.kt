package app.dining

import com.branelor.media.home.provider.repository.remote.api.models.MenuResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The school's dining menus: those of one day ("date", yyyy-MM-dd) of the school's dining section. */
interface DiningApi {
    @GET("v2/s/{dining_section_id}/menus.json")
    suspend fun getMenus(@Path("dining_section_id") sectionId: Long, @Query("date") date: String): List<MenuResponse>
}
