/*
 * Gathers standalone helpers for chat screens: date parsing and formatting, overflow-aware integer
 * math, conversion between JSON trees and Kotlin maps, parsers for monitoring events, message copy
 * helpers, and Compose pieces for document options, avatars, playback time, reordering and video.
 * Most date helpers follow one path. parseIsoDateTime or parseUtcDate turns the string into a Date
 * in a given zone, the Date is set on a Calendar, and it is formatted again in the default zone
 * and locale. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * threads. The event effects run the action first and the consume callback second.
 */
package app.shared

import app.callbacks.ConfirmDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.util.TypedValue
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import appcolors.AppColors
import bodies.BodyFactory
import bytes.Buffering
import cellular.CellularParsers
import chaterrors.ChatError
import chatmedia.AttachmentStyle
import chatmedia.RecordingStyle
import chatmodifiers.withPadding
import chatmodifiers.withSize
import chatquotes.PollStyle
import chatquotes.QuoteStyle
import chattheme.BoxSize
import chattheme.BubbleShapes
import chattheme.ChatColors
import chattheme.ChatFonts
import chattheme.ChatShapes
import chattheme.EdgePadding
import chattheme.IconFrame
import chattheme.IconLook
import chattheme.LabelStyle
import chattheme.LocalAutoTranslationEnabled
import chattheme.LocalAvatarFactory
import chattheme.LocalChatFonts
import chattheme.LocalChatShapes
import chattheme.MessageStyle
import chattheme.WaveformStyle
import checkbox.CheckboxColors
import checkbox.CheckboxSizes
import checks.Checks
import com.branelor.materials.documents.ui.models.DocumentOptions
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import compression.GzipMarkers
import decompression.GzipInput
import dividers.DividerLines
import documents.DocumentIcon
import errors.isPermanentError
import events.ContentTrigger
import events.StateTrigger
import app.settings.FlagUtils
import fonts.FontDefaults
import helpers.CheckIcons
import helpers.LongTaskParsers
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.SyncStatus
import io.getstream.chat.android.models.User
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import links.TextPatterns
import log.Logging
import messagechecks.MessageChecks
import messages.MessageItem
import monitoring.ActionCount
import monitoring.ActionEvent
import monitoring.ActionType
import monitoring.Connectivity
import monitoring.ConnectivityInterface
import monitoring.ConnectivityStatus
import monitoring.EffectiveType
import monitoring.LongTaskEventView
import monitoring.SyntheticsInfo
import network.HttpBody
import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.Jsoup
import parsers.ErrorParsers
import parsing.ResourceParsers
import player.ScreenHolder
import reorder.ReorderItemScope
import reorder.ReorderState
import screens.FragmentRef
import screens.ResultLauncher
import widgets.BadgeCountUtils

const val NO_FLAGS = 0
const val NO_OFFSET = 0

/**
 * Reads test_id and result_id as required strings and injected as an optional boolean. A missing
 * required key makes get return null, so asString throws NullPointerException. A key of the wrong
 * JSON kind throws IllegalStateException. All three caught exception types are rethrown as one
 * JsonParseException that keeps the cause.
 */
fun parseSynthetics(jsonObject: JsonObject): SyntheticsInfo {
    try {
        val testId = jsonObject.get("test_id").asString
        val resultId = jsonObject.get("result_id").asString
        val injected = jsonObject.get("injected")?.asBoolean
        return SyntheticsInfo(testId, resultId, injected)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Synthetics", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Synthetics", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Synthetics", e)
    }
}

/** Binary (Stein's) greatest common divisor of two non-negative values. */
fun gcd(first: Long, second: Long): Long {
    // Both inputs must be non-negative; by its name, Checks.checkNonNegative is expected to reject
    // negative values before the bit tricks below, which assume non-negative numbers.
    Checks.checkNonNegative("a", first)
    Checks.checkNonNegative("b", second)
    // gcd(0, x) is x and gcd(x, 0) is x, so gcd(0, 0) returns 0; zero must be handled first
    // because countTrailingZeroBits of 0 is 64.
    if (first == 0L) {
        return second
    }
    if (second == 0L) {
        return first
    }
    // Strips the shared and unshared powers of two. For 12 and 18: firstTwos is 2 and a is 3,
    // secondTwos is 1 and b is 9.
    val firstTwos = first.countTrailingZeroBits()
    var a = first shr firstTwos
    val secondTwos = second.countTrailingZeroBits()
    var b = second shr secondTwos
    while (a != b) {
        // Branch-free step: minDeltaOrZero is delta when delta is negative and 0 otherwise, so
        // nextA becomes |a - b| and b becomes min(a, b). With a = 3 and b = 9, delta is -6, nextA
        // is 6 and b stays 3; 6 shr 1 gives a = 3 and the loop ends.
        val delta = a - b
        val minDeltaOrZero = (delta shr 63) and delta
        val nextA = delta - minDeltaOrZero - minDeltaOrZero
        b += minDeltaOrZero
        a = nextA shr nextA.countTrailingZeroBits()
    }
    // Restores the common factor of two. Continuing the example, 3 shl min(2, 1) returns 6.
    return a shl minOf(firstTwos, secondTwos)
}

/**
 * Parses a plain yyyy-MM-dd date in the default locale. If the text does not parse, the error is
 * only logged and the calendar keeps the current time, so callers always get a Calendar and never
 * an exception.
 */
fun String.toCalendar(): Calendar {
    val calendar = Calendar.getInstance()
    try {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this)
        if (date != null) {
            calendar.time = date
        }
    } catch (e: ParseException) {
        Logging.tree.debug(e.message ?: "")
    }
    return calendar
}

fun Message.getCreatedAtOrDefault(default: Date): Date {
    return getCreatedAtOrNull() ?: default
}

/**
 * Prefers the server timestamp and falls back to the local creation time; null only when both are
 * null.
 */
fun Message.getCreatedAtOrNull(): Date? {
    return createdAt ?: createdLocallyAt
}

// dpToPx stands in app/shared/ChatUtilsObject.kt (the ChatUtils object).

fun FragmentRef.getPicturesDirectory(): String =
    requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString()

/**
 * A null input is parsed as an empty string, which throws ParseException and yields "Unknown". A
 * parsed yyyy-MM-dd date is formatted again with the pattern that the d_2.K() call returns.
 */
fun formatDateString(dateString: String?): String {
    return try {
        val date =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateString ?: "")
        val calendar = Calendar.getInstance().apply {
            if (date != null) time = date
        }
        val formatter =
            SimpleDateFormat(
                com.bumptech.glide.d_2.K().G(),
                Locale.getDefault()
            )
        formatter.format(calendar.time)
    } catch (e: ParseException) {
        Logging.tree.debug(e.message ?: "")
        "Unknown"
    }
}

fun formatCalendar(calendar: Calendar): String {
    val formatter = SimpleDateFormat(
        com.bumptech.glide.d_2.K().G(), Locale.getDefault()
    )
    return formatter.format(calendar.time)
}

