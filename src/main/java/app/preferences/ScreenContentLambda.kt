/*
 * Renders one of three composable bodies behind a single three-argument function object, chosen by
 * the kind number each constructor sets. Kind 0 is a settings screen with an account section,
 * time-window rows, an item-count row and a phone verification sheet. Kind 1 is a content screen
 * with two message bars and either a content view or an input field. Kind 2 is a member bottom
 * sheet with an optional confirmation dialog. The eight fields are shared slots whose type depends
 * on the constructor that filled them, so invoke casts each field to the type that constructor
 * accepted.
 */
package app.preferences

import actions.ForwardingHandler
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import banners.Banners
import buttons.ActionButtons
import callbacks.ForwardingCallback
import com.branelor.global.messages.ui.models.NotificationScheduleUI
import com.branelor.media.settings.ui.VerifyPhoneBottomSheet
import common.Composables
import composable.ComposableLambdas
import content.ContentViews
import coroutines.TaskScope
import direction.TextDirection
import extras.EmptyExtras
import extras.Extras
import graphics.Colors
import groups.GroupHelpers
import handlers.InputHandler
import icons.StatusIcons
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User
import layout.Arrangements
import layout.ColumnPolicies
import layout.InsetValues
import layout.RowPolicies
import lifecycle.FactoryOwner
import material.Palette
import material.PaletteLocals
import material.Texts
import material.TypeScale
import material.TypographyLocals
import members.MemberAction
import model.ContentItem
import modifier.Alignments
import modifier.EmptyModifier
import modifier.ModifierMaterializer
import navigation.Router
import navigation.RouterLocals
import node.NodeSetters
import owner.LocalOwners
import resources.StringLookup
import runtime.ComposerDefaults
import runtime.IntStateHolder
import runtime.MutableValueHolder
import runtime.NodeUpdates
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.ValueHolder
import scopes.Scopes
import sheet.BottomSheetState
import sheet.BottomSheets
import shared.ConfirmationDialogs
import shared.ContextRouterAction
import shared.ScopedRouterAction
import text.TextChecks
import timeformat.TimeFormatter
import toggles.StateToggle
import widgets.Placeholders

/**
 * Several composable lambda bodies sharing one class; [kind] selects the body that [invoke] runs.
 */
