package app.badges

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Badge notifications for a signed-in user: started once the session is known, stopped without one. */
class BadgeNotifications(val dispatcher: CoroutineDispatcher = Dispatchers.Default) {
    private val active = MutableStateFlow(false)
    val running: StateFlow<Boolean> = active

    fun start() {
        active.value = true
    }

    fun stop() {
        active.value = false
    }
}
