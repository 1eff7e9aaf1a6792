package app.wards.data

import domain.ClassRoom
import results.ChatIdHolder
import results.ResultFailure
import results.ResultSuccess
import session.SessionApi

/** The classes of the user's wards, by ward id, or the user's own under "me" (the rooms API's classes of each). */
class WardRepository(private val api: SessionApi) {
    suspend fun getWardMembers(): ChatIdHolder<Map<String, List<ClassRoom>>> =
        try {
            val wards = api.wards()
            ResultSuccess(if (wards.isEmpty()) mapOf("me" to api.classes(null)) else wards.associate { it.id to api.classes(it.id) })
        } catch (e: Exception) {
            ResultFailure(e)
        }
}
