/*
 * Backs a channel info screen by keeping a ChannelState current and changing it in response to UI
 * events. At construction, init launches the first load and subscribes to a stream of channel
 * updates, keyed by the "channel_id" saved-state argument. For each event type, init stores one
 * handler in eventHandlers and launches a viewModelScope collector that filters the shared events
 * flow down to that type and hands each event to the handler. One-shot fields such as navigation
 * targets, dialogs and banners are reset to IdleState or HiddenState by consume handlers after the
 * screen has acted on them. The companion object holds helpers that read the current state, fetch
 * a channel with its members and reorder a member list.
 */
package app.threadinfo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.util.AnalyticsLogger
import app.channel.ChannelLambda
import app.chatconnection.SubscriptionRepository
import app.chatuser.ChatUserUseCase
import app.dialogs.DialogLambda
import app.extensions.foldResult
import app.featureflags.FeatureFlagUseCase
import app.home.HomeLambda
import app.identity.IdentityLambda
import app.members.MemberLambda
import app.notifications.GetUserDataUseCase
import app.resources.StringResourceProvider
import app.stream.GetChannelWithMembersUseCase
import app.stream.SendMessageUseCase
import app.subscriptions.GetChannelUseCase
import app.ui.state.HiddenState
import app.ui.state.IdleState
import app.users.ChatUser
import app.util.PrivacyParser
import app.viewmodel.BaseViewModel
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Holds the screen's ChannelState: createInitialState gives its first value, and every later
 * change comes from the event handlers and the channel observer set up in init.
 */
