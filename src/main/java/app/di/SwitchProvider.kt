/*
 * Builds one object per integer id, choosing the concrete type and wiring its constructor
 * arguments by hand from two sources: component for application-wide objects and scopedComponent
 * for objects scoped to FormsServiceFactory. get() routes by hundreds to get0 (ids 0–99) or get1
 * (ids 100–113), and each branch of their when blocks builds and returns exactly one object; any
 * other id ends in AssertionError. Dependencies come either from factory methods such as
 * component.eventBus() or from provider fields read with .get() and cast to the expected type. The
 * instance holds no mutable state, so repeated get() calls on branches that call a constructor
 * directly yield a new object each time.
 */
package app.di

import adapters.AdapterConfig
import albums.AlbumSorter
import archive.ArchiveViewModel
import badges.BadgeCounter
import billing.BillingHistoryViewModel
import billing.BillingViewModel
import bindings.BindingFactory
import boards.BoardsViewModel
import bridge.ContentBridge
import bridge.PairBridge
import budget.BudgetViewModel
import catalog.CatalogCache
import catalog.CatalogStore
import catalog.CatalogViewModel
import clipboard.ClipboardStore
import com.google.crypto.tink.shaded.protobuf.n0_2
import combine.CompositeSource
import content.ContentApi
import courses.CourseRepository
import courses.CoursesViewModel
import dashboard.DashboardViewModel
import discover.DiscoverViewModel
import documents.DocumentRepository
import downloads.DownloadTracker
import editor.EditorViewModel
import enrollment.EnrollmentChecker
import enrollment.EnrollmentViewModel
import entries.EntryRepository
import entries.EntryViewModel
import exams.ExamsViewModel
import exchange.ExchangeViewModel
import exports.ExportsViewModel
import app.assignment.data.RemoteDataSource
import filters.FilterBinding
import filters.FilterSet
import flags.FeatureFlags
import forms.FormsViewModel
import frames.FrameRenderer
import groups.GroupsViewModel
import help.HelpViewModel
import helpers.TextHelper
import history.HistoryViewModel
import holders.StateHolder
import home.HomeViewModel
import hooks.HookObserver
import hooks.HookRegistry
import hub.HubClient
import icons.IconSet
import ids.IdGenerator
import images.ImageLoader
import inbox.InboxViewModel
import inject.InstanceProvider
import insights.InsightsViewModel
import jobs.JobRunner
import join.JoinViewModel
import journal.JournalViewModel
import keys.KeyFormat
import keys.KeyRotation
import kiosk.KioskViewModel
import kits.KitBuilder
import layout.LayoutController
import lessons.LessonsViewModel
import local.LocalCache
import locations.LocationsViewModel
import mailbox.MailboxState
import mapping.MappingRules
import marks.MarksCache
import marks.MarksStore
import media.MediaCache
import media.MediaLoader
import media.MediaSession
import mediator.Mediator
import metrics.MetricsTracker
import migration.MigrationViewModel
import models.ModelMapper
import network.RestClient
import news.NewsViewModel
import normalize.Normalizer
import normalize.NormalizerChain
import normalize.NormalizerGroup
import normalize.NormalizerMap
import notes.NotesViewModel
import notices.NoticesViewModel
import observe.ObserverRegistry
import offline.OfflineSyncViewModel
import offline.OfflineViewModel
import permissions.PermissionGate
import photos.PhotosViewModel
import pipeline.PipelineEditorViewModel
import pipeline.PipelineOptions
import pipeline.PipelineStatusViewModel
import pipeline.PipelineUploadViewModel
import pipeline.PipelineViewModel
import planner.PlannerViewModel
import platform.ContextUtils
import profile.ProfileSettingsViewModel
import queries.QueryBuilder
import questions.QuestionsViewModel
import queue.QueueDetailViewModel
import queue.QueueEntryViewModel
import queue.QueueViewModel
import queueing.WorkQueue
import quiz.QuizScorer
import quiz.QuizSessionViewModel
import quiz.QuizViewModel
import quotas.QuotaChecker
import records.RecordIndex
import records.RecordKeeper
import records.RecordStore
import relay.RelayBinding
import remoteapi.RemoteApiService
import remotedata.RemoteDataRepository
import reminders.ReminderStore
import reports.ReportsDetailViewModel
import reports.ReportsViewModel
import roster.RosterViewModel
import rules.RuleChain
import rules.RuleGate
import rules.RuleMatcher
import rules.RuleSet
import scheduling.ScheduleClient
import screens.AccountViewModel
import screens.ComposeViewModel
import screens.ForwardViewModel
import screens.LandingViewModel
import screens.ProfileViewModel
import screens.PromptViewModel
import screens.ReplyViewModel
import screens.SessionViewModel
import screens.SetupViewModel
import screens.SignInViewModel
import screens.StatusViewModel
import screens.SummaryViewModel
import screens.VerifyViewModel
import screens.WelcomeViewModel
import services.ServiceFactory
import sessions.SessionState
import settings.SettingsSummaryViewModel
import settings.TermsOfUseViewModel
import shared.SharedStore
import app.subscriptions.SharedHelper
import sources.StreamsProvider
import store.RemoteRepository
import stream.StreamHistoryViewModel
import stream.StreamPlayerViewModel
import stream.StreamSetupViewModel
import stream.StreamStatusViewModel
import stream.StreamsAdapter
import styling.StyleResolver
import support.ContextHolder
import support.TaggedDelegate
import support.ToggleDelegate
import tasks.TaskListViewModel
import templates.TemplateEngine
import threads.ThreadsViewModel
import tickets.TicketRepository
import timeline.TimelineDetailViewModel
import timeline.TimelineViewModel
import timing.TimeFormatter
import todo.TodoViewModel
import tokens.TokenIssuer
import tokens.TokenStore
import tracker.TrackerSummaryViewModel
import tracker.TrackerViewModel
import transfer.TransferViewModel
import units.UnitConverter
import uploads.UploadsViewModel
import usage.UsageApi
import variants.VariantsViewModel
import vault.VaultViewModel
import vendors.VendorCatalog
import vendors.VendorInventory
import vendors.VendorPricing
import vendors.VendorRepository
import voting.VotingViewModel
import wallet.WalletStore
import web.WebClientFactory
import welcome.WelcomeScreenViewModel
import widgets.WidgetsEditorViewModel
import widgets.WidgetsViewModel
import workspace.WorkspaceVendorViewModel
import workspace.WorkspaceViewModel
import yearbook.YearbookViewModel

/**
 * Produces the object for one provider id.
 */
class SwitchProvider(component: AppComponent, scopedComponent: FormsServiceFactory, id: Int) : InstanceProvider<Any?> {

    /**
     * Source of application-wide dependencies, read through factory methods and through provider
     * fields whose get() result is cast, so a provider yielding another type (or null) makes the
     * cast throw at the moment this id is requested.
     */
    @JvmField
    val component: AppComponent
    /**
     * Source of scoped dependencies; branches also reach application-wide providers through
     * scopedComponent.appComponent, which is where the ImageLoader for every AdapterConfig built
     * in this class comes from, rather than from component.
     */
    @JvmField
    val scopedComponent: FormsServiceFactory
    /**
     * Fixed selector for what get() builds; branches exist for 0–99 and 100–113, and the value
     * never changes after construction, so one SwitchProvider always yields the same kind of
     * object.
     */
    @JvmField
    val id: Int

