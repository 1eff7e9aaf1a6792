/*
 * Gathers unrelated helpers behind one companion: cursor column lookup, resolution of the client
 * state registry from a chat client's plugins or factories, two-way mapping between reactions and
 * their database entities, text, header, JSON and bundle utilities, telemetry JSON parsers, and a
 * set of composable UI functions. Every composable follows one protocol: open a restart group,
 * read or compute per-argument change flags, skip when all read unchanged and the composer allows
 * it, otherwise emit layout nodes, and finally register a restart block holding the arguments.
 * ContactsSectionList draws its header through ContactSectionItem. WaveformSlider owns the width
 * and dragging state that feed WaveformBars and WaveformPlayhead.
 */
package app.chat.utils

import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import async.Scope
import avatar.Avatars
import callbacks.InvokeAction
import canvas.Canvases
import chattheme.AvatarRenderer
import chattheme.ChatColors
import chattheme.ChatDimens
import chattheme.ChatThemeLocals
import chattheme.ChatTypography
import chattheme.WaveformBarsStyle
import chattheme.WaveformSliderStyle
import chattheme.WaveformThumbStyle
import chatui.DragGestureHandler
import chatui.MessagePreviewFormatter
import chatui.PressGestureHandler
import chatui.SearchTitleFormatter
import checks.Requirements
import clicks.ClickModifiers
import client.ChatClient
import com.branelor.global.messages.ui.models.ContactItemUI
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import com.google.android.gms.internal.measurement.w1_2
import com.google.crypto.tink.shaded.protobuf.n0_2
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import common.Borders
import common.DragStartCallback
import common.DragStopCallback
import common.ModifierRestart
import common.SizeCallback
import common.ValueProvider
import compose.runtime.ComposeScope
import compose.runtime.ComposerDefaults
import compose.runtime.ComposerImpl
import compose.runtime.FloatState
import compose.runtime.MutableState
import compose.runtime.RuntimeHelpers
import app.ui.common.AppColors
import contacts.ContactItemAction
import contacts.ContactItemRestart
import contacts.ContactSelectAction
import contacts.ContactsSectionRestart
import contacts.ExpandButtonContent
import contacts.GuardianListContent
import contacts.InfoButtonContent
import database.ReactionEntity
import db.ObservedQuery
import defaults.NoOpCallback
import draggable.DraggableItems
import editing.EditValue
import factory.PluginFactory
import files.FileDetailsState
import files.FileScreenContent
import flow.FlowOps
import font.Weight
import geometry.Offsets
import geometry.PackedSize
import gestures.Axis
import graphics.Colors
import http.HeaderEntry
import http.HeaderList
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.InitializationState
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User
import java.util.Arrays
import java.util.Locale
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2
import lambdas.LambdaFactory
import lambdas.LambdaHolder
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnPolicies
import layout.ConstraintBoxes
import layout.HorizontalArrangement
import layout.RowContentScope
import layout.RowContentScopeImpl
import layout.RowPolicies
import lifecycle.FlowStates
import log.ChatLog
import log.LogPriority
import material.Checkboxes
import material.IconButtonColorsSpec
import material.IconViews
import material.MaterialParts
import material.Texts
import media.AttachmentPageContent
import media.AttachmentPageRestart
import media.AudioPlayerRestart
import motion.LineAlignment
import motion.LineHeightSpec
import motion.Visibility
import node.NodeOps
import options.ChangeOptions
import options.ChangeOptionsResult
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import outline.ComposeOutlines
import pager.PagerController
import painters.Painters
import palette.CheckboxPalette
import parsing.ViewParsers
import platform.PlatformLocals
import plugin.DependencyResolver
import plugin.Plugin
import pointer.PointerInputs
import presence.PresenceSettings
import registry.ClientStateRegistry
import reorder.LayerTransform
import reorder.OrientationProvider
import reorder.ReorderItemRestart
import reorder.ReorderState
import resolver.ClientDependencyResolver
import room.RoomDb
import scaffold.Scaffolds
import scoped.ScopedClientState
import search.SearchResultItemState
import searchui.SearchResultDateRestart
import searchui.SearchResultDefaults
import searchui.SearchResultItemRestart
import searchui.SearchResultRowRestart
import searchui.SearchResultSlot
import searchui.SearchResultTitleRestart
import shape.Shapes
import strings.Strings
import telemetry.ActionEventActionTarget
import telemetry.ApplicationInfo2
import telemetry.Container
import telemetry.ContainerSource
import telemetry.Os
import telemetry.UserDetails
import text.PlatformStyle
import text.StyleSpec
import text.TextRanges
import timestamp.Timestamps
import topbar.FileScreenRestart
import topbar.TopBarContent
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.Modifiers
import units.PixelDensity
import visuals.Clips
import visuals.Scales

