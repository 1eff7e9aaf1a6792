/*
 * Builds the hidden and archived threads screen. HiddenAndArchivedScreen resolves a ChatSheetState
 * when it is not given one. It turns the back and channel events into side effects and lays out a
 * top bar and content through M2_2.a. HiddenAndArchivedContent gets a channel list view model
 * keyed by the state's key. It then places a search field, a filter chip, a divider, the filter
 * menu and the channel list. ThreadFilterMenu maps two booleans to a ThreadFilter, and
 * ThreadFilterChip shows the current filter. Each function packs per-parameter change bits into a
 * dirty int, caches callbacks in slots checked against e0.j_2.a, and registers a restart lambda
 * holding its arguments.
 */
package app.messages.hiddenarchived

import G.E0_2
import a0.M2_2
import a0.V3_2
import a0.o2_2
import a0.u1_2
import app.chatui.ConsumeEffect
import app.chatui.ConsumeSideEffect
import app.chatui.buildChannelFilter
import theme.AppColors
import app.ui.common.ChannelListLambda
import chat.ui.compose.LifecycleEffect
import chip.FilterChipRestartLambda
import click.ClickLambda
import colors.BaseColors
import e0.c0_2
import filtermenu.FilterMenuRestartLambda
import gi.V
import hl.u0_2
import io.getstream.chat.android.models.Message
import kotlin.jvm.internal.Ref
import lambdas.ScreenContentLambda
import lambdas.SearchQueryLambda
import lambdas.TopBarLambda
import refresh.ChannelListRefreshLambda
import restart.ContentRestartLambda
import restart.ScreenRestartLambda
import saveable.InitialQueryLambda
import theme.AppTheme
import toggle.OpenMenuLambda

/**
 * Each parameter owns a three-bit group in changed, with bit 0 tested on its own. onBack uses bits
 * 1 to 3, onSearchResultClick 4 to 6, onChannelNavigation 7 to 9, modifier 10 to 12 and viewModel
 * 13 to 15.
 */
