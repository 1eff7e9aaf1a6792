/*
 * Packs one call into a two-argument function object so it can be handed on and run later with
 * `p1`, and for one case `p2`. `invoke` uses `selector` to pick a composable or handler, casts the
 * stored `state`, `arg` and `target` to that call's parameter types, and passes `p1` as the
 * ComposeContext with a ChangedFlags value made from a fixed number. Selector 21 is the only one
 * that does its own work: it reports a file-attachment click and passes the attachment to a
 * preview handler. The constructors differ only in parameter order and typing, and the last one
 * fixes selector 21.
 */
package app.chat.ui

import app.messages.ui2.OnMessageFileAttachmentClick
import alerts.NoticeViews
import app.chat.messages.MessageListHandlers
import app.chat.messages.MessageListOptions
import app.chat.messages.MessageListViewModel
import attachments.AttachmentViews
import bubbles.MessageBubbles
import cards.CardState
import cards.Cards
import chips.Chips
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.crypto.tink.shaded.protobuf.n0_2
import controls.ControlColors
import dialogs.Dialogs
import documents.Document
import effects.Effects
import fields.Fields
import filters.FilterState
import forms.Form
import forms.FormCallbacks
import galleries.Gallery
import graphics.ChipStyle
import handlers.PreviewHandler
import inputs.InputState
import io.getstream.chat.android.compose.ui.attachments.preview.MediaPreviewActivity
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import items.Entry
import layouts.Layouts
import lifecycle.LifecycleEvent
import lifecycle.LifecycleHost
import lists.FormLists
import media.MediaItem
import menus.MenuState
import notices.Notice
import panels.FilterPanels
import panels.Panels
import pickers.PickerState
import preview.PreviewInfo
import rows.DocumentRows
import runtime.ChangedFlags
import runtime.ComposeContext
import runtime.StateHolder
import settings.Setting
import sheets.ActionSheetState
import sheets.ConfirmSheetState
import sheets.DetailSheetState
import sheets.OptionsSheetState
import sheets.OptionsSheets
import sheets.PickerSheetState
import styles.BubbleStyle
import tabs.TabState
import text.TextRows
import threads.MessageHeaders
import toolbars.Toolbars
import ui.ModifierChain
import ui.ModifierElement
import viewer.Viewers

/**
 * Lambda-style dispatcher: [selector] picks the body that runs in [invoke].
 */
class ChatLambda : (Any?, Any?) -> Any? {
    /**
     * Picks the branch in `invoke`; the three fields below must hold the types that branch casts
     * to, or the call fails with ClassCastException.
     */
    val selector: Int
    /**
     * Its meaning depends on the selector: a callback, a modifier, a style, a handler set or a
     * StateHolder.
     */
    val target: Any?
    val state: Any?
    val arg: Any?

    // flags is not used by any body.
    constructor(target: () -> Unit, state: Any?, arg: Any?, flags: Int, selector: Int) {
        // Takes `target` first and typed as a `() -> Unit` callback.
        this.selector = selector
        this.target = target
        this.state = state
        this.arg = arg
    }

    /**
     * Stores the same fields as the first constructor, with `state` taken first.
     */
    constructor(state: Any?, target: () -> Unit, arg: Any?, flags: Int, selector: Int) {
        this.selector = selector
        this.state = state
        this.target = target
        this.arg = arg
    }

    /**
     * Leaves `target` untyped, for branches whose target is a modifier chain, a style or a handler
     * set.
     */
    constructor(state: Any?, arg: Any?, target: Any?, flags: Int, selector: Int) {
        this.selector = selector
        this.state = state
        this.arg = arg
        this.target = target
    }

    /**
     * Places title, view model and callback holder in the `state`, `arg` and `target` slots that
     * branch 21 casts them back from.
     */
    constructor(title: String, viewModel: MessageListViewModel, callbackState: StateHolder<*>) {
        this.selector = 21
        this.state = title
        this.arg = viewModel
        this.target = callbackState
    }

