/*
 * Assembles repositories, use cases, API services, analytics trackers and screen dependency
 * bundles from an AppComponent, building a new object graph on each method call. Shared pieces
 * such as the HTTP client, converter factories, preferences, databases, retrofit builders and the
 * application Context are read from the component's providers and cast to concrete types. HTTP
 * interfaces are made either with a ServiceBuilder configured here or through
 * RetrofitServices.create. The class also owns 114 SwitchProvider instances, ids 0 through 113,
 * each given the component and this factory; some are wrapped by SupplierCache.create, and eight
 * of those wrapped fields feed methods below. Methods call one another: formsRepository is reached
 * from the five formsUseCaseKind methods, formsPageDependencies and formsFeedRepository, and
 * behaviorPaneState from three methods.
 */
package app.di

import android.content.Context
import app.adapter.MultiTypeHolder
import app.analytics.AmplitudeTracker
import app.announcements.GetAnnouncementsUseCase
import app.announcements.api.AnnouncementsApi
import app.athletics.AthleticsUIMapper
import app.athletics.usecase.GetAthleticsListUseCase
import app.auth.AuthRepository
import app.auth.EventsDataSourceFactory
import app.branding.BrandingRepository
import app.bridge.ApiWrapper
import app.calendar.AddEventToCalendarUseCase
import app.calendar.api.CalendarApi
import app.calendar.data.CalendarRepository
import app.calendar.source.CalendarDataSource
import app.channel.api.ChannelApi
import app.chat.ChatMessageSource
import app.chat.api.ChatApi
import app.chat.data.ChatRepository
import app.chat.data.ChatSyncRepository
import app.chat.db.ChatDatabase
import app.chat.usecase.ChatSyncUseCase
import app.chat.usecase.ChatUseCase
import app.classes.ClassesRepository
import app.classes.ClassesSource
import app.component.ServiceFactoryContract
import app.connection.ConnectionPool
import app.context.ContextMap
import app.coroutines.CoroutineHolder
import app.dining.DiningApi
import app.events.GetEventsUseCase
import app.events.remote.EventsApi
import app.flow.FlowBuilders
import app.forms.FormsRepository
import app.forms.api.BrandingApi
import app.forms.api.FormsApi
import app.forms.api.FormsResponseParser
import app.forms.cache.FormsCacheHolder
import app.forms.mapper.FormsV2Mapper
import app.forms.remote.AnnouncementsMapper
import app.forms.remote.BooleanFlag
import app.forms.remote.EventMapper
import app.forms.remote.FormsRemoteDataSource
import app.forms.store.FormsCacheStore
import app.forms.usecase.FormsRepositorySelector
import app.forms.usecase.FormsSchoolLocaleUseCase
import app.forms.usecase.GetActiveFormsV2OnFormsPageUseCase
import app.inject.SupplierCache
import app.inject.ValueSource
import app.json.ConverterFactoryHolder
import app.legacy.LegacyApi
import app.lifecycle.FactoryLifecycle
import app.livefeed.api.LiveFeedApi
import app.logging.AnalyticsLogger
import if_.AppMappingUtils
import app.menus.MenusRepository
import app.menus.api.MenusApi
import app.messages.api.MessagesApi
import app.messages.data.MessagesRepository
import app.messages.sync.MessagesHelper
import app.network.OkHttpClientWrapper
import app.notification.TaggedDelegate
import app.pagination.PaginatedApi
import app.pane.PaneState
import app.pbis.remote.BehaviorApi
import app.prefs.SharedPreferencesManager
import app.retrofit.RetrofitBuilder
import app.school.GetSchoolUseCase
import app.school.api.SchoolApi
import app.screen.ScreenDependencies
import app.section.GetCurrentSectionUseCase
import app.shared.FeedRepository
import app.shared.GetNewsArticlesUseCase
import app.shared.SearchStaffMembersUseCase
import app.shared.ServiceBuilder
import app.shared.ServiceHolder
import app.shared.WorkDatabaseHolder
import app.subscriptions.AttachmentsHelper
import app.subscriptions.BadgeSubscriptionHelper
import app.subscriptions.ContextFactory
import app.subscriptions.GetChannelUseCase
import app.subscriptions.MimeTypeResolver
import app.subscriptions.SharedHelper
import app.subscriptions.data.SubscriptionRepository
import app.user.UserSource
import app.user.data.GetUserDataUseCase
import app.util.RetrofitServices
import app.viewmodel.SettingsStore
import app.work.WorkDatabase
import com.branelor.media.formsv2.provider.repository.remote.api.models.FormElementDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.FormsResponseDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.IconDTO
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory
import com.google.crypto.tink.shaded.protobuf.n0_2

/**
 * Only the parameters marked val become properties, and those are also read by the companion
 * accessors. Several parameters share a type: EventMapper, BadgeSubscriptionHelper,
 * AthleticsUIMapper, ResponseMapper, SharedHelper, MimeTypeResolver and AnnouncementsMapper each
 * appear twice. A caller passing arguments positionally therefore gets no type error if two of
 * them are swapped, so the order has to be kept by hand.
 */