fun HiddenAndArchivedScreen(
    onBack: () -> Unit,
    onSearchResultClick: (Message) -> Unit,
    onChannelNavigation: (String) -> Unit,
    modifier: r0.s_2,
    viewModel: ChatSheetState?,
    composer: e0.k_2,
    changed: Int
) {
    val composerImpl = composer as e0.o_2
    composerImpl.b0(1383079090)
    // Each callback adds its slot's 4-bit when h() reports a change and its 2-bit otherwise, and
    // the view model slot always gets 0x2000. With bit 0 clear and no change, dirty is
    // 2+16+128+1024+8192 = 9362.
    val dirty = changed or (if (composerImpl.h(onBack)) 4 else 2) or (if (composerImpl.h(onSearchResultClick)) 32 else 16) or
        (if (composerImpl.h(onChannelNavigation)) 256 else 128) or (if (composerImpl.f(modifier)) 2048 else 1024) or 0x2000
    var screenViewModel = viewModel
    // The 0x2493 mask keeps bit 0 plus the 2-bit of each slot. A new onBack sets 4 instead of 2,
    // which clears bit 1, breaks the match with 9362 and forces the full body.
    if ((dirty and 0x2493) == 9362 && composerImpl.A()) {
        composerImpl.T()
    } else {
        composerImpl.V()
        val dirtyWithoutViewModel: Int
        // If bit 0 of changed is set and z() is false, the passed viewModel is kept. Otherwise a
        // ChatSheetState is fetched from the store owner and replaces any passed instance.
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.T()
            // Clearing bits 13 to 15 drops the view model slot, so later masks see only the other
            // four parameters.
            dirtyWithoutViewModel = dirty and 0xe000.inv()
        } else {
            // A null owner throws IllegalStateException. Owners of type y2.s_2 supply extras
            // through i(), and all others use B2.a_2.b.
            val owner = C2.b_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras: B2.c_2 = if (owner is y2.s_2) owner.i() else B2.a_2.b
            screenViewModel = yv.g_2.F(owner, ChatSheetState::class, null, null, extras) as ChatSheetState
            dirtyWithoutViewModel = dirty and 0xe000.inv()
        }
        composerImpl.q()
        val currentViewModel = screenViewModel!!
        val uiState = kh.a_2.d(currentViewModel.state, composerImpl)
        val navigateBackEvent = (uiState.value as HiddenAndArchivedUiState).navigateBackEvent
        // The three ViewModelCallback slots differ only in kind 0, 1 and 2. Each slot is rebuilt
        // when h(currentViewModel) is true or when the slot still holds the marker e0.j_2.a.
        composerImpl.Z(-1686851042)
        val viewModelChanged = composerImpl.h(currentViewModel)
        var backEventConsumed = composerImpl.L()
        val empty = e0.j_2.a
        if (viewModelChanged || backEventConsumed === empty) {
            backEventConsumed = ViewModelCallback(currentViewModel, 0)
            composerImpl.k0(backEventConsumed)
        }
        val onBackEventConsumed = backEventConsumed as () -> Unit
        composerImpl.p(false)
        composerImpl.Z(-1686848717)
        // Bits of onBack in the changed flags
        val onBackChanged = (dirtyWithoutViewModel and 0xe) == 4
        // The back callback is rebuilt only when dirty and 0xe is 4, meaning h(onBack) was true
        // and changed added nothing in bits 1 to 3, or when the slot is empty.
        var backNavigation = composerImpl.L()
        if (onBackChanged || backNavigation === empty) {
            backNavigation = BackNavigationCallback(onBack, null)
            composerImpl.k0(backNavigation)
        }
        val onNavigateBack = backNavigation as Function1<*, *>
        composerImpl.p(false)
        ConsumeSideEffect(navigateBackEvent, onBackEventConsumed, onNavigateBack, composerImpl)
        val navigateToChannelEvent = (uiState.value as HiddenAndArchivedUiState).navigateToChannelEvent
        composerImpl.Z(-1686845270)
        val viewModelChangedForChannel = composerImpl.h(currentViewModel)
        var channelEventConsumed = composerImpl.L()
        if (viewModelChangedForChannel || channelEventConsumed === empty) {
            channelEventConsumed = ViewModelCallback(currentViewModel, 1)
            composerImpl.k0(channelEventConsumed)
        }
        val onChannelEventConsumed = channelEventConsumed as () -> Unit
        composerImpl.p(false)
        composerImpl.Z(-1686842558)
        // Bits of onChannelNavigation in the changed flags
        val onChannelNavigationChanged = (dirtyWithoutViewModel and 0x380) == 256
        // 0x380 covers bits 7 to 9. The value 256 there means h(onChannelNavigation) was true, and
        // only then, or when the slot is empty, is QuickContactsLambda rebuilt.
        var channelNavigation = composerImpl.L()
        if (onChannelNavigationChanged || channelNavigation === empty) {
            channelNavigation = QuickContactsLambda(onChannelNavigation, null)
            composerImpl.k0(channelNavigation)
        }
        val onNavigateToChannel = channelNavigation as Function2<*, *, *>
        composerImpl.p(false)
        ConsumeEffect(navigateToChannelEvent, onChannelEventConsumed, onNavigateToChannel, composerImpl)
        val lifecycleOwner = composerImpl.j(z2.i_2.a) as app.viewmodel.D_2
        composerImpl.Z(-1686839392)
        val viewModelChangedForLifecycle = composerImpl.h(currentViewModel)
        var lifecycleCallback = composerImpl.L()
        if (viewModelChangedForLifecycle || lifecycleCallback === empty) {
            lifecycleCallback = ViewModelCallback(currentViewModel, 2)
            composerImpl.k0(lifecycleCallback)
        }
        val onLifecycleEvent = lifecycleCallback as () -> Unit
        composerImpl.p(false)
        LifecycleEffect(0, onLifecycleEvent, composerImpl, null, lifecycleOwner)
        val backgroundColor = AppColors.background
        // Shifting right by 9 moves the modifier bits 10 to 12 down to bits 1 to 3 for M2_2.a's
        // first argument, so 2048 becomes 4. 0x30180030 supplies the other flag bits.
        M2_2.a(
            modifier, m0.c_2.d(2130223734, TopBarLambda(currentViewModel, 23), composerImpl), null, null, null, 0,
            backgroundColor, 0L, null,
            m0.c_2.d(24114177, ScreenContentLambda(onSearchResultClick, onChannelNavigation, currentViewModel, uiState, 4), composerImpl),
            composerImpl, ((dirtyWithoutViewModel shr 9) and 0xe) or 0x30180030, 444
        )
    }
    // The restart lambda keeps screenViewModel after resolution and the original changed, so a
    // re-run gets the resolved view model rather than only the caller's argument.
    val recomposeScope = composerImpl.t()
    if (recomposeScope != null) {
        recomposeScope.d = ScreenRestartLambda(onBack, onSearchResultClick, onChannelNavigation, modifier, screenViewModel, changed, 11)
    }
}