public class ScreenContentLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke. The first constructor sets 0, the third sets 1 and the second
     * sets 2; only 0 and 1 have their own branch, and 2 falls to the else branch.
     */
    val kind: Int
    /**
     * Holds a SettingsUiState for kind 0, the holder of the first message bar's visibility for
     * kind 1, and the Member for kind 2.
     */
    val content: Any?
    val callback: Any?
    val showAction: Boolean
    /**
     * Holds the TaskScope for kind 0 and the open callback for kind 1. For kind 2 it holds the
     * holder whose Boolean value both goes into the sheet content and decides whether the
     * confirmation dialog is shown.
     */
    val model: Any?
    val onEvent: Any?
    val textState: Any?
    val extra: Any?
    val scheduleUi: Any?

    constructor(
        content: SettingsUiState,
        callback: Function0<*>,
        showAction: Boolean,
        model: TaskScope,
        onEvent: BottomSheetState,
        textState: Function0<*>,
        extra: Function0<*>,
        scheduleUi: Function0<*>
    ) {
        // In kind 0, callback drives the account button and textState drives the items row. extra
        // and scheduleUi drive the start-time and end-time rows, and model and onEvent are
        // captured by the banner, dismiss, verified and close actions.
        kind = 0
        this.content = content
        this.callback = callback
        this.showAction = showAction
        this.model = model
        this.onEvent = onEvent
        this.textState = textState
        this.extra = extra
        this.scheduleUi = scheduleUi
    }

    /**
     * In kind 2, callback is handed to the modal sheet, textState is wrapped with the member into
     * the confirm action, and model carries the dialog flag.
     */
    constructor(
        callback: Function0<*>,
        onEvent: BottomSheetState,
        content: Member,
        textState: Function1<*, *>,
        extra: User,
        showAction: Boolean,
        scheduleUi: NotificationScheduleUI,
        model: MutableValueHolder
    ) {
        kind = 2
        this.callback = callback
        this.onEvent = onEvent
        this.content = content
        this.textState = textState
        this.extra = extra
        this.showAction = showAction
        this.scheduleUi = scheduleUi
        this.model = model
    }

    /**
     * In kind 1, content and textState hold the message and error states, and callback supplies
     * the number formatted into the message. onEvent holds the ContentItem, while extra,
     * scheduleUi and model are passed on to the content view.
     */
    constructor(
        showAction: Boolean,
        content: MutableValueHolder,
        callback: IntStateHolder,
        textState: MutableValueHolder,
        extra: Function3<*, *, *, *>,
        scheduleUi: Function1<*, *>,
        model: Function1<*, *>,
        onEvent: MutableValueHolder
    ) {
        kind = 1
        this.showAction = showAction
        this.content = content
        this.callback = callback
        this.textState = textState
        this.extra = extra
        this.scheduleUi = scheduleUi
        this.model = model
        this.onEvent = onEvent
    }

    /**
     * The arguments are untyped because the class implements a generic three-argument function, so
     * each branch casts them. Passing an argument of another type fails with ClassCastException.
     * Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The composer returns this sentinel for a slot that has nothing remembered yet. Each
        // remember block below compares against it by identity to decide whether to build its
        // action.
        val empty = ComposerDefaults.EMPTY
        when (kind) {
            0 -> {
                val innerPadding = p1 as InsetValues
                val composer = p2 as UiComposer
                val changedFlags = (p3 as Number).toInt()
                // The composer is asked about innerPadding only when bits 2 and 4 of the incoming
                // flags are both clear, and the result adds 4 if it changed or 2 if it did not.
                // For example, flags 16 with unchanged padding gives dirty 18, while flags 6 are
                // used as they are.
                val dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composer as UiComposerImpl).changed(innerPadding)) 4 else 2)
                } else {
                    changedFlags
                }
                // Skipping needs bit 2 set, bit 16 set and bit 1 clear. For example, dirty 18
                // masked with 0x13 gives 18, so the body skips when the composer reports skipping.
                // Dirty 20 masked with 0x13 gives 16, so the body always recomposes.
                if ((dirty and 0x13) == 18) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // The empty modifier is the base that every child modifier in this branch is built
                // from.
                val base = EmptyModifier.INSTANCE
                val columnModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c_2.c(base, 1.0f),
                    innerPadding
                )
                val topArrangement = Arrangements.TOP
                val startAlignment = Alignments.START
                val columnPolicy = ColumnPolicies.column(topArrangement, startAlignment, composer, 0)
                val impl = composer as UiComposerImpl
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                val nodeFactory = NodeSetters.CONSTRUCTOR
                // Emit the outer column node
                impl.startReusableNode()
                // On first composition of this slot a node is created from the factory. Otherwise
                // the existing node is reused and only the setters below update it.
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdates.set(setPolicy, composer, columnPolicy)
                val setLocals = NodeSetters.SET_LOCAL_MAP
                NodeUpdates.set(setLocals, composer, localMap)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // The key hash is pushed only when inserting or when the remembered value differs,
                // which avoids a redundant node update on recomposition.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdates.set(setModifier, composer, materialized)
                // This replace group wraps the whole showAccount block and is closed after it
                // whether or not the block ran, so the group structure matches on every pass.
                impl.startReplaceGroup(-65324736)
                val state = content as SettingsUiState
                val showAccount = state.showAccount
                val scope = model as TaskScope
                val sheetState = onEvent as BottomSheetState
                if (showAccount) {
                    val medium = 16f
                    val large = 24f
                    val headerModifier = androidx.compose.foundation.layout.a_2.p(base, large, medium, large, 0.0f, 8)
                    // The header text comes from a string resource id, and the account section
                    // shows it in the header style of the current type scale.
                    val header = StringLookup.string(composer, 2132018511)
                    val typographyLocal = TypographyLocals.LOCAL
                    Texts.text(
                        header, headerModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (impl.consume(typographyLocal) as TypeScale).headerStyle, composer, 0, 0, 65532
                    )
                    val name = state.accountName
                    // Only an empty name is treated as missing. For example, "" falls back to the
                    // resource string, while " " is shown as it is because its length is 1.
                    val label = if (name.length <= 0) null else name
                    val fallbackLabel = StringLookup.string(composer, 2132018182)
                    val buttonLabel = label ?: fallbackLabel
                    impl.startReplaceGroup(-65310631)
                    val onAccountClick = callback as Function0<*>
                    val accountChanged = impl.changed(onAccountClick)
                    var accountAction = impl.rememberedValue()
                    // The forwarding wrapper is rebuilt only on first composition or when the
                    // account callback differs from the one last seen. This keeps the button's
                    // callback the same object across recompositions.
                    if (accountChanged || accountAction === empty) {
                        accountAction = ForwardingCallback(4, onAccountClick)
                        impl.updateRememberedValue(accountAction)
                    }
                    val accountCallback = accountAction as Function0<*>
                    impl.endGroup(false)
                    val small = 8f
                    ActionButtons.button(
                        buttonLabel, accountCallback, null, 0L, 0L,
                        androidx.compose.foundation.layout.a_2.c(medium, small, large, 0.0f, 8),
                        composer, 0, 28
                    )
                    // The icon and its label sit in their own row node. The node is created or
                    // reused the same way as the outer column, and endGroup(true) closes it after
                    // the text.
                    val rowPolicy = RowPolicies.row(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 0)
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocalMap = impl.currentLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, base)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdates.set(setPolicy, composer, rowPolicy)
                    NodeUpdates.set(setLocals, composer, rowLocalMap)
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        GroupHelpers.updateKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    NodeUpdates.set(setModifier, composer, rowModifier)
                    StatusIcons.icon(
                        androidx.compose.foundation.layout.a_2.p(base, large, medium, small, 0.0f, 8),
                        0L, composer, 0, 6
                    )
                    Texts.text(
                        StringLookup.string(composer, 2132017407),
                        androidx.compose.foundation.layout.a_2.p(base, 0.0f, medium, large, 0.0f, 9), 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068
                    )
                    impl.endGroup(true)
                    impl.startReplaceGroup(-65292503)
                    // The banner is composed only when showAction is true. Its inner replace group
                    // is still closed unconditionally right after, keeping the groups balanced.
                    if (showAction) {
                        val bannerModifier = androidx.compose.foundation.layout.a_2.p(base, medium, medium, medium, 0.0f, 8)
                        val bannerTitle = StringLookup.string(composer, 2132017194)
                        val bannerText = StringLookup.string(composer, 2132017196)
                        // The banner background is the palette's accent color at 9 percent alpha.
                        val bannerColor = Colors.withAlpha(
                            0.09f,
                            (impl.consume(PaletteLocals.LOCAL) as Palette).accentColor()
                        )
                        impl.startReplaceGroup(-65278593)
                        // Kotlin's infix or does not short-circuit, so both the scope check and
                        // the sheet-state check run on every pass.
                        val bannerChanged = impl.changedInstance(scope) or impl.changed(sheetState)
                        var bannerAction = impl.rememberedValue()
                        if (bannerChanged || bannerAction === empty) {
                            // This captures the scope and sheet state with selector 2. The same
                            // class with selector 3 serves as the close action of the verification
                            // sheet further down.
                            bannerAction = SheetAction(scope, sheetState, 2)
                            impl.updateRememberedValue(bannerAction)
                        }
                        val onBannerClick = bannerAction as Function0<*>
                        impl.endGroup(false)
                        Banners.banner(bannerTitle, bannerText, bannerColor, onBannerClick, bannerModifier, composer, 24576, 0)
                    }
                    impl.endGroup(false)
                    // The start and end rows live in a nested column node. Only its top value is
                    // non-zero (medium), and that node is closed with endGroup(true) after the end
                    // row.
                    val listModifier = androidx.compose.foundation.layout.a_2.p(base, 0.0f, medium, 0.0f, 0.0f, 13)
                    val listPolicy = ColumnPolicies.column(topArrangement, startAlignment, composer, 0)
                    val listKeyHash = impl.compoundKeyHash
                    val listLocalMap = impl.currentLocalMap()
                    val listMaterialized = ModifierMaterializer.materialize(composer, listModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdates.set(setPolicy, composer, listPolicy)
                    NodeUpdates.set(setLocals, composer, listLocalMap)
                    if (impl.inserting || impl.rememberedValue() != listKeyHash) {
                        GroupHelpers.updateKeyHash(listKeyHash, impl, listKeyHash, setKeyHash)
                    }
                    NodeUpdates.set(setModifier, composer, listMaterialized)
                    impl.startReplaceGroup(-993525468)
                    val onStartClick = extra as Function0<*>
                    val startChanged = impl.changed(onStartClick)
                    var startAction = impl.rememberedValue()
                    // The start-time wrapper follows the same rule as the account wrapper: it is
                    // rebuilt on first composition or when the start callback changes.
                    if (startChanged || startAction === empty) {
                        startAction = ForwardingCallback(5, onStartClick)
                        impl.updateRememberedValue(startAction)
                    }
                    val startCallback = startAction as Function0<*>
                    impl.endGroup(false)
                    val startModifier = androidx.compose.foundation.d_2.c(7, startCallback, null, base, false)
                    // Both time rows read the same timeWindow. Each row formats its hour and
                    // minute through TimeFormatter, so the start and end texts come from one state
                    // snapshot.
                    val timeWindow = state.timeWindow
                    com.google.crypto.tink.shaded.protobuf.n0_2.n(
                        TimeFormatter.format(timeWindow.startHour, timeWindow.startMinute, composer),
                        startModifier, composer, 2132017941, 0
                    )
                    com.bumptech.glide.d_2.d(0, 1, composer, null)
                    impl.startReplaceGroup(-993508504)
                    val onEndClick = scheduleUi as Function0<*>
                    val endChanged = impl.changed(onEndClick)
                    var endAction = impl.rememberedValue()
                    // The end-time wrapper has its own slot and key check, independent of the
                    // start row, so changing one callback does not rebuild the other.
                    if (endChanged || endAction === empty) {
                        endAction = ForwardingCallback(6, onEndClick)
                        impl.updateRememberedValue(endAction)
                    }
                    val endCallback = endAction as Function0<*>
                    impl.endGroup(false)
                    val endModifier = androidx.compose.foundation.d_2.c(7, endCallback, null, base, false)
                    com.google.crypto.tink.shaded.protobuf.n0_2.n(
                        TimeFormatter.format(timeWindow.endHour, timeWindow.endMinute, composer),
                        endModifier, composer, 2132017219, 0
                    )
                    com.bumptech.glide.d_2.d(0, 1, composer, null)
                    impl.endGroup(true)
                }
                // This closes the group opened before the showAccount check. It runs on both
                // paths.
                impl.endGroup(false)
                impl.startReplaceGroup(-65231753)
                // The items row appears only when showItems is true. Its count is passed both as
                // the plural quantity and as the format argument; for example, 3 items selects the
                // plural form for 3 and substitutes 3.
                if (state.showItems) {
                    val count = state.items.size
                    impl.startReplaceGroup(-65226845)
                    val onItemsClick = textState as Function0<*>
                    val itemsChanged = impl.changed(onItemsClick)
                    var itemsAction = impl.rememberedValue()
                    if (itemsChanged || itemsAction === empty) {
                        itemsAction = ForwardingCallback(7, onItemsClick)
                        impl.updateRememberedValue(itemsAction)
                    }
                    val itemsCallback = itemsAction as Function0<*>
                    impl.endGroup(false)
                    val itemsModifier = androidx.compose.foundation.d_2.c(7, itemsCallback, null, base, false)
                    com.google.crypto.tink.shaded.protobuf.n0_2.n(
                        StringLookup.plural(2131886098, count, arrayOf<Any?>(count), composer),
                        itemsModifier, composer, 2132017769, 0
                    )
                    com.bumptech.glide.d_2.d(0, 1, composer, null)
                }
                impl.endGroup(false)
                // The router and Android context are read from composition locals and captured by
                // the dismiss and verified actions.
                val router = impl.consume(RouterLocals.LOCAL) as Router
                val context = impl.consume(LocalContext) as Context
                val source = VerificationSource.MESSAGES
                impl.startReplaceableGroup(1890788296)
                // Composition fails with IllegalStateException when no store owner is provided,
                // because the view model below cannot be resolved without one.
                val storeOwner = LocalOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val injectionScope = Scopes.current(storeOwner, composer)
                impl.startReplaceableGroup(1729797275)
                // Owners that implement FactoryOwner supply their own default extras, and any
                // other owner gets EmptyExtras.
                val creationExtras: Extras = if (storeOwner is FactoryOwner) storeOwner.defaultExtras() else EmptyExtras.INSTANCE
                val resolved = Composables.resolveModel(
                    ContactInfoViewModel::class.java, storeOwner, null, injectionScope, creationExtras, composer, 0
                )
                // These two endGroup calls close the replaceable groups in reverse order of
                // opening.
                impl.endGroup(false)
                impl.endGroup(false)
                val viewModel = resolved as ContactInfoViewModel
                impl.startReplaceGroup(-65170291)
                // The dismiss action is rebuilt when any of its four captured values changes, and
                // all four checks run because or does not short-circuit.
                val dismissChanged = impl.changedInstance(scope) or impl.changed(sheetState) or
                    impl.changed(router) or impl.changedInstance(context)
                var dismissAction = impl.rememberedValue()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = ScopedRouterAction(5, scope, sheetState, router, context, false)
                    impl.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as Function0<*>
                impl.endGroup(false)
                impl.startReplaceGroup(-65202765)
                // The verified action checks the same four inputs as dismiss in a different order.
                // It is cast to a one-argument function, unlike the other two sheet actions.
                val verifiedChanged = impl.changedInstance(context) or impl.changedInstance(scope) or
                    impl.changed(sheetState) or impl.changed(router)
                var verifiedAction = impl.rememberedValue()
                if (verifiedChanged || verifiedAction === empty) {
                    verifiedAction = ContextRouterAction(3, context, scope, sheetState, router)
                    impl.updateRememberedValue(verifiedAction)
                }
                val onVerified = verifiedAction as Function1<*, *>
                impl.endGroup(false)
                impl.startReplaceGroup(-65157153)
                val closeChanged = impl.changedInstance(scope) or impl.changed(sheetState)
                var closeAction = impl.rememberedValue()
                if (closeChanged || closeAction === empty) {
                    closeAction = SheetAction(scope, sheetState, 3)
                    impl.updateRememberedValue(closeAction)
                }
                val onClose = closeAction as Function0<*>
                impl.endGroup(false)
                // The verification sheet is composed on every pass of kind 0, regardless of
                // showAccount or showItems. It shares sheetState with the banner action, so both
                // work on the same sheet.
                VerifyPhoneBottomSheet(
                    source, state.phoneVerification, onDismiss, onVerified, onClose, null, sheetState, viewModel,
                    composer, 6, 32
                )
                // This closes the outer column node opened at the start of the branch.
                impl.endGroup(true)
                return Unit
            }

            // Kind 1 begins with the same dirty-flag and skip logic as kind 0.
            1 -> {
                val innerPadding = p1 as InsetValues
                val composer = p2 as UiComposer
                val changedFlags = (p3 as Number).toInt()
                val dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composer as UiComposerImpl).changed(innerPadding)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((dirty and 0x13) == 18) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val visibleState = content as MutableValueHolder
                val visible = visibleState.value as Boolean
                // The message is a formatted resource string whose single argument is the
                // IntStateHolder's current value, read during composition.
                val message = StringLookup.formatted(
                    2132017569,
                    arrayOf<Any?>((callback as IntStateHolder).currentValue()),
                    composer
                )
                val impl = composer as UiComposerImpl
                impl.startReplaceGroup(208679079)
                var messageDismiss = impl.rememberedValue()
                // This action is built only on first composition and then reused, with no input
                // compared. The same holds for the error dismiss action and the input handler
                // below.
                if (messageDismiss === empty) {
                    messageDismiss = StateDismissAction(27, visibleState)
                    impl.updateRememberedValue(messageDismiss)
                }
                val onMessageDismiss = messageDismiss as Function0<*>
                impl.endGroup(false)
                Composables.messageBar(visible, message, onMessageDismiss, null, 0L, impl, 384)
                val errorState = textState as MutableValueHolder
                // The error bar is shown for any non-empty string. For example, "" hides it, while
                // " " shows a bar with a blank message.
                val hasError = !((errorState.value as String).length == 0)
                val errorText = errorState.value as String
                impl.startReplaceGroup(208686673)
                var errorDismiss = impl.rememberedValue()
                if (errorDismiss === empty) {
                    errorDismiss = StateDismissAction(28, errorState)
                    impl.updateRememberedValue(errorDismiss)
                }
                val onErrorDismiss = errorDismiss as Function0<*>
                impl.endGroup(false)
                Composables.messageBar(hasError, errorText, onErrorDismiss, null, 0L, impl, 384)
                // When showAction is false, a padding is built from the values read from
                // innerPadding for Rtl and Ltr, with zeros in the other positions. When it is
                // true, innerPadding is used unchanged.
                val padding = if (!showAction) {
                    androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.a_2.f(innerPadding, TextDirection.Rtl),
                        0.0f,
                        androidx.compose.foundation.layout.a_2.e(innerPadding, TextDirection.Ltr),
                        0.0f,
                        10
                    )
                } else {
                    innerPadding
                }
                val base = EmptyModifier.INSTANCE
                val columnModifier = androidx.compose.foundation.layout.a_2.k(base, padding)
                val columnPolicy = ColumnPolicies.column(Arrangements.TOP, Alignments.START, impl, 0)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(impl, columnModifier)
                val nodeFactory = NodeSetters.CONSTRUCTOR
                // Emit the content column node
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                NodeUpdates.set(NodeSetters.SET_MEASURE_POLICY, impl, columnPolicy)
                NodeUpdates.set(NodeSetters.SET_LOCAL_MAP, impl, localMap)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                NodeUpdates.set(NodeSetters.SET_MODIFIER, impl, materialized)
                impl.startReplaceGroup(1982232477)
                // Two replace groups are opened here, and the branches close them differently. The
                // content branch ends the inner one right away and the outer one after the content
                // view, while the input branch ends both after the placeholder.
                impl.startReplaceGroup(-1044435943)
                val itemState: ValueHolder = onEvent as MutableValueHolder
                // The content view is shown only when the title is not blank and the body is
                // non-empty. For example, a title of " " or an empty body falls through to the
                // input field.
                if (!TextChecks.isBlank((itemState.value as ContentItem).title) &&
                    (itemState.value as ContentItem).body.length != 0
                ) {
                    impl.endGroup(false)
                    val item = itemState.value as ContentItem
                    impl.startReplaceGroup(-1044412624)
                    val onOpen = model as Function1<*, *>
                    val openChanged = impl.changed(onOpen)
                    var openAction = impl.rememberedValue()
                    // The open wrapper is rebuilt on first composition or when the open callback
                    // changes, with selector 11.
                    if (openChanged || openAction === empty) {
                        openAction = ForwardingHandler(11, onOpen)
                        impl.updateRememberedValue(openAction)
                    }
                    val openCallback = openAction as Function0<*>
                    impl.endGroup(false)
                    ContentViews.content(
                        item, extra as Function3<*, *, *, *>, scheduleUi as Function1<*, *>, openCallback,
                        null, null, impl, 0
                    )
                    impl.endGroup(false)
                } else {
                    val fullWidth = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
                    val horizontal = 16f
                    val fieldModifier = androidx.compose.foundation.layout.a_2.p(fullWidth, horizontal, 8f, horizontal, 0.0f, 8)
                    impl.startReplaceGroup(-1044423824)
                    var inputAction = impl.rememberedValue()
                    if (inputAction === empty) {
                        inputAction = InputHandler(17)
                        impl.updateRememberedValue(inputAction)
                    }
                    val onInput = inputAction as Function1<*, *>
                    impl.endGroup(false)
                    com.bumptech.glide.c_2.C("", onInput, 2132017696, fieldModifier, null, null, impl, 3120)
                    Placeholders.placeholder(0, 0, impl, "", null)
                    impl.endGroup(false)
                    impl.endGroup(false)
                }
                // This closes the content column node.
                impl.endGroup(true)
                return Unit
            }

            else -> {
                // Kind 2 ignores the first and third arguments and has no skip check, so it runs
                // in full on every call.
                val composer = p2 as UiComposer
                val containerColor = Colors.WHITE
                val schedule = scheduleUi as NotificationScheduleUI
                val menuState = model as MutableValueHolder
                val member = content as Member
                val user = extra as User
                val flag = showAction
                // The sheet body is created through ComposableLambdas under a fixed key. It
                // captures the member, the user, the schedule, the menu state and the flag.
                val sheetContent = ComposableLambdas.create(
                    -1778720537,
                    MemberSheetContent(3, member, user, schedule, menuState, flag),
                    composer
                )
                val sheetState = onEvent as BottomSheetState
                // The modal sheet receives callback as its first argument, a white container color
                // and the shared sheet state.
                BottomSheets.modalSheet(
                    callback as Function0<*>, null, sheetState, 0.0f, null, containerColor, 0L, 0.0f, 0L, null, null,
                    null, sheetContent, composer, 196608, 384, 4058
                )
                val confirmState = model as MutableValueHolder
                // The same holder passed as menuState controls the dialog, which is composed only
                // while its value is true.
                if (confirmState.value as Boolean) {
                    val title = StringLookup.string(composer, 2132017680)
                    val args = arrayOfNulls<Any>(1)
                    val dialogMember = content as Member
                    // The member's user name is the single argument of the formatted dialog
                    // message.
                    args[0] = dialogMember.user.name
                    val message = StringLookup.formatted(2132017679, args, composer)
                    val confirmText = StringLookup.string(composer, 2132017677)
                    val cancelText = StringLookup.string(composer, 2132017570)
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(-1631522085)
                    var dismissAction = impl.rememberedValue()
                    if (dismissAction === empty) {
                        // Dismiss and cancel are both StateToggle actions on the dialog's holder,
                        // with selectors 1 and 2. Each is built once and never re-keyed.
                        dismissAction = StateToggle(1, confirmState)
                        impl.updateRememberedValue(dismissAction)
                    }
                    val onDismiss = dismissAction as Function0<*>
                    impl.endGroup(false)
                    impl.startReplaceGroup(-1631518867)
                    val onMemberAction = textState as Function1<*, *>
                    // The confirm action is rebuilt when either the member-action callback or the
                    // member changes, and both checks always run.
                    val confirmChanged = impl.changed(onMemberAction) or impl.changed(dialogMember)
                    var confirmAction = impl.rememberedValue()
                    if (confirmChanged || confirmAction === empty) {
                        confirmAction = MemberAction(onMemberAction, dialogMember, confirmState, 0)
                        impl.updateRememberedValue(confirmAction)
                    }
                    val onConfirm = confirmAction as Function0<*>
                    var cancelAction = GroupHelpers.restartGroupValue(-1631514085, impl, false)
                    if (cancelAction === empty) {
                        cancelAction = StateToggle(2, confirmState)
                        impl.updateRememberedValue(cancelAction)
                    }
                    val onCancel = cancelAction as Function0<*>
                    impl.endGroup(false)
                    ConfirmationDialogs.dialog(
                        confirmText, cancelText, onDismiss, onConfirm, onCancel, title, message, null, impl,
                        24960, 128
                    )
                }
                // The branch returns Unit whether or not the dialog was composed.
                return Unit
            }
        }
    }
}
