// Replacement for the client state of Stream's chat SDK (io.getstream.chat.android.client.setup.state.ClientState),
// not served here: the connected user, as a flow that the in-memory ChatClient updates when a user connects or
// disconnects.
package io.getstream.chat.android.client.setup.state

import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ClientState internal constructor() {
    internal val mutableUser = MutableStateFlow<User?>(null)
    val user: StateFlow<User?> get() = mutableUser
}
