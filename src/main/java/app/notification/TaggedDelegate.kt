/*
 * Wraps one untyped delegate behind an integer kind, and each method casts that delegate to the
 * type it needs, so a method only works on an instance whose constructor stored a matching object.
 * A Bundle-backed instance reads notification extras: getBundleString is the single read path, and
 * the typed getters parse its string, logging and returning null on bad input. A
 * LayoutState-backed instance finds the items lying fully inside the padded content, produce keeps
 * a map of pointer snapshots between calls, and startAnimation replaces its AnimationState before
 * launching a task. The interface overrides branch on kind to convert responses, apply window
 * insets and load identities, while isLoggable maps a log level setting to a priority threshold.
 */
package app.notification

import accessibility.ViewCommand
import accessors.FlagAccessor
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import animation.AnimationState
import animation.AnimationVector
import animation.VectorConverter
import animation.copy
import collection.LongSparseMap
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import conversion.Converter
import coordinator.ChildLayoutParams
import coroutines.CoroutineScope
import coroutines.launch
import flagvalues.RemoteFlag
import fling.ContinueAnimationTask
import fling.FlingDefaults
import fling.StartAnimationTask
import gestures.Orientation
import graph.AppGraph
import handlers.HandlerFactory
import http.ResponseBody
import identity.Identity
import idsource.IdentityRepository
import idsource.IdentitySource
import input.InputEvent
import jsonstream.JsonTokenReader
import layoutitems.LayoutItem
import layoutitems.PaddingRect
import layoutitems.PaddingValues
import layoutitems.SizeF
import lazylayout.ItemInfo
import lazylayout.LayoutState
import localflags.LocalFlagsStore
import logconfig.LogLevelSetting
import logging.LogLevel
import logging.LogLevelChecker
import mediaformat.Format
import mediaformat.FormatBuilder
import mediaformat.MimeTypes
import mediautil.ParsableByteArray
import outcome.Outcome
import outcomeutils.valueOrNull
import pointer.PointerChange
import pointer.PointerEventData
import pointer.PointerSnapshot
import remotedata.RemoteDataSource
import remoteflags.RemoteFlagsSource
import app.shared.FlagProperty
import settings.RemoteSettings
import snapshots.Snapshots
import ts.StreamInfo
import unit.Density
import viewcompat.OnApplyWindowInsetsListener
import viewcompat.WindowInsetsCompat
import java.io.Reader
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.Objects
import java.util.Optional

/**
 * Implements several callback interfaces at once, but each override is usable only when the
 * delegate has the type that override casts to; otherwise the cast throws ClassCastException.
 */
