package app.contacts

import app.messages.remote.CoursesApi
import com.branelor.global.messages.provider.repository.remote.api.models.ClassDTO

/** The user's classes (courses), for the quick contacts' classes tab. */
class ClassesDataSource(val api: CoursesApi) {
    /** The user's active classes, by name (none where the call fails). */
    suspend fun load(): List<ClassDTO> =
        api.getCourses(1, 100, "active", "active", "desc", "asc").body()?.classes.orEmpty()
}