/**
 * Parses the string as UTC through parseIsoDateTime, which never throws ParseException. When no
 * pattern matches, inputFormat is null and the calendar keeps the current time, so the current
 * moment is formatted.
 */
fun formatUtcTimestamp(
    utcDateString: String,
    onlyDate: Boolean = false
): String {
    return try {
        val inputFormat = parseIsoDateTime(
            utcDateString,
            TimeZone.getTimeZone("UTC") ?: TimeZone.getDefault()
        )

        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            if (inputFormat != null) time = inputFormat
        }

        // The Date in the calendar is an absolute instant, and outputFormat formats in the default
        // zone. The output therefore shows local wall-clock time: 12:00 UTC prints as 14:00 in a
        // UTC+2 zone.
        calendar.timeZone = TimeZone.getDefault()

        val dateConstants = com.bumptech.glide.d_2.K()
        // onlyDate picks between the patterns returned by I() and H() on the same K() result.
        val outputPattern = if (onlyDate) {
            dateConstants.I().toString()
        } else {
            dateConstants.H().toString()
        }

        val outputFormat =
            SimpleDateFormat(outputPattern, Locale.getDefault())
        outputFormat.format(calendar.time)

    } catch (e: ParseException) {
        Logging.tree.debug(e.message ?: "")
        ""
    }
}

/**
 * Unlike formatUtcTimestamp, this reads the input as local time, unless a pattern with an offset
 * or a literal Z applies. The caller supplies the output pattern, and any unparseable input falls
 * back to the current time.
 */
fun formatWithPattern(
    utcDateString: String,
    pattern: String
): String {
    return try {
        val inputFormat = parseIsoDateTime(
            utcDateString,
            TimeZone.getDefault()
        )

        val calendar = Calendar.getInstance(TimeZone.getDefault()).apply {
            if (inputFormat != null) time = inputFormat
        }

        calendar.timeZone = TimeZone.getDefault()

        val outputFormat = SimpleDateFormat(
            pattern,
            Locale.getDefault()
        )

        outputFormat.format(calendar.time)

    } catch (e: ParseException) {
        Logging.tree.debug(e.message ?: "")
        ""
    }
}

/**
 * The default format argument is evaluated at each call that omits it, so it reflects whatever
 * d_2.K().P() returns at that moment.
 */
fun formatCalendarWithPreference(
    calendar: Calendar,
    format: String = com.bumptech.glide.d_2.K().P()
): String {
    val outputFormat = SimpleDateFormat(
        format,
        Locale.getDefault()
    )
    return outputFormat.format(calendar.time)
}

/**
 * parseUtcDate first tries the plain yyyy-MM-dd'T'HH:mm:ss pattern in UTC and falls back to the
 * broader list. The result is formatted in the default zone with the P() pattern, and is used as
 * the time part by the "at" helpers below.
 */
fun formatLocalDateTime(utcDateString: String): String {
    return try {
        val inputFormat = parseUtcDate(
            utcDateString,
            TimeZone.getTimeZone("UTC") ?: TimeZone.getDefault()
        )
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            if (inputFormat != null) time = inputFormat
        }
        calendar.timeZone = TimeZone.getDefault()

        val outputPattern = com.bumptech.glide.d_2.K().P()
        val outputFormat =
            SimpleDateFormat(outputPattern, Locale.getDefault())
        outputFormat.format(calendar.time)

    } catch (e: ParseException) {
        Logging.tree.debug(e.message ?: "")
        ""
    }
}

/** Reads the page's og:title, falling back to the document title; returns the url itself on failure. */
fun fetchPageTitle(url: String): String {
    return try {
        // This is a blocking network fetch on the calling thread. Any exception, including I/O and
        // HTTP errors, is logged and the url is returned unchanged.
        val document = Jsoup.connect(url).get()
        val metaTags = document.select("meta[property=og:title]")
        // When og:title tags exist, attr returns the content of the first one that has it. An
        // og:title tag with no content therefore yields an empty title, not the document title.
        val title = if (metaTags.isNotEmpty()) {
            metaTags.attr("content")
        } else {
            document.title()
        }
        title
    } catch (e: Exception) {
        Logging.tree.debug(e.message ?: "")
        url
    }
}

/**
 * A blank input returns "Unknown" at once. Otherwise the string is parsed as UTC and formatted in
 * the default zone with the date-only or date-time pattern.
 */
fun formatDate(utcDateString: String, onlyDate: Boolean): String {
    if (!utcDateString.isNotBlank()) return "Unknown"

    return try {
        val inputFormat = parseUtcIsoDateTime(utcDateString)
        val calendar = Calendar.getInstance().apply {
            if (inputFormat != null) time = inputFormat
        }
        calendar.timeZone = TimeZone.getDefault()

        val dateConstants = com.bumptech.glide.d_2.K()
        val outputPattern = if (onlyDate) {
            dateConstants.I().toString()
        } else {
            dateConstants.H().toString()
        }
        val outputFormat =
            SimpleDateFormat(outputPattern, Locale.getDefault())
        outputFormat.format(calendar.time)
    } catch (e: ParseException) {
        Logging.tree.debug(e.message ?: "")
        "Unknown"
    }
}

/**
 * Same flow as formatDate, but always uses the G() pattern; blank input gives "Unknown".
 */
fun formatDateShort(utcDateString: String): String {
    if (!utcDateString.isNotBlank()) return "Unknown"

    return try {
        val inputFormat = parseUtcIsoDateTime(utcDateString)
        val calendar = Calendar.getInstance().apply {
            if (inputFormat != null) time = inputFormat
        }
        calendar.timeZone = TimeZone.getDefault()

        val outputPattern =
            com.bumptech.glide.d_2.K().G().toString()
        val outputFormat =
            SimpleDateFormat(outputPattern, Locale.getDefault())
        outputFormat.format(calendar.time)
    } catch (e: ParseException) {
        Logging.tree.debug(e.message ?: "")
        "Unknown"
    }
}

/**
 * No blank check here. An empty string matches no pattern, so the current time is formatted with
 * the P() pattern.
 */
fun formatPreferredDate(utcDateString: String): String {
    return try {
        val inputFormat = parseUtcIsoDateTime(utcDateString)
        val calendar = Calendar.getInstance().apply {
            if (inputFormat != null) time = inputFormat
        }
        calendar.timeZone = TimeZone.getDefault()

        val outputFormat =
            SimpleDateFormat(com.bumptech.glide.d_2.K().P(), Locale.getDefault())
        outputFormat.format(calendar.time)
    } catch (e: ParseException) {
        Logging.tree.debug(e.message ?: "")
        ""
    }
}

/**
 * Blank input returns an empty string instead of falling through to the current-time behaviour of
 * formatPreferredDate.
 */
