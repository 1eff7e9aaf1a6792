/*
 * Drives a contact-picker and new-thread screen: it pages contacts, tracks which contacts and
 * classes are selected, and turns UI events into changes to ChatState. Construction runs the init
 * blocks in declaration order: the selected-contact flow is set, the initial load is launched, a
 * handler is registered per event type, and the selected-class flow is set last. For most event
 * types the handler is stored in eventHandlers and also fed from the shared events flow by a
 * coroutine in viewModelScope. updateThreadState creates a thread for the chosen contacts, looks
 * up its channel and hands a derived ChatState to a callback. The remaining helpers read
 * state.value at call time to pick titles, filters, paging flows and flags.
 */
package app.messages.contacts

import Bu.l0_2
import Bu.t_2
import Js.D_2
import Js.L_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.actions.ActionHandler
import app.util.AnalyticsLogger
import app.chatuser.ChatUserUseCase
import app.common.StatelessHandler
import app.contacts.ClassesDataSource
import app.contacts.ContactsDataSource
import app.events.ViewModelEventHandler
import app.featureflags.FeatureFlagUseCase
import app.filters.RecipientFilter
import app.mappers.toChatUser
import app.numbers.isPositive
import app.paging.ModePagingSourceProvider
import app.results.dataOrNull
import app.search.SearchTotalItemsState
import app.shared.CombinedPagingFlow
import app.shared.EventHandlerLambda
import app.shared.SuspendBlock
import app.shared.SuspendTask
import app.subscriptions.GetChannelUseCase
import app.threads.CreateMessageThreadUseCase
import app.threads.GetSearchTotalItemsUseCase
import app.stream.SendMessageUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.state.ViewStateUpdater
import com.branelor.global.messages.provider.domain.models.ChatUser
import com.branelor.global.messages.provider.domain.models.ContactType
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import io.getstream.chat.android.models.User
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt builds this view model with its use cases and the navigation SavedStateHandle.
 * getChatUserUseCase, sendAsDirectMessagesUseCase and updateChannelNameUseCase share the type
 * ChatUserUseCase, and of the three only getChatUserUseCase is called in this class's own methods.
 * getSearchTotalItemsUseCase and savedStateHandle are plain parameters, not properties, so they
 * are used only during construction: the first for the total-items flow, the second for
 * userMetadataNavArgs.
 */
