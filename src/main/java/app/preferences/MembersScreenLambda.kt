/*
 * Draws one of four pieces of Compose content from a single three-argument function object, and
 * invoke picks the piece by kind. The two secondary constructors fix kind at 0 or 1 and spread
 * their named arguments over the generic fields primary, callback, secondary, context and flag.
 * Each branch casts those fields back to the types it needs. Every branch follows the same steps:
 * build modifiers, emit layout nodes through the composer, and keep callback objects in composer
 * slots that are rebuilt only when the sentinel is read back or a change check on their inputs
 * returns true. Branches 0, 2 and the fallback return Unit, while branch 1 returns the receiver
 * modifier extended with a pointer-input element.
 */
package app.preferences

import a0.M3_2
import a0.Q3_2
import a0.V3_2
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import app.callbacks.EventCallbackLambda
import app.callbacks.StateUpdateLambda
import app.callbacks.SwitchingLambda
import app.chat.ui2.ChatUiUtils
import app.contacts.ContactsComposables
import app.language.Language
import app.mappers.ReachabilityStatus
import app.messages.composer.MessageComposables
import app.messages.contacts.ClassesState
import app.messages.contacts.ContactSelectionLambda
import app.messages.contacts.MessageThreadContent
import app.messages.contacts.MessageThreadLoading
import app.messages.contacts.SearchContactsState
import app.messages.contacts.SelectableItemFlow
import app.messages.contacts.ThreadActionLambda
import app.messages.contacts.j_2
import app.messages.hiddenarchived.DismissActionLambda
import app.preferences.ShowDialogAction
import app.reachability.ReachabilityComposables
import app.sheets.SheetStateLambda
import app.startup.providers.ProviderSupplier
import app.ui.common.AppColors
import app.ui.search.SearchFields
import app.ui.typography.TextStyles
import com.branelor.global.messages.ui.models.NotificationScheduleUI
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User

/**
 * Composable content shared by several screens; [kind] selects the language list (0),
 * the pointer-input modifier (1), the contacts search screen (2) or the member sheet (any other value).
 */
