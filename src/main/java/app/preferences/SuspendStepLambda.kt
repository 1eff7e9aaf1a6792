/*
 * Runs one of six suspending steps behind a single function-type class, and the integer kind fixed
 * at construction picks the step. Four steps handle UI events. Each casts the first argument to an
 * event and the second to a state-update callback, reads a view model or repository from the
 * stored dependency or target, does its work and passes a copied state to the callback. The other
 * two act on an HTTP client pipeline: one converts a raw byte-channel response body into the
 * requested type, and the other merges request, connect and socket timeouts into the request
 * before handing it to the next sender. Arguments and stored values are cast without checks, so
 * pairing a kind with the wrong objects throws ClassCastException.
 */
package app.preferences

import bytes.Source
import bytes.readText
import calls.ClientCall
import channelinfo.ChannelInfoViewModel
import channelinfo.ChannelItemEvent
import chatresults.dataOrNull
import engine.engineCapabilitiesKey
import http.HttpMethod
import http.MultiPart
import http.StatusCode
import httpclient.Client
import io.getstream.chat.android.models.Channel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.cancel
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.toByteArray
import io.ktor.utils.io.writer
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import languagedata.LanguageRepository
import languages.AppLanguage
import multipart.MultiPartData
import notifications.NotificationSettingsViewModel
import notifications.NotificationsToggled
import outcome.Failure
import outcome.Outcome
import outcome.Success
import parsing.parseContentType
import pipeline.PipelineContext
import plugins.RequestTimeoutTask
import plugins.ResponseBodyWriter
import plugins.TimeoutCapability
import plugins.TimeoutConfig
import plugins.transformerLogger
import profile.Profile
import profiledata.ProfileRepository
import request.RequestBuilder
import response.ResponseContainer
import results.getOrNull
import sender.Sender
import settings.SelectionChanged
import settings.SettingsViewModel
import settings.TrackingToggled
import status.Saved

/**
 * Suspending two-argument step; [kind] selects which step runs:
 * 0 saves a language, 1 loads channel options, 2 transforms a response body,
 * 3 applies request timeouts, 4 toggles tracking and 5 toggles notifications.
 */