class ChannelInfoViewModel(
    val getChannelUseCase: GetChannelUseCase,
    val getChatUserUseCase: ChatUserUseCase,
    val getStreamUserUseCase: SendMessageUseCase,
    val getMembersUseCase: SendMessageUseCase,
    val sendSystemMessageUseCase: SendMessageUseCase,
    val upsertChatUserListUseCase: ChatUserUseCase,
    val getRemoveMemberFromChannelUseCase: ChatUserUseCase,
    val addMembersToChannelUseCase: ChatUserUseCase,
    val updateChannelNameUseCase: ChatUserUseCase,
    val savedStateHandle: SavedStateHandle,
    val globalMessagesAnalytics: AnalyticsLogger,
    val getChannelWithMembersUseCase: GetChannelWithMembersUseCase,
    val stringResourceProvider: StringResourceProvider,
    val isUserMetaDataEnabledUseCase: FeatureFlagUseCase,
    val isOfficeHoursEnabledUseCase: FeatureFlagUseCase,
    val getNotificationScheduleUseCase: GetUserDataUseCase,
    val connectChatUserUseCase: SubscriptionRepository,
) : BaseViewModel<ChannelState>() {

    /**
     * The first load is launched before anything is registered; every collector started here runs
     * in viewModelScope and stops when that scope is cancelled.
     */
    init {
        // launch returns without waiting for the block, so the handler registrations below go
        // ahead while the initial load is still pending.
        viewModelScope.launch(block = InitialLoadBlock(this, null))

        // Each event type gets exactly one handler; its events are collected from the shared event flow.
        val refreshChannelHandler = ChannelLambda(this, null, 14)
        // Registering the same event class twice throws while the view model is being built. A
        // duplicate therefore fails at construction instead of producing two handlers for one
        // event.
        if (eventHandlers.containsKey(RefreshChannel::class.java)) {
            throw Exception("on<${RefreshChannel::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        // The handler is stored in the map first, then subscribed, so the map always lists each
        // type that has a live collector.
        eventHandlers[RefreshChannel::class.java] = refreshChannelHandler
        // filterIsInstance lets only RefreshChannel events reach this collector; every other event
        // on the shared flow passes it by.
        events.filterIsInstance<RefreshChannel>()
            .onEach(RefreshChannelCollector(this, refreshChannelHandler, null))
            .launchIn(viewModelScope)

        // A missing "channel_id" gives a non-null default instead of a failure, so the channel
        // observer below is always started.
        val channelId = savedStateHandle.get<String>("channel_id") ?: ""
        (getChannelUseCase.chatUserUseCase as ChatUserUseCase).observe()
            .transformLatest(ChannelLambda(null, getChannelUseCase, channelId, 4))
            .onEach(ChannelUpdateCollector(this, null))
            .launchIn(viewModelScope)

        // ChannelInfoEventHandler is shared by many events, and its first argument is what picks
        // the action. Across this block the values 0 through 15 are each used exactly once, so a
        // new event needs an unused value.
        val editChannelNameClickedHandler = ChannelInfoEventHandler(10, null, this)
        if (eventHandlers.containsKey(EditChannelNameClicked::class.java)) {
            throw Exception("on<${EditChannelNameClicked::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[EditChannelNameClicked::class.java] = editChannelNameClickedHandler
        events.filterIsInstance<EditChannelNameClicked>()
            .onEach(EditChannelNameClickedCollector(this, editChannelNameClickedHandler, null))
            .launchIn(viewModelScope)

        // Same pattern as above, with value 11 paired with ChannelNameChanged; the collector
        // receives both the view model and this handler.
        val channelNameChangedHandler = ChannelInfoEventHandler(11, null, this)
        if (eventHandlers.containsKey(ChannelNameChanged::class.java)) {
            throw Exception("on<${ChannelNameChanged::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[ChannelNameChanged::class.java] = channelNameChangedHandler
        events.filterIsInstance<ChannelNameChanged>()
            .onEach(ChannelNameChangedCollector(this, channelNameChangedHandler, null))
            .launchIn(viewModelScope)

        val editChannelNameDismissedHandler = ChannelInfoEventHandler(12, null, this)
        if (eventHandlers.containsKey(EditChannelNameDismissed::class.java)) {
            throw Exception("on<${EditChannelNameDismissed::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[EditChannelNameDismissed::class.java] = editChannelNameDismissedHandler
        events.filterIsInstance<EditChannelNameDismissed>()
            .onEach(EditChannelNameDismissedCollector(this, editChannelNameDismissedHandler, null))
            .launchIn(viewModelScope)

        // Value 13 pairs SaveChannelNameClicked with its own handler; the check-store-subscribe
        // order matches the other registrations.
        val saveChannelNameClickedHandler = ChannelInfoEventHandler(13, null, this)
        if (eventHandlers.containsKey(SaveChannelNameClicked::class.java)) {
            throw Exception("on<${SaveChannelNameClicked::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[SaveChannelNameClicked::class.java] = saveChannelNameClickedHandler
        events.filterIsInstance<SaveChannelNameClicked>()
            .onEach(SaveChannelNameClickedCollector(this, saveChannelNameClickedHandler, null))
            .launchIn(viewModelScope)

        // Value 14 is the add-members action; its collector below takes a lambda rather than the
        // handler itself.
        val addMembersClickedHandler = ChannelInfoEventHandler(14, null, this)
        if (eventHandlers.containsKey(AddMembersClicked::class.java)) {
            throw Exception("on<${AddMembersClicked::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[AddMembersClicked::class.java] = addMembersClickedHandler
        // The lambda drops the collector's second argument and forwards only the event to the
        // handler.
        events.filterIsInstance<AddMembersClicked>()
            .onEach(AddMembersClickCollector(this) { event, _ -> addMembersClickedHandler(event) })
            .launchIn(viewModelScope)

        val membersSelectedHandler = ChannelInfoEventHandler(15, null, this)
        if (eventHandlers.containsKey(MembersSelected::class.java)) {
            throw Exception("on<${MembersSelected::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[MembersSelected::class.java] = membersSelectedHandler
        events.filterIsInstance<MembersSelected>()
            .onEach(MembersSelectedCollector(this, membersSelectedHandler, null))
            .launchIn(viewModelScope)

        // Handlers from the other lambda classes also take a number that tells their uses apart:
        // MemberLambda gets 16, 17 and 18 for three different events, and HomeLambda gets 18 and
        // 19.
        val addMembersDismissedHandler = MemberLambda(this, null, 16)
        if (eventHandlers.containsKey(AddMembersDismissed::class.java)) {
            throw Exception("on<${AddMembersDismissed::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[AddMembersDismissed::class.java] = addMembersDismissedHandler
        events.filterIsInstance<AddMembersDismissed>()
            .onEach(AddMembersDismissedCollector(this, addMembersDismissedHandler, null))
            .launchIn(viewModelScope)

        val memberClickedHandler = ChannelInfoEventHandler(0, null, this)
        if (eventHandlers.containsKey(MemberClicked::class.java)) {
            throw Exception("on<${MemberClicked::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[MemberClicked::class.java] = memberClickedHandler
        events.filterIsInstance<MemberClicked>()
            .onEach(UserInfoClickCollector(this) { event, _ -> memberClickedHandler(event) }::collect)
            .launchIn(viewModelScope)

        // DialogLambda is used only for RemoveMemberClicked; removal is then confirmed or
        // dismissed through the two handlers registered next.
        val removeMemberClickedHandler = DialogLambda(this, null, 5)
        if (eventHandlers.containsKey(RemoveMemberClicked::class.java)) {
            throw Exception("on<${RemoveMemberClicked::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[RemoveMemberClicked::class.java] = removeMemberClickedHandler
        events.filterIsInstance<RemoveMemberClicked>()
            .onEach(RemoveMemberClickedCollector(this, removeMemberClickedHandler, null))
            .launchIn(viewModelScope)

        val removeMemberConfirmedHandler = ChannelInfoEventHandler(1, null, this)
        if (eventHandlers.containsKey(RemoveMemberConfirmed::class.java)) {
            throw Exception("on<${RemoveMemberConfirmed::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[RemoveMemberConfirmed::class.java] = removeMemberConfirmedHandler
        events.filterIsInstance<RemoveMemberConfirmed>()
            .onEach(RemoveMemberConfirmedCollector(this, removeMemberConfirmedHandler, null))
            .launchIn(viewModelScope)

        // IdentityLambda is used only here, to dismiss the remove-member dialog.
        val removeMemberDismissedHandler = IdentityLambda(this, null, 1)
        if (eventHandlers.containsKey(RemoveMemberDismissed::class.java)) {
            throw Exception("on<${RemoveMemberDismissed::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[RemoveMemberDismissed::class.java] = removeMemberDismissedHandler
        events.filterIsInstance<RemoveMemberDismissed>()
            .onEach(RemoveMemberDismissedCollector(this, removeMemberDismissedHandler, null))
            .launchIn(viewModelScope)

        // Leaving the channel follows the same click, confirm and dismiss sequence as removal,
        // with values 2, 3 and 4.
        val leaveChannelClickedHandler = ChannelInfoEventHandler(2, null, this)
        if (eventHandlers.containsKey(LeaveChannelClicked::class.java)) {
            throw Exception("on<${LeaveChannelClicked::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[LeaveChannelClicked::class.java] = leaveChannelClickedHandler
        events.filterIsInstance<LeaveChannelClicked>()
            .onEach(LeaveChannelClickedCollector(this, leaveChannelClickedHandler, null))
            .launchIn(viewModelScope)

        val leaveChannelConfirmedHandler = ChannelInfoEventHandler(3, null, this)
        if (eventHandlers.containsKey(LeaveChannelConfirmed::class.java)) {
            throw Exception("on<${LeaveChannelConfirmed::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[LeaveChannelConfirmed::class.java] = leaveChannelConfirmedHandler
        events.filterIsInstance<LeaveChannelConfirmed>()
            .onEach(LeaveChannelConfirmedCollector(this, leaveChannelConfirmedHandler, null))
            .launchIn(viewModelScope)

        val leaveChannelDismissedHandler = ChannelInfoEventHandler(4, null, this)
        if (eventHandlers.containsKey(LeaveChannelDismissed::class.java)) {
            throw Exception("on<${LeaveChannelDismissed::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[LeaveChannelDismissed::class.java] = leaveChannelDismissedHandler
        events.filterIsInstance<LeaveChannelDismissed>()
            .onEach(LeaveChannelDismissedCollector(this, leaveChannelDismissedHandler, null))
            .launchIn(viewModelScope)

        val mediaClickedHandler = HomeLambda(this, null, 18)
        if (eventHandlers.containsKey(MediaClicked::class.java)) {
            throw Exception("on<${MediaClicked::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[MediaClicked::class.java] = mediaClickedHandler
        events.filterIsInstance<MediaClicked>()
            .onEach(MediaClickEventCollector(this) { event, _ -> mediaClickedHandler(event) }::invoke)
            .launchIn(viewModelScope)

        val pinnedMessagesClickedHandler = ChannelInfoEventHandler(5, null, this)
        if (eventHandlers.containsKey(PinnedMessagesClicked::class.java)) {
            throw Exception("on<${PinnedMessagesClicked::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[PinnedMessagesClicked::class.java] = pinnedMessagesClickedHandler
        events.filterIsInstance<PinnedMessagesClicked>()
            .onEach(PinnedMessagesClickedCollector(this, pinnedMessagesClickedHandler, null))
            .launchIn(viewModelScope)

        val filesClickedHandler = ChannelInfoEventHandler(6, null, this)
        if (eventHandlers.containsKey(FilesClicked::class.java)) {
            throw Exception("on<${FilesClicked::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[FilesClicked::class.java] = filesClickedHandler
        events.filterIsInstance<FilesClicked>()
            .onEach(FilesClickedCollector(this, filesClickedHandler, null))
            .launchIn(viewModelScope)

        val viewAllMembersClickedHandler = HomeLambda(this, null, 19)
        if (eventHandlers.containsKey(ViewAllMembersClicked::class.java)) {
            throw Exception("on<${ViewAllMembersClicked::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[ViewAllMembersClicked::class.java] = viewAllMembersClickedHandler
        events.filterIsInstance<ViewAllMembersClicked>()
            .onEach(ViewAllMembersClickedCollector(this, viewAllMembersClickedHandler, null))
            .launchIn(viewModelScope)

        // OfficeHoursClicked and UserProfileClicked share MemberLambda and differ only by their
        // numbers, 17 and 18.
        val officeHoursClickedHandler = MemberLambda(this, null, 17)
        if (eventHandlers.containsKey(OfficeHoursClicked::class.java)) {
            throw Exception("on<${OfficeHoursClicked::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[OfficeHoursClicked::class.java] = officeHoursClickedHandler
        events.filterIsInstance<OfficeHoursClicked>()
            .onEach(OfficeHoursClickedCollector(this, officeHoursClickedHandler, null))
            .launchIn(viewModelScope)

        val notificationScheduleClickedHandler = ChannelInfoEventHandler(7, null, this)
        if (eventHandlers.containsKey(NotificationScheduleClicked::class.java)) {
            throw Exception("on<${NotificationScheduleClicked::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[NotificationScheduleClicked::class.java] = notificationScheduleClickedHandler
        events.filterIsInstance<NotificationScheduleClicked>()
            .onEach(NotificationScheduleClickedCollector(this, notificationScheduleClickedHandler, null))
            .launchIn(viewModelScope)

        // Value 8 dismisses the error; pair it with a future error event rather than reusing it.
        val errorDismissedHandler = ChannelInfoEventHandler(8, null, this)
        if (eventHandlers.containsKey(ErrorDismissed::class.java)) {
            throw Exception("on<${ErrorDismissed::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[ErrorDismissed::class.java] = errorDismissedHandler
        events.filterIsInstance<ErrorDismissed>()
            .onEach(ErrorDismissedCollector(this, errorDismissedHandler, null))
            .launchIn(viewModelScope)

        val userProfileClickedHandler = MemberLambda(this, null, 18)
        if (eventHandlers.containsKey(UserProfileClicked::class.java)) {
            throw Exception("on<${UserProfileClicked::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[UserProfileClicked::class.java] = userProfileClickedHandler
        events.filterIsInstance<UserProfileClicked>()
            .onEach(UserProfileClickedCollector(this, userProfileClickedHandler, null))
            .launchIn(viewModelScope)

        // BackClicked takes value 9, the last one registered through this explicit check-and-store
        // pattern; the handlers below are registered through on instead.
        val backClickedHandler = ChannelInfoEventHandler(9, null, this)
        if (eventHandlers.containsKey(BackClicked::class.java)) {
            throw Exception("on<${BackClicked::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[BackClicked::class.java] = backClickedHandler
        events.filterIsInstance<BackClicked>()
            .onEach(BackClickedCollector(this, backClickedHandler, null))
            .launchIn(viewModelScope)

        // The system messages that the screen writes (a rename, a member added) are posted into the thread.
        on<ThreadInfoEvent.SendSystemMessage>(sendSystemMessageCollector { event, emit -> postSystemMessage(event, emit) })

        // The contacts picked in add members come back to the page (AddMembers, with the channel's members): those not
        // yet members are added to the channel, once the page has loaded it (their handler adds them to the state's channel).
        on<AddMembers> { event ->
            val memberIds = event.members.orEmpty().map { (it as Member).user.id }
            // Example: members with ids a and b, and contacts whose userIds are b, c, null and c.
            // mapNotNull drops the null, the filter drops b, and distinct leaves [c]. The cast in
            // the line above throws if any element of members is not a Member.
            val userIds = event.contacts.orEmpty().mapNotNull { it.contact?.userId }.filter { it !in memberIds }.distinct()
            // first suspends until some state has a non-empty cid. If the channel never loads,
            // this handler waits as long as viewModelScope lives and never sends anything.
            state.first { it.channel.cid.isNotEmpty() }
            // When every picked contact is already a member, no event is sent and the channel is
            // left as it was.
            if (userIds.isNotEmpty()) sendEvent(MembersSelected(userIds))
        }

        // The screen's one-shot states, consumed once it has acted on them (SelectionAction's events, by their collectors).
        on<ConsumeGoBackEvent> { GoBackEventCollector(this, consume { copy(goBack = IdleState) })(it) }
        on<SelectAllEvent>(consumeCollector { copy(membersAdded = HiddenState) })
        // The memberRemoved banner is hidden again once it has been shown, so it cannot reappear
        // after a later state change.
        on<ChatUiState>(MembersRemovedCollector(this, consume { copy(memberRemoved = HiddenState) }))
        // channelNameEdited is reset to HiddenState, the same value it starts with in
        // createInitialState.
        on<ClearSelectionEvent>(onConsumeChannelNameEditedCollector(consume { copy(channelNameEdited = HiddenState) }))
        // The click fields reset here and in the next two lines go back to IdleState, while
        // banners and dialogs go back to HiddenState.
        on<ConfirmSelectionEvent>(consumeCollector { copy(mediaClick = IdleState) })
        // fileClick returns to IdleState, so the next file click is seen as new.
        on<ConstantsHolder>(consumeCollector { copy(fileClick = IdleState) })
        // The pinned-messages target is cleared through its own collector, which receives the view
        // model as well as the consume action.
        on<CancelSelectionEvent>(PinnedMessageClickCollector(this, consume { copy(pinnedMessageClick = IdleState) }))
        // addMembersClick is a HiddenState field, unlike the other click targets above.
        on<Initializer>(consumeCollector { copy(addMembersClick = HiddenState) })
        // Here the event and the consume action are passed together to collectThreadInfo instead
        // of to a collector object.
        on<ToggleSelectionEvent> { collectThreadInfo(it, consume { copy(continueToThread = HiddenState) }) }
        on<PageHint>(consumeCollector { copy(userInfoClick = HiddenState) })
    }

    /** Sends [event] to its handler (the screen's `onEvent`). */
    fun add(event: Any) = sendEvent(event)

    /**
     * Every field begins with a placeholder: an empty Channel and User, IdleState for navigation
     * targets and HiddenState for banners. Because of this, the screen and the handlers can read
     * state before any data arrives.
     */
    override fun createInitialState(): ChannelState {
        val channel = Channel()
        val user = User()
        val idle = IdleState
        val hidden = HiddenState
        // The member slot holds a Member wrapping an empty User, not null.
        val placeholderMember = Member(user = User())
        // The arguments are positional, and several neighbours share a type, for example the run
        // of idle values. A swapped pair would still compile, so any reorder must match
        // ChannelState's constructor.
        return ChannelState(
            channel, false, user, idle, idle, idle, idle, idle, hidden, "", emptyList(), placeholderMember,
            hidden, hidden, hidden, hidden, ChannelInfoContent, false, hidden, false, emptyList(),
        )
    }

    companion object {
        /**
         * Returns a snapshot of the state at call time; later updates do not change what the
         * caller already holds.
         */
        fun stateOf(viewModel: ChannelInfoViewModel): ChannelState {
            return viewModel.state.value
        }

        /**
         * Suspends until the use case returns, then passes the result to one of two callbacks and
         * returns nothing itself.
         */
        @JvmStatic
        suspend fun fetchChannelWithMembers(
            viewModel: ChannelInfoViewModel,
            index: Int,
            list: List<ChatUser>,
        ) {
            // The use case is called with only the user ids, in the same order as list.
            val result = viewModel.getChannelWithMembersUseCase(
                list.map { it.userId() },
            )
            // On success, foldResult passes the value to ChannelWithMembersLoaded, which carries
            // index and the view model; on failure, it passes it to ErrorCallback.
            foldResult(result, ChannelWithMembersLoaded(index, null, viewModel), ErrorCallback(1, null))
        }

        // Moves the current user's membership to the front of the list.
        fun sortMembersCurrentUserFirst(viewModel: ChannelInfoViewModel, list: List<Member>?): List<Member> {
            // The input is copied, so the caller's list is never changed. A null list leaves
            // mutableList null, and the function then returns an empty list.
            val mutableList = list?.toMutableList()

            // indexOfFirst finds the first member whose user id equals the current user's id and
            // returns -1 when none matches. Example: [A, B, Me, C] gives 2.
            val currentUserIndex = mutableList?.indexOfFirst { it.user.id == stateOf(viewModel).currentUser?.id }
            val index = PrivacyParser.orDefault(currentUserIndex)
            // -1 means the current user is not in the list, and the order is left unchanged.
            if (index != -1) {
                // Continuing the example, removing index 2 takes Me out and leaves [A, B, C].
                val removed = mutableList?.removeAt(index)
                if (removed != null) {
                    // Inserting at 0 gives [Me, A, B, C]. The others keep their relative order,
                    // and only the first match is moved.
                    mutableList.add(0, removed)
                }
            }
            // Returns a read-only copy, or an empty list when the input was null.
            return mutableList?.toList() ?: emptyList()
        }
    }
}