    /**
     * Branches cast `p2` only in selector 21, and every result is discarded. Any selector outside
     * 0–28, negative values included, falls through to the settings field at the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (selector) {
            // Each branch passes `ChangedFlags.update` a number of its own, and that number stays
            // with its call. The order in which `state`, `arg` and `target` fill the parameters
            // also differs from branch to branch.
            0 -> Effects.LifecycleEventEffect(
                ChangedFlags.update(1),
                target as () -> Unit,
                p1 as ComposeContext,
                arg as LifecycleEvent,
                state as LifecycleHost,
            )

            // The attachment comes from `state`, and the two callbacks come from `target` and then
            // `arg`.
            1 -> c_2.d(
                state as Attachment,
                target as () -> Unit,
                arg as () -> Unit,
                p1 as ComposeContext,
                ChangedFlags.update(1),
            )

            // Here `state` is the activity itself, and the call is made on it.
            2 -> (state as MediaPreviewActivity).G(
                arg as String,
                target as () -> Unit,
                p1 as ComposeContext,
                ChangedFlags.update(1),
            )

            // The two strings come from `state` and then `arg`; `target` supplies the modifier.
            3 -> TextRows.TitledText(
                state as String,
                arg as String,
                target as ModifierElement,
                p1 as ComposeContext,
                ChangedFlags.update(385),
            )

            4 -> AttachmentViews.AttachmentView(
                state as Attachment,
                arg as User,
                target as () -> Unit,
                p1 as ComposeContext,
                ChangedFlags.update(1),
            )

            // Branches 5, 6, 9 and 10 share one layout: a callback in `target`, a ModifierChain in
            // `state` and the sheet's state in `arg`, each with 513.
            5 -> Dialogs.ConfirmSheet(
                target as () -> Unit,
                state as ModifierChain,
                arg as ConfirmSheetState,
                p1 as ComposeContext,
                ChangedFlags.update(513),
            )

            6 -> OptionsSheets.OptionsSheet(
                target as () -> Unit,
                state as ModifierChain,
                arg as OptionsSheetState,
                p1 as ComposeContext,
                ChangedFlags.update(513),
            )

            // Same layout as the sheet branches, but with 1.
            7 -> Panels.ActionSheet(
                target as () -> Unit,
                state as ModifierChain,
                arg as ActionSheetState,
                p1 as ComposeContext,
                ChangedFlags.update(1),
            )

            // Branches 8, 11, 17 and 18 share a layout: the model in `state`, a one-argument
            // callback in `arg` and a ModifierChain in `target`.
            8 -> Panels.GalleryPanel(
                state as Gallery,
                arg as (Any?) -> Unit,
                target as ModifierChain,
                p1 as ComposeContext,
                ChangedFlags.update(9),
            )

            9 -> Effects.PickerSheet(
                target as () -> Unit,
                state as ModifierChain,
                arg as PickerSheetState,
                p1 as ComposeContext,
                ChangedFlags.update(513),
            )

            10 -> Layouts.DetailSheet(
                target as () -> Unit,
                state as ModifierChain,
                arg as DetailSheetState,
                p1 as ComposeContext,
                ChangedFlags.update(513),
            )

            11 -> Viewers.MediaViewer(
                state as MediaItem,
                arg as (Any?) -> Unit,
                target as ModifierChain,
                p1 as ComposeContext,
                ChangedFlags.update(1),
            )

            // Two callbacks are passed, taken from `target` and then `state`.
            12 -> Panels.MenuPanel(
                target as () -> Unit,
                state as () -> Unit,
                arg as MenuState,
                p1 as ComposeContext,
                ChangedFlags.update(385),
            )

            // Here `target` is a one-argument callback, not a modifier.
            13 -> MessageHeaders.MessageHeader(
                state as Message,
                arg as User,
                target as (Any?) -> Unit,
                p1 as ComposeContext,
                ChangedFlags.update(1),
            )

            // Here `target` holds the bubble style.
            14 -> MessageBubbles.MessageBubble(
                state as Message,
                arg as ModifierChain,
                target as BubbleStyle,
                p1 as ComposeContext,
                ChangedFlags.update(1),
            )

            // Here the modifier comes from `arg`, not `target`.
            15 -> Layouts.TabLayout(
                target as () -> Unit,
                state as TabState,
                arg as ModifierChain,
                p1 as ComposeContext,
                ChangedFlags.update(65),
            )

            // The view model, options and handlers come from `state`, `arg` and `target`.
            16 -> d_2.a(
                state as MessageListViewModel,
                arg as MessageListOptions,
                target as MessageListHandlers,
                p1 as ComposeContext,
                ChangedFlags.update(4679),
            )

            17 -> AttachmentViews.EntryView(
                state as Entry,
                arg as (Any?) -> Unit,
                target as ModifierChain,
                p1 as ComposeContext,
                ChangedFlags.update(1),
            )

            18 -> DocumentRows.DocumentRow(
                state as Document,
                arg as (Any?) -> Unit,
                target as ModifierChain,
                p1 as ComposeContext,
                ChangedFlags.update(1),
            )

            // The `List<Nothing>` cast checks only that `arg` is a List; its elements are not
            // checked here.
            19 -> FormLists.FormList(
                state as Form,
                arg as List<Nothing>,
                target as FormCallbacks,
                p1 as ComposeContext,
                ChangedFlags.update(65),
            )

            20 -> FilterPanels.FilterPanel(
                state as (Any?) -> Unit,
                target as () -> Unit,
                arg as FilterState,
                p1 as ComposeContext,
                ChangedFlags.update(513),
            )

            // For this branch `p1` is the list of preview handlers and `p2` is the attachment that
            // was clicked.
            21 -> {
                val handlers = p1 as List<*>
                val attachment = p2 as Attachment
                // The callback is read from the StateHolder at click time, so the latest value
                // stored there runs.
                val callback = (target as StateHolder<*>).value as (Any?) -> Unit
                // Member count is read from the view model's channel at click time.
                val memberCount = (arg as MessageListViewModel).channel.memberCount
                val title = state as String
                // The click is reported before any handler is looked up, so it is reported even
                // when no handler accepts the attachment; then `handler` is null and nothing
                // opens. Example: with title "Docs" and a 3-member channel, the event carries
                // PreviewInfo("Docs", 3, attachment).
                callback(OnMessageFileAttachmentClick(PreviewInfo(title, memberCount, attachment)))
                // The first handler that accepts the attachment opens it.
                val handler = handlers.firstOrNull { (it as PreviewHandler).canHandle(attachment) } as PreviewHandler?
                handler?.handle(attachment)
            }

            // All three arguments are callbacks, taken from `target`, `state` and `arg`.
            22 -> Dialogs.ChoiceDialog(
                target as () -> Unit,
                state as () -> Unit,
                arg as () -> Unit,
                p1 as ComposeContext,
                ChangedFlags.update(1),
            )

            // The text comes from `state`, the modifier from `arg` and the style from `target`.
            23 -> Chips.Chip(
                state as String,
                arg as ModifierElement,
                target as ChipStyle,
                p1 as ComposeContext,
                ChangedFlags.update(49),
            )

            // Two callbacks come from `target` and `state`, and the picker state from `arg`.
            24 -> n0_2.f(
                target as () -> Unit,
                state as () -> Unit,
                arg as PickerState,
                p1 as ComposeContext,
                ChangedFlags.update(1),
            )

            // Here `target` holds the control colours, and the callback sits in `state`.
            25 -> Toolbars.SearchToolbar(
                state as (Any?) -> Unit,
                arg as InputState,
                target as ControlColors,
                p1 as ComposeContext,
                ChangedFlags.update(1),
            )

            // Here the modifier sits in `arg` and the callback in `target`.
            26 -> Cards.InfoCard(
                state as CardState,
                target as () -> Unit,
                arg as ModifierElement,
                p1 as ComposeContext,
                ChangedFlags.update(433),
            )

            // The callback in `arg` takes one argument.
            27 -> NoticeViews.NoticeRow(
                state as Notice,
                arg as (Any?) -> Unit,
                target as () -> Unit,
                p1 as ComposeContext,
                ChangedFlags.update(1),
            )

            // Same slots as branch 27, but the callback in `arg` takes three arguments.
            28 -> NoticeViews.NoticeCard(
                state as Notice,
                arg as (Any?, Any?, Any?) -> Unit,
                target as () -> Unit,
                p1 as ComposeContext,
                ChangedFlags.update(1),
            )

            else -> Fields.SettingField(
                state as Setting,
                arg as String,
                target as ModifierElement,
                p1 as ComposeContext,
                ChangedFlags.update(385),
            )
        }
        // The function always returns Unit, whichever branch ran.
        return Unit
    }
}
