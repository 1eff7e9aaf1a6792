/*
 * Wraps up to three captured values and a tag in a single no-argument callback. When invoked, it
 * casts the slots to the types the tagged branch expects and runs that branch. Branches forward UI
 * events to callbacks, reset Compose state, launch coroutines, write WorkManager progress, open
 * and configure a database connection, or start a download after a storage permission check. The
 * secondary constructors put their arguments into `first`, `second` and `third` in different
 * orders. Which slot a value ends up in therefore depends on the constructor used, and it must
 * match the casts in the branch for that tag. Most branches return Unit. Tag 14 returns null, tag
 * 20 returns the opened connection, and tag 24 returns an Int hash.
 */
package app.callbacks

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavigatorState
import androidx.navigation.fragment.FragmentNavigator
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.execSQL
import androidx.work.Data
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.WorkProgressUpdater
import app.announcements.ui.DownloadAction
import app.announcements.ui.DownloadRequest
import app.announcements.ui.StoragePermissionUtils
import app.chat.attachments.ScreenAction
import app.chat.ui2.HashUtils
import app.mappers.MappedItem
import app.messages.ui.AttachmentEvent
import app.preferences.ClearSelectionChange
import app.preferences.ClickLogin
import app.preferences.ClickedTimeZone
import app.preferences.LogoutRequested
import app.preferences.SettingsV2ScreenState
import app.preferences.VerifyContactInfo
import app.preferences.VerifyState
import app.settings.ChatUtils
import app.ui.common.ArchiveAction
import app.viewmodel.state.ProfileAction
import com.branelor.global.messages.ui.models.BranelorAttachment
import com.branelor.materials.documents.ui.models.DocumentOptions
import components.ScreenArguments
import components.SyncSource
import database.ConnectionManager
import database.DriverHolder
import database.OpenDelegate
import downloads.DownloadTarget
import errors.ErrorEvent
import events.MessageEvent
import input.TextFieldState
import io.getstream.chat.android.client.notifications.ChatPushDelegate
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.LinkPreview
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.log.StreamLog
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import launchers.ActivityLauncher
import logging.LogRoot
import members.MemberCountEvent
import members.MemberCountInfo
import members.MemberCountState
import messages.MessageUtils
import permissions.PermissionCheck
import reactions.ReactionEvent
import replies.ReplyUtils
import requests.ChannelRequest
import session.UserSession
import timezones.TimeZoneInfo
import tracking.ChannelTracker

