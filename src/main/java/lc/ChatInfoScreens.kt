/*
 * Shows a chat's info screen in two composable layers plus two callback adapters. ChatInfoScreen
 * resolves a ChannelInfoViewModel unless the passed one is kept, then reads its state. For each of
 * ten events it pairs a consumed lambda with a handler, and three result events also share two
 * snackbar states whose message becomes the snackbar text. It then realigns its change flags and
 * calls ChatInfoContent, which resolves a ChannelViewModel through a factory built from channelId
 * and draws ChatScaffold around a ChatInfoContentLambda. Both @file annotations put these
 * functions into the shared ChatComposables Java facade class.
 */
@file:JvmName("ChatComposables")
@file:JvmMultifileClass

package lc

// The thread info page's screen and content, moved, lines unchanged but for Kotlin's type arguments on the minified
// function types, out of ChatComposables.kt (the R8-merged file of composables, still out of the build).

import android.content.Context
import androidx.compose.runtime.State
import compose.ui.AndroidCompositionLocals as AndroidCompositionLocals_androidKt
import app.chat.actions.ChannelInfoEventReference
import app.chat.messages.ChannelViewModel
import app.chat.messages.ChannelViewModelFactory
import app.chat.messages.currentChannel
import app.chatui.EventEffects
import app.messages.hiddenarchived.StateResetLambda
import app.threadinfo.ActionResultLambda
import app.threadinfo.AddMembersClickLambda
import app.threadinfo.ChannelInfoUiState
import app.threadinfo.ChannelInfoViewModel
import app.threadinfo.ChatInfoContentRestartLambda
import app.threadinfo.ChatInfoScreenRestartLambda
import app.threadinfo.ContactInfoClickLambda
import app.threadinfo.ContactsSectionLambda
import app.threadinfo.EventConsumedLambda
import app.threadinfo.FileClickLambda
import app.threadinfo.FormattedSnackbarMessage
import app.threadinfo.InvokeActionLambda
import app.threadinfo.MediaClickLambda
import app.threadinfo.MessageResultLambda
import app.threadinfo.NamedSnackbarMessage
import app.threadinfo.NavigateToThreadLambda
import app.threadinfo.PinnedMessagesClickLambda
import app.threadinfo.SnackbarMessage
import app.threadinfo.TextSnackbarMessage
import app.threadinfo.UpdateResultLambda
import app.threadinfo.argument
import app.threadinfo.name
import app.threadinfo.text
import app.threadinfo.navigateBackEvent
import app.threadinfo.mediaClickEvent
import app.threadinfo.fileClickEvent
import app.threadinfo.pinnedMessagesClickEvent
import app.threadinfo.addMembersClickEvent
import app.threadinfo.navigateToThreadEvent
import app.threadinfo.contactInfoClickEvent
import app.threadinfo.actionResultEvent
import app.threadinfo.messageResultEvent
import app.threadinfo.updateResultEvent
import androidx.lifecycle.ViewModelStoreOwner as r0_2
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import compose.runtime.W
import compose.runtime.t0_2
import cq.ChatScaffolds
import e0.c0_2
import e0.w_2
import hl.u0_2
import ih.ResultEventEffects
import io.getstream.chat.android.models.Channel
import Op.ChatInfoContentLambda
import r0.s_2
import Wp.CallbackLambda


/**
 * Connects ChannelInfoViewModel events to the navigation callbacks and a snackbar, then draws
 * ChatInfoContent. Each event is wired in two parts. One lambda marks the event consumed and is
 * keyed only on the view model. The other is a handler keyed on the callback it calls.
 */