/**
 * Slots in changed are as follows: state uses bits 1 to 3, then the three callbacks use 4 to 12,
 * modifier uses 13 to 15 and channelListViewModel uses 16 to 18. 0x16000 always sets bits 13, 14
 * and 16.
 */
fun HiddenAndArchivedContent(
    state: HiddenAndArchivedUiState,
    onSearchResultClick: (Message) -> Unit,
    onChannelNavigation: (String) -> Unit,
    onFilterSelected: (ThreadFilter) -> Unit,
    modifier: r0.p_2?,
    channelListViewModel: mq.t_2?,
    composer: e0.k_2,
    changed: Int
) {
    val composerImpl = composer as e0.o_2
    composerImpl.b0(1500453881)
    val dirty = changed or (if (composerImpl.h(state)) 4 else 2) or (if (composerImpl.h(onSearchResultClick)) 32 else 16) or
        (if (composerImpl.h(onChannelNavigation)) 256 else 128) or (if (composerImpl.h(onFilterSelected)) 2048 else 1024) or 0x16000
    var currentModifier = modifier
    var currentViewModel = channelListViewModel
    // With no h() change, dirty is 1170 plus 0x16000, and masking with 0x12493 leaves 0x12492 =
    // 74898. So the T() path is taken only when A() also holds.
    if ((0x12493 and dirty) == 74898 && composerImpl.A()) {
        composerImpl.T()
    } else {
        composerImpl.V()
        val baseModifier = r0.p_2.b
        val dirtyWithoutViewModel: Int
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.T()
            dirtyWithoutViewModel = dirty and 0x70000.inv()
        } else {
            // The list depends on the state. type, key and filter build the channel filter, key
            // builds the sort, and state.key is also the key passed to h0.
            val type = state.type
            val filter = state.filter
            val key = state.key
            val filterObject = buildChannelFilter(type, key, filter)
            val sort = U7.b_2(key, true)
            val factory = mq.u_2(filterObject, sort)
            currentViewModel = yv.g_2.h0(mq.t_2::class.java, null, state.key, factory, null, composerImpl, 18) as mq.t_2
            dirtyWithoutViewModel = dirty and 0x70000.inv()
            // This branch replaces the modifier argument with r0.p_2.b, the same base used for the
            // search field and chip.
            currentModifier = baseModifier
        }
        composerImpl.q()
        val lifecycleOwner = composerImpl.j(z2.i_2.a) as app.viewmodel.D_2
        composerImpl.Z(-1686733058)
        val viewModelChanged = composerImpl.h(currentViewModel)
        var refresh = composerImpl.L()
        val empty = e0.j_2.a
        if (viewModelChanged || refresh === empty) {
            refresh = ChannelListRefreshLambda(currentViewModel, 1)
            composerImpl.k0(refresh)
        }
        val onRefresh = refresh as () -> Unit
        composerImpl.p(false)
        LifecycleEffect(0, onRefresh, composerImpl, null, lifecycleOwner)
        // lp.a_2.m gets an empty input array and InitialQueryLambda. The lambda is stored only
        // while its slot is empty, so the initializer object never changes.
        val saveableInputs = arrayOf<Any?>()
        composerImpl.Z(-1686730597)
        var initialQuery = composerImpl.L()
        if (initialQuery === empty) {
            initialQuery = InitialQueryLambda(22)
            composerImpl.k0(initialQuery)
        }
        val queryInit = initialQuery as () -> Any?
        composerImpl.p(false)
        val searchQuery = lp.a_2.m(saveableInputs, null, queryInit, composerImpl, 3072, 6) as c0_2<*>
        val padding = 16f
        val searchModifier = androidx.compose.foundation.layout.c_2.e(
            androidx.compose.foundation.layout.a_2.p(baseModifier, padding, 0.0f, padding, padding, 2), 1.0f
        )
        val query = searchQuery.value as String
        composerImpl.Z(-1686720715)
        // The query callback captures the view model, state and searchQuery, so a change in any of
        // them rebuilds it. searchQuery is compared with f() rather than h().
        val queryCallbackChanged = composerImpl.h(currentViewModel) or composerImpl.h(state) or composerImpl.f(searchQuery)
        var queryChange = composerImpl.L()
        if (queryCallbackChanged || queryChange === empty) {
            queryChange = SearchQueryLambda(currentViewModel, state, searchQuery, 23)
            composerImpl.k0(queryChange)
        }
        val onQueryChange = queryChange as (String) -> Unit
        composerImpl.p(false)
        com.bumptech.glide.C(query, onQueryChange, 2132017696, searchModifier, null, null, composerImpl, 3072)
        composerImpl.Z(-1686698915)
        // menuVisibleState is created once with false. OpenMenuLambda and HideMenuCallback capture
        // this same object, and ThreadFilterMenu receives its value.
        var menuVisible = composerImpl.L()
        if (menuVisible === empty) {
            menuVisible = e0.w_2.u(false)
            composerImpl.k0(menuVisible)
        }
        val menuVisibleState = menuVisible as c0_2<*>
        composerImpl.p(false)
        val chipModifier = androidx.compose.foundation.layout.a_2.n(baseModifier, 0.0f, 8f, 1)
        val selectedFilter = state.filter
        composerImpl.Z(-1686692887)
        var openMenu = composerImpl.L()
        if (openMenu === empty) {
            openMenu = OpenMenuLambda(29, menuVisibleState)
            composerImpl.k0(openMenu)
        }
        val onChipClick = openMenu as () -> Unit
        composerImpl.p(false)
        ThreadFilterChip(selectedFilter, onChipClick, chipModifier, composerImpl, 432)
        G.t_2.a(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0f), 1f),
                AppColors.divider, y0.m_2.a
            ),
            composerImpl, 6
        )
        val isMenuVisible = menuVisibleState.value as Boolean
        composerImpl.Z(-1686680436)
        val filterCallbackChanged = composerImpl.h(currentViewModel) or composerImpl.h(state)
        var filterChange = composerImpl.L()
        if (filterCallbackChanged || filterChange === empty) {
            filterChange = FilterChangeCallback(currentViewModel, state, 0)
            composerImpl.k0(filterChange)
        }
        val onFilterChange = filterChange as (ThreadFilter) -> Unit
        var hideMenu = r2.p_2.j(-1686673846, composerImpl, false)
        if (hideMenu === empty) {
            hideMenu = HideMenuCallback(0, menuVisibleState)
            composerImpl.k0(hideMenu)
        }
        val onDismiss = hideMenu as () -> Unit
        composerImpl.p(false)
        // Shifting left by 3 lifts onFilterSelected from bits 10 to 12 to bits 13 to 15, its slot
        // in ThreadFilterMenu, so 2048 becomes 16384. 0xc00 fills the onDismiss slot, while the
        // bits for filter, visible and onFilterChange stay zero and are tested in the menu.
        ThreadFilterMenu(
            state.filter, isMenuVisible, onFilterChange, onDismiss, onFilterSelected, composerImpl,
            ((dirtyWithoutViewModel shl 3) and 0xe000) or 0xc00
        )
        val channelsState = kh.a_2.d(currentViewModel!!.s, composerImpl)
        AppTheme(
            false,
            m0.c_2.d(
                1877582750,
                ChannelListLambda(currentViewModel, currentModifier, onSearchResultClick, state, searchQuery, channelsState, onChannelNavigation),
                composerImpl
            ),
            composerImpl, 48, 1
        )
    }
    val recomposeScope = composerImpl.t()
    if (recomposeScope != null) {
        recomposeScope.d = ContentRestartLambda(state, onSearchResultClick, onChannelNavigation, onFilterSelected, currentModifier, currentViewModel, changed, 5)
    }
}

