package app.channels.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.channels.ChannelRequest
import app.chat.ui2.ChatComposables

/** A channel request's row: its name, selected or not; a click selects it the other way ([onSelect]) and runs [onClick]. */
fun renderChannelRequest(
    request: ChannelRequest, selected: Boolean, onSelect: (ChannelRequest, Boolean) -> Unit, onClick: () -> Unit, modifier: Modifier,
    composer: Composer, changed: Int,
) = ChatComposables.SelectableRow(selected, listOf(request.name), modifier, { onSelect(request, !selected); onClick() }, composer, changed)
