/*
 * Builds the application's objects on demand from an integer id. Each SwitchingProvider is a
 * javax.inject.Provider (imported as Supplier) bound to one AppComponent and one switchId, and
 * get() runs the single arm that matches that id. Arms take their inputs from the component's
 * providers, accessors and fields, so producing one object, such as the chat dependency bundle,
 * draws in many others through those providers. The results include HTTP clients, interceptors,
 * API interfaces, preference stores, local databases and their DAOs, the chat client and its
 * plugins, and plain configuration strings and numbers. get keeps no state besides the two
 * constructor values, so every call runs its arm again.
 */
package app.di

import analytics.AnalyticsConfigurator
import analytics.AnalyticsLogger
import app.chat.ui3.AppUtils
import authfactory.AuthFactory
import auth.AuthManager
import authtoken.AuthTokenInterceptor
import authtoken.Authenticator
import authuser.GetAuthUserUseCase
import badgeapi.BadgeApi
import badgecache.BadgeCache
import badgedata.BadgeDataSource
import badgegateway.BadgeGateway
import badgeprefs.BadgePrefs
import badgerepo.BadgeRepository
import badgesinterceptor.BadgesInterceptor
import badgesnotify.BadgeSyncer
import badgesnotify.BadgesNotifier
import tokenstore.SaveAuthTokenInfo
import badgesource.BadgeSource
import badgesync.BadgeRemote
import badgesync.BadgeSync
import app.shared.FlagProperty
import app.shared.WorkDatabaseHolder
import cardapi.CardApi
import channels.ChannelHandles
import channelsapi.ChannelsApi
import channelsapi.ChannelsMapper
import channelsremote.ChannelsRemote
import channelsrepo.ChannelsRepository
import channelssource.ChannelsSource
import app.messages.remote.ChatApi
import app.messages.remote.ChatAudienceApi
import app.messages.remote.CoursesApi
import chatapis.MessagesApiFactory
import app.messages.remote.NotificationScheduleApi
import chatclient.ChannelRegistry
import app.chat.channels.ChatConnectionEnsurer
import app.chat.channels.MutedChannelsFetcher
import app.chat.channels.UnreadCountDependencies
import chatdeps.ChatDependencies
import chatenv.ChatEnvironmentTask
import chatenvironment.ChatClientEnvironmentFallback
import chatguard.ChatGuard
import app.chat.ChatHolder
import chatlocal.ChatRepositoryLocal
import chatlogging.ChatLogLevel
import messaging.ChatRepository
import io.getstream.chat.android.client.ChatClient
import chatsdk.ChatClientBuilder
import io.getstream.chat.android.client.ChatClient.Companion as ChatClientCompanion
import chatstate.ChatStateFactory
import chatsync.ChatStateSync
import chatuser.ChatUserUseCase
import collections.ChatClientRunner
import collections.EmptyList
import com.branelor.app.main.activity.backendUrl
import com.branelor.chat.provider.repository.local.MessagesListDB
import com.branelor.db.BlackHatDb
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.crypto.tink.shaded.protobuf.n0_2
import com.google.gson.Gson
import contexts.PrivacyParser
import coroutinecontext.IoContext
import coroutines.CoroutineBuilders
import dispatchers.DispatcherHolder
import currentsection.GetCurrentSectionUseCase
import dispatchers.IoDispatcher
import events.AuthRepository
import events.EventsDataSourceFactory
import app.flow.suspend.FeatureFlagsSync
import featuregate.FeatureGateHolder
import api.AttachmentsApi
import filesapi.FilesApi
import filterapi.FilterApi
import filters.FilterRepository
import flows.FlowBuilders
import gsonconverter.GsonConverter
import app.subscriptions.AttachmentsHelper
import app.subscriptions.BadgeSubscriptionHelper
import app.subscriptions.ContextFactory
import app.subscriptions.GetChannelUseCase
import app.subscriptions.SharedHelper
import holders.CoroutineHolder
import hostnames.HostnameVerifierImpl
import http.HttpClientBuilder
import http.OkHttpClientWrapper
import httputil.DurationChecks
import interceptors.AuthHeaderInterceptor
import interceptors.SectionsRequestInterceptor
import items.ItemsHandler
import items.ItemsRepository
import items.ItemsSync
import java.util.concurrent.TimeUnit
import localflags.LocalFlagsStore
import liststate.ListState
import manager.ManagerFunctions
import mappers.DataMapper
import if_.AppMappingUtils
import membersapi.MembersApi
import messages.MessagesApi
import messages.MessagesRepository
import modules.AppModule
import notificationperms.NotificationPermissionStore
import offlineplugin.OfflinePluginFactory
import app.auth.token.PaneState
import plugins.PluginFactory
import prefs.SharedPreferencesManager
import prefsholder.PrefsHolder
import prefswrapper.PrefsWrapper
import profiler.ProfilerInterceptor
import receipts.ReceiptsRepository
import reports.ReportConfig
import retrofitutil.RetrofitCreator
import app.forms.remote.MultiRoleHandler
import roomdb.RoomFactory
import roomsapi.RoomsApi
import schools.GetSchoolUseCase
import scores.ScoreCache
import sectionsstore.SectionsStore
import secureprefs.EncryptedPrefsFactory
import security.MapBuilder
import stateplugin.ChatPlugin
import statepluginconfig.Dependency
import subscriptionrepo.SubscriptionRepository
import subscriptions.SubscriptionsCache
import subscriptionsapi.SubscriptionsApi
import syncbatch.SyncBatcher
import app.api.version.UpdateVersionApi
import javax.inject.Provider as Supplier

/**
 * Builds the dependency identified by [switchId] from the bindings held by [component].
 */
