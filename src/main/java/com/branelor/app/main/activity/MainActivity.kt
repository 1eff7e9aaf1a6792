package com.branelor.app.main.activity

import app.adapter.MultiTypeHolder
import app.attachments.screen.AttachmentsViewModel
import wards.GetCurrentWardUseCase
import classes.CurrentClassProvider
import streams.StreamsDataSourceFactory
import app.wards.data.WardRepository
import adapters.EmitFunctionAdapter
import answeroptions.ESignatureDisclosureAgreementEntryPoint
import androidx.fragment.app.Fragment
import androidx.work.WorkManager
import app.hilt.FragmentComponentManager
import app.home.api.HomeApi
import app.wards.GetGuardianWardsList
import formdetails.RoomsFormsDetailsViewModel
import formsdetails.EmailViewModel
import viewmodel.FormV2DetailsViewModel
import more.MoreViewModel
import com.branelor.media.formsv2.provider.repository.remote.api.models.FormsResponseDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.IconDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.FormElementDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.ElementChoiceDTO
import com.github.jasminb.jsonapi.ResourceConverter
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory
import app.forms.remote.FormsRemoteDataSource
import formsmapping.FormsMultipartDataMapper
import formsremote.FormsApi
import formsremote.FormsMapper
import assignments.AssignmentViewModel as RoomsFormsViewModel
import classdetail.ClassDetailViewModel
import classdetail.ClassSectionViewModel
import classdetail.ClassFormsViewModel
import usecase.CurrentClassUseCase
import usecase.GetAllClassesUseCase
import usecase.SetWardClassListUseCase
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.onboarding.MainActivityContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import app.badges.BadgeNotifications
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth.token.PaneState
import app.badges.BadgesNotifier
import app.classes.SetCurrentClassUseCase
import app.usecase.GetCombinedFeedUseCase
import feedstate.FeedViewModel
import app.announcements.detail.AssignmentViewModel as AnnouncementDetailViewModel
import app.onboarding.MainActivityInjector
import app.onboarding.MainActivityProvider
import app.chat.ChatSharedViewModel
import androidx.lifecycle.ViewModelLazy
import com.branelor.app.ApplicationComponent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.messages.global.CoroutineHolder
import app.messages.ui2.GlobalMessageActionsViewModel
import app.messages.remote.NotificationScheduleApi
import app.shared.SearchStaffMembersUseCase
import app.messages.hiddenarchived.ChatSheetState
import app.messages.sync.AuthUserUseCase
import app.navigation.deeplink.MainViewModel
import app.analytics.AmplitudeTracker
import app.flow.suspend.RoomsFeatureFlags
import app.notifications.NotificationsPreferencesDataSource
import app.notifications.NotificationsPreferencesRepository
import app.notifications.NotificationsPreferencesUseCase
import app.preferences.NotificationSettingsViewModel
import app.preferences.NotificationSettingsViewModel2
import app.preferences.SchoolListViewModel2
import app.preferences.SchoolListViewModel
import app.favourites.SetSchoolFavouriteUseCase
import app.forms.remote.EventMapper
import app.calendar2.CalendarViewModel
import app.events.remote.EventsApi
import app.dining.DiningApi
import com.branelor.media.dining.ui.DiningViewModel
import app.assignment.data.RemoteDataSource
import app.assignment.remote.AssignmentApi
import app.assignment.remote.AssignmentService
import app.assignment.repository.AssignmentRepository
import assignmentdetails.AssignmentDetailsViewModel
import app.athletics.schedule.AthleticsApi
import app.athletics.schedule.GetAthleticsListUseCase
import app.scores.ui.AthleticScoreViewModel
import app.paging2.EventsDataSourceFactory
import app.subscriptions.ContextFactory
import app.usecases.AddEventToCalendarUseCase
import app.usecases.GetCurrentSectionUseCase
import app.auth.AuthRepository as SectionRepository
import app.usecases.GetSubscriptionsUseCase as GetSchoolSubscriptionsUseCase
import if_.AppMappingUtils
import app.classwork.ClassworkHost
import classwork.GetClassworkUseCase
import defaults.GetDefaultSchoolIdUseCase
import defaultschool.SetDefaultSchoolIdUseCase
import usecase.ConfigFetcher
import app.util.LookupSource
import app.util.SubscriptionRepository
import app.preferences.NotificationsPreferencesViewModel
import app.config.GetTermsOfUseUseCase
import app.preferences.TermsOfUseViewModel
import app.preferences.ContactInfoViewModel
import app.preferences.TimeZoneViewModel
import app.rooms.UpdateRoomsUserPhoneNumberUseCase
import app.rooms.VerifyContactUserInfoUseCase
import app.rooms.GetRoomsUserUseCase
import androidx.lifecycle.viewModelScope
import app.chat.usecases.ChatUseCases
import app.classes.ClassesRepository
import app.locale.GetCurrentLocaleUseCase
import app.locale.GetSupportedLocalesUseCase
import app.preferences.AttachmentMeta
import app.settings.TranslationsOnboardingViewModel
import app.preferences.SettingsViewModel2
import app.announcements.GetAnnouncementsUseCase
import app.chat.ui2.MarkAllAsSeenUseCase
import app.forms.remote.AnnouncementsMapper
import app.locale.GetClassUseCase
import app.notifications.api.NotificationListApi
import app.notifications.classannouncements.ClassAnnouncementsViewModel
import app.school.GetSchoolUseCase
import cleanup.ClearInfoDataUseCase
import app.subscriptions.GetSubscriptionsUseCase
import app.wards.SetCurrentWardUseCase
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import app.onboarding.ContextSetupContinuation
import app.onboarding.PermissionCheckCoroutine
import app.chat.channels.ChatRepository
import app.chatuser.ChatUserUseCase
import app.mappers.AttachmentMapper
import app.messages.ui.FileAttachmentsParams
import app.messages.ui.GlobalMessagesViewModel
import app.messages.ui.MediaAttachmentsParams
import app.messages.ui.MediaFilesDisplayEntryPoint
import app.messages.ui.MediaFilesListEntryPoint
import app.messages.ui.MediaGalleryEntryPoint
import app.contacts.ClassesDataSource
import app.contacts.ContactsDataSource
import app.featureflags.FeatureFlagUseCase
import app.messages.contacts.ChatViewModel2
import app.flow.UserMetadataViewModel
import app.messages.contacts.ContactsEntryPoint
import pinned.PinnedMessagesEntryPoint
import settings.ChannelSettingsEntryPoint
import app.channel.settings.ChannelOptionsViewModel
import app.result.Success
import app.threads.CanUserArchiveThreadUseCase
import app.translation.SetAutoTranslateUseCase
import app.usecase.UseCase
import io.getstream.chat.android.models.Channel
import pinnedmessages.PinnedMessagesViewModel
import app.messages.remote.CoursesApi
import app.search.SearchTotalItemsState
import app.stream.SendMessageUseCase
import app.subscriptions.GetChannelUseCase
import app.notifications.GetUserDataUseCase
import app.messages.remote.ChatAudienceApi
import app.stream.GetChannelWithMembersUseCase
import app.threadinfo.ChannelInfoViewModel
import app.chatconnection.SubscriptionRepository as ChatSubscriptionRepository
import app.resources.StringResourceProvider
import chat.ChatUserUseCase as ProfileChatUserUseCase
import app.threads.CreateMessageThreadUseCase
import app.threads.GetSearchTotalItemsUseCase
import app.permissions.PermissionLaunchers
import app.onboarding.AttachmentHandler
import app.onboarding.ViewModelForwarder
import app.onboarding.OnboardingViewModel
import app.onboarding.notificationsRequestCoroutine
import auth.AuthManager
import auth.AuthRepository
import bindings.MainBinding
import com.branelor.app.R
import events.FreeProduct
import kotlinx.coroutines.launch
import languagedata.LanguageRepository
import okhttp3.OkHttpClient
import preferences.PreferenceStore
import retrofit2.Retrofit
import reportmessage.ReportMessageViewModel
import chatcore.ThreadMembersViewModel
import app.chat.threadui.ThreadViewModel
import app.chat.thread.MessagesThreadViewModel
import threadattachments.MessagesThreadAttachmentsViewModel
import app.chat.ChatRemote
import retrofit2.converter.gson.GsonConverterFactory
import session.SessionRepository
import timezone.GetTimeZonesUseCase
import timezone.UserTimeZoneUseCase
import app.news.model.NewsApi
import app.shared.GetNewsArticlesUseCase
import com.branelor.media.news.ui.NewsViewModel

