/*
 * Holds state-update handlers for several settings screens in one class. Each instance carries a
 * caseIndex that picks a branch. The owner, input and callback fields carry that branch's view
 * model, event and update function. invoke receives the event, a second argument (usually the
 * update function) and a continuation; it builds a fresh instance with the same case, stores the
 * arguments in it and runs invokeSuspend at once. invokeSuspend casts the fields back and, in most
 * branches, builds a new state from the view model's current state with a copyDefault call and
 * hands it to the update function; a few branches log analytics, start a job or dispatch an event
 * instead. Cases 3 and 10 differ because input and callback already hold constructor data, which
 * invoke carries over to the new instance.
 */
package app.compose.screens

import account.ChannelSetting
import account.ChatSession
import account.NotificationCategory
import account.NotificationChannel
import analytics.AnalyticsLogger
import com.google.android.gms.internal.measurement.w1_2
import common.ResultUtils
import app.flow.suspend.RoomsFeatureFlags
import data.ContentRepository
import chat.ui.dispatch.DispositionNames
import factory.SourceFactory
import app.settings.FlagUtils
import locale.LocaleDto
import app.forms.remote.EventMapper
import model.Language
import model.SchoolItem
import model.SchoolRecord
import mvi.BaseViewModel
import numbers.NumberUtils
import app.onboarding.OnboardingState
import app.onboarding.OnboardingViewModel
import remote.SchoolRecordDto
import repository.AccountRepository
import result.DataResult
import result.ResultSuccess
import app.participants.ChatParticipant
import app.preferences.AccountChange
import settings.AccountSettingsJob
import settings.AccountSettingsOpened
import app.preferences.AnnouncementNotificationState
import app.preferences.AuthUserReceived2
import settings.ChatIdHolder
import app.preferences.ClickedLanguage
import app.preferences.GroupsNotificationScreenState
import app.preferences.NotificationSettingsViewModel as GroupsNotificationViewModel
import app.preferences.GroupsReceived2
import app.preferences.ItemClicked
import app.preferences.LanguagePreferenceScreenState
import settings.LanguagePreferenceViewModel
import app.preferences.ListHolder
import app.preferences.LoadRoomsUser
import app.preferences.LoadStudents
import app.preferences.LoginSectionChange
import settings.MessageMenuEvent
import app.preferences.MessageNotificationScreenState
import settings.MessagePreferencesChanged
import app.preferences.MySubscriptionsScreenState
import app.preferences.NotificationPreferencesReceived
import app.preferences.NotificationSettingsViewModel
import app.preferences.NotificationSettingsViewModel2
import app.preferences.NotificationsPreferencesViewModel
import app.preferences.OnRoomsUserReceived2
import app.preferences.RoomsUserReceived
import settings.SchoolItemSelected
import app.preferences.SchoolListReceived2
import app.preferences.SchoolListViewModel
import app.preferences.SchoolListViewModel2
import settings.SchoolSelected
import settings.SchoolToggled
import settings.SchoolsLoaded
import app.preferences.SelectItem
import app.preferences.StateUpdate
import app.preferences.StreamEvent
import app.preferences.TermsOfUseViewModel
import app.preferences.UnreadCountsChange
import support.ChatThreadViewModel
import support.ChatViewModel2
import support.HeaderChanged
import support.SupportInfoLoaded
import support.SupportOpened
import support.SupportViewModel
import user.MessageOptionType
import java.util.Locale

/**
 * Suspend lambda shared by the settings screens. [caseIndex] selects which state update it runs.
 */