class SwitchingProvider(
    private val component: AppComponent,
    private val switchId: Int
) : Supplier<Any?> {

    /**
     * Picks the arm in two steps, first the hundreds block and then the exact id, and returns the
     * arm's value typed as Any?. For example, switchId 57 gives 57 / 100 = 0 and the ItemsSync
     * arm, and 113 gives 1 and the FeatureFlagsSync arm. An id with no arm, such as 117 or 250,
     * ends in an AssertionError carrying the id.
     */
    override fun get(): Any? {
        // Kotlin integer division truncates toward zero, so ids 0 to 99 land in block 0 and ids
        // 100 to 199 land in block 1. A negative id from -1 to -99 also lands in block 0 and then
        // fails that block's exact match.
        return when (switchId / 100) {
            // Arms in this block end with an explicit return, while block 1 returns the value of
            // its when expression. Both styles hand the arm's result straight back from get.
            0 -> when (switchId) {
                // Passes the token store, the base client wrapper and the header, profiler and
                // auth interceptors to AuthFactory.buildClient, which assembles the result.
                0 -> {
                    val okHttp = component.okHttpClientWrapperProvider.get()
                    val header = component.headerInterceptorProvider.get()
                    val profiler = component.profilerInterceptorProvider.get()
                    val auth = component.authInterceptorProvider.get()
                    return AuthFactory.buildClient(component.tokenStore, okHttp, header, profiler, auth)
                }

                // Assembles a client from an empty HttpClientBuilder rather than from a shared
                // wrapper, so nothing configured on other clients carries over. The steps run in
                // this order: configurator, token interceptor, authenticator, optional auth
                // interceptor, Stetho, then timeouts.
                1 -> {
                    val token = component.tokenStore
                    val tokenI = component.authTokenInterceptorProvider.get()
                    val profiler = component.profilerInterceptorProvider.get()
                    val authenticator = component.authenticatorProvider.get()
                    val auth = component.authInterceptorProvider.get()
                    val builder = HttpClientBuilder()
                    // Runs before any interceptor is added, so anything the configurator registers
                    // on the builder comes ahead of the token interceptor.
                    AnalyticsConfigurator.configure(builder)
                    builder.addInterceptor(tokenI)
                    // The authenticator is a single property rather than an entry in a list, so a
                    // later assignment would replace this one.
                    builder.authenticator = authenticator
                    // The auth interceptor provider can yield null, and only a non-null value is
                    // added. The same check guards it in arms 15, 41 and 80.
                    if (auth != null) {
                        builder.addInterceptor(auth)
                    }
                    // Stetho's interceptor goes into networkInterceptors, a list separate from the
                    // one that addInterceptor fills, so it forms its own chain instead of joining
                    // the interceptors above.
                    val logging = StethoInterceptor()
                    builder.networkInterceptors.add(logging)
                    // The connect, read and write limits each use 60 with this unit, so each is 60
                    // seconds.
                    val timeout = TimeUnit.SECONDS
                    builder.connectTimeout(60L, timeout)
                    builder.readTimeout(60L, timeout)
                    builder.writeTimeout(60L, timeout)
                    // The whole-call limit is assigned to callTimeoutMillis through
                    // DurationChecks.checkDuration instead of through a builder method. Changing
                    // the 60-second figure therefore means editing this line as well as the three
                    // above.
                    builder.callTimeoutMillis = DurationChecks.checkDuration(60L, timeout)
                    // The wrapper receives the configured builder itself, not a client built from
                    // it.
                    return OkHttpClientWrapper(builder)
                }

                // Builds the token interceptor from the key id, base URL and endpoint provider
                // values, passed in that order.
                2 -> {
                    val keyId = component.keyIdProvider.get()
                    val baseUrl = component.baseUrlProvider.get()
                    val endpoint = component.endpointProvider.get()
                    return AuthTokenInterceptor(keyId, baseUrl, endpoint)
                }

                // Returns backendUrl applied to the fixed rooms service address. Arms 9, 79 and 97
                // follow the same pattern with other addresses.
                3 -> {
                    val token = component.tokenStore
                    val managerFunc = component.managerFunctionsProvider.get()
                    return backendUrl("https://rooms-api.services.schoolapp.example/")
                }

                // Fetches the manager from managerProvider, passes it through n0_2.v and returns
                // that same object, so this id yields whatever managerProvider yields.
                4 -> {
                    val managerModule = component.managerModule
                    val managerFunc = component.managerProvider.get()
                    n0_2.v(managerFunc)
                    return managerFunc
                }

                // Creates a new ManagerFunctions on every get call.
                5 -> {
                    return ManagerFunctions()
                }

                // Resolves the auth address: the stored "auth_url" preference when it is
                // non-empty, otherwise the default built by backendUrl.
                6 -> {
                    val networkModule = component.networkConfigProvider
                    val prefsManager = component.sharedPreferencesManagerProvider.get()
                    val defaultUrl = backendUrl("https://id.schoolapp.example/")
                    // defaultUrl is also passed to getString as the fallback for a missing key. A
                    // key that is absent and a key that holds an empty string therefore end the
                    // same way.
                    var storedUrl: String? = prefsManager.getString("auth_url", defaultUrl)
                    // An empty stored value is replaced by null, so the default URL is returned
                    // and never an empty string.
                    if (storedUrl!!.length <= 0) {
                        storedUrl = null
                    }
                    return storedUrl ?: defaultUrl
                }

                // Wraps the injected SharedPreferences in a new SharedPreferencesManager on each
                // call.
                7 -> {
                    val prefs = component.sharedPreferencesProvider.get()
                    return SharedPreferencesManager(prefs)
                }

                // Builds the encrypted preferences. A MapBuilder over the context has
                // withDefaultScheme applied before build produces the key, and that key goes to
                // EncryptedPrefsFactory.create with the name "SharedPrefs".
                8 -> {
                    val prefsModule = component.prefsModule
                    val context = component.contextHolder.context
                    n0_2.v(context)
                    val helper = MapBuilder(context)
                    helper.withDefaultScheme()
                    val key = helper.build()
                    return EncryptedPrefsFactory.create(context, "SharedPrefs", key)
                }

                // Returns the communications backend address passed through backendUrl.
                9 -> {
                    val token = component.tokenStore
                    val managerFunc = component.managerFunctionsProvider.get()
                    return backendUrl("https://communications-backend.services.schoolapp.example/")
                }

                // Creates a fresh ProfilerInterceptor on each call; its constructor takes no
                // input.
                10 -> {
                    val token = component.tokenStore
                    return ProfilerInterceptor()
                }

                // Assembles the authenticator in layers. A PaneState wraps the auth manager, and a
                // SaveAuthTokenInfo is built from the session, token interceptor, locale and
                // auth-info mutex. A MultiRoleHandler combines these two with the auth manager
                // again, and Authenticator pairs that handler with the auth use case.
                11 -> {
                    val targetStack = component.authManagerProvider.get()
                    val mediaContentStack = PaneState(targetStack)
                    val session = component.authSession()
                    val tokenInterceptor = component.authTokenInterceptorProvider.get()
                    val locale = component.localeUseCase()
                    val channelP = component.authInfoMutexProvider.get()
                    val messagesHelper = SaveAuthTokenInfo(session, tokenInterceptor, locale, channelP)
                    // authManagerProvider.get() is called a second time here. Whether this handler
                    // and the one inside PaneState are the same object depends on how that
                    // provider is scoped.
                    val handler = component.authManagerProvider.get()
                    val multiRoleHandlerImpl = MultiRoleHandler(
                        mediaContentStack,
                        messagesHelper,
                        handler
                    )
                    val getAuthUseCase = component.provideAuthUseCase()
                    val authenticator = Authenticator(multiRoleHandlerImpl, getAuthUseCase)
                    return authenticator
                }

                // AuthManager needs only the context held by the component.
                12 -> {
                    val token = component.sessionStore
                    val context = component.contextHolder.context
                    n0_2.v(context)
                    return AuthManager(context)
                }

                // The repository takes the filter API, a new AppMappingUtils(0) and two channel
                // handles: the auth-info mutex first and channelHandleProvider2's value second.
                13 -> {
                    val filterApi = component.filterApiProvider.get()
                    val mapper = AppMappingUtils(0)
                    val token1 = component.authInfoMutexProvider.get()
                    val token2 = component.channelHandleProvider2.get()
                    return FilterRepository(filterApi, mapper, token1, token2)
                }

                // Creates FilterApi from the builder of retrofitBuilderProviderA. Every API arm
                // makes this same four-argument call with the literal strings unchanged; only the
                // builder provider and the interface class vary.
                14 -> {
                    val networkModule = component.networkConfigProvider
                    val retrofit = component.retrofitBuilderProviderA.get()
                    val api = RetrofitCreator.create(retrofit, "retrofit", FilterApi::class.java, "create(...)")
                    n0_2.v(api)
                    return api
                }

                // Builds an endpoint object with FlagProperty(5) as the builder: base URL first,
                // then converter factory, then a call factory, then build().
                15 -> {
                    val networkModule = component.networkConfigProvider
                    val baseUrl = component.baseUrlProvider.get()
                    val adapterFactory = component.gsonConverterFactoryProvider.get()
                    val authTokenInterceptor = component.authTokenInterceptorProvider.get()
                    val profiler = component.profilerInterceptorProvider.get()
                    val auth = component.authInterceptorProvider.get()
                    val builder = FlagProperty(5)
                    builder.baseUrl(baseUrl)
                    builder.addConverterFactory(adapterFactory)
                    val httpClientBuilder = HttpClientBuilder()
                    // Here the optional auth interceptor is added before the token interceptor, so
                    // the two sit in the opposite order to arm 1.
                    if (auth != null) {
                        httpClientBuilder.addInterceptor(auth)
                    }
                    httpClientBuilder.addInterceptor(authTokenInterceptor)
                    // Sets callFactory to a new client wrapper made here. Arms 39, 52, 66, 78 and
                    // 96 instead pass a provider's client through client(...).
                    builder.callFactory = OkHttpClientWrapper(httpClientBuilder)
                    return builder.build()
                }

                // Builds a new Gson and a new converter on each call, so no Gson instance is
                // shared through this arm.
                16 -> {
                    val token = component.tokenStore
                    val gson = Gson()
                    return GsonConverter(gson)
                }

                // Yields null on every call, which the Any? return type allows, so whatever
                // receives this id must handle a null value.
                17 -> {
                    val token = component.localeProvider
                    return null
                }

                // Ids 18, 19, 22, 23, 28, 84 and 88 each call ChannelHandles.create() on their
                // own, so nothing in this code makes two of them share a result.
                18 -> {
                    val token = component.sessionStore
                    return ChannelHandles.create()
                }

                19 -> {
                    val token = component.sessionStore
                    return ChannelHandles.create()
                }

                // The sync takes the state factory, a PrefsWrapper over the prefs holder with 2 as
                // its second argument, and the auth-info mutex. Arms 49 and 100 wrap the same
                // holder provider with 1 and 0.
                20 -> {
                    val chatStateFactory = component.chatStateFactoryProvider.get()
                    val prefsWrapper = PrefsWrapper(component.prefsHolderProvider.get(), 2)
                    val channelHandle = component.authInfoMutexProvider.get()
                    return ChatStateSync(chatStateFactory, prefsWrapper, channelHandle)
                }

                // The factory takes three channel handles, in this order: the auth-info mutex,
                // then channelHandleProvider3's value, then channelHandleProvider4's value.
                21 -> {
                    val channelHandle = component.authInfoMutexProvider.get()
                    val channelHandle2 = component.channelHandleProvider3.get()
                    val channelHandle3 = component.channelHandleProvider4.get()
                    return ChatStateFactory(channelHandle, channelHandle2, channelHandle3)
                }

                22 -> {
                    val token = component.sessionStore
                    return ChannelHandles.create()
                }

                23 -> {
                    val token = component.sessionStore
                    return ChannelHandles.create()
                }

                // Reads sharedPreferencesProvider as arm 7 does, but wraps the value in a
                // PrefsHolder instead.
                24 -> {
                    val prefs = component.sharedPreferencesProvider.get()
                    return PrefsHolder(prefs)
                }

                // Builds the batcher from three inputs: a ReportConfig filled with the context and
                // the IO dispatcher, a SharedHelper(6), and the chat items value. Both config
                // fields are set before the config is passed on.
                25 -> {
                    val context = component.contextHolder.context
                    n0_2.v(context)
                    val dispatcher = DispatcherHolder.dispatchers
                    val dispatcher2 = IoDispatcher.INSTANCE
                    n0_2.v(dispatcher2)
                    val mapper = DataMapper(27)
                    val config = ReportConfig()
                    config.context = context
                    config.ioDispatcher = dispatcher2
                    val configHolder = SharedHelper(6)
                    val chatState = component.chatItemsProvider.get()
                    return SyncBatcher(config, configHolder, chatState)
                }

                // Starts the list state with chats holding an empty list and inProgressMessages
                // holding null. A reader before any update therefore sees no chats and no message
                // in progress.
                26 -> {
                    val state = ListState()
                    val chats = FlowBuilders.stateFlow(
                        EmptyList.INSTANCE
                    )
                    state.chats = chats
                    val in_progress_messages = FlowBuilders.stateFlow(
                        null
                    )
                    state.inProgressMessages = in_progress_messages
                    return state
                }

                // The header interceptor gets its locale use case from provideLocaleUseCase, the
                // same source arm 42 uses for SectionsRequestInterceptor.
                27 -> {
                    val getCurrentLocaleUseCase = component.provideLocaleUseCase()
                    return AuthHeaderInterceptor(getCurrentLocaleUseCase)
                }

                28 -> {
                    val token = component.clockProvider
                    return ChannelHandles.create()
                }

                // Builds a coroutine scope whose context joins the job from
                // CoroutineBuilders.supervisorJob() with the injected dispatcher through
                // PrivacyParser.plus. supervisorJob() is called again on every get.
                29 -> {
                    val token = component.preferencesProvider
                    val coroutineDispatcher = component.coroutineDispatcherProvider.get()
                    val safeContext = CoroutineBuilders.supervisorJob()
                    val it = PrivacyParser.plus(safeContext, coroutineDispatcher)
                    return CoroutineBuilders.scopeOf(it)
                }

                // Returns IoDispatcher.INSTANCE after n0_2.v, so every call yields that one
                // object.
                30 -> {
                    val token = component.preferencesProvider
                    val coroutineDispatcher = DispatcherHolder.dispatchers
                    val dispatcher = IoDispatcher.INSTANCE
                    n0_2.v(dispatcher)
                    return dispatcher
                }

                // The logger takes the context, then the timestampProvider, intProvider and
                // stringProvider values, in that order.
                31 -> {
                    val context = component.contextHolder.context
                    n0_2.v(context)
                    val versionCode = component.timestampProvider.get()
                    val eventListener = component.intProvider.get()
                    val eventName = component.stringProvider.get()
                    return AnalyticsLogger(context, versionCode, eventListener, eventName)
                }

                // Arms 32 to 35 return fixed literals: a Long here, an Int in 33, and Strings in
                // 34 and 35. Because get returns Any?, the boxed type reaches the consumer
                // unchanged, so turning 1194L into an Int literal would break any consumer that
                // expects a Long.
                32 -> {
                    val token = component.preferencesProvider
                    val token1 = component.managerFunctionsProvider.get()
                    return 1194L
                }

                33 -> {
                    val token = component.preferencesProvider
                    val token1 = component.managerFunctionsProvider.get()
                    return 403
                }

                34 -> {
                    val token = component.preferencesProvider
                    return "5.2.1"
                }

                35 -> {
                    val token = component.preferencesProvider
                    val token1 = component.managerFunctionsProvider.get()
                    return "1011CO"
                }

                // Returns a ProviderStub built over this provider with 0. Arms 54 and 56 do the
                // same with 1 and 2.
                36 -> {
                    return ProviderStub(this, 0)
                }

                // Builds the chat repository from eight values in a fixed positional order. Two
                // are new helper objects made here: ScoreCache(0) in second place and
                // AppMappingUtils(0) in seventh.
                37 -> {
                    val roomsApi = component.roomsApiProvider.get()
                    val apiMappers = ScoreCache(0)
                    val eventMapper = component.scoreClickListenerProvider.get()
                    val chatMessagesOnCommand = component.messageFetcherProvider.get()
                    val announcementsMapper = component.threadStoreProvider.get()
                    val getSubscriptionsUseCase = component.provideChatApiUseCase()
                    val roomsHelper = AppMappingUtils(0)
                    val chatRepositoryLocal = component.provideRepository()
                    val result = ChatRepository(
                        roomsApi,
                        apiMappers, eventMapper, chatMessagesOnCommand, announcementsMapper,
                        getSubscriptionsUseCase, roomsHelper, chatRepositoryLocal
                    )
                    return result
                }

                // Creates RoomsApi from retrofitBuilderProviderB, the only API arm that uses that
                // builder.
                38 -> {
                    val token = component.roomsMapperProvider
                    val token1 = component.retrofitBuilderProviderB.get()
                    val api = RetrofitCreator.create(token1, "retrofit", RoomsApi::class.java, "create(...)")
                    n0_2.v(api)
                    return api
                }

                // Assembles the rooms endpoint object, with its base URL from apiUrlProvider and
                // its client from okHttpClientProvider.
                39 -> {
                    val token = component.roomsRemoteProvider
                    val adapterFactory = component.gsonConverterFactoryProvider.get()
                    val roomsUrl = component.apiUrlProvider.get()
                    val okHttpWrapper = component.okHttpClientProvider.get()
                    val builder = FlagProperty(5)
                    builder.baseUrl(roomsUrl)
                    builder.addConverterFactory(adapterFactory)
                    builder.client(okHttpWrapper)
                    return builder.build()
                }

                // Returns the stored "chat_url" preference with null as the fallback. Unlike arms
                // 6 and 92, nothing here substitutes a default, so the null can pass through.
                40 -> {
                    val token = component.roomsRemoteProvider
                    val prefsManager = component.sharedPreferencesManagerProvider.get()
                    return prefsManager.getString("chat_url", null)
                }

                // Starts from the shared wrapper's newBuilder() rather than an empty builder. It
                // then adds the header interceptor, the sections interceptor and the optional auth
                // interceptor, in that order.
                41 -> {
                    val token = component.tokenStore
                    val auth = component.headerInterceptorProvider.get()
                    val sections = component.sectionsRequestInterceptorProvider.get()
                    val profiler = component.profilerInterceptorProvider.get()
                    val auth2 = component.authInterceptorProvider.get()
                    val okHttpWrapper = component.okHttpClientWrapperProvider.get()
                    val builder = okHttpWrapper.newBuilder()
                    builder.addInterceptor(auth)
                    builder.addInterceptor(sections)
                    if (auth2 != null) {
                        builder.addInterceptor(auth2)
                    }
                    return OkHttpClientWrapper(builder)
                }

                // The sections interceptor takes only the locale use case.
                42 -> {
                    val companion = SectionsRequestInterceptor.LOCK
                    val localeUseCase = component.provideLocaleUseCase()
                    return SectionsRequestInterceptor(localeUseCase)
                }

                // Arms 43, 45 and 46 each take the database from messagesListDbProvider and return
                // one DAO from it: rooms, messages and users-to-rooms respectively.
                43 -> {
                    val token = component.roomsRemoteProvider
                    val roomsDAO = component.messagesListDbProvider.get()
                    val roomsDAO2 = roomsDAO.roomsDao()
                    n0_2.v(roomsDAO2)
                    return roomsDAO2
                }

                // Builds the "messages_list.db" database from the application context that
                // AppUtils.findApplication finds, not from the held context, so the database
                // follows the application's lifetime.
                44 -> {
                    val token = component.roomsRemoteProvider
                    val application = AppUtils.findApplication(component.contextHolder.context)
                    n0_2.v(application)
                    val appContext = application.applicationContext
                    val databaseBuilder = RoomFactory.databaseBuilder(
                        appContext,
                        MessagesListDB::class.java,
                        "messages_list.db"
                    )
                    val messagesListBuilder = databaseBuilder
                    // Both flags are set on the builder before build(). Arm 82 sets the same pair
                    // for its database, so the two databases are configured alike.
                    messagesListBuilder.requireMigration = false
                    messagesListBuilder.allowDestructiveMigrationOnDowngrade = true
                    return messagesListBuilder.build()
                }

                45 -> {
                    val token = component.roomsRemoteProvider
                    val roomsDAO = component.messagesListDbProvider.get()
                    val roomsDAO2 = roomsDAO.messagesDao()
                    n0_2.v(roomsDAO2)
                    return roomsDAO2
                }

                46 -> {
                    val token = component.roomsRemoteProvider
                    val roomsDAO = component.messagesListDbProvider.get()
                    val usersToRoomsDAO = roomsDAO.usersToRoomsDao()
                    n0_2.v(usersToRoomsDAO)
                    return usersToRoomsDAO
                }

                // Resolves the websocket address from two keys: "graphql_websockets_url" wins, and
                // the "ws_chat_url" value is its fallback. For example, with only ws_chat_url set
                // to X the result is X, and with neither key set the result is null.
                47 -> {
                    val token = component.tokenStore
                    val managerFunc = component.sharedPreferencesManagerProvider.get()
                    val default = managerFunc.getString("ws_chat_url", null)
                    return managerFunc.getString("graphql_websockets_url", default)
                }

                // Builds the channels repository from the remote source and a GetChannelUseCase.
                // The use case's api and mapper are assigned before it is handed to the
                // repository.
                48 -> {
                    val channelMapper = component.channelsRemoteProvider.get()
                    val channelHandle = component.channelsApiProvider.get()
                    val channelsMapper = component.channelsMapperProvider.get()
                    val getChannelUseCase = GetChannelUseCase()
                    getChannelUseCase.api = channelHandle
                    getChannelUseCase.mapper = channelsMapper
                    return ChannelsRepository(channelMapper, getChannelUseCase)
                }

                // The remote takes the channels source and a PrefsWrapper over the prefs holder
                // with 1 as its second argument.
                49 -> {
                    val config = component.channelsSourceProvider.get()
                    val prefsWrapper = PrefsWrapper(component.prefsHolderProvider.get(), 1)
                    return ChannelsRemote(config, prefsWrapper)
                }

                // Creates a new ChannelsSource on each call, with no inputs.
                50 -> {
                    return ChannelsSource()
                }

                51 -> {
                    val token = component.apiMappersProvider
                    val token1 = component.retrofitBuilderProviderC.get()
                    val api = RetrofitCreator.create(token1, "retrofit", ChannelsApi::class.java, "create(...)")
                    n0_2.v(api)
                    return api
                }

                // The base URL here comes from keyIdProvider, the same provider whose value arm 2
                // passes first to AuthTokenInterceptor.
                52 -> {
                    val token = component.tokenStore
                    val adapterFactory = component.gsonConverterFactoryProvider.get()
                    val channelP = component.keyIdProvider.get()
                    val okHttpWrapper = component.okHttpClientProvider.get()
                    val builder = FlagProperty(5)
                    builder.baseUrl(channelP)
                    builder.addConverterFactory(adapterFactory)
                    builder.client(okHttpWrapper)
                    return builder.build()
                }

                53 -> {
                    return ChannelsMapper()
                }

                54 -> {
                    return ProviderStub(this, 1)
                }

                // Creates MembersApi from the builder of retrofitBuilderProviderC.
                55 -> {
                    val token = component.formsMapperProviderA
                    val token1 = component.retrofitBuilderProviderC.get()
                    val api = RetrofitCreator.create(token1, "retrofit", MembersApi::class.java, "create(...)")
                    n0_2.v(api)
                    return api
                }

                56 -> {
                    return ProviderStub(this, 2)
                }

                // ItemsSync gets the items repository, items handler, channels repository, header
                // interceptor and auth use case, in that order.
                57 -> {
                    val token = component.itemsRepositoryProvider.get()
                    val token1 = component.itemsHandlerProvider.get()
                    val itemsHandler = component.channelsRepositoryProvider.get()
                    val itemsSync = ItemsSync(
                        token,
                        token1,
                        itemsHandler,
                        component.headerInterceptorProvider.get(),
                        component.provideAuthUseCase()
                    )
                    return itemsSync
                }

                // The repository takes intProvider's value, the auth use case and the channels
                // repository, in that order.
                58 -> {
                    val token = component.intProvider.get()
                    val token1 = component.provideAuthUseCase()
                    val itemsHandler = component.channelsRepositoryProvider.get()
                    val chatSessionUseCase = ItemsRepository(token, token1, itemsHandler)
                    return chatSessionUseCase
                }

                // The handler takes the items repository, the channels repository and the header
                // interceptor, in that order.
                59 -> {
                    val token = component.itemsRepositoryProvider.get()
                    val token1 = component.channelsRepositoryProvider.get()
                    val itemsHandler = component.headerInterceptorProvider.get()
                    val chatSessionUseCase = ItemsHandler(
                        token,
                        token1, itemsHandler
                    )
                    return chatSessionUseCase
                }

                // Passes seven positional inputs, including a new AppModule(0) in third place and
                // the rooms feature flags in fifth.
                60 -> {
                    val companion = MessagesRepository.LOCK
                    val interceptor = component.headerInterceptorProvider.get()
                    val messagesApi = component.messagesApiProvider.get()
                    return MessagesRepository(
                        interceptor, messagesApi, AppModule(0),
                        component.calendarEventProvider.get(), component.provideRoomsFeatureFlags(),
                        component.sharedPreferencesManagerProvider.get(),
                        component.provideAuthUseCase()
                    )
                }

                61 -> {
                    val token = component.formsMapperProviderB
                    val token1 = component.retrofitBuilderProviderC.get()
                    val api = RetrofitCreator.create(token1, "retrofit", MessagesApi::class.java, "create(...)")
                    n0_2.v(api)
                    return api
                }

                62 -> {
                    return LocalFlagsStore()
                }

                // Passes crashReporterProvider itself, not a value from its get(), to
                // AuthFactory.buildWithApplication, together with the application found from the
                // held context.
                63 -> {
                    val token = component.crashReporterProvider
                    val application = AppUtils.findApplication(component.contextHolder.context)
                    n0_2.v(application)
                    return AuthFactory.buildWithApplication(token, application)
                }

                64 -> {
                    return FeatureGateHolder()
                }

                // Creates ChatApi from retrofitBuilderProviderD, the only API arm that uses that
                // builder.
                65 -> {
                    val token = component.mimeTypeResolverProvider
                    val token1 = component.retrofitBuilderProviderD.get()
                    val api = RetrofitCreator.create(token1, "retrofit", ChatApi::class.java, "create(...)")
                    n0_2.v(api)
                    return api
                }

                // Builds an endpoint object with its base URL from endpointProvider, the shared
                // converter factory, and the client from okHttpClientProvider.
                66 -> {
                    val token = component.mimeTypeResolverProvider
                    val token1 = component.endpointProvider.get()
                    val interceptor = component.gsonConverterFactoryProvider.get()
                    val okHttpWrapper = component.okHttpClientProvider.get()
                    val builder = FlagProperty(5)
                    builder.baseUrl(token1)
                    builder.addConverterFactory(interceptor)
                    builder.client(okHttpWrapper)
                    return builder.build()
                }

                // The channel registry takes the context followed by eight chat inputs in a fixed
                // order. Among them are the offline and state plugin factories, the unread-count
                // dependencies, the muted channels fetcher and the connection ensurer.
                67 -> {
                    val context = component.contextHolder.context
                    n0_2.v(context)
                    val messageDao = component.chatClientSupplier
                    val token = component.offlinePluginFactoryProvider.get()
                    val endpoint = component.statePluginFactoryProvider.get()
                    val baseUrl = component.unreadCountDependenciesProvider.get()
                    val channelP = component.mutedChannelsFetcherProvider.get()
                    val config = component.chatConnectionEnsurerProvider.get()
                    val achievement = component.calendarEventProvider.get()
                    val attachmentProcessorFactory = component.provideChatUserUseCaseImpl()
                    val chatClientBuilder = ChannelRegistry(
                        context,
                        messageDao, token,
                        endpoint,
                        baseUrl,
                        channelP,
                        config,
                        achievement,
                        attachmentProcessorFactory
                    )
                    return chatClientBuilder
                }

                // Reuses the library's ChatClient singleton when one is already initialized, and
                // builds a client from the injected builder only otherwise. Repeated calls
                // therefore do not construct a second client.
                68 -> {
                    val mediaContentPath = component.eventMapperProvider
                    // The builder is fetched before the check, so whatever its provider does to
                    // create it also happens when the existing instance is returned.
                    val chatClientBuilder = component.chatClientBuilderProvider.get()
                    val chatClient = ChatClient.Companion
                    val isChatClientInitialized = ChatClientCompanion.isInitialized()
                    val result = if (isChatClientInitialized) {
                        ChatClientCompanion.instance()
                    } else {
                        chatClientBuilder.build()
                    }
                    return result
                }

                // Configures the chat client builder from the environment. It sets the API key,
                // sets logging to ALL when the environment enables logging and NOTHING otherwise,
                // and appends the offline and then the state plugin factories.
                69 -> {
                    val mediaContentPath = component.eventMapperProvider
                    val context = component.contextHolder.context
                    n0_2.v(context)
                    val offlinePluginFactory = component.offlinePluginFactoryProvider.get()
                    val stateFactory = component.statePluginFactoryProvider.get()
                    val chatClientEnv = component.chatClientEnvProvider.get()
                    val apiKey = chatClientEnv.apiKey()
                    val builder = ChatClientBuilder(apiKey, context)
                    val logLevel = if (chatClientEnv.isLoggingEnabled()) ChatLogLevel.ALL else ChatLogLevel.NOTHING
                    builder.logLevel = logLevel
                    ChatClientRunner.addAll(
                        builder.pluginFactories,
                        arrayOf<PluginFactory>(offlinePluginFactory, stateFactory)
                    )
                    return builder
                }

                70 -> {
                    val mediaContentPath = component.eventMapperProvider
                    val context = component.contextHolder.context
                    n0_2.v(context)
                    return OfflinePluginFactory(context)
                }

                // The state plugin is a ChatPlugin over a new Dependency and the context.
                71 -> {
                    val mediaContentPath = component.eventMapperProvider
                    val context = component.contextHolder.context
                    n0_2.v(context)
                    val appRepository = Dependency()
                    return ChatPlugin(appRepository, context)
                }

                // Resolves the chat environment through a ChatEnvironmentTask built from
                // ChatUserUseCase(…, 3); arm 75 builds its use case with 4 instead.
                72 -> {
                    val mediaContentPath = component.eventMapperProvider
                    val fcmToken = component.provideChatUserRepository()
                    val chatClientEnv = ChatUserUseCase(fcmToken, 3)
                    // Falls back to a default environment when it cannot be resolved.
                    val environment = try {
                        // The runBlocking call returns the environment directly, so get waits for
                        // it. Only an Exception is caught and replaced by
                        // ChatClientEnvironmentFallback(7); an Error still propagates out of get.
                        CoroutineBuilders.runBlocking(
                            IoContext.INSTANCE,
                            ChatEnvironmentTask(chatClientEnv, null)
                        )
                    } catch (e: Exception) {
                        ChatClientEnvironmentFallback(7)
                    }
                    n0_2.v(environment)
                    return environment
                }

                // The unread-count dependencies take the chat client supplier, the calendar event
                // value and the muted channels fetcher.
                73 -> {
                    val guided_highlight = component.chatClientSupplier
                    val channelHandle = component.calendarEventProvider.get()
                    val channelP = component.mutedChannelsFetcherProvider.get()
                    val chatRepository = UnreadCountDependencies(
                        guided_highlight,
                        channelHandle,
                        channelP
                    )
                    return chatRepository
                }

                // The fetcher pairs the chat client supplier with the connection ensurer.
                74 -> {
                    val guided_highlight = component.chatClientSupplier
                    val source = component.chatConnectionEnsurerProvider.get()
                    val chatRepository = MutedChannelsFetcher(
                        guided_highlight,
                        source
                    )
                    return chatRepository
                }

                // The ensurer takes the chat client supplier, the chat user use case impl, and a
                // ChatUserUseCase(…, 4) over the chat user repository.
                75 -> {
                    val guided_highlight = component.chatClientSupplier
                    val token = component.provideChatUserUseCaseImpl()
                    val fcmToken = component.provideChatUserRepository()
                    val url = ChatUserUseCase(fcmToken, 4)
                    val chatRepository = ChatConnectionEnsurer(
                        guided_highlight,
                        token,
                        url
                    )
                    return chatRepository
                }

                // Creates ChatAudienceApi from the builder of retrofitBuilderProviderC.
                76 -> {
                    val formsMapperProviderA = component.mimeTypeResolverProvider
                    val formsMapperProviderB = component.retrofitBuilderProviderC.get()
                    val api = RetrofitCreator.create(
                        formsMapperProviderB,
                        "retrofit",
                        ChatAudienceApi::class.java,
                        "create(...)"
                    )
                    n0_2.v(api)
                    return api
                }

                77 -> {
                    return MessagesApiFactory()
                }

                // Builds the chat endpoint object, with its base URL from chatUrlProvider and its
                // client from chatOkHttpClientProvider.
                78 -> {
                    val formsMapperProviderA = component.tokenStore
                    val token = component.gsonConverterFactoryProvider.get()
                    val baseUrl = component.chatUrlProvider.get()
                    val client = component.chatOkHttpClientProvider.get()
                    val builder = FlagProperty(5)
                    builder.baseUrl(baseUrl)
                    builder.addConverterFactory(token)
                    builder.client(client)
                    return builder.build()
                }

                // Returns the main API address passed through backendUrl.
                79 -> {
                    val formsMapperProviderA = component.tokenStore
                    val manager = component.managerFunctionsProvider.get()
                    return backendUrl("https://schoolapp.example/api/")
                }

                // Works like arm 41 but without the header interceptor: it adds the sections
                // interceptor and the optional auth interceptor to a builder from the shared
                // wrapper's newBuilder().
                80 -> {
                    val formsMapperProviderA = component.tokenStore
                    val auth = component.sectionsRequestInterceptorProvider.get()
                    val profiler = component.profilerInterceptorProvider.get()
                    val authInterceptor = component.authInterceptorProvider.get()
                    val okHttpWrapper = component.okHttpClientWrapperProvider.get()
                    val builder = okHttpWrapper.newBuilder()
                    builder.addInterceptor(auth)
                    if (authInterceptor != null) {
                        builder.addInterceptor(authInterceptor)
                    }
                    return OkHttpClientWrapper(builder)
                }

                // Arms 81, 101 and 102 each take the database from blackHatDbProvider and return
                // one DAO: blackHat, school and notification group respectively.
                81 -> {
                    val formsMapperProviderA = component.scopeHolderProvider
                    val formsMapperProviderB = component.blackHatDbProvider.get()
                    val blackHatDao = formsMapperProviderB.blackHatDao()
                    n0_2.v(blackHatDao)
                    return blackHatDao
                }

                // Builds the "blackhat_db" database from the application context, with the same
                // two builder flags as arm 44.
                82 -> {
                    val formsMapperProviderA = component.scopeHolderProvider
                    val appContext = AppUtils.findApplication(component.contextHolder.context)
                    n0_2.v(appContext)
                    val mapResult2 = RoomFactory.databaseBuilder(
                        appContext,
                        BlackHatDb::class.java, "blackhat_db"
                    )
                    val messagesListDaoAccessor2 = mapResult2
                    messagesListDaoAccessor2.requireMigration = false
                    messagesListDaoAccessor2.allowDestructiveMigrationOnDowngrade = true
                    return messagesListDaoAccessor2.build()
                }

                // Builds a ChatGuard over guardChannelProvider's value.
                83 -> {
                    val formsMapperProviderB = component.guardChannelProvider.get()
                    return ChatGuard(formsMapperProviderB)
                }

                84 -> {
                    val formsMapperProviderA = component.guardModule
                    return ChannelHandles.create()
                }

                // Builds a SectionsStore over the prefs holder.
                85 -> {
                    val formsMapperProviderB = component.prefsHolderProvider.get()
                    return SectionsStore(formsMapperProviderB)
                }

                // The use case takes the rooms repository from provideRoomsRepository.
                86 -> {
                    val formsMapperProviderB = component.provideRoomsRepository()
                    return GetCurrentSectionUseCase(formsMapperProviderB)
                }

                // Builds a ReceiptsRepository over receiptsChannelProvider's value.
                87 -> {
                    val formsMapperProviderB = component.receiptsChannelProvider.get()
                    return ReceiptsRepository(formsMapperProviderB)
                }

                88 -> {
                    val formsMapperProviderA = component.chatMutexProvider
                    return ChannelHandles.create()
                }

                // Forwards badgesNotifierProvider's value after n0_2.v, so this id yields whatever
                // that provider yields.
                89 -> {
                    val badge_syncer = component.badgesModuleProvider
                    val channelP = component.badgesNotifierProvider.get()
                    n0_2.v(channelP)
                    return channelP
                }

                // The notifier takes the badge sync and the injected coroutine dispatcher.
                90 -> {
                    val source = component.badgeSyncProvider.get()
                    val coroutineDispatcher = component.coroutineDispatcherProvider.get()
                    return BadgesNotifier(source, coroutineDispatcher)
                }

                // Assembles the badge syncer from five inputs, passed in this order: a
                // SubscriptionRepository, intProvider's value, the auth use case, a
                // GetSchoolUseCase and BadgeSubscriptionHelper(13).
                91 -> {
                    val chatModuleProvider = component.badgesModuleProvider
                    val url = component.badgesUrlProvider.get()
                    val googleApi = component.badgesClientProvider.get()
                    val repository = SubscriptionRepository(url, googleApi)
                    val localSource = component.intProvider.get()
                    // badgesUrlProvider and badgesClientProvider are read a second time for
                    // GetSchoolUseCase. Whether both repositories get the same url and client
                    // objects depends on those providers.
                    val eventsRemoteSource = component.badgesUrlProvider.get()
                    val eventsLocalSource = component.badgesClientProvider.get()
                    val userUseCase = GetSchoolUseCase(eventsRemoteSource, eventsLocalSource)
                    val userPref = BadgeSubscriptionHelper(13)
                    val user = component.provideAuthUseCase()
                    return BadgeSyncer(
                        repository,
                        localSource,
                        user,
                        userUseCase,
                        userPref
                    )
                }

                // Resolves the badges address the same way arm 6 resolves auth_url: a non-empty
                // stored "badges_url" wins, otherwise the fixed default is used. For example, a
                // stored "" makes checkedValue false, result stays null, and the default is
                // assigned below.
                92 -> {
                    val builder = component.badgesModuleProvider
                    val manager = component.sharedPreferencesManagerProvider.get()
                    val url = "https://YOUR_APPSYNC_API_ID.appsync-api.us-east-1.amazonaws.com/graphql"
                    val value = manager.getString("badges_url", url)
                    val checkedValue = value!!.length > 0
                    var result: String? = null
                    if (checkedValue) {
                        result = value
                    }
                    if (result == null) {
                        // This default literal also appears as the getString fallback above, so
                        // both copies must change together.
                        result = "https://YOUR_APPSYNC_API_ID.appsync-api.us-east-1.amazonaws.com/graphql"
                    }
                    return result
                }

                // Builds the badges client from an empty builder: analytics configurator first,
                // then a new HostnameVerifierImpl, then a BadgesInterceptor made from the auth use
                // case.
                93 -> {
                    val badges_url = component.badgesModuleProvider
                    val authSession = component.provideAuthUseCase()
                    val authInterceptor = BadgesInterceptor(authSession)
                    val profiler = component.profilerInterceptorProvider.get()
                    val authInterceptor2 = component.authInterceptorProvider.get()
                    val httpClientBuilder = HttpClientBuilder()
                    AnalyticsConfigurator.configure(httpClientBuilder)
                    val hostnameVerifier = HostnameVerifierImpl()
                    // The == here calls equals, so a freshly made verifier compares unequal to the
                    // builder's current one unless HostnameVerifierImpl defines equality
                    // otherwise. When they are unequal, routeDatabase is cleared before the
                    // verifier is replaced.
                    if (!(hostnameVerifier == httpClientBuilder.hostnameVerifier)) {
                        httpClientBuilder.routeDatabase = null
                    }
                    httpClientBuilder.hostnameVerifier = hostnameVerifier
                    httpClientBuilder.addInterceptor(authInterceptor)
                    return OkHttpClientWrapper(httpClientBuilder)
                }

                // Creates SubscriptionsApi from the builder of retrofitBuilderProviderC.
                94 -> {
                    val rListMapper = component.ceModuleProvider
                    val apiMapper = component.retrofitBuilderProviderC.get()
                    val api = RetrofitCreator.create(apiMapper, "retrofit", SubscriptionsApi::class.java, "create(...)")
                    n0_2.v(api)
                    return api
                }

                // Creates FilesApi from retrofitBuilderProviderE, the only API arm that uses that
                // builder.
                95 -> {
                    val filesRemoteSource = component.userIdProvider
                    val feedbackUseCaseImpl = component.retrofitBuilderProviderE.get()
                    val api = RetrofitCreator.create(feedbackUseCaseImpl, "retrofit", FilesApi::class.java, "create(...)")
                    n0_2.v(api)
                    return api
                }

                // Builds the files endpoint object, with its base URL from filesUrlProvider and
                // its client from okHttpClientWrapperProvider.
                96 -> {
                    val filesUploadRequestMapper = component.userIdProvider
                    val url = component.filesUrlProvider.get()
                    val interceptor = component.gsonConverterFactoryProvider.get()
                    val wrapper = component.okHttpClientWrapperProvider.get()
                    val builder = FlagProperty(5)
                    builder.baseUrl(url)
                    builder.addConverterFactory(interceptor)
                    builder.client(wrapper)
                    return builder.build()
                }

                // Returns the files service address passed through backendUrl.
                97 -> {
                    val filesUploadRequestMapper = component.userIdProvider
                    return backendUrl("https://files-api.services.schoolapp.example/")
                }

                // Creates AttachmentsApi from retrofitBuilderProvider, the same builder provider
                // that arm 104 uses for CardApi.
                98 -> {
                    val upViewedUseCase = component.userIdProvider
                    val usersDao = component.retrofitBuilderProvider.get()
                    val api = RetrofitCreator.create(usersDao, "retrofit", AttachmentsApi::class.java, "create(...)")
                    n0_2.v(api)
                    return api
                }

                // BadgeSource takes cdRepositoryProvider's value and a WorkDatabaseHolder. The
                // holder's api and mapper are assigned first: the card API and
                // BadgeSubscriptionHelper(9).
                99 -> {
                    val version_code = component.cdRepositoryProvider.get()
                    val user = component.cardApiProvider.get()
                    val mapper = BadgeSubscriptionHelper(9)
                    val cardPresenter = WorkDatabaseHolder()
                    cardPresenter.api = user
                    cardPresenter.mapper = mapper
                    return BadgeSource(version_code, cardPresenter)
                }

                else -> throw AssertionError(switchId)
            }

            // Block 1 returns the when expression itself, so each arm's final expression is the
            // value that get returns.
            1 -> {
                return when (switchId) {
                    // BadgeRepository takes the message DAO, the notification group DAO,
                    // AttachmentsHelper(4), a PrefsWrapper over the prefs holder with 0, and the
                    // badge cache.
                    100 -> {
                        val unreadCountDao = component.messageDaoProvider.get()
                        val userUseCase = component.notificationGroupDaoProvider.get()
                        val messageDao = AttachmentsHelper(4)
                        val apiToken = component.prefsHolderProvider.get()
                        val baseUrl = PrefsWrapper(apiToken, 0)
                        val user = component.badgeCacheProvider.get()
                        val repository = BadgeRepository(unreadCountDao, userUseCase, messageDao, baseUrl, user)
                        repository
                    }

                    101 -> {
                        val localSource = component.scopeHolderProvider
                        val usersDao = component.blackHatDbProvider.get()
                        val schoolDao = usersDao.schoolDao()
                        n0_2.v(schoolDao)
                        schoolDao
                    }

                    102 -> {
                        val chatSessionUseCase = component.scopeHolderProvider
                        val groupDao = component.blackHatDbProvider.get()
                        val notificationGroupDao = groupDao.notificationGroupDao()
                        n0_2.v(notificationGroupDao)
                        notificationGroupDao
                    }

                    // Creates a new BadgeCache on each call.
                    103 -> {
                        val badgeSource = BadgeCache()
                        badgeSource
                    }

                    // Creates CardApi from retrofitBuilderProvider.
                    104 -> {
                        val gson = component.gsonProvider
                        val retrofit = component.retrofitBuilderProvider.get()
                        val createApi = RetrofitCreator.create(retrofit, "retrofit", CardApi::class.java, "create(...)")
                        n0_2.v(createApi)
                        createApi
                    }

                    // The store takes the preferences manager and the prefs holder.
                    105 -> {
                        val permissionPrefs = component.sharedPreferencesManagerProvider.get()
                        val notificationPermissionHelper = component.prefsHolderProvider.get()
                        val notificationPermissionStore = NotificationPermissionStore(permissionPrefs, notificationPermissionHelper)
                        notificationPermissionStore
                    }

                    // Gathers twenty-three inputs for ChatDependencies and builds several
                    // composite helpers inline. Many providers are read more than once, so whether
                    // the repeated reads share objects depends on how those providers are scoped.
                    106 -> {
                        val user_id = component.intProvider.get()
                        val deviceId = component.stringProvider.get()
                        val localChatSource = component.provideAuthUseCase()
                        val remoteChatSource = component.provideRepository()
                        val itemsRepository = component.itemsRepositoryProvider.get()
                        // Local names here do not follow their providers: itemsHandler holds
                        // messagesRepositoryProvider's value, messagesRepository holds
                        // itemsSyncProvider's, and itemsSync holds itemsHandlerProvider's. The
                        // argument order below relies on these exact variables.
                        val itemsHandler = component.messagesRepositoryProvider.get()
                        val messagesRepository = component.itemsSyncProvider.get()
                        val itemsSync = component.itemsHandlerProvider.get()
                        val messagesRepositoryProvider = component.messagesRepositoryProvider.get()
                        val chatHolder = component.channelsRepositoryProvider.get()
                        // ChatHolder wraps the channels repository. GetAuthUserUseCase then joins
                        // it with messagesRepositoryProvider's value and the chat use cases.
                        val roomsMapper = ChatHolder(chatHolder)
                        val chatUseCases = component.provideChatUseCases()
                        val authUser = GetAuthUserUseCase(messagesRepositoryProvider, roomsMapper, chatUseCases)
                        val socket = component.provideFlagProperty()
                        val sessionStore = component.authSession()
                        // A SubscriptionsCache over the auth session, with 6 as its second
                        // argument, becomes the eleventh argument.
                        val authSession = SubscriptionsCache(sessionStore, 6)
                        val analyticsLogger = component.analyticsLoggerProvider.get()
                        val chatMutex = component.provideRoomsFeatureFlags()
                        val stateHelper = BadgeSubscriptionHelper(20)
                        val detailApi = component.provideRepository()
                        val channelsRepository = component.channelsRepositoryProvider.get()
                        // CoroutineHolder combines BadgeSubscriptionHelper(20), the repository
                        // from provideRepository and the channels repository.
                        val roomFactory = CoroutineHolder(
                            stateHelper,
                            detailApi, channelsRepository
                        )
                        val scope = component.provideMessagesUseCase()
                        val sessionManager = component.provideTimeUseCase()
                        val userExpired = component.intProvider.get()
                        val featureFlagsSync = component.flagsSyncProvider.get()
                        // ChatRepositoryLocal receives intProvider's value as versionCode and the
                        // flags sync as repository, both by assignment, before it is passed on.
                        val bulkOperations = ChatRepositoryLocal()
                        bulkOperations.versionCode = userExpired
                        bulkOperations.repository = featureFlagsSync
                        val sessionRepository = component.provideAuthUseCase()
                        val sectionsRepository = component.authSession()
                        val outboxDao = component.analyticsLoggerProvider.get()
                        val chatStateFactory = component.contextHolder.context
                        n0_2.v(chatStateFactory)
                        val channelRepository = ContextFactory(chatStateFactory, 4)
                        val sink = component.authInfoMutexProvider.get()
                        val chatClientBuilderProvider = component.authManagerProvider.get()
                        // EventsDataSourceFactory takes six inputs in this order: the auth use
                        // case, the auth session, the analytics logger, a ContextFactory(context,
                        // 4), the auth-info mutex and the auth manager.
                        val chatClientSupplier = EventsDataSourceFactory(sessionRepository, sectionsRepository, outboxDao, channelRepository, sink, chatClientBuilderProvider)
                        val registry = component.provideChatUserUseCase()
                        val contextFactory = component.provideChatUseCase()
                        val mutedChannelsFetcher = component.provideAuthUseCase()
                        val ensurer = component.channelsRepositoryProvider.get()
                        // AuthRepository is filled by assignment with the auth use case and the
                        // channels repository.
                        val processorFactory = AuthRepository()
                        processorFactory.getAuthUser = mutedChannelsFetcher
                        processorFactory.repository = ensurer
                        val helper_android_view = component.provideLocaleUseCase()
                        val channelCreationHandler = component.badgeRemoteProvider.get()
                        // Twenty-three positional arguments, several from the same providers
                        // (provideAuthUseCase, authSession, analyticsLoggerProvider,
                        // channelsRepositoryProvider). A swap between two of those would still
                        // compile, so the order must follow the constructor exactly.
                        val result = ChatDependencies(
                            user_id, deviceId, localChatSource, remoteChatSource, itemsRepository,
                            itemsHandler, messagesRepository, itemsSync, authUser, socket,
                            authSession, analyticsLogger, chatMutex, roomFactory, scope,
                            sessionManager, bulkOperations, chatClientSupplier, registry, contextFactory,
                            processorFactory, helper_android_view, channelCreationHandler
                        )
                        result
                    }

                    // Builds a BadgeSync over the badge data source.
                    107 -> {
                        val badgeSync = component.badgeDataSourceProvider.get()
                        val client = BadgeSync(badgeSync)
                        client
                    }

                    // BadgeDataSource combines the badge gateway and the badge API values, with
                    // the gateway first.
                    108 -> {
                        val remoteSource = component.badgeGatewayProvider.get()
                        val localSource = component.badgeApiProvider.get()
                        val badgeDataSource = BadgeDataSource(remoteSource, localSource)
                        badgeDataSource
                    }

                    // BadgeGateway wraps the UpdateVersionApi value.
                    109 -> {
                        val api = component.updateVersionApiProvider.get()
                        val session = BadgeGateway(api)
                        session
                    }

                    // Creates UpdateVersionApi from retrofitBuilderProviderA, the builder that arm
                    // 14 also uses for FilterApi.
                    110 -> {
                        val apiService = component.networkConfigProvider
                        val retrofit = component.retrofitBuilderProviderA.get()
                        val createApi = RetrofitCreator.create(
                            retrofit,
                            "retrofit",
                            UpdateVersionApi::class.java,
                            "create(...)"
                        )
                        n0_2.v(createApi)
                        createApi
                    }

                    // Builds a BadgeApi over the badge prefs value.
                    111 -> {
                        val userPreferences = component.badgePrefsProvider.get()
                        val badgeApi = BadgeApi(userPreferences)
                        badgeApi
                    }

                    // Builds BadgePrefs from the held context.
                    112 -> {
                        val context = component.contextHolder.context
                        n0_2.v(context)
                        val sharedPrefs = BadgePrefs(context)
                        sharedPrefs
                    }

                    // FeatureFlagsSync takes the local flags store first and the socket API
                    // second.
                    113 -> {
                        val headerInterceptor = component.provideSocketApi()
                        val channelManager = component.localFlagsStoreProvider.get()
                        val eventFlagsRemoteSource = FeatureFlagsSync(channelManager, headerInterceptor)
                        eventFlagsRemoteSource
                    }

                    // Builds a BadgeRemote over the badge data source, just as BadgeSync wraps it
                    // in arm 107.
                    114 -> {
                        val localStore = component.badgeDataSourceProvider.get()
                        val badgeGateway = BadgeRemote(localStore)
                        badgeGateway
                    }

                    // Creates CoursesApi from the builder of retrofitBuilderProviderC.
                    115 -> {
                        val localSource = component.mimeTypeResolverProvider
                        val googleApi = component.retrofitBuilderProviderC.get()
                        val apiService = RetrofitCreator.create(googleApi, "retrofit", CoursesApi::class.java, "create(...)")
                        n0_2.v(apiService)
                        apiService
                    }

                    // Creates NotificationScheduleApi from the builder of
                    // retrofitBuilderProviderC.
                    116 -> {
                        val localChatSource = component.mimeTypeResolverProvider
                        val remoteSource = component.retrofitBuilderProviderC.get()
                        val remoteSource2 = RetrofitCreator.create(remoteSource, "retrofit", NotificationScheduleApi::class.java, "create(...)")
                        n0_2.v(remoteSource2)
                        remoteSource2
                    }

                    else -> throw AssertionError(switchId)
                }
            }

            else -> throw AssertionError(switchId)
        }
    }
}
