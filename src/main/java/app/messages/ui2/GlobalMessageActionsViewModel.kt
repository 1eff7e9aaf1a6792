/*
 * Builds the view model for a message thread screen whose state starts from fixed values and whose
 * work is driven by typed events. During construction, each event class is registered once in the
 * inherited eventHandlers map. It is also paired with a collector in viewModelScope that filters
 * the inherited events flow by that class and passes each match to its handler, either directly or
 * through a wrapping collector object. Separately, the error message held by a data source reached
 * through getErrorMessageUseCase is followed as its own flow. Every collector runs in its own
 * coroutine in viewModelScope, so event types are handled independently of one another.
 */
package app.messages.ui2

import androidx.lifecycle.viewModelScope
import app.util.AnalyticsLogger
import app.messages.ui2.ChannelReceivedHandler as ChatSuspendLambda
import app.messages.ui2.ThreadMessageActionsLambda as MessageActionsSuspendLambda
import app.assignment.presenter.ViewModelCoroutine
import app.chatuser.ChatUserUseCase
import app.chatconnection.SubscriptionRepository
import app.content.InitialItems
import app.errors.ErrorMessageDataSource
import app.featureflags.FeatureFlagUseCase
import app.loading.InitialLoadState
import app.stream.SendMessageUseCase
import app.notifications.GetUserDataUseCase
import app.shared.MessagesRepository
import app.shared.SearchStaffMembersUseCase
import app.resources.StringResourceProvider
import app.subscriptions.GetChannelUseCase
import app.threads.MessageThreadOpenedHandler
import app.viewmodel.MenuEventViewModel as BaseViewModel
import app.viewmodel.state.ViewStateUpdater
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * getErrorMessageUseCase and setErrorMessageUseCase are declared without val, so they can be used
 * only during construction and are not kept as properties. The other dependencies stay readable as
 * public properties.
 */