    /**
     * The three properties are declared without initializers, so this block must assign every one
     * of them; the constructor parameters shadow the properties, hence the explicit this.
     */
    init {
        this.component = component
        this.scopedComponent = scopedComponent
        this.id = id
    }

    /**
     * Returns Any? because the results span view models, repositories, stores and remote service
     * interfaces; a caller has to cast the result to the type built for its id.
     */
    override fun get(): Any? {
        // Ids are grouped by hundreds.
        when(id / 100) {
            // Integer division truncates toward zero, so ids 0–99 and also -1 to -99 give 0 and
            // reach get0, where the negative ones fall into its else branch; id 250 gives 2 and
            // fails in this when's else.
            0 ->
                return get0()
            // Any id from 100 to 199 lands here, but get1 has branches only for 100–113; id 150,
            // for example, passes this dispatch and then throws AssertionError(150) in get1.
            1 ->
                return get1()
            else ->
                throw AssertionError(id)
        }
    }

    /**
     * Every id from 0 to 99 has a branch, so this else is reached only by the negative ids get()
     * routes here. Several ids build types that other branches take from provider fields instead
     * of constructing them, e.g. id 2 builds an EntryRepository while id 1 reads its
     * EntryRepository from scopedComponent.entryRepository.
     */
    private fun get0(): Any? {
        when(id) {
            // Mixes one cast provider value (the ImageLoader) with three factory-method results
            // from component; nothing comes from scopedComponent.
            0 ->
                return LandingViewModel(component.imageLoader.get() as ImageLoader, component.dispatcherProvider(), component.streamsProvider(), component.sourceBinder())
            // Both repositories come from scopedComponent provider fields; if either provider
            // yields another type, its cast throws before the view model is constructed.
            1 ->
                return EntryViewModel(scopedComponent.entryRepository.get() as EntryRepository, scopedComponent.vendorRepository.get() as VendorRepository)
            // Needs only the data bridge from scopedComponent and no application-wide dependency.
            2 ->
                return EntryRepository(scopedComponent.dataBridge())
            // Depends only on the WebClientFactory; ids 20, 22 and 23 build VendorCatalog,
            // VendorInventory and VendorPricing from the same factory, with VendorInventory also
            // reading a VendorRepository and VendorPricing a RecordStore.
            3 ->
                return VendorRepository(component.webClientFactory.get() as WebClientFactory)
            // OfflineViewModel receives three separate FilterSet instances built here, two with
            // the no-argument constructor and one from RuleSet(0) with 13, plus a fourth from
            // component.filterSet(); the order filterSet, ruleFilterSet, emptyFilterSet in the
            // call decides which lands in which parameter.
            4 -> {
                val contentBridge = ContentBridge(component.cacheFileStore(), component.recordStore.get() as RecordStore)
                val filterSet = FilterSet()
                val ruleFilterSet = FilterSet(RuleSet(0), 13)
                val emptyFilterSet = FilterSet()
                // The context is read from component.contextHolder before JobRunner.getInstance
                // because the runner is obtained for that context; ids 28 and 97 repeat the same
                // sequence.
                val context = component.contextHolder.context
                n0_2.v(context)
                val jobRunner = JobRunner.getInstance(context)
                n0_2.v(jobRunner)
                // AdapterConfig is built with 15 here and in ids 28 and 97; other branches pass 4,
                // 7, 8, 13, 17 or 21 with the same ImageLoader source, so the number is the only
                // thing that varies.
                return OfflineViewModel(contentBridge, filterSet, ruleFilterSet, emptyFilterSet, jobRunner, component.filterSet(), component.keyStoreAccess(), KeyFormat(), AdapterConfig(scopedComponent.appComponent.imageLoader.get() as ImageLoader, 15), component.webClientFactory.get() as WebClientFactory)
            }
            // Ids 5, 6 and 64 build ComposeViewModel, ReplyViewModel and ForwardViewModel from the
            // same six dependencies, including two StreamsProvider instances over
            // component.timeSource() built with 5 and 7. The locals are declared in different
            // orders, which only changes the order of the factory calls; the constructor argument
            // order is identical in all three.
            5 -> {
                val primaryStreams = StreamsProvider(component.timeSource(), 5)
                val sharedStore = component.sharedStore()
                val dispatcherProvider = component.dispatcherProvider()
                val analyticsTracker = component.analyticsTracker()
                val secondaryStreams = StreamsProvider(component.timeSource(), 7)
                // The adapter config comes ready-made from scopedComponent.screensAdapterConfig(),
                // which ids 75 and 112 also use, instead of being built from an ImageLoader as in
                // most branches.
                val adapterConfig = scopedComponent.screensAdapterConfig()
                return ComposeViewModel(adapterConfig, dispatcherProvider, analyticsTracker, sharedStore, primaryStreams, secondaryStreams)
            }
            6 -> {
                val primaryStreams = StreamsProvider(component.timeSource(), 5)
                val sharedStore = component.sharedStore()
                val dispatcherProvider = component.dispatcherProvider()
                val secondaryStreams = StreamsProvider(component.timeSource(), 7)
                val analyticsTracker = component.analyticsTracker()
                val adapterConfig = scopedComponent.screensAdapterConfig()
                return ReplyViewModel(adapterConfig, dispatcherProvider, analyticsTracker, sharedStore, primaryStreams, secondaryStreams)
            }
            // HistoryViewModel here and JournalViewModel in id 50 take the same four values in the
            // same constructor order (modelMapper, imageLoader, templateEngine, stateHandle), even
            // though the locals are fetched in a different order.
            7 -> {
                val modelMapper = component.modelMapper()
                val templateEngine = component.templateEngine()
                val imageLoader = component.imageLoader.get() as ImageLoader
                // Most branches get the state handle through
                // FormsServiceFactory.stateHandleOf(scopedComponent); ids 87, 93, 99, 106, 107,
                // 111 and 113 read scopedComponent.stateHandle directly instead.
                val stateHandle = FormsServiceFactory.stateHandleOf(scopedComponent)
                return HistoryViewModel(modelMapper, imageLoader, templateEngine, stateHandle)
            }
            // DashboardViewModel takes sixteen positional arguments, so inserting or moving one
            // shifts every later one. It receives component.permissionGate(),
            // component.optionalPermissionGate() and a freshly built
            // PermissionGate(analyticsTracker, 1); ids 87, 106 and 111 build the same fresh
            // PermissionGate.
            8 ->
                return DashboardViewModel(component.modelMapper(), Normalizer(component.unitConverter.get() as UnitConverter, 4), component.pairBridge(), component.detailModelMapper(), component.imageLoader.get() as ImageLoader, component.windowContextHolder(), component.permissionGate(), component.optionalPermissionGate(), PermissionGate(component.analyticsTracker(), 1), component.mailboxState(), component.entryModelMapper(), component.fieldNormalizer(), component.valueResolver(), component.templateEngine(), component.rowModelMapper(), ModelMapper(component.mappingRules(), 11))
            // ThreadsViewModel here and KioskViewModel in id 37 share a setup: a new FilterSet,
            // RuleSet and KeyFormat, the HookRegistry provider value, and two ContextHolder
            // wrappers around the application context, one built with 2 and one with 9, separated
            // in the argument list by component.overlayContextHolder().
            9 -> {
                val adapterConfig = scopedComponent.threadsAdapterConfig()
                val filterSet = FilterSet()
                val mappingHints = scopedComponent.mappingHints()
                val ruleSet = RuleSet()
                val eventBus = component.eventBus()
                val hookRegistry = component.hookRegistry.get() as HookRegistry
                val sharedEventBus = scopedComponent.sharedEventBus()
                val keyStoreAccess = component.keyStoreAccess()
                val keyFormat = KeyFormat()
                val valueResolver = scopedComponent.valueResolver()
                val contextHolder = component.contextHolder
                val context = contextHolder.context
                n0_2.v(context)
                val startContext = ContextHolder(context, 2)
                val overlayContext = component.overlayContextHolder()
                val appContext = contextHolder.context
                n0_2.v(appContext)
                return ThreadsViewModel(adapterConfig, filterSet, mappingHints, ruleSet, eventBus, hookRegistry, sharedEventBus, keyStoreAccess, keyFormat, valueResolver, startContext, overlayContext, ContextHolder(appContext, 9))
            }
            // Ids 10, 11, 30, 38, 47, 52 and 72 all go through BindingFactory with a module taken
            // from scopedComponent via a FormsServiceFactory static helper and the RestClient from
            // component.apiClient; only the helper and the create method differ.
            10 ->
                return BindingFactory.createAlertsService(FormsServiceFactory.alertsModule(scopedComponent), component.apiClient.get() as RestClient)
            11 ->
                return BindingFactory.createBoardsService(FormsServiceFactory.boardsModule(scopedComponent), component.apiClient.get() as RestClient)
            // ReportsViewModel, like HelpViewModel (36), VariantsViewModel (53) and
            // WelcomeScreenViewModel (92), is built with a no-argument constructor.
            12 ->
                return ReportsViewModel()
            // Two StyleResolver instances over the same scopedComponent.visualTheme(), built with
            // 1 and 2; id 68 passes resolvers built with 1, 2 and 0 in that order, and id 101 one
            // built with 0.
            13 ->
                return ReportsDetailViewModel(StyleResolver(scopedComponent.visualTheme(), 1), StyleResolver(scopedComponent.visualTheme(), 2), component.inputSourceBinder())
            14 ->
                return InboxViewModel(scopedComponent.inboxAdapterConfig(), component.sharedStore(), scopedComponent.vendorRepository.get() as VendorRepository)
            // QueueEntryViewModel here, QueueViewModel (78) and QueueDetailViewModel (86) each get
            // an AdapterConfig built with 17 plus hookRunner(), featureAccessChecker() and
            // eventBus() from component, but in different parameter positions per constructor.
            15 ->
                return QueueEntryViewModel(component.inputSourceBinder(), AdapterConfig(scopedComponent.appComponent.imageLoader.get() as ImageLoader, 17), component.hookRunner(), component.featureAccessChecker(), component.eventBus())
            // RuleGate is built fresh here and in ids 31, 32 and 34; the discover adapter config
            // and event bus both come from scopedComponent, while the key store, flags and zone
            // resolver come from component.
            16 ->
                return DiscoverViewModel(scopedComponent.discoverAdapterConfig(), scopedComponent.discoverEventBus(), component.typeFilterBinding(), component.keyStoreAccess(), KeyFormat(), component.featureFlags.get() as FeatureFlags, component.zoneResolver(), FormsServiceFactory.stateHandleOf(scopedComponent), RuleGate())
            17 ->
                return WorkspaceViewModel(scopedComponent.vendorRepository.get() as VendorRepository, component.sharedStore(), component.analyticsTracker())
            // TaggedDelegate is built with 10 here, 28 in id 46 and 21 inside id 49's
            // TemplateEngine; ToggleDelegate appears with 21 in ids 49, 55 and 75 and with false
            // in id 91.
            18 ->
                return EditorViewModel(scopedComponent.editorAdapterConfig(), scopedComponent.vendorRepository.get() as VendorRepository, scopedComponent.validator(), scopedComponent.wizardSteps(), component.keyStoreAccess(), KeyFormat(), TaggedDelegate(10))
            // Takes its VendorCatalog from scopedComponent.vendorCatalog, while id 20 constructs a
            // VendorCatalog directly from the WebClientFactory.
            19 ->
                return ExchangeViewModel(scopedComponent.vendorCatalog.get() as VendorCatalog, component.sharedStore(), component.recordIndex.get() as RecordIndex, component.featureFlags.get() as FeatureFlags)
            20 ->
                return VendorCatalog(component.webClientFactory.get() as WebClientFactory)
            // WorkspaceVendorViewModel takes ten arguments; catalog, inventory, pricing and vendor
            // repository come from scopedComponent providers, while record index, record keeper
            // and feature flags come from component providers, each cast on its own.
            21 ->
                return WorkspaceVendorViewModel(scopedComponent.workspaceAdapterConfig(), scopedComponent.vendorCatalog.get() as VendorCatalog, scopedComponent.vendorInventory.get() as VendorInventory, scopedComponent.vendorPricing.get() as VendorPricing, component.sharedStore(), scopedComponent.vendorRepository.get() as VendorRepository, component.recordIndex.get() as RecordIndex, component.recordKeeper.get() as RecordKeeper, component.featureFlags.get() as FeatureFlags, component.featureAccessChecker())
            22 ->
                return VendorInventory(component.webClientFactory.get() as WebClientFactory, scopedComponent.vendorRepository.get() as VendorRepository)
            23 ->
                return VendorPricing(component.webClientFactory.get() as WebClientFactory, component.recordStore.get() as RecordStore)
            // Reads its ClipboardStore from scopedComponent.clipboardStore; id 25 builds that type
            // from FormsServiceFactory.defaultFilterSet(), component.filterBinding() and the
            // WebClientFactory.
            24 ->
                return ArchiveViewModel(component.sharedStore(), component.recordStore.get() as RecordStore, component.webClientFactory.get() as WebClientFactory, scopedComponent.clipboardStore.get() as ClipboardStore, component.featureFlags.get() as FeatureFlags)
            25 ->
                return ClipboardStore(FormsServiceFactory.defaultFilterSet(), component.filterBinding(), component.webClientFactory.get() as WebClientFactory)
            // The StreamsProvider here is built with 1, as in id 104; across this class
            // StreamsProvider is built over component.timeSource() with 1, 2, 4, 5, 7 or 8.
            26 ->
                return WelcomeViewModel(StreamsProvider(component.timeSource(), 1))
            // component.fileStore() is called twice: once passed directly and once wrapped
            // together with component.jobDataSource() in a new RelayBinding.
            27 ->
                return AccountViewModel(component.featureAccessChecker(), component.fileStore(), RelayBinding(component.fileStore(), component.jobDataSource()), RuleSet())
            // OfflineSyncViewModel repeats part of id 4's setup, namely the ContentBridge over the
            // cache file store and record store, the FilterSet from RuleSet(0) with 13, and a
            // JobRunner for the application context, but passes the runner wrapped in a
            // ScheduleClient.
            28 -> {
                val contentBridge = ContentBridge(component.cacheFileStore(), component.recordStore.get() as RecordStore)
                val ruleFilterSet = FilterSet(RuleSet(0), 13)
                val keyStoreAccess = component.keyStoreAccess()
                val keyFormat = KeyFormat()
                val vendorRepository = scopedComponent.vendorRepository.get() as VendorRepository
                val adapterConfig = AdapterConfig(scopedComponent.appComponent.imageLoader.get() as ImageLoader, 15)
                val context = component.contextHolder.context
                n0_2.v(context)
                val jobRunner = JobRunner.getInstance(context)
                n0_2.v(jobRunner)
                return OfflineSyncViewModel(contentBridge, ruleFilterSet, keyStoreAccess, keyFormat, vendorRepository, adapterConfig, ScheduleClient(jobRunner))
            }
            // Receives two event buses, component.eventBus() then
            // scopedComponent.boardsEventBus(); ids 9 and 37 pair a global bus with
            // scopedComponent.sharedEventBus() in the same way.
            29 ->
                return BoardsViewModel(scopedComponent.boardsAdapterConfig(), scopedComponent.boardsCompositeSource(), RuleSet(), component.eventBus(), component.hookRegistry.get() as HookRegistry, scopedComponent.boardsEventBus(), component.keyStoreAccess(), KeyFormat())
            30 ->
                return BindingFactory.createChannelsService(FormsServiceFactory.channelsModule(scopedComponent), component.apiClient.get() as RestClient)
            31 ->
                return UploadsViewModel(AdapterConfig(scopedComponent.appComponent.imageLoader.get() as ImageLoader, 7), scopedComponent.vendorRepository.get() as VendorRepository, scopedComponent.uploadsMailboxState(), RuleGate(), FormsServiceFactory.stateHandleOf(scopedComponent))
            32 ->
                return ExportsViewModel(AdapterConfig(scopedComponent.appComponent.imageLoader.get() as ImageLoader, 7), RuleGate(), scopedComponent.vendorRepository.get() as VendorRepository, scopedComponent.frameRenderer.get() as FrameRenderer, component.overlayContextHolder(), FormsServiceFactory.stateHandleOf(scopedComponent))
            // Frame renderer creation needs an application object, so the component context is
            // converted with ContextUtils.toApplication first; id 101 does the same conversion,
            // and id 32 reads a FrameRenderer from scopedComponent.frameRenderer.
            33 -> {
                val application = ContextUtils.toApplication(component.contextHolder.context)
                n0_2.v(application)
                return BindingFactory.createFrameRenderer(application)
            }
            34 ->
                return TaskListViewModel(FormsServiceFactory.stateHandleOf(scopedComponent), scopedComponent.tasksCompositeSource(), scopedComponent.queueDataBridge(), RuleGate(), component.overlayContextHolder(), scopedComponent.vendorRepository.get() as VendorRepository, component.eventBus(), component.keyStoreAccess(), KeyFormat(), AdapterConfig(scopedComponent.appComponent.imageLoader.get() as ImageLoader, 7))
            // Only two encoders from scopedComponent are needed, passed primary first.
            35 ->
                return BillingViewModel(scopedComponent.primaryEncoder(), scopedComponent.secondaryEncoder())
            36 ->
                return HelpViewModel()
            // KioskViewModel takes eighteen positional arguments. Beyond the setup shared with id
            // 9, it adds an attachment picker and a kiosk ContextHolder from scopedComponent, the
            // latter placed between the overlay holder and the holder built with 9. Here
            // sharedEventBus precedes eventBus, the reverse of id 9.
            37 -> {
                val adapterConfig = scopedComponent.kioskAdapterConfig()
                val filterSet = FilterSet()
                val mappingHints = scopedComponent.kioskMappingHints()
                val ruleSet = RuleSet()
                val sharedEventBus = scopedComponent.sharedEventBus()
                val eventBus = component.eventBus()
                val keyStoreAccess = component.keyStoreAccess()
                val keyFormat = KeyFormat()
                val hookRegistry = component.hookRegistry.get() as HookRegistry
                val attachmentPicker = scopedComponent.attachmentPicker()
                val contextHolder = component.contextHolder
                val context = contextHolder.context
                n0_2.v(context)
                val startContext = ContextHolder(context, 2)
                val overlayContext = component.overlayContextHolder()
                val kioskContext = scopedComponent.kioskContextHolder()
                val appContext = contextHolder.context
                n0_2.v(appContext)
                return KioskViewModel(adapterConfig, filterSet, mappingHints, ruleSet, sharedEventBus, eventBus, keyStoreAccess, keyFormat, hookRegistry, attachmentPicker, startContext, overlayContext, kioskContext, ContextHolder(appContext, 9), component.listMappingRules(), component.inputSourceBinder(), component.featureAccessChecker(), component.featureFlags.get() as FeatureFlags)
            }
            38 ->
                return BindingFactory.createDirectoryService(FormsServiceFactory.directoryModule(scopedComponent), component.apiClient.get() as RestClient)
            39 ->
                return QuizViewModel(component.featureFlags.get() as FeatureFlags, component.sharedStore(), component.inputSourceBinder(), component.eventBus())
            // WidgetsEditorViewModel here and WidgetsViewModel in id 83 take identical arguments:
            // three IconSet instances over component.fontLoader() built with 2, 0 and 3 in that
            // order, a fresh IdGenerator and the widgets adapter config.
            40 ->
                return WidgetsEditorViewModel(IconSet(component.fontLoader(), 2), IconSet(component.fontLoader(), 0), IconSet(component.fontLoader(), 3), IdGenerator(), scopedComponent.widgetsAdapterConfig())
            41 ->
                return BillingHistoryViewModel(RuleMatcher(), component.fallbackResolver(), scopedComponent.historyEncoder(), scopedComponent.historyDetailEncoder(), scopedComponent.bookmarkStore(), FormsServiceFactory.stateHandleOf(scopedComponent))
            // TimelineViewModel here and TimelineDetailViewModel in id 84 share arguments and read
            // the LayoutController from scopedComponent.layoutController; id 43 builds a
            // LayoutController from a new IdGenerator and component.iconSet().
            42 ->
                return TimelineViewModel(scopedComponent.widgetsAdapterConfig(), component.recordStore.get() as RecordStore, scopedComponent.layoutController.get() as LayoutController)
            43 ->
                return LayoutController(IdGenerator(), component.iconSet())
            44 ->
                return LocationsViewModel(scopedComponent.locationsCompositeSource(), component.eventBus(), component.keyStoreAccess(), KeyFormat(), scopedComponent.locationsAdapterConfig())
            // Takes its TicketRepository from scopedComponent; id 46 builds that type from
            // TaggedDelegate(28) and the UsageApi provider value.
            45 ->
                return VotingViewModel(scopedComponent.ticketRepository.get() as TicketRepository, component.hookRegistry.get() as HookRegistry)
            46 ->
                return TicketRepository(TaggedDelegate(28), scopedComponent.usageApi.get() as UsageApi)
            47 ->
                return BindingFactory.createEventsService(FormsServiceFactory.eventsModule(scopedComponent), component.apiClient.get() as RestClient)
            48 ->
                return NewsViewModel(component.featureFlags.get() as FeatureFlags, component.featureAccessChecker())
            // The TemplateEngine here is built on the spot from the templateName provider value
            // cast to String, the badge counter and TaggedDelegate(21), whereas ids 7, 8, 50 and
            // 106 take component.templateEngine().
            49 ->
                return SignInViewModel(component.accessChecker(), component.featureAccessChecker(), component.accessPolicy(), TemplateEngine(component.templateName.get() as String, component.badgeCounter.get() as BadgeCounter, TaggedDelegate(21)), ToggleDelegate(21))
            50 -> {
                val modelMapper = component.modelMapper()
                val templateEngine = component.templateEngine()
                val stateHandle = FormsServiceFactory.stateHandleOf(scopedComponent)
                val imageLoader = component.imageLoader.get() as ImageLoader
                return JournalViewModel(modelMapper, imageLoader, templateEngine, stateHandle)
            }
            // VaultViewModel takes twelve positional arguments; wallet store and download tracker
            // come from component providers, quote provider and adapter config from
            // scopedComponent.
            51 ->
                return VaultViewModel(component.walletStore.get() as WalletStore, component.eventBus(), component.hookRegistry.get() as HookRegistry, scopedComponent.quoteProvider(), component.accessChecker(), component.keyStoreAccess(), component.downloadTracker.get() as DownloadTracker, component.listMappingRules(), component.featureAccessChecker(), component.keyStoreAccess(), KeyFormat(), scopedComponent.vaultAdapterConfig())
            52 ->
                return BindingFactory.createFilesService(FormsServiceFactory.filesModule(scopedComponent), component.apiClient.get() as RestClient)
            53 ->
                return VariantsViewModel()
            54 ->
                return StreamHistoryViewModel(component.sourceBinder())
            // SetupViewModel here and StreamSetupViewModel in id 56 both use an AdapterConfig
            // built with 21 and component.keyRotation(), keyStoreAccess() and rateLimiter(); this
            // one also gets a second KeyRotation built from component.keyResolver() with 1.
            55 ->
                return SetupViewModel(component.keyRotation(), component.keyStoreAccess(), AdapterConfig(scopedComponent.appComponent.imageLoader.get() as ImageLoader, 21), component.rateLimiter(), KeyRotation(component.keyResolver(), 1), ToggleDelegate(21))
            56 ->
                return StreamSetupViewModel(AdapterConfig(scopedComponent.appComponent.imageLoader.get() as ImageLoader, 21), FilterSet(), component.keyRotation(), component.keyStoreAccess(), component.rateLimiter())
            57 ->
                return FormsViewModel(scopedComponent.formsAdapterConfig(), scopedComponent.formsGatewayBridge(), RuleSet(), component.eventBus(), component.keyStoreAccess(), KeyFormat(), component.hookRegistry.get() as HookRegistry)
            // All eleven arguments of GroupsViewModel come from component; none comes from
            // scopedComponent.
            58 ->
                return GroupsViewModel(component.imageLoader.get() as ImageLoader, component.featureAccessChecker(), component.inputSourceBinder(), component.sharedStore(), component.keyStoreAccess(), component.featureFlags.get() as FeatureFlags, component.gatewayBridge(), component.compositeSource(), component.dispatcherProvider(), component.walletStore.get() as WalletStore, component.groupMappingRules())
            // JoinViewModel gets the ImageLoader provider value twice and the TimeFormatter
            // provider value twice, one of them inside a new Mediator; each .get() is a separate
            // read whose result is cast separately.
            59 ->
                return JoinViewModel(component.imageLoader.get() as ImageLoader, component.sharedStore(), component.inputSourceBinder(), component.featureFlags.get() as FeatureFlags, component.relayBinding(), FormsServiceFactory.stateHandleOf(scopedComponent), Mediator(component.timeFormatter.get() as TimeFormatter), component.imageLoader.get() as ImageLoader, scopedComponent.vendorInventory.get() as VendorInventory, component.recordKeeper.get() as RecordKeeper, component.timeFormatter.get() as TimeFormatter)
            // Reads CatalogStore and CatalogCache from scopedComponent providers; ids 61 and 62
            // build those types, each from a fresh KitBuilder and a different component normalizer
            // (valueNormalizer and sourceNormalizer).
            60 ->
                return CatalogViewModel(component.imageLoader.get() as ImageLoader, component.normalizer(), component.valueResolver(), FormsServiceFactory.stateHandleOf(scopedComponent), scopedComponent.catalogStore.get() as CatalogStore, scopedComponent.catalogCache.get() as CatalogCache, component.permissionGate(), component.optionalPermissionGate())
            61 ->
                return CatalogStore(KitBuilder(), component.valueNormalizer())
            62 ->
                return CatalogCache(KitBuilder(), component.sourceNormalizer())
            // Gets a RuleChain built with 16 and a fresh QueryBuilder; RuleChain is also built
            // with 3 inside id 111's MappingRules.
            63 ->
                return PipelineEditorViewModel(scopedComponent.pipelineSessionStore(), RuleChain(16), QueryBuilder(), component.webClientFactory.get() as WebClientFactory, component.analyticsTracker(), component.dispatcherProvider(), AdapterConfig(scopedComponent.appComponent.imageLoader.get() as ImageLoader, 13), component.recordStore.get() as RecordStore, component.sharedStore())
            64 -> {
                val sharedStore = component.sharedStore()
                val dispatcherProvider = component.dispatcherProvider()
                val primaryStreams = StreamsProvider(component.timeSource(), 5)
                val secondaryStreams = StreamsProvider(component.timeSource(), 7)
                val analyticsTracker = component.analyticsTracker()
                val adapterConfig = scopedComponent.screensAdapterConfig()
                return ForwardViewModel(adapterConfig, dispatcherProvider, analyticsTracker, sharedStore, primaryStreams, secondaryStreams)
            }
            // Wraps the RemoteRepository, reached through scopedComponent.appComponent, in a
            // CompositeSource with PipelineOptions(0); id 105 builds the same CompositeSource,
            // while ids 66, 67, 68, 73 and 81 pass PipelineOptions() with no argument.
            65 ->
                return NotesViewModel(CompositeSource(scopedComponent.appComponent.repositoryProvider.get() as RemoteRepository, PipelineOptions(0)), component.analyticsTracker())
            66 ->
                return PhotosViewModel(component.repositoryProvider.get() as RemoteRepository, PipelineOptions())
            67 ->
                return PipelineStatusViewModel(component.repositoryProvider.get() as RemoteRepository, PipelineOptions(), component.dispatcherProvider())
            // PipelineViewModel takes twenty-five positional arguments. The repository provider is
            // read three times (directly, inside MediaLoader and inside a fresh MediaCache built
            // with FilterSet(0) and 1). A fresh MediaSession is passed alongside
            // component.mediaSession(), and a fresh MediaCache alongside component.mediaCache(),
            // so their positions must match the constructor exactly.
            68 ->
                return PipelineViewModel(FormsServiceFactory.stateHandleOf(scopedComponent), component.repositoryProvider.get() as RemoteRepository, MediaLoader(component.repositoryProvider.get() as RemoteRepository, component.metricsTracker.get() as MetricsTracker, component.dispatcherProvider()), component.mediaIndex(), component.webClientFactory.get() as WebClientFactory, StyleResolver(scopedComponent.visualTheme(), 1), StyleResolver(scopedComponent.visualTheme(), 2), StyleResolver(scopedComponent.visualTheme(), 0), PipelineOptions(), QueryBuilder(), AlbumSorter(), component.analyticsTracker(), FilterSet(), MediaCache(component.repositoryProvider.get() as RemoteRepository, FilterSet(0), 1), component.mediaSession(), component.mediaResolver(), component.mediaCache(), component.mediaPairBridge(), AdapterConfig(scopedComponent.appComponent.imageLoader.get() as ImageLoader, 13), RuleSet(), component.keyStoreAccess(), component.dispatcherProvider(), MediaSession(component.sessionStore(), 0), component.alternateRelayBinding(), component.sharedStore())
            69 ->
                return HomeViewModel(component.imageLoader.get() as ImageLoader, component.featureFlags.get() as FeatureFlags, component.eventBus(), component.listMappingRules(), component.keyStoreAccess(), component.sharedStore(), scopedComponent.homeGatewayBridge(), component.inputSourceBinder(), scopedComponent.homeEncoder(), component.featureAccessChecker())
            // ProfileViewModel here, QueueViewModel (78) and QueueDetailViewModel (86) each build
            // a new HookObserver over component.jobDataSource(); id 27 instead combines that data
            // source with fileStore() in a RelayBinding.
            70 ->
                return ProfileViewModel(component.featureAccessChecker(), component.fileStore(), RuleSet(), HookObserver(component.jobDataSource()))
            71 ->
                return QuestionsViewModel(scopedComponent.questionsAdapterConfig(), scopedComponent.questionsCompositeSource(), RuleSet(), component.eventBus(), component.hookRegistry.get() as HookRegistry, component.keyStoreAccess(), KeyFormat())
            72 ->
                return BindingFactory.createGroupsService(FormsServiceFactory.groupsModule(scopedComponent), component.apiClient.get() as RestClient)
            // Takes its CourseRepository from scopedComponent; id 74 builds that type from
            // scopedComponent.coursePairBridge() alone.
            73 ->
                return CoursesViewModel(scopedComponent.vendorRepository.get() as VendorRepository, scopedComponent.nearbyFinder(), scopedComponent.courseRepository.get() as CourseRepository, PipelineOptions(), component.analyticsTracker(), component.sharedStore(), component.recordStore.get() as RecordStore)
            74 ->
                return CourseRepository(scopedComponent.coursePairBridge())
            // PromptViewModel receives two StreamsProvider instances, built with 4 and 5, in its
            // first and sixth positions, together with ToggleDelegate(21) and the screens adapter
            // config.
            75 ->
                return PromptViewModel(StreamsProvider(component.timeSource(), 4), component.sharedStore(), component.dispatcherProvider(), component.inputSourceBinder(), component.accessChecker(), StreamsProvider(component.timeSource(), 5), ToggleDelegate(21), component.analyticsTracker(), scopedComponent.screensAdapterConfig())
            76 ->
                return ExamsViewModel(component.sharedStore(), component.inputSourceBinder(), FormsServiceFactory.stateHandleOf(scopedComponent))
            // A fresh QuizScorer is built for every request of this id; the adapter config and
            // relay binding come from scopedComponent.
            77 ->
                return QuizSessionViewModel(scopedComponent.quizAdapterConfig(), QuizScorer(), scopedComponent.quizRelayBinding(), component.eventBus(), component.keyStoreAccess(), KeyFormat())
            78 ->
                return QueueViewModel(AdapterConfig(scopedComponent.appComponent.imageLoader.get() as ImageLoader, 17), component.featureAccessChecker(), component.eventBus(), component.inputSourceBinder(), component.hookRunner(), HookObserver(component.jobDataSource()), component.fileStore())
            79 ->
                return LessonsViewModel(scopedComponent.nearbyScanner(), component.analyticsTracker(), scopedComponent.vendorRepository.get() as VendorRepository)
            80 ->
                return YearbookViewModel(component.hookRegistry.get() as HookRegistry, scopedComponent.yearbookSharedStore())
            81 ->
                return PipelineUploadViewModel(component.webClientFactory.get() as WebClientFactory, component.analyticsTracker(), component.recordIndex.get() as RecordIndex, component.repositoryProvider.get() as RemoteRepository, component.recordStore.get() as RecordStore, PipelineOptions())
            82 ->
                return NoticesViewModel(component.imageLoader.get() as ImageLoader, component.normalizer(), component.valueResolver(), component.noticeMappingRules(), FormsServiceFactory.stateHandleOf(scopedComponent), component.permissionGate(), component.optionalPermissionGate())
            83 ->
                return WidgetsViewModel(IconSet(component.fontLoader(), 2), IconSet(component.fontLoader(), 0), IconSet(component.fontLoader(), 3), IdGenerator(), scopedComponent.widgetsAdapterConfig())
            84 ->
                return TimelineDetailViewModel(scopedComponent.widgetsAdapterConfig(), component.recordStore.get() as RecordStore, scopedComponent.layoutController.get() as LayoutController)
            85 ->
                return BudgetViewModel(scopedComponent.budgetAdapterConfig(), scopedComponent.budgetPairBridge(), component.eventBus(), component.listMappingRules(), component.keyStoreAccess(), KeyFormat(), FormsServiceFactory.stateHandleOf(scopedComponent), component.hookRunner())
            86 ->
                return QueueDetailViewModel(component.inputSourceBinder(), AdapterConfig(scopedComponent.appComponent.imageLoader.get() as ImageLoader, 17), component.downloadTracker.get() as DownloadTracker, component.featureAccessChecker(), component.eventBus(), HookObserver(component.jobDataSource()), component.hookRunner())
            // InsightsViewModel combines component.modelMapper() with two ModelMapper instances
            // built here over component.mappingRules(), one with 13 inside the NormalizerGroup and
            // one with 12. Ids 88 and 89 build the MarksStore and MarksCache types it reads from
            // scopedComponent providers.
            87 ->
                return InsightsViewModel(component.modelMapper(), scopedComponent.marksStore.get() as MarksStore, scopedComponent.marksCache.get() as MarksCache, NormalizerGroup(component.modelMapper(), ModelMapper(component.mappingRules(), 13), component.orderBook()), component.headerModelMapper(), component.joinNormalizer(), component.valueResolver(), ModelMapper(component.mappingRules(), 12), component.normalizerMap(), component.imageLoader.get() as ImageLoader, component.optionalPermissionGate(), PermissionGate(component.analyticsTracker(), 1), scopedComponent.stateHandle)
            88 ->
                return MarksStore(TextHelper(), component.normalizerPlan())
            89 ->
                return MarksCache(TextHelper(), NormalizerMap(component.orderBook(), 0))
            // component.permissionGate() is called three times: one result is passed directly, the
            // others are wrapped in MailboxState and EnrollmentChecker; the ContextHolder is built
            // with 22.
            90 -> {
                val mailboxState = MailboxState(component.permissionGate())
                val enrollmentChecker = EnrollmentChecker(component.permissionGate())
                val modelMapper = ModelMapper(component.mappingRules(), 11)
                val permissionGate = component.permissionGate()
                val context = component.contextHolder.context
                n0_2.v(context)
                return EnrollmentViewModel(mailboxState, enrollmentChecker, modelMapper, permissionGate, ContextHolder(context, 22), component.normalizer(), component.valueResolver())
            }
            // Wraps the SessionState provider value in a new StateHolder, as id 104 does for its
            // SharedStore; ToggleDelegate takes false here instead of a number.
            91 ->
                return SessionViewModel(AdapterConfig(scopedComponent.appComponent.imageLoader.get() as ImageLoader, 4), component.timeFormatter.get() as TimeFormatter, component.webClientFactory.get() as WebClientFactory, ToggleDelegate(false), component.keyRotation(), StateHolder(component.sessionState.get() as SessionState), component.dispatcherProvider(), component.sharedStore(), component.signals(), component.keyStoreAccess(), component.inputSourceBinder())
            92 ->
                return WelcomeScreenViewModel()
            93 ->
                return TrackerSummaryViewModel(component.modelMapper(), scopedComponent.stateHandle)
            // The defaultLimit provider value is cast to Int, which unboxes it; a null or non-Int
            // value makes the cast throw before StreamPlayerViewModel is built.
            94 -> {
                val intValue = component.defaultLimit.get() as Int
                return StreamPlayerViewModel(intValue, component.timeFormatter.get() as TimeFormatter, component.imageLoader.get() as ImageLoader)
            }
            // Reads its DocumentRepository from scopedComponent; id 96 builds that type from
            // RuleSet(0), a PairBridge and a RelayBinding, both over
            // scopedComponent.documentsMailboxState() and the HookRegistry reached through
            // scopedComponent.appComponent. KeyFormat(0) is used here and in id 97, KeyFormat()
            // elsewhere.
            95 ->
                return TodoViewModel(AdapterConfig(scopedComponent.appComponent.imageLoader.get() as ImageLoader, 8), scopedComponent.documentRepository.get() as DocumentRepository, RuleSet(0), component.eventBus(), component.hookRegistry.get() as HookRegistry, component.keyStoreAccess(), KeyFormat(0))
            96 ->
                return DocumentRepository(RuleSet(0), PairBridge(scopedComponent.documentsMailboxState(), scopedComponent.appComponent.hookRegistry.get() as HookRegistry), RelayBinding(scopedComponent.documentsMailboxState(), scopedComponent.appComponent.hookRegistry.get() as HookRegistry))
            // Repeats the context and JobRunner sequence of ids 4 and 28 and wraps the runner in
            // ScheduleClient as id 28 does; the ReminderStore it reads from scopedComponent is the
            // type id 98 builds.
            97 -> {
                val adapterConfig = AdapterConfig(scopedComponent.appComponent.imageLoader.get() as ImageLoader, 15)
                val analyticsTracker = component.analyticsTracker()
                val sharedStore = component.sharedStore()
                val dispatcherProvider = component.dispatcherProvider()
                val recordStore = component.recordStore.get() as RecordStore
                val vendorRepository = scopedComponent.vendorRepository.get() as VendorRepository
                val reminderStore = scopedComponent.reminderStore.get() as ReminderStore
                val context = component.contextHolder.context
                n0_2.v(context)
                val jobRunner = JobRunner.getInstance(context)
                n0_2.v(jobRunner)
                return ProfileSettingsViewModel(adapterConfig, analyticsTracker, sharedStore, dispatcherProvider, recordStore, vendorRepository, reminderStore, ScheduleClient(jobRunner), component.keyStoreAccess(), KeyFormat(0), component.recordIndex.get() as RecordIndex, scopedComponent.vendorCatalog.get() as VendorCatalog)
            }
            // Built from the same FilterSet(RuleSet(0), 13) construction used in ids 4 and 28, a
            // FilterBinding over the cache file store with 1, and the record index and vendor
            // catalog providers.
            98 ->
                return ReminderStore(FilterSet(RuleSet(0), 13), FilterBinding(component.cacheFileStore(), 1), component.recordIndex.get() as RecordIndex, scopedComponent.vendorCatalog.get() as VendorCatalog)
            // RemoteDataSource is built over scopedComponent.feedMappingRules() with 0 here and
            // with 1 in id 101; the IdGenerator passed takes RuleSet(0), unlike the no-argument
            // IdGenerator() of ids 40, 43 and 83.
            99 -> {
                val dataSource = RemoteDataSource(scopedComponent.feedMappingRules(), 0)
                val defaults: Any? = IdGenerator.defaults
                return SettingsSummaryViewModel(dataSource, IdGenerator(RuleSet(0)), scopedComponent.stateHandle)
            }
            else ->
                throw AssertionError(id)
        }
    }

