/*
 * Holds composable slot lambdas. The avatar slot passes a user's image and name on, the thread and
 * system-message slots each pass one field of their item on, and the two empty slots render
 * nothing.
 */
package app.messages.ui2

import androidx.compose.runtime.Composable
import io.getstream.chat.android.models.User

object MessageComposableSlots {
    val mentionUserAvatar: @Composable G.H0_2.(User) -> Unit = { user ->
        H0.c_2.d(user.image, user.name)
    }

    val emptyMentionContent: @Composable G.H0_2.(User) -> Unit = { }

    val threadSeparator: @Composable androidx.compose.foundation.lazy.a_2.(Mr.C_2) -> Unit = { member ->
        Ek.a_2.b(member.b)
    }

    val systemMessage: @Composable androidx.compose.foundation.lazy.a_2.(Mr.B_2) -> Unit = { systemMessage ->
        H0.c_2.c(systemMessage.a.text)
    }

    val emptyComposerContent: @Composable G.H0_2.(Lr.b_2) -> Unit = { }
}
