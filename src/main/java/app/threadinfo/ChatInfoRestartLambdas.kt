package app.threadinfo

import app.chat.messages.ChannelViewModel
import app.chat.messages.ChannelViewModelFactory
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import lc.ChatInfoContent
import lc.ChatInfoScreen

/**
 * Composes ChatInfoScreen again with the same arguments (its recompose scope's lambda): the first commit's
 * ContactsSectionContent, which holds every argument of the screen.
 */
typealias ChatInfoScreenRestartLambda = ContactsSectionContent

/** Composes ChatInfoContent again with the same arguments (its recompose scope's lambda). */
class ChatInfoContentRestartLambda(
    private val state: ChannelInfoUiState?,
    private val channelId: String?,
    private val contacts: Array<ContactsSectionItemUI>?,
    private val onEvent: Zs.l_2<*, *>?,
    private val onThreadSettingsClick: Zs.l_2<*, *>?,
    private val modifier: r0.s_2?,
    private val viewModelFactory: ChannelViewModelFactory?,
    private val channelViewModel: ChannelViewModel?,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        ChatInfoContent(
            state, channelId, contacts, onEvent, onThreadSettingsClick, modifier, viewModelFactory, channelViewModel,
            composer as e0.k_2, e0.w_2.G(changed or 1),
        )
        return Unit
    }
}