class GlobalMessageActionsViewModel(
    val getChatUserUseCase: ChatUserUseCase,
    val getMembersUseCase: SendMessageUseCase,
    val reportMessageUseCase: SearchStaffMembersUseCase,
    val removeMessageReportUseCase: ChatUserUseCase,
    val globalMessagesAnalytics: AnalyticsLogger,
    val stringResourceProvider: StringResourceProvider,
    val isManualFlaggedMessagesEnabledUseCase: FeatureFlagUseCase,
    val isUserMetaDataEnabledUseCase: FeatureFlagUseCase,
    val isOfficeHoursEnabledUseCase: FeatureFlagUseCase,
    val getNotificationSchedulesUseCase: GetUserDataUseCase,
    val deleteMessageUseCase: ChatUserUseCase,
    val downloadAttachmentUseCase: SendMessageUseCase,
    val getChannelUseCase: GetChannelUseCase,
    val connectChatUserUseCase: SubscriptionRepository,
    getErrorMessageUseCase: ChatUserUseCase,
    setErrorMessageUseCase: ChatUserUseCase
) :
    BaseViewModel<FlocksState, FlocksEvent>() {

    /**
     * Takes nothing from the constructor. The first flag is true and the three later booleans are
     * false. Both load states are InitialLoadState, the item list is InitialItems.EMPTY, two slots
     * are null and the last string is empty. InitialThreadContent and InitialThreadAccess fill
     * their own slots.
     */
    override fun createInitialState(): FlocksState = FlocksState(
        true,
        InitialThreadContent,
        InitialLoadState,
        InitialLoadState,
        false,
        false,
        false,
        InitialItems.EMPTY,
        null,
        InitialThreadAccess,
        null,
        ""
    )

    /**
     * Every block below ends in launchIn, so all collectors are running before the constructor
     * returns. They stay active until viewModelScope is cancelled when the view model is cleared.
     */
    init {
        // Each event type gets exactly one handler; it is registered and then fed from the event stream.
        val channelJoinHandler = ChannelJoinHandler(this, null)
        // The check runs before the put, so registering the same class twice makes construction
        // fail. Without it, the first handler would be replaced while both collectors kept
        // running.
        if (eventHandlers.containsKey(ChannelJoinEvent::class.java)) {
            throw Exception("on<${ChannelJoinEvent::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        // The map is keyed on the exact Java class, while the flow filter also admits subclasses.
        // A handler registered for a subclass of an event is therefore not caught by this
        // duplicate check.
        eventHandlers[ChannelJoinEvent::class.java] = channelJoinHandler
        // filterIsInstance passes subclasses of ChannelJoinEvent as well. An event that is an
        // instance of two registered classes therefore reaches both handlers.
        events.filterIsInstance<ChannelJoinEvent>().onEach { channelJoinHandler(it) }.launchIn(viewModelScope)

        // MessageActionsSuspendLambda is built with 26 here and with 27, 28, 29 and 20 to 25
        // further down, one number per event class. The number is part of what tells these handler
        // instances apart and must stay with the event it is paired with.
        val trackThreadViewedHandler = MessageActionsSuspendLambda(this, null, 26)
        if (eventHandlers.containsKey(OnTrackMessageThreadViewed::class.java)) {
            throw Exception("on<${OnTrackMessageThreadViewed::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[OnTrackMessageThreadViewed::class.java] = trackThreadViewedHandler
        // onEach waits for the handler before taking the next item. A slow handler therefore
        // delays later events of this type only, while other types keep flowing in their own
        // collectors.
        events.filterIsInstance<OnTrackMessageThreadViewed>().onEach { trackThreadViewedHandler(it) }.launchIn(viewModelScope)

        val trackThreadClosedHandler = MessageActionsSuspendLambda(this, null, 27)
        if (eventHandlers.containsKey(OnTrackMessageThreadClosed::class.java)) {
            throw Exception("on<${OnTrackMessageThreadClosed::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[OnTrackMessageThreadClosed::class.java] = trackThreadClosedHandler
        events.filterIsInstance<OnTrackMessageThreadClosed>().onEach { trackThreadClosedHandler(it) }.launchIn(viewModelScope)

        val reactionSelectionHandler = ReactionSelectionHandler(this, null, 0)
        if (eventHandlers.containsKey(ReactionSelection::class.java)) {
            throw Exception("on<${ReactionSelection::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[ReactionSelection::class.java] = reactionSelectionHandler
        events.filterIsInstance<ReactionSelection>().onEach { reactionSelectionHandler(it) }.launchIn(viewModelScope)

        // ErrorBlockLambda is built four times, one number per event class: 3 here, and 0, 1 and 2
        // for ThreadMetadataEvent, MessageSentEvent and MessageMenuOpened.
        val messageSeenHandler = ErrorBlockLambda(this, null, 3)
        if (eventHandlers.containsKey(OnMessageSeen::class.java)) {
            throw Exception("on<${OnMessageSeen::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[OnMessageSeen::class.java] = messageSeenHandler
        events.filterIsInstance<OnMessageSeen>().onEach { messageSeenHandler(it) }.launchIn(viewModelScope)

        val modifiedReactionClickHandler = MessageActionsSuspendLambda(this, null, 28)
        if (eventHandlers.containsKey(OnModifiedReactionClick::class.java)) {
            throw Exception("on<${OnModifiedReactionClick::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[OnModifiedReactionClick::class.java] = modifiedReactionClickHandler
        events.filterIsInstance<OnModifiedReactionClick>().onEach { modifiedReactionClickHandler(it) }.launchIn(viewModelScope)

        val attachmentDismissHandler = MessageActionsSuspendLambda(this, null, 29)
        if (eventHandlers.containsKey(AttachmentDismissRequest::class.java)) {
            throw Exception("on<${AttachmentDismissRequest::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[AttachmentDismissRequest::class.java] = attachmentDismissHandler
        // Here onEach gets a MessagePinCollector built around this view model and the handler, not
        // a lambda. That object decides how each AttachmentDismissRequest reaches the handler.
        events.filterIsInstance<AttachmentDismissRequest>().onEach(MessagePinCollector(this, attachmentDismissHandler)).launchIn(viewModelScope)

        // ReactionHandler is built twice: with 0 for reactions here and with 1 for resends just
        // below.
        val messageReactionHandler = ReactionHandler(this, null, 0)
        if (eventHandlers.containsKey(OnMessageReaction::class.java)) {
            throw Exception("on<${OnMessageReaction::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[OnMessageReaction::class.java] = messageReactionHandler
        events.filterIsInstance<OnMessageReaction>().onEach { messageReactionHandler(it) }.launchIn(viewModelScope)

        val messageResendHandler = ReactionHandler(this, null, 1)
        if (eventHandlers.containsKey(OnMessageResend::class.java)) {
            throw Exception("on<${OnMessageResend::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[OnMessageResend::class.java] = messageResendHandler
        // Resends go through a MessageResendCollector, which receives both this view model and the
        // handler, instead of calling the handler directly.
        events.filterIsInstance<OnMessageResend>().onEach(MessageResendCollector(this, messageResendHandler)).launchIn(viewModelScope)

        // Numbers 20 to 25 go to attachment removal, upload, mentions, media click, file click and
        // attachment open, in the order these are registered.
        val attachmentRemoveHandler = MessageActionsSuspendLambda(this, null, 20)
        if (eventHandlers.containsKey(AttachmentRemoveRequest::class.java)) {
            throw Exception("on<${AttachmentRemoveRequest::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[AttachmentRemoveRequest::class.java] = attachmentRemoveHandler
        events.filterIsInstance<AttachmentRemoveRequest>().onEach { attachmentRemoveHandler(it) }.launchIn(viewModelScope)

        val attachmentUploadHandler = MessageActionsSuspendLambda(this, null, 21)
        if (eventHandlers.containsKey(AttachmentUploadRequest::class.java)) {
            throw Exception("on<${AttachmentUploadRequest::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[AttachmentUploadRequest::class.java] = attachmentUploadHandler
        events.filterIsInstance<AttachmentUploadRequest>().onEach { attachmentUploadHandler(it) }.launchIn(viewModelScope)

        val mentionsHandler = MessageActionsSuspendLambda(this, null, 22)
        if (eventHandlers.containsKey(OnMessageSentWithMentions::class.java)) {
            throw Exception("on<${OnMessageSentWithMentions::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[OnMessageSentWithMentions::class.java] = mentionsHandler
        // The bound collect reference ties onEach to the single MentionsSentCollector made here.
        // Any state that object holds is shared by every OnMessageSentWithMentions event.
        events.filterIsInstance<OnMessageSentWithMentions>().onEach(MentionsSentCollector(this, mentionsHandler)::collect).launchIn(viewModelScope)

        val mediaAttachmentClickHandler = MessageActionsSuspendLambda(this, null, 23)
        if (eventHandlers.containsKey(OnMessageMediaAttachmentClick::class.java)) {
            throw Exception("on<${OnMessageMediaAttachmentClick::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[OnMessageMediaAttachmentClick::class.java] = mediaAttachmentClickHandler
        // As with mentions, one MediaAttachmentClickCollector is created here, and its collect
        // method handles every OnMessageMediaAttachmentClick for the life of the scope.
        events.filterIsInstance<OnMessageMediaAttachmentClick>().onEach(MediaAttachmentClickCollector(this, mediaAttachmentClickHandler)::collect).launchIn(viewModelScope)

        val fileAttachmentClickHandler = MessageActionsSuspendLambda(this, null, 24)
        if (eventHandlers.containsKey(OnMessageFileAttachmentClick::class.java)) {
            throw Exception("on<${OnMessageFileAttachmentClick::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[OnMessageFileAttachmentClick::class.java] = fileAttachmentClickHandler
        events.filterIsInstance<OnMessageFileAttachmentClick>().onEach { fileAttachmentClickHandler(it) }.launchIn(viewModelScope)

        // Built with 7 and reached through a MessageThreadOpenedCollector that also receives this
        // view model, rather than being called directly.
        val threadOpenedHandler = MessageThreadOpenedHandler(this, null, 7)
        if (eventHandlers.containsKey(OnMessageThreadOpened::class.java)) {
            throw Exception("on<${OnMessageThreadOpened::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[OnMessageThreadOpened::class.java] = threadOpenedHandler
        events.filterIsInstance<OnMessageThreadOpened>().onEach(MessageThreadOpenedCollector(this, threadOpenedHandler)).launchIn(viewModelScope)

        // ThreadEventCollector is built three times: with 0 here, and with 1 and 2 for PageRequest
        // and RemoveMessageReportClick.
        val threadInfoHandler = ThreadEventCollector(this, null, 0)
        if (eventHandlers.containsKey(ThreadInfoEvent::class.java)) {
            throw Exception("on<${ThreadInfoEvent::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[ThreadInfoEvent::class.java] = threadInfoHandler
        events.filterIsInstance<ThreadInfoEvent>().onEach { threadInfoHandler(it) }.launchIn(viewModelScope)

        // Like ChannelJoinHandler, this handler takes only the view model and null, with no
        // trailing number.
        val channelReceivedHandler = ChatSuspendLambda(this, null)
        if (eventHandlers.containsKey(ChannelReceivedEvent::class.java)) {
            throw Exception("on<${ChannelReceivedEvent::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[ChannelReceivedEvent::class.java] = channelReceivedHandler
        events.filterIsInstance<ChannelReceivedEvent>().onEach { channelReceivedHandler(it) }.launchIn(viewModelScope)

        val pageRequestHandler = ThreadEventCollector(this, null, 1)
        if (eventHandlers.containsKey(PageRequest::class.java)) {
            throw Exception("on<${PageRequest::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[PageRequest::class.java] = pageRequestHandler
        events.filterIsInstance<PageRequest>().onEach { pageRequestHandler(it) }.launchIn(viewModelScope)

        val threadMetadataHandler = ErrorBlockLambda(this, null, 0)
        if (eventHandlers.containsKey(ThreadMetadataEvent::class.java)) {
            throw Exception("on<${ThreadMetadataEvent::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[ThreadMetadataEvent::class.java] = threadMetadataHandler
        events.filterIsInstance<ThreadMetadataEvent>().onEach { threadMetadataHandler(it) }.launchIn(viewModelScope)

        val removeReportClickHandler = ThreadEventCollector(this, null, 2)
        if (eventHandlers.containsKey(RemoveMessageReportClick::class.java)) {
            throw Exception("on<${RemoveMessageReportClick::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[RemoveMessageReportClick::class.java] = removeReportClickHandler
        events.filterIsInstance<RemoveMessageReportClick>().onEach { removeReportClickHandler(it) }.launchIn(viewModelScope)

        val messageSentHandler = ErrorBlockLambda(this, null, 1)
        if (eventHandlers.containsKey(MessageSentEvent::class.java)) {
            throw Exception("on<${MessageSentEvent::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[MessageSentEvent::class.java] = messageSentHandler
        events.filterIsInstance<MessageSentEvent>().onEach { messageSentHandler(it) }.launchIn(viewModelScope)

        // ViewStateUpdater is built with 14 here and with 15 for OnClickDeleteMessageOption
        // further down.
        val readStatusHandler = ViewStateUpdater(this, null, 14)
        if (eventHandlers.containsKey(ReadStatusEvent::class.java)) {
            throw Exception("on<${ReadStatusEvent::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[ReadStatusEvent::class.java] = readStatusHandler
        events.filterIsInstance<ReadStatusEvent>().onEach { readStatusHandler(it) }.launchIn(viewModelScope)

        // Follow the error message held by the data source behind the error message use case.
        ((getErrorMessageUseCase.repository.source as MessagesRepository).dataSource as ErrorMessageDataSource)
            .errorMessage
            .asStateFlow()
            .filterNotNull()
            .onEach(ErrorMessageCollector(this, null))
            .launchIn(viewModelScope)

        // The error flow above is a StateFlow, so collection first receives the current value and
        // then only values that differ from the last. filterNotNull drops null values before
        // ErrorMessageCollector sees them. This handler, by contrast, reacts to
        // SetErrorMessageEvent and is built with setErrorMessageUseCase.
        val setErrorMessageHandler = ViewModelCoroutine(setErrorMessageUseCase, this, null, 23)
        if (eventHandlers.containsKey(SetErrorMessageEvent::class.java)) {
            throw Exception("on<${SetErrorMessageEvent::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[SetErrorMessageEvent::class.java] = setErrorMessageHandler
        events.filterIsInstance<SetErrorMessageEvent>().onEach { setErrorMessageHandler(it) }.launchIn(viewModelScope)

        // A second ViewModelCoroutine with the same use case and number as the
        // SetErrorMessageEvent handler. It is kept as its own instance and reached through an
        // OnConsumeErrorMessageCollector instead of a direct call.
        val consumeErrorMessageHandler = ViewModelCoroutine(setErrorMessageUseCase, this, null, 23)
        if (eventHandlers.containsKey(OnConsumeErrorMessage::class.java)) {
            throw Exception("on<${OnConsumeErrorMessage::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[OnConsumeErrorMessage::class.java] = consumeErrorMessageHandler
        events.filterIsInstance<OnConsumeErrorMessage>().onEach(OnConsumeErrorMessageCollector(this, consumeErrorMessageHandler)).launchIn(viewModelScope)

        val deleteOptionClickHandler = ViewStateUpdater(this, null, 15)
        if (eventHandlers.containsKey(OnClickDeleteMessageOption::class.java)) {
            throw Exception("on<${OnClickDeleteMessageOption::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[OnClickDeleteMessageOption::class.java] = deleteOptionClickHandler
        // The option click is passed to an OnClickDeleteMessageOptionCollector, which holds both
        // this view model and the ViewStateUpdater built with 15.
        events.filterIsInstance<OnClickDeleteMessageOption>().onEach(OnClickDeleteMessageOptionCollector(this, deleteOptionClickHandler)).launchIn(viewModelScope)

        // Unlike the two error handlers above, this ViewModelCoroutine is built without a use
        // case. DeleteMessageClickSuspendLambda wraps it for each OnClickDeleteMessage.
        val deleteMessageClickHandler = ViewModelCoroutine(this, null, 24)
        if (eventHandlers.containsKey(OnClickDeleteMessage::class.java)) {
            throw Exception("on<${OnClickDeleteMessage::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[OnClickDeleteMessage::class.java] = deleteMessageClickHandler
        events.filterIsInstance<OnClickDeleteMessage>().onEach(DeleteMessageClickSuspendLambda(this, deleteMessageClickHandler)).launchIn(viewModelScope)

        val menuOpenedHandler = ErrorBlockLambda(this, null, 2)
        if (eventHandlers.containsKey(MessageMenuOpened::class.java)) {
            throw Exception("on<${MessageMenuOpened::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[MessageMenuOpened::class.java] = menuOpenedHandler
        events.filterIsInstance<MessageMenuOpened>().onEach { menuOpenedHandler(it) }.launchIn(viewModelScope)

        val attachmentOpenHandler = MessageActionsSuspendLambda(this, null, 25)
        if (eventHandlers.containsKey(AttachmentOpenRequest::class.java)) {
            throw Exception("on<${AttachmentOpenRequest::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[AttachmentOpenRequest::class.java] = attachmentOpenHandler
        // Last registration: a single FileDownloadCollector, given the view model and the handler,
        // processes every AttachmentOpenRequest through its bound collect method.
        events.filterIsInstance<AttachmentOpenRequest>().onEach(FileDownloadCollector(this, attachmentOpenHandler)::collect).launchIn(viewModelScope)
    }
}