class TaggedDelegate :
  ResultCallback,
  Converter<Any?, Any?>,
  OnApplyWindowInsetsListener,
  LogLevelChecker,
  ViewCommand {

  /**
   * Set once by every constructor; read by the when blocks in the first constructor, convert,
   * onApplyWindowInsets and loadIdentityId.
   */
  @JvmField val kind: Int
  /**
   * Mutable because startAnimation swaps in a new AnimationState; the companion factories read it
   * from another instance.
   */
  @JvmField var delegate: Any? = null

  /**
   * Builds a default delegate for the kind. For example, kind 20 gives an AnimationState at 0f
   * with both times Long.MIN_VALUE and not running. Any kind not listed, such as 7, gets a nested
   * TaggedDelegate(2) whose own delegate is a PendingTasks; onResult expects this nested shape.
   */
  constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      2 -> delegate = PendingTasks()
      18 -> delegate = LongSparseMap()
      20 -> {
        val converter = Float.VectorConverter
        val initialValue = 0f
        delegate =
          AnimationState(
            converter,
            initialValue,
            converter.convertToVector(initialValue) as AnimationVector,
            Long.MIN_VALUE,
            Long.MIN_VALUE,
            false,
          )
      }
      // Kind 25 holds an async handler bound to the main looper.
      25 -> delegate = HandlerFactory.createAsync(Looper.getMainLooper())
      else -> delegate = TaggedDelegate(2)
    }
  }

  /** Creates an instance without a delegate. */
  constructor(kind: Int, empty: Boolean) {
    // The delegate stays null, so any method that casts it to a non-null type throws until
    // something assigns it.
    this.kind = kind
  }

  /**
   * The caller must pick a kind that matches the delegate's type, because no check is made here.
   */
  constructor(delegate: Any?, kind: Int) {
    this.kind = kind
    this.delegate = delegate
  }

  /**
   * Each single-source constructor fixes the kind its consumers expect: remote flags 12, remote
   * settings 29, remote data 6, local flags 11, log level 15 and input events 19.
   */
  constructor(remote: RemoteFlagsSource) {
    kind = 12
    delegate = remote
  }

  constructor(remote: RemoteSettings) {
    kind = 29
    delegate = remote
  }

  constructor(remote: RemoteDataSource) {
    kind = 6
    delegate = remote
  }

  constructor(local: LocalFlagsStore) {
    kind = 11
    delegate = local
  }

  constructor(logLevel: LogLevelSetting) {
    kind = 15
    delegate = logLevel
  }

  constructor(remote: InputEvent) {
    kind = 19
    delegate = remote
  }

  /**
   * Only the adapter is kept; kind 16 falls into the default branch of convert, which reads the
   * response body with it.
   */
  constructor(gson: Gson, adapter: TypeAdapter<*>) {
    kind = 16
    delegate = adapter
  }

  /**
   * Copies the bundle, so later changes to the caller's bundle are not seen here; a null bundle
   * throws NullPointerException with message "data".
   */
  constructor(bundle: Bundle?) {
    kind = 5
    if (bundle == null) {
      throw NullPointerException("data")
    }
    delegate = Bundle(bundle)
  }

  /** Gets a boolean value from the notification intent's extras. */
  fun getBoolean(key: String): Boolean {
    // Accepts "1", or "true" in any case through parseBoolean; a missing key gives null, which
    // parseBoolean treats as false.
    val value = getBundleString(key)
    return "1" == value || java.lang.Boolean.parseBoolean(value)
  }

  /** Gets an integer value from the notification intent's extras. */
  fun getInteger(key: String): Int? {
    // Missing or empty values return null silently; a value such as "12a" is logged with the
    // prefix stripped and also returns null.
    val value = getBundleString(key)
    if (!android.text.TextUtils.isEmpty(value)) {
      try {
        return value!!.toInt()
      } catch (e: java.lang.NumberFormatException) {
        android.util.Log.w(
          "NotificationParams",
          "Couldn't parse value of ${stripNotificationPrefix(key)}($value) into an int",
        )
      }
    }
    return null
  }

  /** Gets the event time as a long from the notification intent's extras. */
  fun getEventTime(): Long? {
    // Same pattern as getInteger but parsed as a long from the fixed event time key.
    val value = getBundleString("gcm.n.event_time")
    if (!android.text.TextUtils.isEmpty(value)) {
      try {
        return value!!.toLong()
      } catch (e: java.lang.NumberFormatException) {
        android.util.Log.w(
          "NotificationParams",
          "Couldn't parse value of ${stripNotificationPrefix("gcm.n.event_time")}($value) into a long",
        )
      }
    }
    return null
  }

  /** Gets an array of light settings values from the notification intent's extras. */
  fun getLightSettings(): IntArray? {
    // Needs exactly three entries. For example, ["#FF0000", 500, 1000] gives the red color int
    // followed by 500 and 1000. A two-entry array throws JSONException, which is caught, logged
    // and turned into null.
    val ls = getJsonArray("gcm.n.light_settings") ?: return null
    return try {
      if (ls.length() != 3) {
        throw org.json.JSONException("lightSettings don't have all three fields")
      }
      val lightSettings = IntArray(3)
      // LED color
      val color = android.graphics.Color.parseColor(ls.optString(0))
      // A color string that parseColor cannot read also throws IllegalArgumentException, so both
      // cases reach the second catch; optInt yields 0 for non-numeric entries.
      if (color == android.graphics.Color.BLACK) {
        throw IllegalArgumentException("Transparent color is invalid")
      }
      lightSettings[0] = color
      lightSettings[1] = ls.optInt(1)
      lightSettings[2] = ls.optInt(2)
      lightSettings
    } catch (e: org.json.JSONException) {
      android.util.Log.w(
        "NotificationParams",
        "LightSettings is invalid: $ls. Skipping setting LightSettings",
      )
      null
    } catch (e: IllegalArgumentException) {
      android.util.Log.w(
        "NotificationParams",
        "LightSettings is invalid: $ls. ${e.message}. Skipping setting LightSettings",
      )
      null
    }
  }

  /** Gets a JSONArray value from the notification intent's extras. */
  fun getJsonArray(key: String): org.json.JSONArray? {
    // Shared by the light, vibrate and localization-argument getters; malformed JSON is logged and
    // treated the same as a missing key.
    val value = getBundleString(key)
    if (!android.text.TextUtils.isEmpty(value)) {
      try {
        return org.json.JSONArray(value)
      } catch (e: org.json.JSONException) {
        android.util.Log.w(
          "NotificationParams",
          "Malformed JSON for key ${stripNotificationPrefix(key)}: $value, falling back to default",
        )
      }
    }
    return null
  }

  /** Gets the locale-specific string that should be used if the notification doesn't specify the text */
  fun getLocalizedString(
    resources: android.content.res.Resources,
    packageName: String,
    resourceKeyKey: String,
  ): String? {
    // Order of precedence: literal text under the key, then the string resource named by the key's
    // _loc_key entry, then null.
    val text = getBundleString(resourceKeyKey)
    if (!android.text.TextUtils.isEmpty(text)) {
      return text
    }
    val resourceKeyName = getLocalizedKey(resourceKeyKey)
    var localized: String? = null
    if (!android.text.TextUtils.isEmpty(resourceKeyName)) {
      // getIdentifier returns 0 when no string resource of that name exists in the package, so
      // that case is logged and yields null.
      val resId = resources.getIdentifier(resourceKeyName, "string", packageName)
      if (resId == 0) {
        android.util.Log.w(
          "NotificationParams",
          "${stripNotificationPrefix("${resourceKeyKey}_loc_key")} resource not found: $resourceKeyKey Default value will be used.",
        )
      } else {
        // With arguments present the resource is formatted; too few arguments for its placeholders
        // is logged, and localized stays null.
        val resourceKeyArgs = getLocalizedArgs(resourceKeyKey)
        if (resourceKeyArgs == null) {
          localized = resources.getString(resId)
        } else {
          try {
            localized = resources.getString(resId, *resourceKeyArgs)
          } catch (e: java.util.MissingFormatArgumentException) {
            android.util.Log.w(
              "NotificationParams",
              "Missing format argument for ${stripNotificationPrefix(resourceKeyKey)}: ${java.util.Arrays.toString(resourceKeyArgs)} Default value will be used.",
              e,
            )
          }
        }
      }
    }
    return localized
  }

  /**
   * Gets the name of the localization resource key to look for in order to localize the string that should be attached to this notification.
   */
  fun getLocalizedKey(key: String): String? {
    return getBundleString("${key}_loc_key")
  }

  /**
   * Gets the array of formatting arguments needed to localize the string attached to this notification.
   */
  fun getLocalizedArgs(key: String): Array<out Any?>? {
    // Every entry becomes a string through optString; for example [3, "x"] gives ["3", "x"] as
    // format arguments.
    val jsonArray = getJsonArray("${key}_loc_args") ?: return null

    val length = jsonArray.length()
    val result = arrayOfNulls<String>(length)
    for (i in 0 until length) {
      result[i] = jsonArray.optString(i)
    }
    return result
  }

  /** Gets the VibrateTimings array as a long array from gcm.n.vibrate_timings. */
  fun getVibrateTimings(): LongArray? {
    // At least two entries are required. [0, 200] gives [0, 200], while [100] is rejected and
    // returns null. optLong yields 0 for entries that are not numbers.
    val vibrateTimingsArray = getJsonArray("gcm.n.vibrate_timings") ?: return null
    return try {
      if (vibrateTimingsArray.length() <= 1) {
        throw org.json.JSONException("vibrateTimings have invalid length")
      }
      val length = vibrateTimingsArray.length()
      val vibrateTimings = LongArray(length)
      for (i in 0 until length) {
        vibrateTimings[i] = vibrateTimingsArray.optLong(i)
      }
      vibrateTimings
    } catch (e: org.json.JSONException) {
      android.util.Log.w(
        "NotificationParams",
        "User defined vibrateTimings is invalid: $vibrateTimingsArray. Skipping setting vibrateTimings.",
      )
      null
    } catch (e: java.lang.NumberFormatException) {
      android.util.Log.w(
        "NotificationParams",
        "User defined vibrateTimings is invalid: $vibrateTimingsArray. Skipping setting vibrateTimings.",
      )
      null
    }
  }

  /**
   * Gets the string value from the notification extras Bundle. A missing "gcm.n." key falls back to the same key
   * with the "gcm.notification." prefix.
   */
  fun getBundleString(key: String): String? {
    var key = key
    // Casts the delegate without a type check, so a non-Bundle delegate throws ClassCastException
    // and a null one throws at the !!. Example: with "gcm.n.title" absent but
    // "gcm.notification.title" present, the value is read from the latter.
    val bundle = delegate as android.os.Bundle?
    if (!bundle!!.containsKey(key) && key.startsWith("gcm.n.")) {
      val oldKey = if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
      if (bundle.containsKey(oldKey)) {
        key = oldKey
      }
    }
    return bundle.getString(key)
  }

  /** Returns a copy of the extras that keeps only the "google.c.a." keys and "from". */
  fun getFilteredExtras(): android.os.Bundle {
    // Iterates the original's key set while removing from the copy, so the removals never disturb
    // the iteration.
    val filteredExtras = android.os.Bundle(delegate as android.os.Bundle)
    for (key in (delegate as android.os.Bundle).keySet()) {
      if (!key.startsWith("google.c.a.") && key != "from") {
        filteredExtras.remove(key)
      }
    }
    return filteredExtras
  }

  /** Reads the closed caption formats announced in the stream's descriptors. */
  fun parseClosedCaptions(data: StreamInfo): List<Format>? {
    // Starts from the delegate list, which is returned unchanged when no payload of type 134
    // appears.
    var closedCaptionFormats = delegate as List<Format>?
    val sei = ParsableByteArray(data.descriptorBytes as ByteArray)
    // Each payload is a type byte, a size byte and a body; the end position is computed before the
    // body is read, so the loop resumes after the body however much of it was consumed.
    while (sei.bytesLeft() > 0) {
      val payloadType = sei.readUnsignedByte()
      val payloadSize = sei.readUnsignedByte()
      val nextPayloadPosition = sei.position + payloadSize
      if (payloadType == 134) {
        // A later matching payload replaces the list that an earlier one built.
        closedCaptionFormats = ArrayList<Format>()
        val countryCode = sei.readUnsignedByte()
        // The low five bits of this byte give the entry count; each entry takes six bytes: a
        // three-byte language, two flag bytes and one skipped byte.
        val packetLength = countryCode and 0x1F
        for (j in 0 until packetLength) {
          val captionService = sei.readString(3, StandardCharsets.UTF_8)
          val ccByte1 = sei.readUnsignedByte()
          // Top bit set selects cea-708 with the channel taken from the low six bits, otherwise
          // cea-608 on channel 1. For example, 0x85 gives cea-708 on channel 5.
          val cea708 = ccByte1 and 0x80 != 0
          val captionPacketType = if (cea708) ccByte1 and 0x3F else 1
          val mimeType = if (cea708) "application/cea-708" else "application/cea-608"
          val ccByte2 = sei.readUnsignedByte().toByte()
          sei.skipBytes(1)
          var initializationData: List<ByteArray>? = null
          if (cea708) {
            // For cea-708 only, bit 0x40 of the second byte picks initialization data of a single
            // 1 byte, otherwise a single 0 byte.
            val isWideAspectRatio = ccByte2.toInt() and 0x40 != 0
            initializationData =
              Collections.singletonList(if (isWideAspectRatio) byteArrayOf(1) else byteArrayOf(0))
          }
          val builder = FormatBuilder()
          builder.sampleMimeType = MimeTypes.normalizeMimeType(mimeType)
          builder.language = captionService
          builder.accessibilityChannel = captionPacketType
          builder.initializationData = initializationData
          closedCaptionFormats.add(Format(builder))
        }
      }
      // Jumps to the precomputed end, skipping any unread or unknown payload bytes.
      sei.setPosition(nextPayloadPosition)
    }
    return closedCaptionFormats
  }

  /** Wraps the visible items together with the current orientation. */
  fun wrapItems(): ArrayList<LayoutItem> {
    // Pairs each visible item with the orientation read at call time.
    val items = (delegate as LayoutState).visibleItems as Iterable<*>
    return items.map { value -> LayoutItem(value as ItemInfo, orientation) } as ArrayList<LayoutItem>
  }

  /** Returns the start and end of the content along the main axis, inside the given padding. */
  fun computeContentBounds(offset: PaddingValues): SizeF {
    val start = offset.before
    val layoutState = delegate as LayoutState
    // The viewport size is packed into a long: ordinal 0 takes the low 32 bits and ordinal 1 the
    // high 32 bits. With before 16, after 24 and a low half of 1920, the bounds are (16, 1896).
    val viewportSize =
      when (orientation.ordinal) {
        0 -> layoutState.viewportSize() and 0xffffffffL
        1 -> layoutState.viewportSize() shr 32
        else -> throw NoWhenBranchMatchedException()
      }
    return SizeF(start, viewportSize.toInt() - offset.after)
  }

  /** Returns all the items that lie fully inside the padded content area. */
  fun filterItemsInPadding(padding: PaddingRect): ArrayList<LayoutItem> {
    // Ordinal 0 pads along top and bottom, ordinal 1 along start and end.
    val paddingForOrientation =
      when (orientation.ordinal) {
        0 -> PaddingValues(padding.top, padding.bottom)
        1 -> PaddingValues(padding.start, padding.end)
        else -> throw NoWhenBranchMatchedException()
      }

    // Reverse layout swaps leading and trailing padding, so the bounds are measured from the
    // opposite edge.
    val adjustedPadding =
      if ((delegate as LayoutState).reverseLayout) {
        PaddingValues(paddingForOrientation.after, paddingForOrientation.before)
      } else paddingForOrientation

    val contentBounds = computeContentBounds(adjustedPadding)

    return when (orientation.ordinal) {
      // Keeps only items wholly inside the bounds. With bounds (16, 1896), an item at offset 1800
      // and size 120 ends at 1920 and is dropped.
      0 ->
        wrapItems().filterTo(ArrayList()) { item ->
          val startsAfterPadding = item.offset().toInt() >= contentBounds.start
          val endsBeforeContentEnd =
            (item.offset().toInt() + item.size().toInt()) <= contentBounds.end
          startsAfterPadding && endsBeforeContentEnd
        }
      // Same test using the high 32 bits of the packed offset and size.
      1 ->
        wrapItems().filterTo(ArrayList()) { item ->
          val startsAfterPadding = (item.offset() shr 32).toInt() >= contentBounds.start
          val endsBeforeContentEnd =
            ((item.offset() shr 32).toInt() + (item.size() shr 32).toInt()) <= contentBounds.end
          startsAfterPadding && endsBeforeContentEnd
        }
      else -> throw NoWhenBranchMatchedException()
    }
  }

  /**
   * Read anew on every access, so the helpers above always follow the layout state's current
   * orientation.
   */
  val orientation: Orientation
    get() = (delegate as LayoutState).orientation

  /** Loads the identity and returns its id, or an empty string when none is available. */
  suspend fun loadIdentityId(): String? {
    // Kind 27 reaches its identity source through an AppGraph, and every other kind through an
    // IdentityRepository; both return an empty string instead of null when no identity is found.
    when (kind) {
      27 -> {
        val source = (delegate as AppGraph).identitySource as IdentitySource
        val identity = valueOrNull(source.fetch() as Outcome) as Identity?
        return if (identity != null) identity.id else ""
      }
      else -> {
        val source = (delegate as IdentityRepository).source
        val identity = valueOrNull(source.fetch() as Outcome) as Identity?
        return if (identity != null) identity.id else ""
      }
    }
  }

  /** Turns an input event into pointer changes, remembering each pointer's previous state. */
  fun produce(event: InputEvent, view: AndroidComposeView): C1_2 {
    // The delegate map persists across calls and holds one snapshot per pointer that is still
    // down.
    val changes = LongSparseMap((event.pointers as ArrayList<*>).size)
    val pointers = event.pointers as ArrayList<*>
    val count = pointers.size
    for (i in 0 until count) {
      val data = pointers[i] as PointerEventData
      val previousData = delegate as LongSparseMap
      val previous = previousData.get(data.id) as PointerSnapshot?
      val previousUptime: Long
      val previousPosition: Long
      val previousDown: Boolean
      // A pointer seen for the first time reports its current uptime and position as the previous
      // ones, with previous down false; a known pointer's stored screen position is mapped back
      // through the view so both positions share local coordinates.
      if (previous == null) {
        previousUptime = data.uptime
        previousPosition = data.position
        previousDown = false
      } else {
        previousPosition = view.screenToLocal(previous.positionOnScreen)
        previousUptime = previous.uptime
        previousDown = previous.down
      }
      changes.put(
        data.id,
        PointerChange(
          data.id,
          data.uptime,
          data.position,
          data.down,
          data.pressure,
          previousUptime,
          previousPosition,
          previousDown,
          data.type,
          data.historical,
          data.scrollDelta,
          data.originalEventPosition,
        ),
      )
      // Pointers that lift are dropped, so the same id pressing again later starts with no
      // history.
      if (data.down) {
        previousData.put(data.id, PointerSnapshot(data.uptime, data.positionOnScreen, data.down))
      } else {
        previousData.remove(data.id)
      }
    }
    return C1_2(changes, event)
  }

  /** Starts or continues the animation by the given delta once it passes the threshold. */
  fun startAnimation(delta: Float, density: Density, scope: CoroutineScope) {
    // Deltas at or below the fling threshold, converted to pixels with the given density, do
    // nothing.
    if (delta <= density.toPx(FlingDefaults.threshold)) {
      return
    }
    // Reads the animation state without registering snapshot reads.
    val snapshot = Snapshots.current()
    val readObserver = snapshot?.readObserver()
    val previous = Snapshots.makeCurrentNonObservable(snapshot)
    try {
      // A running state is copied with value current minus delta and continued; otherwise a fresh
      // state starts at -delta. For example, running at -30 with delta 20 gives -50. Both tasks
      // receive this instance and so read the replaced delegate.
      val current = ((delegate as AnimationState).value as Number).toFloat()
      val state = delegate as AnimationState
      if (state.isRunning) {
        delegate = state.copy(value = current - delta)
        scope.launch(block = ContinueAnimationTask(this, null))
      } else {
        delegate = AnimationState(Float.VectorConverter, -delta)
        scope.launch(block = StartAnimationTask(this, null))
      }
    } finally {
      Snapshots.restoreNonObservable(snapshot, previous, readObserver)
    }
  }

  override fun convert(value: Any?): Any? {
    when (this.kind) {
      // Kind 9 wraps the inner converter's result in an Optional, so a null result becomes
      // Optional.empty.
      9 -> {
        val body = value as ResponseBody
        return Optional.ofNullable((delegate as Converter<Any?, Any?>).convert(body))
      }
      else -> {
        // The remaining kinds read one value with the TypeAdapter; trailing content throws
        // JsonIOException, and the finally block closes the body whether the read succeeds or
        // fails.
        val body = value as ResponseBody
        val reader: Reader = body.charStream()
        val jsonReader = JsonTokenReader(reader)
        jsonReader.setStrictness(2)
        val result =
          try {
            val read = (delegate as TypeAdapter<*>).read(jsonReader)
            // 10 is the end-of-document token.
            if (jsonReader.peek() != 10) {
              throw JsonIOException("JSON document was not fully consumed.")
            }
            read
          } finally {
            body.close()
          }
        return result
      }
    }
  }

  /**
   * Expects two levels: this delegate is another TaggedDelegate whose delegate holds the task to
   * finish.
   */
  override fun onResult(result: Any?) {
    ((delegate as TaggedDelegate).delegate as TaskHolder).task.finish()
  }

  override fun animateDismiss(child: View): Boolean {
    // Returns false and leaves the view untouched when the behavior refuses the dismiss.
    val sdbBehavior = delegate as SwipeDismissBehavior<*>
    if (sdbBehavior.canSwipeDismissView(child)) {
      // Layout direction 1 is treated as right-to-left here.
      val isRtl = child.layoutDirection == 1
      val swipeDirectionMatchesLayoutDirection =
        sdbBehavior.swipeDirection == 0 && isRtl ||
          sdbBehavior.swipeDirection == 1 && !isRtl
      // Swipe direction 0 under right-to-left, or 1 under left-to-right, moves the view left by
      // its width; every other pairing moves it right. For example, width 300, left-to-right and
      // direction 0 give +300.
      val translateX =
        (if (swipeDirectionMatchesLayoutDirection) -child.width
        else child.width)
      child.offsetLeftAndRight(translateX)
      child.alpha = 0f
      if (sdbBehavior.listener != null) {
        sdbBehavior.listener!!.onDismiss(child)
      }
      return true
    }
    return false
  }

  override fun onApplyWindowInsets(
    v: View,
    insets: WindowInsetsCompat,
  ): WindowInsetsCompat {
    when (this.kind) {
      10 -> {
        // Kind 10 acts only when the insets differ from the stored ones, so repeated identical
        // dispatches cause no new layout pass; the insets are returned unconsumed.
        val layout = delegate as CoordinatorLayout
        // Status bar background is drawn only with a positive top inset, and drawing is switched
        // off when there is also no background.
        if (!Objects.equals(layout.mLastInsets, insets)) {
          layout.mLastInsets = insets
          val drawStatusBar = insets.getSystemWindowInsetTop() > 0
          layout.mDrawStatusBarBackground = drawStatusBar
          layout.setWillNotDraw(!drawStatusBar && layout.background == null)
          val impl = insets.impl
          if (!impl.isConsumed()) {
            // Scans the children that fit system windows; the scan changes nothing.
            val childCount = layout.childCount
            for (i in 0 until childCount) {
              val child = layout.getChildAt(i)
              if (child.fitsSystemWindows &&
                (child.layoutParams as ChildLayoutParams).behavior != null &&
                impl.isConsumed()
              ) {
                break
              }
            }
          }
          layout.requestLayout()
        }
        return insets
      }
      13 -> {
        // Kind 13 stores the insets only when the layout fits system windows, otherwise null, and
        // draws only when a status bar foreground exists and the top inset is positive.
        val layout = delegate as AppBarLayout
        var newInsets: WindowInsetsCompat? = null
        if (layout.fitsSystemWindows) {
          newInsets = insets
        }
        if (!Objects.equals(layout.lastInsets, newInsets)) {
          layout.lastInsets = newInsets
          layout.setWillNotDraw(!(layout.statusBarForeground != null && layout.topInset > 0))
          layout.requestLayout()
        }
        return insets
      }
      else -> {
        // Every other kind stores insets the same way as kind 13 but returns a consumed result
        // instead of the incoming insets.
        val layout = delegate as CollapsingToolbarLayout
        var newInsets: WindowInsetsCompat? = null
        if (layout.fitsSystemWindows) {
          newInsets = insets
        }
        if (!Objects.equals(layout.lastInsets, newInsets)) {
          layout.lastInsets = newInsets
          layout.requestLayout()
        }
        // Consumes the system window insets of the incoming object rather than of the stored one.
        return insets.impl.consumeSystemWindowInsets()
      }
    }
  }

  override fun isLoggable(priority: LogLevel, tag: String): Boolean {
    // Ordinal 0 allows everything and 4 nothing; 1, 2 and 3 require a priority value of at least
    // 3, 5 and 6. For example, ordinal 2 with priority value 4 returns false.
    return when ((delegate as LogLevelSetting).ordinal) {
      0 -> true
      1 -> priority.value >= 3
      2 -> priority.value >= 5
      3 -> priority.value >= 6
      4 -> false
      else -> throw NoWhenBranchMatchedException()
    }
  }

  companion object {
    /** Creates a remote flag for the given key, reading from the owner's remote source. */
    @JvmStatic
    fun remoteFlag(owner: TaggedDelegate, key: String): RemoteFlag {
      // The owner must hold a RemoteFlagsSource, as the kind 12 constructor sets; the flag
      // defaults to false.
      val defaultValue = false
      val reader = FlagAccessor(owner.delegate as RemoteFlagsSource, 5)
      return RemoteFlag(reader, key, defaultValue, 2)
    }

    /** Creates a flag property for the given key, backed by the owner's local store. */
    @JvmStatic
    fun localFlag(owner: TaggedDelegate, key: String): FlagProperty {
      // The owner must hold a LocalFlagsStore, as the kind 11 constructor sets; reader and writer
      // are separate accessors over the same store.
      val defaultValue = false
      val store = owner.delegate as LocalFlagsStore
      val reader = FlagAccessor(store, 1)
      val writer = FlagAccessor(store, 2)
      return FlagProperty(reader, key, defaultValue, writer)
    }

    /** Checks to see if the extras has the "gcm.n.e" key, and the value of this key is "1". */
    @JvmStatic
    fun isNotificationFlagSet(extras: android.os.Bundle): Boolean {
      // Accepts the flag under either the short or the long key prefix, with the same value rule
      // as getBoolean's "1" case.
      return "1" == extras.getString("gcm.n.e") ||
        "1" == extras.getString(
          "gcm.n.e".replace("gcm.n.", "gcm.notification."),
        )
    }

    /** Removes the "gcm.n." prefix. */
    @JvmStatic
    fun stripNotificationPrefix(value: String): String {
      // Six is the length of "gcm.n.", so "gcm.n.title" becomes "title"; other strings are
      // returned as they are.
      return if (value.startsWith("gcm.n.")) {
        value.substring(6)
      } else value
    }
  }
}
