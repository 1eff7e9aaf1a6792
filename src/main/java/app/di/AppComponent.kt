/*
 * Assembles the app's repositories and use cases by hand from a set of shared suppliers. The
 * constructor receives ready-made helpers and mappers. Each Supplier field pairs this component
 * with an integer id, made through IntFormat.switchingProvider or by wrapping a SwitchingProvider
 * in ProviderFactory.create or LazyFactory.create. The builder methods call get() on those
 * suppliers, cast each result to the type they need, and nest calls to each other; for example,
 * getAuthUserUseCase calls authSession, which reads four lock suppliers. No method keeps what it
 * builds, so every call creates a new object graph, and objects are shared only when a supplier
 * hands back the same instance again. Every Context comes from contextHolder.context.
 */
package app.di

import accounts.AccountUseCase
import aggregate.AggregateUseCase
import analytics.AnalyticsLogger
import android.content.Context
import athletics.AthleticsUIMapper
import auth.AuthManager
import auth.AuthSession
import authapi.AuthApi
import authstorage.AuthStorage
import authtoken.AuthTokenInterceptor
import authusecases.AuthUseCase
import authusecases.SubscriptionsUseCase
import app.auth.token.PaneState
import catalog.CatalogRepository
import catalogapi.CatalogApi
import catalogdb.CatalogDao
import cataloglocal.CatalogLocalSource
import catalogusecases.CatalogUseCase
import chatclient.ChatClientProvider
import chatlocal.ChatLocalStore
import chatmapping.ChatMapper
import chatprefs.ChatPreferences
import app.chat.ChatHolder
import app.hilt.AppEntryPoint
import chatsession.ChatSessionUseCase
import chatstore.ChatDataRepository
import chatusecases.ChannelsUseCase
import chatusecases.ChatClientUseCase
import chatusecases.ChatUseCaseBundle
import chatuser.ChatUserFacade
import chatuser.ChatUserUseCase
import com.google.crypto.tink.shaded.protobuf.n0_2
import com.launchdarkly.sdk.android.y_2
import app.subscriptions.AttachmentsHelper
import app.subscriptions.BadgeSubscriptionHelper
import app.subscriptions.ContextFactory
import app.subscriptions.GetChannelUseCase
import app.subscriptions.MimeTypeResolver
import app.subscriptions.SharedHelper
import composite.CompositeUseCase
import content.ContentApi
import content.ContentMapper
import contentrepo.ContentRepository
import contentusecases.ContentUseCase
import db.Database
import device.DeviceSource
import tokenstore.SaveAuthTokenInfo
import devices.RemoveDeviceUseCase
import dispatchers.DispatcherHolder
import executors.DispatcherImpl
import featureflags.FeatureFlagsRepository
import flagapi.FeatureFlagsApi
import localflags.LocalFlagsStore
import flagremote.FeatureFlagsRemoteSource
import flagusecases.FeatureFlagUseCase
import format.IntFormat
import forms.FormsV2Mapper
import generated.ComponentBuilder
import dagger.hilt.internal.GeneratedComponent
import holders.CoroutineHolder
import http.OkHttpClientWrapper
import locale.GetCurrentLocaleUseCase
import locale.LocaleSelector
import locale.LocaleUseCase
import localstore.LocalStore
import locking.MutexHolder
import lookup.ConfigFetcher
import lookup.LookupSource
import mainloop.MainDispatcherSource
import if_.AppMappingUtils
import mapping.StreamsUseCase
import markers.ComponentMarker
import messaging.ChatRepository
import messaging.MessagingRepository
import messagingapi.MessagingApi
import messagingapi.MessagingService
import messagingsocket.SocketHandler
import messagingsocket.SocketStream
import messagingusecases.MessagingActionUseCase
import messagingusecases.MessagingRepositoryUseCase
import messagingusecases.MessagingStreamUseCase
import messagingusecases.MessagingUseCase
import app.forms.remote.MultiRoleHandler
import modules.DataModule
import modules.FlagModule
import modules.ListenerHolder
import modules.ServiceModule
import network.RetrofitBuilder
import notices.NoticesApi
import notices.NoticesMapper
import organization.Gateway
import organization.InitOrganizationUseCase
import organization.OrganizationUseCase
import pairs.DependencyPair
import prefs.SharedPreferencesManager
import providers.LazyFactory
import providers.ProviderFactory
import javax.inject.Provider as Supplier
import queries.RepositoryQuery
import realtime.RealtimeClient
import app.messages.remote.NotificationScheduleApi
import remoteapi.NotificationSchedulesMapper
import app.messages.remote.ChatApi
import remoteapi.RemoteApiMapper
import repositories.RepositoryHolder
import repository.DataRepository
import resources.ResourceHolder
import app.rooms.InitRoomsUseCase
import scheduling.TaskDispatcher
import school.GetCurrentSchoolUseCase
import schoolapi.SchoolApi
import schoolcache.SchoolCache
import schooldao.SchoolDao
import schooldata.SchoolRepository
import schoollocal.SchoolLocalSource
import scopes.ScopedMarker
import session.ChatUseCases
import shared.DualSource
import shared.DualUseCase
import shared.SocketConfig
import shared.TimeZoneUseCases
import shared.UseCaseGroup
import sources.RemoteSource
import startup.InitUseCases
import store.DataStore
import usecases.CombinedUseCase
import version.ClearVersionUseCase
import wrappers.UseCaseWrapper

/**
 * The constructor only stores collaborators. Several parameters share a type, such as four
 * FormsV2Mapper, three ListenerHolder and three BadgeSubscriptionHelper, so a call that swaps two
 * of them still compiles but quietly changes which instance each named field holds. Callers must
 * keep this positional order. The builder methods below create fresh helpers such as
 * FlagModule(false), AppMappingUtils(0) or BadgeSubscriptionHelper(21) instead of reading these
 * fields, so changing a field does not reach those methods.
 */