fun ChatInfoScreen(
    onNavigateBack: Zs.a_2<*>,
    onMediaClick: Zs.l_2<*, *>,
    onFileClick: Zs.l_2<*, *>,
    onPinnedMessagesClick: Zs.l_2<*, *>,
    onAddMembersClick: Zs.l_2<*, *>,
    onThreadSettingsClick: Zs.l_2<*, *>,
    onNavigateToThread: Zs.l_2<*, *>,
    onContactInfoClick: Zs.l_2<*, *>,
    channelId: String,
    modifier: s_2?,
    contacts: Array<ContactsSectionItemUI>?,
    viewModel: ChannelInfoViewModel?,
    composer: e0.k_2,
    changed: Int,
) {
    // Any e0.k_2 that is not an e0.o_2 fails this cast with ClassCastException before anything is
    // read.
    val composerImpl = composer as e0.o_2
    composerImpl.b0(-1416259776)
    // Each argument fills its own 3-bit slot. It gets the higher value (4, 32, 256 and so on, each
    // eight times the last) when h or f returns true, and the lower one (2, 16, 128 and so on)
    // otherwise. For example, onNavigateBack gives 4 or 2 in bits 1–3, so the later test (dirty
    // and 0xe) == 4 picks out the true case.
    val dirty = changed or (if (composerImpl.h(onNavigateBack)) 4 else 2) or (if (composerImpl.h(onMediaClick)) 32 else 16) or
        (if (composerImpl.h(onFileClick)) 256 else 128) or
        (if (composerImpl.h(onPinnedMessagesClick)) 2048 else 1024) or
        (if (composerImpl.h(onAddMembersClick)) 16384 else 8192) or
        (if (composerImpl.h(onThreadSettingsClick)) 131072 else 65536) or
        (if (composerImpl.h(onNavigateToThread)) 1048576 else 524288) or
        (if (composerImpl.h(onContactInfoClick)) 8388608 else 4194304) or
        (if (composerImpl.f(channelId)) 67108864 else 33554432) or
        (if (composerImpl.f(modifier)) 536870912 else 268435456)
    // contacts is the only argument tracked in this second word. 0x10 fixes the viewModel slot as
    // unchanged.
    val dirty1 = (if (composerImpl.h(contacts)) 4 else 2) or 0x10
    // The body is skipped only when both words show every argument at its lower value and A
    // returns true. Under the mask 0x12492493 the result must be 306783378, which is 0x12492492:
    // the values 2, 16, 128 and so on up to 268435456, with bit 0 clear. Under 0x13 the second
    // word must be 18, which is contacts at 2 plus the preset 0x10.
    var viewModel1: ChannelInfoViewModel?
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x13) == 18 && composerImpl.A()) {
        composerImpl.T()
        // In the skipped case the passed viewModel, even when null, is what the restart lambda
        // stores at the end.
        viewModel1 = viewModel
    } else {
        composerImpl.V()
        val dirty2: Int
        // When bit 0 of changed is set and z() is false, the passed arguments are kept. Otherwise
        // the view model is resolved here.
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.T()
            // Both branches clear bits 4–6, the preset view model slot, leaving only contacts'
            // slot. For example, h returning true for contacts gives dirty1 = 4 | 0x10 = 20 and
            // dirty2 = 4, which shl 6 later becomes 256 for ChatInfoContent.
            dirty2 = dirty1 and 0x70.inv()
            viewModel1 = viewModel
        } else {
            // This throws when no ViewModelStoreOwner is present in composition. Extras come from
            // the owner when it is a y2.s_2, and from B2.a_2.b otherwise.
            val owner: r0_2 = C2.b_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras: B2.c_2 = if (owner is y2.s_2) owner.i() else B2.a_2.b
            // The model is looked up with null as F's third and fourth arguments. ChatInfoContent
            // makes the same kind of call with channelId and a factory in those places.
            viewModel1 = yv.g_2.F(owner, ChannelInfoViewModel::class, null, null, extras) as ChannelInfoViewModel
            dirty2 = dirty1 and 0x70.inv()
        }
        composerImpl.q()
        // A null viewModel argument throws at this !! when the passed arguments are kept.
        val uiState: State<*> = kh.a_2.d(viewModel1!!.state, composerImpl)

        // This group repeats for all ten events: read the event field from the current state,
        // store a consumed lambda, store a handler, then pass both to a collector. uiState.value
        // is cast each time, so a state of another type throws ClassCastException.
        val navigateBackEvent = (uiState.value as ChannelInfoUiState).navigateBackEvent
        composerImpl.Z(-1342346796)
        val navigateBackVmChanged = composerImpl.h(viewModel1)
        var rememberedNavigateBackConsumed = composerImpl.L()
        val empty: W = e0.j_2.a
        // The consumed lambda holds only viewModel1. It is rebuilt only when h returns true for
        // viewModel1 or the stored value equals e0.j_2.a; otherwise the stored instance is reused.
        if (navigateBackVmChanged || rememberedNavigateBackConsumed === empty) {
            // The number picks which event is marked consumed. 0 is navigate back, 4 media, 5
            // file, 6 pinned, 7 add members, 8 thread, 9 contact info, 1 action, 2 message and 3
            // update.
            rememberedNavigateBackConsumed = EventConsumedLambda(viewModel1, 0)
            composerImpl.k0(rememberedNavigateBackConsumed)
        }
        val onNavigateBackConsumed = rememberedNavigateBackConsumed as Zs.a_2<*>
        composerImpl.p(false)
        composerImpl.Z(-1342344370)
        val navigateBackChanged = (dirty and 0xe) == 4
        var rememberedNavigateBackHandler = composerImpl.L()
        // The handler captures onNavigateBack alone, so it follows bits 1–3. A slot of 4 or a
        // stored e0.j_2.a builds a new InvokeActionLambda, while a slot of 2 keeps the stored one.
        if (navigateBackChanged || rememberedNavigateBackHandler === empty) {
            rememberedNavigateBackHandler = InvokeActionLambda(onNavigateBack, null)
            composerImpl.k0(rememberedNavigateBackHandler)
        }
        val navigateBackHandler = rememberedNavigateBackHandler as Zs.l_2<*, *>
        composerImpl.p(false)
        EventEffects.CollectEvent(navigateBackEvent, onNavigateBackConsumed, navigateBackHandler, composerImpl)

        val mediaClickEvent = (uiState.value as ChannelInfoUiState).mediaClickEvent
        composerImpl.Z(-1342340648)
        val mediaVmChanged = composerImpl.h(viewModel1)
        var rememberedMediaConsumed = composerImpl.L()
        if (mediaVmChanged || rememberedMediaConsumed === empty) {
            rememberedMediaConsumed = EventConsumedLambda(viewModel1, 4)
            composerImpl.k0(rememberedMediaConsumed)
        }
        val onMediaConsumed = rememberedMediaConsumed as Zs.a_2<*>
        composerImpl.p(false)
        composerImpl.Z(-1342338091)
        // 67108864 is the changed value of channelId's slot (bits 25–27). The media, file and
        // pinned handlers capture channelId, so they are rebuilt when it changes.
        val channelIdDirty = 0xe000000 and dirty
        // For example, with f returning true for channelId and onMediaClick at 16 in bits 4–6,
        // channelIdDirty is 67108864 and the handler is rebuilt around the current channelId.
        val mediaChanged = (channelIdDirty == 67108864) or ((dirty and 0x70) == 32)
        var rememberedMediaHandler = composerImpl.L()
        if (mediaChanged || rememberedMediaHandler === empty) {
            rememberedMediaHandler = MediaClickLambda(null, onMediaClick, channelId)
            composerImpl.k0(rememberedMediaHandler)
        }
        val mediaHandler = rememberedMediaHandler as Zs.l_2<*, *>
        composerImpl.p(false)
        EventEffects.CollectEvent(mediaClickEvent, onMediaConsumed, mediaHandler, composerImpl)

        val fileClickEvent = (uiState.value as ChannelInfoUiState).fileClickEvent
        composerImpl.Z(-1342334185)
        val fileVmChanged = composerImpl.h(viewModel1)
        var rememberedFileConsumed = composerImpl.L()
        if (fileVmChanged || rememberedFileConsumed === empty) {
            rememberedFileConsumed = EventConsumedLambda(viewModel1, 5)
            composerImpl.k0(rememberedFileConsumed)
        }
        val onFileConsumed = rememberedFileConsumed as Zs.a_2<*>
        composerImpl.p(false)
        composerImpl.Z(-1342331660)
        // onFileClick's slot is bits 7–9, where 256 is its higher value. Either that or the
        // channelId test rebuilds the file handler.
        val fileChanged = ((dirty and 0x380) == 256) or (channelIdDirty == 67108864)
        var rememberedFileHandler = composerImpl.L()
        if (fileChanged || rememberedFileHandler === empty) {
            rememberedFileHandler = FileClickLambda(null, onFileClick, channelId)
            composerImpl.k0(rememberedFileHandler)
        }
        val fileHandler = rememberedFileHandler as Zs.l_2<*, *>
        composerImpl.p(false)
        EventEffects.CollectEvent(fileClickEvent, onFileConsumed, fileHandler, composerImpl)

        val pinnedMessagesClickEvent = (uiState.value as ChannelInfoUiState).pinnedMessagesClickEvent
        composerImpl.Z(-1342327488)
        val pinnedVmChanged = composerImpl.h(viewModel1)
        var rememberedPinnedConsumed = composerImpl.L()
        if (pinnedVmChanged || rememberedPinnedConsumed === empty) {
            rememberedPinnedConsumed = EventConsumedLambda(viewModel1, 6)
            composerImpl.k0(rememberedPinnedConsumed)
        }
        val onPinnedConsumed = rememberedPinnedConsumed as Zs.a_2<*>
        composerImpl.p(false)
        composerImpl.Z(-1342324674)
        // The same rule applies to onPinnedMessagesClick, whose higher value 2048 sits in bits
        // 10–12.
        val pinnedChanged = ((dirty and 0x1c00) == 2048) or (channelIdDirty == 67108864)
        var rememberedPinnedHandler = composerImpl.L()
        if (pinnedChanged || rememberedPinnedHandler === empty) {
            rememberedPinnedHandler = PinnedMessagesClickLambda(null, onPinnedMessagesClick, channelId)
            composerImpl.k0(rememberedPinnedHandler)
        }
        val pinnedHandler = rememberedPinnedHandler as Zs.l_2<*, *>
        composerImpl.p(false)
        EventEffects.CollectEvent(pinnedMessagesClickEvent, onPinnedConsumed, pinnedHandler, composerImpl)

        val addMembersClickEvent = (uiState.value as ChannelInfoUiState).addMembersClickEvent
        composerImpl.Z(-1342320291)
        val addMembersVmChanged = composerImpl.h(viewModel1)
        var rememberedAddMembersConsumed = composerImpl.L()
        if (addMembersVmChanged || rememberedAddMembersConsumed === empty) {
            rememberedAddMembersConsumed = EventConsumedLambda(viewModel1, 7)
            composerImpl.k0(rememberedAddMembersConsumed)
        }
        val onAddMembersConsumed = rememberedAddMembersConsumed as Zs.a_2<*>
        composerImpl.p(false)
        composerImpl.Z(-1342317541)
        // The add-members, thread and contact-info handlers take a payload and capture no
        // channelId, so only their own callback slot keys them.
        val addMembersChanged = (0xe000 and dirty) == 16384
        var rememberedAddMembersHandler = composerImpl.L()
        if (addMembersChanged || rememberedAddMembersHandler === empty) {
            rememberedAddMembersHandler = AddMembersClickLambda(onAddMembersClick, null)
            composerImpl.k0(rememberedAddMembersHandler)
        }
        // The payload handlers are cast to the two-argument Zs.p_2 and go to CollectPayloadEvent,
        // unlike the first four, which use Zs.l_2 and CollectEvent.
        val addMembersHandler = rememberedAddMembersHandler as Zs.p_2<*, *, *>
        composerImpl.p(false)
        EventEffects.CollectPayloadEvent(addMembersClickEvent, onAddMembersConsumed, addMembersHandler, composerImpl)

        val navigateToThreadEvent = (uiState.value as ChannelInfoUiState).navigateToThreadEvent
        composerImpl.Z(-1342312225)
        val threadVmChanged = composerImpl.h(viewModel1)
        var rememberedThreadConsumed = composerImpl.L()
        if (threadVmChanged || rememberedThreadConsumed === empty) {
            rememberedThreadConsumed = EventConsumedLambda(viewModel1, 8)
            composerImpl.k0(rememberedThreadConsumed)
        }
        val onThreadConsumed = rememberedThreadConsumed as Zs.a_2<*>
        composerImpl.p(false)
        composerImpl.Z(-1342309452)
        // onNavigateToThread is in bits 19–21, with higher value 1048576. Bits 16–18 belong to
        // onThreadSettingsClick and key the settings handler further down instead.
        val threadChanged = (0x380000 and dirty) == 1048576
        var rememberedThreadHandler = composerImpl.L()
        if (threadChanged || rememberedThreadHandler === empty) {
            rememberedThreadHandler = NavigateToThreadLambda(onNavigateToThread, null)
            composerImpl.k0(rememberedThreadHandler)
        }
        val threadHandler = rememberedThreadHandler as Zs.p_2<*, *, *>
        composerImpl.p(false)
        EventEffects.CollectPayloadEvent(navigateToThreadEvent, onThreadConsumed, threadHandler, composerImpl)

        val contactInfoClickEvent = (uiState.value as ChannelInfoUiState).contactInfoClickEvent
        composerImpl.Z(-1342305445)
        val contactInfoVmChanged = composerImpl.h(viewModel1)
        var rememberedContactInfoConsumed = composerImpl.L()
        if (contactInfoVmChanged || rememberedContactInfoConsumed === empty) {
            rememberedContactInfoConsumed = EventConsumedLambda(viewModel1, 9)
            composerImpl.k0(rememberedContactInfoConsumed)
        }
        val onContactInfoConsumed = rememberedContactInfoConsumed as Zs.a_2<*>
        composerImpl.p(false)
        composerImpl.Z(-1342302796)
        // onContactInfoClick is in bits 22–24, with 8388608 as its higher value.
        val contactInfoChanged = (0x1c00000 and dirty) == 8388608
        var rememberedContactInfoHandler = composerImpl.L()
        if (contactInfoChanged || rememberedContactInfoHandler === empty) {
            rememberedContactInfoHandler = ContactInfoClickLambda(onContactInfoClick, null)
            composerImpl.k0(rememberedContactInfoHandler)
        }
        val contactInfoHandler = rememberedContactInfoHandler as Zs.p_2<*, *, *>
        composerImpl.p(false)
        EventEffects.CollectPayloadEvent(contactInfoClickEvent, onContactInfoConsumed, contactInfoHandler, composerImpl)

        composerImpl.Z(-1342300624)
        // Snackbar visibility and message are created once. The three result handlers below share
        // them and write to them.
        var rememberedShowSnackbar = composerImpl.L()
        if (rememberedShowSnackbar === empty) {
            rememberedShowSnackbar = w_2.u(false)
            composerImpl.k0(rememberedShowSnackbar)
        }
        val showSnackbar = rememberedShowSnackbar as c0_2<*>
        composerImpl.p(false)
        // The Context comes from the composition and is used twice: it is captured by the action
        // and update handlers, and read directly for the zero-length-name snackbar text.
        val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
        composerImpl.Z(-1342296357)
        var rememberedSnackbarMessage = composerImpl.L()
        if (rememberedSnackbarMessage === empty) {
            // The message starts as a NamedSnackbarMessage with a zero-length name. So before any
            // result arrives, the text below already resolves through resource 2132017597, even
            // while showSnackbar is false.
            rememberedSnackbarMessage = w_2.u(NamedSnackbarMessage(""))
            composerImpl.k0(rememberedSnackbarMessage)
        }
        val snackbarMessage = rememberedSnackbarMessage as c0_2<*>
        composerImpl.p(false)

        val actionResultEvent = (uiState.value as ChannelInfoUiState).actionResultEvent
        composerImpl.Z(-1342290337)
        val actionVmChanged = composerImpl.h(viewModel1)
        var rememberedActionConsumed = composerImpl.L()
        if (actionVmChanged || rememberedActionConsumed === empty) {
            rememberedActionConsumed = EventConsumedLambda(viewModel1, 1)
            composerImpl.k0(rememberedActionConsumed)
        }
        val onActionConsumed = rememberedActionConsumed as Zs.a_2<*>
        composerImpl.p(false)
        composerImpl.Z(-1342286935)
        // These handlers also capture context and uiState, so a change in either rebuilds them.
        // The message handler below captures only the view model and the snackbar states.
        val actionInputsChanged = composerImpl.h(context) or composerImpl.f(uiState) or composerImpl.h(viewModel1)
        var rememberedActionHandler = composerImpl.L()
        // ActionResultLambda captures the uiState object itself, so a handler kept across passes
        // still reads the state's current value through it.
        if (actionInputsChanged || rememberedActionHandler === empty) {
            rememberedActionHandler = ActionResultLambda(context, viewModel1, uiState, snackbarMessage, showSnackbar, null)
            composerImpl.k0(rememberedActionHandler)
        }
        val actionHandler = rememberedActionHandler as Zs.p_2<*, *, *>
        composerImpl.p(false)
        // The three result events go through CollectResultEvent instead. Their handlers take two
        // arguments, like the payload ones, and are cast to Zs.p_2.
        ResultEventEffects.CollectResultEvent(actionResultEvent, onActionConsumed, actionHandler, composerImpl)

        val messageResultEvent = (uiState.value as ChannelInfoUiState).messageResultEvent
        composerImpl.Z(-1342263782)
        val messageVmChanged = composerImpl.h(viewModel1)
        var rememberedMessageConsumed = composerImpl.L()
        if (messageVmChanged || rememberedMessageConsumed === empty) {
            rememberedMessageConsumed = EventConsumedLambda(viewModel1, 2)
            composerImpl.k0(rememberedMessageConsumed)
        }
        val onMessageConsumed = rememberedMessageConsumed as Zs.a_2<*>
        composerImpl.p(false)
        composerImpl.Z(-1342260897)
        val messageHandlerVmChanged = composerImpl.h(viewModel1)
        var rememberedMessageHandler = composerImpl.L()
        if (messageHandlerVmChanged || rememberedMessageHandler === empty) {
            // snackbarMessage and showSnackbar are not part of any key. They are stored without
            // keys above, so the same objects reach all three result handlers on each pass.
            rememberedMessageHandler = MessageResultLambda(viewModel1, snackbarMessage, showSnackbar, null)
            composerImpl.k0(rememberedMessageHandler)
        }
        val messageHandler = rememberedMessageHandler as Zs.p_2<*, *, *>
        composerImpl.p(false)
        ResultEventEffects.CollectResultEvent(messageResultEvent, onMessageConsumed, messageHandler, composerImpl)

        val updateResultEvent = (uiState.value as ChannelInfoUiState).updateResultEvent
        composerImpl.Z(-1342248932)
        val updateVmChanged = composerImpl.h(viewModel1)
        var rememberedUpdateConsumed = composerImpl.L()
        if (updateVmChanged || rememberedUpdateConsumed === empty) {
            rememberedUpdateConsumed = EventConsumedLambda(viewModel1, 3)
            composerImpl.k0(rememberedUpdateConsumed)
        }
        val onUpdateConsumed = rememberedUpdateConsumed as Zs.a_2<*>
        composerImpl.p(false)
        composerImpl.Z(-1342245364)
        // This handler uses the same keys as the action handler: context, uiState and viewModel1.
        val updateInputsChanged = composerImpl.h(context) or composerImpl.f(uiState) or composerImpl.h(viewModel1)
        var rememberedUpdateHandler = composerImpl.L()
        if (updateInputsChanged || rememberedUpdateHandler === empty) {
            rememberedUpdateHandler = UpdateResultLambda(context, viewModel1, uiState, snackbarMessage, showSnackbar, null)
            composerImpl.k0(rememberedUpdateHandler)
        }
        val updateHandler = rememberedUpdateHandler as Zs.p_2<*, *, *>
        composerImpl.p(false)
        ResultEventEffects.CollectResultEvent(updateResultEvent, onUpdateConsumed, updateHandler, composerImpl)

        // The text is worked out on every pass, whether or not the snackbar is shown.
        val message = snackbarMessage.value as SnackbarMessage
        val isSnackbarVisible = showSnackbar.value as Boolean
        val snackbarText: String
        // A NamedSnackbarMessage with a name formats resource 2132017599 with that name. A
        // zero-length name uses 2132017597 without formatting. Any SnackbarMessage other than the
        // three handled here throws.
        if (message is NamedSnackbarMessage) {
            composerImpl.Z(1340745516)
            // For example, a message named "Team" gives u0_2.M(2132017599, ["Team"]). A
            // zero-length name skips u0_2.M and reads 2132017597 straight from context.resources.
            if (message.name.length > 0) {
                snackbarText = u0_2.M(2132017599, arrayOf<Any>(message.name), composerImpl)
            } else {
                snackbarText = context.resources.getString(2132017597)
            }
            composerImpl.p(false)
        } else if (message is TextSnackbarMessage) {
            composerImpl.Z(1341050680)
            composerImpl.p(false)
            // A TextSnackbarMessage's text is shown as it is, with no resource lookup.
            snackbarText = message.text
        } else {
            if (message !is FormattedSnackbarMessage) {
                throw r2.p_2.w(-1342225363, composerImpl, false)
            }
            composerImpl.Z(1341164016)
            snackbarText = u0_2.M(2132017681, arrayOf<Any>(message.argument), composerImpl)
            composerImpl.p(false)
        }
        composerImpl.Z(-1342203522)
        var rememberedDismiss = composerImpl.L()
        if (rememberedDismiss === empty) {
            // Created once. This lambda captures only showSnackbar, so dismissing cannot change
            // the stored message.
            rememberedDismiss = StateResetLambda(4, showSnackbar)
            composerImpl.k0(rememberedDismiss)
        }
        val onDismissSnackbar = rememberedDismiss as Zs.a_2<*>
        composerImpl.p(false)
        // Visibility, text and the stored dismiss lambda reach yv.g_2.a in one call on every pass.
        yv.g_2.a(isSnackbarVisible, snackbarText, onDismissSnackbar, null, 0L, composerImpl, 384)

        // The state is read once more after the collectors and passed to ChatInfoContent as its
        // state argument.
        val currentState = uiState.value as ChannelInfoUiState
        composerImpl.Z(-1342199748)
        val eventVmChanged = composerImpl.h(viewModel1)
        var rememberedEvent = composerImpl.L()
        if (eventVmChanged || rememberedEvent === empty) {
            // This reference names ChannelInfoViewModel's add method, bound to viewModel1; the
            // descriptor "add(Ljava/lang/Object;)V" means it takes one Object and returns void.
            // The reference must be both an et.g_2 and a Zs.l_2 for the two casts below to
            // succeed.
            rememberedEvent = ChannelInfoEventReference(
                1, viewModel1, ChannelInfoViewModel::class.java, "add", "add(Ljava/lang/Object;)V", 0, 17
            )
            composerImpl.k0(rememberedEvent)
        }
        val eventReference = rememberedEvent as et.g_2
        composerImpl.p(false)
        val onEvent = eventReference as Zs.l_2<*, *>
        composerImpl.Z(-1342198009)
        // 131072 is the changed value of onThreadSettingsClick's slot (bits 16–18).
        val threadSettingsChanged = (dirty and 0x70000) == 131072
        var rememberedThreadSettings = composerImpl.L()
        if (threadSettingsChanged || rememberedThreadSettings === empty) {
            // Only the settings handler follows bits 16–18. A slot of 131072 or a stored e0.j_2.a
            // builds a new CallbackLambda around the current callback.
            rememberedThreadSettings = CallbackLambda(20, onThreadSettingsClick)
            composerImpl.k0(rememberedThreadSettings)
        }
        val threadSettingsHandler = rememberedThreadSettings as Zs.l_2<*, *>
        composerImpl.p(false)
        // The flags are realigned for the callee. channelId moves from bits 25–27 to 4–6 (shr 21),
        // and contacts moves from bits 1–3 of dirty2 to 7–9 (shl 6). modifier moves from bits
        // 28–30 to 16–18 (shr 12). The factory and view model are passed as null, so
        // ChatInfoContent resolves its own.
        ChatInfoContent(
            currentState, channelId, contacts, onEvent, threadSettingsHandler, modifier, null, null, composerImpl,
            ((dirty shr 21) and 0x70) or ((dirty2 shl 6) and 0x380) or ((dirty shr 12) and 0x70000)
        )
    }
    // The restart lambda gets viewModel1 rather than the viewModel argument. Once a model has been
    // resolved from a null argument, the rerun passes that model back in. changed is stored as it
    // was received.
    val scope: t0_2? = composerImpl.t()
    if (scope != null) {
        scope.d = ChatInfoScreenRestartLambda(
            onNavigateBack, onMediaClick, onFileClick, onPinnedMessagesClick, onAddMembersClick,
            onThreadSettingsClick, onNavigateToThread, onContactInfoClick, channelId, modifier, contacts, viewModel1,
            changed
        )
    }
}