class SettingsUpdateLambda : Qs.i_2, Zs.q_2<Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch in both invoke and invokeSuspend. Values 0 to 28 have their own branches,
     * and any other value falls to the last branch, which invoke re-creates as 29. It is fixed per
     * instance, so a template and every instance it spawns run the same branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Holds the event or result that the branch reads. For case 3 it holds the SupportViewModel
     * and for case 10 the AnalyticsLogger, both set by the matching constructors, so in those
     * cases invoke reads it as configuration rather than overwriting it.
     */
    @JvmField
    var input: Any? = null

    /**
     * Holds the object the branch casts back: a view model for most cases, the ContentRepository
     * for case 3 and the AccountRepository for case 10. A wrong type here fails only when the
     * branch runs, at the cast.
     */
    @JvmField
    val owner: Any?

    @JvmField
    var callback: Any? = null

    /**
     * Builds a case-3 instance with the repository in owner and the view model in input; callback
     * stays null until invoke sets it on the copy it creates.
     */
    constructor(viewModel: SupportViewModel, repository: ContentRepository, continuation: Os.c_2<Any?>?) : super(3, continuation) {
        caseIndex = 3
        input = viewModel
        owner = repository
    }

    /**
     * Builds a case-10 instance with analytics, view model and repository in input, callback and
     * owner, so this branch needs nothing from invoke's arguments except the continuation.
     */
    constructor(
        analytics: AnalyticsLogger,
        viewModel: NotificationSettingsViewModel,
        repository: AccountRepository,
        continuation: Os.c_2<Any?>?,
    ) : super(3, continuation) {
        caseIndex = 10
        input = analytics
        callback = viewModel
        owner = repository
    }

    /**
     * General constructor for every other case: only owner is set here, and invoke fills input and
     * callback on the new instance before running it.
     */
    constructor(viewModel: y2.l0_2, continuation: Os.c_2<Any?>?, caseIndex: Int) : super(3, continuation) {
        this.caseIndex = caseIndex
        owner = viewModel
    }

    /**
     * Never runs the branch on this instance. It casts value and update to the types the case
     * expects and builds a new instance from the same view model or repositories and the given
     * continuation. It stores the arguments in that instance's input and callback, then calls
     * invokeSuspend with Is.z_2.a and returns that same value. Leaving the template untouched lets
     * it be called again, and a cast to the wrong type throws ClassCastException before anything
     * is built.
     */
    override fun invoke(value: Any?, update: Any?, completion: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val filter = value as MessageFilter
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as SubscriptionsViewModel, continuation, 0)
                lambda.input = filter
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            1 -> {
                val loaded = value as ItemsLoaded
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as SubscriptionsViewModel, continuation, 1)
                lambda.input = loaded
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            2 -> {
                // Here the second argument is a ChatSession, not an update function; invokeSuspend
                // reads its active flag instead of calling it.
                val user = value as MessageOptionType
                val session = update as ChatSession
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as OnboardingViewModel, continuation, 2)
                lambda.input = user
                lambda.callback = session
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            3 -> {
                // The SupportOpened value is only cast. The new instance is built from the
                // template's own SupportViewModel and repository, so only the update function
                // comes from the arguments.
                val opened = value as SupportOpened
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val repository = owner as ContentRepository
                val lambda = SettingsUpdateLambda(input as SupportViewModel, repository, continuation)
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            4 -> {
                val info = value as SupportInfoLoaded
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as SupportViewModel, continuation, 4)
                lambda.input = info
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            5 -> {
                val event = value as ChatViewModel2
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as SupportViewModel, continuation, 5)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            6 -> {
                val event = value as HeaderChanged
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as SupportViewModel, continuation, 6)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            7 -> {
                val event = value as LoadStudents
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as NotificationSettingsViewModel, continuation, 7)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            8 -> {
                val event = value as LoginSectionChange
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as NotificationSettingsViewModel, continuation, 8)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            9 -> {
                val event = value as LoadRoomsUser
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as NotificationSettingsViewModel, continuation, 9)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            10 -> {
                // As in case 3, the new instance takes analytics, view model and repository from
                // the template, and no update function is stored.
                val opened = value as AccountSettingsOpened
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val repository = owner as AccountRepository
                val lambda = SettingsUpdateLambda(
                    input as AnalyticsLogger, callback as NotificationSettingsViewModel, repository, continuation)
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            11 -> {
                val event = value as StateUpdate
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as NotificationSettingsViewModel2, continuation, 11)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            12 -> {
                val event = value as NotificationPreferencesReceived
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as NotificationSettingsViewModel2, continuation, 12)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            13 -> {
                val event = value as OnRoomsUserReceived2
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as NotificationSettingsViewModel2, continuation, 13)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            14 -> {
                val event = value as StreamEvent
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as TermsOfUseViewModel, continuation, 14)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            15 -> {
                val event = value as SchoolsLoaded
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as SchoolListViewModel2, continuation, 15)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            16 -> {
                val event = value as ChatIdHolder
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as SchoolListViewModel2, continuation, 16)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            17 -> {
                val event = value as SchoolItemSelected
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as SchoolListViewModel2, continuation, 17)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            18 -> {
                val event = value as GroupsReceived2
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as GroupsNotificationViewModel, continuation, 18)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            19 -> {
                val event = value as SelectItem
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as GroupsNotificationViewModel, continuation, 19)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            20 -> {
                // Case 20 takes two results instead of an event and an update function, and stores
                // them in input and callback.
                val groupsResult = value as ResultSuccess
                val schoolsResult = update as ResultSuccess
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as GroupsNotificationViewModel, continuation, 20)
                lambda.input = groupsResult
                lambda.callback = schoolsResult
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            21 -> {
                val event = value as AuthUserReceived2
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as LanguagePreferenceViewModel, continuation, 21)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            22 -> {
                val event = value as ItemClicked
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as LanguagePreferenceViewModel, continuation, 22)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            23 -> {
                // Case 23 likewise takes the languages result and the locale to select, not an
                // update function.
                val languagesResult = value as ResultSuccess
                val selectedLocale = update as LocaleDto
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as LanguagePreferenceViewModel, continuation, 23)
                lambda.input = languagesResult
                lambda.callback = selectedLocale
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            24 -> {
                val event = value as MessageMenuEvent
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as NotificationsPreferencesViewModel, continuation, 24)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            25 -> {
                val event = value as RoomsUserReceived
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as NotificationsPreferencesViewModel, continuation, 25)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            26 -> {
                val event = value as MessagePreferencesChanged
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as NotificationsPreferencesViewModel, continuation, 26)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            27 -> {
                val event = value as SchoolListReceived2
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as SchoolListViewModel, continuation, 27)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            28 -> {
                val event = value as SchoolSelected
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as SchoolListViewModel, continuation, 28)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            else -> {
                // Every caseIndex outside 0 to 28 lands here, and the new instance is created with
                // 29, which also reaches the else branch of invokeSuspend.
                val event = value as SchoolToggled
                val callbackFunction = update as Zs.l_2<Any?, Any?>
                val continuation = completion as Os.c_2<Any?>
                val lambda = SettingsUpdateLambda(owner as SchoolListViewModel, continuation, 29)
                lambda.input = event
                lambda.callback = callbackFunction
                val unit = Is.z_2.a
                lambda.invokeSuspend(unit)
                unit
            }
        }
    }

    /**
     * Runs the branch chosen by caseIndex on the fields set by invoke or a constructor, and
     * returns Is.z_2.a for every branch. Each branch first passes result to ri.o_2.x, then casts
     * input, callback and owner back to the types invoke stored. Most branches pass a copy of the
     * current state to the update function rather than writing state themselves, so the view model
     * that supplied the function decides how it is applied.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit = Is.z_2.a
        when (caseIndex) {
            0 -> {
                ri.o_2.x(result)
                val filter = input as MessageFilter
                val update = callback as Zs.l_2<Any?, Any?>
                // The new state takes option, label and detail from the filter, with
                // DispositionNames.DEFAULT and fixed null and false values in the other positions.
                val value = (owner as SubscriptionsViewModel).state.value as StateAction
                val label = filter.label
                update.invoke(StateAction.copyDefault(value, DispositionNames.DEFAULT, null, null, null, filter.option, label, filter.detail, false, false, 910))
            }
            1 -> {
                ri.o_2.x(result)
                // The loaded items, selection and summary go into the copy; items is cast to
                // List<*>, so any other type throws here.
                val loaded = input as ItemsLoaded
                (callback as Zs.l_2<Any?, Any?>)
                    .invoke(StateAction.copyDefault(
                        (owner as SubscriptionsViewModel).state.value as StateAction,
                        null, loaded.items as List<*>, loaded.selection, loaded.summary, false, null, null, false, false, 113))
            }
            2 -> {
                ri.o_2.x(result)
                val user = input as MessageOptionType
                // Runs only while the session is active and the user reports a changed email or
                // phone; otherwise the branch does nothing after ri.o_2.x. Example: active true,
                // emailUpdated false and phoneUpdated true passes; active false skips even with
                // both flags set.
                if ((callback as ChatSession).active && (user.emailUpdated || user.phoneUpdated)) {
                    val viewModel = owner as OnboardingViewModel
                    // The view event is logged before the state changes, so it is recorded
                    // whatever the state loop does.
                    AnalyticsLogger.logEventDefault(viewModel.analytics, "account_updated_message_viewed", null, 6)
                    val mutableState = viewModel.mutableState()
                    // Retry until the compare-and-set of the new state succeeds.
                    do {
                        // The current value is read inside the loop, so each retry starts from
                        // whatever another writer stored, and the new OnboardingState is rebuilt
                        // from that value each time.
                        val stateFlow = mutableState as Bu.L0_2
                        val current = stateFlow.value
                    } while (!stateFlow.l(current,
                            OnboardingState.copyDefault(current as OnboardingState, false, false, null, null, DispositionNames.DEFAULT, null, null, 223)))
                }
            }
            3 -> {
                ri.o_2.x(result)
                val update = callback as Zs.l_2<Any?, Any?>
                val viewModel = input as SupportViewModel
                // currentState supplies the base for the copy. The value built below goes in the
                // position after the leading null, with null and false in the others.
                val state = SupportViewModel.currentState(viewModel)
                val config = R3.W0_2(20, 2, 20, 52)
                val repository = owner as ContentRepository
                // The factory is made from the repository and the constant 6, wrapped by R3.V0_2,
                // combined with the fixed config, and passed with y2.e0_2.k(viewModel) into
                // R3.N_2.d.
                val factory = SourceFactory(repository, 6)
                val sourceFactory = R3.V0_2(factory, null)
                update.invoke(
                    ChatThreadViewModel.copyDefault(state, null, R3.N_2.d(Bu.t_2.n(R3.x0_2(sourceFactory, config, null).e), y2.e0_2.k(viewModel)), null, false, false, null, 61))
            }
            4 -> {
                ri.o_2.x(result)
                val info = input as SupportInfoLoaded
                val update = callback as Zs.l_2<Any?, Any?>
                // The base help address ends in the knowledge-base id from the event and is used
                // unless the check below picks the guide address.
                val baseUrl = "https://support.schoolhub.example/kb/" + info.knowledgeBaseId
                val viewModel = owner as SupportViewModel
                // Starts from the value already in state; only the secondary-only branch below can
                // change it.
                var supportEnabled = SupportViewModel.currentState(viewModel).supportEnabled
                val features = info.features
                // Both flags pass null to FlagUtils.orFalse when the event has no features.
                val primaryEnabled = FlagUtils.orFalse(if (features != null) features.primary.enabled else null)
                val secondaryEnabled = FlagUtils.orFalse(if (features != null) features.secondary.enabled else null)
                // The guide address is chosen only when primary is on and secondary is off.
                // Example: primary true and secondary false give the guide address; both true or
                // both false give the base address.
                val url = if (primaryEnabled && !secondaryEnabled)
                    "https://support.schoolhub.example/kb/guide/" + info.knowledgeBaseId +
                        "/navigating-your-schools-app-RTg8EaObAw/Steps/3142868"
                else baseUrl
                // The mirror case, secondary on and primary off, takes supportEnabled from the
                // session's active flag, passing null when there is no session. Any other
                // combination keeps the stored value.
                if (secondaryEnabled && !primaryEnabled) {
                    val session = info.session
                    supportEnabled = FlagUtils.orFalse(if (session != null) session.active else null)
                }
                // The chosen address and supportEnabled go into a copy of the state's current
                // value.
                update.invoke(
                    ChatThreadViewModel.copyDefault(viewModel.state.value as ChatThreadViewModel, null, null, url, supportEnabled, false, null, 51))
            }
            5 -> {
                ri.o_2.x(result)
                // event.value goes into the copy next to fixed null and false values.
                val event = input as ChatViewModel2
                (callback as Zs.l_2<Any?, Any?>).invoke(
                    ChatThreadViewModel.copyDefault(SupportViewModel.currentState(owner as SupportViewModel), null, null, null, false, event.value, null, 47))
            }
            6 -> {
                ri.o_2.x(result)
                // The header from the event goes into the first position after the state.
                val event = input as HeaderChanged
                (callback as Zs.l_2<Any?, Any?>).invoke(
                    ChatThreadViewModel.copyDefault(SupportViewModel.currentState(owner as SupportViewModel), event.header, null, null, false, false, null, 62))
            }
            7 -> {
                ri.o_2.x(result)
                // The event's students go into the copy; the other positions receive null or
                // false.
                val event = input as LoadStudents
                (callback as Zs.l_2<Any?, Any?>).invoke(
                    AccountChange.copyDefault((owner as NotificationSettingsViewModel).state.value as AccountChange, null, event.students, null, false, 13))
            }
            8 -> {
                ri.o_2.x(result)
                // The event's account supplies both the details and the enabled flag for the copy.
                val event = input as LoginSectionChange
                val update = callback as Zs.l_2<Any?, Any?>
                val value = (owner as NotificationSettingsViewModel).state.value as AccountChange
                val account = event.account
                val enabled = account.enabled
                update.invoke(AccountChange.copyDefault(value, null, null, account.details, enabled, 3))
            }
            9 -> {
                ri.o_2.x(result)
                // The rooms user from the event goes into the copy.
                val event = input as LoadRoomsUser
                (callback as Zs.l_2<Any?, Any?>).invoke(
                    AccountChange.copyDefault((owner as NotificationSettingsViewModel).state.value as AccountChange, event.user, null, null, false, 14))
            }
            10 -> {
                ri.o_2.x(result)
                // Logs the section view first, then hands an AccountSettingsJob over the
                // repository and view model to yu.G_2.C, together with the value y2.e0_2.k returns
                // for the view model. This branch builds no state itself.
                AnalyticsLogger.logEventDefault(input as AnalyticsLogger, "account_settings_section_viewed", null, 6)
                val viewModel = callback as NotificationSettingsViewModel
                val scope = y2.e0_2.k(viewModel)
                val repository = owner as AccountRepository
                yu.G_2.C(scope, null, null, AccountSettingsJob(repository, viewModel, null), 3)
            }
            11 -> {
                ri.o_2.x(result)
                val event = input as StateUpdate
                val update = callback as Zs.l_2<Any?, Any?>
                val state = NotificationSettingsViewModel2.currentState(owner as NotificationSettingsViewModel2)
                // Both channel lookups use the ANNOUNCEMENTS entry. A missing category map or
                // channel entry leaves the value null before it reaches FlagUtils.orFalse.
                // Example: a map holding only EMAIL with enabled true gives emailEnabled from true
                // and the SMS value from null.
                val channels = event.preferences.channels
                val category = NotificationCategory.ANNOUNCEMENTS
                val map = channels[category] as Map<*, *>?
                val emailSetting = map?.get(NotificationChannel.EMAIL) as ChannelSetting?
                val emailValue: Boolean? = emailSetting?.enabled
                val emailEnabled = FlagUtils.orFalse(emailValue)
                // The SMS lookup reads the category map again rather than reusing map; both reads
                // use the same event's preferences.
                val map1 = event.preferences.channels[category] as Map<*, *>?
                val smsSetting = map1?.get(NotificationChannel.SMS) as ChannelSetting?
                val smsValue: Boolean? = smsSetting?.enabled
                update.invoke(AnnouncementNotificationState.copyDefault(state, false, emailEnabled, FlagUtils.orFalse(smsValue), false, null, null, 57))
            }
            12 -> {
                ri.o_2.x(result)
                val event = input as NotificationPreferencesReceived
                val update = callback as Zs.l_2<Any?, Any?>
                val viewModel = owner as NotificationSettingsViewModel2
                val state = NotificationSettingsViewModel2.currentState(viewModel)
                // The copy carries the permission result and the announcement preference flag read
                // through its delegated property; that Boolean? is passed unchanged.
                val granted = event.permission.isGranted()
                val flags = viewModel.flags
                update.invoke(AnnouncementNotificationState.copyDefault(state, granted, false, false,
                    flags.announcementPreferencesFlag.getValue(flags, RoomsFeatureFlags.delegatedProperties[11]) as Boolean?, null, null, 54))
                // The check reads state after update has returned, so it sees the new values only
                // if the update function stored them before returning; otherwise it tests the
                // previous state. The non-short-circuit and evaluates both flags.
                val stateFlow = viewModel.state
                val enabled = (stateFlow.value as AnnouncementNotificationState).enabled
                if ((stateFlow.value as AnnouncementNotificationState).featureEnabled and enabled) {
                    AnalyticsLogger.logEventDefault(viewModel.tracker.analytics, "announcements_notification_preferences_section_viewed", null, 6)
                }
            }
            13 -> {
                ri.o_2.x(result)
                val event = input as OnRoomsUserReceived2
                val update = callback as Zs.l_2<Any?, Any?>
                val state = NotificationSettingsViewModel2.currentState(owner as NotificationSettingsViewModel2)
                // The user's email and phone go into the copy, with every boolean position false.
                val user = event.user
                update.invoke(AnnouncementNotificationState.copyDefault(state, false, false, false, false, user.email, user.phone, 15))
            }
            // Unlike the other branches, this one passes this instance as the third argument to
            // the handler it delegates to.
            14 -> {
                ri.o_2.x(result)
                // The terms' HTML is processed by TermsOfUseUpdateLambda, the consult page's handler.
                TermsOfUseUpdateLambda(owner as TermsOfUseViewModel).invoke(input as StreamEvent, callback as Zs.l_2<Any?, Any?>, this)
            }
            15 -> {
                ri.o_2.x(result)
                // The loaded schools go into the copy; the other positions get null.
                val event = input as SchoolsLoaded
                (callback as Zs.l_2<Any?, Any?>).invoke(
                    ListHolder.copyDefault(SchoolListViewModel2.currentState(owner as SchoolListViewModel2), event.schools, null, null, null, 14))
            }
            16 -> {
                ri.o_2.x(result)
                val event = input as ChatIdHolder
                val update = callback as Zs.l_2<Any?, Any?>
                val viewModel = owner as SchoolListViewModel2
                // Linear search over the schools in state for the first one whose id equals the
                // event's id. The loop checks hasNext before each next and leaves found null when
                // the list runs out. Example: ids 4 and 7 with event id 7 stop on the second
                // entry; event id 9 ends with found null.
                val iterator = SchoolListViewModel2.currentState(viewModel).schools.iterator()
                var found: Any? = null
                do {
                    if (!iterator.hasNext()) {
                        found = null
                        break
                    }
                    // Every element must be a ChatParticipant, since the loop condition casts it
                    // and throws otherwise.
                    found = iterator.next()
                } while ((found as ChatParticipant).id != event.id)
                val school = found as ChatParticipant?
                val id: Long? = if (school != null) school.id else null
                // With no match, the id becomes NumberUtils.orZero(null) and the name the empty
                // string, so a SchoolItem is still built and pushed.
                val schoolId = NumberUtils.orZero(id)
                val name: String? = if (school != null) school.name else null
                val schoolName = name ?: ""
                val item = EventMapper.toSchoolItem(schoolName, schoolId)
                // The item is passed twice, once through w1_2.S and once as is.
                update.invoke(ListHolder.copyDefault(viewModel.state.value as ListHolder, null, w1_2.S(item), item, null, 9))
            }
            17 -> {
                ri.o_2.x(result)
                val event = input as SchoolItemSelected
                val update = callback as Zs.l_2<Any?, Any?>
                // The list comes from Js.z_2.t1 on the event's items and is then changed in place.
                // If the chosen item is not in it, the list becomes just that item; otherwise it
                // is left as is. Example: items A and B with item C give [C], while item B keeps
                // [A, B]. The value of Js.z_2.I0(list) is passed alongside the list.
                val list = Js.z_2.t1(event.items) as ArrayList<Any?>
                val item = event.item
                if (!list.contains(item)) {
                    list.clear()
                    list.add(item)
                }
                update.invoke(ListHolder.copyDefault(SchoolListViewModel2.currentState(owner as SchoolListViewModel2), null, list, Js.z_2.I0(list) as SchoolItem?, null, 9))
            }
            // Cases 18 to 20 are the group notification page's handlers, in GroupsNotificationUpdateLambda.
            18 -> {
                ri.o_2.x(result)
                GroupsNotificationUpdateLambda(owner as GroupsNotificationViewModel).onGroupsReceived(input as GroupsReceived2, callback as (GroupsNotificationScreenState) -> Unit)
            }
            19 -> {
                ri.o_2.x(result)
                GroupsNotificationUpdateLambda(owner as GroupsNotificationViewModel).onSelectItem(input as SelectItem, callback as (GroupsNotificationScreenState) -> Unit)
            }
            20 -> {
                ri.o_2.x(result)
                // Case 20 passes the two results straight through; no update function is involved.
                GroupsNotificationUpdateLambda(owner as GroupsNotificationViewModel).onGroupsAndSchools(input as ResultSuccess, callback as ResultSuccess)
            }
            21 -> {
                ri.o_2.x(result)
                val event = input as AuthUserReceived2
                val update = callback as Zs.l_2<Any?, Any?>
                val value = (owner as LanguagePreferenceViewModel).state.value as LanguagePreferenceScreenState
                val languages = event.languages
                // A null language list becomes Js.C_2.A and a null selection a default Language().
                // Case 23 builds AuthUserReceived2 values whose list and selection can both be
                // null, so these fallbacks matter.
                val list = languages ?: Js.C_2.A
                val fallback = Language()
                val selected = event.selected
                update.invoke(LanguagePreferenceScreenState.copyDefault(value, list, selected ?: fallback, null, 4))
            }
            22 -> {
                ri.o_2.x(result)
                // The list starts as a one-element array holding event.current, which may be null.
                // If clicked is not equal to it, the list becomes just clicked. Example: current
                // English and clicked French give [French]; clicked English keeps [English].
                // Js.z_2.I0(list) supplies the value passed on.
                val languages = arrayOfNulls<Language>(1)
                val event = input as ItemClicked
                val update = callback as Zs.l_2<Any?, Any?>
                languages[0] = event.current
                val list = Js.u_2.f0(languages) as MutableList<Any?>
                val clicked = event.clicked
                if (!list.contains(clicked)) {
                    list.clear()
                    list.add(clicked)
                }
                update.invoke(LanguagePreferenceScreenState.copyDefault((owner as LanguagePreferenceViewModel).state.value as LanguagePreferenceScreenState, null, Js.z_2.I0(list) as Language?, null, 5))
            }
            23 -> {
                ri.o_2.x(result)
                var languagesResult: ResultSuccess? = input as ResultSuccess
                val selectedLocale = callback as LocaleDto
                // A result that ResultUtils.isSuccess rejects is treated like no result, so list
                // and selected both stay null.
                if (!ResultUtils.isSuccess(languagesResult)) {
                    languagesResult = null
                }
                val viewModel = owner as LanguagePreferenceViewModel
                var list: ArrayList<Language>? = null
                if (languagesResult != null) {
                    // Each LocaleDto becomes a Language of its name and code, in the same order;
                    // null data also leaves list null.
                    val locales = (languagesResult as DataResult).data as List<*>?
                    if (locales != null) {
                        list = ArrayList(Js.v_2.k0(locales, 10))
                        for (locale in locales) {
                            locale as LocaleDto
                            list.add(Language(locale.name, locale.code))
                        }
                    }
                }
                var selected: Language? = null
                if (list != null) {
                    for (language in list) {
                        // Codes are lowercased with Locale.ROOT, so the match does not depend on
                        // the device locale's casing rules. Example: a code en-US matches a
                        // selected en-us. The first match wins and the loop stops.
                        val code = language.code.lowercase(Locale.ROOT)
                        if (selectedLocale.code.lowercase(Locale.ROOT) == code) {
                            selected = language
                            break
                        }
                    }
                }
                // Instead of calling an update function, this branch dispatches AuthUserReceived2
                // to the view model with the built list and the match, either of which may be
                // null.
                viewModel.dispatch(AuthUserReceived2(list, selected))
            }
            24 -> {
                ri.o_2.x(result)
                val event = input as MessageMenuEvent
                val update = callback as Zs.l_2<Any?, Any?>
                val viewModel = owner as NotificationsPreferencesViewModel
                val state = NotificationsPreferencesViewModel.currentState(viewModel)
                // The copy takes the permission result and the message-preferences flag; both are
                // read again below for the analytics check.
                val granted = event.permission.isGranted()
                val flags = viewModel.flags
                update.invoke(MessageNotificationScreenState.copyDefault(state, granted, flags.isMessagePreferencesEnabled(), false, false, null, false, null, null, null, null, 1020))
                // isGranted and isMessagePreferencesEnabled are called a second time, and the
                // non-short-circuit and evaluates both; the event is logged only when both are
                // true.
                if (event.permission.isGranted() and flags.isMessagePreferencesEnabled()) {
                    AnalyticsLogger.logEventDefault(viewModel.tracker.analytics, "messages_notification_preferences_section_viewed", null, 6)
                }
            }
            25 -> {
                ri.o_2.x(result)
                val event = input as RoomsUserReceived
                val update = callback as Zs.l_2<Any?, Any?>
                val state = NotificationsPreferencesViewModel.currentState(owner as NotificationsPreferencesViewModel)
                val user = event.user
                // The user's email and phone go into the copy, with the boolean positions false.
                update.invoke(MessageNotificationScreenState.copyDefault(state, false, false, false, false, null, false, user.email, user.phone, null, null, 831))
            }
            26 -> {
                ri.o_2.x(result)
                // The email and SMS flags and the chosen option come from the event.
                val event = input as MessagePreferencesChanged
                (callback as Zs.l_2<Any?, Any?>).invoke(
                    MessageNotificationScreenState.copyDefault(NotificationsPreferencesViewModel.currentState(owner as NotificationsPreferencesViewModel), false, false, event.emailEnabled, event.smsEnabled, event.option, false, null, null, null, null, 995))
            }
            27 -> {
                ri.o_2.x(result)
                val event = input as SchoolListReceived2
                val update = callback as Zs.l_2<Any?, Any?>
                val viewModel = owner as SchoolListViewModel
                val state = SchoolListViewModel.currentState(viewModel)
                val schools = event.schools
                // Keeps only schools flagged subscribed, then maps each one to a SchoolItem
                // through EventMapper.toSchoolItem with its name and id. Example: three schools
                // with two subscribed yield two items, while the full list of three also goes into
                // the copy.
                val subscribed = ArrayList<Any?>()
                for (school in schools) {
                    if ((school as ChatParticipant).subscribed) subscribed.add(school)
                }
                val items = ArrayList<Any?>(Js.v_2.k0(subscribed, 10))
                for (school in subscribed) {
                    val id = (school as ChatParticipant).id
                    val name = school.name
                    items.add(EventMapper.toSchoolItem(name, id))
                }
                update.invoke(MySubscriptionsScreenState.copyDefault(state, schools, items, null, null, 12))
            }
            28 -> {
                ri.o_2.x(result)
                val event = input as SchoolSelected
                val update = callback as Zs.l_2<Any?, Any?>
                val viewModel = owner as SchoolListViewModel
                // Same search as case 16 but keyed by event.schoolId; a missing school still
                // produces an item from orZero(null) and an empty name.
                val iterator = SchoolListViewModel.currentState(viewModel).schools.iterator()
                var found: Any? = null
                do {
                    if (!iterator.hasNext()) {
                        found = null
                        break
                    }
                    found = iterator.next()
                } while ((found as ChatParticipant).id != event.schoolId)
                val school = found as ChatParticipant?
                val value = viewModel.state.value as MySubscriptionsScreenState
                val id: Long? = if (school != null) school.id else null
                val schoolId = NumberUtils.orZero(id)
                var name: String? = null
                if (school != null) name = school.name
                val schoolName = name ?: ""
                update.invoke(MySubscriptionsScreenState.copyDefault(value, null, null, EventMapper.toSchoolItem(schoolName, schoolId), null, 11))
            }
            else -> {
                ri.o_2.x(result)
                val event = input as SchoolToggled
                val update = callback as Zs.l_2<Any?, Any?>
                // Builds a SchoolItem from the toggled school's name and id, and adds it to or
                // removes it from the selected list depending on checked. remove drops only the
                // first element equal to the new item, so matching relies on SchoolItem's
                // equality, and add does not check for an equal item already present. Example:
                // selected [A] with B checked gives [A, B]; B unchecked then gives [A].
                val school = event.school
                val name = school.name
                val id = school.id
                val item = SchoolItem(name, id)
                val list = Js.z_2.t1(event.selected) as ArrayList<Any?>
                if (event.checked) list.add(item) else list.remove(item)
                update.invoke(MySubscriptionsScreenState.copyDefault(SchoolListViewModel.currentState(owner as SchoolListViewModel), null, list, null, null, 13))
            }
        }
        // Every branch ends here; values returned by update calls or by the handlers a branch
        // delegates to are not passed on.
        return unit
    }
}
