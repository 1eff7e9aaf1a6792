// Replacement for Stream's chat SDK user state (io.getstream.chat.android.client.clientstate.UserState), not
// served here: whether the client has no user, a connected user, or an anonymous one.
package io.getstream.chat.android.client.clientstate

import io.getstream.chat.android.models.User

sealed class UserState {
    object NotSet : UserState()
    data class UserSet(val user: User) : UserState()
    data class AnonymousUserSet(val anonymousUser: User) : UserState()
}