/**
 * ChatInfoScreen for the callers that hold its callbacks under Kotlin's function types, as the first commit's
 * ContactsSectionContent (the screen's recompose lambda) and thread info's ThreadInfoActionHandler do: each callback
 * is the minified function type that it stands for (itself where it already is one).
 */
fun ChatInfoScreen(
    onNavigateBack: Function0<*>,
    onMediaClick: Function1<*, *>,
    onFileClick: Function1<*, *>,
    onPinnedMessagesClick: Function1<*, *>,
    onAddMembersClick: Function1<*, *>,
    onThreadSettingsClick: Function1<*, *>,
    onNavigateToThread: Function1<*, *>,
    onContactInfoClick: Function1<*, *>,
    channelId: String,
    modifier: s_2?,
    contacts: Array<ContactsSectionItemUI>?,
    viewModel: ChannelInfoViewModel?,
    composer: e0.k_2,
    changed: Int,
) = ChatInfoScreen(
    minified(onNavigateBack), minified(onMediaClick), minified(onFileClick), minified(onPinnedMessagesClick),
    minified(onAddMembersClick), minified(onThreadSettingsClick), minified(onNavigateToThread),
    minified(onContactInfoClick), channelId, modifier, contacts, viewModel, composer, changed,
)

/**
 * Passes callback through when it already is a Zs.a_2; otherwise it wraps it in a new Zs.a_2 whose
 * invoke calls it. So each call of the overload with a plain lambda makes a new wrapper object.
 */