fun formatDateOrEmpty(utcDateString: String): String {
    if (utcDateString.isBlank()) return ""

    return try {
        val inputFormat = parseUtcIsoDateTime(utcDateString)
        val calendar = Calendar.getInstance().apply {
            if (inputFormat != null) time = inputFormat
        }
        calendar.timeZone = TimeZone.getDefault()

        val outputPattern = com.bumptech.glide.d_2.K().P()
        val outputFormat =
            SimpleDateFormat(outputPattern, Locale.getDefault())
        outputFormat.format(calendar.time)
    } catch (e: ParseException) {
        Logging.tree.debug(e.message ?: "")
        ""
    }
}

/**
 * Only previewable links and links whose text begins with the docs.google.com prefix trigger the
 * blocking title fetch; every other url is returned as its own title.
 */
fun resolveLinkTitle(url: String): String {
    return if (ConfirmDialog.isPreviewableUrl(url)) {
        fetchPageTitle(url)
    } else if (url.startsWith("https://docs.google.com")) {
        fetchPageTitle(url)
    } else {
        url
    }
}

/**
 * Result is the date part in the K() pattern, then " at ", then the time from formatLocalDateTime.
 * If the first part throws ParseException it becomes "", so the text still ends with " at " plus
 * the time.
 */
fun formatDateTimeAt(utcDateString: String): String {
    val dateConstants = com.bumptech.glide.d_2.K()
    return try {

        val inputFormat = parseUtcDate(
            utcDateString,
            TimeZone.getTimeZone("UTC") ?: TimeZone.getDefault()
        )
        val calendar = Calendar.getInstance(TimeZone.getDefault()).apply {
            if (inputFormat != null) time = inputFormat
        }
        calendar.timeZone = TimeZone.getDefault()

        val outputPattern = dateConstants.K().toString()
        val outputFormat =
            SimpleDateFormat(outputPattern, Locale.getDefault())
        outputFormat.format(calendar.time)
    } catch (e: ParseException) {
        Logging.tree.debug(e.message ?: "")
        ""
    }.plus(
        " at ${formatLocalDateTime(utcDateString)}"
    )

}

/**
 * Uses the date-only branch of formatUtcTimestamp for the part before " at ".
 */
fun formatTimeAt(utcDateString: String): String {
    return formatUtcTimestamp(utcDateString, true).plus(
        " at ${formatLocalDateTime(utcDateString)}"
    )
}

/**
 * Creates the pictures directory when it is absent, and only logs a failure to do so. The File is
 * built by string concatenation, so a null directory gives a path that begins with "null". The
 * file itself is not created here.
 */
fun getExportFile(context: Context, fileName: String): File {
    val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    if (directory != null) {
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                Logging.tree.warn("failed to create directory")
            }
        }
    }
    val imageFile =
        File(directory?.path + File.separator + fileName)

    return imageFile
}

/** Returns the last match of the extraction pattern in [text], or an empty string. */
fun findLastMatch(text: String?): String {
    // A null text is treated as empty. The loop keeps overwriting lastMatch, so only the final
    // find survives.
    val matcher = TextPatterns.EXTRACTABLE.matcher(text ?: "")
    var lastMatch: String? = ""
    while (matcher.find()) {
        lastMatch = matcher.group()
    }
    // The surviving match is tested again with matches(), which requires the whole string to fit
    // the pattern. An empty or failing match becomes null, which the return turns into "".
    if (lastMatch.isNullOrEmpty() || !TextPatterns.EXTRACTABLE.matcher(lastMatch).matches()) {
        lastMatch = null
    }
    return lastMatch ?: ""
}

fun resolveThemeColor(context: Context, attr: Int): Int {
    val typedValue = TypedValue()
    // resolveRefs is true, so references are followed to the final value. If the attribute is not
    // in the theme, typedValue.data keeps its initial 0.
    context.theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

/**
 * Takes the first letter of at most the first two space-separated words, so "blue sky ocean"
 * becomes "BS". Empty words from repeated spaces are dropped by mapNotNull.
 */
fun String.toUpperCaseInitials(): String {
    if (isEmpty()) return this
    return this.split(' ')
        .mapNotNull { it.firstOrNull()?.toString() }
        .take(2)
        .reduce { combine, s -> combine.plus(s) }
        .uppercase()
}

@Composable
fun RoundCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    sizes: CheckboxSizes = CheckboxSizes(),
    colors: CheckboxColors = CheckboxColors(),
) {
    // The whole circle is the click target and reports the negated state. The parent owns the
    // checked value, so nothing changes visually until it passes the new value back.
    Box(
        modifier = modifier
            .size(sizes.boxSize)
            .background(if (checked) colors.checkedBackground else colors.uncheckedBackground, CircleShape)
            .clickable { onCheckedChange(!checked) },
        contentAlignment = Alignment.Center
    ) {
        if (checked) {
            Icon(
                imageVector = CheckIcons.check(),
                contentDescription = null,
                modifier = Modifier.size(sizes.iconSize),
                tint = colors.checkMark
            )
        }
    }
}

/**
 * True when the whole string fails the platform EMAIL_ADDRESS pattern; partial matches do not
 * count.
 */