// Runs one of several deferred callbacks, selected by [tag], on the captured values.
class DeferredAction(
    val tag: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    flag: Boolean,
) : () -> Any? {

    // The constructors below store their arguments in different slot orders.
    constructor(
        entry: NavBackStackEntry,
        state: NavigatorState,
        navigator: FragmentNavigator,
        fragment: Fragment,
    ) : this(9, state, fragment, navigator, false)

    /**
     * Builds tag 24 with the channel id in `first`, the channel type in `second` and the message
     * in `third`, which is the layout branch 24 reads.
     */
    constructor(message: Message, channelType: String, channelId: String) :
        this(24, channelId, channelType, message, false)

    /**
     * Parameters come in first, third, second order, so callers must pass the values in that
     * order, not in field order.
     */
    constructor(first: Any?, third: Any?, second: Any?, tag: Int) :
        this(tag, first, second, third, false)

    /**
     * The Byte parameter only tells this overload apart from the four-argument one and is not
     * stored. Note that `third` comes first here.
     */
    constructor(third: Any?, first: Any?, second: Any?, tag: Int, marker: Byte) :
        this(tag, first, second, third, false)

    /**
     * Every cast below is unchecked at construction time. A slot holding the wrong type for its
     * tag fails with ClassCastException only when the callback runs.
     */
    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                val t = first as (Context, String) -> Unit
                val x = third as Context
                val y = second as String
                return t(x, y)
            }
            1 -> {
                val t = first as CoroutineScope
                val x = third as ScreenArguments
                val y = second as String
                // Tags 1, 13, 15 and 25 launch their work as a coroutine and return Unit at once,
                // without waiting for it to finish.
                t.launch(block = ScreenAction(x, y, null))
                return Unit
            }
            2 -> {
                val t = first as (Attachment) -> Unit
                val x = third as Attachment
                val y = second as () -> Unit
                t(x)
                // The attachment callback runs before the second lambda, and the second lambda's
                // result is returned.
                return y()
            }
            3 -> {
                val t = first as SettingsV2ScreenState
                val y = second as (Any?) -> Unit
                val z = third as Context
                // A logged-in user gets a logout request. Login needs an Activity, so any other
                // context only logs, and no event is sent.
                if (t.isLoggedIn) {
                    y(LogoutRequested)
                } else {
                    val ctx = z
                    if (ctx is Activity) {
                        y(ClickLogin(ctx))
                    } else {
                        val LOG = LogRoot.logger
                        LOG.setTag("SettingsScreen")
                        LOG.log("Cannot initiate login: context is not an Activity")
                    }
                }
                return Unit
            }
            4 -> {
                val t = first as Ref.BooleanRef
                val x = second as TimeZoneInfo
                val y = third as (ClickedTimeZone) -> Unit
                // The shared flag is flipped before the event is sent, so the caller sees the new
                // value, for example false becoming true on the first click.
                t.element = !t.element
                return y(ClickedTimeZone(x))
            }
            5 -> {
                val t = first as (Any?) -> Unit
                // The selection is cleared before the verification request is sent, so the two
                // events always arrive in that order.
                t(ClearSelectionChange())
                val z = third as VerifyState
                val newPhoneNumber = z.newPhoneNumber
                // The value in `second` is used only when no new phone number is set. Otherwise it
                // is ignored, and the request carries the prefix joined directly to the new
                // number.
                val enteredValue = if (newPhoneNumber.isNullOrEmpty()) second as String? else null
                t(VerifyContactInfo(enteredValue ?: "${z.phonePrefix}$newPhoneNumber", null))
                return Unit
            }
            6 -> {
                val t = first as NavController
                val x = second as String
                val y = third as String
                // Opens the channel info destination with the URL and title under the bundle keys
                // "url" and "title".
                return t.navigate(com.branelor.chat.ui.R.id.channelInfoV2Fragment, bundleOf("url" to x, "title" to y), null, null)
            }
            7 -> {
                val t = first as Map<*, *>
                val x = third as Map<*, *>
                val y = second as ChatPushDelegate
                return ChatPushDelegate.a(t, x, y)
            }
            8 -> {
                val t = first as LinkPreview
                val x = third as Context
                val y = second as String
                return try {
                    // The title link wins over the Open Graph URL. The chosen URL gets a scheme
                    // added if needed before it is parsed for the VIEW intent.
                    val url = t.attachment.titleLink ?: t.attachment.ogUrl
                        ?: throw IllegalStateException("Missing preview URL.")

                    x.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ChatUtils.ensureUrlScheme(url))))
                } catch (e: ActivityNotFoundException) {
                    StreamLog.e("ComposerLinkPreview", e) { "[onLinkPreviewClick] failed: $e" }
                    // When no app can handle the intent, the string in `second` is shown as a long
                    // toast.
                    Toast.makeText(x, y, Toast.LENGTH_LONG).show()
                }
            }
            9 -> {
                val t = first as NavigatorState
                val x = third as FragmentNavigator
                val y = second as Fragment
                // Every transition in progress is marked complete when the fragment's view model
                // is cleared. The loop iterates over the snapshot held by the state flow's current
                // value.
                for (entry in t.transitionsInProgress.value) {
                    if (x.isLoggingEnabled()) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry $entry due to fragment $y viewmodel being cleared",
                        )
                    }
                    t.markTransitionComplete(entry)
                }
                return Unit
            }
            10 -> {
                val t = first as (String, String) -> Unit
                val x = third as DocumentOptions
                val y = second as () -> Unit
                // The document's name and download URL are passed first, then the second lambda
                // runs and its result is returned.
                t(x.name, x.downloadUrl)
                return y()
            }
            11 -> {
                val x = third as DocumentOptions
                val t = first as ClipboardManager
                val y = second as () -> Unit
                // Copies only the download URL, as a plain AnnotatedString, to the clipboard.
                t.setText(AnnotatedString(x.downloadUrl))
                return y()
            }
            12 -> {
                val z = third as MutableState<TextFieldValue>
                val t = first as TextFieldState
                val x = second as MutableState<Boolean>
                // Clears the text, turns the flag off, then resets the field state.
                z.value = TextFieldValue("")
                x.value = false
                t.reset()
                return Unit
            }
            13 -> {
                val t = first as CoroutineScope
                val x = second as MutableState<*>
                val y = third as SyncSource
                t.launch(block = ProfileAction(y, x, null))
                return Unit
            }
            14 -> {
                val t = first as WorkProgressUpdater
                val x = third as UUID
                val y = second as Data
                // The UUID's string form is the WorkSpec key used for both the lookup and the
                // progress row.
                val workSpecId = x.toString()
                Logger.get().debug(WorkProgressUpdater.TAG, "Updating progress for $x ($y)")
                val workDatabase = t.workDatabase
                // All reads and writes share one transaction. setTransactionSuccessful is reached
                // only if nothing throws, and endTransaction in finally commits or rolls back.
                workDatabase.beginTransaction()
                try {
                    // A missing WorkSpec throws. The catch block logs the error and rethrows it,
                    // after the finally block ends the transaction.
                    val workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Progress is stored only for RUNNING work. For any other state a warning is
                    // logged, and the empty transaction is still marked successful.
                    if (workSpec.state == WorkInfo.State.RUNNING) {
                        workDatabase.workProgressDao().insert(WorkProgress(workSpecId, y))
                    } else {
                        Logger.get().warning(
                            WorkProgressUpdater.TAG,
                            "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.",
                        )
                    }
                    workDatabase.setTransactionSuccessful()
                } catch (e: Throwable) {
                    Logger.get().error(WorkProgressUpdater.TAG, "Error updating Worker progress", e)
                    throw e
                } finally {
                    workDatabase.endTransaction()
                }
                return null
            }
            15 -> {
                val t = first as () -> Unit
                val x = second as SyncSource
                val y = third as CoroutineScope
                // The first lambda runs synchronously before the archive coroutine is launched.
                t()
                y.launch(block = ArchiveAction(x, null))
                return Unit
            }
            16 -> {
                val t = first as (AttachmentEvent) -> Unit
                val x = second as BranelorAttachment
                val y = third as Context
                return t(AttachmentEvent(x, y))
            }
            17 -> {
                val t = first as Message
                val x = second as (Message) -> Unit
                val y = third as (Message) -> Unit
                // A message with replies goes to the `third` callback, and one without goes to
                // `second`.
                return if (ReplyUtils.hasReplies(t.replyCount)) y(t) else x(t)
            }
            18 -> {
                val z = third as MutableState<Any?>
                val t = first as MutableState<Boolean>
                val x = second as MutableState<Boolean>
                // Closes both flags and clears the held value, leaving the state as it was before
                // a selection.
                t.value = false
                z.value = null
                x.value = false
                return Unit
            }
            19 -> {
                val t = first as (MappedItem, String?) -> Unit
                val z = third as MutableState<MappedItem?>
                val x = second as MutableState<String?>
                // With nothing selected, the callback is skipped. The string passed alongside may
                // be null.
                val value = z.value ?: return Unit
                t(value, x.value)
                return Unit
            }
            20 -> {
                val t = first as ConnectionManager
                val x = second as String
                val y = third as DriverHolder
                // Opening a connection while configureDatabase is still running would recurse, so
                // it is rejected.
                if (t.isInitializing) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                // The driver opens a new connection using the name in `second`.
                val db = (y.driver as SQLiteDriver).open(x)
                if (!t.isConfigured) {
                    try {
                        // The flag is set only for the duration of configureDatabase and cleared
                        // in finally, so a failed configuration does not leave later opens
                        // blocked.
                        t.isInitializing = true
                        t.configureDatabase(db)
                    } finally {
                        t.isInitializing = false
                    }
                } else {
                    // Connections opened after configuration get synchronous NORMAL in
                    // write-ahead-log mode and FULL otherwise. The per-connection setup and onOpen
                    // run after that.
                    if ((t.configuration as DatabaseConfiguration).journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                        db.execSQL("PRAGMA synchronous = NORMAL")
                    } else {
                        db.execSQL("PRAGMA synchronous = FULL")
                    }
                    ConnectionManager.configureConnection(db)
                    (t.openDelegate as OpenDelegate).onOpen(db)
                }
                return db
            }
            21 -> {
                val t = first as Message
                val x = second as (Message) -> Unit
                val y = third as ChannelTracker
                // Deleted messages are ignored entirely: nothing is tracked and the callback is
                // not called.
                if (!MessageUtils.isDeleted(t)) {
                    y.track(0)
                    x(t)
                }
                return Unit
            }
            22 -> {
                val t = first as (MessageEvent) -> Unit
                val x = second as Message
                val y = third as UserSession
                // The event pairs the message with the session's current user id.
                return t(MessageEvent(x, y.userId))
            }
            23 -> {
                val y = second as Map.Entry<*, *>
                val t = first as (ReactionEvent) -> Unit
                val x = third as Message
                // The map entry's key becomes the reaction type and must be a String, or the cast
                // fails. The entry's value is not used.
                return t(ReactionEvent(x, Reaction(messageId = x.id, type = y.key as String)))
            }
            24 -> {
                // Hash of the channel type, channel id and message id.
                val t = third as Message
                val x = second as String
                val y = first as String
                val messageId = t.id
                // The message id's hash is added to a combination of the channel id seeded with
                // the channel type's hash. Equal triples therefore give equal results, and Int
                // overflow wraps around silently.
                return messageId.hashCode() + HashUtils.combine(y, (x.hashCode() + 124551329) * 31, 31)
            }
            25 -> {
                val t = first as CoroutineScope
                val x = third as DownloadRequest
                val y = second as ChannelRequest
                t.launch(block = DownloadAction(x, y, null))
                return Unit
            }
            26 -> {
                val t = first as DownloadTarget
                val y = second as ActivityLauncher
                val x = third as Context
                // From Android 11 (API 30) on, the download starts without a storage permission
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    StoragePermissionUtils.startDownload(
                        x,
                        t.downloadable.path,
                        t.name,
                    )
                } else {
                    val status = PermissionCheck.check(
                        x,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    )
                    // Below API 30 the download starts only if write permission is granted. If it
                    // is denied, the launcher requests it, and the download does not start in this
                    // call. Any other status does nothing.
                    if (status == PackageManager.PERMISSION_GRANTED) {
                        StoragePermissionUtils.startDownload(
                            x,
                            t.downloadable.path,
                            t.name,
                        )
                    } else if (status == PackageManager.PERMISSION_DENIED) {
                        y.launch(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        )
                    }
                }
                return Unit
            }
            27 -> {
                val t = first as MemberCountState
                val x = second as String
                val y = third as (MemberCountEvent) -> Unit
                // The event is sent only for a positive member count, so a count of zero or less
                // sends nothing.
                if (t.channel.memberCount > 0) {
                    y(
                        MemberCountEvent(
                            MemberCountInfo(
                                conversationId = x,
                                count = t.channel.memberCount,
                            ),
                        ),
                    )
                }
                return Unit
            }
            28 -> {
                val t = first as (ErrorEvent) -> Unit
                val x = second as String
                val y = third as String
                // The string in `second` is the first ErrorEvent argument, and `third` is the
                // second.
                return t(ErrorEvent(x, y))
            }
            else -> {
                // Any tag outside 0 to 28 lands here. The callback receives the channel id and the
                // state's current value, read at invocation time.
                val t = first as (String, Any?) -> Unit
                val x = third as Channel
                val y = second as MutableState<Any?>
                return t(x.id, y.value)
            }
        }
    }
}