@Suppress("UNCHECKED_CAST")
private fun minified(callback: Function0<*>): Zs.a_2<*> =
    callback as? Zs.a_2<*> ?: object : Zs.a_2<Any?> { override fun invoke(): Any? = callback() }

/**
 * The one-argument form follows the same rule for Zs.l_2. The unchecked cast lets the wrapper pass
 * any value through, so a wrong argument type fails inside callback, not here.
 */
@Suppress("UNCHECKED_CAST")
private fun minified(callback: Function1<*, *>): Zs.l_2<*, *> =
    callback as? Zs.l_2<*, *> ?: object : Zs.l_2<Any?, Any?> { override fun invoke(value: Any?): Any? = (callback as (Any?) -> Any?)(value) }

/**
 * Resolves a ChannelViewModel for channelId, unless the passed arguments are kept, and shows the
 * info body inside ChatScaffold.
 */
fun ChatInfoContent(
    state: ChannelInfoUiState?,
    channelId: String?,
    contacts: Array<ContactsSectionItemUI>?,
    onEvent: Zs.l_2<*, *>?,
    onThreadSettingsClick: Zs.l_2<*, *>?,
    modifier: s_2?,
    viewModelFactory: ChannelViewModelFactory?,
    channelViewModel: ChannelViewModel?,
    composer: e0.k_2,
    changed: Int,
) {
    // The same cast rule as in ChatInfoScreen applies: only an e0.o_2 composer passes.
    val composerImpl = composer as e0.o_2
    composerImpl.b0(159487871)
    var dirty: Int
    // Each slot is read here only when the caller left its two change bits at zero; otherwise the
    // caller's value stands. From ChatInfoScreen, channelId arrives as 16 or 32 and contacts as
    // 128 or 256, so neither is rechecked. state, onEvent and onThreadSettingsClick arrive as 0
    // and are checked with h.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(channelId)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(contacts)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onEvent)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(onThreadSettingsClick)) 16384 else 8192)
    }
    // From ChatInfoScreen, modifier arrives as 65536 or 131072, which is bit 28 or 29 shifted
    // right by 12. That lies inside 0x30000, so f is not called for it here.
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 131072 else 65536)
    }
    // The factory and view model slots are preset to unchanged (0x80000 and 0x400000), because
    // they are resolved here rather than compared.
    if ((0x180000 and changed) == 0) {
        dirty = dirty or 0x80000
    }
    val dirty1 = if ((0xc00000 and changed) == 0) dirty or 0x400000 else dirty
    // The body is skipped when, under 0x492493, the flags equal 4793490, which is 0x492492. That
    // means all eight slots are at their lower value (2, 16, 128, 1024, 8192, 65536, and the
    // presets 0x80000 and 0x400000), bit 0 is clear, and A returns true.
    val viewModelFactory1: ChannelViewModelFactory?
    var channelViewModel1: ChannelViewModel?
    if ((dirty1 and 0x492493) == 4793490 && composerImpl.A()) {
        composerImpl.T()
        viewModelFactory1 = viewModelFactory
        channelViewModel1 = channelViewModel
    } else {
        composerImpl.V()
        val dirty2: Int
        // From ChatInfoScreen, bit 0 is always clear, because every piece of its flag expression
        // is masked to bits 4 and up. So that caller always takes the resolving branch, and its
        // null factory and view model are never used.
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.T()
            // Both branches clear bits 19–24, the preset factory and view model slots, before
            // dirty2 is used for the onEvent test below.
            dirty2 = dirty1 and 0x1f80000.inv()
            viewModelFactory1 = viewModelFactory
            channelViewModel1 = channelViewModel
        } else {
            // The factory is built from the composition Context and channelId. channelId is also
            // passed to F together with the factory.
            viewModelFactory1 = ChannelViewModelFactory(
                composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context, channelId, null, null, 33554428
            )
            val owner: r0_2 = C2.b_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras: B2.c_2 = if (owner is y2.s_2) owner.i() else B2.a_2.b
            // The factory built just above is used only here, alongside channelId as F's third
            // argument. It is also what the restart lambda stores.
            channelViewModel1 = yv.g_2.F(owner, ChannelViewModel::class, channelId, viewModelFactory1, extras) as ChannelViewModel
            dirty2 = dirty1 and 0x1f80000.inv()
        }
        composerImpl.q()
        composerImpl.Z(-1342173008)
        var rememberedFlag = composerImpl.L()
        val empty: W = e0.j_2.a
        if (rememberedFlag === empty) {
            // flagState starts false, has no key and is used only inside ChatInfoContentLambda.
            rememberedFlag = w_2.u(false)
            composerImpl.k0(rememberedFlag)
        }
        val flagState = rememberedFlag as c0_2<*>
        composerImpl.p(false)
        // When the passed arguments are kept, channelViewModel must be non-null, or !! throws.
        val channel: Channel = channelViewModel1!!.currentChannel()
        // channelState comes from the same ChannelViewModel as channel, and likewise goes only to
        // ChatInfoContentLambda.
        val channelState: State<*> = kh.a_2.d(channelViewModel1.channelState, composerImpl)
        // More than two members counts as a group: 3 members gives true and 2 gives false.
        val isGroupChannel = channel.members.size > 2
        composerImpl.Z(-1342165103)
        // The lambda is rebuilt when contacts changes, when onEvent's slot reads changed (2048 in
        // bits 10–12), or when channel differs.
        val contactsChanged = composerImpl.h(contacts) or ((dirty2 and 0x1c00) == 2048) or composerImpl.f(channel)
        var rememberedContactsEffect = composerImpl.L()
        if (contactsChanged || rememberedContactsEffect === empty) {
            rememberedContactsEffect = ContactsSectionLambda(contacts, onEvent, channel, null)
            composerImpl.k0(rememberedContactsEffect)
        }
        val contactsEffect = rememberedContactsEffect as Zs.p_2<*, *, *>
        composerImpl.p(false)
        // The stored lambda is handed to w_2.f along with onEvent, which is also one of its
        // rebuild keys above.
        w_2.f(contactsEffect, composerImpl, onEvent)
        // All scaffold arguments here are null or false except the value from m0.c_2.d holding
        // ChatInfoContentLambda. modifier, onEvent, state, the group flag, channel,
        // onThreadSettingsClick, channelId and both states reach the screen only through that
        // lambda.
        ChatScaffolds.ChatScaffold(false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, false, null, false, null, null, null, null, null, null, null, null, null, null, null,
                m0.c_2.d(
                    -592296724,
                    ChatInfoContentLambda(
                        modifier, onEvent, state, isGroupChannel, channel, onThreadSettingsClick, channelId,
                        channelState, flagState
                    ),
                    composerImpl
                ), composerImpl, 0, 0,
                Int.MAX_VALUE, 524287)
    }
    val scope: t0_2? = composerImpl.t()
    if (scope != null) {
        // The restart lambda stores the factory and view model resolved on this pass, with changed
        // as received.
        scope.d = ChatInfoContentRestartLambda(
            state, channelId, contacts, onEvent, onThreadSettingsClick, modifier, viewModelFactory1,
            channelViewModel1, changed
        )
    }
}