fun String.isInvalidEmail(): Boolean {
    return !android.util.Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

@Composable
fun FullWidthDivider() {
    BadgeCountUtils.Divider(Modifier.fillMaxWidth())
}

fun String.isInvalidPhone(): Boolean {
    // A phone is accepted only when it matches the platform PHONE pattern and is exactly 10
    // characters long. Formatted input such as "(555) 123-4567" is 14 characters, so it is
    // reported as invalid.
    val phone = android.util.Patterns.PHONE.matcher(this).matches()
    return !(((this.length == 10) and phone))
}

@Composable
fun DocumentOptionItem(
    iconRes: Int,
    textRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Icon and label are laid out in the button's content row, with a 16 dp gap before the label.
    // The click handler is passed straight through.
    BadgeCountUtils.OptionButton(
        onClick,
        modifier.fillMaxWidth(),
        ButtonDefaults.textButtonColors()
    ) {
        Icon(painter = painterResource(iconRes), contentDescription = null)
        Text(text = stringResource(textRes), modifier = Modifier.padding(start = 16.dp))
    }
}

/** True for bytes that are not UTF-8 continuation bytes (greater than 0xBF as a signed byte). */
fun isNotTrailingByte(value: Byte): Boolean {
    return value > -65
}

/**
 * Wraps DocumentOptionsContent in a modal sheet. Dismissing by swipe or scrim calls onClose, and
 * sheetState is owned by the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentOptionsBottomSheet(
    documentOptions: DocumentOptions,
    hideOpenLink: Boolean,
    onDownloadDocument: (DocumentOptions) -> Unit,
    onViewDetails: (DocumentOptions) -> Unit,
    onShareText: (String, String) -> Unit,
    onOpenLink: (DocumentOptions) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    showDetails: Boolean,
) {
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surface,
    ) {
        DocumentOptionsContent(
            documentOptions,
            hideOpenLink,
            showDetails,
            onShareText,
            onDownloadDocument,
            onViewDetails,
            onOpenLink,
            onClose,
            modifier
        )
    }
}

/**
 * Covers the seven Unicode punctuation categories only. Symbols such as currency or math signs and
 * spaces return false. Character's category constants are bytes, which is why each is converted
 * with toInt.
 */
fun isPunctuation(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
        type == Character.DASH_PUNCTUATION.toInt() ||
        type == Character.END_PUNCTUATION.toInt() ||
        type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
        type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
        type == Character.OTHER_PUNCTUATION.toInt() ||
        type == Character.START_PUNCTUATION.toInt()
}

@Composable
fun DocumentOptionsContent(
    documentOptions: DocumentOptions,
    hideOpenLink: Boolean,
    showDetails: Boolean,
    onShareText: (String, String) -> Unit,
    onDownloadDocument: (DocumentOptions) -> Unit,
    onViewDetails: (DocumentOptions) -> Unit,
    onOpenLink: (DocumentOptions) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    // The clipboard manager is read during composition because CompositionLocals cannot be read
    // inside the click lambdas below.
    val clipboardManager = LocalClipboardManager.current
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DocumentIcon(documentOptions.fileType, Modifier.size(28.dp).padding(4.dp))
            Text(
                text = documentOptions.name,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )
            // Size text is shown only for files; folders show just the icon and the ellipsized
            // name.
            if (!documentOptions.isFolder) {
                Text(
                    text = documentOptions.size,
                    color = AppColors.subtleText,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        DividerLines.Line(Modifier.padding(4.dp))
        // Share hands the name and url to onShareText and closes the sheet; it is hidden in
        // details mode and for folders.
        if (!showDetails && !documentOptions.isFolder) {
            DocumentOptionItem(2131231276, 2132018206, onClick = {
                onShareText(documentOptions.name, documentOptions.url)
                onClose()
            })
        }
        // && binds tighter than ||, so download is shown outside details mode for everything. In
        // details mode it is shown only for items that are neither folders nor links.
        if (!showDetails || !documentOptions.isFolder && !documentOptions.isLink) {
            DocumentOptionItem(2131231169, 2132017398, onClick = {
                onDownloadDocument(documentOptions)
                onClose()
            })
        }
        // Open-link closes the sheet before calling onOpenLink, so the callback runs after the
        // dismissal has been requested.
        if (documentOptions.isLink && !hideOpenLink) {
            DocumentOptionItem(2131231243, 2132018071, onClick = {
                onClose()
                onOpenLink(documentOptions)
            })
        }
        // Copy-link puts the raw url on the clipboard for every link item, even when hideOpenLink
        // hides the open action.
        if (documentOptions.isLink) {
            DocumentOptionItem(2131231304, 2132017348, onClick = {
                clipboardManager.setText(AnnotatedString(documentOptions.url))
                onClose()
            })
        }
        if (showDetails) {
            DocumentOptionItem(2131231297, 2132018565, onClick = {
                onClose()
                onViewDetails(documentOptions)
            })
        }
    }
}

/**
 * Reads LocalAutoTranslationEnabled, so it must be called from composition. Deleted and giphy
 * messages never show a translation.
 */
@Composable
fun shouldShowTranslation(message: MessageItem): Boolean {
    val userLanguage = message.currentUser?.language ?: ""
    val messageLangFrom = message.message.originalLanguage
    val isDeleted = MessageChecks.isDeleted(message.message)
    val isGiphy = MessageChecks.isGiphy(message.message)

    val translationText = message.message.getTranslation(userLanguage)
    // Falls back to the original text when no translation exists for the user's language. The
    // comparison below then fails, so a missing translation means no translation is shown.
    val translationTextOrOriginal = if (translationText.isNotEmpty()) {
        translationText
    } else {
        message.message.text
    }

    val isAutoTranslateEnabled = !isDeleted && !isGiphy &&
            LocalAutoTranslationEnabled.current

    // Both checks must hold. For example, a user with language "fr", a message from "en", and a
    // non-empty French translation that differs from the text gives true. The same message for a
    // user with language "en" gives false.
    val canAutoTranslate = userLanguage != messageLangFrom && translationTextOrOriginal != message.message.text

    return isAutoTranslateEnabled && canAutoTranslate
}

@Composable
fun StateEventEffect(
    event: StateTrigger,
    onConsume: () -> Unit,
    onAction: suspend () -> Unit
) {
    // rememberUpdatedState lets the running effect call the latest lambdas without restarting when
    // the callers pass new lambda instances.
    val currentOnConsume by rememberUpdatedState(onConsume)
    val currentOnAction by rememberUpdatedState(onAction)
    // Keyed on the event, the effect restarts only when a new event value arrives. onAction is
    // awaited before onConsume, so if composition leaves during the action the coroutine is
    // cancelled and the event is not consumed.
    LaunchedEffect(event) {
        if (event is StateTrigger.Triggered) {
            currentOnAction()
            currentOnConsume()
        }
    }
}

/**
 * Always throws IllegalArgumentException with the key in the message; it never returns normally.
 */
fun savedStateNotFound(key: String) {
    throw IllegalArgumentException(
        "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
    )
}

@Composable
fun <T> ContentEventEffect(
    event: ContentTrigger<T>,
    onConsume: () -> Unit,
    onAction: suspend (T) -> Unit
) {
    val currentOnConsume by rememberUpdatedState(onConsume)
    val currentOnAction by rememberUpdatedState(onAction)
    // Same run-then-consume order as StateEventEffect, but the triggered content is passed to the
    // action.
    LaunchedEffect(event) {
        if (event is ContentTrigger.Triggered) {
            currentOnAction(event.content)
            currentOnConsume()
        }
    }
}

internal fun HttpBody.unzipIfGzipped(
    isGzipEncoded: Boolean
): HttpBody {
    // When the caller does not report gzip encoding, the body is returned as is without looking at
    // its bytes.
    if (!isGzipEncoded) return this

    val bufferedSource = source()
    // Either gzip marker at offset 0 counts. A body declared as gzip that does not start with one
    // is returned unchanged, so plain bodies survive a wrong header.
    val isGzipped = when {
        bufferedSource.rangeEquals(0L, GzipMarkers.GZIP_IDENTIFIER) -> true
        bufferedSource.rangeEquals(0L, GzipMarkers.GZIP_IDENTIFIER_LEGACY) -> true
        else -> false
    }

    return if (isGzipped) {
        // A fresh source() is wrapped in a decompressing, buffered source, and the new body keeps
        // the original media type.
        val unzippedSource = Buffering.buffer(GzipInput(source()))
        val unzippedMediaType = mediaType()
        BodyFactory.create(unzippedSource, unzippedMediaType)
    } else {
        this
    }
}

@Composable
fun PlaybackTimer(progress: Float, durationInMs: Int?, style: LabelStyle) {
    val duration = durationInMs ?: 0
    // Shows elapsed time while progress is above 0 and the total duration otherwise. For 125000
    // ms, progress 0.5 gives 62500 ms, which prints "01:02", and progress 0 prints "02:05".
    // Minutes are taken mod 60, so 3700000 ms prints "01:40".
    val progressInMs = (duration * progress).toInt()
    val playbackTime = if (progress > 0f) {
        val time = progressInMs.toDuration(DurationUnit.MILLISECONDS)
        val seconds = (time.inWholeSeconds % 60).toString().padStart(2, '0')
        "${(time.inWholeMinutes % 60).toString().padStart(2, '0')}:$seconds"
    } else {
        val time = duration.toDuration(DurationUnit.MILLISECONDS)
        val seconds = (time.inWholeSeconds % 60).toString().padStart(2, '0')
        "${(time.inWholeMinutes % 60).toString().padStart(2, '0')}:$seconds"
    }
    Box(
        modifier = Modifier
            .withSize(style.size)
            .withPadding(style.padding)
            .background(style.backgroundColor, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // The visible text comes from PlaybackTimeText, which repeats the same calculation with
        // the style's text style.
        PlaybackTimeText(progress, durationInMs, style.textStyle)
    }
}

// Flow.observeWhileStarted stands in app/shared/ViewExtensions.kt.

@Composable
fun PlaybackTimeText(progress: Float, durationInMs: Int?, style: TextStyle) {
    // A null duration counts as 0, so the text reads "00:00" whatever the progress.
    val duration = durationInMs ?: 0
    val progressInMs = (duration * progress).toInt()
    val text = if (progress > 0f) {
        val time = progressInMs.toDuration(DurationUnit.MILLISECONDS)
        val seconds = (time.inWholeSeconds % 60).toString().padStart(2, '0')
        "${(time.inWholeMinutes % 60).toString().padStart(2, '0')}:$seconds"
    } else {
        val time = duration.toDuration(DurationUnit.MILLISECONDS)
        val seconds = (time.inWholeSeconds % 60).toString().padStart(2, '0')
        "${(time.inWholeMinutes % 60).toString().padStart(2, '0')}:$seconds"
    }
    Text(text = text, style = style)
}

// Context.showConfirmationDialog stands in app/shared/ViewExtensions.kt.

@Composable
fun ReorderableListItem(
    state: ReorderState,
    key: String,
    modifier: Modifier,
    enabled: Boolean,
    dragging: Boolean,
    content: @Composable ReorderItemScope.(isDragging: Boolean) -> Unit,
) {
    // Holds the item's latest top-left corner in root coordinates, updated on every layout pass.
    val itemPosition = remember { mutableStateOf(Offset.Zero) }
    Box(modifier.onGloballyPositioned { itemPosition.value = it.positionInRoot() }) {
        // The scope is rebuilt only when state or key changes. It reads the position through a
        // lambda, so it always sees the latest offset without being recreated.
        val itemScope = remember(state, key) {
            ReorderItemScope(state, key) { itemPosition.value }
        }
        itemScope.content(dragging)
    }
    // Registers or unregisters the key in the shared reorderableKeys collection when enabled
    // changes. Disabled items stay composed but are removed from that collection.
    LaunchedEffect(state.reorderableKeys, enabled) {
        if (enabled) {
            state.reorderableKeys.add(key)
        } else {
            state.reorderableKeys.remove(key)
        }
    }
}

fun Attachment.getFileNameFromUrl(): String? {
    // Images prefer imageUrl and other types prefer assetUrl, with thumbUrl as the last fallback
    // for both.
    val url = if (type == "image") {
        imageUrl ?: assetUrl ?: thumbUrl
    } else {
        assetUrl ?: imageUrl ?: thumbUrl
    }
    // Takes the text after the last slash and drops any query. For ".../files/report.pdf?v=2" this
    // gives "report.pdf". A url ending in "/" gives a blank segment and returns null.
    return url
        ?.substringAfterLast("/", "")
        ?.takeIf { it.isNotBlank() }
        ?.substringBefore("?")
}

@Composable
fun StackedUserAvatars(
    users: ArrayList<User>,
    modifier: Modifier,
    maxAvatarCount: Int = 3,
    avatarSize: Dp = 20.dp,
    overlap: Int = 7,
    shape: RoundedCornerShape = LocalChatShapes.current.avatar,
    textStyle: TextStyle = LocalChatFonts.current.initials,
    initialsOffset: DpOffset = DpOffset(0.dp, 0.dp),
) {
    // An empty list draws nothing. Otherwise at most maxAvatarCount avatars are drawn.
    if (users.isEmpty()) return
    // Negative spacing makes each avatar overlap the previous one by overlap dp. IntrinsicSize.Min
    // keeps the row only as tall as its tallest avatar.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy((-overlap).dp),
        verticalAlignment = Alignment.Top
    ) {
        users.take(maxAvatarCount).forEachIndexed { index, user ->
            LocalAvatarFactory.current.Avatar(
                Modifier.size(avatarSize).zIndex((users.size - index).toFloat()),
                user.image,
                w1_2.L(user),
                shape,
                textStyle,
                null,
                initialsOffset,
                null
            )
        }
    }
}

/**
 * For name "settings" this resolves to filesDir/datastore/settings.preferences_pb under the
 * application context. The file is not created or checked.
 */
fun Context.preferencesStoreFile(name: String): File {
    val fileName = "$name.preferences_pb"
    return File(applicationContext.filesDir, "datastore/$fileName")
}

@Composable
fun VideoPlayer(player: ScreenHolder, modifier: Modifier = Modifier) {
    // Starts at ON_CREATE so the first update does nothing until a real pause or resume event
    // arrives.
    val lifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is removed on dispose or when the lifecycle owner changes, which keeps the view
    // from being driven by a stale lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> lifecycleEvent.value = event }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The view is created once by the factory. update runs again when lifecycleEvent changes,
    // because it reads that state, and forwards only pause and resume.
    AndroidView(
        factory = { context -> player.createView(context) },
        modifier = modifier.fillMaxWidth().aspectRatio(16 / 9f),
        update = { view ->
            when (lifecycleEvent.value) {
                Lifecycle.Event.ON_PAUSE -> view.onPause()
                Lifecycle.Event.ON_RESUME -> view.onResume()
                else -> Unit
            }
        }
    )
}

/** Multiplies two values, clamping to Long.MIN_VALUE / Long.MAX_VALUE on overflow. */
fun saturatedMultiply(a: Long, b: Long): Long {
    // The sum of leading zeros of each operand and its complement measures how many significant
    // bits the product can need. Above 65 the product surely fits, so 3 times 5 (sum 123) is
    // multiplied directly.
    val leadingZeros = java.lang.Long.numberOfLeadingZeros(a) +
        java.lang.Long.numberOfLeadingZeros(a.inv()) +
        java.lang.Long.numberOfLeadingZeros(b) +
        java.lang.Long.numberOfLeadingZeros(b.inv())
    if (leadingZeros > Long.SIZE_BITS + 1) {
        return a * b
    }
    // The saturation limit is Long.MAX_VALUE when the signs match. When they differ it is
    // Long.MAX_VALUE + 1, which wraps to Long.MIN_VALUE.
    val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
    // Below 64 the product surely overflows. Long.MIN_VALUE times a negative number overflows too
    // and is caught explicitly here.
    if ((leadingZeros < Long.SIZE_BITS) or ((b == Long.MIN_VALUE) and (a < 0L))) {
        return limit
    }
    val result = a * b
    // In the borderline range the product is computed and checked by dividing back. For example,
    // Long.MAX_VALUE times 2 does not divide back to 2, so the limit is returned.
    if (a != 0L && result / a != b) {
        return limit
    }
    return result
}

fun NotificationManagerCompat.areNotificationsFullyEnabled(): Boolean {
    // Notifications switched off for the whole app short-circuit to false.
    if (!areNotificationsEnabled()) return false
    // Every channel must be enabled. On API 28 and later its group must also not be blocked. With
    // no channels, all returns true.
    return notificationChannels.map { channel ->
        if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
            false
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val channelGroup = getNotificationChannelGroup(channel.group)
            // A null group, or a channel without a group, is passed as null to FlagUtils.isTrue.
            !FlagUtils.isTrue(channelGroup?.isBlocked)
        } else {
            true
        }
    }.all { it }
}

fun Drawable?.setTintFromAttr(context: Context, attr: Int) {
    // A null drawable is ignored. The tint is the attribute's resolved data, which is 0 when the
    // attribute is missing.
    this?.setTint(resolveThemeColor(context, attr))
}

fun Context.isPackageInstalledAndEnabled(packageName: String): Boolean {
    // A blank package name is rejected at once. getPackageInfo is used only to detect a package
    // that is not installed, and the enabled flag comes from the application info.
    if (packageName.isNotBlank()) {
        try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return packageManager.getApplicationInfo(packageName, 0).enabled
    }
    return false
}

fun startThread(name: String? = null, priority: Int = -1, block: () -> Unit) {
    val thread = object : Thread() {
        override fun run() {
            block()
        }
    }
    // Only a positive priority is applied. The default -1 keeps the priority the new thread
    // inherits from its creator.
    if (priority > 0) {
        thread.priority = priority
    }
    if (name != null) {
        thread.name = name
    }
    // The thread starts at once; no handle is returned, so the caller cannot join or interrupt it.
    thread.start()
}

fun checkedAdd(a: Long, b: Long): Long {
    val result = a + b
    // Overflow is possible only when a and b have the same sign and the result's sign differs.
    // Long.MAX_VALUE + 1 fails both checks and throws, while 5 + (-3) passes because the signs
    // differ.
    if (!(((a xor b) < 0L) or ((a xor result) >= 0L))) {
        throw ArithmeticException("overflow: checkedAdd($a, $b)")
    }
    return result
}

/** Tries each supported ISO-like pattern in turn; returns null when none matches. */
fun parseIsoDateTime(dateString: String?, timeZone: TimeZone): Date? {
    // A null input returns null without trying any pattern.
    if (dateString == null) return null
    val patterns = listOf(
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss.S'Z'",
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd'T'HH:mm:ssZ",
        "yyyy-MM-dd'T'HH:mm:ss.SSSSZ",
        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
    )
    // Patterns are tried in list order and the first parse that succeeds decides the result. A
    // ParseException only moves on to the next pattern. Patterns with a literal 'Z' use the given
    // timeZone, while those with Z read the offset from the text.
    for (pattern in patterns) {
        try {
            val format = SimpleDateFormat(pattern, Locale.getDefault())
            format.timeZone = timeZone
            return format.parse(dateString)
        } catch (e: ParseException) {
        }
    }
    return null
}

fun ResultLauncher.launchCreateDocument(title: String, mimeType: String) {
    // The picker lets the user choose where to create a file of mimeType, with title suggested as
    // its name. The chosen location comes back through the launcher's result.
    val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
    intent.addCategory(Intent.CATEGORY_OPENABLE)
    intent.type = mimeType
    intent.putExtra(Intent.EXTRA_TITLE, title)
    launch(intent)
}

/**
 * Shortcut that reads ISO-style text as UTC unless the text carries its own offset.
 */
fun parseUtcIsoDateTime(dateString: String?): Date? {
    return parseIsoDateTime(dateString, TimeZone.getTimeZone("UTC"))
}

@Composable
fun otherMessageStyle(
    isInDarkMode: Boolean = isSystemInDarkTheme(),
    fonts: ChatFonts = FontDefaults.defaultFonts(),
    shapes: ChatShapes = com.bumptech.glide.c_2.J(),
    colors: ChatColors,
): MessageStyle {
    // Passes false so the other-user colours, the 1 dp border and the other-bubble shape are
    // chosen.
    return buildMessageStyle(false, fonts, shapes, colors)
}

/**
 * Tries the common yyyy-MM-dd'T'HH:mm:ss form first and only falls back to the pattern list when
 * that throws ParseException.
 */
fun parseUtcDate(dateString: String?, timeZone: TimeZone): Date? {
    return try {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        format.timeZone = timeZone
        format.parse(dateString)
    } catch (e: ParseException) {
        parseIsoDateTime(dateString, timeZone)
    }
}

@Composable
fun ownMessageStyle(
    isInDarkMode: Boolean = isSystemInDarkTheme(),
    fonts: ChatFonts = FontDefaults.defaultFonts(),
    shapes: ChatShapes = com.bumptech.glide.c_2.J(),
    colors: ChatColors,
): MessageStyle {
    // Passes true so the own-message colours, no border and the own-bubble shape are chosen.
    return buildMessageStyle(true, fonts, shapes, colors)
}

fun Bitmap.saveToFile(fileNameToSave: String, externalFilesDir: String): File? {
    var file: File? = null
    try {
        // createNewFile returns false for an existing file, and the FileOutputStream then
        // overwrites it.
        file = File(externalFilesDir + File.separator + fileNameToSave)
        file.createNewFile()
        val bos = ByteArrayOutputStream()
        // Compresses to JPEG at quality 100 in memory before writing, so the file is written in
        // one block. Any failure is logged and returns null, even when the file was already
        // created.
        compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bitmapData = bos.toByteArray()
        FileOutputStream(file).use { fos ->
            fos.write(bitmapData)
            fos.flush()
        }
    } catch (e: Exception) {
        Logging.tree.debug(e.message ?: "")
        file = null
    }
    return file
}

@Composable
fun buildMessageStyle(
    isOwnMessage: Boolean,
    fonts: ChatFonts,
    shapes: ChatShapes,
    colors: ChatColors,
): MessageStyle {
    // The same text style is used for both of the first two MessageStyle slots.
    val textStyle = fonts.body.copy(
        color = if (isOwnMessage) colors.ownMessageText else colors.otherMessageText
    )
    val backgroundColor = if (isOwnMessage) colors.ownMessageBackground else colors.otherMessageBackground
    val contentPadding = EdgePadding.None
    // Only other users' bubbles get a 1 dp border in the borders colour; own bubbles are
    // unbordered.
    val backgroundBorder = if (isOwnMessage) null else BorderStroke(1.dp, colors.borders)
    // Two corner sets are fixed 16 dp rounded shapes and two come from the theme's own or other
    // bubble shape.
    val backgroundShapes = BubbleShapes(
        RoundedCornerShape(16.dp),
        RoundedCornerShape(16.dp),
        if (isOwnMessage) shapes.ownBubble else shapes.otherBubble,
        if (isOwnMessage) shapes.ownBubble else shapes.otherBubble,
    )
    val quotedTextStyle = fonts.body.copy(
        color = if (isOwnMessage) colors.ownQuotedText else colors.otherQuotedText
    )
    val quotedBackgroundColor = if (isOwnMessage) colors.ownQuotedBackground else colors.otherQuotedBackground

    // The recording style has a fixed 60 dp height and two 36 dp icon frames with 24 dp black
    // icons. It also has a 48 dp-wide duration label in the secondary text colour and a waveform
    // 36 dp tall.
    val audioRecording = RecordingStyle(
        BoxSize(Dp.Infinity, 60.dp),
        EdgePadding(8.dp, 2.dp, 0.dp, 2.dp),
        IconFrame(
            BoxSize(36.dp, 36.dp),
            contentPadding,
            IconLook(painterResource(2131231493), Color.Black, BoxSize(24.dp, 24.dp))
        ),
        IconFrame(
            BoxSize(36.dp, 36.dp),
            contentPadding,
            IconLook(painterResource(2131231488), Color.Black, BoxSize(24.dp, 24.dp))
        ),
        LabelStyle(
            BoxSize(48.dp, Dp.Unspecified),
            contentPadding,
            Color.Unspecified,
            fonts.footnote.copy(color = colors.textSecondary)
        ),
        WaveformStyle(36.dp, com.bumptech.glide.d_2.z(colors)),
        48.dp,
        LabelStyle(BoxSize(36.dp, 36.dp), contentPadding, Color.White, fonts.footnote),
        IconLook(painterResource(2131231441), Color.Unspecified, BoxSize(34.dp, 40.dp)),
    )

    val quoted = QuoteStyle(
        quotedTextStyle,
        quotedBackgroundColor,
        if (isOwnMessage) shapes.ownBubble else shapes.otherBubble,
        null,
        contentPadding
    )

    // Own messages use a separate poll background, while other messages reuse their bubble
    // background.
    val poll = PollStyle(if (isOwnMessage) colors.ownPollBackground else colors.otherMessageBackground)

    val fileAttachment = AttachmentStyle(
        colors.attachmentBackground,
        shapes.attachment,
        shapes.attachmentPreview,
        IconLook(painterResource(2131231447), colors.textPrimary, BoxSize.Default),
        fonts.body.copy(color = colors.textPrimary),
        fonts.caption.copy(color = colors.textSecondary),
    )

    val linkStyle = TextStyle(color = colors.linkText)

    return MessageStyle(
        textStyle,
        textStyle,
        contentPadding,
        backgroundColor,
        backgroundBorder,
        backgroundShapes,
        quotedTextStyle,
        quotedBackgroundColor,
        backgroundColor,
        colors.neutralBackground,
        audioRecording,
        fileAttachment,
        quoted,
        poll,
        colors.linkText,
        linkStyle,
    )
}

fun String.toUtcCalendar(): Calendar {
    // Accepts only six-digit fractional seconds with a literal Z, read as UTC. Any other text is
    // logged and the calendar keeps the current time.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.getDefault())
    format.timeZone = TimeZone.getTimeZone("UTC")
    val calendar = Calendar.getInstance()
    try {
        val date = format.parse(this)
        val now = Date()
        calendar.time = date ?: now
    } catch (e: Exception) {
        Logging.tree.debug(e.message ?: "")
    }
    // Only the calendar's zone changes here; the instant stays the same, so its field getters then
    // report local time.
    calendar.timeZone = TimeZone.getDefault()
    return calendar
}

/** Divides [p] by [q], rounding the quotient with [mode]. */
fun divide(p: Long, q: Long, mode: RoundingMode): Long {
    // Kotlin division truncates toward zero, so rem has the sign of p. An exact division returns
    // before any rounding logic. A zero q throws ArithmeticException from this first division.
    val div = p / q
    val rem = p - q * div
    if (rem == 0L) {
        return div
    }
    // signum is -1 when p and q have opposite signs and 1 otherwise; it is the direction to step
    // away from the truncated quotient.
    val signum = ((p xor q) shr 63).toInt() or 1
    val increment = when (mode) {
        RoundingMode.UNNECESSARY -> {
            if (rem != 0L) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
            false
        }
        RoundingMode.DOWN -> false
        // For -7 / 2 with FLOOR: div is -3, rem is -1 and signum is -1, so the result is stepped
        // to -4. CEILING keeps -3.
        RoundingMode.FLOOR -> signum < 0
        RoundingMode.UP -> true
        RoundingMode.CEILING -> signum > 0
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absRem = abs(rem)
            // Compares the remainder with half the divisor without dividing. For 7 / 2, absRem 1
            // minus (2 - 1) is 0, a tie. HALF_UP then gives 4, HALF_EVEN gives 4 because div 3 is
            // odd, and HALF_DOWN gives 3.
            val cmpRemToHalfDivisor = absRem - (abs(q) - absRem)
            if (cmpRemToHalfDivisor == 0L) {
                mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && (div and 1L) != 0L
            } else {
                cmpRemToHalfDivisor > 0L
            }
        }
        else -> throw AssertionError()
    }
    return if (increment) div + signum else div
}