/**
 * Declares two abstract byte-level string hooks for subclasses and hosts every other helper in the
 * companion, so those helpers are reached through the class without an instance. The
 * unchecked-cast suppression covers the many casts of remembered composer values and slot lambdas
 * back to function types, which type erasure keeps from being checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
abstract class ChatUtils {
    /**
     * Subclasses turn length bytes starting at offset into a String; the declared
     * InvalidProtocolBufferException is the checked failure that callers of this hook must be
     * ready to handle.
     */
    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeStringBytes(bytes: ByteArray, offset: Int, length: Int): String

    /**
     * This abstract pair is the only instance-level API of the class; nothing in the companion
     * calls either method, so their contracts are set entirely by the subclasses.
     */
    abstract fun encodeUtf8Into(str: String, bytes: ByteArray, offset: Int, length: Int): Int

    companion object {

        // Looks the column up by its plain name first, then by its backtick-quoted name.
        @JvmStatic
        fun findColumnIndex(cursor: Cursor, name: String): Int {
            val columnIndex = cursor.getColumnIndex(name)
            if (columnIndex >= 0) {
                return columnIndex
            }
            // Reached only when the plain lookup returns a negative index; for a name of id the
            // second query asks for the column labelled `id` with backticks, which matches cursors
            // whose column labels kept the quoting.
            val quotedIndex = cursor.getColumnIndex("`$name`")
            // Any negative result from getColumnIndex is reported as exactly -1, so callers can
            // test with less than zero or with equality to -1 and get the same answer.
            return if (quotedIndex < 0) -1 else quotedIndex
        }

        /**
         * Wraps findColumnIndex and turns a miss into an IllegalArgumentException whose message
         * lists the cursor's columns; for example, asking for age on a cursor with id and name
         * yields column 'age' does not exist. Available columns: id, name. Found indexes,
         * including 0, are returned unchanged.
         */
        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
            val index = findColumnIndex(cursor, name)
            if (index >= 0) {
                return index
            }
            // Collecting the names happens only on the failure path and is itself guarded, so a
            // cursor that throws while listing its columns still ends in the intended
            // IllegalArgumentException, with unknown in place of the list and the inner exception
            // sent to the debug log under the RoomCursorUtil tag.
            val availableColumns = try {
                cursor.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns")
        }

        /**
         * Finds the ClientStateRegistry held by the client's ClientDependencyResolver. Both class
         * checks compare fixed classes, so the same branch runs on every call: the factory branch
         * searches client.pluginFactories, while the plugin branch first requires initialization
         * to be COMPLETE and then searches client.plugins. A missing resolver, a null result or a
         * resolver that is neither kind each ends in IllegalStateException with a message naming
         * the classes involved.
         */
        @JvmStatic
        fun resolveStateRegistry(client: ChatClient): ClientStateRegistry {
            val validator = ChatLog.validator
            val debug = LogPriority.DEBUG
            // The isLoggable check runs before the message is built, so the string with simple
            // class names is only formatted when DEBUG is enabled for the Chat:Client tag; the
            // same guard pattern repeats for every log call in this method, at VERBOSE and ERROR
            // as well.
            if (validator.isLoggable(debug, "Chat:Client")) {
                ChatLog.logger.log(
                    debug, "Chat:Client",
                    "[resolveDependency] DR: ${ClientDependencyResolver::class.simpleName}, T: ${ClientStateRegistry::class.simpleName}",
                    null
                )
            }
            // Assigned exactly once in whichever branch runs; each branch throws rather than
            // leaving it null, so the cast at the end always receives a non-null value.
            val resolved: Any?
            if (!ClientDependencyResolver::class.isSubclassOf(PluginFactory::class)) {
                if (!ClientDependencyResolver::class.isSubclassOf(Plugin::class)) {
                    throw IllegalStateException("Unsupported dependency resolver: ${ClientDependencyResolver::class}")
                }
                val pluginValidator = ChatLog.validator
                val verbose = LogPriority.VERBOSE
                if (pluginValidator.isLoggable(verbose, "Chat:Client")) {
                    ChatLog.logger.log(
                        verbose, "Chat:Client",
                        "[resolvePluginDependency] P: ${ClientDependencyResolver::class.simpleName}, T: ${ClientStateRegistry::class.simpleName}",
                        null
                    )
                }
                // Plugins can only be asked after the user connection has completed; any other
                // state is logged at ERROR and rejected, so calling this before connectUser has
                // finished throws here, before the plugin list is looked at.
                val state = client.initializationState()
                if (state != InitializationState.COMPLETE) {
                    val errorValidator = ChatLog.validator
                    val error = LogPriority.ERROR
                    if (errorValidator.isLoggable(error, "Chat:Client")) {
                        ChatLog.logger.log(
                            error, "Chat:Client",
                            "[resolvePluginDependency] failed (initializationState is not COMPLETE): $state ",
                            null
                        )
                    }
                    throw IllegalStateException("ChatClient::connectUser() must be called before resolving any dependency")
                }
                // Picks the first plugin that is a ClientDependencyResolver; if several are
                // registered, only the earliest in the list is ever consulted and the rest are
                // ignored.
                val plugin: DependencyResolver? = client.plugins.firstOrNull { it is ClientDependencyResolver }
                if (plugin == null) {
                    throw IllegalStateException(
                        "Plugin '${ClientDependencyResolver::class.qualifiedName}' was not found. Did you init it within ChatClient?"
                    )
                }
                resolved = plugin.resolveDependency(ClientStateRegistry::class)
                if (resolved == null) {
                    throw IllegalStateException(
                        "Dependency '${ClientStateRegistry::class.qualifiedName}' was not resolved by plugin '${ClientDependencyResolver::class.qualifiedName}'"
                    )
                }
            } else {
                // Unlike the plugin branch, the factory branch does not consult the initialization
                // state before asking the factory, so it can resolve the registry before any user
                // is connected.
                val factoryValidator = ChatLog.validator
                val verbose = LogPriority.VERBOSE
                if (factoryValidator.isLoggable(verbose, "Chat:Client")) {
                    ChatLog.logger.log(
                        verbose, "Chat:Client",
                        "[resolveFactoryDependency] F: ${ClientDependencyResolver::class.simpleName}, T: ${ClientStateRegistry::class.simpleName}",
                        null
                    )
                }
                val factory: DependencyResolver? = client.pluginFactories.firstOrNull { it is ClientDependencyResolver }
                if (factory == null) {
                    throw IllegalStateException(
                        "Factory '${ClientDependencyResolver::class.qualifiedName}' was not found. Did you init it within ChatClient?"
                    )
                }
                resolved = factory.resolveDependency(ClientStateRegistry::class)
                if (resolved == null) {
                    throw IllegalStateException(
                        "Dependency '${ClientStateRegistry::class.qualifiedName}' was not resolved by factory '${ClientDependencyResolver::class.qualifiedName}'"
                    )
                }
            }
            // The cast is unchecked at this point: if the resolver returns an object of another
            // type, a ClassCastException surfaces here rather than inside the resolver.
            return resolved as ClientStateRegistry
        }

        /**
         * Builds a fresh ScopedClientState on every call; nothing is cached, so repeated calls
         * with the same client and scope give distinct objects.
         */
        @JvmStatic
        fun scopedState(client: ChatClient, scope: Scope): ScopedClientState {
            return ScopedClientState(client, scope)
        }

        /**
         * Copies a Reaction field by field into a ReactionEntity for storage. The user is stored
         * only by id, taken from fetchUserId(), so the full User object is dropped here and
         * toReaction must look it up again through its getUser argument.
         */
        @JvmStatic
        fun toReactionEntity(reaction: Reaction): ReactionEntity {
            val messageId = reaction.messageId
            val userId = reaction.fetchUserId()
            val type = reaction.type
            val score = reaction.score
            val createdAt = reaction.createdAt
            val createdLocallyAt = reaction.createdLocallyAt
            val updatedAt = reaction.updatedAt
            val deletedAt = reaction.deletedAt
            val extraData = reaction.extraData
            val syncStatus = reaction.syncStatus
            val enforceUnique = reaction.enforceUnique
            // The entity constructor takes enforceUnique before extraData and syncStatus, a
            // different order from the Reaction constructor used in toReaction; keep the
            // positional arguments in step with each class whenever a field is added or moved.
            return ReactionEntity(
                messageId, userId, type, score, createdAt, createdLocallyAt, updatedAt, deletedAt, enforceUnique,
                extraData, syncStatus
            )
        }

        /**
         * Builds an ExtractedText snapshot of the whole editor text for an input method, together
         * with the current selection and a single-line flag derived from the text itself.
         */
        @JvmStatic
        fun toExtractedText(value: EditValue): ExtractedText {
            val extracted = ExtractedText()
            val text = value.styledText.text
            extracted.text = text
            // startOffset 0 together with partialStartOffset -1 and partialEndOffset at the full
            // length reports the entire text rather than a changed slice; for the text hello the
            // reported range runs from 0 to 5.
            extracted.startOffset = 0
            extracted.partialEndOffset = text.length
            extracted.partialStartOffset = -1
            val selection = value.selection
            extracted.selectionStart = TextRanges.min(selection)
            extracted.selectionEnd = TextRanges.max(selection)
            // Value 1 matches ExtractedText.FLAG_SINGLE_LINE and is set only when the text
            // contains no newline; a text with any line break reports 0, and an empty text also
            // counts as single-line and gets 1.
            extracted.flags = if ('\n' !in value.styledText.text) 1 else 0
            return extracted
        }

        /**
         * Converts a position's x coordinate into a 0 to 1 fraction of width. With width 200, an x
         * of 50 gives 0.25, an x of 300 gives 1.5 clamped to 1, and an x of -20 gives 0; a width
         * of zero or less returns 0 instead of dividing.
         */
        @JvmStatic
        fun fractionOf(width: Float, position: Long): Float {
            return if (width > 0.0f) (Offsets.x(position) / width).coerceIn(0.0f, 1.0f) else 0.0f
        }

        /**
         * Rebuilds a Reaction from its stored entity. Both the looked-up user and the raw userId
         * are passed to the constructor, so the Reaction keeps the stored id alongside the object
         * supplied by getUser.
         */
        @JvmStatic
        suspend fun toReaction(entity: ReactionEntity, getUser: suspend (String) -> User): Reaction {
            val messageId = entity.messageId
            val type = entity.type
            val score = entity.score
            // The suspending getUser call is the only suspension point, which is why this function
            // is suspend; any exception it throws propagates to the caller and no Reaction is
            // built.
            val user = getUser(entity.userId)
            // extraData is copied into a new mutable map, so later edits made through the
            // Reaction's extra data do not touch the map held by the entity.
            val extraData = entity.extraData.toMutableMap()
            val syncStatus = entity.syncStatus
            val enforceUnique = entity.enforceUnique
            val userId = entity.userId
            val createdAt = entity.createdAt
            val createdLocallyAt = entity.createdLocallyAt
            val updatedAt = entity.updatedAt
            val deletedAt = entity.deletedAt
            return Reaction(
                messageId, type, score, user, userId, createdAt, createdLocallyAt, updatedAt, deletedAt, syncStatus,
                extraData, enforceUnique
            )
        }

        /**
         * Flattens header entries into one alternating name, value array for HeaderList, in input
         * order; duplicates are kept, so two Accept entries yield four strings. An empty list
         * gives an empty array.
         */
        @JvmStatic
        fun toHeaders(headers: List<HeaderEntry>): HeaderList {
            // Capacity 20 holds ten headers without growing; longer lists still work, the list
            // simply reallocates as it fills.
            val namesAndValues = ArrayList<String>(20)
            for (header in headers) {
                val name = header.name
                val value = header.value
                n0_2.u(name)
                n0_2.w(value, name)
                namesAndValues.add(name)
                // Only the value is trimmed; the name is stored exactly as given, so a value of '
                // text/html ' is stored as 'text/html' while a name with spaces keeps them.
                namesAndValues.add(value.trim())
            }
            return HeaderList(namesAndValues.toTypedArray())
        }

        // Truncates strings to 1024 chars and recurses into nested JSON values.
        @JvmStatic
        @Throws(JSONException::class)
        fun sanitizeArray(array: JSONArray): JSONArray {
            // Mutates array in place and returns the same instance. Numbers, booleans and any
            // element kinds other than the three handled are left untouched. A JSONException from
            // a read propagates to the caller unwrapped, unlike in sanitizeObject, where it
            // becomes an IllegalArgumentException.
            val length = array.length()
            for (i in 0 until length) {
                val value = array.get(i)
                // Exact class comparison rather than an is check means a subclass of JSONObject or
                // JSONArray falls through every branch and is left as it is rather than sanitized.
                if (value.javaClass == String::class.java) {
                    var text = value as String
                    if (text.length > 1024) {
                        text = text.substring(0, 1024)
                    }
                    array.put(i, text)
                } else if (value.javaClass == JSONObject::class.java) {
                    array.put(i, sanitizeObject(value as JSONObject))
                } else if (value.javaClass == JSONArray::class.java) {
                    val nested = value as JSONArray
                    // The recursive call edits nested in place, so putting it back at index i
                    // stores the same instance that was already there.
                    sanitizeArray(nested)
                    array.put(i, nested)
                }
            }
            return array
        }

        /**
         * Sanitizes obj in place: a null argument yields a new empty object, an object with more
         * than 1024 properties is rejected before any change, and each string value is cut to its
         * first 1024 chars while nested objects and arrays are handled recursively. The property
         * limit applies to every nested object separately; arrays get no length limit.
         */
        @JvmStatic
        fun sanitizeObject(obj: JSONObject?): JSONObject {
            if (obj == null) {
                return JSONObject()
            }
            // Checked only against this object's own property count, before iterating; an object
            // with exactly 1024 properties passes, one with 1025 throws.
            if (obj.length() > 1024) {
                throw IllegalArgumentException("Too many properties (more than 1024) in JSON")
            }
            val keys = obj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Each loop pass only replaces the value of a key that is already present, never
                // adding or removing keys, so the key iterator walks the same key set while values
                // change underneath it.
                try {
                    val value = obj.get(key)
                    if (value.javaClass == String::class.java) {
                        var text = value as String
                        if (text.length > 1024) {
                            text = text.substring(0, 1024)
                        }
                        obj.put(key, text)
                    } else if (value.javaClass == JSONObject::class.java) {
                        obj.put(key, sanitizeObject(value as JSONObject))
                    } else if (value.javaClass == JSONArray::class.java) {
                        val nested = value as JSONArray
                        sanitizeArray(nested)
                        obj.put(key, nested)
                    }
                } catch (e: JSONException) {
                    // A JSONException from reading a value, or from sanitizeArray on a nested
                    // array, is rethrown as IllegalArgumentException without keeping the cause; an
                    // IllegalArgumentException from a nested sanitizeObject, such as the property
                    // limit, is not caught and passes through unchanged.
                    throw IllegalArgumentException("JSON parsing error. Too long (> 1024 chars) or invalid JSON")
                }
            }
            return obj
        }

        /**
         * Runs the caller's block on a fresh ChangeOptions, then sets locked and wraps the same
         * instance in the result. The block always sees an unlocked instance; anything that checks
         * locked afterwards sees it set once this returns.
         */
        @JvmStatic
        fun buildChangeOptions(changeOptions: (ChangeOptions) -> Unit): ChangeOptionsResult {
            val options = ChangeOptions()
            changeOptions(options)
            options.locked = true
            return ChangeOptionsResult(options)
        }

        /**
         * Draws one contact row: a checkbox in multi-select mode, the avatar, name and role, then
         * either an expand or a collapse button for guardians or, in search mode, an info button.
         * changed carries the first ten parameters in three-bit fields starting at bit 1, changed1
         * the remaining six, and bits in defaults mark parameters the caller omitted. Nothing is
         * drawn when item.contact is null, yet a restart block is still registered.
         */
        @JvmStatic
        fun ContactSectionItem(
            locale: Locale,
            multiSelectedItems: List<ContactsSectionItemUI>,
            item: ContactsSectionItemUI,
            isMultiSelect: Boolean,
            onItemSelect: (ContactsSectionItemUI) -> Unit,
            onItemClick: (ContactsSectionItemUI) -> Unit,
            modifier: Modifier?,
            backgroundColor: Long,
            isEnabled: Boolean,
            onInfoClick: (() -> Unit)?,
            isSearchMode: Boolean,
            showInfoButton: Boolean,
            onExpand: ((ContactsSectionItemUI) -> Unit)?,
            guardians: List<ContactItemUI>?,
            showStatus: Boolean,
            avatarSize: Float,
            composerScope: ComposeScope,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val composer = composerScope as ComposerImpl
            composer.startRestartGroup(-1406901265)
            // For each parameter, when the caller's field in changed is zero the composer is asked
            // and the field receives the higher value if the argument changed or the lower one if
            // not; for multiSelectedItems that is 32 or 16. A non-zero field supplied by the
            // caller is kept as it is.
            var dirty = if ((changed and 0x30) == 0) {
                (if (composer.changedInstance(multiSelectedItems)) 32 else 16) or changed
            } else {
                changed
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(item)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isMultiSelect)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemSelect)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemClick)) 131072 else 65536)
            }
            // A set defaults bit means the caller left that parameter at its default, so its field
            // is filled with both bits, 0x180000 for modifier, and the composer is not asked. Bit
            // positions in defaults follow parameter order: 0x40 is the seventh parameter,
            // modifier. The default value itself is applied later, on the non-skip path.
            val modifierDefault = defaults and 0x40
            if (modifierDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedObject(modifier)) 1048576 else 524288)
            }
            val enabledDefault = defaults and 0x100
            if (enabledDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isEnabled)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onInfoClick)) 536870912 else 268435456)
            }
            val searchModeDefault = defaults and 0x400
            // The second flag word starts at isSearchMode, the eleventh parameter, which is why
            // its field mask is 6 and its default bit is 0x400; every later parameter follows the
            // same three-bit scheme inside changed1.
            var dirty1 = if (searchModeDefault != 0) {
                changed1 or 6
            } else if ((changed1 and 6) == 0) {
                changed1 or (if (composer.changedBoolean(isSearchMode)) 4 else 2)
            } else {
                changed1
            }
            val infoDefault = defaults and 0x800
            if (infoDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedBoolean(showInfoButton)) 32 else 16)
            }
            val expandDefault = defaults and 0x1000
            if (expandDefault != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onExpand)) 256 else 128)
            }
            val guardiansDefault = defaults and 0x2000
            if (guardiansDefault != 0) {
                dirty1 = dirty1 or 0xc00
            } else if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (!composer.changedInstance(guardians)) 1024 else 2048)
            }
            val statusDefault = defaults and 0x4000
            if (statusDefault != 0) {
                dirty1 = dirty1 or 0x6000
            } else if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composer.changedBoolean(showStatus)) 16384 else 8192)
            }
            val sizeDefault = defaults and 0x8000
            if (sizeDefault != 0) {
                dirty1 = dirty1 or 0x30000
            } else if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composer.changedFloat(avatarSize)) 131072 else 65536)
            }
            var background = backgroundColor
            var enabled = isEnabled
            var searchMode = isSearchMode
            var infoVisible = showInfoButton
            var statusVisible = showStatus
            var size = avatarSize
            val currentModifier: Modifier?
            val currentOnExpand: ((ContactsSectionItemUI) -> Unit)?
            val currentGuardians: List<ContactItemUI>?
            if ((dirty and 0x12092491) == 302589072 && (0x12493 and dirty1) == 74898 && composer.isSkipping()) {
                // The body is skipped only when both words show every tested argument unchanged
                // and the composer permits skipping. For changed1, 0x12493 tests six fields plus
                // bit 0, and 74898 is 2+16+128+1024+8192+65536, the unchanged values for
                // isSearchMode, showInfoButton, onExpand, guardians, showStatus and avatarSize
                // with bit 0 clear. On a skip the passed values go straight into the restart
                // block.
                composer.skipToGroupEnd()
                currentModifier = modifier
                currentOnExpand = onExpand
                currentGuardians = guardians
            } else {
                // Defaults are applied here, so the restart block stored at the end carries the
                // resolved values: EmptyModifier, enabled true, search mode false, info button
                // shown, an empty guardian list, status hidden and avatar size 40; the background
                // is taken from AppColors.ITEM_BACKGROUND.
                val companion = EmptyModifier.INSTANCE
                currentModifier = if (modifierDefault != 0) companion else modifier
                background = AppColors.ITEM_BACKGROUND
                if (enabledDefault != 0) {
                    enabled = true
                }
                val empty = ComposerDefaults.EMPTY
                if (searchModeDefault != 0) {
                    searchMode = false
                }
                if (infoDefault != 0) {
                    infoVisible = true
                }
                // The default onExpand is remembered once under its own replace group, so the same
                // NoOpCallback instance is reused across recompositions instead of a new lambda
                // each time, which keeps the expand action's key stable.
                if (expandDefault != 0) {
                    composer.startReplaceGroup(993457129)
                    var expandValue = composer.rememberedValue()
                    if (expandValue === empty) {
                        expandValue = NoOpCallback(28)
                        composer.updateRememberedValue(expandValue)
                    }
                    currentOnExpand = expandValue as (ContactsSectionItemUI) -> Unit
                    composer.end(false)
                } else {
                    currentOnExpand = onExpand
                }
                currentGuardians = if (guardiansDefault != 0) emptyList() else guardians
                if (statusDefault != 0) {
                    statusVisible = false
                }
                if (sizeDefault != 0) {
                    size = 40f
                }
                // A missing contact ends the restart group here, before any node is emitted, and
                // returns; the group must be closed on this path too, and the restart block is
                // still set so the function can run again on the next recomposition.
                val contact = item.contact
                if (contact == null) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.block = ContactItemRestart(
                            locale, multiSelectedItems, item, isMultiSelect, onItemSelect, onItemClick,
                            currentModifier, background, enabled, onInfoClick, searchMode, infoVisible,
                            currentOnExpand, currentGuardians, statusVisible, size, changed, changed1, defaults, 0
                        )
                    }
                    return
                }
                // A row counts as selected only in multi-select mode and only when some entry of
                // multiSelectedItems has a contact with the same userId as this row's contact.
                val isSelected = isMultiSelect && multiSelectedItems.any { it.contact?.userId == contact.userId }
                val centerVertically = Alignments.CENTER_VERTICALLY
                val paddedModifier = androidx.compose.foundation.layout.a_2.p(
                    currentModifier, if (isMultiSelect) 4f else 16f, 0.0f, 0.0f, 0.0f, 14
                )
                val verticalPadding = 4f
                val clippedModifier = Clips.clip(paddedModifier, Shapes.rounded(verticalPadding))
                // Remembered-value pattern used throughout: read the slot, and rebuild and store
                // the value when the slot still holds the EMPTY sentinel or a key changed. Here
                // the keys are onItemClick, whose field within 0x70000 equals 131072 only when
                // flagged changed, and the item instance.
                composer.startReplaceGroup(993480024)
                val clickChanged = ((dirty and 0x70000) == 131072) or composer.changedInstance(item)
                var clickValue = composer.rememberedValue()
                if (clickChanged || clickValue === empty) {
                    clickValue = ContactItemAction(onItemClick, item, 0)
                    composer.updateRememberedValue(clickValue)
                }
                val clickAction = clickValue as () -> Unit
                composer.end(false)
                val rowModifier = androidx.compose.foundation.d_2.c(6, clickAction, null, clippedModifier, enabled)
                val start = Arrangements.START
                val rowPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocals()
                val rowMaterialized = Modifiers.materialize(composer, rowModifier)
                val constructor = NodeOps.CONSTRUCTOR
                // Each layout node opens the same way: start the node, create it on first
                // insertion or reuse the existing one, set the measure policy and composition
                // locals, set the key hash only on insert or when it differs from the remembered
                // one, and finally set the materialized modifier. A matching end(true) later
                // closes the node.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
                RuntimeHelpers.setNodeValue(setMeasurePolicy, composer, rowPolicy)
                val setLocals = NodeOps.SET_LOCALS
                RuntimeHelpers.setNodeValue(setLocals, composer, rowLocals)
                val setKeyHash = NodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeOutlines.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.SET_MODIFIER
                RuntimeHelpers.setNodeValue(setModifier, composer, rowMaterialized)
                // The group opens whether or not the checkbox is drawn, so switching multi-select
                // on and off changes only this group's content, not the structure of the groups
                // around it.
                composer.startReplaceGroup(-1234585918)
                if (isMultiSelect) {
                    val checkboxModifier = Scales.scale(companion, 0.8f, 0.8f)
                    val checkedColor = AppColors.CHECKBOX_CHECKED
                    val checkboxColors = MaterialParts.checkboxColors(
                        CheckboxPalette.INSTANCE, checkedColor, Colors.UNCHECKED, 0L, 0L, 0L, composer, 56
                    )
                    composer.startReplaceGroup(-1234573728)
                    // onItemSelect's field sits within 0xe000 and equals 16384 only when flagged
                    // changed; the selection callback is rebuilt for that case or for a different
                    // item instance.
                    val selectCallbackChanged = (0xe000 and dirty) == 16384
                    val selectChanged = composer.changedInstance(item) or selectCallbackChanged
                    var selectValue = composer.rememberedValue()
                    if (selectChanged || selectValue === empty) {
                        selectValue = ContactSelectAction(0, onItemSelect, item)
                        composer.updateRememberedValue(selectValue)
                    }
                    val onCheckedChange = selectValue as (Boolean) -> Unit
                    composer.end(false)
                    Checkboxes.checkbox(isSelected, onCheckedChange, checkboxModifier, false, checkboxColors, composer, 384, 40)
                }
                composer.end(false)
                val image = contact.image
                val name = contact.name
                val reachabilityStatus = contact.reachabilityStatus
                // The avatar's change flags are forwarded from this function's own: dirty1's
                // avatarSize field at 0x70000 shifts right by 9 into 0x380, the avatar's third
                // slot, and the showStatus field at 0xe000 shifts left by 3 into 0x70000, its
                // sixth slot, so the avatar can skip when neither changed.
                Avatars.contactAvatar(
                    image, name, size, androidx.compose.foundation.layout.c_2.m(companion, size), null,
                    statusVisible, reachabilityStatus, composer,
                    ((dirty1 shr 9) and 0x380) or ((dirty1 shl 3) and 0x70000), 16
                )
                if (!(1.0f > 0.0)) {
                    Requirements.fail("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill true gives the name and role column all the width left
                // in the row after the checkbox and avatar, pushing the trailing button to the
                // end.
                val weightModifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                val noSpacing = 0f
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(noSpacing), Alignments.START, composer, 6)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentLocals()
                val columnMaterialized = Modifiers.materialize(composer, weightModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(setMeasurePolicy, composer, columnPolicy)
                RuntimeHelpers.setNodeValue(setLocals, composer, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeOutlines.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(setModifier, composer, columnMaterialized)
                val textPadding = 8f
                val nameModifier = androidx.compose.foundation.layout.a_2.p(companion, textPadding, textPadding, 0.0f, noSpacing, 4)
                val contactName = contact.name
                val nameSize = w_2.n(16)
                val nameWeight = Weight.EMPHASIS
                val primaryText = AppColors.PRIMARY_TEXT
                val nameSpacing = w_2.o(-0.4f, 4294967296L)
                val localTextStyle = Texts.LOCAL_STYLE
                // The name style is the local text style merged with a line-height override, so
                // theme settings not overridden here still reach the name text.
                Texts.text(
                    contactName, nameModifier, primaryText, nameSize, nameWeight, nameSpacing, null, 0L, 2, false, 1, 0,
                    null,
                    (composer.consume(localTextStyle) as StyleSpec).merge(
                        StyleSpec(
                            0L, 0L, null, null, null, 0L, 0, w_2.k(1.2), PlatformStyle(),
                            LineHeightSpec(0, LineAlignment.CENTER), 15073279
                        )
                    ),
                    composer, 200064, 3120, 55120
                )
                val roleModifier = androidx.compose.foundation.layout.a_2.o(companion, textPadding, noSpacing, 70f, textPadding)
                val roleRowPolicy = RowPolicies.rowPolicy(start, Alignments.TOP, composer, 0)
                val roleKeyHash = composer.compoundKeyHash
                val roleLocals = composer.currentLocals()
                val roleMaterialized = Modifiers.materialize(composer, roleModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(setMeasurePolicy, composer, roleRowPolicy)
                RuntimeHelpers.setNodeValue(setLocals, composer, roleLocals)
                if (composer.inserting || composer.rememberedValue() != roleKeyHash) {
                    ComposeOutlines.applyKeyHash(roleKeyHash, composer, roleKeyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(setModifier, composer, roleMaterialized)
                val role = contact.role
                val roleSize = w_2.n(11)
                Texts.text(
                    role, null, AppColors.SECONDARY_TEXT, roleSize, null, w_2.o(0.4f, 4294967296L), null, 0L, 0, false,
                    1, 0, null,
                    (composer.consume(localTextStyle) as StyleSpec).merge(
                        StyleSpec(
                            0L, 0L, null, null, null, 0L, 0, w_2.j(), PlatformStyle(), LineHeightSpec(0, 0.0f),
                            15073279
                        )
                    ),
                    composer, 3456, 3072, 57202
                )
                // The first end closes the role row and the second the name and role column; the
                // outer row stays open for the trailing controls that follow.
                composer.end(true)
                composer.end(true)
                // Outside search mode the trailing control depends on guardians: none gives an
                // empty group, guardians with the contact collapsed show the expand button, and
                // guardians with it expanded show the second button style. In search mode only the
                // info button can appear, and only when infoVisible is true.
                if (!searchMode) {
                    composer.startReplaceGroup(385505715)
                    // currentGuardians must be non-null outside search mode; the default is an
                    // empty list, but an explicit null from the caller makes the !! throw here.
                    if (!currentGuardians!!.isEmpty() && !contact.isExpanded) {
                        composer.startReplaceGroup(385553083)
                        val transparent = Colors.TRANSPARENT
                        val buttonColors = IconButtonColorsSpec(transparent, transparent, transparent, transparent)
                        val buttonModifier = androidx.compose.foundation.layout.c_2.m(
                            androidx.compose.foundation.layout.a_2.n(companion, 0.0f, verticalPadding, 1), 32f
                        )
                        composer.startReplaceGroup(-1234487560)
                        // Both guardian buttons call currentOnExpand with the item; they differ by
                        // the tag given to ContactItemAction, 1 here and 2 below, and by colours
                        // and shape. The key test reads onExpand's field in dirty1 at 0x380, which
                        // equals 256 only when flagged changed.
                        val expandChanged = ((dirty1 and 0x380) == 256) or composer.changedInstance(item)
                        var expandValue = composer.rememberedValue()
                        if (expandChanged || expandValue === empty) {
                            expandValue = ContactItemAction(currentOnExpand, item, 1)
                            composer.updateRememberedValue(expandValue)
                        }
                        val expandAction = expandValue as () -> Unit
                        composer.end(false)
                        MaterialParts.iconButton(
                            expandAction, buttonModifier, false, null, buttonColors,
                            LambdaFactory.remember(-1293826144, ExpandButtonContent(contact, 0), composer),
                            composer, 1572912, 44
                        )
                        composer.end(false)
                    } else if (!currentGuardians!!.isEmpty()) {
                        composer.startReplaceGroup(386489469)
                        val buttonShape = Shapes.rounded(2f)
                        val transparent = Colors.TRANSPARENT
                        val buttonColors = IconButtonColorsSpec(primaryText, primaryText, transparent, transparent)
                        val buttonModifier = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.c_2.m(companion, 32f), 6f
                        )
                        composer.startReplaceGroup(-1234455656)
                        val collapseChanged = ((dirty1 and 0x380) == 256) or composer.changedInstance(item)
                        var collapseValue = composer.rememberedValue()
                        if (collapseChanged || collapseValue === empty) {
                            collapseValue = ContactItemAction(currentOnExpand, item, 2)
                            composer.updateRememberedValue(collapseValue)
                        }
                        val collapseAction = collapseValue as () -> Unit
                        composer.end(false)
                        MaterialParts.iconButton(
                            collapseAction, buttonModifier, false, buttonShape, buttonColors,
                            LambdaFactory.remember(-847551287, ExpandButtonContent(contact, 1), composer),
                            composer, 1572912, 36
                        )
                        composer.end(false)
                    } else {
                        // The empty group keeps the number of groups the same in all three cases,
                        // so moving between them replaces content without disturbing neighbouring
                        // groups.
                        composer.startReplaceGroup(387380316)
                        composer.end(false)
                    }
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(387425080)
                    if (infoVisible) {
                        val transparent = Colors.TRANSPARENT
                        val buttonColors = IconButtonColorsSpec(transparent, transparent, transparent, transparent)
                        val buttonModifier = androidx.compose.foundation.layout.c_2.m(
                            androidx.compose.foundation.layout.a_2.n(companion, 0.0f, verticalPadding, 1), 32f
                        )
                        composer.startReplaceGroup(-1234426185)
                        // Only onInfoClick's field decides rebuilding, 536870912 being its changed
                        // value within 0x70000000; the item plays no part because the info action
                        // does not take it.
                        val infoChanged = (dirty and 0x70000000) == 536870912
                        var infoValue = composer.rememberedValue()
                        if (infoChanged || infoValue === empty) {
                            infoValue = InvokeAction(8, onInfoClick)
                            composer.updateRememberedValue(infoValue)
                        }
                        val infoAction = infoValue as () -> Unit
                        composer.end(false)
                        MaterialParts.iconButton(
                            infoAction, buttonModifier, false, null, buttonColors, InfoButtonContent.INSTANCE,
                            composer, 1572912, 44
                        )
                    }
                    composer.end(false)
                }
                // Closes the outer row node opened before the checkbox.
                composer.end(true)
            }
            // Reached on both the skipped and the drawn path; the restart block holds the values
            // in effect after defaults plus the original flag words, so a re-run repeats this
            // call. Its final argument is 1 here and 0 in the early-return block above.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ContactItemRestart(
                    locale, multiSelectedItems, item, isMultiSelect, onItemSelect, onItemClick, currentModifier,
                    background, enabled, onInfoClick, searchMode, infoVisible, currentOnExpand, currentGuardians,
                    statusVisible, size, changed, changed1, defaults, 1
                )
            }
        }

        /**
         * Draws the centre of a search result: a weighted column holding the title from the
         * theme's title formatter and a message preview from the preview formatter, each in theme
         * typography and colours. Formatters, styles and colours all come from composition locals,
         * so the look follows the surrounding theme without any argument.
         */
        @JvmStatic
        fun SearchResultRow(
            scope: RowContentScope,
            state: SearchResultItemState,
            user: User?,
            composerScope: ComposeScope,
            changed: Int
        ) {
            val composer = composerScope as ComposerImpl
            composer.startRestartGroup(74110034)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedObject(scope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedObject(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedObject(user)) 256 else 128)
            }
            // Skips when the three fields read unchanged: 146 is 2+16+128, the unchanged values
            // for scope, state and user, with bit 0 clear.
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val companion = EmptyModifier.INSTANCE
                val horizontalPadding = 4f
                val columnModifier = androidx.compose.foundation.layout.c_2.s(
                    scope.weight(
                        androidx.compose.foundation.layout.a_2.p(companion, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10),
                        1.0f, true
                    ),
                    null, 3
                )
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.CENTER, Alignments.START, composer, 6)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = Modifiers.materialize(composer, columnModifier)
                val constructor = NodeOps.CONSTRUCTOR
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(NodeOps.SET_MEASURE_POLICY, composer, columnPolicy)
                RuntimeHelpers.setNodeValue(NodeOps.SET_LOCALS, composer, locals)
                val setKeyHash = NodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(NodeOps.SET_MODIFIER, composer, materialized)
                val title = (composer.consume(ChatThemeLocals.LOCAL_TITLE_FORMATTER) as SearchTitleFormatter)
                    .format(state, user, composer)
                val localTypography = ChatThemeLocals.LOCAL_TYPOGRAPHY
                val titleStyle = (composer.consume(localTypography) as ChatTypography).titleStyle
                val titleSize = w_2.n(16)
                val localColors = ChatThemeLocals.LOCAL_COLORS
                Texts.styledText(
                    title, null, (composer.consume(localColors) as ChatColors).primaryText, titleSize, 0L, 0L, 2,
                    false, 1, 0, null, null, titleStyle, composer, 3072, 3120, 120818
                )
                // The preview is built from state.message and the current user and shown under the
                // title in the secondary text colour with the body style.
                val preview = (composer.consume(ChatThemeLocals.LOCAL_PREVIEW_FORMATTER) as MessagePreviewFormatter)
                    .format(state.message, user)
                val previewStyle = (composer.consume(localTypography) as ChatTypography).bodyStyle
                Texts.styledText(
                    preview, null, (composer.consume(localColors) as ChatColors).secondaryText, 0L, 0L, 0L, 2, false,
                    1, 0, null, null, previewStyle, composer, 0, 3120, 120826
                )
                composer.end(true)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = SearchResultRowRestart(scope, state, user, changed, 0)
            }
        }

        /**
         * Draws the avatar column of a search result. The user shown is chosen as described below
         * and rendered through the theme's AvatarRenderer, with sizes and paddings from the theme
         * dimensions and the caption text style.
         */
        @JvmStatic
        fun SearchResultTitle(state: SearchResultItemState, user: User?, composerScope: ComposeScope, changed: Int) {
            val composer = composerScope as ComposerImpl
            composer.startRestartGroup(-910442145)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedObject(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedObject(user)) 32 else 16)
            }
            // Skip test on two fields: 18 is 2+16, state and user both unchanged, with bit 0
            // clear.
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // In a two-member channel the avatar shows the other member; otherwise the message author.
                val avatarUser = state.channel
                    ?.takeIf { it.members.size == 2 }
                    ?.members
                    ?.firstOrNull { it.userId != user?.id }
                    ?.user
                    ?: state.message.user
                val avatarRenderer = composer.consume(ChatThemeLocals.LOCAL_AVATAR_RENDERER) as AvatarRenderer
                val companion = EmptyModifier.INSTANCE
                val localDimens = ChatThemeLocals.LOCAL_DIMENS
                val avatarModifier = androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.layout.a_2.o(
                        companion,
                        (composer.consume(localDimens) as ChatDimens).itemStartPadding,
                        (composer.consume(localDimens) as ChatDimens).itemVerticalPadding,
                        4f,
                        (composer.consume(localDimens) as ChatDimens).itemVerticalPadding
                    ),
                    (composer.consume(localDimens) as ChatDimens).avatarSize
                )
                val captionStyle = (composer.consume(ChatThemeLocals.LOCAL_TYPOGRAPHY) as ChatTypography).captionStyle
                w1_2.V(avatarUser, composer.consume(ChatThemeLocals.LOCAL_PRESENCE) as PresenceSettings, user)
                // Rendering goes through whichever AvatarRenderer the theme supplies, so replacing
                // that local changes the avatar of every search result at once.
                avatarRenderer.render(
                    avatarModifier, avatarUser, captionStyle, true, SearchResultDefaults.AVATAR_OVERLAY, composer,
                    221184
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SearchResultTitleRestart(changed, 1, state, user)
            }
        }

        /**
         * Draws the message creation time at the bottom of the search result row: a column aligned
         * to the row's bottom, centred horizontally, holding a row with the timestamp. Paddings
         * come from theme dimensions.
         */
        @JvmStatic
        fun SearchResultDate(
            scope: RowContentScope,
            state: SearchResultItemState,
            composerScope: ComposeScope,
            changed: Int
        ) {
            val composer = composerScope as ComposerImpl
            composer.startRestartGroup(-1838472820)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedObject(scope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedObject(state)) 32 else 16)
            }
            // Skip test on two fields: 18 is 2+16, scope and state both unchanged, with bit 0
            // clear.
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val companion = EmptyModifier.INSTANCE
                val localDimens = ChatThemeLocals.LOCAL_DIMENS
                val endPadding = (composer.consume(localDimens) as ChatDimens).itemStartPadding
                val dateModifier = scope.align(
                    androidx.compose.foundation.layout.c_2.s(
                        androidx.compose.foundation.layout.a_2.o(
                            companion, 4f,
                            (composer.consume(localDimens) as ChatDimens).itemVerticalPadding,
                            endPadding,
                            (composer.consume(localDimens) as ChatDimens).itemVerticalPadding
                        ),
                        null, 3
                    ),
                    Alignments.BOTTOM
                )
                val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, centerHorizontally, composer, 48)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentLocals()
                val columnMaterialized = Modifiers.materialize(composer, dateModifier)
                val constructor = NodeOps.CONSTRUCTOR
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
                RuntimeHelpers.setNodeValue(setMeasurePolicy, composer, columnPolicy)
                val setLocals = NodeOps.SET_LOCALS
                RuntimeHelpers.setNodeValue(setLocals, composer, columnLocals)
                val setKeyHash = NodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeOutlines.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.SET_MODIFIER
                RuntimeHelpers.setNodeValue(setModifier, composer, columnMaterialized)
                val centerVertically = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocals()
                val rowMaterialized = Modifiers.materialize(composer, companion)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(setMeasurePolicy, composer, rowPolicy)
                RuntimeHelpers.setNodeValue(setLocals, composer, rowLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeOutlines.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(setModifier, composer, rowMaterialized)
                // Only the message's createdAt is passed; formatting of the date is left entirely
                // to Timestamps.
                Timestamps.timestamp(state.message.createdAt, null, null, null, composer, 0, 14)
                composer.end(true)
                composer.end(true)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = SearchResultDateRestart(scope, state, changed, 0)
            }
        }

        /**
         * Builds the file attachments screen: collects state.uiState, keeps a menu-visibility flag
         * and a search query in remembered state, and hands both to the top bar and the content
         * lambdas inside a scaffold, so a change made through one of them is seen by the other.
         */
        @JvmStatic
        fun FileAttachmentScaffold(
            onNavigationClickListener: () -> Unit,
            onViewDetails: (Attachment) -> Unit,
            onPreviewDocument: (Attachment) -> Unit,
            modifier: EmptyModifier?,
            state: FileDetailsState?,
            composerScope: ComposeScope,
            changed: Int
        ) {
            val composer = composerScope as ComposerImpl
            composer.startRestartGroup(403290572)
            // Each callback and the state have their change bit computed here regardless of the
            // caller's flags, and the modifier field is fixed at 0xc00 without asking the
            // composer.
            val dirty = changed or
                (if (composer.changedInstance(onNavigationClickListener)) 4 else 2) or
                (if (composer.changedInstance(onViewDetails)) 32 else 16) or
                (if (composer.changedInstance(onPreviewDocument)) 256 else 128) or
                0xc00 or
                (if (composer.changedInstance(state)) 16384 else 8192)
            val currentModifier: EmptyModifier?
            if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
                // 9362 is 2+16+128+1024+8192: the three callbacks unchanged, the fixed modifier
                // half and state unchanged, with bit 0 clear.
                composer.skipToGroupEnd()
                currentModifier = modifier
            } else {
                // When bit 0 of changed is set and the composer reports defaults still valid, the
                // defaults group is skipped and the passed modifier kept; in every other case the
                // modifier becomes EmptyModifier.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    currentModifier = modifier
                } else {
                    currentModifier = EmptyModifier.INSTANCE
                }
                composer.endDefaults()
                // state must not be null; the !! throws before any UI is emitted.
                val uiState = FlowStates.collect(state!!.uiState, composer)
                composer.startReplaceGroup(1266691080)
                var menuValue = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                // The menu flag starts false and the query starts as an empty EditValue; both are
                // created only while their slot still holds EMPTY, so they keep their values
                // across recompositions.
                if (menuValue === empty) {
                    menuValue = RuntimeHelpers.mutableStateOf(false)
                    composer.updateRememberedValue(menuValue)
                }
                val menuVisible = menuValue as MutableState
                var queryValue = ComposeOutlines.rememberNext(1266692959, composer, false)
                if (queryValue === empty) {
                    queryValue = RuntimeHelpers.mutableStateOf(EditValue(6, 0L, ""))
                    composer.updateRememberedValue(queryValue)
                }
                val queryState = queryValue as MutableState
                composer.end(false)
                val insets = HorizontalArrangement.insetsHolder(composer)
                // The same menuVisible and queryState objects go into both remembered lambdas,
                // which is how the top bar's menu and search field reach the content.
                val topBar = LambdaFactory.remember(
                    -1139920366, TopBarContent(menuVisible, queryState, onNavigationClickListener, 6), composer
                )
                val content = LambdaFactory.remember(
                    -7474357,
                    FileScreenContent(state, onViewDetails, onPreviewDocument, queryState, uiState, menuVisible, 0),
                    composer
                )
                Scaffolds.scaffold(
                    insets.contentInsets, currentModifier, null, topBar, null, null, null, 0, false, null, 0.0f, 0L,
                    0L, 0L, 0L, 0L, content, composer, 3120, 100663296, 262132
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = FileScreenRestart(
                    onNavigationClickListener, onViewDetails, onPreviewDocument, currentModifier, state, changed, 6
                )
            }
        }

        /**
         * Shows one themed icon centred in a box sized by modifier and tinted with the theme's
         * iconTint. Its only parameter is read straight from the caller's flags: 2 in the low two
         * bits means unchanged, so it skips without asking the composer.
         */
        @JvmStatic
        fun AttachmentIcon(modifier: Modifier?, composerScope: ComposeScope, changed: Int) {
            val composer = composerScope as ComposerImpl
            composer.startRestartGroup(680241853)
            if ((changed and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val boxPolicy = BoxLayouts.boxPolicy(Alignments.CENTER, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = Modifiers.materialize(composer, modifier)
                val constructor = NodeOps.CONSTRUCTOR
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(NodeOps.SET_MEASURE_POLICY, composer, boxPolicy)
                RuntimeHelpers.setNodeValue(NodeOps.SET_LOCALS, composer, locals)
                val setKeyHash = NodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(NodeOps.SET_MODIFIER, composer, materialized)
                val tint = (composer.consume(ChatThemeLocals.LOCAL_COLORS) as ChatColors).iconTint
                val iconModifier = androidx.compose.foundation.layout.c_2.c(EmptyModifier.INSTANCE, 0.4f)
                // The painter and the content description are looked up from app resources by
                // fixed identifiers on every composition of the box.
                IconViews.icon(
                    Painters.painter(2131231472, composer, 0), Strings.string(composer, 2132018451), iconModifier,
                    tint, composer, 384, 0
                )
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ModifierRestart(changed, 1, modifier)
            }
        }

        /**
         * Renders one section: the ContactSectionItem header in a row, a divider, and an animated
         * list of related people shown while contactItem.isExpanded. Related people are the
         * contact's guardians, or its associated wards when it has none, minus anyone already
         * among selectedItems; that filtered list feeds both the header's expand control and the
         * animated list.
         */
        @JvmStatic
        fun ContactsSectionList(
            locale: Locale,
            selectedItems: List<ContactsSectionItemUI>,
            multiSelectedItems: List<ContactsSectionItemUI>,
            contactItem: ContactItemUI,
            item: ContactsSectionItemUI,
            onItemSelect: (ContactsSectionItemUI) -> Unit,
            onItemClick: (ContactsSectionItemUI) -> Unit,
            onInfoClick: () -> Unit,
            onExpand: (ContactsSectionItemUI) -> Unit,
            modifier: Modifier?,
            isMultiSelect: Boolean,
            isSearchMode: Boolean,
            showStatus: Boolean,
            composerScope: ComposeScope,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val composer = composerScope as ComposerImpl
            composer.startRestartGroup(-277343411)
            // Same flag scheme as ContactSectionItem; here changed holds ten fields from locale to
            // modifier and changed1 holds isMultiSelect, isSearchMode and showStatus.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(locale)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(selectedItems)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(multiSelectedItems)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(contactItem)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(item)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemSelect)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemClick)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onInfoClick)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onExpand)) 67108864 else 33554432)
            }
            // modifier is the tenth parameter, hence default bit 0x200; showStatus is the
            // thirteenth, hence 0x1000.
            val modifierDefault = defaults and 0x200
            if (modifierDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changedObject(modifier)) 536870912 else 268435456)
            }
            val multiSelectDirty = if ((changed1 and 6) == 0) {
                changed1 or (if (composer.changedBoolean(isMultiSelect)) 4 else 2)
            } else {
                changed1
            }
            var dirty1 = if ((changed1 and 0x30) == 0) {
                multiSelectDirty or (if (!composer.changedBoolean(isSearchMode)) 16 else 32)
            } else {
                multiSelectDirty
            }
            val statusDefault = defaults and 0x1000
            if (statusDefault != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changedBoolean(showStatus)) 256 else 128)
            }
            var statusVisible = showStatus
            val currentModifier: Modifier?
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && composer.isSkipping()) {
                // 306783378 is 0x12492492, every one of the ten fields in changed at its unchanged
                // value, and 146 covers the three in changed1; only with both and a composer that
                // allows it is the body skipped.
                composer.skipToGroupEnd()
                currentModifier = modifier
            } else {
                val companion = EmptyModifier.INSTANCE
                // The modifier default and the showStatus default of false are applied only on
                // this non-skip path.
                currentModifier = if (modifierDefault != 0) companion else modifier
                if (statusDefault != 0) {
                    statusVisible = false
                }
                val bottomPadding = 8f
                val horizontalPadding = 16f
                val columnModifier = androidx.compose.foundation.layout.a_2.p(
                    currentModifier, horizontalPadding, 0.0f, horizontalPadding, bottomPadding, 2
                )
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(0f), Alignments.START, composer, 6)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentLocals()
                val columnMaterialized = Modifiers.materialize(composer, columnModifier)
                val constructor = NodeOps.CONSTRUCTOR
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(NodeOps.SET_MEASURE_POLICY, composer, columnPolicy)
                RuntimeHelpers.setNodeValue(NodeOps.SET_LOCALS, composer, columnLocals)
                val setKeyHash = NodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeOutlines.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(NodeOps.SET_MODIFIER, composer, columnMaterialized)
                // Guardians are shown when present, otherwise the associated wards.
                val related = contactItem.guardians.takeIf { it.isNotEmpty() } ?: contactItem.associatedWards
                // Filtering is by user id: with guardians A, B and C and selectedItems holding B's
                // contact, remaining is A and C. A selected item with no contact contributes null
                // to the id list.
                val selectedIds = selectedItems.map { it.contact?.userId }
                val remaining = related.filter { !selectedIds.contains(it.userId) }
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.SPACE_BETWEEN, Alignments.TOP, composer, 6)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocals()
                val rowMaterialized = Modifiers.materialize(composer, companion)
                val rowConstructor = NodeOps.CONSTRUCTOR
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(rowConstructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(NodeOps.SET_MEASURE_POLICY, composer, rowPolicy)
                RuntimeHelpers.setNodeValue(NodeOps.SET_LOCALS, composer, rowLocals)
                val rowSetKeyHash = NodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeOutlines.applyKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                }
                RuntimeHelpers.setNodeValue(NodeOps.SET_MODIFIER, composer, rowMaterialized)
                if (!(1.0f > 0.0)) {
                    Requirements.fail("invalid weight; must be greater than zero")
                }
                val weightModifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                // The info callback is wrapped once and rebuilt only when onInfoClick's field
                // within 0x1c00000 equals its changed value 8388608.
                composer.startReplaceGroup(1434016514)
                val infoChanged = (0x1c00000 and dirty) == 8388608
                var infoValue = composer.rememberedValue()
                if (infoChanged || infoValue === ComposerDefaults.EMPTY) {
                    infoValue = InvokeAction(9, onInfoClick)
                    composer.updateRememberedValue(infoValue)
                }
                val infoAction = infoValue as () -> Unit
                composer.end(false)
                // The header's flag words are built from this function's fields shifted into the
                // header's parameter positions: locale stays at 0xe, multiSelectedItems, item,
                // onItemSelect and onItemClick move down, isMultiSelect comes from dirty1, and
                // isSearchMode, onExpand and showStatus land in the header's second word.
                val shifted = dirty shr 3
                // The defaults mask 35200 is 0x8000+0x800+0x100+0x80, the bits for avatarSize,
                // showInfoButton, isEnabled and backgroundColor, so the header ignores the 0.0f,
                // false, false and 0L passed here and uses its own defaults: size 40, info button
                // shown, enabled true and the app item background.
                ContactSectionItem(
                    locale, multiSelectedItems, item, isMultiSelect, onItemSelect, onItemClick, weightModifier, 0L,
                    false, infoAction, isSearchMode, false, onExpand, remaining, statusVisible, 0.0f, composer,
                    (dirty and 0xe) or (shifted and 0x70) or ((dirty shr 6) and 0x380) or ((dirty1 shl 9) and 0x1c00) or
                        (shifted and 0xe000) or (shifted and 0x70000),
                    ((dirty1 shr 3) and 0xe) or ((dirty shr 18) and 0x380) or ((dirty1 shl 6) and 0xe000),
                    35200
                )
                composer.end(true)
                // The divider follows the header row and is drawn whether or not the section is
                // expanded.
                val dividerColor = AppColors.DIVIDER
                MaterialParts.divider(
                    androidx.compose.foundation.layout.a_2.p(companion, 0.0f, bottomPadding, 0.0f, 0.0f, 13), 1f,
                    dividerColor, composer, 438, 0
                )
                // The guardian list sits inside animatedVisibility driven by
                // contactItem.isExpanded and receives remaining, so it leaves out the same
                // selected people as the header does.
                Visibility.animatedVisibility(
                    contactItem.isExpanded, null,
                    androidx.compose.animation.c_2.d(15).a(androidx.compose.animation.c_2.e(null, 3)),
                    androidx.compose.animation.c_2.i(15).a(androidx.compose.animation.c_2.f(null, 3)), null,
                    LambdaFactory.remember(
                        -898493761,
                        GuardianListContent(
                            remaining, locale, multiSelectedItems, isMultiSelect, onItemSelect, onItemClick,
                            onInfoClick, statusVisible
                        ),
                        composer
                    ),
                    composer, 1600518
                )
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block stores statusVisible after its default was applied, together
                // with the original flag words.
                scope.block = ContactsSectionRestart(
                    locale, selectedItems, multiSelectedItems, contactItem, item, onItemSelect, onItemClick,
                    onInfoClick, onExpand, currentModifier, isMultiSelect, isSearchMode, statusVisible, changed,
                    changed1, defaults
                )
            }
        }

        /**
         * Shows one pager page: a constraint box with content centred and the attachment, page
         * index and pager state handed to the remembered content lambda. Skips when all three
         * arguments read unchanged, 146 being 2+16+128.
         */
        @JvmStatic
        fun AttachmentPage(
            attachment: Attachment,
            pagerState: PagerController,
            page: Int,
            composerScope: ComposeScope,
            changed: Int
        ) {
            val composer = composerScope as ComposerImpl
            composer.startRestartGroup(509877265)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedObject(attachment)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedObject(pagerState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInt(page)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                ConstraintBoxes.constraintBox(
                    androidx.compose.foundation.layout.c_2.c(EmptyModifier.INSTANCE, 1.0f), Alignments.CENTER,
                    LambdaFactory.remember(1715771623, AttachmentPageContent(attachment, page, pagerState), composer),
                    composer, 3126, 4
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = AttachmentPageRestart(attachment, pagerState, page, changed, 0)
            }
        }

        /**
         * Forwards the audio source, error callback and modifier to the player call, and passes
         * thumbUrl only when the theme's LOCAL_PREVIEW_ENABLED is true, otherwise null.
         */
        @JvmStatic
        fun AudioPlayer(
            url: String?,
            thumbUrl: String?,
            onPlaybackError: () -> Unit,
            modifier: Modifier?,
            composerScope: ComposeScope,
            changed: Int
        ) {
            val composer = composerScope as ComposerImpl
            composer.startRestartGroup(-1205525162)
            // url, thumbUrl and onPlaybackError are always checked with the composer, whatever
            // bits the caller set for them; modifier's field comes only from changed.
            val dirty = (if (composer.changedObject(url)) 4 else 2) or changed or
                (if (composer.changedObject(thumbUrl)) 32 else 16) or
                (if (composer.changedInstance(onPlaybackError)) 256 else 128)
            // 1170 is 2+16+128+1024: the three checked arguments and modifier unchanged, with bit
            // 0 clear.
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                android.support.v4.media.session.a_2.h(
                    url, false, onPlaybackError, modifier,
                    if (composer.consume(ChatThemeLocals.LOCAL_PREVIEW_ENABLED) as Boolean) thumbUrl else null,
                    composer, (dirty and 0x380) or ((dirty and 0xe) or 0x30) or 0xc00, 0
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = AudioPlayerRestart(url, thumbUrl, onPlaybackError, modifier, changed, 0)
            }
        }

        /**
         * Wraps one lazy-list item for drag reordering. Two derived states read the shared
         * ReorderState: the list orientation and whether this key is being dragged. A dragged
         * item, or one whose key still equals state.draggingKey, is raised to z-index 1 with a
         * graphics layer chosen by orientation; every other item keeps its placement modifier. The
         * result goes to DraggableItems.item with the draggable flag and content.
         */
        @JvmStatic
        fun ReorderableItem(
            itemScope: androidx.compose.foundation.lazy.a_2,
            state: ReorderState,
            key: String,
            modifier: Modifier?,
            isDraggable: Boolean,
            placementModifier: Modifier?,
            content: LambdaHolder,
            composerScope: ComposeScope,
            changed: Int
        ) {
            val composer = composerScope as ComposerImpl
            composer.startRestartGroup(1460064126)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedObject(itemScope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedObject(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(key)) 256 else 128)
            }
            // The modifier and isDraggable fields are fixed at 0x6c00 without asking the composer;
            // placementModifier's field also gets 0x10000 when the caller left it open, giving
            // 0x16c00.
            var fullDirty = dirty or 0x6c00
            if ((0x30000 and changed) == 0) {
                fullDirty = 0x16c00 or dirty
            }
            if ((0x180000 and changed) == 0) {
                fullDirty = fullDirty or (if (composer.changedInstance(content)) 1048576 else 524288)
            }
            var draggable = isDraggable
            val currentModifier: Modifier?
            val currentPlacement: Modifier?
            if ((0x92493 and fullDirty) == 599186 && composer.isSkipping()) {
                // 599186 is 0x92492: each of the seven fields at its unchanged value with bit 0
                // clear.
                composer.skipToGroupEnd()
                currentModifier = modifier
                currentPlacement = placementModifier
            } else {
                // Unless defaults are reused, modifier becomes EmptyModifier, draggable becomes
                // true and the placement modifier is derived from itemScope. In both cases
                // placementModifier's field is then cleared with 0x70000.inv(), so the later flag
                // tests ignore it.
                composer.startDefaults()
                val companion: Modifier = EmptyModifier.INSTANCE
                val resolvedDirty: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    resolvedDirty = fullDirty and 0x70000.inv()
                    currentModifier = modifier
                    currentPlacement = placementModifier
                } else {
                    currentPlacement = androidx.compose.foundation.lazy.a_2.a(itemScope)
                    resolvedDirty = fullDirty and 0x70000.inv()
                    currentModifier = companion
                    draggable = true
                }
                composer.endDefaults()
                composer.startReplaceGroup(-1662944964)
                // state's field equals 32 only when flagged changed; that alone decides rebuilding
                // the orientation provider and every layer transform below.
                val stateChanged = (resolvedDirty and 0x70) == 32
                var orientationValue = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (stateChanged || orientationValue === empty) {
                    orientationValue = OrientationProvider(state, 4)
                    composer.updateRememberedValue(orientationValue)
                }
                val orientationProvider = orientationValue as () -> Any?
                composer.end(false)
                // orientation picks which layer transform applies; dragging is read twice, once to
                // choose the branch and again when calling DraggableItems.item.
                val orientation = RuntimeHelpers.derivedStateOf(orientationProvider)
                val dragging = RuntimeHelpers.derivedStateOf(ValueProvider(10, key, state))
                val itemModifier: Modifier?
                if (dragging.getValue() as Boolean) {
                    // While this item is dragged it is drawn above its neighbours through z-index
                    // 1; LayerTransform tag 1 serves orientation ordinal 0 and tag 2 ordinal 1.
                    composer.startReplaceGroup(-11568592)
                    val raised = Modifiers.zIndex(companion, 1.0f)
                    val layerModifier: Modifier
                    // Any orientation ordinal other than 0 or 1 ends in the exception built by
                    // ComposeOutlines.noBranch.
                    when ((orientation.getValue() as Axis).ordinal) {
                        0 -> {
                            composer.startReplaceGroup(-1662937274)
                            composer.startReplaceGroup(-1662936840)
                            var layerValue = composer.rememberedValue()
                            if (stateChanged || layerValue === empty) {
                                layerValue = LayerTransform(state, 1)
                                composer.updateRememberedValue(layerValue)
                            }
                            val layerBlock = layerValue as (Any?) -> Unit
                            composer.end(false)
                            layerModifier = androidx.compose.ui.graphics.a_2.a(companion, layerBlock)
                            composer.end(false)
                        }
                        1 -> {
                            composer.startReplaceGroup(-1662932538)
                            composer.startReplaceGroup(-1662932104)
                            var layerValue = composer.rememberedValue()
                            if (stateChanged || layerValue === empty) {
                                layerValue = LayerTransform(state, 2)
                                composer.updateRememberedValue(layerValue)
                            }
                            val layerBlock = layerValue as (Any?) -> Unit
                            composer.end(false)
                            layerModifier = androidx.compose.ui.graphics.a_2.a(companion, layerBlock)
                            composer.end(false)
                        }
                        else -> throw ComposeOutlines.noBranch(-1662939282, composer, false)
                    }
                    itemModifier = raised.then(layerModifier)
                    composer.end(false)
                } else if (key == state.draggingKey.getValue()) {
                    // Reached when the derived state says not dragging but this key still equals
                    // state.draggingKey; the item stays raised, with tags 3 and 4 for the two
                    // orientations.
                    composer.startReplaceGroup(-11128268)
                    val raised = Modifiers.zIndex(companion, 1.0f)
                    val layerModifier: Modifier
                    when ((orientation.getValue() as Axis).ordinal) {
                        0 -> {
                            composer.startReplaceGroup(-1662923084)
                            composer.startReplaceGroup(-1662922650)
                            var layerValue = composer.rememberedValue()
                            if (stateChanged || layerValue === empty) {
                                layerValue = LayerTransform(state, 3)
                                composer.updateRememberedValue(layerValue)
                            }
                            val layerBlock = layerValue as (Any?) -> Unit
                            composer.end(false)
                            layerModifier = androidx.compose.ui.graphics.a_2.a(companion, layerBlock)
                            composer.end(false)
                        }
                        1 -> {
                            composer.startReplaceGroup(-1662917900)
                            composer.startReplaceGroup(-1662917466)
                            var layerValue = composer.rememberedValue()
                            if (stateChanged || layerValue === empty) {
                                layerValue = LayerTransform(state, 4)
                                composer.updateRememberedValue(layerValue)
                            }
                            val layerBlock = layerValue as (Any?) -> Unit
                            composer.end(false)
                            layerModifier = androidx.compose.ui.graphics.a_2.a(companion, layerBlock)
                            composer.end(false)
                        }
                        else -> throw ComposeOutlines.noBranch(-1662925078, composer, false)
                    }
                    itemModifier = raised.then(layerModifier)
                    composer.end(false)
                } else {
                    // Every other item gets an empty group, keeping all three branches
                    // group-balanced, and uses the placement modifier as is.
                    composer.startReplaceGroup(-10714728)
                    composer.end(false)
                    itemModifier = currentPlacement
                }
                // currentModifier and itemModifier must both be non-null here or the !! throws;
                // itemModifier comes from the placement modifier in this last case.
                DraggableItems.item(
                    state, key, currentModifier!!.then(itemModifier!!), draggable, dragging.getValue() as Boolean,
                    content, composer, (resolvedDirty shr 3) and 0x71c7e
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ReorderItemRestart(
                    itemScope, state, key, currentModifier, draggable, currentPlacement, content, changed
                )
            }
        }

        /**
         * Lays out a search result as a column holding a centred row of three slot lambdas:
         * leading, center and trailing. Omitted slots default to remembered SearchResultSlot
         * lambdas for leading and center and to SearchResultDefaults.TRAILING_CONTENT for
         * trailing; a click modifier is added only when onClick is non-null.
         */
        @JvmStatic
        fun SearchResultContent(
            state: SearchResultItemState,
            user: User?,
            modifier: EmptyModifier?,
            onClick: ((SearchResultItemState) -> Unit)?,
            leadingContent: ((RowContentScope, SearchResultItemState, ComposeScope, Int) -> Unit)?,
            centerContent: ((RowContentScope, SearchResultItemState, ComposeScope, Int) -> Unit)?,
            trailingContent: ((RowContentScope, SearchResultItemState, ComposeScope, Int) -> Unit)?,
            composerScope: ComposeScope,
            changed: Int,
            defaults: Int
        ) {
            val composer = composerScope as ComposerImpl
            composer.startRestartGroup(38124884)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedObject(state)) 4 else 2) or changed
            } else {
                changed
            }
            // modifier's field is fixed at 0x180 without asking the composer.
            dirty = (if ((changed and 0x30) == 0) {
                dirty or (if (composer.changedObject(user)) 32 else 16)
            } else {
                dirty
            }) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
            }
            // Default bits follow parameter order: leadingContent is the fifth parameter, bit
            // 0x10, centerContent 0x20 and trailingContent 0x40.
            val leadingDefault = defaults and 0x10
            var leading = leadingContent
            if (leadingDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(leadingContent)) 16384 else 8192)
            }
            val centerDefault = defaults and 0x20
            var center = centerContent
            if (centerDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(centerContent)) 131072 else 65536)
            }
            val trailingDefault = defaults and 0x40
            var trailing = trailingContent
            if (trailingDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(trailingContent)) 1048576 else 524288)
            }
            val currentModifier: EmptyModifier?
            if ((0x92493 and dirty) == 599186 && composer.isSkipping()) {
                // 599186 is 0x92492: each of the six tested fields unchanged, modifier through its
                // fixed bits, with bit 0 clear.
                composer.skipToGroupEnd()
                currentModifier = modifier
            } else {
                currentModifier = EmptyModifier.INSTANCE
                if (leadingDefault != 0) {
                    // The default leading and center slots are remembered lambdas built around
                    // user, tagged 0 and 1.
                    leading = LambdaFactory.remember(2049290176, SearchResultSlot(user, 0), composer)
                        as (RowContentScope, SearchResultItemState, ComposeScope, Int) -> Unit
                }
                if (centerDefault != 0) {
                    center = LambdaFactory.remember(-2068750271, SearchResultSlot(user, 1), composer)
                        as (RowContentScope, SearchResultItemState, ComposeScope, Int) -> Unit
                }
                if (trailingDefault != 0) {
                    trailing = SearchResultDefaults.TRAILING_CONTENT
                }
                composer.startReplaceGroup(-249097230)
                var columnModifier = androidx.compose.foundation.layout.c_2.e(currentModifier, 1.0f)
                composer.startReplaceGroup(-249096562)
                if (onClick != null) {
                    composer.startReplaceGroup(214223784)
                    // The click wrapper captures both onClick and state, so it is rebuilt when
                    // state's field equals 4 or onClick's field equals 2048, their changed values.
                    val clickChanged = ((dirty and 0xe) == 4) or ((dirty and 0x1c00) == 2048)
                    var clickValue = composer.rememberedValue()
                    if (clickChanged || clickValue === ComposerDefaults.EMPTY) {
                        clickValue = ValueProvider(2, onClick, state)
                        composer.updateRememberedValue(clickValue)
                    }
                    val clickAction = clickValue as () -> Unit
                    composer.end(false)
                    columnModifier = ClickModifiers.clickable(columnModifier, clickAction, 3)
                }
                composer.end(false)
                composer.end(false)
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentLocals()
                val columnMaterialized = Modifiers.materialize(composer, columnModifier)
                val constructor = NodeOps.CONSTRUCTOR
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
                RuntimeHelpers.setNodeValue(setMeasurePolicy, composer, columnPolicy)
                val setLocals = NodeOps.SET_LOCALS
                RuntimeHelpers.setNodeValue(setLocals, composer, columnLocals)
                val setKeyHash = NodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeOutlines.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.SET_MODIFIER
                RuntimeHelpers.setNodeValue(setModifier, composer, columnMaterialized)
                val rowModifier = androidx.compose.foundation.layout.c_2.e(currentModifier, 1.0f)
                val centerVertically = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocals()
                val rowMaterialized = Modifiers.materialize(composer, rowModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(setMeasurePolicy, composer, rowPolicy)
                RuntimeHelpers.setNodeValue(setLocals, composer, rowLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeOutlines.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(setModifier, composer, rowMaterialized)
                val rowScope = RowContentScopeImpl.INSTANCE
                // Each slot is called with the shared row scope and state: 6 marks the scope
                // argument as fixed, state's field moves from 0xe up to 0x70, and each slot's own
                // field is shifted into 0x380 of the flags passed to it.
                val scopeFlags = ((dirty shl 3) and 0x70) or 6
                leading!!.invoke(rowScope, state, composer, ((dirty shr 6) and 0x380) or scopeFlags)
                center!!.invoke(rowScope, state, composer, ((dirty shr 9) and 0x380) or scopeFlags)
                trailing!!.invoke(rowScope, state, composer, ((dirty shr 12) and 0x380) or scopeFlags)
                composer.end(true)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SearchResultItemRestart(
                    state, user, currentModifier, onClick, leading, center, trailing, changed, defaults, 0
                )
            }
        }

        /**
         * Draws an audio waveform with a draggable thumb. It remembers the measured slider width
         * and a dragging flag, hands both to remembered drag handlers built from the three
         * callbacks, and draws WaveformBars under a WaveformPlayhead. Progress is also kept
         * through rememberUpdatedState, so the stop handler can read the latest value although it
         * was built earlier.
         */
        @JvmStatic
        fun WaveformSlider(
            modifier: Modifier?,
            style: WaveformSliderStyle?,
            waveformData: List<Float>,
            visibleBarLimit: Int,
            keepBarLimit: Boolean,
            progress: Float,
            isThumbVisible: Boolean,
            onDragStart: (Float) -> Unit,
            onDrag: (Float) -> Unit,
            onDragStop: (Float) -> Unit,
            composerScope: ComposeScope,
            changed: Int,
            defaults: Int
        ) {
            val composer = composerScope as ComposerImpl
            composer.startRestartGroup(-1459808861)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedObject(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedObject(style)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedObject(waveformData)) 256 else 128)
            }
            val limitDefault = defaults and 8
            if (limitDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInt(visibleBarLimit)) 2048 else 1024)
            }
            val keepDefault = defaults and 0x10
            if (keepDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(keepBarLimit)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedFloat(progress)) 131072 else 65536)
            }
            val thumbDefault = defaults and 0x40
            if (thumbDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isThumbVisible)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDragStart)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDrag)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDragStop)) 536870912 else 268435456)
            }
            var barLimit = visibleBarLimit
            var keepLimit = keepBarLimit
            var thumbVisible = isThumbVisible
            // 306783378 is 0x12492492: all ten fields unchanged with bit 0 clear.
            if ((dirty and 0x12492493) == 306783378 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Defaults are a visible bar limit of 100, keepBarLimit false and the thumb shown,
                // applied unless bit 0 of changed is set and the composer reports defaults still
                // valid.
                composer.startDefaults()
                val empty = ComposerDefaults.EMPTY
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else {
                    barLimit = if (limitDefault != 0) 100 else barLimit
                    keepLimit = if (keepDefault != 0) false else keepLimit
                    if (thumbDefault != 0) {
                        thumbVisible = true
                    }
                }
                composer.endDefaults()
                val currentProgress = RuntimeHelpers.rememberUpdatedState(progress, composer)
                composer.startReplaceGroup(391585879)
                // Width starts at 0 and is shared with the size callback and all three drag
                // handlers; while it stays 0 the playhead sits at offset 0.
                var widthValue = composer.rememberedValue()
                if (widthValue === empty) {
                    widthValue = FloatState(0.0f)
                    composer.updateRememberedValue(widthValue)
                }
                val sliderWidth = widthValue as FloatState
                // isDragging starts false; it feeds the playhead's pressed look and is handed to
                // the start and stop handlers.
                var draggingValue = ComposeOutlines.rememberNext(391587669, composer, false)
                if (draggingValue === empty) {
                    draggingValue = RuntimeHelpers.mutableStateOf(false)
                    composer.updateRememberedValue(draggingValue)
                }
                val isDragging = draggingValue as MutableState
                composer.end(false)
                val fillModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                composer.startReplaceGroup(391591737)
                var sizeValue = composer.rememberedValue()
                if (sizeValue === empty) {
                    sizeValue = SizeCallback(sliderWidth, 1)
                    composer.updateRememberedValue(sizeValue)
                }
                val onSizeChanged = sizeValue as (Any?) -> Unit
                composer.end(false)
                var sliderModifier = androidx.compose.ui.layout.a_2.e(fillModifier, onSizeChanged)
                composer.startReplaceGroup(391597355)
                // Each handler is rebuilt only when its own callback's field shows a change:
                // 8388608 for onDragStart, 67108864 for onDrag and 536870912 for onDragStop.
                val startChanged = (0x1c00000 and dirty) == 8388608
                var startValue = composer.rememberedValue()
                if (startChanged || startValue === empty) {
                    startValue = DragStartCallback(onDragStart, isDragging, sliderWidth)
                    composer.updateRememberedValue(startValue)
                }
                val handleDragStart = startValue as (Any?) -> Unit
                composer.end(false)
                composer.startReplaceGroup(391602019)
                val dragChanged = (0xe000000 and dirty) == 67108864
                var dragValue = composer.rememberedValue()
                if (dragChanged || dragValue === empty) {
                    dragValue = waveform.DragCallback(onDrag, sliderWidth, 0)
                    composer.updateRememberedValue(dragValue)
                }
                val handleDrag = dragValue as (Any?) -> Unit
                composer.end(false)
                composer.startReplaceGroup(391605630)
                // The stop handler also holds the progress holder, so it is rebuilt when
                // changedObject reports a different holder as well.
                val stopChanged = ((0x70000000 and dirty) == 536870912) or composer.changedObject(currentProgress)
                var stopValue = composer.rememberedValue()
                if (stopChanged || stopValue === empty) {
                    stopValue = DragStopCallback(onDragStop, isDragging, sliderWidth, currentProgress, 4)
                    composer.updateRememberedValue(stopValue)
                }
                val handleDragStop = stopValue as (Any?) -> Unit
                composer.end(false)
                // Drag and press gestures are only attached while the thumb is visible.
                if (thumbVisible) {
                    // Drag events go to handleDrag and handleDragStop and presses to
                    // handleDragStart and handleDragStop, so both gesture kinds end through the
                    // same stop handler.
                    sliderModifier = PointerInputs.pointerInput(
                        PointerInputs.pointerInput(sliderModifier, Unit, DragGestureHandler(handleDrag, handleDragStop, null)),
                        Unit,
                        PressGestureHandler(handleDragStart, handleDragStop, null)
                    )
                }
                // Bars and playhead are stacked in a top-start box; the playhead is emitted second
                // and so sits above the bars.
                val boxPolicy = BoxLayouts.boxPolicy(Alignments.TOP_START, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = Modifiers.materialize(composer, sliderModifier)
                val constructor = NodeOps.CONSTRUCTOR
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(NodeOps.SET_MEASURE_POLICY, composer, boxPolicy)
                RuntimeHelpers.setNodeValue(NodeOps.SET_LOCALS, composer, locals)
                val setKeyHash = NodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(NodeOps.SET_MODIFIER, composer, materialized)
                val barsModifier = androidx.compose.foundation.layout.c_2.c(EmptyModifier.INSTANCE, 1.0f)
                // style must be non-null or the !! throws; barsStyle is read every time,
                // thumbStyle only when the thumb is shown.
                val barsStyle = style!!.barsStyle
                // WaveformBars takes waveformData, visibleBarLimit, keepBarLimit and progress at
                // the same parameter positions as this function, so those fields pass through
                // unshifted; 6 marks the bars' own modifier as fixed.
                WaveformBars(
                    barsModifier, barsStyle, waveformData, barLimit, keepLimit, progress, composer,
                    (dirty and 0x380) or 6 or (dirty and 0x1c00) or (0xe000 and dirty) or (0x70000 and dirty)
                )
                composer.startReplaceGroup(453451093)
                if (thumbVisible) {
                    val pressed = isDragging.getValue() as Boolean
                    val width = sliderWidth.floatValue()
                    // progress's field at 0x70000 is shifted right by 6 to 0x1c00, the playhead's
                    // progress slot; its other arguments are left for the playhead to check with
                    // the composer.
                    WaveformPlayhead(null, style.thumbStyle, pressed, progress, width, composer, (dirty shr 6) and 0x1c00)
                }
                composer.end(false)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block keeps the values after defaults, so a re-run starts from the
                // resolved limit, keep flag and thumb visibility.
                scope.block = waveform.WaveformSliderRestart(
                    modifier, style, waveformData, barLimit, keepLimit, progress, thumbVisible, onDragStart, onDrag,
                    onDragStop, changed, defaults
                )
            }
        }

        /**
         * Draws the slider thumb as an empty box with the style's background and border, its width
         * switching between pressedWidth and defaultWidth and its horizontal offset following
         * progress.
         */
        @JvmStatic
        fun WaveformPlayhead(
            modifier: Modifier?,
            style: WaveformThumbStyle?,
            isPressed: Boolean,
            progress: Float,
            sliderWidth: Float,
            composerScope: ComposeScope,
            changed: Int
        ) {
            val composer = composerScope as ComposerImpl
            composer.startRestartGroup(2026021663)
            // modifier's field is fixed as 6 without asking the composer.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedObject(style)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isPressed)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedFloat(progress)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedFloat(sliderWidth)) 16384 else 8192)
            }
            val currentModifier: Modifier?
            if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
                // 9362 is 2+16+128+1024+8192: modifier, style, isPressed, progress and sliderWidth
                // all unchanged, with bit 0 clear.
                composer.skipToGroupEnd()
                currentModifier = modifier
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    currentModifier = modifier
                } else {
                    currentModifier = EmptyModifier.INSTANCE
                }
                composer.endDefaults()
                // style must be non-null; with pressed and default widths of 6 and 4, a pressed
                // thumb is 6 wide and a released one 4, and that width also drives the clamping
                // below.
                val thumbWidth = if (isPressed) style!!.pressedWidth else style!!.defaultWidth
                val hasWidth = sliderWidth > 0.0f
                composer.startReplaceGroup(140980876)
                // Centers the thumb on the progress position, kept inside the slider bounds.
                val offsetX = if (hasWidth) {
                    // The pixel width is converted to dp before positioning. For example, 300 dp,
                    // progress 0.5 and thumb width 4 give 148, and progress 1.0 gives 298, which
                    // is clamped to 296. A sliderWidth of zero or less pins the thumb at 0.
                    val widthDp = sliderWidth / (composer.consume(PlatformLocals.DENSITY) as PixelDensity).toPx(1f)
                    (widthDp * progress - thumbWidth / 2).coerceIn(0f, widthDp - thumbWidth)
                } else {
                    0f
                }
                composer.end(false)
                val thumbModifier = androidx.compose.foundation.layout.c_2.q(
                    androidx.compose.foundation.layout.a_2.j(currentModifier, offsetX, 0f)
                        .then(androidx.compose.foundation.layout.c_2.b),
                    thumbWidth
                )
                // The border is applied on top of the background-filled modifier, and the box
                // itself has no content.
                val backgroundShape = style.backgroundShape
                val backgroundModifier = androidx.compose.foundation.a_2.b(thumbModifier, style.backgroundColor, backgroundShape)
                val borderShape = style.borderShape
                BoxLayouts.box(Borders.border(backgroundModifier, style.borderWidth, style.borderColor, borderShape), composer, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = waveform.PlayheadRestart(currentModifier, style, isPressed, progress, sliderWidth, changed)
            }
        }

        /**
         * Draws the waveform bars on a canvas through a remembered WaveformDrawer. Bar count,
         * drawn bars, clamped progress and a fixed minimum height of 0.2 are computed here; the
         * drawer and a canvas-size state are rebuilt only when one of their inputs changes.
         */
        @JvmStatic
        fun WaveformBars(
            modifier: Modifier?,
            style: WaveformBarsStyle?,
            waveformData: List<Float>?,
            visibleBarLimit: Int,
            keepBarLimit: Boolean,
            progress: Float,
            composerScope: ComposeScope,
            changed: Int
        ) {
            val composer = composerScope as ComposerImpl
            composer.startRestartGroup(2133139292)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedObject(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedObject(style)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedObject(waveformData)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInt(visibleBarLimit)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(keepBarLimit)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedFloat(progress)) 131072 else 65536)
            }
            // 74898 is 2+16+128+1024+8192+65536: all six fields unchanged with bit 0 clear.
            if ((0x12493 and dirty) == 74898 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                // No parameter here has a default, so the defaults group only skips or does
                // nothing.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                // Coercing the constant keeps 0.2 as is; it becomes the smallest bar height
                // fraction given to the drawer.
                val minBarHeight = 0.2f.coerceIn(0.0f, 1.0f)
                val clampedProgress = progress.coerceIn(0.0f, 1.0f)
                // With a limit of 100: 50 samples and keepBarLimit false give 50 bars,
                // keepBarLimit true gives 100, and 150 samples give 100 either way. waveformData
                // must be non-null.
                val barCount = if (keepBarLimit || waveformData!!.size > visibleBarLimit) {
                    visibleBarLimit
                } else {
                    waveformData!!.size
                }
                // drawnBars never exceeds the sample count: 50 samples under a limit of 100 draw
                // 50 even when barCount is 100.
                val drawnBars = Math.min(visibleBarLimit, waveformData!!.size)
                composer.startReplaceGroup(408558272)
                // The canvas-size holder is reset to PackedSize(0) whenever barCount changes, so a
                // new bar count starts without an old size.
                val countChanged = composer.changedInt(barCount)
                var sizeValue = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (countChanged || sizeValue === empty) {
                    sizeValue = RuntimeHelpers.mutableStateOf(PackedSize(0L))
                    composer.updateRememberedValue(sizeValue)
                }
                val canvasSize = sizeValue as MutableState
                composer.end(false)
                composer.startReplaceGroup(408562923)
                // The drawer is rebuilt when any computed input changes or when waveformData or
                // visibleBarLimit are flagged changed; for style, a field of 32 forces a rebuild
                // and a field of 16 skips the composer check.
                val drawChanged = composer.changedFloat(minBarHeight) or composer.changedInt(barCount) or
                    composer.changedFloat(clampedProgress) or composer.changedInt(drawnBars) or
                    ((dirty and 0x1c00) == 2048) or composer.changedObject(canvasSize) or
                    ((dirty and 0x380) == 256) or
                    ((((dirty and 0x70) xor 0x30) > 32 && composer.changedObject(style)) || (dirty and 0x30) == 32)
                var drawValue = composer.rememberedValue()
                if (drawChanged || drawValue === empty) {
                    val drawer = waveform.WaveformDrawer(
                        minBarHeight, barCount, clampedProgress, drawnBars, visibleBarLimit, waveformData, style,
                        canvasSize
                    )
                    composer.updateRememberedValue(drawer)
                    drawValue = drawer
                }
                val onDraw = drawValue as (Any?) -> Unit
                composer.end(false)
                // dirty and 0xe forwards modifier's field as the canvas flag.
                Canvases.canvas(dirty and 0xe, onDraw, composer, modifier)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = waveform.WaveformBarsRestart(
                    modifier, style, waveformData, visibleBarLimit, keepBarLimit, progress, changed
                )
            }
        }

        /**
         * Throws IllegalArgumentException for negatives, for example name offset and value -3 give
         * offset (-3) must be >= 0; zero passes.
         */
        @JvmStatic
        fun requireNonNegative(name: String, value: Long) {
            if (value < 0L) {
                throw IllegalArgumentException("$name ($value) must be >= 0")
            }
        }

        // Compares two bundles by content, recursing into nested bundles and arrays.
        @JvmStatic
        fun bundlesEqual(first: Bundle, second: Bundle): Boolean {
            // The same instance is equal at once; different sizes are unequal without looking at
            // any key.
            if (first === second) {
                return true
            }
            if (first.size() != second.size()) {
                return false
            }
            // Keys are taken from first only; because Bundle.get returns null for a missing key, a
            // key mapped to null in first matches a key absent from second when the sizes agree.
            for (key in first.keySet()) {
                val value = first.get(key)
                val other = second.get(key)
                // Covers identical references, both null, and values whose equals already agrees,
                // such as two equal Strings.
                if (value === other || value == other) {
                    continue
                }
                if (value == null || other == null) {
                    return false
                }
                // Nested bundles recurse with the same rules.
                if (value is Bundle && other is Bundle) {
                    if (!bundlesEqual(value, other)) {
                        return false
                    }
                    continue
                }
                // Object arrays are compared by a separate helper call; each primitive array type
                // below uses the matching Arrays.equals, which compares length and elements.
                if (value is Array<*> && other is Array<*>) {
                    if (!com.bumptech.glide.d_2.n(value as Array<Any?>, other as Array<Any?>)) {
                        return false
                    }
                    continue
                }
                if (value is ByteArray && other is ByteArray) {
                    if (!Arrays.equals(value, other)) {
                        return false
                    }
                    continue
                }
                if (value is ShortArray && other is ShortArray) {
                    if (!Arrays.equals(value, other)) {
                        return false
                    }
                    continue
                }
                if (value is IntArray && other is IntArray) {
                    if (!Arrays.equals(value, other)) {
                        return false
                    }
                    continue
                }
                if (value is LongArray && other is LongArray) {
                    if (!Arrays.equals(value, other)) {
                        return false
                    }
                    continue
                }
                if (value is FloatArray && other is FloatArray) {
                    if (!Arrays.equals(value, other)) {
                        return false
                    }
                    continue
                }
                if (value is DoubleArray && other is DoubleArray) {
                    if (!Arrays.equals(value, other)) {
                        return false
                    }
                    continue
                }
                if (value is CharArray && other is CharArray) {
                    if (!Arrays.equals(value, other)) {
                        return false
                    }
                    continue
                }
                if (value is BooleanArray && other is BooleanArray) {
                    if (!Arrays.equals(value, other)) {
                        return false
                    }
                    continue
                }
                if (value == other) {
                    continue
                }
                // A pair that no branch accepts, such as an IntArray against a LongArray, makes
                // the bundles unequal.
                return false
            }
            return true
        }

        /**
         * Combines value hashes in keySet order as hash times 31 plus the value's hash, starting
         * from 1; keys themselves do not enter the hash. Nested bundles recurse and arrays hash by
         * content, so an empty bundle gives 1 and a single Int value 5 gives 36.
         */
        @JvmStatic
        fun bundleHashCode(bundle: Bundle): Int {
            var hash = 1
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                hash = hash * 31 + when (value) {
                    is Bundle -> bundleHashCode(value)
                    is Array<*> -> Arrays.deepHashCode(value as Array<Any?>)
                    is ByteArray -> Arrays.hashCode(value)
                    is ShortArray -> Arrays.hashCode(value)
                    is IntArray -> Arrays.hashCode(value)
                    is LongArray -> Arrays.hashCode(value)
                    is FloatArray -> Arrays.hashCode(value)
                    is DoubleArray -> Arrays.hashCode(value)
                    is CharArray -> Arrays.hashCode(value)
                    is BooleanArray -> Arrays.hashCode(value)
                    // A null value contributes 0, so a bundle with one null entry hashes to 31.
                    null -> 0
                    else -> value.hashCode()
                }
            }
            return hash
        }

        /**
         * Wraps the database's invalidation flow for tableNames, buffered by FlowOps.buffer with
         * -1, into an ObservedQuery together with the database, the transaction flag and the
         * block. The table array is copied before being handed over, so later changes to the
         * caller's array do not reach the tracker.
         */
        @JvmStatic
        fun createQueryFlow(
            db: RoomDb,
            inTransaction: Boolean,
            tableNames: Array<String>,
            block: (Any?) -> Any?
        ): ObservedQuery {
            val invalidations = FlowOps.buffer(db.invalidationTracker().createFlow(tableNames.copyOf(), true), -1)
            return ObservedQuery(invalidations, db, inTransaction, block)
        }

        // MessageThreadFragmentArgs.fromBundle stands in app/messages/ui2/MessageThreadFragmentArgs.kt (its own companion).

        @JvmStatic
        @Throws(JsonParseException::class)
        fun parseActionTarget(jsonObject: JsonObject): ActionEventActionTarget {
            // Reads the required name string; a missing member makes Gson's get return null, and
            // the NullPointerException from asString is rethrown as JsonParseException with the
            // original as cause, as are IllegalStateException and NumberFormatException. Other
            // exception types are not caught.
            try {
                val name = jsonObject.get("name").asString
                return ActionEventActionTarget(name)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type ActionEventActionTarget", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type ActionEventActionTarget", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type ActionEventActionTarget", e)
            }
        }

        @JvmStatic
        @Throws(JsonParseException::class)
        fun parseContainer(jsonObject: JsonObject): Container {
            // Parses the nested view object through ViewParsers and maps the source string to the
            // ContainerSource whose jsonValue matches it.
            try {
                val view = ViewParsers.parseContainerView(jsonObject.get("view").asJsonObject)
                val source = jsonObject.get("source").asString
                // A source matching no ContainerSource makes first throw NoSuchElementException,
                // which none of the catch clauses take, so it reaches the caller unwrapped.
                return Container(view, ContainerSource.values().first { it.jsonValue == source })
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Container", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Container", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Container", e)
            }
        }

        @JvmStatic
        @Throws(JsonParseException::class)
        fun parseOs(jsonObject: JsonObject): Os {
            // name, version and version_major are required strings and build is optional; the same
            // three exception types are turned into JsonParseException.
            try {
                val name = jsonObject.get("name").asString
                val version = jsonObject.get("version").asString
                // Only build uses the ?. operator, so its absence yields null while a missing
                // required member fails the parse.
                val build = jsonObject.get("build")?.asString
                val versionMajor = jsonObject.get("version_major").asString
                return Os(name, version, build, versionMajor)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Os", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Os", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Os", e)
            }
        }

        @JvmStatic
        @Throws(JsonParseException::class)
        fun parseApplication(jsonObject: JsonObject): ApplicationInfo2 {
            // Requires an id string and ignores every other member; the error message names
            // Application rather than ApplicationInfo2.
            try {
                val id = jsonObject.get("id").asString
                return ApplicationInfo2(id)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Application", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Application", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Application", e)
            }
        }

        @JvmStatic
        @Throws(JsonParseException::class)
        fun parseUsr(jsonObject: JsonObject): UserDetails {
            // Every named field is optional here, so an empty object parses into UserDetails with
            // four nulls and empty extras.
            try {
                val id = jsonObject.get("id")?.asString
                val name = jsonObject.get("name")?.asString
                val email = jsonObject.get("email")?.asString
                val anonymousId = jsonObject.get("anonymous_id")?.asString
                // Every property that is not a reserved field goes into the extras.
                val extras = LinkedHashMap<String, Any?>()
                for (entry in jsonObject.entrySet()) {
                    if (entry.key !in UserDetails.RESERVED_PROPERTIES) {
                        // Extras keep the raw JSON element values in the order entrySet yields
                        // them.
                        extras[entry.key] = entry.value
                    }
                }
                return UserDetails(id, name, email, anonymousId, extras)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Usr", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Usr", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Usr", e)
            }
        }
    }
}