fun ThreadFilterMenu(
    filter: ThreadFilter,
    visible: Boolean,
    onFilterChange: (ThreadFilter) -> Unit,
    onDismiss: () -> Unit,
    onFilterSelected: (ThreadFilter) -> Unit,
    composer: e0.k_2,
    changed: Int
) {
    val composerImpl = composer as e0.o_2
    composerImpl.b0(281258746)
    var dirty: Int
    // A slot is tested only while its bits in changed are zero. For filter, bit 3 picks the call:
    // changed 0 uses f(filter), and changed 8 uses h(filter).
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composerImpl.f(filter) else composerImpl.h(filter)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(visible)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onFilterChange)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onDismiss)) 2048 else 1024)
    }
    // When called from HiddenAndArchivedContent, this slot is always nonzero, because its 1024 or
    // 2048 becomes 8192 or 16384. In that case h(onFilterSelected) is not called here.
    val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (composerImpl.h(onFilterSelected)) 16384 else 8192) else dirty
    if ((dirtyAll and 0x2493) == 9362 && composerImpl.A()) {
        composerImpl.T()
    } else {
        val sheetState = o2_2.f(6, composerImpl, 2)
        var rememberedScope = composerImpl.L()
        val empty = e0.j_2.a
        if (rememberedScope === empty) {
            rememberedScope = e0.w_2.m(composerImpl)
            composerImpl.k0(rememberedScope)
        }
        val coroutineScope = rememberedScope as yu.D_2
        composerImpl.Z(-1073598026)
        // Bits of filter in the changed flags
        val filterBits = dirtyAll and 0xe
        // Both boolean states are rebuilt from filter only when the filter bits read 4, or when
        // bit 3 is set and f(filter) reports a change. AllThreads starts both as true,
        // HiddenThreads starts only hidden and ArchivedThreads starts only archived.
        val hiddenChanged = filterBits == 4 || ((dirtyAll and 8) != 0 && composerImpl.f(filter))
        var hiddenSelected = composerImpl.L()
        val hidden = HiddenThreads
        val all = AllThreads
        if (hiddenChanged || hiddenSelected === empty) {
            hiddenSelected = e0.w_2.u(filter == all || filter == hidden)
            composerImpl.k0(hiddenSelected)
        }
        val hiddenState = hiddenSelected as c0_2<*>
        composerImpl.p(false)
        composerImpl.Z(-1073589384)
        val archivedChanged = filterBits == 4 || ((dirtyAll and 8) != 0 && composerImpl.f(filter))
        var archivedSelected = composerImpl.L()
        val archived = ArchivedThreads
        if (archivedChanged || archivedSelected === empty) {
            archivedSelected = e0.w_2.u(filter == all || filter == archived)
            composerImpl.k0(archivedSelected)
        }
        val archivedState = archivedSelected as c0_2<*>
        composerImpl.p(false)
        val selection = Ref.ObjectRef<ThreadFilter>()
        val hiddenValue = hiddenState.value as Boolean
        val archivedValue = archivedState.value as Boolean
        composerImpl.Z(-1073580672)
        val selectionChanged = composerImpl.g(hiddenValue) or composerImpl.g(archivedValue)
        var combined = composerImpl.L()
        if (selectionChanged || combined === empty) {
            // Both true gives AllThreads, only hidden gives HiddenThreads and only archived gives
            // ArchivedThreads. Both false also gives AllThreads.
            if (!(hiddenState.value as Boolean) || !(archivedState.value as Boolean)) {
                if ((hiddenState.value as Boolean) && !(archivedState.value as Boolean)) {
                    combined = hidden
                } else if (!(hiddenState.value as Boolean) && (archivedState.value as Boolean)) {
                    combined = archived
                } else {
                    combined = all
                }
            } else {
                combined = all
            }
            composerImpl.k0(combined)
        }
        val combinedFilter = combined as ThreadFilter
        composerImpl.p(false)
        // selection is a fresh Ref on each pass and is filled with the combined filter before
        // FilterMenuContent captures it.
        selection.element = combinedFilter
        // Shifting right by 3 moves visible's bits 4 to 6 to bits 1 to 3, so 32 becomes 4,
        // matching visible as the first argument of m1.p_2.c.
        m1.p_2.c(
            visible, null,
            androidx.compose.animation.c_2.d(15).a(androidx.compose.animation.c_2.e(null, 3)),
            androidx.compose.animation.c_2.i(15).a(androidx.compose.animation.c_2.f(null, 3)), null,
            m0.c_2.d(
                -1177207518,
                FilterMenuContent(onDismiss, onFilterSelected, onFilterChange, sheetState, hiddenState, archivedState, filter, selection, coroutineScope),
                composerImpl
            ),
            composerImpl, ((dirtyAll shr 3) and 0xe) or 0x30d80, 18
        )
    }
    val recomposeScope = composerImpl.t()
    if (recomposeScope != null) {
        recomposeScope.d = FilterMenuRestartLambda(filter, visible, onFilterChange, onDismiss, onFilterSelected, changed)
    }
}