    /**
     * Has branches for ids 100–113; ids 114–199 also reach this method through get() and end in
     * its else with AssertionError.
     */
    private fun get1(): Any? {
        when(id) {
            // Ids 100 and 103 create remote API interfaces through ServiceFactory.create, using
            // the RestClient from component.retrofitBuilder and the interface's Java class; the
            // cast to the interface type throws if the factory returns anything else.
            100 -> {
                val serviceModule = scopedComponent.serviceModule
                val service = ServiceFactory.create(component.retrofitBuilder.get() as RestClient, "retrofit", ContentApi::class.java, "create(...)") as ContentApi
                n0_2.v(service)
                return service
            }
            // TermsOfUseViewModel needs an application object converted from the component
            // context, as in id 33, plus a RemoteDataSource built with 1 and the
            // RemoteDataRepository provider value from scopedComponent.
            101 -> {
                val application = ContextUtils.toApplication(component.contextHolder.context)
                n0_2.v(application)
                val dataSource = RemoteDataSource(scopedComponent.feedMappingRules(), 1)
                val webClientFactory = component.webClientFactory.get() as WebClientFactory
                val repository = component.repositoryProvider.get() as RemoteRepository
                val mediaCache = component.mediaCache()
                val mediaResolver = component.mediaResolver()
                val defaults: Any? = IdGenerator.defaults
                val idGenerator = IdGenerator(RuleSet(0))
                val styleResolver = StyleResolver(scopedComponent.visualTheme(), 0)
                val remoteDataRepository = scopedComponent.remoteDataRepository.get() as RemoteDataRepository
                return TermsOfUseViewModel(application, dataSource, webClientFactory, repository, mediaCache, mediaResolver, idGenerator, styleResolver, remoteDataRepository, component.dispatcherProvider(), component.sharedStore())
            }
            // A fresh LocalCache is built per request, so two repositories built from this id
            // never share one; the RemoteApiService comes from scopedComponent, and id 103 shows
            // how that service type is created.
            102 ->
                return RemoteDataRepository(scopedComponent.remoteApiService.get() as RemoteApiService, LocalCache())
            103 -> {
                val taggedModule = scopedComponent.taggedModule
                val service = ServiceFactory.create(component.retrofitBuilder.get() as RestClient, "retrofit", RemoteApiService::class.java, "create(...)") as RemoteApiService
                n0_2.v(service)
                return service
            }
            // StreamsAdapter receives two store objects: SharedHelper wraps
            // component.sharedStore() (with the time source, HubClient and 0), while a separate
            // SharedStore is constructed here from the WebClientFactory, a StateHolder over the
            // SessionState value and component.signals().
            104 -> {
                val streamsProvider = StreamsProvider(component.timeSource(), 1)
                val sharedHelper = SharedHelper(component.sharedStore(), component.timeSource(), component.hubClient.get() as HubClient, 0)
                val context = component.contextHolder.context
                n0_2.v(context)
                val sharedStore = SharedStore(component.webClientFactory.get() as WebClientFactory, StateHolder(component.sessionState.get() as SessionState), component.signals())
                return StreamsAdapter(streamsProvider, sharedHelper, context, sharedStore, component.observerRegistry.get() as ObserverRegistry, component.workQueue.get() as WorkQueue)
            }
            // MediaSession and MediaLoader are built as in id 68 and the CompositeSource as in id
            // 65; QueryBuilder takes 0 here instead of the no-argument form.
            105 ->
                return TransferViewModel(PipelineOptions(0), QueryBuilder(0), MediaSession(component.sessionStore(), 0), MediaLoader(component.repositoryProvider.get() as RemoteRepository, component.metricsTracker.get() as MetricsTracker, component.dispatcherProvider()), CompositeSource(scopedComponent.appComponent.repositoryProvider.get() as RemoteRepository, PipelineOptions(0)), component.dispatcherProvider(), component.analyticsTracker())
            // PlannerViewModel takes seventeen positional arguments, including two Normalizer
            // instances over the UnitConverter (4 and 10) and four ModelMapper instances over
            // component.mappingRules() (13, 6, 1, 12), so the constructor order of same-typed
            // arguments must be kept; QuotaChecker is built from the context with 0.
            106 -> {
                val valueResolver = component.valueResolver()
                val modelMapper = component.modelMapper()
                val normalizer = component.normalizer()
                val countNormalizer = Normalizer(component.unitConverter.get() as UnitConverter, 4)
                val sizeNormalizer = Normalizer(component.unitConverter.get() as UnitConverter, 10)
                val titleMapper = ModelMapper(component.mappingRules(), 13)
                val labelMapper = ModelMapper(component.mappingRules(), 6)
                val iconMapper = ModelMapper(component.mappingRules(), 1)
                val detailMapper = ModelMapper(component.mappingRules(), 12)
                val stateHandle = scopedComponent.stateHandle
                val imageLoader = component.imageLoader.get() as ImageLoader
                val normalizerChain = NormalizerChain(component.modelMapper(), component.unitConverter.get() as UnitConverter)
                val context = component.contextHolder.context
                n0_2.v(context)
                return PlannerViewModel(valueResolver, modelMapper, normalizer, countNormalizer, sizeNormalizer, titleMapper, labelMapper, iconMapper, detailMapper, stateHandle, imageLoader, normalizerChain, QuotaChecker(context, 0), component.optionalPermissionGate(), PermissionGate(component.analyticsTracker(), 1), component.mailboxState(), component.templateEngine())
            }
            // Five Normalizer instances over the UnitConverter are built with 0, 5, 7, 8 and 11 in
            // that order, and the MailboxState wraps a StateHolder of the TokenStore provider
            // value.
            107 ->
                return RosterViewModel(component.valueResolver(), Mediator(component.modelMapper()), Normalizer(component.unitConverter.get() as UnitConverter, 0), Normalizer(component.unitConverter.get() as UnitConverter, 5), Normalizer(component.unitConverter.get() as UnitConverter, 7), Normalizer(component.unitConverter.get() as UnitConverter, 8), Normalizer(component.unitConverter.get() as UnitConverter, 11), scopedComponent.stateHandle, component.imageLoader.get() as ImageLoader, MailboxState(StateHolder(component.tokenStore.get() as TokenStore)), component.modelMapper(), component.normalizer())
            // StatusViewModel here and SummaryViewModel in id 109 both take component.linkBridge()
            // and a StreamsProvider built with 2; StatusViewModel also takes one built with 4 in
            // first position.
            108 ->
                return StatusViewModel(StreamsProvider(component.timeSource(), 4), StreamsProvider(component.timeSource(), 2), component.linkBridge())
            109 ->
                return SummaryViewModel(StreamsProvider(component.timeSource(), 2), component.linkBridge())
            // All four arguments come from component factory methods.
            110 ->
                return StreamStatusViewModel(component.keyStoreAccess(), component.sharedStore(), component.rateLimiter(), component.keyRotation())
            // MailboxState is built in two layers: the inner one over MappingRules (the
            // TokenIssuer provider value plus RuleChain(3)), the outer one over that and 0 as a
            // Byte. QuotaChecker takes 1 where id 106 passes 0, and the NormalizerGroup matches id
            // 87's.
            111 -> {
                val modelMapper = component.modelMapper()
                val mailboxState = MailboxState(MailboxState(MappingRules(component.tokenIssuer.get() as TokenIssuer, RuleChain(3))), 0.toByte())
                val normalizerGroup = NormalizerGroup(component.modelMapper(), ModelMapper(component.mappingRules(), 13), component.orderBook())
                val filterSet = FilterSet(0)
                val stateHandle = scopedComponent.stateHandle
                val permissionGate = component.optionalPermissionGate()
                val context = component.contextHolder.context
                n0_2.v(context)
                return TrackerViewModel(modelMapper, mailboxState, normalizerGroup, filterSet, stateHandle, permissionGate, QuotaChecker(context, 1), ModelMapper(component.mappingRules(), 13), NormalizerChain(component.modelMapper(), component.unitConverter.get() as UnitConverter), component.valueResolver(), PermissionGate(component.analyticsTracker(), 1), component.mailboxState())
            }
            // The PairBridge combines the dispatcher provider with the SessionState provider
            // value; the StreamsProviders are built with 7 and 8.
            112 ->
                return VerifyViewModel(scopedComponent.screensAdapterConfig(), StreamsProvider(component.timeSource(), 7), StreamsProvider(component.timeSource(), 8), PairBridge(component.dispatcherProvider(), component.sessionState.get() as SessionState))
            // MigrationViewModel needs only the scoped state handle.
            113 -> {
                val defaults: Any? = MigrationViewModel.defaults
                return MigrationViewModel(scopedComponent.stateHandle)
            }
            else ->
                throw AssertionError(id)
        }
    }
}