/**
 * The launcher: the onboarding splash runs first, then the main layout, whose nav host runs the main navigation
 * graph with the launch extras.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    lateinit var binding: MainBinding
    lateinit var navController: NavController
    @Inject
    lateinit var authManager: AuthManager
    private var permissionChecked = false
    // The request's outcome goes to the onboarding (ViewModelForwarder's kind 0: OnNotificationsPermissionResult).
    private val permissionResult by lazy { ViewModelForwarder(getViewModel(), 0) }
    private val permissionCallback: (Boolean) -> Unit = { granted -> permissionResult(granted) }
    // Back from the notification settings, whether notifications are now allowed is read again (AttachmentHandler's
    // kind 0 hands it on to the outcome's callback).
    private val settingsResult by lazy { AttachmentHandler(permissionResult, this, 0) }
    private val settingsCallback: () -> Unit = { settingsResult(null) }
    private val permissionLaunchers = PermissionLaunchers(
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> permissionCallback(granted) },
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> settingsResult(result) },
        permissionCallback,
        settingsCallback
    )

    private val onboardingViewModel: OnboardingViewModel by viewModels {
        viewModelFactory { initializer { onboardingViewModel((generatedComponent() as ActivityComponent).app) } }
    }

    fun getViewModel(): OnboardingViewModel = onboardingViewModel

    /** The settings' view model and the view model shared with the pages, made by the activity's default factory. */
    @Suppress("UNCHECKED_CAST")
    val settingsViewModel: SettingsViewModel2 by ViewModelLazy(
        SettingsViewModel2::class, MainActivityProvider(this, 1) as () -> ViewModelStore,
        MainActivityProvider(this, 0) as () -> ViewModelProvider.Factory, MainActivityProvider(this, 2) as () -> CreationExtras,
    )

    @Suppress("UNCHECKED_CAST")
    val chatSharedViewModel: ChatSharedViewModel by ViewModelLazy(
        ChatSharedViewModel::class, MainActivityProvider(this, 4) as () -> ViewModelStore,
        MainActivityProvider(this, 3) as () -> ViewModelProvider.Factory, MainActivityProvider(this, 5) as () -> CreationExtras,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flags that the remote flag service gives for this version reach the local flags.
        val app = (generatedComponent() as ActivityComponent).app
        lifecycleScope.launch { app.flagsSync.syncFlags(app.versionCode) }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().state.collect { state ->
                    // Once the splash is done, the notification permission is checked; a raised request is
                    // counted (at most 3 asks) and the system prompt shown.
                    if (!state.isSplashScreenVisible && !permissionChecked) {
                        permissionChecked = true
                        PermissionCheckCoroutine(this@MainActivity, getViewModel())()
                    }
                    if (state.requestNotificationsPermission == FreeProduct) {
                        notificationsRequestCoroutine(getViewModel())
                        @Suppress("UNCHECKED_CAST")
                        (ContextSetupContinuation(permissionLaunchers, this@MainActivity, null) as suspend () -> Unit)()
                    }
                }
            }
        }
        // The splash, then the main layout, in the app's theme (MainActivityContent's default index).
        @Suppress("UNCHECKED_CAST")
        setContent(content = m0.b_2(MainActivityContent(this, 2), true, 0) as @Composable () -> Unit)
    }

    /** The minified ComponentActivity getters that the view-model delegates call. */
    fun h(): ViewModelProvider.Factory = defaultViewModelProviderFactory

    fun k(): ViewModelStore = viewModelStore

    fun i(): CreationExtras = defaultViewModelCreationExtras

    companion object {
        /** The Compose compiler's stability marker of the class, which the decompiled content reads. */
        @JvmField
        val stability: Int = 0
    }
}

