package classes

import app.chat.ChatInfo
import app.classes.ClassesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The user's current class for the rooms streams: its [store]'s state gives the class's room, as it changes. */
class CurrentClassProvider(repository: ClassesRepository) {
    val store = Store(repository.currentClass.map { CurrentClassState(ChatInfo(it.roomId, "")) })

    class Store(val state: Flow<CurrentClassState>)

    data class CurrentClassState(val chatInfo: ChatInfo)
}