class FormsServiceFactory(
    val component: AppComponent,
    moduleHolder: ModuleHolder,
    val mimeTypeResolver: MimeTypeResolver,
    val converter: EventMapper,
    eventMapper: EventMapper,
    val badgeHelper: BadgeSubscriptionHelper,
    athleticsMapper: AthleticsUIMapper,
    val networkMapper: ResponseMapper,
    val secondaryBadgeHelper: BadgeSubscriptionHelper,
    formsMapper: FormsV2Mapper,
    val attachmentsHelper: AttachmentsHelper,
    val athleticsUiMapper: AthleticsUIMapper,
    sharedHelper: SharedHelper,
    val apiHolder: MimeTypeResolver,
    announcementsMapper: AnnouncementsMapper,
    responseMapper: ResponseMapper,
    appMappingUtils: AppMappingUtils,
    announcements: AnnouncementsMapper,
    val secondarySharedHelper: SharedHelper,
    val settingsStore: SettingsStore,
) : ServiceFactoryContract,
    FactoryLifecycle {
    /**
     * Each SwitchProvider receives the component, this factory and an integer id, and the ids 0
     * through 113 each appear exactly once across the fields below. Because this is passed while
     * the factory is still being constructed, any property declared further down is not yet
     * initialized when that SwitchProvider's constructor runs.
     */
    val providerForId0: SwitchProvider =
        SwitchProvider(
            component,
            this,
            0,
        )
    /**
     * Fields typed ValueSource wrap their SwitchProvider in SupplierCache.create, while the
     * SwitchProvider fields expose the provider directly. The two kinds are interleaved, so
     * declaration order does not follow id order: ids 2 and 3 come before id 1 here.
     */
    val cachedProviderForId2: ValueSource = SupplierCache.create(SwitchProvider(component, this, 2))
    val cachedProviderForId3: ValueSource = SupplierCache.create(SwitchProvider(component, this, 3))
    val providerForId1: SwitchProvider =
        SwitchProvider(
            component,
            this,
            1,
        )
    val providerForId4: SwitchProvider =
        SwitchProvider(
            component,
            this,
            4,
        )
    val providerForId5: SwitchProvider =
        SwitchProvider(
            component,
            this,
            5,
        )
    val providerForId6: SwitchProvider =
        SwitchProvider(
            component,
            this,
            6,
        )
    val providerForId7: SwitchProvider =
        SwitchProvider(
            component,
            this,
            7,
        )
    val providerForId8: SwitchProvider =
        SwitchProvider(
            component,
            this,
            8,
        )
    /**
     * athleticsEventsFactory reads this and casts the value to CalendarApi.
     */
    val calendarApiProvider: ValueSource = SupplierCache.create(SwitchProvider(component, this, 10))
    /**
     * userSchoolUseCase reads this and casts the value to UserSource.
     */
    val userSourceProvider: ValueSource = SupplierCache.create(SwitchProvider(component, this, 11))
    val providerForId9: SwitchProvider =
        SwitchProvider(
            component,
            this,
            9,
        )
    val providerForId12: SwitchProvider =
        SwitchProvider(
            component,
            this,
            12,
        )
    val providerForId13: SwitchProvider =
        SwitchProvider(
            component,
            this,
            13,
        )
    val providerForId14: SwitchProvider =
        SwitchProvider(
            component,
            this,
            14,
        )
    val providerForId15: SwitchProvider =
        SwitchProvider(
            component,
            this,
            15,
        )
    val providerForId16: SwitchProvider =
        SwitchProvider(
            component,
            this,
            16,
        )
    val providerForId17: SwitchProvider =
        SwitchProvider(
            component,
            this,
            17,
        )
    val providerForId18: SwitchProvider =
        SwitchProvider(
            component,
            this,
            18,
        )
    val cachedProviderForId20: ValueSource = SupplierCache.create(SwitchProvider(component, this, 20))
    val providerForId19: SwitchProvider =
        SwitchProvider(
            component,
            this,
            19,
        )
    val cachedProviderForId22: ValueSource = SupplierCache.create(SwitchProvider(component, this, 22))
    val cachedProviderForId23: ValueSource = SupplierCache.create(SwitchProvider(component, this, 23))
    val providerForId21: SwitchProvider =
        SwitchProvider(
            component,
            this,
            21,
        )
    val cachedProviderForId25: ValueSource = SupplierCache.create(SwitchProvider(component, this, 25))
    val providerForId24: SwitchProvider =
        SwitchProvider(
            component,
            this,
            24,
        )
    val providerForId26: SwitchProvider =
        SwitchProvider(
            component,
            this,
            26,
        )
    val providerForId27: SwitchProvider =
        SwitchProvider(
            component,
            this,
            27,
        )
    val providerForId28: SwitchProvider =
        SwitchProvider(
            component,
            this,
            28,
        )
    /**
     * Both diningSchoolUseCase and menusDependencies read this, cast it to DiningApi and wrap it
     * in the same GetChannelUseCase and MultiTypeHolder chain.
     */
    val diningApiProvider: ValueSource = SupplierCache.create(SwitchProvider(component, this, 30))
    val providerForId29: SwitchProvider =
        SwitchProvider(
            component,
            this,
            29,
        )
    val providerForId31: SwitchProvider =
        SwitchProvider(
            component,
            this,
            31,
        )
    val cachedProviderForId33: ValueSource = SupplierCache.create(SwitchProvider(component, this, 33))
    val providerForId32: SwitchProvider =
        SwitchProvider(
            component,
            this,
            32,
        )
    val providerForId34: SwitchProvider =
        SwitchProvider(
            component,
            this,
            34,
        )
    /**
     * formsRepository casts this value to FormsCacheStore and places it in the FormsCacheHolder
     * that FormsRepository receives.
     */
    val formsCacheProvider: ValueSource = SupplierCache.create(SwitchProvider(component, this, 36))
    val providerForId35: SwitchProvider =
        SwitchProvider(
            component,
            this,
            35,
        )
    /**
     * eventsFactory casts this value to EventsApi.
     */
    val eventsApiProvider: ValueSource = SupplierCache.create(SwitchProvider(component, this, 38))
    val providerForId37: SwitchProvider =
        SwitchProvider(
            component,
            this,
            37,
        )
    val providerForId39: SwitchProvider =
        SwitchProvider(
            component,
            this,
            39,
        )
    val providerForId40: SwitchProvider =
        SwitchProvider(
            component,
            this,
            40,
        )
    val providerForId41: SwitchProvider =
        SwitchProvider(
            component,
            this,
            41,
        )
    val cachedProviderForId43: ValueSource = SupplierCache.create(SwitchProvider(component, this, 43))
    val providerForId42: SwitchProvider =
        SwitchProvider(
            component,
            this,
            42,
        )
    val providerForId44: SwitchProvider =
        SwitchProvider(
            component,
            this,
            44,
        )
    val cachedProviderForId47: ValueSource = SupplierCache.create(SwitchProvider(component, this, 47))
    val cachedProviderForId46: ValueSource = SupplierCache.create(SwitchProvider(component, this, 46))
    val providerForId45: SwitchProvider =
        SwitchProvider(
            component,
            this,
            45,
        )
    val providerForId48: SwitchProvider =
        SwitchProvider(
            component,
            this,
            48,
        )
    val providerForId49: SwitchProvider =
        SwitchProvider(
            component,
            this,
            49,
        )
    val providerForId50: SwitchProvider =
        SwitchProvider(
            component,
            this,
            50,
        )
    /**
     * menusRepository casts this value to MenusApi.
     */
    val menusApiProvider: ValueSource = SupplierCache.create(SwitchProvider(component, this, 52))
    val providerForId51: SwitchProvider =
        SwitchProvider(
            component,
            this,
            51,
        )
    val providerForId53: SwitchProvider =
        SwitchProvider(
            component,
            this,
            53,
        )
    val providerForId54: SwitchProvider =
        SwitchProvider(
            component,
            this,
            54,
        )
    val providerForId55: SwitchProvider =
        SwitchProvider(
            component,
            this,
            55,
        )
    val providerForId56: SwitchProvider =
        SwitchProvider(
            component,
            this,
            56,
        )
    val providerForId57: SwitchProvider =
        SwitchProvider(
            component,
            this,
            57,
        )
    val providerForId58: SwitchProvider =
        SwitchProvider(
            component,
            this,
            58,
        )
    val providerForId59: SwitchProvider =
        SwitchProvider(
            component,
            this,
            59,
        )
    val cachedProviderForId61: ValueSource = SupplierCache.create(SwitchProvider(component, this, 61))
    val cachedProviderForId62: ValueSource = SupplierCache.create(SwitchProvider(component, this, 62))
    val providerForId60: SwitchProvider =
        SwitchProvider(
            component,
            this,
            60,
        )
    val providerForId63: SwitchProvider =
        SwitchProvider(
            component,
            this,
            63,
        )
    val providerForId64: SwitchProvider =
        SwitchProvider(
            component,
            this,
            64,
        )
    val providerForId65: SwitchProvider =
        SwitchProvider(
            component,
            this,
            65,
        )
    val providerForId66: SwitchProvider =
        SwitchProvider(
            component,
            this,
            66,
        )
    val providerForId67: SwitchProvider =
        SwitchProvider(
            component,
            this,
            67,
        )
    val providerForId68: SwitchProvider =
        SwitchProvider(
            component,
            this,
            68,
        )
    val providerForId69: SwitchProvider =
        SwitchProvider(
            component,
            this,
            69,
        )
    val providerForId70: SwitchProvider =
        SwitchProvider(
            component,
            this,
            70,
        )
    /**
     * newsDependencies casts this value to AnnouncementsApi.
     */
    val announcementsApiProvider: ValueSource = SupplierCache.create(SwitchProvider(component, this, 72))
    val providerForId71: SwitchProvider =
        SwitchProvider(
            component,
            this,
            71,
        )
    val cachedProviderForId74: ValueSource = SupplierCache.create(SwitchProvider(component, this, 74))
    val providerForId73: SwitchProvider =
        SwitchProvider(
            component,
            this,
            73,
        )
    val providerForId75: SwitchProvider =
        SwitchProvider(
            component,
            this,
            75,
        )
    val providerForId76: SwitchProvider =
        SwitchProvider(
            component,
            this,
            76,
        )
    val providerForId77: SwitchProvider =
        SwitchProvider(
            component,
            this,
            77,
        )
    val providerForId78: SwitchProvider =
        SwitchProvider(
            component,
            this,
            78,
        )
    val providerForId79: SwitchProvider =
        SwitchProvider(
            component,
            this,
            79,
        )
    val providerForId80: SwitchProvider =
        SwitchProvider(
            component,
            this,
            80,
        )
    val providerForId81: SwitchProvider =
        SwitchProvider(
            component,
            this,
            81,
        )
    val providerForId82: SwitchProvider =
        SwitchProvider(
            component,
            this,
            82,
        )
    val providerForId83: SwitchProvider =
        SwitchProvider(
            component,
            this,
            83,
        )
    val providerForId84: SwitchProvider =
        SwitchProvider(
            component,
            this,
            84,
        )
    val providerForId85: SwitchProvider =
        SwitchProvider(
            component,
            this,
            85,
        )
    val providerForId86: SwitchProvider =
        SwitchProvider(
            component,
            this,
            86,
        )
    val cachedProviderForId88: ValueSource = SupplierCache.create(SwitchProvider(component, this, 88))
    val cachedProviderForId89: ValueSource = SupplierCache.create(SwitchProvider(component, this, 89))
    val providerForId87: SwitchProvider =
        SwitchProvider(
            component,
            this,
            87,
        )
    val providerForId90: SwitchProvider =
        SwitchProvider(
            component,
            this,
            90,
        )
    val providerForId91: SwitchProvider =
        SwitchProvider(
            component,
            this,
            91,
        )
    val providerForId92: SwitchProvider =
        SwitchProvider(
            component,
            this,
            92,
        )
    val providerForId93: SwitchProvider =
        SwitchProvider(
            component,
            this,
            93,
        )
    val providerForId94: SwitchProvider =
        SwitchProvider(
            component,
            this,
            94,
        )
    val cachedProviderForId96: ValueSource = SupplierCache.create(SwitchProvider(component, this, 96))
    val providerForId95: SwitchProvider =
        SwitchProvider(
            component,
            this,
            95,
        )
    val cachedProviderForId98: ValueSource = SupplierCache.create(SwitchProvider(component, this, 98))
    val providerForId97: SwitchProvider =
        SwitchProvider(
            component,
            this,
            97,
        )
    /**
     * legacyAuthRepository calls get() on this twice: once for the repository's primary slot and
     * once for the GetNewsArticlesUseCase in its secondary slot.
     */
    val legacyApiProvider: ValueSource = SupplierCache.create(SwitchProvider(component, this, 100))
    val providerForId99: SwitchProvider =
        SwitchProvider(
            component,
            this,
            99,
        )
    val cachedProviderForId103: ValueSource = SupplierCache.create(SwitchProvider(component, this, 103))
    val cachedProviderForId102: ValueSource = SupplierCache.create(SwitchProvider(component, this, 102))
    val providerForId101: SwitchProvider =
        SwitchProvider(
            component,
            this,
            101,
        )
    val providerForId104: SwitchProvider =
        SwitchProvider(
            component,
            this,
            104,
        )
    val providerForId105: SwitchProvider =
        SwitchProvider(
            component,
            this,
            105,
        )
    val providerForId106: SwitchProvider =
        SwitchProvider(
            component,
            this,
            106,
        )
    val providerForId107: SwitchProvider =
        SwitchProvider(
            component,
            this,
            107,
        )
    val providerForId108: SwitchProvider =
        SwitchProvider(
            component,
            this,
            108,
        )
    val providerForId109: SwitchProvider =
        SwitchProvider(
            component,
            this,
            109,
        )
    val providerForId110: SwitchProvider =
        SwitchProvider(
            component,
            this,
            110,
        )
    val providerForId111: SwitchProvider =
        SwitchProvider(
            component,
            this,
            111,
        )
    val providerForId112: SwitchProvider =
        SwitchProvider(
            component,
            this,
            112,
        )
    /**
     * This is the highest id in use; all ids from 0 through 113 are already taken by the fields
     * above.
     */
    val providerForId113: SwitchProvider =
        SwitchProvider(
            component,
            this,
            113,
        )

    /**
     * Each accessor returns the val constructor argument of the same name. This lets static
     * callers read that value from a given factory instance.
     */
    companion object {
        @JvmStatic
        fun converterOf(factory: FormsServiceFactory): EventMapper = factory.converter

        @JvmStatic
        fun badgeHelperOf(factory: FormsServiceFactory): BadgeSubscriptionHelper = factory.badgeHelper

        @JvmStatic
        fun networkMapperOf(factory: FormsServiceFactory): ResponseMapper = factory.networkMapper

        @JvmStatic
        fun secondaryBadgeHelperOf(factory: FormsServiceFactory): BadgeSubscriptionHelper = factory.secondaryBadgeHelper

        @JvmStatic
        fun attachmentsHelperOf(factory: FormsServiceFactory): AttachmentsHelper = factory.attachmentsHelper

        @JvmStatic
        fun athleticsUiMapperOf(factory: FormsServiceFactory): AthleticsUIMapper = factory.athleticsUiMapper

        @JvmStatic
        fun apiHolderOf(factory: FormsServiceFactory): MimeTypeResolver = factory.apiHolder

        @JvmStatic
        fun settingsStoreOf(factory: FormsServiceFactory): SettingsStore = factory.settingsStore

        // Returns a new AppMappingUtils on every call, built from EventMapper(0) and the integer
        // 27 passed as is. It reads nothing from any factory instance.
        @JvmStatic
        fun basePaginationMapper(): AppMappingUtils = AppMappingUtils(EventMapper(0), 27)
    }

    /**
     * Builds a SubscriptionRepository from the component's main repository, connection pool and
     * auth use case, then pairs it with a freshly built behaviorPaneState. contextServiceHolder
     * and chatUseCase pass the same three component values to ContextMap instead.
     */
    fun subscriptionUseCase(): SearchStaffMembersUseCase {
        val appComponent = component
        return SearchStaffMembersUseCase(
            SubscriptionRepository(
                appComponent.provideMainRepository(),
                appComponent.connectionPool.get() as ConnectionPool,
                appComponent.provideAuthUseCase()
            ), behaviorPaneState()
        )
    }

    /**
     * Every trackerKind method builds a new AmplitudeTracker around the component's analytics
     * logger and differs only in the integer passed second; this one passes 18. The cast throws
     * ClassCastException if the provider yields something other than an AnalyticsLogger.
     */
    fun trackerKind18(): AmplitudeTracker =
        AmplitudeTracker(component.analyticsLogger.get() as AnalyticsLogger, 18)

    fun formsPageDependencies(): ScreenDependencies {
        val appComponent = component
        // The use case combines the component's school and locale use cases with a
        // FormsRepository. formsRepository() constructs that repository, its HTTP service and its
        // converters anew on every call.
        val getActiveFormsV2OnFormsPageUseCase = GetActiveFormsV2OnFormsPageUseCase(
            appComponent.provideSchoolUseCase(),
            formsRepository(),
            appComponent.provideLocaleUseCase()
        )
        val mapper = FormsV2Mapper(0)
        // The use case goes into secondary and the mapper into tertiary. In newsDependencies the
        // use case sits in primary instead, so code reading these slots depends on which method
        // filled them.
        return ScreenDependencies().apply {
            secondary = getActiveFormsV2OnFormsPageUseCase
            tertiary = mapper
            primary = ""
        }
    }

    /**
     * Builds a FormsRepository with its own HTTP service. The base URL comes from preferences, a
     * JSON:API converter is registered for three forms DTO classes, and the component's shared
     * converter factory is registered after it. Every call creates a new ObjectMapper, builder,
     * service and remote data source; only the cache store comes from a provider field.
     */
    fun formsRepository(): FormsRepository {
        val appComponent = component
        // Each get() result is cast to a concrete type. A provider returning any other type makes
        // the cast throw ClassCastException here, before the service is built.
        val converterFactory = appComponent.gsonConverterFactory.get() as ConverterFactoryHolder
        val okHttpClient = appComponent.okHttpClient.get() as OkHttpClientWrapper
        val sharedPreferencesManager = appComponent.sharedPreferencesManager.get() as SharedPreferencesManager
        val objectMapper = ObjectMapper()
        val builder = ServiceBuilder(5)
        val defaultUrl = "https://forms.host.example/"
        // An empty stored URL falls back to the default one
        val storedUrl = sharedPreferencesManager.getString("forms_url", defaultUrl).takeIf { it.isNotEmpty() }
        // The base URL actually used is the stored "forms_url" value, or the default when it is
        // empty.
        builder.baseUrl(storedUrl ?: defaultUrl)
        // Only these three classes are registered with the JSON:API converter. Any other resource
        // type is not registered with that converter.
        val classes = arrayOf<Class<*>>(FormsResponseDTO::class.java, FormElementDTO::class.java, IconDTO::class.java)
        // The spread operator passes the array to the converter's vararg parameter. This converter
        // is added before the shared converter factory, so the two are registered in that order.
        builder.addConverterFactory(JSONAPIConverterFactory(objectMapper, *classes))
        builder.addConverterFactory(converterFactory)
        // The component's shared HTTP client is handed to the builder rather than a new client
        // being created, so FormsApi calls go through that same client instance.
        builder.client(okHttpClient)
        // The result of create is cast to FormsApi, the same interface class passed to it.
        val formsApi = builder.build().create(FormsApi::class.java) as FormsApi
        // The service is passed to n0_2.v before it is wrapped. The same order is used for every
        // service built in this class through a builder or RetrofitServices.create, and for every
        // Context read from the component.
        n0_2.v(formsApi)
        // The remote data source gets its own new FormsCacheHolder. It is separate from the holder
        // built below, which wraps the provider's FormsCacheStore.
        val remoteDataSource = FormsRemoteDataSource(formsApi, FormsResponseParser(), FormsCacheHolder())
        val formsCache = formsCacheProvider.get() as FormsCacheStore
        // The primary slot carries the FormsCacheStore. FormsRepository receives this holder
        // alongside the remote source.
        val cacheHolder = FormsCacheHolder().apply {
            primary = formsCache
        }
        return FormsRepository(remoteDataSource, cacheHolder)
    }

    /**
     * Builds an AddEventToCalendarUseCase over the component's WorkDatabase and pairs it with the
     * classes value cast to ClassesSource. classesDependencies and chatSyncRepository cast the
     * same provider's value to ClassesRepository, so that object must be both types for all three
     * methods to run.
     */
    fun calendarRepository(): CalendarRepository {
        val appComponent = component
        return CalendarRepository(
            AddEventToCalendarUseCase(
                WorkDatabaseHolder(appComponent.workDatabase.get() as WorkDatabase, BadgeSubscriptionHelper(4))
            ),
            appComponent.classesHolder.get() as ClassesSource
        )
    }

    /**
     * The argument graph is identical to calendarRepository's, but it is built separately, so a
     * change to one method is not picked up by the other.
     */
    fun calendarDataSource(): CalendarDataSource {
        val appComponent = component
        return CalendarDataSource(
            AddEventToCalendarUseCase(
                WorkDatabaseHolder(appComponent.workDatabase.get() as WorkDatabase, BadgeSubscriptionHelper(4))
            ),
            appComponent.classesHolder.get() as ClassesSource
        )
    }

    /**
     * A SearchStaffMembersUseCase is built from the user source field and a new
     * MimeTypeResolver(26). It is wrapped in GetUserDataUseCase and then combined with the
     * component's current section into a GetSchoolUseCase.
     */
    fun userSchoolUseCase(): GetSchoolUseCase {
        val currentSection = component.currentSectionProvider.get() as GetCurrentSectionUseCase
        val userSource = userSourceProvider.get() as UserSource
        val resolver = MimeTypeResolver(26)
        val searchUseCase = SearchStaffMembersUseCase(userSource, resolver)
        val userDataUseCase = GetUserDataUseCase(searchUseCase)
        return GetSchoolUseCase(userDataUseCase, currentSection)
    }

    /**
     * Fills four slots from component values only; unlike formsPageDependencies, nothing new is
     * constructed apart from the ScreenDependencies itself.
     */
    fun classesDependencies(): ScreenDependencies {
        val appComponent = component
        val repository = appComponent.provideUserDataUseCase()
        val classesRepository = appComponent.classesHolder.get() as ClassesRepository
        val getCurrentSchoolUseCase = appComponent.provideSchoolUseCase()
        val getCurrentSectionUseCase = appComponent.currentSectionProvider.get() as GetCurrentSectionUseCase
        return ScreenDependencies().apply {
            primary = repository
            secondary = classesRepository
            tertiary = getCurrentSchoolUseCase
            extra = getCurrentSectionUseCase
        }
    }

    /**
     * The current section is passed first, followed by the DiningApi wrapped in a
     * GetChannelUseCase with an AthleticsUIMapper over FormsV2Mapper(0), all inside a
     * MultiTypeHolder. menusDependencies builds the same dining chain on its own.
     */
    fun diningSchoolUseCase(): GetSchoolUseCase {
        return GetSchoolUseCase(
            component.currentSectionProvider.get() as GetCurrentSectionUseCase,
            MultiTypeHolder(
                GetChannelUseCase(
                    diningApiProvider.get() as DiningApi,
                    AthleticsUIMapper(FormsV2Mapper(0))
                )
            )
        )
    }

    /**
     * Each formsUseCaseKind method builds a new FormsRepository and passes its own integer, 0
     * through 4, to FormsRepositorySelector. No two selectors therefore share a repository
     * instance.
     */
    fun formsUseCaseKind0(): FormsRepositorySelector =
        FormsRepositorySelector(formsRepository(), 0)

    fun userDataUseCase(): GetUserDataUseCase =
        GetUserDataUseCase(component.provideUserDataUseCase(), '\u0000')

    /**
     * Builds BrandingApi the same way formsRepository builds FormsApi, but registers only the
     * shared converter factory and no JSON:API converter. The result is a BrandingRepository
     * wrapping another BrandingRepository, which in turn holds the API and its mapper.
     */
    fun brandingRepository(): BrandingRepository {
        val appComponent = component
        val converterFactory = appComponent.gsonConverterFactory.get() as ConverterFactoryHolder
        val okHttpClient = appComponent.okHttpClient.get() as OkHttpClientWrapper
        val sharedPreferencesManager = appComponent.sharedPreferencesManager.get() as SharedPreferencesManager
        val builder = ServiceBuilder(5)
        val defaultUrl = "https://branding.host.example/"
        // An empty stored URL falls back to the default one
        val storedUrl = sharedPreferencesManager.getString("forms_branding_url", defaultUrl).takeIf { it.isNotEmpty() }
        // As in formsRepository, the URL passed to baseUrl is the stored value, here of
        // "forms_branding_url", or the default when it is empty.
        builder.baseUrl(storedUrl ?: defaultUrl)
        builder.addConverterFactory(converterFactory)
        builder.client(okHttpClient)
        val brandingApi = builder.build().create(BrandingApi::class.java) as BrandingApi
        n0_2.v(brandingApi)
        val brandMapper = AthleticsUIMapper(2)
        // The holder keeps the service in primary and the AthleticsUIMapper(2) in secondary. The
        // inner BrandingRepository receives this holder.
        val remote = WorkDatabaseHolder().apply {
            primary = brandingApi
            secondary = brandMapper
        }
        val repository = BrandingRepository(remote)
        return BrandingRepository(repository)
    }

    fun formsUseCaseKind1(): FormsRepositorySelector =
        FormsRepositorySelector(formsRepository(), 1)

    fun formsUseCaseKind2(): FormsRepositorySelector =
        FormsRepositorySelector(formsRepository(), 2)

    /**
     * The component's school use case is paired with a PaneState whose primary slot holds the
     * MenusApi wrapped in a MultiTypeHolder.
     */
    fun menusRepository(): MenusRepository {
        val getSchoolUseCase = component.provideSchoolUseCase()
        val menusApi = menusApiProvider.get() as MenusApi
        val remote = MultiTypeHolder(menusApi)
        return MenusRepository(
            getSchoolUseCase,
            PaneState().apply {
                primary = remote
            }
        )
    }

    /**
     * MessagesApi is created through RetrofitServices.create from the component's retrofitBuilder.
     * It is mapped with a new ResponseMapper, and the repository reaches MessagesHelper inside a
     * MultiTypeHolder, after the school and section use cases.
     */
    fun messagesHelper(): MessagesHelper {
        val appComponent = component
        val getSchoolUseCase = appComponent.provideSchoolUseCase()
        val currentSection = appComponent.currentSectionProvider.get() as GetCurrentSectionUseCase
        val messagesApi = RetrofitServices.create(
            appComponent.retrofitBuilder.get() as RetrofitBuilder,
            "retrofit",
            MessagesApi::class.java,
            "create(...)"
        ) as MessagesApi
        n0_2.v(messagesApi)
        val mapper = ResponseMapper()
        val repository = MessagesRepository(messagesApi, mapper)
        return MessagesHelper(getSchoolUseCase, currentSection, MultiTypeHolder(repository))
    }

    /**
     * Uses the same three component values as subscriptionUseCase and chatUseCase, here placed in
     * a ContextMap. Each call also creates a new BehaviorApi through behaviorPaneState.
     */
    fun contextServiceHolder(): ServiceHolder {
        val appComponent = component
        return ServiceHolder(
            ContextMap(
                appComponent.provideMainRepository(),
                appComponent.connectionPool.get() as ConnectionPool,
                appComponent.provideAuthUseCase()
            ), behaviorPaneState()
        )
    }

    fun trackerKind19(): AmplitudeTracker =
        AmplitudeTracker(component.analyticsLogger.get() as AnalyticsLogger, 19)

    fun trackerKind2(): AmplitudeTracker =
        AmplitudeTracker(component.analyticsLogger.get() as AnalyticsLogger, 2)

    /**
     * LiveFeedApi and an AttachmentsHelper mapper share a WorkDatabaseHolder, which
     * AddEventToCalendarUseCase wraps together with a zero byte. An AuthRepository then holds the
     * current section in primary and that use case in secondary, and FeedRepository receives it
     * together with AttachmentsHelper(14).
     */
    fun liveFeedRepository(): FeedRepository {
        val appComponent = component
        val currentSection = appComponent.currentSectionProvider.get() as GetCurrentSectionUseCase
        val liveFeedApi = RetrofitServices.create(
            appComponent.retrofitBuilder.get() as RetrofitBuilder,
            "retrofit",
            LiveFeedApi::class.java,
            "create(...)"
        ) as LiveFeedApi
        n0_2.v(liveFeedApi)
        val mapper = AttachmentsHelper(FormsV2Mapper(0))
        val remote = WorkDatabaseHolder().apply {
            primary = liveFeedApi
            secondary = mapper
        }
        val liveFeedRepository = AddEventToCalendarUseCase(remote, 0.toByte())
        val useCase = AuthRepository().apply {
            primary = currentSection
            secondary = liveFeedRepository
        }
        return FeedRepository(useCase, AttachmentsHelper(14))
    }

    fun trackerKind14(): AmplitudeTracker =
        AmplitudeTracker(component.analyticsLogger.get() as AnalyticsLogger, 14)

    /**
     * Gathers seven collaborators, six read from the component plus BooleanFlag(false). The
     * classes value is cast to ClassesRepository here, and AppMappingUtils(0) is constructed fresh
     * on every call.
     */
    fun chatSyncRepository(): ChatSyncRepository {
        val appComponent = component
        return ChatSyncRepository(
            appComponent.provideRetrofitApi(),
            appComponent.chatDatabase.get() as ChatDatabase,
            BooleanFlag(false),
            appComponent.classesHolder.get() as ClassesRepository,
            appComponent.provideSocketClient(),
            AppMappingUtils(0),
            appComponent.provideMainRepository()
        )
    }

    fun trackerKind6(): AmplitudeTracker =
        AmplitudeTracker(component.analyticsLogger.get() as AnalyticsLogger, 6)

    /**
     * The announcements API and a BadgeSubscriptionHelper mapper share a WorkDatabaseHolder. That
     * holder is wrapped in TaggedDelegate for GetNewsArticlesUseCase, whose use case lands in
     * primary and whose EventMapper lands in secondary.
     */
    fun newsDependencies(): ScreenDependencies {
        val currentSection = component.currentSectionProvider.get() as GetCurrentSectionUseCase
        val announcementsApi = announcementsApiProvider.get() as AnnouncementsApi
        val mapper = BadgeSubscriptionHelper(FormsV2Mapper(0))
        val remote = WorkDatabaseHolder().apply {
            primary = announcementsApi
            secondary = mapper
        }
        val getNewsArticlesUseCase = GetNewsArticlesUseCase(currentSection, TaggedDelegate(remote))
        val newsMapper = EventMapper(0)
        return ScreenDependencies().apply {
            primary = getNewsArticlesUseCase
            secondary = newsMapper
        }
    }

    fun trackerKind9(): AmplitudeTracker =
        AmplitudeTracker(component.analyticsLogger.get() as AnalyticsLogger, 9)

    fun trackerKind3(): AmplitudeTracker =
        AmplitudeTracker(component.analyticsLogger.get() as AnalyticsLogger, 3)

    fun trackerKind10(): AmplitudeTracker =
        AmplitudeTracker(component.analyticsLogger.get() as AnalyticsLogger, 10)

    /**
     * BehaviorApi is created from legacyRetrofitBuilder, not retrofitBuilder; chatApiWrapper is
     * the only other method using the legacy builder. Each call returns a new PaneState over a new
     * AuthRepository, so subscriptionUseCase, contextServiceHolder and chatUseCase each get their
     * own instance.
     */
    fun behaviorPaneState(): PaneState {
        val behaviorApi = RetrofitServices.create(
            component.legacyRetrofitBuilder.get() as RetrofitBuilder,
            "retrofit",
            BehaviorApi::class.java,
            "create(...)"
        ) as BehaviorApi
        n0_2.v(behaviorApi)
        val mapper = ResponseMapper()
        // The AuthRepository holds the API in primary and a fresh ResponseMapper in secondary. The
        // PaneState then holds that repository as its own primary.
        val remote = AuthRepository().apply {
            primary = behaviorApi
            secondary = mapper
        }
        return PaneState().apply {
            primary = remote
        }
    }

    /**
     * SchoolApi and EventMapper(FormsV2Mapper(0), 14) fill a GetChannelUseCase. It is wrapped in
     * ApiWrapper and combined with the current section into a GetSchoolUseCase, which the locale
     * use case joins in the returned SearchStaffMembersUseCase.
     */
    fun schoolSearchUseCase(): SearchStaffMembersUseCase {
        val appComponent = component
        val currentSection = appComponent.currentSectionProvider.get() as GetCurrentSectionUseCase
        val schoolApi = RetrofitServices.create(
            appComponent.retrofitBuilder.get() as RetrofitBuilder,
            "retrofit",
            SchoolApi::class.java,
            "create(...)"
        ) as SchoolApi
        n0_2.v(schoolApi)
        val mapper = EventMapper(FormsV2Mapper(0), 14)
        val remote = GetChannelUseCase().apply {
            primary = schoolApi
            secondary = mapper
        }
        val schoolUseCase = GetSchoolUseCase(currentSection, ApiWrapper(remote))
        return SearchStaffMembersUseCase(schoolUseCase, appComponent.provideLocaleUseCase())
    }

    /**
     * Reads two component values and wraps them; no other objects are constructed.
     */
    fun userSectionServiceHolder(): ServiceHolder {
        val appComponent = component
        return ServiceHolder(
            appComponent.provideUserDataUseCase(),
            appComponent.currentSectionProvider.get() as GetCurrentSectionUseCase
        )
    }

    /**
     * provideSchoolUseCase is called twice, once for FeedRepository and once inside
     * FormsSchoolLocaleUseCase. A new FormsRepository is built through formsRepository(), and
     * AttachmentsHelper(13) and the streams use case follow.
     */
    fun formsFeedRepository(): FeedRepository {
        val appComponent = component
        return FeedRepository(
            appComponent.provideSchoolUseCase(),
            FormsSchoolLocaleUseCase(
                appComponent.provideSchoolUseCase(),
                formsRepository(),
                appComponent.provideLocaleUseCase()
            ),
            AttachmentsHelper(13),
            appComponent.provideStreamsLocalUseCase()
        )
    }

    /**
     * A local ChatMessageSource is built from the chat repository and passed first. The
     * component's own chat message source comes second, and the Context read from contextHolder is
     * wrapped last as ContextFactory(context, 25).
     */
    fun chatSyncUseCase(): ChatSyncUseCase {
        val appComponent = component
        val chatRepository = appComponent.chatRepository.get() as ChatRepository
        val messageSource = ChatMessageSource(chatRepository, AppMappingUtils(0), 1)
        val chatMessageSource = appComponent.provideChatMessageSource()
        val localCacheUseCase = appComponent.provideLocalCacheUseCase()
        val mainRepository = appComponent.provideMainRepository()
        val localeUseCase = appComponent.provideLocaleUseCase()
        val context: Context = appComponent.contextHolder.context
        n0_2.v(context)
        return ChatSyncUseCase(
            messageSource,
            chatMessageSource,
            localCacheUseCase,
            mainRepository,
            localeUseCase,
            ContextFactory(context, 25)
        )
    }

    /**
     * ChannelApi comes from the main retrofitBuilder and is paired with
     * SharedHelper(FormsV2Mapper(0), 28) in a GetChannelUseCase. That use case is then handed to
     * GetUserDataUseCase with a zero byte.
     */
    fun channelUserDataUseCase(): GetUserDataUseCase {
        val channelApi = RetrofitServices.create(
            component.retrofitBuilder.get() as RetrofitBuilder,
            "retrofit",
            ChannelApi::class.java,
            "create(...)"
        ) as ChannelApi
        n0_2.v(channelApi)
        val mapper = SharedHelper(FormsV2Mapper(0), 28)
        val remote = GetChannelUseCase().apply {
            primary = channelApi
            secondary = mapper
        }
        return GetUserDataUseCase(remote, 0.toByte())
    }

    /**
     * The API and the data source each come from a separate get() call on legacyApiProvider.
     * Whether both are the same instance depends on what SupplierCache.create returns.
     */
    fun legacyAuthRepository(): AuthRepository {
        val api = legacyApiProvider.get() as LegacyApi
        val remoteDataSource = GetNewsArticlesUseCase(legacyApiProvider.get() as LegacyApi, SharedHelper(10))
        return AuthRepository().apply {
            primary = api
            secondary = remoteDataSource
        }
    }

    /**
     * The Context is read from contextHolder twice and wrapped as ContextFactory(context, 26) for
     * primary and ContextFactory(context, 1) for secondary. addToCalendarUseCase builds a
     * ContextFactory with the same integer 1.
     */
    fun athleticsCalendarUseCase(): GetChannelUseCase {
        val appComponent = component
        val context: Context = appComponent.contextHolder.context
        n0_2.v(context)
        val athleticsResourceProvider = ContextFactory(context, 26)
        val calendarContext: Context = appComponent.contextHolder.context
        n0_2.v(calendarContext)
        val addToCalendarUseCase = ContextFactory(calendarContext, 1)
        return GetChannelUseCase().apply {
            primary = athleticsResourceProvider
            secondary = addToCalendarUseCase
        }
    }

    fun formsUseCaseKind3(): FormsRepositorySelector =
        FormsRepositorySelector(formsRepository(), 3)

    fun addToCalendarUseCase(): AddEventToCalendarUseCase {
        val context: Context = component.contextHolder.context
        n0_2.v(context)
        return AddEventToCalendarUseCase(ContextFactory(context, 1))
    }

    fun formsUseCaseKind4(): FormsRepositorySelector =
        FormsRepositorySelector(formsRepository(), 4)

    fun trackerKind11(): AmplitudeTracker =
        AmplitudeTracker(component.analyticsLogger.get() as AnalyticsLogger, 11)

    /**
     * CalendarApi and EventMapper(FormsV2Mapper(0), 19) share a WorkDatabaseHolder, which
     * ApiWrapper wraps for GetAthleticsListUseCase along with school and section.
     * EventsDataSourceFactory then receives the locale second and AthleticsUIMapper(0) third, the
     * reverse of eventsFactory's order for its last two arguments.
     */
    fun athleticsEventsFactory(): EventsDataSourceFactory {
        val appComponent = component
        val getSchoolUseCase = appComponent.provideSchoolUseCase()
        val currentSection = appComponent.currentSectionProvider.get() as GetCurrentSectionUseCase
        val calendarApi = calendarApiProvider.get() as CalendarApi
        val mapper = EventMapper(FormsV2Mapper(0), 19)
        val remote = WorkDatabaseHolder().apply {
            primary = calendarApi
            secondary = mapper
        }
        val athleticsListUseCase = GetAthleticsListUseCase(getSchoolUseCase, currentSection, ApiWrapper(remote))
        return EventsDataSourceFactory(
            athleticsListUseCase,
            appComponent.provideLocaleUseCase(),
            AthleticsUIMapper(0)
        )
    }

    /**
     * ChatApi is built from the legacy builder and wrapped twice in ApiWrapper; the inner wrapper
     * receives the API directly.
     */
    fun chatApiWrapper(): ApiWrapper {
        val chatApi = RetrofitServices.create(
            component.legacyRetrofitBuilder.get() as RetrofitBuilder,
            "retrofit",
            ChatApi::class.java,
            "create(...)"
        ) as ChatApi
        n0_2.v(chatApi)
        return ApiWrapper(ApiWrapper(chatApi))
    }

    fun trackerKind12(): AmplitudeTracker =
        AmplitudeTracker(component.analyticsLogger.get() as AnalyticsLogger, 12)

    /**
     * The school id provider's value is cast to Int. A null or non-Int value makes this cast throw
     * before GetAnnouncementsUseCase is built; the notification API and the integer 1 follow it.
     */
    fun announcementsSchoolUseCase(): GetSchoolUseCase {
        val appComponent = component
        return GetSchoolUseCase(
            AnnouncementsMapper(0), GetAnnouncementsUseCase(
                appComponent.schoolIdProvider.get() as Int,
                appComponent.provideNotificationApi(),
                1
            )
        )
    }

    fun trackerKind1(): AmplitudeTracker =
        AmplitudeTracker(component.analyticsLogger.get() as AnalyticsLogger, 1)

    fun trackerKind20(): AmplitudeTracker =
        AmplitudeTracker(component.analyticsLogger.get() as AnalyticsLogger, 20)

    /**
     * PaginatedApi and a new ResponseMapper go into an AuthRepository inside a PaneState, the same
     * shape as behaviorPaneState but built from the main retrofitBuilder. The school use case and
     * that pane state form the SearchStaffMembersUseCase held by CoroutineHolder.
     */
    fun paginatedHolder(): CoroutineHolder {
        val appComponent = component
        val getSchoolUseCase = appComponent.provideSchoolUseCase()
        val paginatedApi = RetrofitServices.create(
            appComponent.retrofitBuilder.get() as RetrofitBuilder,
            "retrofit",
            PaginatedApi::class.java,
            "create(...)"
        ) as PaginatedApi
        n0_2.v(paginatedApi)
        val mapper = ResponseMapper()
        val remote = AuthRepository().apply {
            primary = paginatedApi
            secondary = mapper
        }
        val paneState = PaneState().apply {
            primary = remote
        }
        return CoroutineHolder(SearchStaffMembersUseCase(getSchoolUseCase, paneState))
    }

    /**
     * The tracker integers used across this class are 0, 1, 2, 3, 5, 6, 9, 10, 11, 12, 14, 16, 18,
     * 19 and 20, each passed by exactly one method.
     */
    fun trackerKind0(): AmplitudeTracker =
        AmplitudeTracker(component.analyticsLogger.get() as AnalyticsLogger, 0)

    /**
     * Builds the same dining chain as diningSchoolUseCase, then places it with the current section
     * in a GetChannelUseCase. The locale use case fills secondary, and extra receives
     * FlowBuilders.create(null).
     */
    fun menusDependencies(): ScreenDependencies {
        val appComponent = component
        val currentSection = appComponent.currentSectionProvider.get() as GetCurrentSectionUseCase
        val diningApi = diningApiProvider.get() as DiningApi
        val diningRepository = MultiTypeHolder(
            GetChannelUseCase(
                diningApi,
                AthleticsUIMapper(FormsV2Mapper(0))
            )
        )
        val getMenusUseCase = GetChannelUseCase().apply {
            primary = currentSection
            secondary = diningRepository
        }
        val getCurrentLocaleUseCase = appComponent.provideLocaleUseCase()
        return ScreenDependencies().apply {
            primary = getMenusUseCase
            secondary = getCurrentLocaleUseCase
            extra = FlowBuilders.create(null)
        }
    }

    fun trackerKind5(): AmplitudeTracker =
        AmplitudeTracker(component.analyticsLogger.get() as AnalyticsLogger, 5)

    /**
     * EventsApi and SharedHelper(FormsV2Mapper(0), 14) form a GetSchoolUseCase wrapped in
     * TaggedDelegate, which GetEventsUseCase receives after school and section.
     * EventsDataSourceFactory gets AttachmentsHelper(23) second and the locale third.
     */
    fun eventsFactory(): EventsDataSourceFactory {
        val appComponent = component
        return EventsDataSourceFactory(
            GetEventsUseCase(
                appComponent.provideSchoolUseCase(),
                appComponent.currentSectionProvider.get() as GetCurrentSectionUseCase,
                TaggedDelegate(
                    GetSchoolUseCase(
                        eventsApiProvider.get() as EventsApi,
                        SharedHelper(FormsV2Mapper(0), 14)
                    )
                )
            ),
            AttachmentsHelper(23), appComponent.provideLocaleUseCase()
        )
    }

    /**
     * Reads the Context from contextHolder on each call and wraps it as ContextFactory(context,
     * 5).
     */
    fun resourceProvider(): ContextFactory {
        val context: Context = component.contextHolder.context
        n0_2.v(context)
        return ContextFactory(context, 5)
    }

    fun trackerKind16(): AmplitudeTracker =
        AmplitudeTracker(component.analyticsLogger.get() as AnalyticsLogger, 16)

    /**
     * Builds the same ContextMap as contextServiceHolder and pairs it with a new
     * behaviorPaneState, this time for a ChatUseCase.
     */
    fun chatUseCase(): ChatUseCase {
        val appComponent = component
        return ChatUseCase(
            ContextMap(
                appComponent.provideMainRepository(),
                appComponent.connectionPool.get() as ConnectionPool,
                appComponent.provideAuthUseCase()
            ), behaviorPaneState()
        )
    }
}
