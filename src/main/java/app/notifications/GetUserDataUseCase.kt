package app.notifications

import app.chat.channels.ChatRepository

/** Loads data about chat users (their notification schedules) for the thread screens. */
class GetUserDataUseCase(val chatRepository: ChatRepository)