/**
 * Converts recursively: maps become JSONObject, and collections and object arrays become
 * JSONArray, with each element converted too. Anything else, including null and primitive arrays,
 * is returned unchanged.
 */
fun Any?.toJsonCompatible(): Any? {
    return when (this) {
        is Map<*, *> -> this.mapToJsonObject()
        is Collection<*> -> JSONArray().apply {
            this@toJsonCompatible.forEach { item ->
                put(item.toJsonCompatible())
            }
        }
        is Array<*> -> JSONArray().apply {
            this@toJsonCompatible.forEach { item ->
                put(item.toJsonCompatible())
            }
        }
        else -> this
    }
}

/**
 * The reply-to message is rewritten recursively, so a whole reply chain moves to the new cid.
 */
fun Message.copyWithCid(newCid: String): Message {
    return copy(
        cid = newCid,
        replyTo = replyTo?.copyWithCid(newCid)
    )
}

fun Map<*, *>?.mapToJsonObject(): JSONObject? {
    // A null map yields null rather than an empty object.
    if (this == null) return null

    return JSONObject().apply {
        for ((rawKey, rawValue) in this@mapToJsonObject) {
            // Entries whose key is not a String are skipped. org.json's put with a null value
            // removes the key, so null values leave no entry.
            val key = rawKey as? String ?: continue
            put(key, rawValue.toJsonCompatible())
        }
    }
}

