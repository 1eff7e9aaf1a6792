/*
 * Picks one of many unrelated values by caseIndex each time invoke runs, so one class can serve as
 * a zero-argument provider for HTTP clients, JSON mappers, date formats, Compose state, handlers
 * and fixed constants. caseIndex is set at construction, so every call on one instance takes the
 * same branch. Many branches build a fresh object per call, while the INSTANCE branches return
 * shared objects. Several branches read a field only so that the owning class initializes, then
 * return a constant. Any index outside 0 to 28 falls through to the current time in milliseconds.
 */
package app.factory

import android.os.Handler
import android.os.Looper
import app.viewmodel.ViewModelHolder
import com.branelor.app.navigation.classDetailNoOp
import com.branelor.core.ui.customviews.DownloadButtonProgress
import com.branelor.core.ui.customviews.PermissionEmbedded
import common.IndexedFunction
import common.SingletonHolder
import compose.runtime.ComposeRuntime
import defaults.DefaultValue
import factories.InitializerFactoryBuilder
import holders.ValueHolder
import http.Dispatcher
import http.HttpClientBuilder
import http.OkHttpClientWrapper
import interceptors.RequestInterceptor
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import io.getstream.chat.android.client.parser2.adapters.AttachmentDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DateAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamChannelDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamMemberDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamMessageDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamModerationDetailsDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamReactionDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamUserDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.ExactDateAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamChannelDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamMemberDataDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamMemberDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamMessageDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamReactionDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamUserDtoAdapter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import json.AdapterFactory
import json.JsonBuilder
import json.JsonMapper
import jsonfactory.JsonFactories
import jsonutil.JsonDefaults
import models.InitializedModel
import screens.ScreenDefaults
import timing.DurationSpec
import tracing.SamplingPriority
import types.TypeUtils
import ui.DefaultUiState
import ui.EmptyUiState
import ui.UiLocals
import widgets.WidgetDefaults

// Each case index produces a different lazily created value.
class ServiceFactory(val caseIndex: Int) : Function0<Any?> {
    /**
     * The else branch makes the when cover every Int, so each index yields a value or, for 8, an
     * exception. Callers must cast the Any? result to the type their index produces.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Bare field reads only force the owning class to initialize.
                MessageOptionType.local
                return null
            }
            1 -> {
                val interceptor = RequestInterceptor()
                val dispatcher = Dispatcher()
                synchronized (dispatcher) {}
                // maxRequests is assigned while holding the dispatcher's own monitor, and
                // promoteCalls runs only after the new limit is set, before the builder receives
                // the dispatcher.
                synchronized (dispatcher) {
                    dispatcher.maxRequests = 64
                }
                dispatcher.promoteCalls()
                val builder = HttpClientBuilder()
                builder.dispatcher = dispatcher
                // The interceptor goes into the builder's list before the builder is wrapped, so
                // the returned client is built with it.
                builder.interceptors.add(interceptor)
                return OkHttpClientWrapper(builder)
            }
            2 -> {
                return classDetailNoOp()
            }
            3 -> {
                return Handler(Looper.getMainLooper())
            }
            4 -> {
                SingletonHolder.INSTANCE
                return 0f
            }
            5 -> {
                // The mapper starts with no registered adapters and is asked for an adapter of
                // Map<String, Any> with no annotations, so the result handles generic string-keyed
                // JSON objects.
                val builder = JsonBuilder(0)
                return JsonMapper(builder).adapter(
                    TypeUtils.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
                    JsonDefaults.noAnnotations,
                    null
                )
            }
            6 -> {
                return ComposeRuntime.mutableStateOf(false)
            }
            7 -> {
                // The registration order is date adapters first, then a factory, then the message,
                // channel, reaction, user and member DTO adapters, with JsonFactories.DEFAULT
                // added after all of the specific ones.
                val builder = JsonBuilder(0)
                builder.addTypeAdapter(Date::class.java, DateAdapter())
                builder.addTypeAdapter(ExactDate::class.java, ExactDateAdapter())
                builder.addFactory(AdapterFactory(6))
                builder.addAdapter(DownstreamMessageDtoAdapter)
                builder.addAdapter(DownstreamModerationDetailsDtoAdapter)
                builder.addAdapter(UpstreamMessageDtoAdapter)
                builder.addAdapter(DownstreamChannelDtoAdapter)
                builder.addAdapter(UpstreamChannelDtoAdapter)
                builder.addAdapter(AttachmentDtoAdapter)
                builder.addAdapter(DownstreamReactionDtoAdapter)
                builder.addAdapter(UpstreamReactionDtoAdapter)
                builder.addAdapter(DownstreamUserDtoAdapter)
                builder.addAdapter(UpstreamUserDtoAdapter)
                builder.addAdapter(DownstreamMemberDtoAdapter)
                builder.addAdapter(UpstreamMemberDtoAdapter)
                builder.addAdapter(UpstreamMemberDataDtoAdapter)
                builder.addFactory(JsonFactories.DEFAULT)
                return JsonMapper(builder)
            }
            8 -> {
                // error throws IllegalStateException with this message, so this branch never
                // produces a value and the return is never reached.
                return error("CompositionLocal Fragment not present: are you sure your composable is within a navigation-fragment-compose provided ComposableFragment?")
            }
            9 -> return ViewModelHolder()
            10 -> {
                val builder = InitializerFactoryBuilder(0)
                val initializer = IndexedFunction(28)
                builder.addInitializer(InitializedModel::class, initializer)
                return builder.build()
            }
            11 -> {
                // The formatter uses the US locale and renders year-month-day, a literal T, hours,
                // minutes, seconds and milliseconds, then a literal Z. Its time zone is UTC so
                // that the Z suffix matches the formatted value.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                format.timeZone = TimeZone.getTimeZone("UTC")
                return format
            }
            12 -> {
                // This is the same as case 11 without the milliseconds field. SimpleDateFormat is
                // not thread-safe, so each call here builds a new formatter.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                format.timeZone = TimeZone.getTimeZone("UTC")
                return format
            }
            13 -> return DurationSpec(300)
            14 -> return DefaultValue.INSTANCE
            15 -> return ComposeRuntime.mutableStateOf(false)
            // The clock is read on each invoke, not at construction, and is returned as a boxed
            // Long.
            16 -> return System.currentTimeMillis()
            17 -> {
                // Both sampling-priority branches touch SamplingPriority.names first, then return
                // a fixed message string.
                SamplingPriority.names
                return "Can't set sampling priority to unset"
            }
            18 -> {
                SamplingPriority.names
                return "Sampling priority unset, can't lock it"
            }
            19 -> return false
            20 -> return ComposeRuntime.mutableStateOf("")
            21 -> {
                return ValueHolder()
            }
            22 -> {
                // UiLocals is initialized before the shared default state is handed out.
                UiLocals.local
                return DefaultUiState.INSTANCE
            }
            23 -> {
                return EmptyUiState.INSTANCE
            }
            24 -> {
                // Cases 24 to 27 read a defaultState field only to initialize its owner, and then
                // return Unit.
                DownloadButtonProgress.defaultState
                return Unit
            }
            25 -> {
                PermissionEmbedded.defaultState
                return Unit
            }
            26 -> {
                WidgetDefaults.defaultState
                return Unit
            }
            27 -> {
                ScreenDefaults.defaultState
                return Unit
            }
            28 -> return true
            else -> return System.currentTimeMillis()
        }
    }
}
