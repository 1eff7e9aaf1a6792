/*
 * Dispatches one Function1 over a numeric kind, so UI callbacks for list rows, web views, sliders,
 * chat members, byte-channel reads and task date pickers can share one class. Each secondary
 * constructor fixes the kind, or takes it as an argument, and reorders its arguments into the four
 * captures that the matching branch of invoke reads back by cast. The branch casts p1 and each
 * capture to what it expects, so a capture placed in the wrong slot fails at invoke time with a
 * ClassCastException. Branches write results into captured MutableState or Ref holders.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.sync.ChatViewState
import app.contacts.ContactComposables
import app.chat.messages.ChatController
import app.lists.ListItemContent
import app.messages.ChannelMemberEvent
import app.threadinfo.ChannelState
import app.messages.SelectMemberEvent
import app.preferences.ErrorType
import app.preferences.LoadingWebViewClient
import app.preferences.ShowErrorMessageTask
import app.screens.PlayerEventListener
import app.screens.PlayerReleaseEffect
import app.screens.StateHeaderContent
import app.slider.EmitInteractionTask
import app.slider.SliderController
import app.slider.SliderDisposeResult
import app.slider.SliderStyle
import app.slider.SliderTapTask
import app.tasks.data.TaskDates
import app.tasks.data.TaskForm
import app.tasks.data.TaskItem
import app.tasks.ui.DateFieldView
import app.tasks.ui.TaskFormViewModel
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

// Shared callback whose behaviour is selected by `kind`; the captures hold the values each kind needs.
class SwitchingLambda(
    val kind: Int,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds kind 5, storing onDispose in capture1, secondState in capture2, scope in capture3 and
     * firstState in capture4, the slots that kind 5 reads.
     */
    constructor(
        onDispose: Function0<*>?,
        firstState: MutableState<*>?,
        secondState: MutableState<*>?,
        scope: yu.D_2?,
    ) : this(5, onDispose, secondState, scope, firstState)

    /**
     * Caller supplies the kind; value goes to capture1, secondState to capture2, callback to
     * capture3 and firstState to capture4.
     */
    constructor(
        callback: Function1<*, *>?,
        firstState: MutableState<*>?,
        value: Any?,
        secondState: MutableState<*>?,
        kind: Int,
    ) : this(kind, value, secondState, callback, firstState)

    /**
     * Builds kind 11, which reads the channel id from channelState and the members list from
     * channel.
     */
    constructor(
        callback: Function1<*, *>?,
        channelState: ChannelState?,
        channel: Channel?,
        state: MutableState<*>?,
    ) : this(11, channelState, channel, callback, state)

    /**
     * Builds kind 2, the parameter order differs from the capture order: onPageFinished goes to
     * capture1, onPageStarted to capture2, onLoadingChanged to capture3 and the webView holder to
     * capture4.
     */
    constructor(
        webView: MutableState<*>?,
        onPageFinished: Function2<*, *, *>?,
        onLoadingChanged: Function1<*, *>?,
        onPageStarted: Function3<*, *, *, *>?,
    ) : this(2, onPageFinished, onPageStarted, onLoadingChanged, webView)

    /**
     * Same slot layout as the constructor above, first and second in capture1 and capture2,
     * callback in capture3 and state in capture4.
     */
    constructor(
        first: Any?,
        callback: Function1<*, *>?,
        second: Any?,
        state: MutableState<*>?,
        kind: Int,
    ) : this(kind, first, second, callback, state)

    /**
     * Builds kind 13; secondCallback lands in capture2 and firstCallback in capture3, so kind 13
     * hands firstCallback to ListItemContent ahead of secondCallback.
     */
    constructor(
        viewState: ChatViewState?,
        hideLoading: MutableState<*>?,
        firstCallback: Function1<*, *>?,
        secondCallback: Function1<*, *>?,
    ) : this(13, viewState, secondCallback, firstCallback, hideLoading)

    /**
     * Builds kind 7; style is not stored in any capture, and firstState lands in capture4 while
     * secondState lands in capture3.
     */
    constructor(
        scope: yu.D_2?,
        style: SliderStyle?,
        controller: SliderController?,
        firstState: MutableState<*>?,
        secondState: MutableState<*>?,
    ) : this(7, scope, controller, secondState, firstState)

    /**
     * Returns Unit for most kinds; kinds 1, 2 and 5 return a built object instead.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val `$this$LazyRow` = (p1 as I.k_2)
                // The item count is taken from the list in capture1, so a list of 5 emits 5 row
                // items.
                val size = (capture1 as List<*>).size
                val count = capture1
                val contentType = A.y_2(3, RowContentType.instance, count)
                val itemContent = ItemContentLambda(capture1, capture2 as ChatController, capture3 as Function1<*, *>, capture4 as MutableState<*>, 0)
                `$this$LazyRow`.r(size, null, contentType, m0.b_2(itemContent, true, -632812321))
                return Unit
            }
            1 -> {
                val `$this$onDispose` = (p1 as z2.g_2)
                val lifecycleOwner = (capture1 as Context)
                // Derives the lifecycle owner from the Context, then registers a
                // PlayerEventListener on its lifecycle before storing that lifecycle in capture4.
                val lifecycleOwner1 = M2.o_2(lifecycleOwner)
                val lifecycle2 = lifecycleOwner1.a()
                val dispose = (capture3 as Function1<*, *>)
                val previousLifecycle = (capture2 as Function0<*>)
                val listener = PlayerEventListener(previousLifecycle, dispose)
                lifecycle2.m.a(listener)
                val lifecycle = (capture4 as MutableState<Any?>)
                lifecycle.value = lifecycle2
                // The returned PlayerReleaseEffect holds the same state that was just written, so
                // disposal works on the lifecycle registered here.
                return PlayerReleaseEffect(`$this$onDispose`, lifecycle)
            }
            2 -> {
                val webView = WebView(p1 as Context)
                val settings = webView.getSettings()
                // JavaScript is switched off before the client is attached and before the view is
                // published to the state holder.
                settings.setJavaScriptEnabled(false)
                val chromeClient = LoadingWebViewClient((capture1 as Function2<*, *, *>), (capture3 as Function1<*, *>), (capture2 as Function3<*, *, *, *>))
                webView.setWebViewClient(chromeClient)
                (capture4 as MutableState<WebView>).value = webView
                return webView
            }
            3 -> {
                val context = (p1 as ErrorType).ordinal
                // Only ordinals 0 and 1 map to a message; any other ErrorType yields an empty
                // string.
                val message = when (context) {
                    0 -> (capture1 as Context).getString(R.string.calls_error_message_general)
                    1 -> (capture1 as Context).getString(R.string.calls_error_message_createpush)
                    else -> ""
                }
                // An empty message means no ShowErrorMessageTask is launched, so unmapped error
                // types are silently dropped.
                if (message.length > 0) {
                    val keyboardController = ShowErrorMessageTask((capture3 as a0.Z2_2), (capture4 as y6.c_2), message, null)
                    val setDetectedResolution = (capture2 as yu.D_2)
                    yu.G_2.C(setDetectedResolution, null, null, keyboardController, 3)
                }
                return Unit
            }
            4 -> {
                val progressBarStyle = (p1 as x0.c_2?)
                val video = (capture4 as MutableState<Boolean>)
                // The flag is cleared before the new position is computed and reported.
                video.value = false
                // With a non-null p1 the position comes from Tk.b_2.G over capture1 and p1's
                // field; with null it falls back to the float held in capture2, so a stored 0.5 is
                // reported as 0.5f.
                val handleSeek1 = (if (progressBarStyle != null) {
                    val fixedPosition = Tk.b_2.G((capture1 as e0.g0_2).j(), progressBarStyle.a)
                    fixedPosition
                } else {
                    ((capture2 as MutableState<*>).value as Number).toFloat()
                })
                (capture3 as Function1<Float, *>).invoke(handleSeek1)
                // The chosen value is passed to capture3 in both cases.
                return Unit
            }
            5 -> {
                val onUpdate = (capture3 as yu.D_2)
                val onError = (capture1 as Function0<*>)
                val errorMessage = (capture4 as MutableState<*>)
                val advisoryState = (capture2 as MutableState<*>)
                // Packs the captures into a SliderDisposeResult tagged 0 and returns it without
                // running any of them.
                return SliderDisposeResult(0, onError, errorMessage, advisoryState, onUpdate)
            }
            6 -> {
                val currentZoneType = (p1 as x0.c_2?)
                val href = (capture4 as MutableState<Boolean>)
                // The flag is set true here, the opposite of kind 4, before the launch and
                // callback.
                href.value = true
                // One E.b_2 value is both sent through EmitInteractionTask and stored in capture2,
                // so both see the same value.
                val zoneStartTime = E.b_2()
                yu.G_2.C((capture1 as yu.D_2), null, null, EmitInteractionTask(zoneStartTime, null), 3)
                val zoneEndTime = (capture2 as MutableState<Any?>)
                zoneEndTime.value = zoneStartTime
                (capture3 as Function1<Any?, *>).invoke(currentZoneType)
                return Unit
            }
            7 -> {
                val curvedEndZoneRadiusMinDisplay = (capture4 as MutableState<*>)
                val curvedCenterZoneRadiusMinDisplay = (capture3 as MutableState<*>)
                val d = (capture2 as SliderController)
                // Launches a SliderTapTask on the capture1 object with the controller and both
                // state holders.
                val zoneEndTime = SliderTapTask(d, curvedEndZoneRadiusMinDisplay, curvedCenterZoneRadiusMinDisplay, null)
                yu.G_2.C((capture1 as yu.D_2), null, null, zoneEndTime, 3)
                return Unit
            }
            8 -> {
                val notificationState = (p1 as M3.l_2)
                (capture1 as Ref.BooleanRef).element = true
                val contentDescription = (capture2 as Q3.f_2)
                val path = (capture3 as M3.D_2)
                val fileUrl = (capture4 as Bundle?)
                contentDescription.a(path, fileUrl, notificationState, Js.C_2.A)
                return Unit
            }
            // Reads from the channel into p1's buffer and stores the read result in the captured
            // IntRef; a ReadableByteChannel returns -1 at end of stream, which is stored
            // unchanged.
            9 -> {
                val readableChannel = (capture2 as ReadableByteChannel)
                val buffer = (capture4 as Os.h_2)
                val byteBuffer = (p1 as ByteBuffer)
                val result = try {
                    val bytesRead = readableChannel.read(byteBuffer)
                    bytesRead
                } catch (th: Throwable) {
                    var exception = th
                    // Prefer the coroutine's cancellation cause over the read failure when there is one.
                    val result2: Any? = try {
                        // If this lookup itself throws, that throwable replaces the read failure
                        // and is passed to ri.o_2.k.
                        yu.G_2.t(buffer).a0()
                    } catch (th2: Throwable) {
                        exception = th2
                        ri.o_2.k(exception)
                    }
                    // When the lookup yields an Is.k_2 no cause is taken, so the read failure
                    // stands.
                    val error = (if (result2 is Is.k_2) null else result2)
                    val exception2 = ((error as CancellationException?) ?: exception)
                    // A SocketTimeoutException is not rethrown directly; it is handed with
                    // capture3 to fs.P_2.a and that result is thrown.
                    throw (if (exception2 is SocketTimeoutException) {
                        fs.P_2.a((capture3 as ls.d_2), exception2)
                    } else {
                        exception2
                    })
                }
                (capture1 as Ref.IntRef).element = result
                return Unit
            }
            10 -> {
                // When the channel state is disabled nothing is emitted and the flag in capture4
                // stays as it was.
                if ((capture1 as ChannelState).enabled) {
                    val configuration = (capture2 as Member)
                    val channelData = SelectMemberEvent(configuration)
                    (capture3 as Function1<Any?, *>).invoke(channelData)
                    (capture4 as MutableState<Boolean>).value = true
                }
                return Unit
            }
            11 -> {
                val sectionsItems = (p1 as Member)
                val messageBottomPadding = (capture4 as MutableState<Boolean>)
                // The flag is cleared before the event is built and sent.
                messageBottomPadding.value = false
                val configuration = (capture1 as ChannelState).channel.cid
                val workflowPair = (capture2 as Channel).members
                // The event carries the channel id from capture1, the tapped member and the full
                // members list from capture2.
                val channelData = ChannelMemberEvent(configuration, sectionsItems, workflowPair)
                (capture3 as Function1<Any?, *>).invoke(channelData)
                return Unit
            }
            12 -> {
                val directMessageUserChips = (p1 as I.k_2)
                val contactChips = (capture2 as State<Boolean>)
                // Three states in priority order: loading wins, then an empty list, then one item
                // per entry.
                if (contactChips.value) {
                    I.k_2.q(directMessageUserChips, ContactComposables.loadingItem)
                } else {
                    val hideLoading = (capture1 as S3.c_2)
                    val emptyMessage = hideLoading.c()
                    // A count of 0 shows the empty item; a count of 3 emits three items built by
                    // ListItemContent.
                    if (emptyMessage == 0) {
                        I.k_2.q(directMessageUserChips, ContactComposables.emptyItem)
                    } else {
                        val count = hideLoading.c()
                        val updateContactListState = (capture3 as Function1<*, *>)
                        val onRemoveChip = (capture4 as Function1<*, *>)
                        val composableLambda = ListItemContent(hideLoading, updateContactListState, onRemoveChip, 6)
                        I.k_2.s(directMessageUserChips, count, m0.b_2(composableLambda, true, -663310174))
                    }
                }
                return Unit
            }
            13 -> {
                val channelState = (p1 as I.k_2)
                val hideLoading = (capture4 as MutableState<*>)
                // The header item is emitted before the rows, so it always heads the list.
                val indexedValue = StateHeaderContent(3, hideLoading)
                I.k_2.t(channelState, m0.b_2(indexedValue, true, 1283062478))
                val messages = (capture1 as ChatViewState).items
                // One row per entry in items, so 4 items give the header plus 4 rows.
                val key = messages.size
                val index = (capture3 as Function1<*, *>)
                val it = ListItemContent((capture1 as ChatViewState), index, (capture2 as Function1<*, *>), 7)
                I.k_2.s(channelState, key, m0.b_2(it, true, -80646133))
                return Unit
            }
            else -> {
                // p1 is an epoch-millisecond value formatted twice in UTC, once for display and
                // once as an ISO-style date; 0L gives "Jan 1, 1970" in an English locale and
                // "1970-01-01".
                val value = (p1 as Long)
                val localeDisplayText = Locale.getDefault()
                val dateFormat = SimpleDateFormat("MMM d, yyyy", localeDisplayText)
                // Both formats are pinned to UTC, so the chosen day does not shift with the device
                // time zone.
                val timeZone = TimeZone.getTimeZone("UTC")
                dateFormat.setTimeZone(timeZone)
                val toolbarSubtitle = dateFormat.format(value)
                val hideLoading = Locale.getDefault()
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", hideLoading)
                val timeZone2 = TimeZone.getTimeZone("UTC")
                simpleDateFormat.setTimeZone(timeZone2)
                val workflowIdStr = simpleDateFormat.format(value)
                val element = ((capture1 as DateFieldView).binding.dateText as AppCompatTextView)
                element.setText(toolbarSubtitle)
                val objectRef = (capture2 as Ref.ObjectRef<Any?>)
                val selectedTaskInstanceId = (objectRef.element as TaskForm)
                val state = (capture3 as TaskItem)
                val selectedTaskInstance = selectedTaskInstanceId.dates
                // Replaces the dates in the current form with the display text and the ISO date;
                // the other arguments are passed as null along with the flag 10.
                val retryEnabled = TaskDates.copyWith(selectedTaskInstance, toolbarSubtitle, null, workflowIdStr, null, 10)
                val id = TaskForm.withItem(selectedTaskInstanceId, state.id, retryEnabled)
                val setNoteState = (capture4 as TaskFormViewModel)
                // The new form goes to the view model state first, then is stored back in the ref.
                setNoteState.formState.h(id)
                // Writing the ref back means the next date pick starts from this updated form
                // rather than the one captured at construction.
                objectRef.element = id
                return Unit
            }
        }
    }
}
