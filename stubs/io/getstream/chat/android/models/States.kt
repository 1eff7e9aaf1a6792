// Replacement for the state types of Stream's chat SDK (io.getstream.chat.android.models), not served here: the
// client's initialization and connection states and a channel's message-list state, as the app's code tests them.
package io.getstream.chat.android.models

enum class InitializationState { NOT_INITIALIZED, INITIALIZING, COMPLETE }

sealed class ConnectionState {
    object Connected : ConnectionState()
    object Connecting : ConnectionState()
    object Offline : ConnectionState()
}

sealed class MessagesState {
    object NoQueryActive : MessagesState()
    object Loading : MessagesState()
    object OfflineNoResults : MessagesState()
    data class Result(val messages: List<Message>) : MessagesState()
}
