package chat.ui.dispatch

import android.app.DownloadManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.collection.MutableIntFloatMap
import app.analytics.EventTracker
import app.assignment.presenter.AudioPlayerHolder
import app.chat.attachments.OptionCallback
import app.chat.download.DownloadUriGenerator
import app.compose.screens.ContentSlot
import app.compose.screens.ContentSlotHandler
import app.keyboard.KeyCodes
import app.logging.LogPriority
import app.navigation.deeplink.DeeplinkEvent
import app.navigation.deeplink.MainViewModel
import app.preferences.ContactInfoEvent
import app.preferences.ContactInfoViewModel
import app.preferences.LoginEvent
import app.preferences.MessageMenuEvent
import app.preferences.NotificationSettingsEvent
import app.preferences.NotificationSettingsViewModel
import app.preferences.NotificationSettingsViewModel2
import app.preferences.NotificationsPreferencesEvent
import app.preferences.NotificationsPreferencesViewModel
import app.preferences.SchoolListEvent
import app.preferences.SchoolListViewModel
import app.preferences.SchoolListViewModel2
import app.preferences.SettingsViewModel2
import app.preferences.SyntheticsTestResult
import app.preferences.SyntheticsTestViewModel
import app.preferences.TimeZoneEvent
import app.preferences.TimeZoneViewModel
import app.result.LoadResult
import app.search.SearchEvent
import app.search.SearchHandler
import app.viewmodel.LifecycleScopes
import chat.ui.input.Input
import chat.ui.key.KeyEventWrapper
import chat.ui.key.KeyMapper
import chat.ui.key.KeyMatcher
import chat.ui.range.SelectionRanges
import chat.ui.selection.EditSession
import chat.ui.text.EditorAction
import chat.ui.text.KeyCommandRunner
import chat.ui.text.KeyHandler
import chat.ui.text.KeyMappings
import chat.ui.text.Keys
import chat.ui.util.ChatComposeUtils as ChatUtils
import com.bumptech.glide.i_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.crypto.tink.shaded.protobuf.n0_2
import io.getstream.chat.android.client.audio.AudioState
import io.getstream.chat.android.client.audio.ProgressData
import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity
import io.getstream.chat.android.models.Attachment
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Forwards a single argument to the callback of [receiver] selected by [kind].
 */