@HiltViewModel
class ChatViewModel2
    @Inject
    constructor(
        val getChatUserUseCase: ChatUserUseCase,
        val contactsDataSource: ContactsDataSource,
        val classesDataSource: ClassesDataSource,
        val createMessageThreadUseCase: CreateMessageThreadUseCase,
        val sendAsDirectMessagesUseCase: ChatUserUseCase,
        val sendMessageUseCase: SendMessageUseCase,
        val getChannelUseCase: GetChannelUseCase,
        val updateChannelNameUseCase: ChatUserUseCase,
        getSearchTotalItemsUseCase: GetSearchTotalItemsUseCase,
        val globalMessagesAnalytics: AnalyticsLogger,
        val isUserMetaDataEnabledUseCase: FeatureFlagUseCase,
        val isOfficeHoursEnabledUseCase: FeatureFlagUseCase,
        savedStateHandle: SavedStateHandle,
    ) : BaseViewModel<ChatState>() {
        // Read once at construction under CHAT_USER_NAV_ARGS. SavedStateHandle.get returns null
        // when the key is absent, so this stays null for screens opened without these args.
        val userMetadataNavArgs: UserMetadataNavArgs? = savedStateHandle.get<UserMetadataNavArgs>(CHAT_USER_NAV_ARGS)

        // Holds the current selection, keyed by string id. It has no initializer; the init block
        // below assigns it, and it must be set before createContactsFlow combines it with the
        // paged contacts.
        val selectedContactIds: MutableStateFlow<Map<String, ContactsSectionItemUI>>

        init {
            L_2.K()
            // The starting value is D_2.A, cast to the map type this flow holds.
            selectedContactIds = MutableStateFlow(D_2.A as Map<String, ContactsSectionItemUI>)
        }

        // Whether messaging is enabled for the user (the first load sets it).
        val messagingEnabled = MutableStateFlow(false)

        // Loading flag for the screen, starting false.
        val loadingState = MutableStateFlow(false)
        // This is the same MutableStateFlow object, not a read-only view, so a write through
        // either name is seen through both.
        val isLoading = loadingState

        // Pages of 20 items, an initial load of 20, no placeholders, and the next page requested
        // when the list is within 1 item of the end. The flow goes through t_2.n and is then
        // cached in viewModelScope, so collectors that come back share the pages already loaded
        // rather than starting a new load.
        val contactsPagingData =
            t_2.n(
                Pager(
                    config = PagingConfig(
                        pageSize = 20,
                        prefetchDistance = 1,
                        enablePlaceholders = false,
                        initialLoadSize = 20,
                    ),
                    pagingSourceFactory = PagingSourceProvider(this, 4),
                ).flow,
            ).cachedIn(viewModelScope)

        // Registers the event handlers. Each registration both stores the handler in eventHandlers
        // and starts a collector on events; the collectors live in viewModelScope and stop when it
        // is cancelled.
        init {
            // The initial load runs in its own coroutine, so the handler registrations below do
            // not wait for it to finish.
            viewModelScope.launch(block = InitialLoadTask(this, null))

            // Each event type gets exactly one handler, fed from the shared event flow
            val sendMessageHandler = ViewModelEventHandler(this, null, 8)
            // The check runs before the put. A second registration for SendMessage makes
            // construction throw instead of silently replacing the first handler. The same guard
            // is repeated for each event type registered this way.
            if (eventHandlers.containsKey(SendMessage::class.java)) {
                throw Exception(
                    "on<${SendMessage::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[SendMessage::class.java] = sendMessageHandler
            // Only SendMessage events reach this collector. The dispatcher is given the same
            // handler object that was stored in the map.
            events.filterIsInstance<SendMessage>()
                .onEach(SendMessageDispatcher(this, sendMessageHandler, null))
                .launchIn(viewModelScope)

            // The cast throws a ClassCastException if the repository cache holds any other type in
            // searchTotals.
            val totalItems =
                (getSearchTotalItemsUseCase.repository.cache.searchTotals as SearchTotalItemsState).totalItems
            // The total-items state flow and 0 go into l0_2, and each value that comes out is
            // handed to SearchTotalItemsCollector.
            l0_2(totalItems.asStateFlow(), 0)
                .onEach(SearchTotalItemsCollector(this, null))
                .launchIn(viewModelScope)
            // OnShowTotalItems and OnConsumeUserInfoClick are registered through onEvent instead
            // of the inline duplicate check used for the other types.
            onEvent(OnShowTotalItems::class.java, OnShowTotalItemsCollector(this, ViewStateUpdater(this, null, 16)))
            // The reducer and the collector are built once here and reused for every
            // OnConsumeUserInfoClick event.
            val consumeUserInfoClickCollector = ConsumeUserInfoClickCollector(this, ConsumeUserInfoClickReducer(this))
            onEvent(SearchContactsEvent.OnConsumeUserInfoClick::class.java) { consumeUserInfoClickCollector.collect(it) }

            // InputSearch is wired along two paths that share one handler: the map entry calls
            // handle directly with emit, and the coroutine below feeds it the filtered event flow
            // through SearchInputCollector.
            val inputSearchHandler = SearchKeywordHandler(this)
            if (eventHandlers.containsKey(InputSearch::class.java)) {
                throw Exception(
                    "on<${InputSearch::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            // The map entry casts the event to InputSearch and passes emit as the callback through
            // which the handler publishes its result.
            eventHandlers[InputSearch::class.java] = { event -> inputSearchHandler.handle(event as InputSearch, this@ChatViewModel2::emit) }
            viewModelScope.launch {
                SearchInputCollector(this@ChatViewModel2, inputSearchHandler).collect(events.filterIsInstance<InputSearch>())
            }

            val userMetadataClickHandler = EventHandlerLambda(this, null, 21)
            if (eventHandlers.containsKey(UserMetadataClick::class.java)) {
                throw Exception(
                    "on<${UserMetadataClick::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[UserMetadataClick::class.java] = userMetadataClickHandler
            events.filterIsInstance<UserMetadataClick>()
                .onEach(UserMetadataClickDispatcher(this, userMetadataClickHandler, null))
                .launchIn(viewModelScope)

            val userInfoClickHandler = EventHandlerLambda(this, null, 22)
            if (eventHandlers.containsKey(UserInfoClick::class.java)) {
                throw Exception(
                    "on<${UserInfoClick::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[UserInfoClick::class.java] = userInfoClickHandler
            events.filterIsInstance<UserInfoClick>()
                .onEach(UserInfoClickDispatcher(this, userInfoClickHandler, null))
                .launchIn(viewModelScope)

            // ContactsEventHandler is reused for MultiSelectToggle, LoadMore, ClearSelection,
            // SelectAllClick and RemoveRecipient, each with a different trailing number (4, 0, 1,
            // 2, 3).
            val multiSelectToggleHandler = ContactsEventHandler(this, null, 4)
            if (eventHandlers.containsKey(MultiSelectToggle::class.java)) {
                throw Exception(
                    "on<${MultiSelectToggle::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[MultiSelectToggle::class.java] = multiSelectToggleHandler
            events.filterIsInstance<MultiSelectToggle>()
                .onEach(MultiSelectToggleDispatcher(this, multiSelectToggleHandler, null))
                .launchIn(viewModelScope)

            val contactTypeSelectedHandler = ContactTypeSelectedHandler(this, null)
            if (eventHandlers.containsKey(ContactTypeSelected::class.java)) {
                throw Exception(
                    "on<${ContactTypeSelected::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[ContactTypeSelected::class.java] = contactTypeSelectedHandler
            events.filterIsInstance<ContactTypeSelected>()
                .onEach(ContactTypeSelectedDispatcher(this, contactTypeSelectedHandler, null))
                .launchIn(viewModelScope)

            val selectContactHandler = SelectContactHandler(this, null)
            if (eventHandlers.containsKey(SelectContact::class.java)) {
                throw Exception(
                    "on<${SelectContact::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[SelectContact::class.java] = selectContactHandler
            events.filterIsInstance<SelectContact>()
                .onEach(SelectContactDispatcher(this, selectContactHandler, null))
                .launchIn(viewModelScope)

            // LoadMore shares ContactsEventHandler with the other selection events, here with
            // trailing number 0.
            val loadMoreHandler = ContactsEventHandler(this, null, 0)
            if (eventHandlers.containsKey(LoadMore::class.java)) {
                throw Exception(
                    "on<${LoadMore::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[LoadMore::class.java] = loadMoreHandler
            events.filterIsInstance<LoadMore>()
                .onEach(LoadMoreDispatcher(this, loadMoreHandler, null))
                .launchIn(viewModelScope)

            val threadClickHandler = ActionHandler(this, null, 1)
            if (eventHandlers.containsKey(ThreadClick::class.java)) {
                throw Exception(
                    "on<${ThreadClick::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[ThreadClick::class.java] = threadClickHandler
            events.filterIsInstance<ThreadClick>()
                .onEach(ThreadClickDispatcher(this, threadClickHandler, null))
                .launchIn(viewModelScope)

            val contactClickHandler = SuspendBlock(this, null, 11)
            if (eventHandlers.containsKey(ContactClick::class.java)) {
                throw Exception(
                    "on<${ContactClick::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[ContactClick::class.java] = contactClickHandler
            events.filterIsInstance<ContactClick>()
                .onEach(ContactClickDispatcher(this, contactClickHandler, null))
                .launchIn(viewModelScope)

            // Unlike the other handlers, the Retry handler is built without a reference to this
            // view model.
            val retryHandler = StatelessHandler(3, 5, null)
            if (eventHandlers.containsKey(Retry::class.java)) {
                throw Exception(
                    "on<${Retry::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[Retry::class.java] = retryHandler
            events.filterIsInstance<Retry>()
                .onEach(RetryDispatcher(this, retryHandler, null))
                .launchIn(viewModelScope)

            val backClickHandler = EventHandlerLambda(this, null, 20)
            if (eventHandlers.containsKey(BackClick::class.java)) {
                throw Exception(
                    "on<${BackClick::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[BackClick::class.java] = backClickHandler
            events.filterIsInstance<BackClick>()
                .onEach(BackClickDispatcher(this, backClickHandler, null))
                .launchIn(viewModelScope)

            // ViewModelEventHandler is reused for SendMessage, UpdateGroupName, CreateThreadClick,
            // ContactInfoClick, AddMembersClick and ShowHiddenThreads, each with its own trailing
            // number.
            val updateGroupNameHandler = ViewModelEventHandler(this, null, 3)
            if (eventHandlers.containsKey(UpdateGroupName::class.java)) {
                throw Exception(
                    "on<${UpdateGroupName::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[UpdateGroupName::class.java] = updateGroupNameHandler
            events.filterIsInstance<UpdateGroupName>()
                .onEach(UpdateGroupNameDispatcher(this, updateGroupNameHandler, null))
                .launchIn(viewModelScope)

            val classClickHandler = ClassClickHandler(this, null)
            if (eventHandlers.containsKey(ClassClick::class.java)) {
                throw Exception(
                    "on<${ClassClick::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[ClassClick::class.java] = classClickHandler
            events.filterIsInstance<ClassClick>()
                .onEach(ClassClickDispatcher(this, classClickHandler, null))
                .launchIn(viewModelScope)

            val sendAsDirectMessagesToggleHandler = SendAsDirectMessagesToggleHandler(this, null)
            if (eventHandlers.containsKey(SendAsDirectMessagesToggle::class.java)) {
                throw Exception(
                    "on<${SendAsDirectMessagesToggle::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[SendAsDirectMessagesToggle::class.java] = sendAsDirectMessagesToggleHandler
            events.filterIsInstance<SendAsDirectMessagesToggle>()
                .onEach(SendAsDirectMessagesToggleDispatcher(this, sendAsDirectMessagesToggleHandler, null))
                .launchIn(viewModelScope)

            val createThreadClickHandler = ViewModelEventHandler(this, null, 4)
            if (eventHandlers.containsKey(CreateThreadClick::class.java)) {
                throw Exception(
                    "on<${CreateThreadClick::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[CreateThreadClick::class.java] = createThreadClickHandler
            events.filterIsInstance<CreateThreadClick>()
                .onEach(CreateThreadClickDispatcher(this, createThreadClickHandler, null))
                .launchIn(viewModelScope)

            val clearSelectionHandler = ContactsEventHandler(this, null, 1)
            if (eventHandlers.containsKey(ClearSelection::class.java)) {
                throw Exception(
                    "on<${ClearSelection::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[ClearSelection::class.java] = clearSelectionHandler
            events.filterIsInstance<ClearSelection>()
                .onEach(ClearSelectionDispatcher(this, clearSelectionHandler, null))
                .launchIn(viewModelScope)

            val contactInfoClickHandler = ViewModelEventHandler(this, null, 5)
            if (eventHandlers.containsKey(ContactInfoClick::class.java)) {
                throw Exception(
                    "on<${ContactInfoClick::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[ContactInfoClick::class.java] = contactInfoClickHandler
            events.filterIsInstance<ContactInfoClick>()
                .onEach(ContactInfoClickDispatcher(this, contactInfoClickHandler, null))
                .launchIn(viewModelScope)

            val viewAllClickHandler = SuspendTask(this, null, 3)
            if (eventHandlers.containsKey(ViewAllClick::class.java)) {
                throw Exception(
                    "on<${ViewAllClick::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[ViewAllClick::class.java] = viewAllClickHandler
            events.filterIsInstance<ViewAllClick>()
                .onEach(ViewAllClickDispatcher(this, viewAllClickHandler, null))
                .launchIn(viewModelScope)

            val addMembersClickHandler = ViewModelEventHandler(this, null, 6)
            if (eventHandlers.containsKey(AddMembersClick::class.java)) {
                throw Exception(
                    "on<${AddMembersClick::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[AddMembersClick::class.java] = addMembersClickHandler
            events.filterIsInstance<AddMembersClick>()
                .onEach(AddMembersClickDispatcher(this, addMembersClickHandler, null))
                .launchIn(viewModelScope)

            val selectAllClickHandler = ContactsEventHandler(this, null, 2)
            if (eventHandlers.containsKey(SelectAllClick::class.java)) {
                throw Exception(
                    "on<${SelectAllClick::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[SelectAllClick::class.java] = selectAllClickHandler
            events.filterIsInstance<SelectAllClick>()
                .onEach(SelectAllClickDispatcher(this, selectAllClickHandler, null))
                .launchIn(viewModelScope)

            val showHiddenThreadsHandler = ViewModelEventHandler(this, null, 7)
            if (eventHandlers.containsKey(ShowHiddenThreads::class.java)) {
                throw Exception(
                    "on<${ShowHiddenThreads::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[ShowHiddenThreads::class.java] = showHiddenThreadsHandler
            events.filterIsInstance<ShowHiddenThreads>()
                .onEach(ShowHiddenThreadsDispatcher(this, showHiddenThreadsHandler, null))
                .launchIn(viewModelScope)

            val removeRecipientHandler = ContactsEventHandler(this, null, 3)
            if (eventHandlers.containsKey(RemoveRecipient::class.java)) {
                throw Exception(
                    "on<${RemoveRecipient::class.java.name}> was called multiple times. There should only be a single event handler per event type.",
                )
            }
            eventHandlers[RemoveRecipient::class.java] = removeRecipientHandler
            events.filterIsInstance<RemoveRecipient>()
                .onEach(RemoveRecipientDispatcher(this, removeRecipientHandler, null))
                .launchIn(viewModelScope)
        }

        // Class selection keyed by string id. The init block that assigns it comes after the
        // event-registration block, so it is the last of the class's init blocks to run.
        val selectedClassIds: MutableStateFlow<Map<String, Boolean>>

        init {
            L_2.K()
            selectedClassIds = MutableStateFlow(D_2.A as Map<String, Boolean>)
        }

        // The starting ChatState is one built with all its defaults.
        override fun createInitialState(): ChatState = ChatState()

        // Creates the thread for the given contacts and publishes the resulting state through onUpdate
        suspend fun updateThreadState(
            threadState: MessageThreadState,
            recipients: List<ContactsSectionItemUI>,
            contacts: List<ContactsSectionItemUI>,
            onUpdate: (ChatState) -> Unit,
        ) {
            // Contacts are deduplicated by userId, keeping the first of each; items whose contact
            // is null all share the key null. For ids a, a, b this yields two ChatUsers. The !!
            // throws a NullPointerException when a kept item has no contact or toChatUser gives
            // null.
            val chatUsers = contacts
                .distinctBy { it.contact?.userId }
                .map { it.contact?.toChatUser()!! }
            // The thread is created with two empty strings and the deduplicated users. When
            // dataOrNull gives null, the channel lookup is skipped and the update below falls back
            // on the incoming values.
            val createdThread = createMessageThreadUseCase("", "", chatUsers).dataOrNull()
            val channel = if (createdThread == null) {
                null
            } else {
                getChannelUseCase(createdThread.thread.cid).dataOrNull()
            }
            // current is the snapshot that gets copied. The other fields below are read again from
            // state.value at the moment each line runs.
            val current = state.value
            // When both the thread and its channel were obtained, the selection kept in state
            // wins; otherwise the recipients passed in are used.
            var selected = recipients
            if (createdThread != null && channel != null) {
                selected = state.value.selectedContacts
            }
            // With a thread and channel, the flag is recomputed. For example, in multi-select with
            // 3 contacts and a channel whose lastMessageAt is null, this gives true. Otherwise the
            // current flag is kept.
            val showGroupName = if (createdThread != null && channel != null) {
                shouldShowGroupName(contacts.size, channel.lastMessageAt == null)
            } else {
                state.value.showGroupName
            }
            var newThreadState = threadState
            if (createdThread != null && channel != null) {
                // The thread counts as new when its channel has no lastMessageAt. Without a thread
                // and channel, the passed-in threadState is published unchanged.
                newThreadState = MessageThreadState.Content(createdThread.thread.cid, channel.lastMessageAt == null)
            }
            // Outside multi-select this is always false. Inside it, the current chat user is cast
            // to Staff, which throws a ClassCastException for any other user type. The flag is
            // then true only for a positive access level while adding members or when thread
            // creation gave no data.
            val canSendAsDirectMessages = if (!state.value.isMultiSelect) {
                false
            } else {
                val staff = getChatUserUseCase() as ChatUser.Staff
                isPositive(staff.accessLevel) && (state.value.isAddingMembers || createdThread == null)
            }
            val header = state.value.recipientsHeader
            // isGroup counts the selection held in state, not the contacts argument, and needs
            // more than one selected contact.
            val isGroup = state.value.isMultiSelect && state.value.selectedContacts.size > 1
            // membersCount is the number of contacts passed in. It leaves out the current user,
            // who is appended to members below: 2 contacts give membersCount 2 but a members list
            // of 3.
            val membersCount = contacts.size
            // A contact with no data becomes a User whose id, name and image are empty strings.
            val members = contacts.map { section ->
                User(
                    id = section.contact?.userId ?: "",
                    name = section.contact?.name ?: "",
                    image = section.contact?.image ?: "",
                )
            }
            // The chat user use case is invoked separately for each of id, name and image.
            val userId = getChatUserUseCase().id
            val userName = getChatUserUseCase().name
            val userImage = getChatUserUseCase().image
            // This method does not write state itself. The caller's onUpdate decides what happens
            // with the new ChatState.
            onUpdate(
                current.copy(
                    selectedContacts = selected,
                    threadState = newThreadState,
                    showGroupName = showGroupName,
                    recipientsHeader = header.copy(
                        isGroup = isGroup,
                        isEditing = false,
                        membersCount = membersCount,
                        members = members + User(id = userId, name = userName, image = userImage),
                    ),
                    canSendAsDirectMessages = canSendAsDirectMessages,
                ),
            )
        }

        // Non-Staff users get the first resource id and Staff users the second; the chat user use
        // case is invoked on each call.
        suspend fun getTitleRes(): Int =
            if (getChatUserUseCase() !is ChatUser.Staff) 2132017710 else 2132017558

        // Returns the state value at the moment of the call; later changes are not reflected in
        // it.
        fun currentState(): ChatState = state.value

        // True only when the thread state is Content with isNew set; any other thread state gives
        // false.
        fun isNewThread(): Boolean =
            state.value.threadState is MessageThreadState.Content &&
                (state.value.threadState as MessageThreadState.Content).isNew

        // A type filter applies only in multi-select with an empty query. For example,
        // multi-select with query "" and Guardians gives GUARDIANS, while query "a" gives NONE.
        fun getRecipientFilter(): RecipientFilter =
            if (state.value.isMultiSelect && state.value.searchQuery.length <= 0) {
                if (state.value.contactType == ContactType.Student) {
                    RecipientFilter.STUDENTS
                } else if (state.value.contactType == ContactType.Guardians) {
                    RecipientFilter.GUARDIANS
                } else if (state.value.contactType == ContactType.Staff) {
                    RecipientFilter.STAFF
                } else {
                    // Any contact type other than Student, Guardians or Staff falls through to
                    // CLASSES.
                    RecipientFilter.CLASSES
                }
            } else {
                RecipientFilter.NONE
            }

        // isAddingMembers is read once, at call time; a later change to that flag needs a new call
        // to take effect.
        fun createCurrentContactsFlow(): CombinedPagingFlow = createContactsFlow(state.value.isAddingMembers)

        // Each call builds a new Pager with the same sizes as contactsPagingData and its own cache
        // in viewModelScope. The paged data is then combined with selectedContactIds, so the
        // result reflects both the loaded contacts and the current selection.
        fun createContactsFlow(isAddingMembers: Boolean): CombinedPagingFlow {
            val config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 1,
                enablePlaceholders = false,
                initialLoadSize = 20,
            )
            val pager = Pager(
                config = config,
                pagingSourceFactory = ModePagingSourceProvider(this, isAddingMembers, 1),
            )
            // cachedIn keeps the loaded pages for as long as viewModelScope lives, so calling this
            // method again starts a separate cache rather than reusing this one.
            val pagingData = pager.flow.cachedIn(viewModelScope)
            return CombinedPagingFlow(selectedContactIds, pagingData, SuspendBlock(3, 12, null), 2)
        }

        // True only in multi-select, with more than one member and a new thread. For example,
        // count 2 with isNew true gives true, while count 1 or an existing thread gives false.
        fun shouldShowGroupName(count: Int, isNew: Boolean): Boolean {
            if (state.value.isMultiSelect) {
                if (count > 1 && isNew) {
                    return true
                }
            }
            return false
        }

        companion object {
            /**
             * The key under which userMetadataNavArgs is read from the SavedStateHandle at
             * construction.
             */
            const val CHAT_USER_NAV_ARGS = "user_metadata_nav_args"
        }
    }
