/*
 * Renders the channel info screen body by driving the Compose composer directly, with one class
 * acting as a three-argument function whose mode picks what it emits. In mode 1 it takes the
 * scaffold padding, opens a text input dialog when state.dialog asks for one, and lays out a
 * scrolling column with two cards and, while showMembersSheet is true, the members sheet. The
 * first card's content is a mode 0 instance built from the same values, which emits a padded
 * column holding an optional header row and four action rows. Both modes share the currentUser and
 * showMembersSheet states, so the header row can open the sheet that mode 1 shows. Every group or
 * node started on the composer is ended in matching order, which the slot table needs.
 */
package app.threadinfo

import actions.StateUpdateAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import callbacks.StringCallback
import components.ActionRow
import components.LabeledActionRow
import composegroups.GroupOutlines
import composeutil.ComposeOutlines
import dialogs.InputDialog
import events.EventAction
import handlers.StateEventHandler
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import listeners.SheetEventListener
import members.ChannelMembersSheet

/**
 * Content lambdas of the channel screen. Mode 1 lays out the scaffold body for the given padding,
 * mode 0 fills the actions card inside it.
 *
 * @property state Current thread info state.
 * @property onEvent Receives the screen's events.
 * @property showHeader Toggles the channel name row in the actions card.
 * @property channel The channel whose name is shown in the header row.
 * @property onItemSelected Called with [itemId] from the first action row.
 * @property itemId Value handed to [onItemSelected].
 * @property currentUser The current user.
 * @property showMembersSheet Visibility flag for the members sheet.
 */
