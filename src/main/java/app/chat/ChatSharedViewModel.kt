package app.chat

import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The view model that the main activity shares with its pages: [events] for the activity (sent with sendEvent) and
 * its [viewState], whether a page is busy (the activity's progress bar shows meanwhile).
 */
class ChatSharedViewModel : BaseViewModel<Boolean>() {
    val viewState: StateFlow<Boolean> get() = state

    /** The shared state as the rooms forms page hands it to its view model when it attaches. */
    val chatDetailState: StateFlow<Boolean> get() = state

    override fun createInitialState(): Boolean = false

    /** The forms v2 details page asks for the user's e-mail where its domain is to be checked; no page reads an answer yet. */
    fun getUserEmail() {
    }

    /** The media home page's events, for the activity. */
    fun onHomeEvent(event: Any) = sendEvent(event)

    /** The media home page's notification prompt is hidden (the permission granted); no other page reads it yet. */
    fun hideEmbeddedPermissions() {
    }

    /** The media home page's list image or toolbar subtitle was tapped: the shared state goes back to its start (not busy). */
    fun reset() = setState(createInitialState())

    /** The media home page's toolbar navigation was tapped; no page of the activity answers it yet. */
    fun onNavigationClicked() {
    }
}
