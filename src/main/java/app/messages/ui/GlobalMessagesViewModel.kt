/*
 * Drives the state of a screen for media and file attachments: it seeds a MediaState, starts the
 * initial load, and wires each MediaEvent type to exactly one handler. Each registration follows
 * the same order. It rejects a second handler for the class, stores the handler in eventHandlers,
 * then launches a collector on the shared events flow that keeps only that class, casts it and
 * calls the handler with emit. The inline collectors and the collector classes shown here take the
 * shared mutex, so their handlers never overlap. Init reads uiState as a MediaState, so it relies
 * on the base class having already stored createInitialState's value.
 */
package app.messages.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.EventHandlerLambda
import app.messages.model.InitialSubtitle
import app.messages.model.InitialTitle
import app.featureflags.FeatureFlagUseCase
import app.shared.EventActionLambda
import app.subscriptions.GetChannelUseCase
import app.util.AnalyticsLogger
import app.stream.SendMessageUseCase
import app.viewmodel.StateEventViewModel as BaseViewModel
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Keeps its use cases and data sources as public vals so that the handlers built in init, which
 * are all given this view model, can reach them.
 */
class GlobalMessagesViewModel(
    val globalMessagesAnalytics: AnalyticsLogger,
    val getStreamUserUseCase: SendMessageUseCase,
    val getChannelUseCase: GetChannelUseCase,
    val savedStateHandle: SavedStateHandle,
    val mediaAttachmentsDataSource: MediaAttachmentsParams,
    val fileAttachmentsDataSource: FileAttachmentsParams,
    val isManualFlaggedMessagesEnabledUseCase: FeatureFlagUseCase,
    val isUserMetaDataEnabledUseCase: FeatureFlagUseCase
) : BaseViewModel() {

    /**
     * Casts on every read, so if uiState ever holds something other than a MediaState this throws
     * ClassCastException rather than returning null.
     */
    val currentState: MediaState
        get() = uiState.value as MediaState

    /**
     * Runs once per instance. Any duplicate registration below throws from the constructor, so the
     * view model would fail to be created.
     */
    init {
        // Forces four flags whatever createInitialState set, for example goBackInitiated becomes
        // false and enableGalleryNavigation becomes true before any event is handled.
        setState(
            currentState.copy(
                enableGoBack = true,
                isFullScreenMode = false,
                enableGalleryNavigation = true,
                goBackInitiated = false
            )
        )
        // The initial load runs in its own coroutine in viewModelScope. It is cancelled with the
        // view model and does not wait for the collectors registered below.
        viewModelScope.launch(block = MediaInitialLoad(this, null))

        // Each event type gets exactly one handler; every matching event runs it under the mutex.
        val initHandler = MediaStateCollectorCoroutine(this, null)
        // A second registration for the same event class would start a second collector and run
        // two handlers per event, so it throws instead.
        if (eventHandlers.containsKey(MediaEvent.OnInit::class.java)) {
            throw Exception("on<${MediaEvent.OnInit::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        // The map entry is written before the collector starts, so the guard sees OnInit for any
        // later attempt to register it.
        eventHandlers[MediaEvent.OnInit::class.java] = initHandler
        // filter keeps only OnInit from the shared events flow. launchIn starts collecting in
        // viewModelScope and returns at once, so init does not block here.
        events.filter { it is MediaEvent.OnInit }
            .onEach(InitializeCollector(this, initHandler))
            .launchIn(viewModelScope)
        // OnInit is sent only after its filter and collector have been set up just above.
        handleEvent(MediaEvent.OnInit)

        // The same pattern repeats for each event type. The cast inside each inline onEach cannot
        // fail, because filter has already matched that exact class.
        val goBackHandler = MediaEventHandler(this, null, 1)
        if (eventHandlers.containsKey(MediaEvent.OnGoBack::class.java)) {
            throw Exception("on<${MediaEvent.OnGoBack::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[MediaEvent.OnGoBack::class.java] = goBackHandler
        events.filter { it is MediaEvent.OnGoBack }
            .onEach { event -> mutex.withLock { goBackHandler(event as MediaEvent.OnGoBack, ::emit) } }
            .launchIn(viewModelScope)

        val consumeGoBackHandler = MediaEventHandler(this, null, 2)
        if (eventHandlers.containsKey(MediaEvent.OnConsumeGoBack::class.java)) {
            throw Exception("on<${MediaEvent.OnConsumeGoBack::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[MediaEvent.OnConsumeGoBack::class.java] = consumeGoBackHandler
        events.filter { it is MediaEvent.OnConsumeGoBack }
            .onEach(GoBackEventCollector(this, consumeGoBackHandler))
            .launchIn(viewModelScope)

        val navigateToGalleryHandler = EventHandlerLambda(this, null, 10)
        if (eventHandlers.containsKey(MediaEvent.OnNavigateToGallery::class.java)) {
            throw Exception("on<${MediaEvent.OnNavigateToGallery::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[MediaEvent.OnNavigateToGallery::class.java] = navigateToGalleryHandler
        // GalleryNavigationCollector does the cast and the locking in a class rather than a
        // lambda, with the same effect as the inline collectors.
        events.filter { it is MediaEvent.OnNavigateToGallery }
            .onEach(GalleryNavigationCollector(this, navigateToGalleryHandler))
            .launchIn(viewModelScope)

        val consumeNavigateToGalleryHandler = MediaEventHandler(this, null, 3)
        if (eventHandlers.containsKey(MediaEvent.OnConsumeNavigateToGallery::class.java)) {
            throw Exception("on<${MediaEvent.OnConsumeNavigateToGallery::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[MediaEvent.OnConsumeNavigateToGallery::class.java] = consumeNavigateToGalleryHandler
        events.filter { it is MediaEvent.OnConsumeNavigateToGallery }
            .onEach(ConsumeNavigateToGalleryCollector(this, consumeNavigateToGalleryHandler))
            .launchIn(viewModelScope)

        // Download, share, open-file, screen-viewed and flag events use the same lock. For
        // example, a share that arrives while a download handler is suspended waits until that
        // handler returns.
        val downloadHandler = EventActionLambda(this, null, 17)
        if (eventHandlers.containsKey(MediaEvent.OnDownloadAttachment::class.java)) {
            throw Exception("on<${MediaEvent.OnDownloadAttachment::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[MediaEvent.OnDownloadAttachment::class.java] = downloadHandler
        events.filter { it is MediaEvent.OnDownloadAttachment }
            .onEach { event -> mutex.withLock { downloadHandler(event as MediaEvent.OnDownloadAttachment, ::emit) } }
            .launchIn(viewModelScope)

        val shareHandler = EventActionLambda(this, null, 18)
        if (eventHandlers.containsKey(MediaEvent.OnShareAttachment::class.java)) {
            throw Exception("on<${MediaEvent.OnShareAttachment::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[MediaEvent.OnShareAttachment::class.java] = shareHandler
        events.filter { it is MediaEvent.OnShareAttachment }
            .onEach { event -> mutex.withLock { shareHandler(event as MediaEvent.OnShareAttachment, ::emit) } }
            .launchIn(viewModelScope)

        val pageChangedHandler = EventHandlerLambda(this, null, 11)
        if (eventHandlers.containsKey(MediaEvent.OnPageChanged::class.java)) {
            throw Exception("on<${MediaEvent.OnPageChanged::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[MediaEvent.OnPageChanged::class.java] = pageChangedHandler
        events.filter { it is MediaEvent.OnPageChanged }
            .onEach { event -> mutex.withLock { pageChangedHandler(event as MediaEvent.OnPageChanged, ::emit) } }
            .launchIn(viewModelScope)

        // Full-screen toggles also run under the mutex, so a toggle cannot interleave with a
        // page-change handler that is still running.
        val fullScreenHandler = MediaEventHandler(this, null, 0)
        if (eventHandlers.containsKey(MediaEvent.OnToggleFullScreen::class.java)) {
            throw Exception("on<${MediaEvent.OnToggleFullScreen::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[MediaEvent.OnToggleFullScreen::class.java] = fullScreenHandler
        events.filter { it is MediaEvent.OnToggleFullScreen }
            .onEach { event -> mutex.withLock { fullScreenHandler(event as MediaEvent.OnToggleFullScreen, ::emit) } }
            .launchIn(viewModelScope)

        val attachmentSelectedHandler = EventHandlerLambda(this, null, 9)
        if (eventHandlers.containsKey(MediaEvent.OnAttachmentSelected::class.java)) {
            throw Exception("on<${MediaEvent.OnAttachmentSelected::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[MediaEvent.OnAttachmentSelected::class.java] = attachmentSelectedHandler
        events.filter { it is MediaEvent.OnAttachmentSelected }
            .onEach { event -> mutex.withLock { attachmentSelectedHandler(event as MediaEvent.OnAttachmentSelected, ::emit) } }
            .launchIn(viewModelScope)

        val openFileHandler = EventActionLambda(this, null, 14)
        if (eventHandlers.containsKey(MediaEvent.OnOpenFile::class.java)) {
            throw Exception("on<${MediaEvent.OnOpenFile::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[MediaEvent.OnOpenFile::class.java] = openFileHandler
        events.filter { it is MediaEvent.OnOpenFile }
            .onEach { event -> mutex.withLock { openFileHandler(event as MediaEvent.OnOpenFile, ::emit) } }
            .launchIn(viewModelScope)

        val screenViewedHandler = EventActionLambda(this, null, 15)
        if (eventHandlers.containsKey(MediaEvent.OnScreenViewed::class.java)) {
            throw Exception("on<${MediaEvent.OnScreenViewed::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[MediaEvent.OnScreenViewed::class.java] = screenViewedHandler
        events.filter { it is MediaEvent.OnScreenViewed }
            .onEach { event -> mutex.withLock { screenViewedHandler(event as MediaEvent.OnScreenViewed, ::emit) } }
            .launchIn(viewModelScope)

        val flagMessageHandler = EventActionLambda(this, null, 16)
        if (eventHandlers.containsKey(MediaEvent.OnFlagMessage::class.java)) {
            throw Exception("on<${MediaEvent.OnFlagMessage::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        eventHandlers[MediaEvent.OnFlagMessage::class.java] = flagMessageHandler
        events.filter { it is MediaEvent.OnFlagMessage }
            .onEach { event -> mutex.withLock { flagMessageHandler(event as MediaEvent.OnFlagMessage, ::emit) } }
            .launchIn(viewModelScope)
    }

    /**
     * Returns Any because the base class keeps it as uiState, and currentState casts it back.
     * Values given here for enableGoBack, isFullScreenMode, enableGalleryNavigation and
     * goBackInitiated are replaced by the copy in init, so changing them here has no effect once
     * construction ends.
     */
    override fun createInitialState(): Any {
        // Arguments are positional, so reordering MediaState's constructor would silently move
        // these values. Both attachment fields start as flows built from initial placeholders, and
        // User() and Channel() are default-constructed models.
        return MediaState(
            InitialTitle,
            InitialSubtitle,
            InitialSubtitle,
            "",
            flow(InitialMediaAttachments(2, null)),
            flow(InitialFileAttachments(2, null)),
            false,
            true,
            false,
            true,
            false,
            User(),
            Channel(),
            false,
            false
        )
    }

    companion object {
        /** [currentState] in the form the first commit's Java handlers read it. */
        @JvmStatic
        fun currentState(viewModel: GlobalMessagesViewModel): MediaState = viewModel.currentState
    }
}
