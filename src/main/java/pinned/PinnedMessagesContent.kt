package pinned

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.pinned.PinnedMessagesScreen
import com.branelor.app.R
import com.branelor.global.messages.ui.pinnedmessages.PinnedMessagesFragment
import com.google.android.gms.internal.measurement.x1_2
import theme.AppTheme

/**
 * The pinned messages page's content: kind 0 is the page of the channel that the fragment's "channel_id" argument
 * names (back pops it, a pinned message opens its channel's thread page at that message); any other kind wraps kind 0 in the app's
 * theme.
 */
class PinnedMessagesContent(private val fragment: PinnedMessagesFragment, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { if (kind == 0) PinnedMessagesPage(fragment) else AppTheme { PinnedMessagesPage(fragment) } }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

@Composable
private fun PinnedMessagesPage(fragment: PinnedMessagesFragment) {
    PinnedMessagesScreen(
        onNavigateBack = { x1_2.l(fragment).f() },
        onPinnedMessageClick = { message ->
            val args = Bundle().apply { putString("channel_id", message.cid.substringAfter(":")); putString("message_id", message.id) }
            x1_2.l(fragment).controller.navigate(R.id.message_thread, args)
        },
        onAvatarClick = {},
        channelId = fragment.arguments?.getString("channel_id").orEmpty(),
        modifier = Modifier,
    )
}

/** The page's view-model factory: the lazy owner's default factory, else the fragment's own. */
class PinnedMessagesFactoryProducer(
    private val fragment: PinnedMessagesFragment,
    private val owner: Lazy<ViewModelStoreOwner?>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
