/*
 * Implements a three-argument composable content lambda whose body is picked by mode, which each
 * constructor fixes. Mode 0 lays out a settings column with an uppercase header and one or two
 * toggle rows, then a phone-verification bottom sheet. Any other mode lays out a pull-to-refresh
 * box with a list, an optional badge and a refresh indicator, then an announcement details sheet
 * while an item is selected. The untyped fields carry different types per mode, and invoke casts
 * them back. Callbacks live in the composer's remembered slots and are rebuilt only when their
 * inputs change, and each sheet is emitted after the layout node closes.
 */
package app.preferences

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.actions.ActionCallbacks
import app.actions.ListActions
import app.announcements.details.AnnouncementDetailsViewModel
import app.announcements.ui.AnnouncementScreens
import app.compose.nodes.ComposeNodes
import app.compose.outlines.ComposeOutlines
import app.defaults.EmptyActions
import app.dismiss.DismissAction
import app.images.ResourceImages
import app.notification.ErrorEvent
import app.preferences.NotificationsType
import app.resources.ResourceStrings
import app.scopes.ScopeResolver
import app.shared.SharedComposables
import app.theme.AppTextStyles
import app.util.ContactChipsState
import app.verification.VerificationActions
import com.branelor.media.settings.ui.VerifyPhoneBottomSheetKt
import com.branelor.notification.center.ui.ClassAnnouncementsState
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/**
 * UNCHECKED_CAST is suppressed because invoke casts remembered slot values and Any? fields to
 * generic function types such as Function1<Any?, Unit>, which the runtime cannot check.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke runs the settings body for 0
     * and the announcements body for every other value.
     */
    private val mode: Int
    /**
     * Holds an ErrorEvent in mode 0 and a PullRefreshState in mode 1; the constructors pair each
     * type with its mode, so the casts in invoke match.
     */
    private val firstArg: Any?
    private val calendarEvent: CoroutineScope
    /**
     * The same SheetState goes to every sheet-related action built in invoke and to the bottom
     * sheet of whichever mode runs.
     */
    private val syncSource: SheetState
    /**
     * Holds a SnackbarHostState in mode 0 and a ClassAnnouncementsState in mode 1; host likewise
     * holds a Context or a ContactChipsState.
     */
    private val viewState: Any?
    private val host: Any?
    private val onAction: Function1<Any?, Unit>
    /**
     * Mode 0 reads its value to decide whether the second toggle row appears; mode 1 hands the
     * State object itself to the list builder.
     */
    private val visibleState: State<Boolean>
    /**
     * Mode 0 stores the navigator MutableState here and later casts it back for the verification
     * actions; mode 1 reads it as the indicator's refreshing flag.
     */
    private val flagState: State<Boolean>

    constructor(
        errorEvent: ErrorEvent,
        calendarEvent: CoroutineScope,
        syncSource: SheetState,
        snackbarHostState: SnackbarHostState,
        context: Context,
        onAction: Function1<Any?, Unit>,
        visibleState: State<Boolean>,
        navigator: MutableState<Boolean>,
    ) {
        mode = 0
        firstArg = errorEvent
        this.calendarEvent = calendarEvent
        this.syncSource = syncSource
        viewState = snackbarHostState
        host = context
        this.onAction = onAction
        this.visibleState = visibleState
        flagState = navigator
    }

    /**
     * Announcements mode: messageFilter is the pull-refresh state that feeds both the box's
     * gesture modifier and the indicator.
     */
    constructor(
        messageFilter: PullRefreshState,
        state: ClassAnnouncementsState,
        contacts: ContactChipsState,
        onAction: Function1<Any?, Unit>,
        visibleState: State<Boolean>,
        flagState: State<Boolean>,
        calendarEvent: CoroutineScope,
        syncSource: SheetState,
    ) {
        mode = 1
        firstArg = messageFilter
        viewState = state
        host = contacts
        this.onAction = onAction
        this.visibleState = visibleState
        this.flagState = flagState
        this.calendarEvent = calendarEvent
        this.syncSource = syncSource
    }

    /**
     * Called with the padding, the Composer and an Int of change flags, in that order; other
     * argument types make the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (mode) {
            0 -> {
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Skip recomposition when the padding is unchanged
                val dirty = if ((intValue and 6) == 0) {
                    // The bits under mask 6 record what is known about the padding; when the
                    // caller leaves both clear, the composer is asked, and 4 marks it changed
                    // while 2 marks it unchanged.
                    intValue or (if (composer.changed(innerPadding)) 4 else 2)
                } else {
                    intValue
                }
                // Skipping needs the caller's 0x10 bit plus the unchanged code 2: with p3 = 16 and
                // unchanged padding, dirty is 18 and 18 and 0x13 = 18, so the body skips if the
                // composer allows; with p3 = 0, dirty is 2 or 4 and the body always runs.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Column node with the settings rows
                val pad = Modifier.fillMaxWidth(1.0f).padding(innerPadding)
                // The column stacks its children from the top and aligns them to the start edge.
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(pad)
                val factory = ComposeUiNode.Constructor
                // This opens a node that only endNode further down closes, so the header and
                // toggle rows emitted in between become this column's children.
                composer.startReusableNode()
                // A new layout node is created only on first insertion; on recomposition the
                // existing node is reused and only the setters below are applied to it.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                ComposeNodes.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written when the node is new or when the remembered
                // hash differs from the current one.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeOutlines.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeNodes.set(ComposeUiNode.SetModifier, composer, materialized)
                val horizontal = 24.dp
                val headerModifier = Modifier.padding(horizontal, 16.dp, horizontal, 8.dp)
                // Locale.ROOT makes the uppercase conversion independent of the device locale, so
                // locale rules such as the Turkish dotted i do not change the header.
                val s = ResourceStrings.get(composer, 2132017278).uppercase(Locale.ROOT)
                Text(
                    s, headerModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    AppTextStyles.header, composer, 0, 0, 65532
                )
                val verifyTitle = ResourceStrings.get(composer, 2132017367)
                val verifySubtitle = ResourceStrings.get(composer, 2132017368)
                val errorEvent = firstArg as ErrorEvent
                // The first row's checked state is read from the ErrorEvent this lambda was built
                // with, so it changes only when a lambda with a new ErrorEvent is invoked.
                val visibleValue = errorEvent.primaryChecked
                // This replace group keeps the two remembered callbacks in fixed slots, so their
                // reads line up on every recomposition.
                composer.startReplaceGroup(688554433)
                // ActionCallbacks(3, onAction) is rebuilt only when onAction changes or the slot
                // is still empty, so recomposing with the same onAction keeps the same instance.
                val actionChanged = composer.changed(onAction)
                var firstToggleAction = composer.rememberedValue()
                if (actionChanged || firstToggleAction === Composer.Empty) {
                    firstToggleAction = ActionCallbacks(3, onAction)
                    composer.updateRememberedValue(firstToggleAction)
                }
                val onActionCallback = firstToggleAction as Function1<Any?, Unit>
                // The click action takes no inputs. It is created once, when the slot read through
                // ComposeOutlines.restartGroupAndRemember yields Composer.Empty, and reused
                // afterwards.
                var firstClickAction = ComposeOutlines.restartGroupAndRemember(688559150, composer, false)
                if (firstClickAction === Composer.Empty) {
                    firstClickAction = EmptyActions(6)
                    composer.updateRememberedValue(firstClickAction)
                }
                val onFirstClick = firstClickAction as Function0<Unit>
                composer.endReplaceGroup()
                SharedComposables.settingsToggleRow(
                    verifyTitle, verifySubtitle, visibleValue,
                    onActionCallback, onFirstClick, null, null, null, composer, 24576, 224
                )
                // The group opens before the condition and closes after it, so the second row's
                // slots are added or removed as one unit when showSecondRow flips.
                composer.startReplaceGroup(688560955)
                // Reading visibleState.value during composition subscribes this body, so a change
                // in that value recomposes it.
                val showSecondRow = visibleState.value as Boolean
                val sheetState = syncSource
                if (showSecondRow) {
                    val titleText = ResourceStrings.get(composer, 2132018502)
                    val subtitleText = ResourceStrings.get(composer, 2132018074)
                    val secondValue = errorEvent.secondaryChecked
                    composer.startReplaceGroup(688574400)
                    val secondActionChanged = composer.changed(onAction)
                    var secondToggleAction = composer.rememberedValue()
                    if (secondActionChanged || secondToggleAction === Composer.Empty) {
                        // The second row gets ActionCallbacks(4, onAction), a separate instance
                        // from the first row's even with the same onAction.
                        secondToggleAction = ActionCallbacks(4, onAction)
                        composer.updateRememberedValue(secondToggleAction)
                    }
                    val onSecondToggle = secondToggleAction as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(688579361)
                    // Kotlin's or does not short-circuit, so both changed checks run every time;
                    // the composer matches checks to slots by order, and skipping one would shift
                    // later reads.
                    val sheetChanged = composer.changedInstance(calendarEvent) or composer.changed(sheetState)
                    var openSheetAction = composer.rememberedValue()
                    if (sheetChanged || openSheetAction === Composer.Empty) {
                        // Built from the scope and the sheet state with 0 as its last argument;
                        // the bottom sheet's dismiss action below uses the same class with 1.
                        openSheetAction = SheetActions(calendarEvent, sheetState, 0)
                        composer.updateRememberedValue(openSheetAction)
                    }
                    val onSecondClick = openSheetAction as Function0<Unit>
                    composer.endReplaceGroup()
                    // Unlike the first row, this row also receives errorEvent.secondaryDetail.
                    SharedComposables.settingsToggleRow(
                        titleText, subtitleText, secondValue, onSecondToggle, onSecondClick,
                        null, errorEvent.secondaryDetail, null, composer, 0, 160
                    )
                }
                composer.endReplaceGroup()
                // Closes the column, so the bottom sheet emitted after this point is a sibling of
                // the column, not a child.
                composer.endNode()
                // Resolve the verification view model from the current owner's scope
                composer.startReplaceableGroup(1890788296)
                // Without a ViewModelStoreOwner in composition, the body throws
                // IllegalStateException instead of resolving a view model.
                val owner = LocalViewModelStoreOwner.getCurrent(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val scope = ScopeResolver.current(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // Owners with a default factory supply their own creation extras; any other owner
                // gets CreationExtras.Empty.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                // The resolved ContactInfoViewModel is passed to the bottom sheet below.
                val resolved = SharedComposables.resolveViewModel(
                    ContactInfoViewModel::class.java, owner, null, scope, extras, composer, 0
                )
                // The two replaceable groups close in reverse order of opening.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val verifyViewModel = resolved as ContactInfoViewModel
                val notificationsType = NotificationsType.ANNOUNCEMENTS
                composer.startReplaceGroup(-1492584011)
                val snackbarHostState = viewState as SnackbarHostState
                val context = host as Context
                // The confirm action is rebuilt when any of its four inputs changes; all four
                // checks still run because or does not short-circuit.
                val confirmChanged = composer.changedInstance(calendarEvent) or composer.changed(sheetState) or
                    composer.changed(snackbarHostState) or composer.changedInstance(context)
                var confirmAction = composer.rememberedValue()
                if (confirmChanged || confirmAction === Composer.Empty) {
                    // In this mode flagState holds the navigator MutableState, so the cast
                    // succeeds; mode 1 never reaches it.
                    confirmAction = VerificationActions(
                        calendarEvent, syncSource, snackbarHostState, context,
                        flagState as MutableState<Boolean>, 1
                    )
                    composer.updateRememberedValue(confirmAction)
                }
                val onConfirm = confirmAction as Function0<Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1492611149)
                val submitChanged = composer.changedInstance(context) or composer.changedInstance(calendarEvent) or
                    composer.changed(sheetState) or composer.changed(snackbarHostState)
                var submitAction = composer.rememberedValue()
                if (submitChanged || submitAction === Composer.Empty) {
                    // The submit callback takes one argument, while the confirm and dismiss
                    // callbacks take none.
                    submitAction = VerifyPhoneActions(
                        context, calendarEvent, syncSource, snackbarHostState,
                        flagState as MutableState<Boolean>, 0
                    )
                    composer.updateRememberedValue(submitAction)
                }
                val onSubmit = submitAction as Function1<Any?, Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1492572958)
                val dismissChanged = composer.changedInstance(calendarEvent) or composer.changed(sheetState)
                var dismissAction = composer.rememberedValue()
                if (dismissChanged || dismissAction === Composer.Empty) {
                    dismissAction = SheetActions(calendarEvent, sheetState, 1)
                    composer.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as Function0<Unit>
                composer.endReplaceGroup()
                // Visibility comes from errorEvent.verifySheetVisible, and the sheet gets the same
                // syncSource that its open and dismiss actions were built with.
                VerifyPhoneBottomSheetKt.VerifyPhoneBottomSheet(
                    notificationsType, errorEvent.verifySheetVisible, onConfirm, onSubmit, onDismiss, null,
                    syncSource, verifyViewModel, composer, 6, 32
                )
            }
            else -> {
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Skip recomposition when the padding is unchanged
                val dirty = if ((intValue and 6) == 0) {
                    intValue or (if (composer.changed(innerPadding)) 4 else 2)
                } else {
                    intValue
                }
                // Same skip test as mode 0: the body skips only when the masked flags equal 18 and
                // the composer is skipping.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Used twice: pullRefresh on the box receives drag gestures with it, and the
                // indicator at the end reads it.
                val refreshState = firstArg as PullRefreshState
                // Box node holding the list, the translation badge and the refresh indicator
                val boxModifier = Modifier.fillMaxSize(1.0f).pullRefresh(refreshState)
                // Top-start alignment with propagateMinConstraints false, so children are not
                // forced up to the box's minimum size.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(boxModifier)
                val factory = ComposeUiNode.Constructor
                // As in mode 0, this node stays open until endNode, so the list, badge and
                // indicator all become children of the box.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                ComposeNodes.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeOutlines.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeNodes.set(ComposeUiNode.SetModifier, composer, materialized)
                val boxScope = BoxScopeInstance
                val listModifier = Modifier.fillMaxSize(1.0f)
                val spacing = 16.dp
                // Items are separated by 16 dp, the same value as the side padding.
                val verticalArrangement = Arrangement.spacedBy(spacing)
                val horizontalAlignment = Alignment.Start
                // Only the bottom of innerPadding is used. For example, a 56 dp bottom inset gives
                // the list 16 dp sides, 8 dp top and 56 dp bottom, and the inset's top, start and
                // end values are ignored.
                val bottomPadding = innerPadding.calculateBottomPadding()
                val contentPadding = PaddingValues(spacing, 8.dp, spacing, bottomPadding)
                composer.startReplaceGroup(566599858)
                val contacts = host as ContactChipsState
                // The list content is rebuilt only when contacts or onAction change; or evaluates
                // both checks so the slot reads stay aligned.
                val listChanged = composer.changedInstance(contacts) or composer.changed(onAction)
                var listContent = composer.rememberedValue()
                if (listChanged || listContent === Composer.Empty) {
                    listContent = ListActions(contacts, visibleState, onAction, 19)
                    composer.updateRememberedValue(listContent)
                }
                val listBuilder = listContent as Function1<Any?, Unit>
                composer.endReplaceGroup()
                com.launchdarkly.sdk.android.G_2.h(
                    listModifier, null, contentPadding, false, verticalArrangement, horizontalAlignment,
                    null, false, null, listBuilder, composer, 221190, 458
                )
                composer.startReplaceGroup(566644155)
                val state = viewState as ClassAnnouncementsState
                // The badge appears only when this state flag is set. It sits at the bottom end,
                // and navigation-bar inset padding keeps it clear of the system navigation bar.
                if (state.isTranslatedByGoogleVisible) {
                    val badgeModifier = with(boxScope) { Modifier.align(Alignment.BottomEnd) }
                    ResourceImages.image(
                        2131231291,
                        badgeModifier.windowInsetsPadding(WindowInsetsHolder.current(composer).navigationBars),
                        null, 0L, composer, 0, 12
                    )
                }
                composer.endReplaceGroup()
                // In this mode flagState is the refreshing flag; reading it here recomposes the
                // body when it changes.
                val refreshing = flagState.value as Boolean
                val indicatorModifier = with(boxScope) { Modifier.align(Alignment.TopCenter) }
                // Emitted last, so the indicator draws over the list, because a Box draws later
                // children on top.
                PullRefreshIndicator(refreshing, refreshState, indicatorModifier, 0L, 0L, composer, 64, 56)
                // Closes the box, so the details sheet below is a sibling of the box.
                composer.endNode()
                val selectedItem = state.selectedItem
                // With no selected item nothing more is emitted, and the details view model is
                // resolved only while a selection exists.
                if (selectedItem != null) {
                    val id = selectedItem.announcement.id
                    // Resolve the details view model from the current owner's scope
                    composer.startReplaceableGroup(1890788296)
                    val owner = LocalViewModelStoreOwner.getCurrent(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val scope = ScopeResolver.current(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                    val resolved = SharedComposables.resolveViewModel(
                        AnnouncementDetailsViewModel::class.java, owner, null, scope, extras, composer, 0
                    )
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    val viewModel = resolved as AnnouncementDetailsViewModel
                    composer.startReplaceGroup(566672841)
                    // A new DismissAction is created when the scope, onAction or the sheet state
                    // changes.
                    val scopeChanged = composer.changedInstance(calendarEvent) or composer.changed(onAction)
                    val sheetState = syncSource
                    val dismissChanged = scopeChanged or composer.changed(sheetState)
                    var dismissAction = composer.rememberedValue()
                    if (dismissChanged || dismissAction === Composer.Empty) {
                        dismissAction = DismissAction(calendarEvent, onAction, sheetState)
                        composer.updateRememberedValue(dismissAction)
                    }
                    val onDismiss = dismissAction as Function0<Unit>
                    composer.endReplaceGroup()
                    val title = selectedItem.title
                    // The sheet receives the selected announcement's id, details and title, plus
                    // the shared sheet state and the resolved view model.
                    AnnouncementScreens.AnnouncementDetailsSheet(
                        id, selectedItem.details, onDismiss, title, null, sheetState, viewModel, composer, 2097152
                    )
                }
            }
        }
    }
}
