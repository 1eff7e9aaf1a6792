/*
 * Implements one suspend function of two untyped arguments that runs a different block for each
 * caseId: sixteen numbered blocks plus a fallback for any other value. The constructors fix caseId
 * and up to three captured values. invoke casts its arguments and the captures to the types the
 * chosen block expects, so passing values that don't match caseId throws ClassCastException. Most
 * blocks either take an event and an onState callback and pass a copied screen state to it, or
 * take a FlowCollector and emit into it. Cases 8, 10 and 11 build and send a call through a sender
 * chain. The only state is the set of fields fixed at construction.
 */
package app.assignment.presenter

import app.analytics.AnalyticsTracker
import app.analytics.SectionSelectedEvent
import app.attachments.AttachmentMeta
import app.channeldetails.ChannelDetailsState
import app.channeldetails.ChannelDetailsViewModel
import app.channeldetails.ChannelLoaded
import app.channelmappers.ChannelMappers
import app.chat.ChannelListViewModel
import app.contact.ContactState
import app.contact.ContactViewModel
import app.contexts.ContextMap
import app.threadinfo.PendingAction
import app.flow.GuardianSwitchMap
import app.flow.UserMetadataViewModel
import app.flow.UserSelected
import app.formrepo.FormRepository
import app.formrequests.AddressRequest
import app.formrequests.FormRequest
import app.forms.FormUiState
import app.forms.FormViewModel
import app.forms.SubmitFormEvent
import app.languagedata.Language
import app.languages.BooleanExtensions
import app.languages.ChatUserUseCase
import app.mappers.MapperUtilsKt
import app.mappers.ReportSource
import app.mappers.ReportStatus
import app.mappers.UserUiMappers
import app.messageactions.MessageActionEvent
import app.messageactions.MessageActionsState
import app.messageactions.MessageActionsViewModel
import app.messages.ui2.MessageMenuEvent
import app.messages.ui2.MessageMenuState
import app.preferences.SaveDefaultOrg
import app.messageutils.MessageExtensions
import app.network.ApiResults
import app.notifications.Notifier
import app.onerror.ErrorHandler
import app.onfailure.FailureHandler
import app.onload.LoadResultHandler
import app.onresult.SubmitResultHandler
import app.onsuccess.LanguageAppliedHandler
import app.org.Organization
import app.org.OrganizationDetails
import app.org.OrganizationRepository
import app.results.Failure
import app.results.Outcome
import app.results.Success
import app.sectionrepo.SectionRepository
import app.sections.SectionSelected
import app.sections.SectionsUiState
import app.sections.SectionsViewModel
import app.state.LoadedData
import app.status.Done
import app.streamdata.StreamChannelRepository
import app.streamdata.TeamChannelTransform
import app.subscriptions.ContextFactory
import app.subscriptions.FlowWrapper
import app.threadinfo.ChannelInfoViewModel
import app.threadinfo.ChannelState
import app.messages.ui2.OnChannelReceived
import app.usermappers.UserMappers
import app.users.ChatUser
import app.users.SimpleChatUser
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import com.google.android.gms.internal.measurement.w1_2
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.MessagesState
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.feature.messages.list.DateSeparatorHandler
import io.getstream.chat.android.ui.common.feature.messages.list.MessagePositionHandler
import io.getstream.chat.android.ui.common.state.messages.list.DeletedMessageVisibility
import io.getstream.chat.android.ui.common.state.messages.list.MessageFooterVisibility
import io.ktor.http.UnsafeHeaderException
import java.util.Collections
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Shared suspend block for several screens; [caseId] selects which block runs.
 */