class MembersScreenLambda(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val callback: Any?,
    @JvmField val secondary: Any?,
    @JvmField val context: Any?,
    @JvmField val flag: Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Language-list form with kind 0: state goes to primary, onEvent to callback, view to
     * secondary and context to context. Branch 0 later casts secondary to View and context to
     * Context, so swapping the last two arguments here would fail at those casts.
     */
    constructor(state: LanguagePreferenceScreenState, onEvent: Function1<*, *>, context: Context, view: View, flag: Boolean) :
        this(0, state, onEvent, view, context, flag)

    /**
     * Pointer-input form with kind 1, and the arguments are reordered: key goes to primary,
     * onChange to callback, onAction to secondary and onGesture to context. Branch 1 reads them
     * back as Lv.C_2, Function1, Function0 and Function2 respectively, so this mapping and those
     * casts must change together.
     */
    constructor(key: Lv.C_2, onAction: Function0<*>, flag: Boolean, onChange: Function1<*, *>, onGesture: Function2<*, *, *>) :
        this(1, key, onChange, onAction, onGesture, flag)

    /**
     * p1 is cast to the composer in every branch, p0 is the branch's receiver (padding, modifier
     * or sheet scope) and p2 is an Int bit mask. Passing a receiver of the wrong type for the
     * current kind fails with a ClassCastException at the first cast.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val unit = Unit
        // The flag is copied once here; branch 1 also boxes this copy and uses it as the second
        // key of the pointer element, so a flag change gives a new element.
        val flagValue = flag
        // Each slot value read back through L is compared with this sentinel by identity. A match
        // is taken to mean the slot needs a fresh object, which is then built and stored with k0
        // before use.
        val composeKey = e0.j_2.a
        when (kind) {
            0 -> {
                val innerPadding = p0 as G.x0_2
                val scope = p1 as e0.k_2
                val intValue = (p2 as Number).toInt()
                // Skip test: when bits 1-2 of the mask are clear, 4 or 2 is ORed in from
                // f(innerPadding), and the whole body is skipped only if the masked value equals
                // 18 and A() returns true. Example: a mask of 18 gives 18 and 6 = 2, so it stays
                // 18, and 18 and 0x13 = 18 leads to the A() check; a mask of 0 with f false
                // becomes 2, and 2 and 0x13 = 2, so the body runs.
                if (((if ((intValue and 6) == 0) intValue or (if ((scope as e0.o_2).f(innerPadding)) 4 else 2) else intValue) and 0x13) == 18) {
                    val composer = scope as e0.o_2
                    if (composer.A()) {
                        composer.T()
                        return unit
                    }
                }
                val modifierCompanion = r0.p_2.b
                // The full-size step is applied first and the incoming padding second; branch 2
                // applies the same two steps in the opposite order.
                val fillModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), innerPadding)
                val columnAlignment = G.m_2.a
                val padding = 8f
                val topAlignment = r0.d_2.J
                val columnContent = G.A_2.a(G.m_2.i(padding, topAlignment), r0.d_2.M, scope, 6)
                val composer = scope as e0.o_2
                val groupKey = composer.P
                val contentState = composer.l()
                val contentModifier = r0.a_2.d(scope, fillModifier)
                val nodeFactory = P0.k_2.b
                // The node sequence used in every branch runs as follows: d0, then k(nodeFactory)
                // when O is true or n0 otherwise, then the measure, state, key and modifier
                // setters. The key updater runs only when O is set or the stored key differs from
                // groupKey, and it must sit between the second and last setter calls.
                composer.d0()
                if (composer.O) {
                    composer.k(nodeFactory)
                } else {
                    composer.n0()
                }
                e0.w_2.B(P0.k_2.f, scope, columnContent)
                e0.w_2.B(P0.k_2.e, scope, contentState)
                val updater = P0.k_2.g
                if (composer.O || composer.L() != groupKey) {
                    r2.p_2.x(groupKey, composer, groupKey, updater)
                }
                e0.w_2.B(P0.k_2.d, scope, contentModifier)
                composer.Z(161034603)
                // The cell is created once, holding g1.w_2(6, 0L, ""); its .a.B string is the
                // query that the filter below reads, and StateUpdateLambda(4, …) is built around
                // the same cell.
                var stateHolder = composer.L()
                if (stateHolder === composeKey) {
                    stateHolder = e0.w_2.u(g1.w_2(6, 0L, ""))
                    composer.k0(stateHolder)
                }
                val stateCell = stateHolder as e0.c0_2
                composer.p(false)
                val value = stateCell.value as g1.w_2
                val title = ChatUiUtils.getString(scope, 2132018161)
                val fillWidth = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
                composer.Z(161043998)
                var onChange = composer.L()
                if (onChange === composeKey) {
                    onChange = StateUpdateLambda(4, stateCell)
                    composer.k0(onChange)
                }
                val changeCallback = onChange as Function1<Any?, Unit>
                composer.p(false)
                // The field gets the cell's current value together with the callback built on the
                // same cell, so whatever that callback writes is what the filter loop reads on the
                // next pass.
                SearchFields.SearchField(value, fillWidth, 0L, 0.0f, title, changeCallback, null, null, scope, 196656, 204)
                val list0 = primary as LanguagePreferenceScreenState
                val items: Iterable<*> = list0.languages
                val filtered = ArrayList<Any?>()
                // The filter keeps a language when the query length is 0 or when ou.q_2.s(name,
                // query, true) returns true. Example: with an empty query every language in
                // list0.languages is copied into filtered in its original order; an empty
                // languages list yields an empty filtered list.
                for (item in items) {
                    val element = item as Language
                    if ((stateCell.value as g1.w_2).a.B.length == 0 || ou.q_2.s(element.name, (stateCell.value as g1.w_2).a.B, true)) {
                        filtered.add(item)
                    }
                }
                if (!(1.0f > 0.0)) {
                    H.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                // Weight 1.0 with the fill flag set is passed as the first argument of the list
                // call.
                val weightElement = LayoutWeightElement(weight, true)
                val rowAlignmentDefault = G.m_2.a
                val listPadding = 0f
                val insets = G.m_2.i(listPadding, topAlignment)
                val edge = 16f
                // The list padding is 16 on the left and right and 8 on the top and bottom,
                // reusing the same 8 as the column spacing.
                val contentPadding = G.y0_2(edge, padding, edge, padding)
                composer.Z(161066870)
                // The three change checks are ORed, so the list action is rebuilt when the
                // filtered list, the selected language or the callback changes, as well as on
                // first use. A stale object here would act on an old filtered list.
                val changedList = composer.h(filtered)
                val item2 = list0.selectedLanguage
                val changedAll = changedList or composer.h(item2)
                val lambda = callback as Function1<Any?, Unit>
                val changedLambda = changedAll or composer.f(lambda)
                var listAction = composer.L()
                if (changedLambda || listAction === composeKey) {
                    // MembersScreenCallback captures the filtered list, the selected language and
                    // the event callback; kind 0 is passed as its last argument.
                    listAction = MembersScreenCallback(filtered, item2, lambda, 0)
                    composer.k0(listAction)
                }
                val listCallback = listAction as Function1<Any?, Unit>
                composer.p(false)
                com.launchdarkly.sdk.android.G_2.h(weightElement, null, contentPadding, false, insets, null, null, false, null, listCallback, scope, 24960, 490)
                val rowPadding = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 24f)
                val rowAlign = r0.d_2.L
                // Bottom row padded by 24 on every side; its own d0/n0 sequence below mirrors the
                // column's and must be closed separately.
                val rowLayout = G.E0_2.a(G.m_2.a, rowAlign, scope, 48)
                val groupKey2 = composer.P
                val contentState2 = composer.l()
                val rowModifier = r0.a_2.d(scope, rowPadding)
                val rowNodeFactory = P0.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.k(rowNodeFactory)
                } else {
                    composer.n0()
                }
                e0.w_2.B(P0.k_2.f, scope, rowLayout)
                e0.w_2.B(P0.k_2.e, scope, contentState2)
                val rowUpdater = P0.k_2.g
                if (composer.O || composer.L() != groupKey2) {
                    r2.p_2.x(groupKey2, composer, groupKey2, rowUpdater)
                }
                e0.w_2.B(P0.k_2.d, scope, rowModifier)
                val elevation = U.Y_2.b(listPadding, listPadding, 0.0f, scope, 54, 28)
                val boxModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 56f), 1.0f)
                val local = U.h0_2.a
                val composerLocal = scope as e0.o_2
                // Both colour arguments come from the object returned by j(local), read twice
                // through h() and e().
                val colors = U.Y_2.a((composerLocal.j(local) as U.f0_2).h(), (composerLocal.j(local) as U.f0_2).e(), scope, 0, 12)
                composer.Z(1405399242)
                val view = secondary as View
                val changedView = composer.h(view)
                val appContext = context as Context
                // The click action is rebuilt when the view, the context, the callback, the screen
                // state or the flag changes, since ApplySelectionClickLambda captures all five.
                val changedContext = changedView or composer.h(appContext) or composer.f(lambda) or composer.h(list0)
                val flagBool = flag
                val changedFlag = changedContext or composer.g(flagBool)
                var clickAction = composer.L()
                if (changedFlag || clickAction === composeKey) {
                    clickAction = ApplySelectionClickLambda(list0, lambda, appContext, view, flagBool)
                    composer.k0(clickAction)
                }
                val onClickAction = clickAction as Function0<Unit>
                composer.p(false)
                // Button with a height of 56 and full width; onClickAction is its first argument
                // and M_2.b its content argument.
                gi.V.a(onClickAction, boxModifier, false, elevation, null, null, colors, null, M_2.b, scope, 805306416, 364)
                // The two p(true) calls pair with the two d0 calls, row first and column second;
                // removing either leaves the column or the row open.
                composer.p(true)
                composer.p(true)
                return unit
            }
            1 -> {
                // In this branch p2 is converted but not used, and the result is the modifier
                // built from the receiver rather than Unit.
                val receiver = p0 as r0.s_2
                val scope = p1 as e0.k_2
                (p2 as Number).toInt()
                val composer = scope as e0.o_2
                // The holder is built once from e0.w_2.m(composer) and wrapped in e0.z_2; its A
                // value is the coroutineScope that every later handler captures, so it stays the
                // same object across passes.
                composer.Z(251188795)
                var holder = composer.L()
                if (holder === composeKey) {
                    val createdScope = e0.w_2.m(composer)
                    val wrapper = e0.z_2(createdScope)
                    composer.k0(wrapper)
                    holder = wrapper
                }
                val coroutineScope = (holder as e0.z_2).A
                composer.Z(-98755228)
                // Two cells are created once each: cell starts as null and cell1State starts as
                // false. SwitchingLambda and the pointer handler both capture both cells, so they
                // share one state.
                var cellA = composer.L()
                if (cellA === composeKey) {
                    cellA = e0.w_2.u(null)
                    composer.k0(cellA)
                }
                val cell = cellA as e0.c0_2
                // r2.p_2.j receives the next key and the composer; its result is checked against
                // the sentinel just like a direct L read.
                var cell1 = r2.p_2.j(-98752659, composer, false)
                if (cell1 === composeKey) {
                    cell1 = e0.w_2.u(false)
                    composer.k0(cell1)
                }
                val cell1State = cell1 as e0.c0_2
                composer.p(false)
                composer.Z(-98750263)
                // The handler is rebuilt when coroutineScope or the secondary Function0 changes;
                // the null check is constant.
                val changedScope = composer.h(coroutineScope) or composer.f(null)
                val action = secondary as Function0<Unit>
                val changedAction = changedScope or composer.f(action)
                var handler = composer.L()
                if (changedAction || handler === composeKey) {
                    handler = SwitchingLambda(action, cell1State, cell, coroutineScope)
                    composer.k0(handler)
                }
                val handlerFn = handler as Function1<Any?, Any?>
                composer.p(false)
                val target = primary as Lv.C_2
                // The handler is passed with target as its key to e0.w_2.c, so a different target
                // value gives a different call than the one made for the previous target.
                e0.w_2.c(target, handlerFn, composer)
                val flagBox: Any = flagValue
                composer.Z(-98735032)
                // The pointer handler is rebuilt when the flag, coroutineScope, the callback, the
                // secondary action or the Function2 in context changes, because Lv.h_2 captures
                // all of them plus both cells.
                val changedFlag = composer.g(flagValue) or composer.h(coroutineScope) or composer.f(null) or composer.f(callback as Function1<Any?, Unit>)
                val changedFinal = composer.f(action) or changedFlag or composer.f(context as Function2<Any?, Any?, Unit>)
                var pointerAction = composer.L()
                if (changedFinal || pointerAction === composeKey) {
                    val innerCallback = callback as Function1<Any?, Unit>
                    val innerFlag = flag
                    val innerAction = context as Function2<Any?, Any?, Unit>
                    val innerAction2 = secondary as Function0<Unit>
                    // The arguments are passed in a fixed order: flag, the two-argument action,
                    // the callback, the boolean cell, the scope, the nullable cell, the secondary
                    // action and null.
                    pointerAction = Lv.h_2(innerFlag, innerAction, innerCallback, cell1State, coroutineScope, cell, innerAction2, null)
                    composer.k0(pointerAction)
                }
                val pointerFn = pointerAction as Function2<Any?, Any?, Any?>
                composer.p(false)
                val pointerObj = J0.C_2.a
                val pointerWrapper = J0.B_2(pointerFn)
                // target and the boxed flag are the first two arguments of the element, with the
                // wrapped handler and 4 after them. The element is added to the receiver with e,
                // and that result is what invoke returns.
                val modified = receiver.e(SuspendPointerInputElement(target, flagBox, pointerWrapper, 4))
                composer.p(false)
                return modified
            }
            2 -> {
                val innerPadding = p0 as G.x0_2
                val scope = p1 as e0.k_2
                val intValue = (p2 as Number).toInt()
                // Same skip test as branch 0: for example, mask 18 stays 18, and 18 and 0x13 = 18
                // leads to the A() check.
                if (((if ((intValue and 6) == 0) intValue or (if ((scope as e0.o_2).f(innerPadding)) 4 else 2) else intValue) and 0x13) == 18) {
                    val composer = scope as e0.o_2
                    if (composer.A()) {
                        composer.T()
                        return unit
                    }
                }
                val modifierCompanion = r0.p_2.b
                // Here the padding is applied before the full-size step, the reverse of branch 0.
                val fillModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.k(modifierCompanion, innerPadding), 1.0f)
                val columnMeasure = G.A_2.a(G.m_2.c, r0.d_2.M, scope, 0)
                val composer = scope as e0.o_2
                val groupKey = composer.P
                val contentState = composer.l()
                val contentModifier = r0.a_2.d(scope, fillModifier)
                val nodeFactory = P0.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.k(nodeFactory)
                } else {
                    composer.n0()
                }
                val setterA = P0.k_2.f
                e0.w_2.B(setterA, scope, columnMeasure)
                val setterB = P0.k_2.e
                e0.w_2.B(setterB, scope, contentState)
                val updater = P0.k_2.g
                if (composer.O || composer.L() != groupKey) {
                    r2.p_2.x(groupKey, composer, groupKey, updater)
                }
                val modifierSetter = P0.k_2.d
                e0.w_2.B(modifierSetter, scope, contentModifier)
                composer.Z(1600207658)
                // Two Z calls in a row; the selectable path makes its two matching p(false) calls
                // at its end, while the other path makes the inner one right away.
                composer.Z(-779674907)
                val state0 = primary as SearchContactsState
                val contactsState = state0.contacts
                // The type of contacts picks the layout: a SelectableItemFlow gets the selection
                // composable with six callbacks, and anything else gets the full screen with the
                // optional message field, sort labels and body.
                val isSelectable = contactsState is SelectableItemFlow
                val callbackFn = callback as Function1<Any?, Unit>
                if (isSelectable) {
                    val selectable = contactsState as SelectableItemFlow
                    // S3.h_2.a is fed the paging data of the selectable flow; its result is both
                    // passed to the selection call and captured by ContactSelectionLambda.
                    val selectionState = S3.h_2.a(selectable.pagingData, scope)
                    val stringValue = selectable.title
                    composer.Z(-779663212)
                    val changedCb = composer.f(callbackFn)
                    var cbA = composer.L()
                    if (changedCb || cbA === composeKey) {
                        // EventCallbackLambda is built with codes 17, 18, 20 and 21 around the
                        // same callback; each is cached in its own slot and rebuilt only when the
                        // callback changes.
                        cbA = EventCallbackLambda(17, callbackFn)
                        composer.k0(cbA)
                    }
                    val cbAFn = cbA as Function1<Any?, Unit>
                    val cbB_changed = j2.a_2.C(composer, false, -779658732, callbackFn)
                    var cbB = composer.L()
                    if (cbB_changed || cbB === composeKey) {
                        cbB = EventCallbackLambda(18, callbackFn)
                        composer.k0(cbB)
                    }
                    val cbBFn = cbB as Function1<Any?, Unit>
                    val cbC_changed = j2.a_2.C(composer, false, -779654250, callbackFn)
                    var cbC = composer.L()
                    if (cbC_changed || cbC === composeKey) {
                        cbC = EventCallbackLambda(20, callbackFn)
                        composer.k0(cbC)
                    }
                    val cbCFn = cbC as Function1<Any?, Unit>
                    val cbD_changed = j2.a_2.C(composer, false, -779649804, callbackFn)
                    var cbD = composer.L()
                    if (cbD_changed || cbD === composeKey) {
                        cbD = EventCallbackLambda(21, callbackFn)
                        composer.k0(cbD)
                    }
                    val cbDFn = cbD as Function1<Any?, Unit>
                    // This one also depends on selectionState, so a new selection state gives a
                    // new ContactSelectionLambda even when the callback is unchanged.
                    val cbE_changed = j2.a_2.C(composer, false, -779641293, callbackFn) or composer.h(selectionState)
                    var cbE = composer.L()
                    if (cbE_changed || cbE === composeKey) {
                        cbE = ContactSelectionLambda(0, selectionState, callbackFn)
                        composer.k0(cbE)
                    }
                    val cbEFn = cbE as Function1<Any?, Unit>
                    val cbF_changed = j2.a_2.C(composer, false, -779645505, callbackFn)
                    var cbF = composer.L()
                    if (cbF_changed || cbF === composeKey) {
                        cbF = ShowDialogAction(28, callbackFn)
                        composer.k0(cbF)
                    }
                    val cbFFn = cbF as Function0<Unit>
                    composer.p(false)
                    val isVisible = state0.isSelectionEnabled
                    // The fields are passed as isCompact, title, selected classes, recipients and
                    // groups, the selection state, the six callbacks, null and isSelectionEnabled.
                    android.support.v4.media.session.a_2.a(state0.isCompact, stringValue, state0.selectedClasses, state0.selectedRecipients, state0.selectedGroups, selectionState, cbAFn, cbBFn, cbCFn, cbDFn, cbEFn, cbFFn, null, isVisible, scope, 262144)
                    composer.p(false)
                    composer.p(false)
                } else {
                    // This p(false) pairs with the second Z call made before the state was cast,
                    // so that this path opens its own groups from the same depth.
                    composer.p(false)
                    composer.Z(-779622038)
                    val isEmptyFlag = state0.isCompact
                    // The y call is made only when isCompact is false; the u call below always
                    // runs, with the flag, the state and the callback.
                    if (!isEmptyFlag) {
                        com.bumptech.glide.c_2.y(callbackFn, scope, 0)
                    }
                    composer.p(false)
                    com.bumptech.glide.c_2.u(flagValue, state0, callbackFn, scope, 0)
                    composer.Z(-779612535)
                    // The focus requester and the boolean cell are created once each. The cell is
                    // written through StateUpdateLambda(13, …) from the focus modifier and read
                    // for the border and background colours.
                    var focusState = composer.L()
                    if (focusState === composeKey) {
                        focusState = w0.p_2()
                        composer.k0(focusState)
                    }
                    val focusRequester = focusState as w0.p_2
                    var focusCell = r2.p_2.j(-779610642, composer, false)
                    if (focusCell === composeKey) {
                        focusCell = e0.w_2.u(false)
                        composer.k0(focusCell)
                    }
                    val focusCellState = focusCell as e0.c0_2
                    composer.p(false)
                    val spacing8 = 8f
                    val spacingPadding = O.g_2.a(spacing8)
                    composer.Z(-779604178)
                    if (state0.showMessageField) {
                        val arrangement = r0.d_2.K
                        val focusModifier = androidx.compose.ui.focus.a_2.a(modifierCompanion, focusRequester)
                        composer.Z(-779593668)
                        var focusAction = composer.L()
                        if (focusAction === composeKey) {
                            focusAction = StateUpdateLambda(13, focusCellState)
                            composer.k0(focusAction)
                        }
                        val focusFn = focusAction as Function1<Any?, Unit>
                        composer.p(false)
                        val focusMod2 = androidx.compose.ui.focus.a_2.b(focusModifier, focusFn)
                        val spacing16 = 16f
                        val sizedModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.a_2.m(focusMod2, spacing16, spacing8), 56f)
                        val spacing1 = 1f
                        // The border is 1 wide and focusedBorder when the cell is true, otherwise
                        // surface. The background is surface when the cell is true and
                        // neutralBackground when false, both with the 8-corner shape and full
                        // width.
                        val borderModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.a_2.b(Ap.Z_2.u(sizedModifier, spacing1, if (focusCellState.value as Boolean) AppColors.focusedBorder else AppColors.surface, spacingPadding), if (focusCellState.value as Boolean) AppColors.surface else AppColors.neutralBackground, spacingPadding), 1.0f)
                        val rowArrangement = G.E0_2.a(G.m_2.a, arrangement, scope, 48)
                        val groupKey3 = composer.P
                        val contentState3 = composer.l()
                        val finalModifier = r0.a_2.d(scope, borderModifier)
                        composer.d0()
                        if (composer.O) {
                            composer.k(nodeFactory)
                        } else {
                            composer.n0()
                        }
                        e0.w_2.B(setterA, scope, rowArrangement)
                        e0.w_2.B(setterB, scope, contentState3)
                        if (composer.O || composer.L() != groupKey3) {
                            r2.p_2.x(groupKey3, composer, groupKey3, updater)
                        }
                        e0.w_2.B(modifierSetter, scope, finalModifier)
                        if (!(1.0f > 0.0)) {
                            H.a_2.a("invalid weight; must be greater than zero")
                        }
                        val weight2 = 1.0f.coerceAtMost(Float.MAX_VALUE)
                        val weightElement2 = LayoutWeightElement(weight2, true)
                        val textColors = M3_2.a
                        val textPalette = y0.q_2.i
                        // M3_2.c is given textPalette in five slots and 0L elsewhere, together
                        // with the mask 2147469263; the result is passed as the field's colours.
                        val textFieldColors = M3_2.c(textPalette, textPalette, 0L, textPalette, textPalette, textPalette, 0L, 0L, 0L, 0L, 0L, 0L, scope, 2147469263)
                        composer.Z(-1477960826)
                        val changedState = composer.f(callbackFn)
                        var fieldAction = composer.L()
                        if (changedState || fieldAction === composeKey) {
                            fieldAction = EventCallbackLambda(22, callbackFn)
                            composer.k0(fieldAction)
                        }
                        val fieldFn = fieldAction as Function1<Any?, Unit>
                        composer.p(false)
                        val textStyleKey = j_2.a
                        // The text call is given the message, the field callback with code 22, the
                        // weighted element, textStyleKey, true, 0, 0, the rounded shape and the
                        // colours, and the field takes the row's weighted space.
                        Q3_2.a(state0.message, fieldFn, weightElement2, false, false, null, textStyleKey, null, null, null, null, null, true, 0, 0, spacingPadding, textFieldColors, scope, 12582912, 12582912, 0, 1965944)
                        val textValue = state0.message
                        // An empty message shows the hint text with 16 horizontal padding.
                        // Otherwise a formatted count is shown; for example, a message "hello"
                        // passes (5, 100) as the format arguments.
                        if (textValue.length == 0) {
                            composer.Z(1428412125)
                            val hintPadding = androidx.compose.foundation.layout.a_2.n(modifierCompanion, spacing16, 0.0f, 2)
                            V3_2.b(ChatUiUtils.getString(scope, 2132017668), hintPadding, AppColors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.body, scope, 432, 1572864, 65528)
                            composer.p(false)
                        } else {
                            composer.Z(1428736075)
                            val countPadding = androidx.compose.foundation.layout.a_2.p(modifierCompanion, spacing8, 0.0f, spacing16, 0.0f, 10)
                            V3_2.b(ChatUiUtils.getFormattedString(2132017586, arrayOf<Any?>(textValue.length, 100), scope), countPadding, AppColors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.body, scope, 432, 1572864, 65528)
                            composer.p(false)
                        }
                        composer.p(true)
                    }
                    composer.p(false)
                    composer.Z(-779497381)
                    // The G2_2.j call, with a top padding of 12 and a width of 2, is made only
                    // when isCompact is false, the same condition as the earlier y call.
                    if (!isEmptyFlag) {
                        a0.G2_2.j(androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 12f, 0.0f, 0.0f, 13), 2f, 0L, scope, 54, 4)
                    }
                    composer.p(false)
                    composer.Z(-779492315)
                    composer.p(false)
                    composer.Z(-779484047)
                    if (state0.showSortOptions) {
                        val spacing16b = 16f
                        val labelPadding = androidx.compose.foundation.layout.a_2.o(modifierCompanion, spacing16b, 12f, spacing16b, spacing16b)
                        val labelColor = AppColors.surface
                        // The sort order's ordinal is passed as the selected index next to a list
                        // of four resource strings, so the list order must match the enum order.
                        val orderIndex = state0.sortOrder.ordinal
                        val labels = Js.u_2.d0(arrayOf(ChatUiUtils.getString(scope, 2132017707), ChatUiUtils.getString(scope, 2132017610), ChatUiUtils.getString(scope, 2132017705), ChatUiUtils.getString(scope, 2132017574)))
                        composer.Z(-779464394)
                        val changedLabel = composer.f(callbackFn)
                        var labelAction = composer.L()
                        if (changedLabel || labelAction === composeKey) {
                            labelAction = EventCallbackLambda(23, callbackFn)
                            composer.k0(labelAction)
                        }
                        val labelFn = labelAction as Function1<Any?, Unit>
                        composer.p(false)
                        com.google.android.gms.internal.measurement.x1_2.g(orderIndex, labels, labelPadding, labelColor, labelFn, scope, 3072)
                    }
                    composer.p(false)
                    // The body is chosen in order: a loading thread state comes first, then the
                    // message input (only when not compact, the query is empty, some recipients
                    // are selected and the thread has content), then the class list for
                    // ClassesState, and finally the paged contacts list.
                    val bodyState = state0.threadState
                    if (bodyState is MessageThreadLoading) {
                        composer.Z(1607876685)
                        ContactsComposables.LoadingIndicator(0, 3, scope, null, null)
                        composer.p(false)
                    } else if (!isEmptyFlag && state0.searchQuery.length == 0 && !state0.selectedRecipients.isEmpty() && bodyState is MessageThreadContent) {
                        composer.Z(1608240780)
                        composer.Z(-779406226)
                        // The boolean cell is created once and read as the message input's flag
                        // argument; StateUpdateLambda(14, …) below is built on the same cell.
                        var flagCell = composer.L()
                        if (flagCell === composeKey) {
                            flagCell = e0.w_2.u(false)
                            composer.k0(flagCell)
                        }
                        val flagState = flagCell as e0.c0_2
                        composer.p(false)
                        val headerText = bodyState.title
                        val flagValueBool = flagState.value as Boolean
                        composer.Z(-779400434)
                        var noopA = composer.L()
                        if (noopA === composeKey) {
                            // Both slots hold ProviderSupplier(6) built only on first use; they
                            // are passed as the two Function0 arguments of the input.
                            noopA = ProviderSupplier(6)
                            composer.k0(noopA)
                        }
                        val noopAFn = noopA as Function0<Unit>
                        var noopB = r2.p_2.j(-779399154, composer, false)
                        if (noopB === composeKey) {
                            noopB = ProviderSupplier(6)
                            composer.k0(noopB)
                        }
                        val noopBFn = noopB as Function0<Unit>
                        composer.p(false)
                        composer.Z(-779339199)
                        // In this branch secondary is cast to Function1 and context to Function0,
                        // unlike branch 1, which reads them as Function0 and Function2.
                        val lambdaOne = secondary as Function1<Any?, Unit>
                        val changedOne = composer.f(lambdaOne)
                        var oneAction = composer.L()
                        if (changedOne || oneAction === composeKey) {
                            oneAction = EventCallbackLambda(24, lambdaOne)
                            composer.k0(oneAction)
                        }
                        val oneFn = oneAction as Function1<Any?, Unit>
                        composer.p(false)
                        composer.Z(-779334889)
                        val dismissFn = context as Function0<Unit>
                        val changedDismiss = composer.f(dismissFn)
                        var dismissAction = composer.L()
                        if (changedDismiss || dismissAction === composeKey) {
                            dismissAction = DismissActionLambda(12, dismissFn)
                            composer.k0(dismissAction)
                        }
                        val dismissWrapped = dismissAction as Function0<Unit>
                        // ThreadActionLambda captures the callback and the whole state, so it is
                        // rebuilt when either changes.
                        val changedMisc = j2.a_2.C(composer, false, -779378485, callbackFn) or composer.h(state0)
                        var miscAction = composer.L()
                        if (changedMisc || miscAction === composeKey) {
                            miscAction = ThreadActionLambda(callbackFn, state0)
                            composer.k0(miscAction)
                        }
                        val miscFn = miscAction as Function2<Any?, Any?, Unit>
                        val changedEnd = j2.a_2.C(composer, false, -779392974, callbackFn)
                        var endAction = composer.L()
                        if (changedEnd || endAction === composeKey) {
                            endAction = EventCallbackLambda(25, callbackFn)
                            composer.k0(endAction)
                        }
                        val endFn = endAction as Function1<Any?, Unit>
                        var finalAction = r2.p_2.j(-779386361, composer, false)
                        if (finalAction === composeKey) {
                            finalAction = StateUpdateLambda(14, flagState)
                            composer.k0(finalAction)
                        }
                        val finalFn = finalAction as Function1<Any?, Unit>
                        composer.p(false)
                        // The header title, the two suppliers, the wrapped secondary callback, the
                        // dismiss action, the message options, the cell value and the remaining
                        // callbacks are passed together here.
                        MessageComposables.MessageInput(headerText, noopAFn, noopBFn, oneFn, dismissWrapped, null, false, true, state0.messageOptions, null, null, null, flagValueBool, miscFn, endFn, finalFn, null, scope, 12583344, 196608, 69216)
                        composer.p(false)
                    } else if (contactsState is ClassesState) {
                        composer.Z(1610601523)
                        // Only the ClassesState path reaches this cast-free read of classes; the
                        // list gets isCompact, the classes, a callback with code 26 and a
                        // horizontal padding of 16.
                        val items = contactsState.classes
                        composer.Z(-779323192)
                        val changedItems = composer.f(callbackFn)
                        var itemsAction = composer.L()
                        if (changedItems || itemsAction === composeKey) {
                            itemsAction = EventCallbackLambda(26, callbackFn)
                            composer.k0(itemsAction)
                        }
                        val itemsFn = itemsAction as Function1<Any?, Unit>
                        composer.p(false)
                        val listPadding16 = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 16f, 0.0f, 2)
                        ContactsComposables.ClassesList(state0.isCompact, items, itemsFn, listPadding16, scope, 3072)
                        composer.p(false)
                    } else {
                        composer.Z(1611068879)
                        // The fallback path converts the contacts paging data through S3.h_2.a and
                        // passes it, with four callbacks (codes 27, 28, 29 and 19) and
                        // contactOptions, to ContactsList.
                        val contactsPanel = S3.h_2.a(contactsState.pagingData, scope)
                        val fillPadding = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                        composer.Z(-779301484)
                        val changedA = composer.f(callbackFn)
                        var aAction = composer.L()
                        if (changedA || aAction === composeKey) {
                            aAction = EventCallbackLambda(27, callbackFn)
                            composer.k0(aAction)
                        }
                        val aFn = aAction as Function1<Any?, Unit>
                        val changedB = j2.a_2.C(composer, false, -779297002, callbackFn)
                        var bAction = composer.L()
                        if (changedB || bAction === composeKey) {
                            bAction = EventCallbackLambda(28, callbackFn)
                            composer.k0(bAction)
                        }
                        val bFn = bAction as Function1<Any?, Unit>
                        val changedC = j2.a_2.C(composer, false, -779292556, callbackFn)
                        var cAction = composer.L()
                        if (changedC || cAction === composeKey) {
                            cAction = EventCallbackLambda(29, callbackFn)
                            composer.k0(cAction)
                        }
                        val cFn = cAction as Function1<Any?, Unit>
                        val changedD2 = j2.a_2.C(composer, false, -779305996, callbackFn)
                        var dAction = composer.L()
                        if (changedD2 || dAction === composeKey) {
                            dAction = EventCallbackLambda(19, callbackFn)
                            composer.k0(dAction)
                        }
                        val dFn = dAction as Function1<Any?, Unit>
                        composer.p(false)
                        ContactsComposables.ContactsList(state0, contactsPanel, aFn, bFn, cFn, dFn, fillPadding, state0.contactOptions, scope, 1572928)
                        composer.p(false)
                    }
                    composer.p(false)
                }
                // This p(true) pairs with the column's d0 call at the top of this branch.
                composer.p(true)
                return unit
            }
            else -> {
                val sheet = p0 as G.C_2
                val scope = p1 as e0.k_2
                val intValue = (p2 as Number).toInt()
                // The fallback skip test uses a different mask: 16 and 0x11 = 16 leads to the A()
                // check, while 17 and 0x11 = 17 runs the body.
                if ((intValue and 0x11) == 16) {
                    val composer = scope as e0.o_2
                    if (composer.A()) {
                        composer.T()
                        return unit
                    }
                }
                val modifierCompanion = r0.p_2.b
                val spacing16 = 16f
                // The column has 16 horizontal padding and full width; the member's avatar, name,
                // role lines, schedule and button are its children.
                val fill = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.a_2.n(modifierCompanion, spacing16, 0.0f, 2), 1.0f)
                val alignment = r0.d_2.N
                val columnMeasure = G.A_2.a(G.m_2.c, alignment, scope, 48)
                val composer = scope as e0.o_2
                val groupKey = composer.P
                val contentState = composer.l()
                val contentModifier = r0.a_2.d(scope, fill)
                val nodeFactory = P0.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.k(nodeFactory)
                } else {
                    composer.n0()
                }
                e0.w_2.B(P0.k_2.f, scope, columnMeasure)
                e0.w_2.B(P0.k_2.e, scope, contentState)
                val updater = P0.k_2.g
                if (composer.O || composer.L() != groupKey) {
                    r2.p_2.x(groupKey, composer, groupKey, updater)
                }
                e0.w_2.B(P0.k_2.d, scope, contentModifier)
                val member = primary as Member
                // The avatar call is given the member user's image and name, with 63 as its
                // size-like argument.
                H0.c_2.d(member.user.image, member.user.name, null, 63, null, 0L, null, null, false, null, null, scope, 3072, 2036)
                val spacing12 = 12f
                val namePadding = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, spacing12, 0.0f, 0.0f, 13)
                val nameStyle = TextStyles.title
                V3_2.b(member.user.name, namePadding, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, nameStyle, scope, 48, 1572864, 65532)
                // The role comes from extraData["metadata"]["role"] only when metadata is a Map
                // and the role is a String. Example: a map with role "Tutor" gives "Tutor"; a
                // missing key, a non-map value or a non-string role gives an empty string, and no
                // role line is drawn.
                val metadata = member.user.extraData.get("metadata")
                val metadataRole: String
                val roleValue = if (metadata is Map<*, *>) metadata.get("role") else null
                if (metadata is Map<*, *> && roleValue is String) {
                    metadataRole = roleValue
                } else {
                    metadataRole = ""
                }
                composer.Z(1465641394)
                val length = metadataRole.length
                val user = callback as User?
                if (length > 0) {
                    val roleColor = AppColors.secondaryText
                    val roleStyle = TextStyles.caption
                    composer.Z(1465646407)
                    // When the member's id equals the current user's id, the role is placed into a
                    // formatted resource string; with no current user, user?.id is null and the
                    // plain role is shown.
                    val roleText = if (member.user.id == user?.id) ChatUiUtils.getFormattedString(2132017752, arrayOf<Any?>(metadataRole), scope) else metadataRole
                    composer.p(false)
                    V3_2.b(roleText, null, roleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, roleStyle, scope, 384, 1572864, 65530)
                }
                composer.p(false)
                val roleRowPadding = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, spacing12, 0.0f, 0.0f, 13)
                val roleColor2 = AppColors.secondaryText
                val roleStyle2 = TextStyles.body
                // A channelRole equal to "channel_admin" picks one resource string and any other
                // value, including null, picks the other.
                V3_2.b(ChatUiUtils.getString(scope, if (member.channelRole == "channel_admin") 2132017557 else 2132017633), roleRowPadding, roleColor2, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, roleStyle2, scope, 432, 1572864, 65528)
                composer.Z(1465671494)
                // The schedule block is drawn only when the flag is true. A null schedule gives
                // status REACHABLE and empty strings for both away messages, and any null message
                // within a present schedule also becomes empty.
                if (flagValue) {
                    val schedulePadding = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), 0.0f, 8f, 0.0f, 0.0f, 13)
                    val ui = secondary as NotificationScheduleUI?
                    val reachabilityStatus = ui?.reachabilityStatus ?: ReachabilityStatus.REACHABLE
                    val afterHoursAwayMessage: String?
                    if (ui != null) {
                        afterHoursAwayMessage = ui.afterHoursAwayMessage
                    } else {
                        afterHoursAwayMessage = null
                    }
                    val afterHours = if (afterHoursAwayMessage == null) "" else afterHoursAwayMessage
                    val pauseAwayMessage: String?
                    if (ui != null) {
                        pauseAwayMessage = ui.pauseAwayMessage
                    } else {
                        pauseAwayMessage = null
                    }
                    val pauseMessage = if (pauseAwayMessage == null) "" else pauseAwayMessage
                    ReachabilityComposables.ReachabilityStatusInfo(reachabilityStatus, afterHours, pauseMessage, schedulePadding, scope, 3072)
                }
                composer.p(false)
                // notMember is true unless the current user's id equals the member's id; with no
                // current user it is true. It is passed as the third argument of the button call.
                val notMember = !(user?.id == member.user.id)
                // The button has a top padding of 58, 16 on the other sides and full width, and
                // uses an 8-corner shape.
                val sheetPadding = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.a_2.o(modifierCompanion, spacing16, 58f, spacing16, spacing16), 1.0f)
                val listItemColors = a0.P_2.a
                val colorA = AppColors.buttonContainer
                val colorB = AppColors.buttonContent
                val colorC = AppColors.disabledContent
                val buttonColors = a0.P_2.a(colorA, colorB, AppColors.neutralBackground, colorC, scope, 0)
                val shape = O.g_2.a(8f)
                composer.Z(1465691552)
                var dismissAction = composer.L()
                if (dismissAction === composeKey) {
                    // The cell is taken from context only when the slot holds the sentinel, so
                    // SheetStateLambda(3, …) keeps the first cell even if a later call supplies a
                    // different one.
                    val dismissCell = context as e0.c0_2
                    dismissAction = SheetStateLambda(3, dismissCell)
                    composer.k0(dismissAction)
                }
                val dismissFn = dismissAction as Function0<Unit>
                composer.p(false)
                a0.G2_2.n(dismissFn, sheetPadding, notMember, shape, buttonColors, null, pa.k_2.a, scope, 805306374, 480)
                // This p(true) pairs with the column's d0 call; the sheet content returns Unit
                // after it.
                composer.p(true)
                return unit
            }
        }
    }
}