/** The backend base URL: the setting `branelor.backend.url` when given (the local backend sets it), else [default]. */
fun backendUrl(default: String): String = System.getProperty("branelor.backend.url") ?: default

/** The backend's Retrofit client: each call carries the signed-in user's access token. */
internal fun backend(authRepository: AuthRepository): Retrofit {
    val client = OkHttpClient.Builder().addInterceptor { chain ->
        val token = authRepository.accessToken()
        val request = if (token == null) chain.request() else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        chain.proceed(request)
    }.build()
    return Retrofit.Builder().baseUrl(backendUrl("https://rooms-api.services.schoolapp.example/")).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build()
}

private fun onboardingViewModel(app: ApplicationComponent): OnboardingViewModel {
    val preferences = app.context.getSharedPreferences("app", Context.MODE_PRIVATE)
    val authRepository = AuthRepository(preferences)
    return OnboardingViewModel(
        PreferenceStore(PreferenceStore.Storage(preferences)),
        BadgeNotifications(),
        SessionRepository(app.api),
        LanguageRepository(preferences),
        authRepository,
        app.analytics
    )
}

/**
 * Until the app's DI (app/di) compiles, the activity component that [Hilt_MainActivity] holds, built on the
 * application's: it gives the activity its sign-in manager, and it is what Hilt's view-model factory asks for: it names
 * [MainViewModel], the notification settings' [NotificationSettingsViewModel2] and [NotificationsPreferencesViewModel], the default organization's [SchoolListViewModel2], My subscriptions' [SchoolListViewModel], the phone verification's [ContactInfoViewModel], the group notifications' [NotificationSettingsViewModel], the time zone page's [TimeZoneViewModel], the terms' consult page's [TermsOfUseViewModel], the class announcements' [ClassAnnouncementsViewModel], the class page's [ClassDetailViewModel], [ClassSectionViewModel] and [ClassFormsViewModel], the form details page's [RoomsFormsDetailsViewModel], the language page's [TranslationsOnboardingViewModel] and the hidden & archived threads' [ChatSheetState], the feed tab's [FeedViewModel], the feed's announcement detail's [AnnouncementDetailViewModel], the events page's [CalendarViewModel], the rooms forms pages' [RoomsFormsViewModel], the forms v2 e-mail check's [EmailViewModel], the forms v2 details page's [FormV2DetailsViewModel], the More tab's [MoreViewModel], the organization's rooms' [AttachmentsViewModel], the thread settings' [ChannelOptionsViewModel], the profile's [UserMetadataViewModel] and the legacy chat's report page's [ReportMessageViewModel] and thread members page's [ThreadMembersViewModel] and messages thread's [MessagesThreadViewModel] and thread attachments page's [MessagesThreadAttachmentsViewModel] and thread info page's [info.ThreadInfoViewModel], the dining page's [DiningViewModel], the assignment page's [AssignmentDetailsViewModel], the athletics page's [AthleticScoreViewModel] as the view models it creates (the others on the main graph have no-argument constructors and come
 * from the default factory) and builds it per view-model component with that component's SavedStateHandle. Its fragments' components are built on it.
 */