public class ChannelScreenLambda private constructor(
    private val mode: Int,
    private val state: ThreadInfoState,
    private val onEvent: (Any?) -> Unit,
    private val showHeader: Boolean,
    private val channel: Channel,
    private val onItemSelected: (String) -> Unit,
    private val itemId: String,
    private val currentUser: MutableState<User?>,
    private val showMembersSheet: MutableState<Boolean>,
) : Function3<Any?, Any?, Any?, Unit> {

    /** Creates the scaffold body lambda. */
    public constructor(
        state: ThreadInfoState,
        onEvent: (Any?) -> Unit,
        showHeader: Boolean,
        channel: Channel,
        onItemSelected: (String) -> Unit,
        itemId: String,
        currentUser: MutableState<User?>,
        showMembersSheet: MutableState<Boolean>,
    ) : this(1, state, onEvent, showHeader, channel, onItemSelected, itemId, currentUser, showMembersSheet)

    /** Creates the actions card content lambda. */
    public constructor(
        showHeader: Boolean,
        channel: Channel,
        state: ThreadInfoState,
        onItemSelected: (String) -> Unit,
        itemId: String,
        onEvent: (Any?) -> Unit,
        currentUser: MutableState<User?>,
        showMembersSheet: MutableState<Boolean>,
    ) : this(0, state, onEvent, showHeader, channel, onItemSelected, itemId, currentUser, showMembersSheet)

    /**
     * p2 is the Composer and p3 the changed bit flags in both modes. p1 is read as the scaffold
     * PaddingValues only in mode 1; mode 0 ignores it. The casts throw if a caller passes other
     * types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Only the two public constructors set mode, to 0 or 1, and any value other than 0 takes
        // the scaffold body branch.
        when (mode) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer is skipping.
                // For example, changed = 16 gives 16 and 17 = 16, so it skips. changed = 17 gives
                // 17, so the content is emitted again.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val spacing = 16.dp
                    val columnModifier = modifier.padding(spacing)
                    // The trailing 6 is passed through as the changed flags for the measure policy
                    // call. Children are spaced 16.dp apart and centred horizontally.
                    val measurePolicy = columnMeasurePolicy(
                        Arrangement.spacedBy(spacing),
                        Alignment.CenterHorizontally,
                        composer,
                        6,
                    )
                    // Hash and locals are read before startReusableNode so they describe the
                    // position where the node is placed, and both are applied to the node below.
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // On first composition the composer is inserting and builds a new layout node.
                    // On later passes the existing node is reused, and the setters below update
                    // it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    e0.w_2.B(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    e0.w_2.B(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when the node is new or the stored value
                    // differs, so an unchanged hash costs no update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposeOutlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    e0.w_2.B(ComposeUiNode.SetModifier, composer, materialized)
                    composerImpl.startReplaceableGroup(-1396135651)
                    val empty = Composer.Empty
                    if (showHeader) {
                        val formatter = composerImpl.consume(cq.h_2.r) as Or.b_2
                        val user = currentUser.value
                        val channelName = formatter.a(channel, user)
                        val headerModifier = androidx.compose.foundation.layout.c_2.f(modifier, 32.dp)
                        val headerIcon = painterResource(2131231061, composer, 0)
                        val headerLabel = hl.u0_2.N(composer, 2132017596)
                        // The members row is only clickable while the channel is editable and not frozen.
                        val headerEnabled = state.canManageMembers && !state.channel.frozen
                        composerImpl.startReplaceableGroup(-1396115684)
                        // No key is checked here, so the action built on first composition is
                        // reused on every later pass, even if showMembersSheet were a different
                        // state object.
                        var onHeaderClick = composerImpl.rememberedValue()
                        if (onHeaderClick === empty) {
                            onHeaderClick = StateUpdateAction(6, showMembersSheet)
                            composerImpl.updateRememberedValue(onHeaderClick)
                        }
                        composerImpl.end(false)
                        LabeledActionRow(
                            channelName,
                            headerIcon,
                            onHeaderClick as () -> Unit,
                            headerLabel,
                            headerModifier,
                            null,
                            headerEnabled,
                            composer,
                            24960,
                            32,
                        )
                    }
                    // Closes the group opened before the header check, on both paths.
                    composerImpl.end(false)
                    val rowHeight = 36.dp
                    val firstRowModifier = androidx.compose.foundation.layout.c_2.f(modifier, rowHeight)
                    val firstRowLabel = hl.u0_2.N(composer, 2132017721)
                    val firstRowIcon = painterResource(2131231050, composer, 0)
                    composerImpl.startReplaceableGroup(-1396095186)
                    // Kotlin's or on Booleans evaluates both operands, so both changed calls
                    // always run. Each call reads and updates its own slot. A short-circuit ||
                    // would skip the second slot when the first reported a change, and the slots
                    // would no longer line up.
                    val itemChanged = composerImpl.changed(onItemSelected) or composerImpl.changed(itemId)
                    var onFirstRowClick = composerImpl.rememberedValue()
                    // The click action is rebuilt whenever onItemSelected or itemId changes, so it
                    // never captures a stale id. Otherwise the remembered one is reused.
                    if (itemChanged || onFirstRowClick === empty) {
                        onFirstRowClick = StringCallback(itemId, 4, onItemSelected)
                        composerImpl.updateRememberedValue(onFirstRowClick)
                    }
                    composerImpl.end(false)
                    ActionRow(onFirstRowClick as () -> Unit, firstRowLabel, firstRowIcon, firstRowModifier, null, composer, 3072)
                    val secondRowModifier = androidx.compose.foundation.layout.c_2.f(modifier, rowHeight)
                    val secondRowLabel = hl.u0_2.N(composer, 2132017673)
                    val secondRowIcon = painterResource(2131231050, composer, 0)
                    composerImpl.startReplaceableGroup(-1396081196)
                    // This row and the next two share one pattern: each remembered action depends
                    // only on onEvent and is rebuilt when that lambda changes. The rows differ
                    // only by label resource and the number handed to EventAction.
                    val secondChanged = composerImpl.changed(onEvent)
                    var onSecondRowClick = composerImpl.rememberedValue()
                    if (secondChanged || onSecondRowClick === empty) {
                        onSecondRowClick = EventAction(24, onEvent)
                        composerImpl.updateRememberedValue(onSecondRowClick)
                    }
                    composerImpl.end(false)
                    ActionRow(onSecondRowClick as () -> Unit, secondRowLabel, secondRowIcon, secondRowModifier, null, composer, 3072)
                    val thirdRowModifier = androidx.compose.foundation.layout.c_2.f(modifier, rowHeight)
                    val thirdRowLabel = hl.u0_2.N(composer, 2132017629)
                    val thirdRowIcon = painterResource(2131231050, composer, 0)
                    composerImpl.startReplaceableGroup(-1396067316)
                    val thirdChanged = composerImpl.changed(onEvent)
                    var onThirdRowClick = composerImpl.rememberedValue()
                    if (thirdChanged || onThirdRowClick === empty) {
                        onThirdRowClick = EventAction(25, onEvent)
                        composerImpl.updateRememberedValue(onThirdRowClick)
                    }
                    composerImpl.end(false)
                    ActionRow(onThirdRowClick as () -> Unit, thirdRowLabel, thirdRowIcon, thirdRowModifier, null, composer, 3072)
                    val fourthRowModifier = androidx.compose.foundation.layout.c_2.f(modifier, rowHeight)
                    val fourthRowLabel = hl.u0_2.N(composer, 2132017604)
                    val fourthRowIcon = painterResource(2131231050, composer, 0)
                    composerImpl.startReplaceableGroup(-1396053685)
                    val fourthChanged = composerImpl.changed(onEvent)
                    var onFourthRowClick = composerImpl.rememberedValue()
                    if (fourthChanged || onFourthRowClick === empty) {
                        onFourthRowClick = EventAction(26, onEvent)
                        composerImpl.updateRememberedValue(onFourthRowClick)
                    }
                    composerImpl.end(false)
                    ActionRow(onFourthRowClick as () -> Unit, fourthRowLabel, fourthRowIcon, fourthRowModifier, null, composer, 3072)
                    // end(true) closes the column node started by startReusableNode, after all of
                    // its child rows.
                    composerImpl.end(true)
                }
            }
            else -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When neither bit 2 nor bit 4 says anything about padding, the composer is asked.
                // For example, changed = 16 with equal padding gives 16 or 2 = 18. If the padding
                // differs it gives 16 or 4 = 20.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2)
                } else {
                    changed
                }
                // 18 and 0x13 is 18, so unchanged padding can skip. 20 and 0x13 is 16, so changed
                // padding recomposes.
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(1038624206)
                    // The dialog flag lives in the slot table, starting false on first composition
                    // and surviving recomposition. It is handed only to the details card.
                    var remembered = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (remembered === empty) {
                        remembered = mutableStateOf(false)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val showDialog = remembered as MutableState<Boolean>
                    composerImpl.end(false)
                    // The group encloses the dialog branch so the slot layout is the same whether
                    // or not state.dialog is a TextInputDialog.
                    composerImpl.startReplaceableGroup(1038626668)
                    val dialog = state.dialog
                    if (dialog is TextInputDialog) {
                        val title = dialog.title
                        composerImpl.startReplaceableGroup(1038637709)
                        // changedInstance compares state by reference, so a new state object
                        // rebuilds the confirm handler even if it holds equal values.
                        val confirmChanged = composerImpl.changed(onEvent) or composerImpl.changedInstance(state)
                        var onConfirm = composerImpl.rememberedValue()
                        if (confirmChanged || onConfirm === empty) {
                            onConfirm = StateEventHandler(18, onEvent, state)
                            composerImpl.updateRememberedValue(onConfirm)
                        }
                        val dismissChanged = GroupOutlines.nextGroupChanged(composerImpl, false, 1038653699, onEvent)
                        var onDismiss = composerImpl.rememberedValue()
                        if (dismissChanged || onDismiss === empty) {
                            onDismiss = EventAction(23, onEvent)
                            composerImpl.updateRememberedValue(onDismiss)
                        }
                        composerImpl.end(false)
                        InputDialog(title, dialog.initialText, onConfirm as (Any?) -> Unit, onDismiss as () -> Unit, composerImpl, 0)
                    }
                    // Closes the dialog group on both paths.
                    composerImpl.end(false)
                    val modifier = Modifier
                    // Padding is applied before verticalScroll, so the scaffold insets stay
                    // outside the scrolling area. fillMaxSize then sizes the column to the
                    // remaining space.
                    val contentModifier = modifier
                        .padding(padding)
                        .verticalScroll(rememberScrollState(composerImpl), true)
                        .fillMaxSize(1.0f)
                    // Unlike the actions card, children are stacked from the top with no spacing.
                    val measurePolicy = columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.CenterHorizontally,
                        composerImpl,
                        0,
                    )
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composerImpl.materializeModifier(contentModifier)
                    val factory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    e0.w_2.B(ComposeUiNode.SetMeasurePolicy, composerImpl, measurePolicy)
                    e0.w_2.B(ComposeUiNode.SetResolvedCompositionLocals, composerImpl, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposeOutlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    e0.w_2.B(ComposeUiNode.SetModifier, composerImpl, materialized)
                    val cardPadding = 16.dp
                    val actionsCardModifier = androidx.compose.foundation.layout.c_2.e(modifier.padding(cardPadding), 1.0f)
                    val actionsCardElevation = a0.G2_2.s()
                    val containerColor = y0.q_2.e
                    val disabledColor = y0.q_2.c
                    val actionsCardColors = CardColors(containerColor, containerColor, disabledColor, disabledColor)
                    // The content is a new mode 0 ChannelScreenLambda built on each pass from this
                    // instance's own values. The actions card therefore sees the same state,
                    // callbacks and MutableStates as the body.
                    Card(
                        actionsCardModifier,
                        null,
                        actionsCardColors,
                        actionsCardElevation,
                        null,
                        m0.c_2.d(
                            -1636310299,
                            ChannelScreenLambda(
                                showHeader,
                                channel,
                                state,
                                onItemSelected,
                                itemId,
                                onEvent,
                                currentUser,
                                showMembersSheet,
                            ),
                            composerImpl,
                        ),
                        composerImpl,
                        196998,
                        18,
                    )
                    val detailsCardModifier = androidx.compose.foundation.layout.c_2.e(modifier.padding(cardPadding), 1.0f)
                    val detailsCardElevation = a0.G2_2.s()
                    // The details card gets the remembered showDialog flag, so a change it makes
                    // survives recomposition of this body.
                    Card(
                        detailsCardModifier,
                        null,
                        CardColors(containerColor, containerColor, disabledColor, disabledColor),
                        detailsCardElevation,
                        null,
                        m0.c_2.d(
                            -606979620,
                            ChannelDetailsCardLambda(state, onEvent, channel, showHeader, currentUser, showDialog),
                            composerImpl,
                        ),
                        composerImpl,
                        196998,
                        18,
                    )
                    // This group encloses the sheet so its slots stay aligned whether or not the
                    // sheet is showing.
                    composerImpl.startReplaceableGroup(-1338413512)
                    if (showMembersSheet.value) {
                        val sheetChannel = state.channel
                        val user = currentUser.value
                        // A null member list is shown as an empty sheet rather than failing.
                        val members = state.members ?: emptyList()
                        composerImpl.startReplaceableGroup(-1338405122)
                        val eventChanged = composerImpl.changed(onEvent)
                        var onMemberAction = composerImpl.rememberedValue()
                        if (eventChanged || onMemberAction === empty) {
                            // The member action receives both onEvent and showMembersSheet, and is
                            // rebuilt only when onEvent changes.
                            onMemberAction = SheetEventListener(4, onEvent, showMembersSheet)
                            composerImpl.updateRememberedValue(onMemberAction)
                        }
                        var onSheetDismiss = ComposeOutlines.nextGroupRememberedValue(-1338391099, composerImpl, false)
                        // The dismiss action is built once for this slot and then reused.
                        if (onSheetDismiss === empty) {
                            onSheetDismiss = StateUpdateAction(5, showMembersSheet)
                            composerImpl.updateRememberedValue(onSheetDismiss)
                        }
                        composerImpl.end(false)
                        val density = composerImpl.consume(LocalDensity) as Density
                        // The visibility argument read from showMembersSheet is true here, because
                        // this branch runs only when it is.
                        ChannelMembersSheet(
                            sheetChannel,
                            user,
                            members,
                            onMemberAction as (Any?, Any?) -> Unit,
                            onSheetDismiss as () -> Unit,
                            a0.Z2_2(density, null, 24),
                            showMembersSheet.value,
                            composerImpl,
                            24576,
                        )
                    }
                    composerImpl.end(false)
                    composerImpl.end(true)
                }
            }
        }
    }
}
