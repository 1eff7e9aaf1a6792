package app.auth

import app.calendar2.Section
import kotlinx.coroutines.flow.MutableStateFlow

/** Keeps the section of the app that the user is in (none at first). */
class AuthRepository {
    val section = MutableStateFlow<Section?>(null)

    suspend fun setSection(section: Section) {
        this.section.value = section
    }
}