class ActivityComponent(val app: ApplicationComponent) :
    MainActivityInjector, GeneratedComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    app.messages.ui.ChatEventMarker {
    private val context: Context = app.context
    val authManager: AuthManager = app.authManager

    override fun getViewModelKeys(): Map<Class<*>, Boolean> =
        mapOf(
            MainViewModel::class.java to true, NotificationSettingsViewModel2::class.java to true,
            NotificationsPreferencesViewModel::class.java to true, SchoolListViewModel2::class.java to true,
            SchoolListViewModel::class.java to true,
            TermsOfUseViewModel::class.java to true,
            SettingsViewModel2::class.java to true,
            ContactInfoViewModel::class.java to true,
            NotificationSettingsViewModel::class.java to true,
            ClassAnnouncementsViewModel::class.java to true,
            TimeZoneViewModel::class.java to true,
            ClassDetailViewModel::class.java to true, ClassSectionViewModel::class.java to true,
            TranslationsOnboardingViewModel::class.java to true,
            ChatViewModel2::class.java to true,
            UserMetadataViewModel::class.java to true,
            RoomsFormsDetailsViewModel::class.java to true, ClassFormsViewModel::class.java to true,
            ChatSheetState::class.java to true,
            FeedViewModel::class.java to true,
            AnnouncementDetailViewModel::class.java to true,
            CalendarViewModel::class.java to true,
            PinnedMessagesViewModel::class.java to true,
            ChannelInfoViewModel::class.java to true,
            AttachmentsViewModel::class.java to true,
            ChannelOptionsViewModel::class.java to true,
            RoomsFormsViewModel::class.java to true,
            EmailViewModel::class.java to true,
            FormV2DetailsViewModel::class.java to true,
            MoreViewModel::class.java to true,
            ReportMessageViewModel::class.java to true,
            ThreadMembersViewModel::class.java to true,
            ThreadViewModel::class.java to true,
            MessagesThreadViewModel::class.java to true,
            MessagesThreadAttachmentsViewModel::class.java to true,
            info.ThreadInfoViewModel::class.java to true,
            GlobalMessagesViewModel::class.java to true,
            GlobalMessageActionsViewModel::class.java to true,
            DiningViewModel::class.java to true,
            ClassworkHost::class.java to true,
            AssignmentDetailsViewModel::class.java to true,
            assignment.SubmitAssignmentViewModel::class.java to true,
            AthleticScoreViewModel::class.java to true,
            NewsViewModel::class.java to true,
            home.FeedViewModel::class.java to true,
        )

    /** The component of a fragment of this activity; the fragments take no injected members from it. */
    override fun fragmentComponent(fragment: Fragment): Any = FragmentComponent()

    /** Until the app's DI compiles, the fragment component: the injectors of the fragments that the app runs. */
    class FragmentComponent : EmitFunctionAdapter, ESignatureDisclosureAgreementEntryPoint, ContactsEntryPoint,
        PinnedMessagesEntryPoint, ChannelSettingsEntryPoint, threads.AddMembersEntryPoint,
        formsui.FunctionReferenceAdapter, formsui.DeleteEvent, formsui.EmitFunctionAdapter,
        com.branelor.media.formsv2.details.ESignatureEmailValidationFragment_GeneratedInjector,
        com.branelor.media.formsv2.details.FormV2DetailsFragment_GeneratedInjector,
        com.branelor.media.forms.ui.FormsFragment_GeneratedInjector,
        com.branelor.submit.assignment.SubmitAssignmentFragment_GeneratedInjector,
        messagesui.ContactsState, MediaGalleryEntryPoint, MediaFilesListEntryPoint, MediaFilesDisplayEntryPoint,
        threads.ThreadInfoEntryPoint

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
        private lateinit var handle: SavedStateHandle

        override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this

        override fun build(): ViewModelComponent = ViewModels(handle)
    }

    private inner class ViewModels(private val handle: SavedStateHandle) :
        ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /** What every view model here is built on: the app's preferences, its tokens and the app's backend client. */
        private val preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE)
        private val authRepository = AuthRepository(preferences)
        private val retrofit get() = app.retrofit
        private val api get() = app.api

        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
            MainViewModel::class.java to Provider { mainViewModel() },
            NotificationSettingsViewModel2::class.java to Provider { notificationPreferencesViewModel(::NotificationSettingsViewModel2) },
            NotificationsPreferencesViewModel::class.java to Provider { notificationPreferencesViewModel(::NotificationsPreferencesViewModel) },
            SchoolListViewModel2::class.java to Provider { schoolListViewModel2() },
            SchoolListViewModel::class.java to Provider { schoolListViewModel() },
            TermsOfUseViewModel::class.java to Provider { termsOfUseViewModel() },
            SettingsViewModel2::class.java to Provider { settingsViewModel() },
            ContactInfoViewModel::class.java to Provider { contactInfoViewModel() },
            NotificationSettingsViewModel::class.java to Provider { groupsNotificationViewModel() },
            ClassAnnouncementsViewModel::class.java to Provider { classAnnouncementsViewModel() },
            TimeZoneViewModel::class.java to Provider { timeZoneViewModel() },
            ClassDetailViewModel::class.java to Provider { classDetailViewModel() },
            ClassSectionViewModel::class.java to Provider { classSectionViewModel() },
            TranslationsOnboardingViewModel::class.java to Provider { translationsOnboardingViewModel() },
            ChatViewModel2::class.java to Provider { chatViewModel2() },
            UserMetadataViewModel::class.java to Provider { userMetadataViewModel() },
            RoomsFormsDetailsViewModel::class.java to Provider { RoomsFormsDetailsViewModel(api) },
            ClassFormsViewModel::class.java to Provider { ClassFormsViewModel(api, CurrentClassUseCase(ClassesRepository(preferences))) },
            ChatSheetState::class.java to Provider { ChatSheetState(handle) },
            FeedViewModel::class.java to Provider { FeedViewModel(GetCombinedFeedUseCase(api)) },
            AnnouncementDetailViewModel::class.java to Provider { AnnouncementDetailViewModel(api) },
            CalendarViewModel::class.java to Provider { calendarViewModel() },
            PinnedMessagesViewModel::class.java to Provider { PinnedMessagesViewModel(ChatRepository({ app.chatClient }, app.chatConnection)) },
            ChannelOptionsViewModel::class.java to Provider { channelOptionsViewModel() },
            ChannelInfoViewModel::class.java to Provider { channelInfoViewModel() },
            RoomsFormsViewModel::class.java to Provider { RoomsFormsViewModel(api, CurrentClassUseCase(ClassesRepository(preferences))) },
            EmailViewModel::class.java to Provider { EmailViewModel(formsDataSource(), handle) },
            FormV2DetailsViewModel::class.java to Provider {
                FormV2DetailsViewModel(
                    formsDataSource(), handle, context.getString(R.string.form_v2_required_answer), context.getString(R.string.form_v2_submit_failed),
                )
            },
            MoreViewModel::class.java to Provider { MoreViewModel(formsDataSource(), GetDefaultSchoolIdUseCase(preferences).current()) },
            AttachmentsViewModel::class.java to Provider { attachmentsViewModel() },
            ThreadMembersViewModel::class.java to Provider { ThreadMembersViewModel { app.chatClient } },
            ClassworkHost::class.java to Provider { ClassworkHost(AppMappingUtils(), GetClassworkUseCase(api), ClassesRepository(preferences)) },
            DiningViewModel::class.java to Provider { DiningViewModel(retrofit.create(DiningApi::class.java), GetDefaultSchoolIdUseCase(preferences), context.getString(R.string.dining)) },
            AssignmentDetailsViewModel::class.java to Provider {
                AssignmentDetailsViewModel(
                    RemoteDataSource(AssignmentRepository(AssignmentService(retrofit.create(AssignmentApi::class.java)))), handle,
                    com.branelor.submit.R.string.assignment_submit_failed,
                )
            },
            assignment.SubmitAssignmentViewModel::class.java to Provider {
                assignment.SubmitAssignmentViewModel(
                    RemoteDataSource(AssignmentRepository(AssignmentService(retrofit.create(AssignmentApi::class.java)))),
                    com.branelor.submit.R.string.error_downloading, com.branelor.submit.R.string.assignment_submit_failed,
                    com.branelor.submit.R.string.assignment_turned_in,
                )
            },
            AthleticScoreViewModel::class.java to Provider {
                AthleticScoreViewModel(
                    GetAthleticsListUseCase(retrofit.create(AthleticsApi::class.java), GetDefaultSchoolIdUseCase(preferences)),
                    GetCurrentLocaleUseCase(LanguageRepository(preferences)),
                )
            },
            ThreadViewModel::class.java to Provider { ThreadViewModel(chatdata.ChatRepository(ChatRemote(app.chatApi)) { app.chatClient }) { app.chatClient } },
            MessagesThreadAttachmentsViewModel::class.java to Provider { MessagesThreadAttachmentsViewModel { app.chatClient } },
            info.ThreadInfoViewModel::class.java to Provider { info.ThreadInfoViewModel { app.chatClient } },
            ReportMessageViewModel::class.java to Provider { ReportMessageViewModel(chatdata.ChatRepository(ChatRemote(app.chatApi)) { app.chatClient }) },
            MessagesThreadViewModel::class.java to Provider { MessagesThreadViewModel(chatdata.ChatRepository(ChatRemote(app.chatApi)) { app.chatClient }) },
            GlobalMessagesViewModel::class.java to Provider { globalMessagesViewModel() },
            GlobalMessageActionsViewModel::class.java to Provider { globalMessageActionsViewModel() },
            NewsViewModel::class.java to Provider {
                NewsViewModel(GetNewsArticlesUseCase(retrofit.create(NewsApi::class.java)), context.getString(R.string.news_title))
            },
            home.FeedViewModel::class.java to Provider {
                home.FeedViewModel(retrofit.create(HomeApi::class.java), PreferenceStore.Storage(preferences), GetDefaultSchoolIdUseCase(preferences).current(), ConfigFetcher(api))
            },
        )

        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

        /** The two notification pages' view models (announcements, message channels) take the same collaborators. */
        private fun notificationPreferencesViewModel(
            create: (
                AmplitudeTracker, GetRoomsUserUseCase, RoomsFeatureFlags, AuthUserUseCase,
                NotificationsPreferencesUseCase, NotificationsPreferencesUseCase,
            ) -> ViewModel,
        ): ViewModel {
            val preferences = NotificationsPreferencesUseCase(NotificationsPreferencesRepository(NotificationsPreferencesDataSource(api)))
            // The session is loaded for it (whether the user is a guardian), as the settings hub's is.
            val authUser = AuthUserUseCase(SessionRepository(api))
            return create(
                AmplitudeTracker(app.analytics), GetRoomsUserUseCase(api), RoomsFeatureFlags(app.localFlags, app.remoteFlags),
                authUser, preferences, preferences,
            ).also { it.viewModelScope.launch { authUser.refresh() } }
        }

        private fun schoolListViewModel2(): ViewModel {
            return SchoolListViewModel2(
                ConfigFetcher(api), GetDefaultSchoolIdUseCase(preferences),
                SetDefaultSchoolIdUseCase(preferences), EventMapper(0),
            )
        }

        private fun schoolListViewModel(): ViewModel {
            return SchoolListViewModel(ConfigFetcher(api), GetDefaultSchoolIdUseCase(preferences), EventMapper(0), SetSchoolFavouriteUseCase(api))
        }

        private fun termsOfUseViewModel(): ViewModel =
            TermsOfUseViewModel(GetTermsOfUseUseCase(api))

        /** The settings hub's view model; its session is loaded for it, as the main view model loads its own. */
        private fun settingsViewModel(): ViewModel {
            val authUser = AuthUserUseCase(SessionRepository(api))
            val supportedLocales = GetSupportedLocalesUseCase(api)
            return SettingsViewModel2(
                AmplitudeTracker(app.analytics), authManager, ClassesRepository(preferences),
                supportedLocales, ClearInfoDataUseCase(preferences),
                GetRoomsUserUseCase(api), authUser, ChatUseCases(authRepository, authManager) { app.chatClient },
                GetCurrentLocaleUseCase(LanguageRepository(preferences)), GetSubscriptionsUseCase(api),
            ).also { it.viewModelScope.launch { authUser.refresh(); supportedLocales.execute() } }
        }

        /** The language page's view model: the user's and the app's language, the choice kept as the app's language. */
        private fun translationsOnboardingViewModel(): ViewModel {
            val languages = LanguageRepository(preferences)
            return TranslationsOnboardingViewModel(
                GetCurrentLocaleUseCase(languages), AuthUserUseCase(SessionRepository(api)), AttachmentMeta(languages),
                GetSupportedLocalesUseCase(api),
            )
        }

        private fun contactInfoViewModel(): ViewModel {
            val preferences = NotificationsPreferencesUseCase(NotificationsPreferencesRepository(NotificationsPreferencesDataSource(api)))
            return ContactInfoViewModel(
                AmplitudeTracker(app.analytics), preferences, VerifyContactUserInfoUseCase(api), UpdateRoomsUserPhoneNumberUseCase(api),
            )
        }

        private fun groupsNotificationViewModel(): ViewModel {
            return NotificationSettingsViewModel(ConfigFetcher(api), ConfigFetcher(api), LookupSource(api), SubscriptionRepository(api))
        }

        /** The class announcements of the school that a push names ("school_id"), else of the user's default school. */
        private fun classAnnouncementsViewModel(): ViewModel {
            val schoolId = (handle.get<Long>("school_id") ?: preferences.getLong(GetDefaultSchoolIdUseCase.KEY, 0L)).toInt()
            val notificationApi = retrofit.create(NotificationListApi::class.java)
            val mapper = AnnouncementsMapper(0)
            val announcements = GetAnnouncementsUseCase(schoolId, notificationApi, 1)
            return ClassAnnouncementsViewModel(
                AmplitudeTracker(app.analytics), GetSchoolUseCase(mapper, announcements), MarkAllAsSeenUseCase(schoolId, notificationApi),
                GetCurrentLocaleUseCase(LanguageRepository(preferences)), GetClassUseCase(), BadgesNotifier(api),
                announcements, handle, mapper,
            )
        }

        /** The events page's view model: the default school's events (its events section), in the app's language. */
        private fun calendarViewModel(): ViewModel {
            val locale = GetCurrentLocaleUseCase(LanguageRepository(preferences))
            val school = GetDefaultSchoolIdUseCase(preferences)
            val sections = SectionRepository()
            val resources = ContextFactory(context, 5)
            return CalendarViewModel(
                AmplitudeTracker(app.analytics), AppMappingUtils(),
                EventsDataSourceFactory(retrofit.create(EventsApi::class.java), locale, school), EventMapper(0), school, school,
                locale, GetClassUseCase(), GetCurrentSectionUseCase(sections), AddEventToCalendarUseCase(),
                resources, resources, resources, resources, sections, GetSchoolSubscriptionsUseCase(api), ConfigFetcher(api),
                BadgesNotifier(api),
            )
        }

        /** The user's time zone is got and saved by one use case, so that the one saved is the one it gives after. */
        private fun timeZoneViewModel(): ViewModel {
            val userTimeZone = UserTimeZoneUseCase(api)
            return TimeZoneViewModel(userTimeZone, GetTimeZonesUseCase(api), userTimeZone)
        }

        /** The class switcher's view model, on the user's classes kept on the device; its session is loaded for it. */
        private fun classDetailViewModel(): ViewModel {
            val classes = ClassesRepository(preferences)
            val authUser = AuthUserUseCase(SessionRepository(api))
            return ClassDetailViewModel(
                AmplitudeTracker(app.analytics), GetAllClassesUseCase(api, classes), SetCurrentClassUseCase(preferences),
                SetWardClassListUseCase(api, classes), authUser, CurrentClassUseCase(classes), GetGuardianWardsList(api),
                SetCurrentWardUseCase(preferences), BadgesNotifier(api), ConfigFetcher(api),
            ).also { it.viewModelScope.launch { authUser.refresh() } }
        }

        /**
         * The organization's rooms (class streams), on the user's classes and wards; its session is loaded for it. Its
         * mark-as-seen scheduler is app.adapter.MultiTypeHolder's WorkManager kind.
         */
        private fun attachmentsViewModel(): ViewModel {
            val classes = ClassesRepository(preferences)
            val authUser = AuthUserUseCase(SessionRepository(api))
            val locale = GetCurrentLocaleUseCase(LanguageRepository(preferences))
            return AttachmentsViewModel(
                AmplitudeTracker(app.analytics), RoomsFeatureFlags(app.localFlags, app.remoteFlags), authUser, GetRoomsUserUseCase(api),
                GetCurrentWardUseCase(api, classes), CurrentClassProvider(classes), StreamsDataSourceFactory(api),
                MultiTypeHolder(L4.s_2(WorkManager.getInstance(context))),
                locale, GetClassUseCase(), GetGuardianWardsList(api), WardRepository(api),
            ).also { it.viewModelScope.launch { authUser.refresh() } }
        }

        /** The class page's sections, for the current class; its session is loaded for it. */
        private fun classSectionViewModel(): ViewModel {
            val authUser = AuthUserUseCase(SessionRepository(api))
            return ClassSectionViewModel(CurrentClassUseCase(ClassesRepository(preferences)), authUser, RoomsFeatureFlags(app.localFlags, app.remoteFlags))
                .also { it.viewModelScope.launch { authUser.refresh() } }
        }

        /**
         * The quick contacts: the contacts are the chat audiences of the user's first school, from the backend; threads
         * are made on the app's chat client.
         */
        private fun chatViewModel2(): ViewModel {
            val chat = ChatRepository({ app.chatClient }, app.chatConnection)
            val chatUser = ChatUserUseCase(chat)
            val totals = GetSearchTotalItemsUseCase(GetSearchTotalItemsUseCase.Repository(GetSearchTotalItemsUseCase.Cache()))
            val courses = retrofit.create(CoursesApi::class.java)
            val contacts = ContactsDataSource(courses, { api.schools().first().id.toInt() }, totals.repository.cache.searchTotals as SearchTotalItemsState)
            return ChatViewModel2(
                chatUser, contacts, ClassesDataSource(courses), CreateMessageThreadUseCase(chat), chatUser, SendMessageUseCase(chat),
                GetChannelUseCase(chat, chatUser), chatUser, totals, app.analytics, FeatureFlagUseCase { true }, FeatureFlagUseCase { false },
                handle,
            )
        }

        /** The forms v2 data source, on the backend's client: JSON:API lists (the forms), other bodies by Gson. */
        private fun formsDataSource(): FormsRemoteDataSource {
            val forms = Retrofit.Builder().baseUrl(retrofit.baseUrl()).callFactory(retrofit.callFactory())
                .addConverterFactory(
                    JSONAPIConverterFactory(
                        ResourceConverter(FormsResponseDTO::class.java, IconDTO::class.java, FormElementDTO::class.java, ElementChoiceDTO::class.java),
                    ),
                )
                .addConverterFactory(GsonConverterFactory.create()).build()
            return FormsRemoteDataSource(forms.create(FormsApi::class.java), FormsMapper, FormsMultipartDataMapper())
        }

        /**
         * The thread settings of the "channel_id" argument's channel (cid "type:id"): archive (which freezes the channel,
         * or unfreezes an archived one), hide, mute and unmute are done on the app's chat client.
         */
        private fun channelOptionsViewModel(): ViewModel {
            val chat = ChatRepository({ app.chatClient }, app.chatConnection)
            val chatUser = ChatUserUseCase(chat)
            val client = { app.chatClient }
            fun channel(cid: String) = (client().queryChannel(cid.substringBefore(":"), cid.substringAfter(":"), 0).execute() as? Success)?.data as? Channel
            return ChannelOptionsViewModel(
                GetChannelUseCase(chat, chatUser, handle.get<String>("channel_id").orEmpty()), CanUserArchiveThreadUseCase(chatUser),
                UseCase { cid -> client().updateChannelPartial(cid.substringBefore(":"), cid.substringAfter(":"), mapOf("frozen" to !(channel(cid)?.frozen ?: false)), emptyList()).execute() },
                UseCase { cid -> channel(cid)?.membership?.notificationsMuted },
                UseCase { cid -> client().hideChannel(cid.substringBefore(":"), cid.substringAfter(":"), false).execute() },
                UseCase { cid -> client().muteChannel(cid.substringBefore(":"), cid.substringAfter(":")).execute() },
                UseCase { cid -> client().unmuteChannel(cid.substringBefore(":"), cid.substringAfter(":")).execute() },
                handle, app.analytics, SetAutoTranslateUseCase(chat), chatUser, UseCase { client().getCurrentUser() },
            ).apply {
                // A hidden thread's unhide (the settings card's primary action): shown again in the user's threads.
                on<app.channel.settings.ChannelOptionsEvent.UnhideChannel> {
                    val cid = state.value.channel.cid
                    client().showChannel(cid.substringBefore(":"), cid.substringAfter(":")).execute()
                }
            }
        }

        /**
         * A thread's media and files pages (the "channel_id" argument's channel, cid "type:id"): its messages' media
         * and file attachments from the app's chat client; manual flagging is off.
         */
        private fun globalMessagesViewModel(): ViewModel {
            val chat = ChatRepository({ app.chatClient }, app.chatConnection)
            val messages = SendMessageUseCase(chat)
            return GlobalMessagesViewModel(
                app.analytics, messages, GetChannelUseCase(chat, ChatUserUseCase(chat)), handle,
                MediaAttachmentsParams(AttachmentMapper(setOf("image", "video")), messages),
                FileAttachmentsParams(AttachmentMapper(setOf("file")), messages),
                FeatureFlagUseCase { false }, FeatureFlagUseCase { true },
            )
        }

        /**
         * The message thread's actions: its reports filed and withdrawn on the chat facade, its messages deleted and
         * read, its members' notification schedules, on the app's chat client; manual flagging and office hours are off.
         */
        private fun globalMessageActionsViewModel(): ViewModel {
            val chat = ChatRepository({ app.chatClient }, app.chatConnection)
            val chatUser = ChatUserUseCase(chat, app.chatApi, app.messagesRepository)
            val messages = SendMessageUseCase(chat)
            return GlobalMessageActionsViewModel(
                chatUser, messages, SearchStaffMembersUseCase(app.chatApi) { app.chatClient.getCurrentUser()?.id.orEmpty() },
                chatUser, app.analytics, StringResourceProvider(context), FeatureFlagUseCase { false }, FeatureFlagUseCase { true },
                FeatureFlagUseCase { false },
                GetUserDataUseCase(chat, retrofit.create(NotificationScheduleApi::class.java)),
                chatUser, messages, GetChannelUseCase(chat, chatUser), ChatSubscriptionRepository(app.chatConnection), chatUser, chatUser,
            )
        }

        /**
         * Thread info of the "channel_id" argument's channel (cid "type:id"): its members, name and the members added or
         * removed, on the app's chat client; the system messages go into the thread as the signed-in user's.
         */
        private fun channelInfoViewModel(): ViewModel {
            val chat = ChatRepository({ app.chatClient }, app.chatConnection)
            val chatUser = ChatUserUseCase(chat)
            val messages = SendMessageUseCase(chat)
            return ChannelInfoViewModel(
                GetChannelUseCase(chat, chatUser), chatUser, messages, messages, messages, chatUser, chatUser, chatUser, chatUser,
                handle, app.analytics, GetChannelWithMembersUseCase(chat), StringResourceProvider(context), FeatureFlagUseCase { true },
                FeatureFlagUseCase { false }, GetUserDataUseCase(chat), ChatSubscriptionRepository(app.chatConnection),
            )
        }

        /** A user's profile: their details from the chat audience of the user's first school; threads on the app's chat client. */
        private fun userMetadataViewModel(): ViewModel {
            val repository = ChatRepository({ app.chatClient }, app.chatConnection)
            val chatUsers = ProfileChatUserUseCase(repository)
            val userData = GetUserDataUseCase(repository, retrofit.create(ChatAudienceApi::class.java)) { api.schools().first().id.toInt() }
            return UserMetadataViewModel(
                chatUsers, userData, CreateMessageThreadUseCase(repository), AppMappingUtils(), handle, FeatureFlagUseCase { true },
                StringResourceProvider(context), chatUsers, GetChannelWithMembersUseCase(repository), GetChannelUseCase(repository, ChatUserUseCase(repository)),
                FeatureFlagUseCase { false }, userData,
            )
        }

        private fun mainViewModel(): ViewModel {
            val analytics = app.analytics
            return MainViewModel(
                analytics, AuthUserUseCase(SessionRepository(api), app.chatConnection), GetSubscriptionsUseCase(api), BadgesNotifier(api),
                CoroutineHolder(api), handle, PaneState(authRepository), analytics,
                SetCurrentClassUseCase(preferences), SetCurrentWardUseCase(preferences), authManager,
            )
        }
    }
}