class AppComponent(
    val flagModule: FlagModule,
    val contextHolder: AttachmentsHelper,
    val secondAthleticsUIMapper: AthleticsUIMapper,
    val secondFormsV2Mapper: FormsV2Mapper,
    val appMappingUtils: AppMappingUtils,
    val mimeTypeResolver: MimeTypeResolver,
    val serviceModule: ServiceModule,
    val secondMimeTypeResolver: MimeTypeResolver,
    val fourthFormsV2Mapper: FormsV2Mapper,
    val secondResourceHolder: ResourceHolder,
    val thirdContextFactory: ContextFactory,
    unusedMimeTypeResolver: MimeTypeResolver,
    val secondBadgeSubscriptionHelper: BadgeSubscriptionHelper,
    val secondContextFactory: ContextFactory,
    val badgeSubscriptionHelper: BadgeSubscriptionHelper,
    val dataModule: DataModule,
    val listenerHolder: ListenerHolder,
    unusedFlagModule: FlagModule,
    val thirdListenerHolder: ListenerHolder,
    val thirdBadgeSubscriptionHelper: BadgeSubscriptionHelper,
    unusedResourceHolder: ResourceHolder,
    val secondListenerHolder: ListenerHolder,
    val formsV2Mapper: FormsV2Mapper,
    unusedContextFactory: ContextFactory,
    val athleticsUIMapper: AthleticsUIMapper,
    val resourceHolder: ResourceHolder,
    val contextFactory: ContextFactory,
    val thirdFormsV2Mapper: FormsV2Mapper
) : AppEntryPoint, ComponentMarker, GeneratedComponent, ComponentBuilder, ScopedMarker {

    /**
     * self is the same reference as this, so code handed self sees the component in whatever state
     * its initialization has reached.
     */
    val self: AppComponent = this

    // Each provider is keyed by the switching id that selects the binding it creates.
    val managerFunctionsProvider: Supplier<Any> = IntFormat.switchingProvider(this, 5)
    /**
     * Kotlin runs these initializers top to bottom, and that order does not follow the ids: 5, 4
     * and 3 come first and 0 comes much later. Each supplier receives this before the fields below
     * it are assigned, so a get() that ran during construction and reached a later field would
     * find it still null.
     */
    val provider4: Supplier<Any> = IntFormat.switchingProvider(this, 4)
    val provider3: Supplier<Any> = IntFormat.switchingProvider(this, 3)
    val sharedPreferencesProvider: Supplier<Any> = IntFormat.switchingProvider(this, 8)
    val sharedPreferencesManagerProvider: Supplier<Any> = IntFormat.switchingProvider(this, 7)
    val provider6: Supplier<Any> = IntFormat.switchingProvider(this, 6)
    val provider9: Supplier<Any> = IntFormat.switchingProvider(this, 9)
    val authTokenInterceptorProvider: Supplier<Any> = IntFormat.switchingProvider(this, 2)
    val profilerInterceptorProvider: Supplier<Any> = IntFormat.switchingProvider(this, 10)
    val authManagerProvider: Supplier<Any> = IntFormat.switchingProvider(this, 12)
    val gsonConverterFactoryProvider: Supplier<Any> = IntFormat.switchingProvider(this, 16)
    val authInterceptorProvider: Supplier<Any> = IntFormat.switchingProvider(this, 17)
    val provider15: Supplier<Any> = IntFormat.switchingProvider(this, 15)
    val filterApiProvider: Supplier<Any> = IntFormat.switchingProvider(this, 14)
    val authInfoMutexProvider: Supplier<Any> = IntFormat.switchingProvider(this, 18)
    val mutexProvider: Supplier<Any> = IntFormat.switchingProvider(this, 19)
    /**
     * From here on most suppliers wrap SwitchingProvider(this, id) through ProviderFactory.create
     * instead of IntFormat.switchingProvider. The methods below treat both kinds the same way:
     * they call get() and cast the result.
     */
    val authApiProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 13))
    val provider22: Supplier<Any> = IntFormat.switchingProvider(this, 22)
    val provider23: Supplier<Any> = IntFormat.switchingProvider(this, 23)
    val chatStateFactoryProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 21))
    val prefsHolderProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 24))
    val authStorageProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 20))
    val chatItemsProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 26))
    val localStoreProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 25))
    val authenticatorProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 11))
    val provider1: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 1))
    val provider28: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 28))
    val headerInterceptorProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 27))
    /**
     * Id 0 feeds socketConfig, which casts the value to OkHttpClientWrapper. A supplier that
     * returned any other type would throw ClassCastException at that cast, not here.
     */
    val socketOkHttpClientProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 0))
    val coroutineDispatcherProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 30))
    val provider29: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 29))
    val longValueProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 32))
    val intValueProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 33))
    val provider34: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 34))
    val analyticsLoggerProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 31))
    val provider35: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 35))
    val provider40: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 40))
    val sectionsRequestInterceptorProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 42))
    val provider41: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 41))
    val messagingRetrofitProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 39))
    val messagingServiceProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 38))
    val messagesListDbProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 44))
    val socketStreamProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 43))
    val socketHandlerProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 45))
    val provider46: Supplier<Any> = IntFormat.switchingProvider(this, 46)
    val urlProvider: Supplier<Any> = IntFormat.switchingProvider(this, 47)
    val channelsSourceProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 50))
    val channelsRemoteProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 49))
    val retrofitProvider: Supplier<Any> = IntFormat.switchingProvider(this, 52)
    val channelsApiProvider: Supplier<Any> = IntFormat.switchingProvider(this, 51)
    val channelsMapperProvider: Supplier<Any> = IntFormat.switchingProvider(this, 53)
    val dataRepositoryProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 48))
    val chatRepositoryProvider: Supplier<Any> = IntFormat.switchingProvider(this, 37)
    /**
     * Ids 36, 54 and 56 are wrapped by LazyFactory.create rather than ProviderFactory.create. None
     * of the builder methods below reads these three fields.
     */
    val provider36: Supplier<Any> = LazyFactory.create(SwitchingProvider(this, 36))
    val streamsApiProvider: Supplier<Any> = IntFormat.switchingProvider(this, 55)
    val provider54: Supplier<Any> = LazyFactory.create(SwitchingProvider(this, 54))
    val provider56: Supplier<Any> = LazyFactory.create(SwitchingProvider(this, 56))
    val itemsRepositoryProvider: Supplier<Any> = IntFormat.switchingProvider(this, 58)
    val itemsHandlerProvider: Supplier<Any> = IntFormat.switchingProvider(this, 59)
    val itemsSyncProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 57))
    val messagesApiProvider: Supplier<Any> = IntFormat.switchingProvider(this, 61)
    val localFlagsStoreProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 62))
    val flagClientProvider: Supplier<Any> = IntFormat.switchingProvider(this, 63)
    val realtimeClientProvider: Supplier<Any> = IntFormat.switchingProvider(this, 60)
    val chatLocalStoreProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 64))
    val provider66: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 66))
    val remoteApiProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 65))
    val offlinePluginFactoryProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 70))
    val statePluginFactoryProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 71))
    val chatClientEnvProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 72))
    val chatClientBuilderProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 69))
    val chatClientSupplier: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 68))
    val chatConnectionEnsurerProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 75))
    val mutedChannelsFetcherProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 74))
    val unreadCountDependenciesProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 73))
    val chatClientProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 67))
    val notificationSchedulesApiProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 76))
    val notificationSchedulesMapperProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 77))
    val provider79: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 79))
    val provider80: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 80))
    val schoolRetrofitProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 78))
    val blackHatDbProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 82))
    val databaseProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 81))
    val schoolMutexProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 84))
    val schoolDaoProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 83))
    val schoolCacheProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 85))
    val provider86: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 86))
    val catalogMutexProvider: Supplier<Any> = IntFormat.switchingProvider(this, 88)
    val catalogDaoProvider: Supplier<Any> = IntFormat.switchingProvider(this, 87)
    val badgesUrlProvider: Supplier<Any> = IntFormat.switchingProvider(this, 92)
    val badgesClientProvider: Supplier<Any> = IntFormat.switchingProvider(this, 93)
    val provider91: Supplier<Any> = IntFormat.switchingProvider(this, 91)
    val badgesNotifierProvider: Supplier<Any> = IntFormat.switchingProvider(this, 90)
    val provider89: Supplier<Any> = IntFormat.switchingProvider(this, 89)
    val provider94: Supplier<Any> = IntFormat.switchingProvider(this, 94)
    val filesUrlProvider: Supplier<Any> = IntFormat.switchingProvider(this, 97)
    val provider96: Supplier<Any> = IntFormat.switchingProvider(this, 96)
    val noticesApiProvider: Supplier<Any> = IntFormat.switchingProvider(this, 95)
    val noticesMapperProvider: Supplier<Any> = IntFormat.switchingProvider(this, 98)
    val messageDaoProvider: Supplier<Any> = IntFormat.switchingProvider(this, 101)
    val notificationGroupDaoProvider: Supplier<Any> = IntFormat.switchingProvider(this, 102)
    val badgeCacheProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 103))
    val provider100: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 100))
    val cardApiProvider: Supplier<Any> = IntFormat.switchingProvider(this, 104)
    val dataStoreProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 99))
    val provider105: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 105))
    val updateVersionApiProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 110))
    val badgeGatewayProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 109))
    val badgePrefsProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 112))
    val badgeApiProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 111))
    val badgeDataSourceProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 108))
    val clearVersionUseCaseProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 107))
    val flagsSyncProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 113))
    val badgeRemoteProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 114))
    val initRoomsUseCaseProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 106))
    val remoteApiMapperProvider: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 115))
    val provider116: Supplier<Any> = ProviderFactory.create(SwitchingProvider(this, 116))

    /**
     * Pairs the supplier's MessagingService with a new ChatMapper(0). CoroutineHolder is also
     * built elsewhere from an API and mapper, from a holder and repository, and from a lone 8, so
     * which of its constructors runs depends on the argument types at each call.
     */
    fun messagingHolder(): CoroutineHolder {
        return CoroutineHolder(messagingServiceProvider.get() as MessagingService, ChatMapper(0))
    }

    /**
     * authSession() builds a new AuthSession on every call, so this use case never shares a
     * session object with other use cases built here. Only the suppliers read inside authSession
     * are common to all of them.
     */
    fun authUseCase(): AuthUseCase {
        return AuthUseCase(authSession(), 0)
    }

    /**
     * first is the chat client and second is the user use case. chatUserClientPair stores the same
     * two values in the opposite order inside a SharedHelper, so callers must read the fields
     * according to the method they used.
     */
    fun chatClientUserPair(): DependencyPair {
        val chatClient = chatClientProvider.get() as ChatClientProvider
        val chatUserUseCase = getChatUserUseCase()
        val pair = DependencyPair()
        pair.first = chatClient
        pair.second = chatUserUseCase
        return pair
    }

    /**
     * RepositoryQuery is made with no arguments and then filled by property assignment.
     * intValueProvider must yield an Int, or the cast throws ClassCastException before the query
     * is built.
     */
    fun repositoryQuery(): RepositoryQuery {
        val repository = dataRepositoryProvider.get() as DataRepository
        val intValue = intValueProvider.get() as Int
        val query = RepositoryQuery()
        query.repository = repository
        query.value = intValue
        return query
    }

    /**
     * Builds the same contents as getCurrentSchoolPair but returns a SharedHelper. Each call
     * creates three SchoolRepository instances: one inside getCurrentSchoolUseCase's
     * ConfigFetcher, one more inside getCurrentSchoolUseCase, and one here.
     */
    fun currentSchoolPair(): SharedHelper {
        val currentSchool = getCurrentSchoolUseCase()
        val repository = schoolRepository()
        val helper = SharedHelper()
        helper.first = currentSchool
        helper.second = repository
        return helper
    }

    /**
     * Takes the same Long as storedConfigFetcher but a new SchoolRepository instead of a
     * DataStore. Every configFetcher call therefore also creates a SchoolApi service and reads
     * schoolMutexProvider twice.
     */
    fun configFetcher(): ConfigFetcher {
        return ConfigFetcher(longValueProvider.get() as Long, schoolRepository())
    }

    /**
     * Wraps a new ChatDataRepository with 1. chatUseCaseBundle builds its own ChannelsUseCase with
     * 2 over another new repository.
     */
    fun channelsUseCase(): ChannelsUseCase {
        return ChannelsUseCase(chatDataRepository(), 1)
    }

    /**
     * The ChatClientUseCase builders for 1, 2, 3, 6 and 9 all use the same supplier result and
     * differ only in the integer. Its meaning lives in ChatClientUseCase.
     */
    fun chatClientUseCaseVariant6(): ChatClientUseCase {
        return ChatClientUseCase(chatClientProvider.get() as ChatClientProvider, 6)
    }

    /**
     * Differs from subscriptionsUseCase only in the last argument, 1 here and 0 there.
     * initUseCases uses this one.
     */
    fun getSubscriptionsUseCase(): SubscriptionsUseCase {
        return SubscriptionsUseCase(intValueProvider.get() as Int, authSession(), 1)
    }

    /**
     * Uses 0 with a new locale repository. compositeUseCase and getCurrentLocaleUseCase build
     * LocaleUseCase with 1 over their own repositories.
     */
    fun localeUseCase(): LocaleUseCase {
        return LocaleUseCase(localeRepository(), 0)
    }

    /**
     * The local side joins ChatPreferences over the context held by contextHolder with the
     * provided ChatLocalStore. The remote side wraps ChatApi. Many chat use cases call this, and
     * each call builds new wrappers.
     */
    fun chatUserRepository(): DependencyPair {
        // Every context in this component comes from contextHolder.context. That constructor
        // argument must carry a usable Context before any of these methods run.
        val context: Context = contextHolder.context
        n0_2.v(context)
        // A new ChatPreferences is made on every call. So two calls give two preference objects
        // over the same Context, and any in-memory state in one is not seen by the other.
        val chatPreferences = ChatPreferences(context)
        val chatLocalStore = chatLocalStoreProvider.get() as ChatLocalStore
        val local = DualSource(chatPreferences, chatLocalStore)
        // remoteApiProvider must yield a ChatApi. chatDataRepository casts the same supplier's
        // value to ChatApi as well.
        val remote = ChatHolder(remoteApiProvider.get() as ChatApi)
        val pair = DependencyPair()
        pair.first = local
        pair.second = remote
        return pair
    }

    /**
     * dataStoreProvider is read three times here: once directly, once inside storedConfigFetcher,
     * and once for RemoteSource. The three parts hold one DataStore only if the supplier returns
     * the same instance each time.
     */
    fun lookupSource(): LookupSource {
        return LookupSource(
            longValueProvider.get() as Long,
            dataStoreProvider.get() as DataStore,
            storedConfigFetcher(),
            RemoteSource(dataStoreProvider.get() as DataStore)
        )
    }

    /**
     * Heavy to build. Counting the nested calls, one call creates 14 SchoolRepository instances
     * (three ConfigFetchers, three direct, three holders, and five inside organizationUseCase).
     * Each of them creates a SchoolApi service and reads schoolMutexProvider twice. With the two
     * direct reads, that makes 30 reads of that supplier.
     */
    fun initUseCases(): InitUseCases {
        val getSubscriptions = getSubscriptionsUseCase()
        val fetcher = configFetcher()
        // Two separate fetchers are made. fetcher goes straight into InitOrganizationUseCase, and
        // schoolFetcher goes into the CompositeUseCase below.
        val schoolFetcher = configFetcher()
        val repository = schoolRepository()
        val gateway = Gateway(repository)
        val secondRepository = schoolRepository()
        val context: Context = contextHolder.context
        n0_2.v(context)
        // A new AttachmentsHelper is made with 3 over the context, rather than passing
        // contextHolder itself.
        val helper = AttachmentsHelper(context, 3)
        val schoolMutex = schoolMutexProvider.get() as MutexHolder
        // This CompositeUseCase takes a fetcher, gateway, repository, helper and lock in that
        // order. compositeUseCase below calls a constructor with quite different arguments.
        val composite = CompositeUseCase(schoolFetcher, gateway, secondRepository, helper, schoolMutex)
        val thirdFetcher = configFetcher()
        val repositoryHolder = schoolRepositoryHolder()
        val secondRepositoryHolder = schoolRepositoryHolder()
        val thirdRepository = schoolRepository()
        val coroutineHolder = CoroutineHolder(secondRepositoryHolder, thirdRepository)
        // Here CombinedUseCase receives a fetcher, a repository holder and a CoroutineHolder.
        // getAuthUserUseCase and chatDataRepository pass it other types.
        val combined = CombinedUseCase(thirdFetcher, repositoryHolder, coroutineHolder)
        val organization = organizationUseCase()
        val thirdRepositoryHolder = schoolRepositoryHolder()
        val secondSchoolMutex = schoolMutexProvider.get() as MutexHolder
        // The arguments are positional, and two of them are MutexHolders taken from the same
        // supplier. secondSchoolMutex is read separately from the schoolMutex given to composite,
        // so the two match only if the supplier repeats its instance.
        val initOrganization = InitOrganizationUseCase(
            fetcher, composite, combined, organization, thirdRepositoryHolder, secondSchoolMutex
        )
        val initRooms = initRoomsUseCaseProvider.get() as InitRoomsUseCase
        val chatClient = chatClientProvider.get() as ChatClientProvider
        val userRepository = chatUserRepository()
        // The chat side uses ChatUserUseCase with 9 over a new chat user repository. It is paired
        // with the client and stored as initChatClientUseCase.
        val chatUserUseCase = ChatUserUseCase(userRepository, 9)
        val initChatClient = DualUseCase(chatUserUseCase, chatClient)
        // Only four properties are assigned. Any other property of InitUseCases keeps whatever its
        // no-argument constructor gave it.
        val useCases = InitUseCases()
        useCases.getSubscriptions = getSubscriptions
        useCases.initOrganizationUseCase = initOrganization
        useCases.initRoomsUseCase = initRooms
        useCases.initChatClientUseCase = initChatClient
        return useCases
    }

    /**
     * The two FeatureFlagUseCase builders differ only in the integer (0 and 2). chatUseCaseBundle
     * also builds one with 1. Each builds its own FeatureFlagsRepository and FeatureFlagsApi
     * service.
     */
    fun featureFlagUseCaseVariant0(): FeatureFlagUseCase {
        return FeatureFlagUseCase(featureFlagsRepository(), 0)
    }

    fun featureFlagUseCaseVariant2(): FeatureFlagUseCase {
        return FeatureFlagUseCase(featureFlagsRepository(), 2)
    }

    /**
     * first is the LocalStore from localStoreProvider. second is a RemoteSource over a
     * DeviceSource and GetChannelUseCase(9). The DeviceSource gets the context and the
     * TaskDispatcher read from MainDispatcherSource.dispatcher.
     */
    fun localeRepository(): SharedHelper {
        val local = localStoreProvider.get() as LocalStore
        val context: Context = contextHolder.context
        n0_2.v(context)
        val dispatcher: DispatcherImpl = DispatcherHolder.dispatcher
        val mainDispatcher: TaskDispatcher = MainDispatcherSource.dispatcher
        n0_2.v(mainDispatcher)
        val deviceSource = DeviceSource(context, mainDispatcher)
        val channelUseCase = GetChannelUseCase(9)
        val remote = RemoteSource(deviceSource, channelUseCase)
        val helper = SharedHelper()
        helper.first = local
        helper.second = remote
        return helper
    }

    /**
     * Each of the three ChatUserUseCase arguments (14, 4, 10) gets its own chatUserRepository, so
     * one call makes three ChatPreferences objects. The arguments are positional, so reordering
     * them changes which use case fills which slot.
     */
    fun chatUserFacade(): ChatUserFacade {
        return ChatUserFacade(
            ChatUserUseCase(chatUserRepository(), 14),
            ChatUserUseCase(chatUserRepository(), 4),
            ChatUserUseCase(chatUserRepository(), 10),
            CoroutineHolder(8),
            chatClientProvider.get() as ChatClientProvider
        )
    }

    /**
     * The second element is a fresh get() from the same provider that supplied the lock inside
     * SaveAuthTokenInfo. Callers see that provider's lock, not a copy held by the saver.
     */
    fun authInfoSaver(): DependencyPair {
        val session = authSession()
        val tokenStore = authTokenInterceptorProvider.get() as AuthTokenInterceptor
        val locale = localeUseCase()
        val authInfoMutex = authInfoMutexProvider.get() as MutexHolder
        // The constructor order is session, token interceptor, locale use case, then lock.
        // getAuthUserUseCase builds a second SaveAuthTokenInfo in the same order, but the two
        // never share an instance.
        val saveAuthInfo = SaveAuthTokenInfo(session, tokenStore, locale, authInfoMutex)
        val secondAuthInfoMutex = authInfoMutexProvider.get() as MutexHolder
        val pair = DependencyPair()
        pair.first = saveAuthInfo
        pair.second = secondAuthInfoMutex
        return pair
    }

    /**
     * One call creates six AuthSession instances: two direct, and two inside each of the two
     * getAuthUserUseCase calls. getAuthUser is stored in the bundle, while secondGetAuthUser is
     * used only inside RemoveDeviceUseCase.
     */
    fun logoutUseCases(): ChatUseCases {
        val getAuthUser = getAuthUserUseCase()
        val secondGetAuthUser = getAuthUserUseCase()
        val session = authSession()
        val mutex = mutexProvider.get() as MutexHolder
        // RemoveDeviceUseCase gets its lock from mutexProvider. The bundle's mutex property is
        // filled from authInfoMutexProvider instead, so the two are different suppliers.
        val removeDevice = RemoveDeviceUseCase(secondGetAuthUser, session, mutex, 1)
        val analytics = analyticsLoggerProvider.get() as AnalyticsLogger
        val sharedPreferences = sharedPreferencesManagerProvider.get() as SharedPreferencesManager
        val secondSession = authSession()
        // AuthUseCase with 3 fills the clear-auth-info slot. authUseCase uses 0, and
        // timeZoneUseCases uses 4 and 2, each over its own new session.
        val clearAuthInfoData = AuthUseCase(secondSession, 3)
        val chatClient = chatClientProvider.get() as ChatClientProvider
        val userRepository = chatUserRepository()
        // This DualSource pairs the chat client with a chat user repository. In chatUserRepository
        // the same type pairs ChatPreferences with ChatLocalStore.
        val logoutChatUser = DualSource(chatClient, userRepository)
        val authManager = authManagerProvider.get() as AuthManager
        val clearVersion = clearVersionUseCaseProvider.get() as ClearVersionUseCase
        val authInfoMutex = authInfoMutexProvider.get() as MutexHolder
        val useCases = ChatUseCases()
        useCases.getAuthUserUseCase = getAuthUser
        useCases.removeDeviceUseCase = removeDevice
        useCases.analytics = analytics
        useCases.sharedPreferences = sharedPreferences
        useCases.clearAuthInfoDataUseCase = clearAuthInfoData
        useCases.logoutChatUserUseCase = logoutChatUser
        useCases.authManager = authManager
        useCases.clearVersionUseCase = clearVersion
        useCases.mutex = authInfoMutex
        return useCases
    }

    /**
     * The two streams builders differ only in the integer (2 and 0). Each builds a new streams
     * repository.
     */
    fun streamsUseCaseVariant2(): StreamsUseCase {
        return StreamsUseCase(streamsRepository(), 2)
    }

    /**
     * The result has two layers. An outer UseCaseWrapper holds an AggregateUseCase, whose third
     * argument is another UseCaseWrapper around a new getAuthUserUseCase.
     */
    fun noticesWrapper(): UseCaseWrapper {
        return UseCaseWrapper(
            AggregateUseCase(
                noticesApiProvider.get() as NoticesApi,
                noticesMapperProvider.get() as NoticesMapper,
                UseCaseWrapper(getAuthUserUseCase())
            )
        )
    }

    /**
     * urlProvider must yield a String, and the socket client comes from id 0. Both properties are
     * set after the no-argument construction.
     */
    fun socketConfig(): SocketConfig {
        val url = urlProvider.get() as String
        val okHttpClient = socketOkHttpClientProvider.get() as OkHttpClientWrapper
        val config = SocketConfig()
        config.url = url
        config.socketOkHttpClient = okHttpClient
        return config
    }

    /**
     * The two AttachmentsHelper builders differ only in the integer (24 and 10). Both use
     * contextHolder's context.
     */
    fun attachmentsHelperVariant24(): AttachmentsHelper {
        val context: Context = contextHolder.context
        n0_2.v(context)
        return AttachmentsHelper(context, 24)
    }

    /**
     * Uses messagingRetrofitProvider. The catalog, content and flags APIs use retrofitProvider
     * instead, and SchoolApi uses schoolRetrofitProvider. The result is cast to MessagingApi, so a
     * wrong service type fails here.
     */
    fun messagingApi(): MessagingApi {
        val api = IntFormat.createService(
            messagingRetrofitProvider.get() as RetrofitBuilder, "retrofit", MessagingApi::class.java, "create(...)"
        ) as MessagingApi
        n0_2.v(api)
        return api
    }

    /**
     * A new MessagingApi, SocketConfig and RepositoryQuery are built on every call.
     * FlagModule(false) and AppMappingUtils(0) are new too; they are not the constructor's
     * flagModule or appMappingUtils fields.
     */
    fun messagingRepository(): MessagingRepository {
        return MessagingRepository(
            messagingApi(),
            socketHandlerProvider.get() as SocketHandler,
            FlagModule(false),
            realtimeClientProvider.get() as RealtimeClient,
            socketConfig(),
            AppMappingUtils(0),
            repositoryQuery()
        )
    }

    /**
     * The local side reads the catalog DAO. The remote side pairs a CatalogApi service with a new
     * ContentMapper, which is the same mapper type contentRepository uses.
     */
    fun catalogRepository(): CatalogRepository {
        val catalogDao = catalogDaoProvider.get() as CatalogDao
        val local = CatalogLocalSource(catalogDao)
        val api = IntFormat.createService(
            retrofitProvider.get() as RetrofitBuilder, "retrofit", CatalogApi::class.java, "create(...)"
        ) as CatalogApi
        n0_2.v(api)
        val mapper = ContentMapper()
        val remote = DualSource(api, mapper)
        return CatalogRepository(local, remote)
    }

    /**
     * Four locks come from four different suppliers and are passed by position: authInfoMutex, id
     * 22, mutexProvider, then id 23. Swapping two of them still compiles but changes which lock
     * each parameter receives.
     */
    fun authSession(): AuthSession {
        return AuthSession(
            authApiProvider.get() as AuthApi,
            authStorageProvider.get() as AuthStorage,
            authInfoMutexProvider.get() as MutexHolder,
            provider22.get() as MutexHolder,
            mutexProvider.get() as MutexHolder,
            provider23.get() as MutexHolder
        )
    }

    /**
     * schoolMutexProvider is read twice, once for the local source and once for the repository.
     * Both layers guard with one lock only if the supplier returns the same instance.
     */
    fun schoolRepository(): SchoolRepository {
        val api = IntFormat.createService(
            schoolRetrofitProvider.get() as RetrofitBuilder, "retrofit", SchoolApi::class.java, "create(...)"
        ) as SchoolApi
        n0_2.v(api)
        val mappingUtils = AppMappingUtils(0)
        val remote = CoroutineHolder(api, mappingUtils)
        val database = databaseProvider.get() as Database
        val mapper = AthleticsUIMapper(4)
        val dao = schoolDaoProvider.get() as SchoolDao
        val cache = schoolCacheProvider.get() as SchoolCache
        val mutex = schoolMutexProvider.get() as MutexHolder
        val local = SchoolLocalSource(database, mapper, dao, cache, mutex)
        val secondMutex = schoolMutexProvider.get() as MutexHolder
        return SchoolRepository(remote, local, secondMutex)
    }

    /**
     * Builds two chat user repositories, one inside getChatUserUseCase (0) and one for the
     * ChatUserUseCase with 4. The client is appended as the third argument.
     */
    fun aggregateUseCase(): AggregateUseCase {
        return AggregateUseCase(
            getChatUserUseCase(),
            ChatUserUseCase(chatUserRepository(), 4),
            chatClientProvider.get() as ChatClientProvider
        )
    }

    /**
     * BadgeSubscriptionHelper(21) is created here rather than taken from the three helper fields.
     * The lock is the one from mutexProvider.
     */
    fun accountUseCase(): AccountUseCase {
        return AccountUseCase(
            intValueProvider.get() as Int,
            getAuthUserUseCase(),
            BadgeSubscriptionHelper(21),
            authSession(),
            mutexProvider.get() as MutexHolder
        )
    }

    /**
     * The remote side combines ChatApi, its mapper and a new ListenerHolder(0). The local side
     * is built the same way as in chatUserRepository.
     */
    fun chatDataRepository(): ChatDataRepository {
        val remoteApi = remoteApiProvider.get() as ChatApi
        val mapper = remoteApiMapperProvider.get() as RemoteApiMapper
        // A new ListenerHolder(0) is made on each call, separate from the three ListenerHolder
        // fields.
        val listener = ListenerHolder(0)
        val remote = CombinedUseCase(remoteApi, mapper, listener)
        val context: Context = contextHolder.context
        n0_2.v(context)
        val chatPreferences = ChatPreferences(context)
        val chatLocalStore = chatLocalStoreProvider.get() as ChatLocalStore
        val local = DualSource(chatPreferences, chatLocalStore)
        return ChatDataRepository(remote, local)
    }

    /**
     * Builds three CatalogRepository instances, two inside the CatalogUseCase arguments (1 and 2)
     * and one direct, and reads intValueProvider twice. Only catalogMutexProvider's value can tie
     * them together.
     */
    fun useCaseGroup(): UseCaseGroup {
        return UseCaseGroup(
            CatalogUseCase(intValueProvider.get() as Int, catalogRepository(), 1),
            CatalogUseCase(intValueProvider.get() as Int, catalogRepository(), 2),
            catalogRepository(),
            catalogMutexProvider.get() as MutexHolder
        )
    }

    /**
     * Uses chatRepositoryProvider, cast to ChatRepository, with a new AppMappingUtils(0) and 0.
     */
    fun messagingUseCase(): MessagingUseCase {
        return MessagingUseCase(chatRepositoryProvider.get() as ChatRepository, AppMappingUtils(0), 0)
    }

    fun chatUserUseCaseVariant7(): ChatUserUseCase {
        return ChatUserUseCase(chatUserRepository(), 7)
    }

    fun chatUserUseCaseVariant2(): ChatUserUseCase {
        return ChatUserUseCase(chatUserRepository(), 2)
    }

    /**
     * Makes two chat user repositories, one inside getChatUserUseCase and one passed directly as
     * the second argument.
     */
    fun chatUserDualUseCase(): DualUseCase {
        return DualUseCase(getChatUserUseCase(), chatUserRepository())
    }

    fun chatClientUseCaseVariant1(): ChatClientUseCase {
        return ChatClientUseCase(chatClientProvider.get() as ChatClientProvider, 1)
    }

    /**
     * Pairs the ChatRepository from its supplier with a new AppMappingUtils(0).
     */
    fun chatRepositoryDualUseCase(): DualUseCase {
        return DualUseCase(chatRepositoryProvider.get() as ChatRepository, AppMappingUtils(0))
    }

    /**
     * flagClientProvider's value is cast to y_2. A new FeatureFlagsApi service is created on every
     * call.
     */
    fun featureFlagsRemoteSource(): FeatureFlagsRemoteSource {
        val api = IntFormat.createService(
            retrofitProvider.get() as RetrofitBuilder, "retrofit", FeatureFlagsApi::class.java, "create(...)"
        ) as FeatureFlagsApi
        n0_2.v(api)
        val flagClient = flagClientProvider.get() as y_2
        return FeatureFlagsRemoteSource(api, flagClient)
    }

    /**
     * One call creates five AuthSession instances: three direct, and two inside
     * getAuthUserUseCase. The repository property holds the third direct AuthSession.
     */
    fun timeZoneUseCases(): TimeZoneUseCases {
        val session = authSession()
        val getUserTimeZone = AuthUseCase(session, 4)
        val secondSession = authSession()
        val getTimeZones = AuthUseCase(secondSession, 2)
        val getAuthUser = getAuthUserUseCase()
        val repository = authSession()
        val useCases = TimeZoneUseCases()
        useCases.getUserTimeZoneUseCase = getUserTimeZone
        useCases.getTimeZonesUseCase = getTimeZones
        useCases.getAuthUserUseCase = getAuthUser
        useCases.repository = repository
        return useCases
    }

    /**
     * Each call builds a new remote source and FeatureFlagsApi, while the local store comes from
     * localFlagsStoreProvider.
     */
    fun featureFlagsRepository(): FeatureFlagsRepository {
        return FeatureFlagsRepository(
            localFlagsStoreProvider.get() as LocalFlagsStore,
            featureFlagsRemoteSource()
        )
    }

    fun chatUserUseCaseVariant8(): ChatUserUseCase {
        return ChatUserUseCase(chatUserRepository(), 8)
    }

    /**
     * The API and a new ContentMapper go into a SharedHelper, with first set to the API and second
     * to the mapper, and ContentRepository receives that helper.
     */
    fun contentRepository(): ContentRepository {
        val api = IntFormat.createService(
            retrofitProvider.get() as RetrofitBuilder, "retrofit", ContentApi::class.java, "create(...)"
        ) as ContentApi
        n0_2.v(api)
        val mapper = ContentMapper()
        val helper = SharedHelper()
        helper.first = api
        helper.second = mapper
        return ContentRepository(helper)
    }

    /**
     * Combines the supplier's ChatRepository with a new AppMappingUtils(0) and a new
     * RepositoryQuery.
     */
    fun messagingActionUseCase(): MessagingActionUseCase {
        return MessagingActionUseCase(
            chatRepositoryProvider.get() as ChatRepository,
            AppMappingUtils(0),
            repositoryQuery()
        )
    }

    /**
     * This builds two AuthSession instances: one for the use case itself and one inside
     * SaveAuthTokenInfo. It also reads authManagerProvider twice. authInfoMutexProvider feeds both the
     * socket and the outer use case, so both coordinate through whatever that provider supplies.
     */
    fun getAuthUserUseCase(): CombinedUseCase {
        // authManagerProvider is read twice: once wrapped in PaneState, and once passed straight
        // to MultiRoleHandler as its third argument. localeUseCase here also builds a new locale
        // repository.
        return CombinedUseCase(
            authSession(),
            MultiRoleHandler(
                PaneState(authManagerProvider.get() as AuthManager),
                SaveAuthTokenInfo(
                    authSession(),
                    authTokenInterceptorProvider.get() as AuthTokenInterceptor,
                    localeUseCase(),
                    authInfoMutexProvider.get() as MutexHolder
                ),
                authManagerProvider.get() as AuthManager
            ),
            authInfoMutexProvider.get() as MutexHolder
        )
    }

    /**
     * Same supplier as the other ChatClientUseCase builders, with 9.
     */
    fun chatClientUseCaseVariant9(): ChatClientUseCase {
        return ChatClientUseCase(chatClientProvider.get() as ChatClientProvider, 9)
    }

    fun chatUserClientPair(): SharedHelper {
        val chatUserUseCase = getChatUserUseCase()
        val chatClient = chatClientProvider.get() as ChatClientProvider
        val helper = SharedHelper()
        helper.first = chatUserUseCase
        helper.second = chatClient
        return helper
    }

    /**
     * One call creates five SchoolRepository instances: one in the ConfigFetcher, three inside
     * getCurrentSchoolPair, and one direct.
     */
    fun organizationUseCase(): OrganizationUseCase {
        return OrganizationUseCase(configFetcher(), getCurrentSchoolPair(), schoolRepository())
    }

    /**
     * Most chat builders here use this variant (0) to get their plain ChatUserUseCase. Each call
     * makes a new chat user repository.
     */
    fun getChatUserUseCase(): ChatUserUseCase {
        return ChatUserUseCase(chatUserRepository(), 0)
    }

    /**
     * Holds the same values as currentSchoolPair but in a DependencyPair, with first set to the
     * current-school use case and second to the repository.
     */
    fun getCurrentSchoolPair(): DependencyPair {
        val currentSchool = getCurrentSchoolUseCase()
        val repository = schoolRepository()
        val pair = DependencyPair()
        pair.first = currentSchool
        pair.second = repository
        return pair
    }

    fun streamsUseCaseVariant0(): StreamsUseCase {
        return StreamsUseCase(streamsRepository(), 0)
    }

    /**
     * One call creates three AuthSession instances and five chat user repositories: one in the
     * DualSource, three in chatUserFacade, and one in getChatUserUseCase. authInfoMutexProvider is
     * read once here and twice more inside getAuthUserUseCase.
     */
    fun compositeUseCase(): CompositeUseCase {
        return CompositeUseCase(
            authSession(),
            getAuthUserUseCase(),
            LocaleUseCase(localeRepository(), 1),
            ChatSessionUseCase(
                DualSource(chatClientProvider.get() as ChatClientProvider, chatUserRepository()),
                chatUserFacade(),
                getChatUserUseCase()
            ),
            authInfoMutexProvider.get() as MutexHolder
        )
    }

    /**
     * chatDataRepository is called twice, so ChannelsUseCase and the third argument hold different
     * repository instances. Both flag use cases likewise build separate FeatureFlagsRepository
     * objects.
     */
    fun chatUseCaseBundle(): ChatUseCaseBundle {
        return ChatUseCaseBundle(
            ChannelsUseCase(chatDataRepository(), 2),
            getChatUserUseCase(),
            chatDataRepository(),
            featureFlagUseCaseVariant2(),
            FeatureFlagUseCase(featureFlagsRepository(), 1),
            notificationSchedulesWrapper()
        )
    }

    /**
     * Combines the ChatRepository and SocketStream from their suppliers with a new
     * RepositoryQuery.
     */
    fun messagingStreamUseCase(): MessagingStreamUseCase {
        return MessagingStreamUseCase(
            chatRepositoryProvider.get() as ChatRepository,
            socketStreamProvider.get() as SocketStream,
            repositoryQuery()
        )
    }

    /**
     * Builds three locale repositories: one in localeUseCase, one in LocaleUseCase with 1, and one
     * direct. The lock comes from provider28.
     */
    fun getCurrentLocaleUseCase(): GetCurrentLocaleUseCase {
        return GetCurrentLocaleUseCase(
            localeUseCase(),
            LocaleSelector(0),
            LocaleUseCase(localeRepository(), 1),
            localeRepository(),
            provider28.get() as MutexHolder
        )
    }

    /**
     * The same as attachmentsHelperVariant24 except for the integer, 10.
     */
    fun attachmentsHelperVariant10(): AttachmentsHelper {
        val context: Context = contextHolder.context
        n0_2.v(context)
        return AttachmentsHelper(context, 10)
    }

    /**
     * Creates two SchoolRepository instances, one inside configFetcher and one direct.
     */
    fun getCurrentSchoolUseCase(): GetCurrentSchoolUseCase {
        return GetCurrentSchoolUseCase(configFetcher(), schoolRepository())
    }

    /**
     * Wraps a new MessagingRepository with 1, so each call also builds a new MessagingApi service.
     */
    fun messagingRepositoryUseCase(): MessagingRepositoryUseCase {
        return MessagingRepositoryUseCase(messagingRepository(), 1)
    }

    /**
     * RepositoryHolder is made empty, then its source is set to a new SchoolRepository.
     */
    fun schoolRepositoryHolder(): RepositoryHolder {
        val repository = schoolRepository()
        val holder = RepositoryHolder()
        holder.source = repository
        return holder
    }

    /**
     * The remote side is a SharedHelper with the streams API as first and a new StreamsMapper as
     * second. RepositoryHolder then takes that helper as its source.
     */
    fun streamsRepository(): RepositoryHolder {
        val api = streamsApiProvider.get() as StreamsApi
        val mapper = StreamsMapper()
        val remote = SharedHelper()
        remote.first = api
        remote.second = mapper
        val holder = RepositoryHolder()
        holder.source = remote
        return holder
    }

    /**
     * Same pattern as the other ChatUserUseCase builders, here with 5.
     */
    fun chatUserUseCaseVariant5(): ChatUserUseCase {
        return ChatUserUseCase(chatUserRepository(), 5)
    }

    fun createAppMappingUtils(): AppMappingUtils {
        val streamsRepository = streamsRepository()
        val getCurrentLocale = getCurrentLocaleUseCase()
        return AppMappingUtils(0)
    }

    fun chatClientUseCaseVariant2(): ChatClientUseCase {
        return ChatClientUseCase(chatClientProvider.get() as ChatClientProvider, 2)
    }

    /**
     * Wraps a new ContentRepository with 1, so each call creates a new ContentApi service.
     */
    fun contentUseCase(): ContentUseCase {
        return ContentUseCase(contentRepository(), 1)
    }

    /**
     * Pairs a new ChatUserUseCase (0) with the supplier's client. chatClientUserPair builds the
     * same pair in a DependencyPair.
     */
    fun chatClientHolder(): CoroutineHolder {
        return CoroutineHolder(getChatUserUseCase(), chatClientProvider.get() as ChatClientProvider)
    }

    fun chatClientUseCaseVariant3(): ChatClientUseCase {
        return ChatClientUseCase(chatClientProvider.get() as ChatClientProvider, 3)
    }

    /**
     * Identical to getSubscriptionsUseCase apart from the final 0.
     */
    fun subscriptionsUseCase(): SubscriptionsUseCase {
        return SubscriptionsUseCase(intValueProvider.get() as Int, authSession(), 0)
    }

    /**
     * Uses 0. useCaseGroup builds the 1 and 2 variants, each over its own CatalogRepository.
     */
    fun catalogUseCase(): CatalogUseCase {
        return CatalogUseCase(intValueProvider.get() as Int, catalogRepository(), 0)
    }

    /**
     * Same Long as configFetcher, but backed by the DataStore from dataStoreProvider, so no
     * SchoolRepository is built. lookupSource uses this version.
     */
    fun storedConfigFetcher(): ConfigFetcher {
        return ConfigFetcher(longValueProvider.get() as Long, dataStoreProvider.get() as DataStore)
    }

    /**
     * The API and mapper are placed in a SharedHelper and then wrapped twice. The returned
     * UseCaseWrapper holds another UseCaseWrapper that holds the helper.
     */
    fun notificationSchedulesWrapper(): UseCaseWrapper {
        val api = notificationSchedulesApiProvider.get() as NotificationScheduleApi
        val mapper = notificationSchedulesMapperProvider.get() as NotificationSchedulesMapper
        val helper = SharedHelper()
        helper.first = api
        helper.second = mapper
        val wrapper = UseCaseWrapper(helper)
        return UseCaseWrapper(wrapper)
    }
}