fun ThreadFilterChip(filter: ThreadFilter, onClick: () -> Unit, modifier: r0.s_2, composer: e0.k_2, changed: Int) {
    val composerImpl = composer as e0.o_2
    composerImpl.b0(-1855140300)
    // Only filter is tested here, so the onClick and modifier bits must already be in changed. The
    // caller passes 432 (256+128+32+16). Masking with 0x93 keeps 16 and 128, and an unchanged
    // filter adds 2, which makes 146.
    if (((changed or (if (composerImpl.f(filter)) 4 else 2)) and 0x93) == 146 && composerImpl.A()) {
        composerImpl.T()
    } else {
        val spacing = 16f
        val paddedModifier = androidx.compose.foundation.layout.a_2.p(modifier, spacing, 0.0f, 0.0f, 0.0f, 14)
        val all = AllThreads
        // AllThreads gets a primary background and a primaryVariant border. Other filters use
        // neutral for both, and all three layers share the O.g_2.a(16) shape.
        val chipModifier = ka.b_2.j(
            Ap.Z_2.u(
                androidx.compose.foundation.a_2.b(
                    paddedModifier,
                    if (filter == all) AppColors.primary else BaseColors.neutral,
                    O.g_2.a(spacing)
                ),
                1f,
                if (filter == all) AppColors.primaryVariant else BaseColors.neutral,
                O.g_2.a(spacing)
            ),
            O.g_2.a(spacing)
        )
        composerImpl.Z(-2115931648)
        var click = composerImpl.L()
        if (click === e0.j_2.a) {
            click = ClickLambda(27, onClick)
            composerImpl.k0(click)
        }
        val onChipClick = click as () -> Unit
        composerImpl.p(false)
        val clickableModifier = androidx.compose.foundation.d_2.c(7, onChipClick, null, chipModifier, false)
        // Box layout node
        val boxPolicy = G.t_2.d(r0.d_2.A, false)
        val boxKeyHash = composerImpl.P
        val boxLocals = composerImpl.l()
        val boxModifier = r0.a_2.d(composerImpl, clickableModifier)
        val constructor = P0.k_2.b
        // Both nodes run d0(), then k(constructor) when O is true or n0() otherwise. Then the
        // policy, locals, key-hash and modifier setters follow in that order. The key-hash setter
        // runs only when O is true or L() differs from the hash.
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.k(constructor)
        } else {
            composerImpl.n0()
        }
        val setMeasurePolicy = P0.k_2.f
        e0.w_2.B(setMeasurePolicy, composerImpl, boxPolicy)
        val setLocals = P0.k_2.e
        e0.w_2.B(setLocals, composerImpl, boxLocals)
        val setKeyHash = P0.k_2.g
        if (composerImpl.O || composerImpl.L() != boxKeyHash) {
            r2.p_2.x(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        val setModifier = P0.k_2.d
        e0.w_2.B(setModifier, composerImpl, boxModifier)
        // Row layout node inside the box
        val rowModifier = androidx.compose.foundation.layout.a_2.m(r0.p_2.b, spacing, 4)
        val rowPolicy = E0_2.a(G.m_2.a, r0.d_2.J, composerImpl, 0)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.l()
        val rowContentModifier = r0.a_2.d(composerImpl, rowModifier)
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.k(constructor)
        } else {
            composerImpl.n0()
        }
        e0.w_2.B(setMeasurePolicy, composerImpl, rowPolicy)
        e0.w_2.B(setLocals, composerImpl, rowLocals)
        if (composerImpl.O || composerImpl.L() != rowKeyHash) {
            r2.p_2.x(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        e0.w_2.B(setModifier, composerImpl, rowContentModifier)
        val textColor = if (filter == all) y0.q_2.b else y0.q_2.e
        // Any ThreadFilter other than these three throws NoWhenBranchMatchedException.
        val label = when {
            filter == all -> 2132017722
            filter == ArchivedThreads -> 2132017563
            filter == HiddenThreads -> 2132017611
            else -> throw NoWhenBranchMatchedException()
        }
        V3_2.b(u0_2.N(composerImpl, label), null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131066)
        u1_2.a(V.B(2131231048, composerImpl, 0), null, null, if (filter == all) y0.q_2.c else AppColors.primary, composerImpl, 48, 4)
        // These two calls pair with the two d0() calls: the row first, then the box.
        composerImpl.p(true)
        composerImpl.p(true)
    }
    val recomposeScope = composerImpl.t()
    if (recomposeScope != null) {
        recomposeScope.d = FilterChipRestartLambda(filter, onClick, modifier, changed, 26)
    }
}