fun unwrapJsonValue(value: Any?): Any? {
    // Reverses the org.json tree: objects become insertion-ordered maps, arrays become lists and
    // BigDecimal becomes Double. The JSONObject.NULL sentinel is matched by equality and becomes a
    // real null.
    return when (value) {
        is JSONObject -> jsonObjectToMap(value)
        is JSONArray -> (0 until value.length()).map { unwrapJsonValue(value.get(it)) }
        is BigDecimal -> value.toDouble()
        JSONObject.NULL -> null
        else -> value
    }
}

fun jsonObjectToMap(json: JSONObject): LinkedHashMap<String, Any?> {
    return LinkedHashMap<String, Any?>().apply {
        // Iteration follows the JSONObject's key order, and the LinkedHashMap preserves that
        // order.
        json.keys().forEach { key ->
            val value = unwrapJsonValue(json.get(key))
            put(key, value)
        }
    }
}

fun parseActionEvent(jsonObject: JsonObject): ActionEvent {
    try {
        // type is required and must equal some ActionType's jsonValue. All other fields are
        // optional, and each nested object is delegated to its own parser.
        val typeJson = jsonObject.get("type").asString
        val type = ActionType.values().first { it.jsonValue == typeJson }
        val id = jsonObject.get("id")?.asString
        val loadingTime = jsonObject.get("loading_time")?.asLong
        val target = jsonObject.get("target")?.asJsonObject?.let { Checks.parseTarget(it) }
        val frustration = jsonObject.get("frustration")?.asJsonObject?.let { CheckIcons.parseFrustration(it) }
        val error = jsonObject.get("error")?.asJsonObject?.let { ErrorParsers.parseError(it) }
        val crash = jsonObject.get("crash")?.asJsonObject?.let { FlagUtils.parseCrash(it) }
        val longTask = jsonObject.get("long_task")?.asJsonObject?.let { LongTaskParsers.parseLongTask(it) }
        val resource = jsonObject.get("resource")?.asJsonObject?.let { ResourceParsers.parseResource(it) }
        return ActionEvent(type, id, loadingTime, target, frustration, error, crash, longTask, resource)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type ActionEventAction", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type ActionEventAction", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type ActionEventAction", e)
    }
}