class CallbackDispatcher(
    private val receiver: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Each kind casts p1 and receiver to its own pair of types, and a mismatch throws
     * ClassCastException. Branches that only cause side effects return Unit. Kinds 1, 8 and 25–28
     * return the callee's result. Any kind outside 0–28 goes to the key-event branch, which
     * returns a Boolean telling whether the key was consumed.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // With true, the listener is enabled directly. With false, every tracked press
                // interaction is cancelled, the map is cleared and then onDisabled runs, so
                // nothing from the pressed state survives a disable.
                val enabled = p1 as Boolean
                val listener = receiver as ScoreButtonClickListener
                if (enabled) {
                    listener.onEnabled()
                } else {
                    val pressInteractions = listener.pressInteractions
                    // Cancellations are launched only when an interaction source exists. Each
                    // launched coroutine captures its interaction before the map is cleared, so
                    // the loop must run first; clearing first would leave nothing to cancel.
                    if (listener.interactionSource != null) {
                        pressInteractions.forEachValue { interaction ->
                            listener.coroutineScope.launch { listener.cancelInteraction(interaction) }
                        }
                    }
                    // The map is cleared even when no interaction source exists, so old entries
                    // never carry over into the next enable.
                    pressInteractions.clear()
                    listener.onDisabled()
                }
                return Unit
            }

            1 -> {
                val attachment = p1 as Attachment
                val generator = receiver as DownloadUriGenerator
                // Kind 8 does exactly the same thing; the generator's result goes back to the
                // caller unchanged.
                return generator.generateDownloadUri(attachment)
            }

            2 -> {
                val request = p1 as DownloadManager.Request
                val callback = receiver as OptionCallback
                // Kind 9 does exactly the same thing. The request is handed to the callback, and
                // nothing is returned beyond Unit.
                callback.intercept(request)
                return Unit
            }

            3 -> {
                val state = p1 as AudioState
                val holder = receiver as AudioPlayerHolder
                // Kinds 3–5 all read one snapshot of the holder state and treat playingId == -1 as
                // "nothing playing". In that case they only log at VERBOSE and leave the state
                // untouched.
                val current = holder.state.value
                if (current.audio.playingId == -1) {
                    val logger = holder.logger()
                    // The loggable check runs before the message is built, so a filtered priority
                    // costs only the check. For the DEBUG messages this also skips formatting the
                    // state into the string.
                    if (logger.validator.isLoggable(LogPriority.VERBOSE, logger.tag)) {
                        logger.delegate.log(
                            LogPriority.VERBOSE,
                            logger.tag,
                            "[onAudioStateChanged] rejected (no playingId)",
                            null,
                        )
                    }
                } else {
                    val logger = holder.logger()
                    if (logger.validator.isLoggable(LogPriority.DEBUG, logger.tag)) {
                        logger.delegate.log(
                            LogPriority.DEBUG,
                            logger.tag,
                            "[onAudioStateChanged] playbackState: $state",
                            null,
                        )
                    }
                    // Both flags come from the one new state. LOADING gives isLoading true and
                    // isPlaying false, PLAYING gives the reverse, and any other state clears both.
                    holder.setState(
                        current.copy(
                            audio = current.audio.copy(
                                isLoading = state == AudioState.LOADING,
                                isPlaying = state == AudioState.PLAYING,
                            ),
                        ),
                    )
                }
                return Unit
            }

            4 -> {
                val event = p1 as ProgressData
                val holder = receiver as AudioPlayerHolder
                val current = holder.state.value
                val audio = current.audio
                if (audio.playingId == -1) {
                    val logger = holder.logger()
                    if (logger.validator.isLoggable(LogPriority.VERBOSE, logger.tag)) {
                        logger.delegate.log(
                            LogPriority.VERBOSE,
                            logger.tag,
                            "[onAudioPlayingProgress] rejected (no playingId)",
                            null,
                        )
                    }
                } else {
                    // Position, progress and duration come straight from the event. isPlaying is
                    // forced to true because a progress report is taken as proof that playback is
                    // running.
                    val updatedAudio = audio.copy(
                        progress = event.b,
                        currentPosition = event.a,
                        duration = event.c,
                        isPlaying = true,
                    )
                    val playingId = current.audio.playingId
                    var savedProgress = current.savedProgress
                    // The saved entry of the track that is playing now is dropped
                    if (savedProgress.containsKey(playingId)) {
                        // A new map is built instead of removing in place, so the current
                        // snapshot's map is never changed. For example, with saved {3→0.4, 7→0.9}
                        // and playingId 7, the new map is {3→0.4}. When the key is absent, the
                        // existing map is reused as it is.
                        val remaining = MutableIntFloatMap(savedProgress.capacity)
                        savedProgress.forEach { id, progress ->
                            if (id != playingId) {
                                remaining[id] = progress
                            }
                        }
                        savedProgress = remaining
                    }
                    // Audio and savedProgress are written back together in one setState call,
                    // taken from the same snapshot.
                    holder.setState(current.copy(audio = updatedAudio, savedProgress = savedProgress))
                }
                return Unit
            }

            5 -> {
                // Any Number is accepted and narrowed to Float, so an Int 2 becomes 2.0f.
                val speed = (p1 as Number).toFloat()
                val holder = receiver as AudioPlayerHolder
                val current = holder.state.value
                if (current.audio.playingId == -1) {
                    val logger = holder.logger()
                    if (logger.validator.isLoggable(LogPriority.VERBOSE, logger.tag)) {
                        logger.delegate.log(
                            LogPriority.VERBOSE,
                            logger.tag,
                            "[onAudioPlayingSpeed] rejected (no playingId)",
                            null,
                        )
                    }
                } else {
                    val logger = holder.logger()
                    if (logger.validator.isLoggable(LogPriority.DEBUG, logger.tag)) {
                        logger.delegate.log(
                            LogPriority.DEBUG,
                            logger.tag,
                            "[onAudioPlayingSpeed] speed: $speed, state: ${current.describe()}",
                            null,
                        )
                    }
                    // Only the speed changes. Loading, playing and progress values stay as they
                    // were in the snapshot.
                    holder.setState(
                        current.copy(
                            audio = current.audio.copy(speed = speed),
                        ),
                    )
                }
                return Unit
            }

            6 -> {
                val attachment = p1 as Attachment
                val activity = receiver as MediaGalleryPreviewActivity
                // While the preview is shown, the job held in b0 is cancelled and
                // updatePreview(false) is called. No file lookup happens on this path.
                if (activity.I().preview.value) {
                    activity.b0?.cancel()
                    activity.I().updatePreview(false)
                } else {
                    // The threshold is 10 × 1024 × 1024 = 10,485,760 bytes. Files at or above it
                    // are only looked up in the cache, with no download launched. Smaller files go
                    // through loadFileIfNotExists in a coroutine.
                    if (attachment.fileSize >= 10 * 1024 * 1024) {
                        val context = activity.applicationContext
                        val cached = try {
                            when (val dirResult = ChatUtils.cacheDir(context)) {
                                is LoadResult.Error -> dirResult
                                is LoadResult.Success -> {
                                    val dir = dirResult.value
                                    // The cache name is "TMP" followed by the hash of assetUrl and
                                    // then the attachment name. When assetUrl is null, the name
                                    // contains "null", but the id != null test below rejects that
                                    // case.
                                    val id = attachment.assetUrl?.hashCode()
                                    val fileName = "TMP${id}${attachment.name}"
                                    val tempFile = File(dir, fileName)
                                    // A hit needs the file to exist, a non-null id and an exact
                                    // length match. For example, if fileSize is 12,000,000 and the
                                    // file holds 11,999,000 bytes, the result is the "No such file
                                    // in cache." error.
                                    if (tempFile.exists() && id != null && tempFile.length() == attachment.fileSize.toLong()) {
                                        LoadResult.Success(ChatUtils.uriFor(context, tempFile))
                                    } else {
                                        LoadResult.Error(LoadResult.Failure("No such file in cache."))
                                    }
                                }
                            }
                        } catch (error: Exception) {
                            // Any exception from the directory lookup or the file checks becomes
                            // an Error value, so it never leaves invoke. It then takes the same
                            // path as a cache miss.
                            LoadResult.Error(
                                LoadResult.ThrowableFailure(
                                    "Cannot determine if the file has been cached.",
                                    error,
                                ),
                            )
                        }
                        // On success, J receives the Uri and the attachment type. On any error,
                        // the attachment is stored as selected instead.
                        when (cached) {
                            is LoadResult.Success -> activity.J(cached.value as Uri, attachment.type)
                            is LoadResult.Error -> activity.I().selected.value = attachment
                        }
                    } else {
                        // The job is kept in b0 so that a later call made while the preview is
                        // shown can cancel it.
                        activity.b0 = LifecycleScopes.lifecycleScope(activity).launch {
                            val result = ChatUtils.loadFileIfNotExists(activity.applicationContext, attachment)
                            when (result) {
                                is LoadResult.Success -> activity.J(result.value, attachment.type)
                                is LoadResult.Error -> activity.I().selected.value = attachment
                            }
                        }
                    }
                }
                return Unit
            }

            7 -> {
                val attachment = p1 as Attachment
                val activity = receiver as MediaGalleryPreviewActivity
                activity.apply {
                    // Kind 7 is the small-file path of kind 6, without the preview check or the
                    // size threshold. b0 is overwritten, and an earlier job is not cancelled here.
                    b0 = LifecycleScopes.lifecycleScope(this).launch {
                        val result = ChatUtils.loadFileIfNotExists(applicationContext, attachment)
                        if (result is LoadResult.Success) {
                            J(result.value, attachment.type)
                        } else {
                            I().selected.value = attachment
                        }
                    }
                }
                return Unit
            }

            8 -> {
                val attachment = p1 as Attachment
                val generator = receiver as DownloadUriGenerator
                return generator.generateDownloadUri(attachment)
            }

            9 -> {
                val request = p1 as DownloadManager.Request
                val callback = receiver as OptionCallback
                callback.intercept(request)
                return Unit
            }

            10 -> {
                val value = (p1 as Number).toLong()
                val counters = receiver as EventTracker
                // Kinds 10–12 lock the tracker, so concurrent calls record one at a time. Each
                // kind writes its own metric key.
                synchronized(counters) {
                    counters.recordMetric("events", value)
                }
                return Unit
            }

            11 -> {
                val value = (p1 as Number).toLong()
                val counters = receiver as EventTracker
                synchronized(counters) {
                    counters.recordMetric("identifys", value)
                }
                return Unit
            }

            12 -> {
                val value = (p1 as Number).toLong()
                val counters = receiver as EventTracker
                synchronized(counters) {
                    // The version is read inside the lock. Trackers below version 4 silently drop
                    // this value.
                    if (counters.version >= 4) {
                        counters.recordMetric("identify_interceptor", value)
                    }
                }
                return Unit
            }

            13 -> {
                val slot = p1 as ContentSlot
                val handler = receiver as ContentSlotHandler
                // Kinds 13–24 cast the event and pass it to the receiver's handler. Kind 23 calls
                // add instead of handle.
                handler.handle(slot)
                return Unit
            }

            14 -> {
                val event = p1 as SearchEvent
                val handler = receiver as SearchHandler
                handler.handle(event)
                return Unit
            }

            15 -> {
                val event = p1 as NotificationSettingsEvent
                val viewModel = receiver as NotificationSettingsViewModel2
                viewModel.handle(event)
                return Unit
            }

            16 -> {
                val event = p1 as SchoolListEvent
                val viewModel = receiver as SchoolListViewModel2
                viewModel.handle(event)
                return Unit
            }

            17 -> {
                val event = p1 as NotificationSettingsViewModel.Event
                val viewModel = receiver as NotificationSettingsViewModel
                viewModel.handle(event)
                return Unit
            }

            18 -> {
                val event = p1 as TimeZoneEvent
                val viewModel = receiver as TimeZoneViewModel
                viewModel.handle(event)
                return Unit
            }

            19 -> {
                val event = p1 as NotificationsPreferencesEvent
                val viewModel = receiver as NotificationsPreferencesViewModel
                viewModel.handle(event)
                return Unit
            }

            20 -> {
                val event = p1 as MessageMenuEvent
                val viewModel = receiver as SchoolListViewModel
                viewModel.handle(event)
                return Unit
            }

            21 -> {
                val event = p1 as LoginEvent
                val viewModel = receiver as SettingsViewModel2
                viewModel.handle(event)
                return Unit
            }

            22 -> {
                val event = p1 as SyntheticsTestResult
                val viewModel = receiver as SyntheticsTestViewModel
                viewModel.handle(event)
                return Unit
            }

            23 -> {
                val event = p1 as ContactInfoEvent
                val viewModel = receiver as ContactInfoViewModel
                viewModel.add(event)
                return Unit
            }

            24 -> {
                val event = p1 as DeeplinkEvent
                val viewModel = receiver as MainViewModel
                viewModel.handle(event)
                return Unit
            }

            25 -> {
                val resourceId = (p1 as Number).toInt()
                val builder = receiver as i_2<*>
                // Kinds 25–28 call a method on the receiver with an Int resource id or a Drawable,
                // and return that call's result to the caller.
                return builder.k(resourceId)
            }

            26 -> {
                val drawable = p1 as Drawable
                val builder = receiver as i_2<*>
                return builder.l(drawable)
            }

            27 -> {
                val resourceId = (p1 as Number).toInt()
                val builder = receiver as i_2<*>
                return builder.e(resourceId)
            }

            28 -> {
                val drawable = p1 as Drawable
                val builder = receiver as i_2<*>
                return builder.f(drawable)
            }

            else -> {
                // The key branch works in two stages. A printable key-down may become text input.
                // Otherwise, the key is matched against editor shortcuts and applied to an edit
                // session.
                val keyEvent = (p1 as KeyEventWrapper).event
                val handler = receiver as KeyHandler
                var mapped: Input.Command? = null
                // Only key-down events can produce text. Non-printing keys report unicodeChar 0,
                // which counts as an ISO control character, so they skip this step.
                if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val codePoint = when {
                        (keyEvent.unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0 -> {
                            // A dead key: the accent waits for the next character
                            handler.composer.pending = keyEvent.unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                            null
                        }
                        // The next character is combined with the stored accent through
                        // getDeadChar; for example, an acute accent followed by 'e' gives 'é'. A
                        // result of 0 means no combination exists, so the plain character is used
                        // and the accent is lost. pending is cleared in both cases.
                        handler.composer.pending != null -> {
                            val accent = handler.composer.pending
                            handler.composer.pending = null
                            keyEvent.unicodeChar.let { ch ->
                                val combined = KeyCharacterMap.getDeadChar(accent!!, ch).takeIf { it != 0 }
                                combined ?: ch
                            }
                        }
                        else -> keyEvent.unicodeChar
                    }
                    // Character.toChars turns a supplementary code point into a surrogate pair, so
                    // the string can be two chars long. A stored dead accent produces no command
                    // at all.
                    mapped = codePoint?.let { Input.Command(String(Character.toChars(it)), 1) }
                }
                val latest = handler.state
                val repeat = handler.repeat
                // Once a character has been mapped, shortcut matching is skipped. The command is
                // applied and the state reset only when repeat is set; otherwise the key is
                // reported as not consumed.
                if (mapped != null) {
                    if (repeat) {
                        handler.apply(w1_2.S(mapped))
                        latest.value = null
                        return true
                    }
                    return false
                }
                // When this modifier check fails, the key is reported as unconsumed and no
                // shortcut mapping runs.
                if (!n0_2.D(KeyMapper.modifiers(keyEvent), 2)) return false

                var action: EditorAction? = null
                // Shift+Alt must be tested before Alt alone, because the Alt-only test is also
                // true while Shift is held. In the other order, Shift+Alt+Left would map to
                // LINE_LEFT rather than SELECT_LINE_LEFT.
                if (keyEvent.isShiftPressed && keyEvent.isAltPressed) {
                    val key = KeyCodes.toKey(keyEvent.keyCode)
                    action = when {
                        KeyMatcher.equal(key, Keys.LEFT) -> EditorAction.SELECT_LINE_LEFT
                        KeyMatcher.equal(key, Keys.RIGHT) -> EditorAction.SELECT_LINE_RIGHT
                        KeyMatcher.equal(key, Keys.HOME) -> EditorAction.SELECT_HOME
                        KeyMatcher.equal(key, Keys.END) -> EditorAction.SELECT_END
                        else -> null
                    }
                } else if (keyEvent.isAltPressed) {
                    val key = KeyCodes.toKey(keyEvent.keyCode)
                    action = when {
                        KeyMatcher.equal(key, Keys.LEFT) -> EditorAction.LINE_LEFT
                        KeyMatcher.equal(key, Keys.RIGHT) -> EditorAction.LINE_RIGHT
                        KeyMatcher.equal(key, Keys.HOME) -> EditorAction.HOME
                        KeyMatcher.equal(key, Keys.END) -> EditorAction.END
                        else -> null
                    }
                }
                // The default mapping also covers Alt combinations with keys other than Left,
                // Right, Home and End, since those leave action null.
                if (action == null) {
                    action = KeyMappings.defaultMapping.map(keyEvent)
                }

                // An unmapped key is not consumed. An action flagged consumesRepeat also returns
                // false when repeat is not set, and then no session is created.
                if (action == null || (action.consumesRepeat && !repeat)) return false
                // The flag starts as true and goes to the runner, which may change it while it
                // runs. Its final value becomes the return value.
                val consume = Ref.BooleanRef()
                consume.element = true
                val runner = KeyCommandRunner(action, handler, consume)
                val scopes = handler.scopes.create()
                val value = handler.selection
                // The session starts from the current selection value, the handler's text, a fresh
                // scopes object and the shared state. The runner then edits the session, not the
                // handler.
                val session = EditSession(
                    value = value,
                    text = handler.text,
                    scopes = scopes,
                    state = latest,
                )
                runner.invoke(session)
                // onValueChange fires only when the range or the text actually changed, so a
                // cursor-only no-op emits nothing. copy keeps every other field of the original
                // value.
                if (!SelectionRanges.isSame(session.range, value.range) || session.text != value.text) {
                    handler.onValueChange(
                        value.copy(
                            text = session.text,
                            range = session.range,
                        ),
                    )
                }
                // pending is marked dirty after any action has run, even when the value did not
                // change, before the consume flag is returned.
                handler.pending?.dirty = true
                return consume.element
            }
        }
    }
}