class SuspendStepLambda private constructor(
    private val kind: Int,
    private val requestTimeout: Long?,
    private val dependency: Any?,
    private val target: Any?,
) : suspend (Any?, Any?) -> Any? {

    /**
     * Always builds kind 3, storing connectTimeout in dependency and socketTimeout in target,
     * which is exactly where that branch reads them back.
     */
    constructor(requestTimeout: Long?, connectTimeout: Long?, socketTimeout: Long?) :
        this(3, requestTimeout, connectTimeout, socketTimeout)

    /**
     * Suits steps that need a single stored object, which they read from target.
     */
    constructor(target: Any?, kind: Int) : this(kind, null, null, target)

    /**
     * Suits steps that need two stored objects; kind 4 reads its view model from dependency and
     * its profile repository from target.
     */
    constructor(dependency: Any?, target: Any?, kind: Int) : this(kind, null, dependency, target)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        // Any kind outside 0 through 4 falls into the notifications branch, and every branch
        // except kind 3 ends by returning Unit.
        when (kind) {
            0 -> {
                val action = first as SaveLanguage
                val update = second as (Any?) -> Unit
                // Resolve the selected language among the available ones.
                val outcome: Outcome = when (val languages = (dependency as LanguageRepository).getLanguages()) {
                    is Failure -> languages
                    is Success -> {
                        // Codes must be exactly equal. If the action asks for "de" but the
                        // repository lists only "en" and "fr", the result is Failure and the step
                        // ends below without saving.
                        val match = (languages.data as List<*>).firstOrNull {
                            (it as AppLanguage).code == action.option.code
                        } as AppLanguage?
                        if (match != null) Success(match) else Failure()
                    }
                }
                // A failed repository read or a missing match returns early, so neither the locale
                // nor the state status changes.
                val language = when (outcome) {
                    is Failure -> return Unit
                    is Success -> outcome.data as AppLanguage
                }
                val viewModel = target as LanguagePreferenceViewModel
                // A local save's result is not checked, whereas a remote update that yields null
                // stops the step before the locale is applied or Saved is reported.
                if (!action.saveRemotely) {
                    viewModel.languageRepository.saveLanguage(language)
                } else if (viewModel.accountRepository.updateLanguage(language).getOrNull() == null) {
                    return Unit
                }
                val localeController = viewModel.localeController
                // Locale.ROOT keeps lowercasing independent of the device locale, so "EN" always
                // becomes "en" even where the default locale lowercases "I" differently.
                val code = language.code.lowercase(Locale.ROOT)
                localeController.setLocale(code)
                // The copy starts from the view model's current state value, so only the status
                // field changes.
                update(viewModel.state.value.copy(status = Saved))
            }
            1 -> {
                val event = first as ChannelItemEvent
                val update = second as (Any?) -> Unit
                val viewModel = target as ChannelInfoViewModel
                // The fetched channel is null when the lookup carries no data, and it is still
                // passed to createOptions next to the item's own channel.
                val channel = viewModel.chatRepository.getChannel(event.item.channel.cid).dataOrNull() as Channel?
                val state = viewModel.currentState
                var item = event.item
                val optionMapper = viewModel.optionMapper
                val options = viewModel.optionsProvider.createOptions(
                    item.channel,
                    item.user,
                    item.membership,
                    item.permissions,
                    channel,
                )
                item = event.item
                // Only the options field of the state read above is replaced; other fields keep
                // the values they had when that snapshot was taken.
                update(state.copy(options = optionMapper.map(options, item.user)))
            }
            2 -> {
                val pipeline = first as PipelineContext
                val container = second as ResponseContainer
                val typeInfo = container.typeInfo
                val body = container.body
                // Only bodies still in raw byte-channel form are converted; a body an earlier
                // transformer already turned into something else is left as it is.
                if (body !is ByteReadChannel) {
                    return Unit
                }
                val call = pipeline.context as ClientCall
                val response = call.response
                // The requested type selects the conversion, and an unlisted type yields null,
                // which leaves the container untouched and skips the trace log below.
                val result: ResponseContainer? = when (typeInfo.type) {
                    Unit::class -> {
                        // Unit and StatusCode results never read the body, so the channel is
                        // cancelled to release it.
                        body.cancel()
                        pipeline.proceedWith(ResponseContainer(typeInfo, Unit)) as ResponseContainer
                    }
                    Int::class -> {
                        // The whole body is read as text and parsed with toInt, so a body of "42"
                        // gives 42 while a non-numeric body throws NumberFormatException.
                        val text = body.readRemaining().readText()
                        pipeline.proceedWith(ResponseContainer(typeInfo, text.toInt())) as ResponseContainer
                    }
                    Source::class, Source::class -> {
                        val remaining = body.readRemaining()
                        pipeline.proceedWith(ResponseContainer(typeInfo, remaining)) as ResponseContainer
                    }
                    ByteArray::class -> {
                        val bytes = body.toByteArray()
                        // A declared length of 10 with 8 bytes read throws. A missing header skips
                        // the check, and a non-numeric header makes toLong throw.
                        val contentLength = call.response.headers["Content-Length"]?.toLong()
                        // A HEAD response carries no body, so its length is not checked.
                        if (call.request.method != HttpMethod.Head) {
                            val received = bytes.size.toLong()
                            if (contentLength != null && contentLength != received) {
                                throw IllegalStateException(
                                    "Content-Length mismatch: expected $contentLength bytes, but received $received bytes",
                                )
                            }
                        }
                        pipeline.proceedWith(ResponseContainer(typeInfo, bytes)) as ResponseContainer
                    }
                    ByteReadChannel::class -> {
                        // Created as a child of the response's job and completed only when the
                        // writer finishes, so the response job cannot complete while the body is
                        // still being copied.
                        val responseJob = Job(response.coroutineContext[Job])
                        // The writer runs in the client's coroutine context, and the caller
                        // receives the writer's channel instead of the original body.
                        val writerJob = pipeline.writer(
                            (target as Client).coroutineContext,
                            block = ResponseBodyWriter(body, response),
                        )
                        val onComplete: () -> Unit = { responseJob.complete() }
                        writerJob.job.invokeOnCompletion { onComplete() }
                        pipeline.proceedWith(ResponseContainer(typeInfo, writerJob.channel)) as ResponseContainer
                    }
                    StatusCode::class -> {
                        body.cancel()
                        pipeline.proceedWith(ResponseContainer(typeInfo, response.status)) as ResponseContainer
                    }
                    MultiPartData::class -> {
                        // A missing Content-Type fails before any of the body is read.
                        val contentTypeHeader = call.response.headers["Content-Type"]
                            ?: throw IllegalStateException("No content type provided for multipart")
                        val contentType = parseContentType(contentTypeHeader)
                        val pattern = MultiPart.FormData
                        var matches = false
                        // A "*" in the pattern matches anything, and type and subtype compare
                        // ignoring case, so "Multipart/Form-Data; boundary=abc" is accepted.
                        if (pattern.contentType == "*" ||
                            pattern.contentType.equals(contentType.contentType, ignoreCase = true)
                        ) {
                            val subtype = pattern.contentSubtype
                            if (subtype == "*" || subtype.equals(contentType.contentSubtype, ignoreCase = true)) {
                                // Every parameter of the pattern has to be matched by the response type.
                                matches = pattern.parameters.all { param ->
                                    val name = param.name
                                    val value = param.value
                                    // A wildcard name passes when any response parameter carries
                                    // the value. A named parameter must be present with an equal
                                    // value, or merely present when the pattern value is "*".
                                    if (name == "*") {
                                        value == "*" ||
                                            contentType.parameters.any { it.value.equals(value, ignoreCase = true) }
                                    } else {
                                        val own = contentType.parameter(name)
                                        if (value != "*") own.equals(value, ignoreCase = true) else own != null
                                    }
                                }
                            }
                        }
                        if (!matches) {
                            throw IllegalStateException("Expected multipart/form-data, got $contentType")
                        }
                        val contentLength = call.response.headers["Content-Length"]?.toLong()
                        // The body is handed on unread, together with the Content-Length header
                        // value, which may be null.
                        val multipart = MultiPartData(pipeline.coroutineContext, body, contentTypeHeader, contentLength)
                        pipeline.proceedWith(ResponseContainer(typeInfo, multipart)) as ResponseContainer
                    }
                    else -> null
                }
                if (result != null) {
                    transformerLogger.trace(
                        "Transformed with default transformers response body for ${call.request.url} to ${typeInfo.type}",
                    )
                }
            }
            3 -> {
                val sender = first as Sender
                val request = second as RequestBuilder
                val protocol = request.url.protocol
                // Web socket requests are sent without timeouts.
                if (protocol.name != "ws" && protocol.name != "wss") {
                    val capability = TimeoutCapability
                    val attributes = request.attributes
                    // Reads any timeout config already attached to the request under the engine
                    // capabilities key.
                    var config = (attributes.getOrNull(engineCapabilitiesKey) as Map<*, *>?)
                        ?.get(capability) as TimeoutConfig?
                    var socketTimeout = target as Long?
                    var connectTimeout = dependency as Long?
                    var requestTimeout = requestTimeout
                    // A config is created only when at least one constructor timeout is set, and
                    // it is stored in the capabilities map, which is created first if absent.
                    if (config == null &&
                        (requestTimeout != null || connectTimeout != null || socketTimeout != null)
                    ) {
                        config = TimeoutConfig()
                        (attributes.computeIfAbsent(engineCapabilitiesKey) { mutableMapOf<Any, Any>() }
                            as MutableMap<Any, Any>).put(capability, config)
                    }
                    if (config != null) {
                        // Per-request values take precedence. With a per-request connect timeout
                        // of 5000 and a constructor value of 10000, 5000 is kept; with no
                        // per-request value, 10000 is used. Each merged value goes through
                        // checkTimeoutValue and is written back to the config.
                        connectTimeout = config.connectTimeoutMillis ?: connectTimeout
                        TimeoutConfig.checkTimeoutValue(connectTimeout)
                        config.connectTimeoutMillis = connectTimeout
                        socketTimeout = config.socketTimeoutMillis ?: socketTimeout
                        TimeoutConfig.checkTimeoutValue(socketTimeout)
                        config.socketTimeoutMillis = socketTimeout
                        requestTimeout = config.requestTimeoutMillis ?: requestTimeout
                        TimeoutConfig.checkTimeoutValue(requestTimeout)
                        config.requestTimeoutMillis = requestTimeout
                        // Long.MAX_VALUE and null both mean no request timeout task is started.
                        if (requestTimeout != null && requestTimeout != Long.MAX_VALUE) {
                            val executionContext = request.executionContext
                            val timeoutJob = sender.launch(
                                block = RequestTimeoutTask(requestTimeout, request, executionContext),
                            )
                            // The timeout task is cancelled when the request's execution context
                            // completes, so it does not outlive the request.
                            request.executionContext.invokeOnCompletion { timeoutJob.cancel() }
                        }
                    }
                }
                // Every request is forwarded, whether or not timeouts were applied.
                return sender.next.execute(request)
            }
            4 -> {
                val event = first as TrackingToggled
                val update = second as (Any?) -> Unit
                val viewModel = dependency as SettingsViewModel
                val tracker = viewModel.tracker
                var userId: String? = null
                // The profile is fetched only when tracking is enabled; disabling leaves the user
                // id null.
                if (event.enabled) {
                    val outcome = (target as ProfileRepository).getProfile()
                    userId = (outcome.result.value as Profile).id.toString()
                }
                // The session restarts only when the id actually changes, so repeating the same
                // toggle for the same profile does not restart it.
                if (tracker.userId != userId) {
                    tracker.userId = userId
                    tracker.session?.restart()
                }
                update(viewModel.currentState.copy(trackingEnabled = event.enabled))
                val state = viewModel.state
                // Re-dispatches the current selection and options as a SelectionChanged event
                // after the tracking flag is updated.
                viewModel.dispatch(SelectionChanged(state.value.selection, state.value.options))
            }
            else -> {
                val event = first as NotificationsToggled
                val update = second as (Any?) -> Unit
                val viewModel = target as NotificationSettingsViewModel
                val settingsRepository = viewModel.settingsRepository
                val accountId = viewModel.state.value.account.id
                val deviceId = viewModel.deviceRepository.getDevice().id
                // The setting is keyed by both account id and device id and is persisted before
                // the state update reports the new flag.
                settingsRepository.setNotificationsEnabled(accountId, deviceId, event.enabled)
                update(viewModel.currentState.copy(notificationsEnabled = event.enabled))
            }
        }
        return Unit
    }
}