fun Message.withSyncFailure(error: ChatError): Message {
    // A permanent error marks the message as failed permanently; any other error leaves it queued
    // for another sync. Both stamp the local update time.
    return copy(
        syncStatus = if (error.isPermanentError()) SyncStatus.FAILED_PERMANENTLY else SyncStatus.SYNC_NEEDED,
        updatedLocallyAt = Date()
    )
}

fun parseConnectivity(jsonObject: JsonObject): Connectivity {
    try {
        // status is required. interfaces is read into an ArrayList presized to the array length,
        // and each string is matched against the ConnectivityInterface jsonValue entries.
        val statusJson = jsonObject.get("status").asString
        val status = ConnectivityStatus.values().first { it.jsonValue == statusJson }
        val interfaces = jsonObject.get("interfaces")?.asJsonArray?.let { jsonArray ->
            val collection = ArrayList<ConnectivityInterface>(jsonArray.size())
            jsonArray.forEach { element ->
                val value = element.asString
                collection.add(ConnectivityInterface.values().first { it.jsonValue == value })
            }
            collection
        }
        val effectiveType = jsonObject.get("effective_type")?.asString?.let { value ->
            EffectiveType.values().first { it.jsonValue == value }
        }
        val cellular = jsonObject.get("cellular")?.asJsonObject?.let { CellularParsers.parseCellular(it) }
        return Connectivity(status, interfaces, effectiveType, cellular)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Connectivity", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Connectivity", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Connectivity", e)
    }
}

