/*
 * Calls one of several one-argument methods on a bound receiver, choosing the target by the
 * integer id. The seven-argument constructor passes its reflection metadata straight to
 * FunctionReferenceImpl. The two-argument constructor derives that metadata from the id instead.
 * invoke reads only id, casts the receiver and argument for that branch, and returns Unit for void
 * targets so that every branch yields a value.
 */
package app.messages.thread

import Bu.L0_2
import app.announcements.ui.AnnouncementEvent
import app.announcements.ui.AnnouncementsViewModel
import app.attachments.DownloadUriGenerator
import app.chat.thread.ChannelAction
import app.chat.thread.ChannelActionHandler
import app.chat.thread.ChannelEvent
import app.chat.thread.ChannelListener
import app.polls.PollStore
import app.settings.ConnectionEvent
import app.settings.TranslationsOnboardingViewModel
import app.ui.base.BaseViewModel
import app.ui.detail.DetailEvent
import app.ui.detail.DetailViewModel
import app.ui.screen.ScreenEvent
import app.ui.screen.ScreenViewModel
import app.ui.state.SyncedValue
import app.ui.viewmodel.EventViewModel
import app.ui.viewmodel.UiEvent
import bv.G_2
import bv.s_2
import fs.M_2
import io.getstream.chat.android.models.Attachment
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Single-argument function reference bound to a receiver; [id] selects which target is invoked.
 */
class BoundFunctionReference : FunctionReferenceImpl, (Any?) -> Any? {
    /**
     * Fixed at construction and never changed; invoke uses only this to choose its branch, not the
     * name or signature given to the superclass.
     */
    val id: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        id: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.id = id
    }

    /**
     * Arity is always 1 and flags are always 0. For example, id 29 gives owner
     * DownloadUriGenerator with generateDownloadUri(Attachment)Uri, and any other id gives
     * PollStore with getPoll(String)Poll.
     */
    constructor(receiver: Any?, id: Int) : super(
        1,
        receiver,
        when (id) {
            29 -> DownloadUriGenerator::class.java
            else -> PollStore::class.java
        },
        when (id) {
            29 -> "generateDownloadUri"
            else -> "getPoll"
        },
        when (id) {
            29 -> "generateDownloadUri(Lio/getstream/chat/android/models/Attachment;)Landroid/net/Uri;"
            else -> "getPoll(Ljava/lang/String;)Lio/getstream/chat/android/models/Poll;"
        },
        0,
    ) {
        this.id = id
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            // These ids pass the argument uncast to BaseViewModel.emit, so the event type is not
            // checked here; DismissEventCollector uses id 0 and DismissConsumedCollector uses id
            // 1.
            0, 1, 12, 13, 14, 15, 16, 20, 21, 22, 23, 24, 25 -> {
                (receiver as BaseViewModel).emit(p1)
                Unit
            }
            2 -> {
                (receiver as ScreenViewModel).onEvent(p1 as ScreenEvent)
                Unit
            }
            // Returns the lookup result itself rather than Unit; a non-String argument throws
            // ClassCastException.
            3, 4, 5, 6, 7, 8 -> (receiver as PollStore).getPoll(p1 as String)
            9 -> {
                // May be null, in which case all timeout handling is skipped and the builder keeps
                // only what earlier steps set.
                val timeouts = p1 as M_2?
                val engineConfig = (receiver as es.f_2).D
                val builder = (es.f_2.I.value as G_2).a()
                // Assigned before engineConfig.a runs, so that callback sees this value and may
                // replace it.
                builder.a = s_2()
                engineConfig.a.invoke(builder)
                if (timeouts != null) {
                    // Long.MAX_VALUE stands for "no timeout", which the builder expresses as 0.
                    val connectTimeout = timeouts.b
                    if (connectTimeout != null) {
                        val millis = connectTimeout.toLong()
                        builder.b(if (millis == Long.MAX_VALUE) 0L else millis, TimeUnit.MILLISECONDS)
                    }
                    val socketTimeout = timeouts.c
                    if (socketTimeout != null) {
                        val millis = socketTimeout.toLong()
                        // One mapped value feeds both calls below, e.g. 30000 gives 30000 ms to
                        // each, and Long.MAX_VALUE gives 0 to each.
                        val timeout = if (millis == Long.MAX_VALUE) 0L else millis
                        builder.d(timeout, TimeUnit.MILLISECONDS)
                        builder.f(timeout, TimeUnit.MILLISECONDS)
                    }
                }
                G_2(builder)
            }
            10 -> {
                (receiver as ChannelActionHandler).onAction(p1 as ChannelAction)
                Unit
            }
            11 -> {
                (receiver as ChannelListener).onEvent(p1 as ChannelEvent)
                Unit
            }
            17 -> {
                (receiver as EventViewModel).onEvent(p1 as UiEvent)
                Unit
            }
            // Passes the argument on as the continuation and returns whatever h returns.
            18 -> (receiver as io.ktor.utils.io.m_2).h(p1 as Continuation<Any?>)
            19 -> {
                val holder = receiver as SyncedValue
                // Compares with equals, so passing the value already held does not call m.
                if (p1 != holder.current.value) {
                    (holder.target.value as L0_2).m(p1)
                }
                Unit
            }
            26 -> {
                (receiver as DetailViewModel).onEvent(p1 as DetailEvent)
                Unit
            }
            27 -> {
                (receiver as TranslationsOnboardingViewModel).onEvent(p1 as ConnectionEvent)
                Unit
            }
            28 -> {
                (receiver as AnnouncementsViewModel).onEvent(p1 as AnnouncementEvent)
                Unit
            }
            else -> (receiver as DownloadUriGenerator).generateDownloadUri(p1 as Attachment)
        }
    }
}