class ChatSuspendLambda private constructor(
    private val caseId: Int,
    private val captured0: Any?,
    private val captured1: Any?,
    private val captured2: Any?
) : suspend (Any?, Any?) -> Any? {

    /**
     * Fixes caseId to 15 and orders the captures as case 15 reads them: viewModel in captured0,
     * repository in captured1 and tracker in captured2, even though the parameter order differs.
     */
    constructor(
        analyticsTracker: AnalyticsTracker,
        viewModel: SectionsViewModel,
        sectionRepository: SectionRepository
    ) : this(15, viewModel, sectionRepository, analyticsTracker)

    /**
     * General form: first becomes captured0 and second becomes captured1, so the caller must pair
     * caseId with the capture types that block casts to.
     */
    constructor(first: Any?, second: Any?, caseId: Int) : this(caseId, first, second, null)

    /**
     * Case 6 reads only captured0 as a ChannelInfoViewModel.
     */
    constructor(viewModel: ChannelInfoViewModel) : this(6, viewModel, null, null)

    /**
     * Leaves captured0 null and puts the view model in captured1, so it only fits blocks that read
     * captured1 alone.
     */
    constructor(viewModel: y2.l0_2, caseId: Int) : this(caseId, null, viewModel, null)

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        // For most blocks, first is the event or FlowCollector and second is the onState callback
        // or the emitted value. Every branch except 11 returns Unit; case 11 returns whatever the
        // wrapped block returns.
        return when (caseId) {
            0 -> {
                // Expects a combined array of exactly thirteen values in a fixed order; a shorter
                // array throws on indexing.
                val collector = first as FlowCollector<Any?>
                val args = second as Array<*>
                val state = args[0] as MessagesState
                val reads = args[1] as List<ChannelUserRead>
                val filterFlag = args[2] as Boolean
                val dateSeparatorHandler = args[3] as DateSeparatorHandler
                val deletedMessageVisibility = args[4] as DeletedMessageVisibility
                val messageFooterVisibility = args[5] as MessageFooterVisibility
                val messagePositionHandler = args[6] as MessagePositionHandler
                val users = args[7] as List<User>
                val focusedMessage = args[8] as Message?
                val endReached = args[9] as Boolean
                val selectedItem = args[10] as Br.o_2?
                val members = args[11] as List<Member>
                val listFlag = args[12] as Boolean
                // captured0 must be a Br.Y_2 and captured1 the Channel whose members and reads get
                // replaced below.
                val controller = captured0 as Br.Y_2
                val channel = captured1 as Channel
                // Loading and NoQueryActive both map to the same copy. OfflineNoResults sets an
                // empty item list. Only Result rebuilds the item list from the messages.
                val newState = when (state) {
                    is MessagesState.Loading, is MessagesState.NoQueryActive -> Mr.p_2.a(
                        controller.x.value as Mr.p_2, null, false, false, true, false, false, null, null,
                        0, null, null, 2039
                    )
                    is MessagesState.OfflineNoResults -> Mr.p_2.a(
                        controller.x.value as Mr.p_2, emptyList<Any>(), false, false, false, false, false,
                        null, null, 0, null, null, 2038
                    )
                    is MessagesState.Result -> {
                        val current = controller.x.value as Mr.p_2
                        val items = Br.Y_2.a(controller, state.messages, filterFlag, deletedMessageVisibility)
                        // Uses the channel copy with the latest members and reads, so later steps
                        // see membership current with this emission.
                        val updatedChannel = channel.copy(members = members, read = reads)
                        val ownCapabilities = channel.ownCapabilities
                        Mr.p_2.a(
                            current,
                            Br.Y_2.b(
                                controller, items, false, reads, deletedMessageVisibility, dateSeparatorHandler,
                                messageFooterVisibility, messagePositionHandler, users, focusedMessage,
                                selectedItem, members, listFlag, updatedChannel, ownCapabilities
                            ),
                            endReached, false, false, false, false, null, null, 0, null, null, 2036
                        )
                    }
                }
                // Emits exactly one state per combined input, so the flow produces one state for
                // each upstream change.
                collector.emit(newState)
                Unit
            }
            1 -> {
                // Same shape as case 0 with eleven inputs and no separate paging flag.
                val collector = first as FlowCollector<Any?>
                val args = second as Array<*>
                val messages = args[0] as List<Message>
                val reads = args[1] as List<ChannelUserRead>
                val filterFlag = args[2] as Boolean
                val dateSeparatorHandler = args[3] as DateSeparatorHandler
                val deletedMessageVisibility = args[4] as DeletedMessageVisibility
                val messageFooterVisibility = args[5] as MessageFooterVisibility
                val messagePositionHandler = args[6] as MessagePositionHandler
                val users = args[7] as List<User>
                val focusedMessage = args[8] as Message?
                val members = args[9] as List<Member>
                // Capabilities come from the inputs here, while case 0 takes them from the
                // captured channel.
                val ownCapabilities = args[10] as Set<String>
                val controller = captured0 as Br.Y_2
                // Starts from controller.B rather than the x field used in case 0, and passes
                // captured1 as a String, which must not be of another type.
                val newState = Mr.p_2.a(
                    controller.B.value as Mr.p_2,
                    Br.Y_2.b(
                        controller, Br.Y_2.a(controller, messages, filterFlag, deletedMessageVisibility), true,
                        reads, deletedMessageVisibility, dateSeparatorHandler, messageFooterVisibility,
                        messagePositionHandler, users, focusedMessage, null, members, false, null, ownCapabilities
                    ),
                    true, false, false, false, false, null, captured1 as String, 0, null, null, 1908
                )
                collector.emit(newState)
                Unit
            }
            2 -> {
                // first carries the id to load and second is the callback that receives the
                // resulting state.
                val request = first as FlowWrapper
                val onState = second as (Any?) -> Unit
                // Loads synchronously by request.id from the captured ContextMap. The Outcome is
                // then folded so success goes to LoadResultHandler and anything else goes to
                // ErrorHandler.
                val outcome = (captured0 as ContextMap).load(request.id) as Outcome
                val contextFactory = captured1 as ContextFactory
                MapperUtilsKt.fold(outcome, LoadResultHandler(3, onState, contextFactory), ErrorHandler(6))
                Unit
            }
            3 -> {
                val viewModel = captured1 as SaveDefaultOrg
                val event = first as MessageMenuEvent
                val onState = second as (Any?) -> Unit
                // Deletes every item in the event one by one before the state is published. With
                // an empty list it deletes nothing but still sets Done.
                for (item in event.items) {
                    viewModel.itemStore.delete(item.id)
                }
                // The copy is based on the state read after the deletes, so the callback sees the
                // completion marker.
                onState(MessageMenuState.copy(SaveDefaultOrg.currentState(viewModel), null, null, null, Done, 7))
                Unit
            }
            4 -> {
                val collector = first as FlowCollector<Any?>
                val user = second as ChatUser
                val channelList = captured0 as ChannelListViewModel
                // The team key is the current user's organization id as a string, for example
                // organization 42 becomes "42".
                val team = user.organizationId().toString()
                val repository = channelList.channelRepository as StreamChannelRepository
                val cid = captured1 as String
                val channelEvents = repository.channelEvents
                // Combines the repository's channel events with a TeamChannelTransform scoped to
                // that team and the captured cid.
                val channels = Bu.t_2.D(Br.W(channelEvents, 4), TeamChannelTransform(null, repository, team, cid, 1))
                // emitAll suspends until the built flow completes, forwarding each value to the
                // collector.
                collector.emitAll(channels)
                Unit
            }
            5 -> {
                val collector = first as FlowCollector<Any?>
                // Pulls the source from the incoming paging value; a null captured1 means no
                // mapper is applied.
                val pagingData = second as R3.j0_2
                val pageSource = pagingData.a
                val presenter = captured0 as R3.x0_2
                val pageMapper = captured1 as R3.J1_2?
                val pageFlow: Flow<*> = if (pageMapper == null) {
                    // With no mapper, the source's flow is used unchanged.
                    pageSource.l
                } else {
                    // With a mapper, the source is wrapped in a block that runs through the paging
                    // value's controller before becoming a flow.
                    val mapper = gs.c_2(27)
                    val block = R3.w0_2(pageMapper, pageSource, mapper, null)
                    val controller = pagingData.c
                    R3.N_2.j(R3.x_2(controller, block, null))
                }
                // Whichever flow was chosen is then wrapped once more.
                val eventFlow = Bu.y_2(pageFlow, R3.n0_2(2, null), 4)
                val presenterSource = presenter.d
                val differ = ei.a_2(presenter, presenterSource)
                val sourceHolder = R3.k0_2(pagingData.a)
                // Emits a single combined value per paging input, built from the wrapped flow, the
                // differ and a holder of the same source.
                collector.emit(R3.X0_2(eventFlow, differ, sourceHolder, R3.e_2.C))
                Unit
            }
            6 -> {
                val received = first as OnChannelReceived
                val onState = second as (Any?) -> Unit
                val viewModel = captured0 as ChannelInfoViewModel
                // Reads the current state first, so the copy keeps every field it doesn't
                // override.
                val state = ChannelInfoViewModel.currentState(viewModel)
                val channel = received.channel
                // The current user must be a ChatUser; its userKey is passed so the mapped channel
                // info is relative to that user.
                val user = viewModel.userProvider.currentUser() as ChatUser
                onState(
                    ChannelState.copy(
                        state, ChannelMappers.toChannelInfo(channel, user.userKey()), null, null, null, false, false,
                        false, null, null, null, null, null, 4094
                    )
                )
                Unit
            }
            7 -> {
                val onState = second as (Any?) -> Unit
                val useCase = captured0 as ChatUserUseCase
                // Loads all languages, then narrows the success case to the single language whose
                // tag equals the current locale's tag.
                var outcome = useCase.languageRepository.loadLanguages() as Outcome
                outcome = when (outcome) {
                    is Failure -> outcome
                    is Success -> {
                        val languageTag = ChatUserUseCase.currentState(useCase).locale.toLanguageTag()
                        // For example a locale of en-US gives the tag "en-US", and only a Language
                        // with exactly that tag matches. No match turns the outcome into Failure.
                        val match = (outcome.value as List<*>).firstOrNull {
                            (it as Language).tag == languageTag
                        } as Language?
                        if (match != null) Success(match) else Failure()
                    }
                }
                // A load failure or a missing match returns without calling onState, so the screen
                // state stays as it was.
                when (outcome) {
                    is Failure -> return Unit
                    is Success -> {
                        val language = outcome.value as Language
                        // Saves the matched language through the captured AttachmentMeta. The
                        // result is folded so success goes to LanguageAppliedHandler and failure
                        // to FailureHandler, both holding onState and the use case.
                        val result = (captured1 as AttachmentMeta).saveLanguage(language) as Outcome
                        MapperUtilsKt.fold(
                            result,
                            LanguageAppliedHandler(22, onState, useCase),
                            FailureHandler(12, onState, useCase)
                        )
                    }
                }
                Unit
            }
            8 -> {
                // Sends one call: it builds request data from the context's builder, checks it,
                // runs it on the captured engine and hands the resulting call back to the context.
                val client = captured0 as `as`.c_2
                val context = first as xs.e_2
                val content = second
                val builder = ls.c_2()
                // Copies the context's builder into a fresh one so the changes below don't alter
                // context.A.
                builder.b(context.A as ls.c_2)
                // Null content is replaced by ss.a_2. Content already of type ss.c_2 is used as is
                // with no type info. Any other content is kept and tagged with Any's class and
                // type.
                if (content == null) {
                    builder.d = ss.a_2
                    val kClass = Any::class
                    val kType = try {
                        typeOf<Any>()
                    } catch (e: Throwable) {
                        null
                    }
                    builder.a(ys.a_2(kClass, kType))
                } else if (content is ss.c_2) {
                    builder.d = content
                    builder.a(null)
                } else {
                    builder.d = content
                    val kClass = Any::class
                    val kType = try {
                        typeOf<Any>()
                    } catch (e: Throwable) {
                        null
                    }
                    builder.a(ys.a_2(kClass, kType))
                }
                // Called with ns.a_2.b before the engine runs and with ns.a_2.c after the response
                // is built.
                client.J.a(ns.a_2.b)
                val url = builder.a.b()
                val method = builder.b
                val headers = ps.n_2(builder.c.A_3 as Map<*, *>)
                // Fails here unless the body ended up as an ss.c_2, naming the value that was
                // found.
                val body = builder.d as? ss.c_2
                    ?: throw IllegalStateException("No request transformation found: " + builder.d)
                val executionContext = builder.e
                val attributes = builder.f
                val requestData = ls.d_2(url, method, headers, body, executionContext, attributes)
                // Adds client.K to the request attributes under ds.h_2.b after the request data is
                // built.
                attributes.e(ds.h_2.b, client.K)
                // Any header name listed in ps.o_2.a is rejected before the engine is reached, and
                // every offending name appears in the message.
                val headerNames = Collections.unmodifiableSet(headers.c.keys)
                val unsafeHeaders = headerNames.filter { ps.o_2.a.contains(it as String) }
                if (unsafeHeaders.isNotEmpty()) {
                    throw UnsafeHeaderException(
                        "Header(s) $unsafeHeaders are controlled by the engine and cannot be set explicitly"
                    )
                }
                val engine = captured1 as es.f_2
                // Each capability the request needs must be in the engine's set; the first missing
                // one throws IllegalArgumentException.
                for (capability in requestData.g) {
                    if (!engine.E.contains(capability)) {
                        throw IllegalArgumentException("Engine doesn't support $capability")
                    }
                }
                val responseData = Ap.Z_2.r(engine, requestData) as ls.g_2
                // The call needs both request and response attached before its attributes or
                // response are read below.
                val call = bs.b_2(client)
                val request = ls.a_2(call, requestData)
                call.B = request
                val response = bs.f_2(call, responseData)
                call.C = response
                val callAttributes = call.g()
                val responseBodyKey = bs.b_2.E
                // Removes any earlier body under the key first, so a stale value can't remain when
                // the new body is of type io.ktor.utils.io.p_2 and is not stored.
                callAttributes.c().remove(responseBodyKey)
                val responseBody = responseData.e
                if (responseBody !is io.ktor.utils.io.p_2) {
                    call.g().e(responseBodyKey, responseBody)
                }
                val clientResponse = call.d()
                client.J.a(ns.a_2.c)
                // Registers a handler on the response's coroutine context before the call is
                // handed back through context.d.
                yu.G_2.t(clientResponse.coroutineContext).A0(`as`.a_2(client, clientResponse))
                context.d(call)
                Unit
            }
            9 -> {
                val viewModel = captured1 as MessageActionsViewModel
                val event = first as MessageActionEvent
                val onState = second as (Any?) -> Unit
                // Becomes true when a report action should show a notice instead of starting the
                // action.
                var showNotice = false
                val action = event.action
                // Only a Kr.b_2 action whose map has type "report" is checked for an existing
                // report.
                if (action is Kr.b_2 && action.b["type"] == "report") {
                    val message = action.a
                    val reportingEnabled = viewModel.reportingFlag.isEnabled() as Boolean
                    // With reporting enabled, a message that already has a manual report with OPEN
                    // status shows the notice.
                    if (reportingEnabled) {
                        val report = MessageExtensions.reportInfo(message)
                        if (report != null && report.source == ReportSource.MANUAL &&
                            report.status == ReportStatus.OPEN
                        ) {
                            showNotice = true
                        }
                    }
                    // A blocked report shows the notice whether reporting is enabled or not.
                    if (!showNotice && MessageExtensions.isReportBlocked(message)) {
                        showNotice = true
                    }
                }
                // Otherwise, unless the message is an alternate report, the action is stored as
                // pending in the state and nothing is shown.
                if (!showNotice && !MessageExtensions.isAlternateReport(event.action.a())) {
                    val state = MessageActionsViewModel.currentState(viewModel)
                    onState(MessageActionsState.copy(state, PendingAction(event.action), null, null, null, 30))
                    return Unit
                }
                // An alternate report reaches here even when showNotice is false.
                val userProvider = viewModel.userProvider
                val alternate = MessageExtensions.isAlternateReport(event.action.a())
                val resourceProvider = viewModel.resourceProvider
                // The text is chosen by alternate alone: an alternate report takes one string
                // resource, any other case the other.
                val text = if (alternate) {
                    resourceProvider.context.getString(2132017635)
                } else {
                    resourceProvider.context.getString(2132017634)
                }
                ((userProvider.notifierHolder.instance as T4.d_2).B as Notifier).messages.m(text)
                Unit
            }
            10 -> {
                val context = first as xs.e_2
                val content = second
                // Anything that is not already an ss.c_2 throws here, with a message giving the
                // body's class and the request's content type, so everything below only sees an
                // ss.c_2.
                if (content !is ss.c_2) {
                    val message = (
                        "\n|Fail to prepare request body for sending. \n|The body type is: " + content!!::class +
                            ", with Content-Type: " + m1.p_2.g(context.A as ls.c_2) +
                            ".\n|\n|If you expect serialized body, please check that you have installed the corresponding plugin(like `ContentNegotiation`) and set `Content-Type` header."
                        ).trimMargin()
                    throw IllegalStateException(message)
                }
                // Unlike case 8, this writes straight into context.A without copying.
                val builder = context.A as ls.c_2
                if (content == null) {
                    builder.d = ss.a_2
                    val kClass = ss.c_2::class
                    val kType = try {
                        typeOf<ss.c_2>()
                    } catch (e: Throwable) {
                        null
                    }
                    builder.a(ys.a_2(kClass, kType))
                } else if (content is ss.c_2) {
                    builder.d = content
                    builder.a(null)
                } else {
                    builder.d = content
                    val kClass = ss.c_2::class
                    val kType = try {
                        typeOf<ss.c_2>()
                    } catch (e: Throwable) {
                        null
                    }
                    builder.a(ys.a_2(kClass, kType))
                }
                val plugin = captured0 as fs.K_2
                val client = captured1 as `as`.c_2
                // Starts from fs.I_2 over the client and wraps it once for each interceptor in
                // list order, so the last interceptor ends up outermost. With interceptors [a, b]
                // the chain is J(b, J(a, I)).
                var sender: fs.T_2 = fs.I_2(client)
                for (interceptor in Js.z_2.d1(plugin.a) as List<suspend (Any?, Any?) -> Any?>) {
                    sender = fs.J_2(interceptor, sender)
                }
                // Sending through the outermost sender runs the whole chain, and the resulting
                // call is handed to the context.
                val call = sender.a(context.A as ls.c_2) as bs.b_2
                context.d(call)
                Unit
            }
            11 -> {
                val sender = first as fs.T_2
                val request = second as ls.c_2
                // Wraps the sender with the client's coroutine context before passing it on.
                val coroutineContext = (captured1 as `as`.c_2).D
                // captured0 must itself be a two-argument suspend block; its result becomes this
                // block's result.
                val wrappedSender = gs.f_2(sender, coroutineContext)
                (captured0 as suspend (Any?, Any?) -> Any?).invoke(wrappedSender, request)
            }
            12 -> {
                val onState = second as (Any?) -> Unit
                val viewModel = captured0 as ContactViewModel
                val scopeId = ContactViewModel.currentState(viewModel).scopeId
                // A scopeId for which the check against "global" returns true leaves both
                // organization fields null. A null scopeId gives a null to
                // BooleanExtensions.isTrue.
                val organizationCode: String?
                val detailsName: String?
                if (BooleanExtensions.isTrue(scopeId?.let { ou.q_2.s(it, "global", false) })) {
                    organizationCode = null
                    detailsName = null
                } else {
                    // The session's organization must already be LoadedData holding an
                    // Organization, or this cast throws.
                    organizationCode =
                        ((viewModel.session.organization.value as LoadedData).data as Organization).code
                    val outcome = (captured1 as OrganizationRepository).fetchDetails() as Outcome
                    // A failed details fetch gives a null display name instead of failing the
                    // update.
                    val details = MapperUtilsKt.successValueOrNull(outcome) as OrganizationDetails?
                    detailsName = details?.displayName
                }
                // Passes an empty list to the copy along with the two organization fields.
                onState(
                    ContactState.copy(
                        ContactViewModel.currentState(viewModel), null, organizationCode, detailsName, null, 0,
                        null, null, emptyList<Any>(), 121
                    )
                )
                Unit
            }
            13 -> {
                val event = first as SubmitFormEvent
                val onState = second as (Any?) -> Unit
                val viewModel = captured1 as FormViewModel
                // The form id comes from the view model's current state and the section id from
                // its uiState value.
                val formId = FormViewModel.currentState(viewModel).formId
                val sectionId = (viewModel.uiState.value as FormUiState).sectionId
                val details = event.details
                val title = details.title
                val locationName = details.location.name
                // 0xe has its lowest bit clear, so the test is false and street is always
                // locationName.
                val street = if ((0xe and 1) != 0) "" else locationName
                // Only street is filled; the other three address parts are empty strings.
                val address = AddressRequest(street, "", "", "")
                val description = details.description
                val notes = details.notes
                val request = FormRequest(title, description, null, notes, address, null, 228)
                // Submits with the event's attachments. Success is folded into SubmitResultHandler
                // and failure into FailureHandler, both holding onState and the view model.
                val outcome = (captured0 as FormRepository).submit(formId, sectionId, request, event.attachments)
                MapperUtilsKt.fold(
                    outcome as Outcome,
                    SubmitResultHandler(12, onState, viewModel),
                    FailureHandler(20, onState, viewModel)
                )
                Unit
            }
            // Kept in its own method; it reads captured1 as a ChannelDetailsViewModel.
            14 -> updateChannelDetails(first, second)
            15 -> {
                val selected = first as SectionSelected
                val viewModel = captured0 as SectionsViewModel
                // A missing parent gives a null parentId, which et.L_2.j0 handles before it is
                // turned into text.
                val parent = SectionsViewModel.currentState(viewModel).parent
                val parentId: Long? = parent?.id
                val parentIdText = et.L_2.j0(parentId).toString()
                val sectionIdText = selected.section.id.toString()
                // Tracks the selection with parent id, section id and screen name, then selects
                // the section in the repository.
                val screenName = (viewModel.uiState.value as SectionsUiState).screenName
                (captured2 as AnalyticsTracker).track(SectionSelectedEvent(parentIdText, sectionIdText, screenName))
                (captured1 as SectionRepository).select(selected.section.id)
                Unit
            }
            else -> {
                // Fallback for any caseId from 16 up: maps a selected user to a ChatUser and opens
                // user details when nav args resolve.
                val viewModel = captured1 as UserMetadataViewModel
                val selected = first as UserSelected
                val onState = second as (Any?) -> Unit
                val role = selected.user.role
                // A null role gives -1. Otherwise the ordinal is looked up in the switch map, and
                // any index other than 1, 2 or 3 returns without calling onState.
                val roleIndex = if (role == null) -1 else GuardianSwitchMap.roleSwitchMap[role.ordinal]
                val user = selected.user
                val chatUser: ChatUser = when (roleIndex) {
                    1 -> {
                        val currentUser = viewModel.userProvider.currentUser() as ChatUser
                        // Both mapped forms use ":" as the delimiter and the current user's
                        // organization id.
                        UserMappers.mapWithDelimiter(user, ":", currentUser.organizationId())
                    }
                    2 -> {
                        val currentUser = viewModel.userProvider.currentUser() as ChatUser
                        UserMappers.mapAlternateWithDelimiter(user, ":", currentUser.organizationId())
                    }
                    3 -> {
                        val delimiter = ":"
                        val organizationId = (viewModel.userProvider.currentUser() as ChatUser).organizationId()
                        val userId = user.userId
                        // Builds the id from the user's own userId and the delimiter, using userId
                        // for two of the arguments.
                        val id = ou.q_2.h0(userId, delimiter, userId)
                        // Missing name, locale or avatar each become an empty string, so
                        // SimpleChatUser never receives null for these.
                        val fullName = user.fullName ?: ""
                        val languageTag = user.locale?.toLanguageTag() ?: ""
                        val avatarUrl = user.avatarUrl ?: ""
                        SimpleChatUser(id, fullName, languageTag, avatarUrl, organizationId, 0)
                    }
                    else -> return Unit
                }
                // Wraps the single user into the collection that resolveNavArgs expects.
                val users = w1_2.S(chatUser)
                // When no nav args resolve, the state is left unchanged.
                val navArgs = UserMetadataViewModel.resolveNavArgs(viewModel, users) as UserMetadataNavArgs?
                if (navArgs != null) {
                    onState(
                        UserMetadataViewModel.stateWithNavArgs(
                            viewModel, navArgs, UserMetadataViewModel.currentState(viewModel)
                        )
                    )
                }
                Unit
            }
        }
    }

    /**
     * Loads the channel's members and optionally their users, then publishes one state copy with
     * the channel, its name and both mapped lists.
     */
    private suspend fun updateChannelDetails(first: Any?, second: Any?): Any? {
        val viewModel = captured1 as ChannelDetailsViewModel
        val loaded = first as ChannelLoaded
        val onState = second as (Any?) -> Unit
        val memberRepository = viewModel.memberRepository
        val cid = loaded.channel.cid
        val memberCount = loaded.channel.memberCount
        // Requests as many members as the channel reports in memberCount. The result is unwrapped,
        // so an error result is handled by ApiResults.unwrap instead of producing an empty list.
        val members = ApiResults.unwrap(memberRepository.loadMembers(memberCount, cid)) as List<*>
        val featureFlag = viewModel.featureFlag
        // With the flag off, the user lookup is skipped and the user list in the state is empty.
        val users = if (!(featureFlag.isEnabled() as Boolean)) {
            emptyList<Any>()
        } else {
            val userLookup = viewModel.userLookup
            // Looks users up by the ids taken from the loaded members, so the user list follows
            // the member list.
            val memberIds = MapperUtilsKt.toUserIds(members)
            ApiResults.unwrap(userLookup.lookup(memberIds)) as List<*>
        }
        // State is read only after both loads finish, so the copy builds on the latest state.
        val state = ChannelDetailsViewModel.currentState(viewModel)
        val channel = loaded.channel
        // Sets the channel and its name and stores both the mapped members and the users converted
        // to UI models.
        onState(
            ChannelDetailsState.copy(
                state, channel, false, null, null, null, null, null, null, channel.name,
                ChannelDetailsViewModel.mapMembers(viewModel, members), null, null, null, null, null, null, false,
                null, false, UserUiMappers.toUiModels(users), 4192766
            )
        )
        return Unit
    }
}