fun Message.withSyncInProgress(inProgress: Boolean): Message {
    // false means the message goes back to needing sync rather than being marked synced.
    return copy(
        syncStatus = if (inProgress) SyncStatus.IN_PROGRESS else SyncStatus.SYNC_NEEDED,
        updatedLocallyAt = Date()
    )
}

fun parseLongTaskEventView(jsonObject: JsonObject): LongTaskEventView {
    try {
        // id and url are required strings, and referrer and name are optional.
        val id = jsonObject.get("id").asString
        val referrer = jsonObject.get("referrer")?.asString
        val url = jsonObject.get("url").asString
        val name = jsonObject.get("name")?.asString
        return LongTaskEventView(id, referrer, url, name)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type LongTaskEventView", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type LongTaskEventView", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type LongTaskEventView", e)
    }
}

/** Moves or shrinks [target] to account for the text in [deleted] having been removed. */
fun updateRangeAfterDelete(target: TextRange, deleted: TextRange): TextRange {
    var targetMin = target.min
    var targetMax = target.max
    // The ranges overlap only when each starts before the other ends; touching ranges count as not
    // overlapping.
    if ((deleted.min < target.max) and (target.min < deleted.max)) {
        // Target fully deleted: it collapses to an empty range at the deletion point.
        if ((deleted.min <= target.min) and (target.max <= deleted.max)) {
            targetMin = deleted.min
            targetMax = targetMin
        } else if ((target.min <= deleted.min) and (deleted.max <= target.max)) {
            targetMax -= deleted.length
        } else if (targetMin < deleted.max && deleted.min <= targetMin) {
            targetMin = deleted.min
            targetMax -= deleted.length
        } else {
            // Deletion covers the target's end: the target is cut at the deletion start. Target
            // [2, 6) with [4, 9) deleted becomes [2, 4).
            targetMax = deleted.min
        }
    } else if (targetMax > deleted.min) {
        targetMin -= deleted.length
        targetMax -= deleted.length
    }
    return TextRange(targetMin, targetMax)
}

fun parseActionCount(jsonObject: JsonObject): ActionCount {
    try {
        // count is required and read as a long; a non-numeric string throws NumberFormatException,
        // which is rethrown as JsonParseException.
        val count = jsonObject.get("count").asLong
        return ActionCount(count)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Action", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Action", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Action", e)
    }
}

fun <T : Enum<T>> KClass<T>.enumValueOrDefault(name: String, default: T): T {
    // A class with no enum constants returns the default. Otherwise the match is on the exact,
    // case-sensitive constant name, and any other name also gives the default.
    val enumConstants = java.enumConstants ?: return default
    return enumConstants.firstOrNull { it.name == name } ?: default
}
