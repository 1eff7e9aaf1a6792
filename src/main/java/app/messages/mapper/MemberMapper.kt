package app.messages.mapper

import com.branelor.global.messages.provider.repository.remote.api.models.NotificationScheduleDTO

/** The user ids of the thread's members whose notification schedules are asked for. */
fun getMemberIds(members: List<String>): List<String> = members.distinct()

/** The members' notification schedules, each its user id, reachability and pause message. */
fun toMemberList(list: List<*>?): List<NotificationScheduleDTO> = list.orEmpty().filterIsInstance<NotificationScheduleDTO>()
