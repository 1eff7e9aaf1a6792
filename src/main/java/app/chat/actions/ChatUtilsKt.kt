/*
 * Collects helpers of four kinds: enum-to-enum conversions and JSON parsing for connection data,
 * two SQL helpers, an attachment download flow gated by the storage permission, and small Compose
 * rows built on a shared check-mark box. The conversions mostly map by the source enum's ordinal,
 * so they depend on the declaration order of those enums. For downloads,
 * rememberAttachmentDownloadState owns the pending-attachment holder and the permission state.
 * requestAttachmentDownload either downloads at once or parks the attachment there and asks for
 * permission, and the remembered LaunchedEffect starts the parked download after a grant.
 * Indicator, ActionRow and OptionRow all draw their check mark through the local Surface
 * composable.
 */
package app.chat.actions

import Hh.A_2
import Hh.G_2
import Hh.S_2
import Hh.V
import Hh.d0_2
import Hh.i0_2
import Hh.k0_2
import Hh.u0_2

import android.app.DownloadManager
import android.content.Context
import android.database.SQLException
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import icons.CheckIcon
import icons.ErrorIcon

import io.getstream.chat.android.models.Attachment

import java.io.Serializable

import sg.e_2

import status.StatusType

import th.O_2

import theme.Outlines
import theme.Palette

/**
 * Looks for the first Hh.g_2 constant whose A equals source exactly (case-sensitive). When nothing
 * matches, first throws NoSuchElementException, which is logged at ERROR for USER through
 * internalLogger and turned into a null return. If two constants share an A value, the one
 * declared first wins.
 */
internal fun Hh.g_2.Companion.parseViewType(
    source: String,
    internalLogger: rg.d_2,
): Hh.g_2? {
    return try {
        Hh.g_2.values().first { it.A == source }
    } catch (e: NoSuchElementException) {
        m2.c_2.q(internalLogger, rg.b_2.ERROR, rg.c_2.USER, { "Unable to parse value: $source" }, e, false, 48)
        null
    }
}

/**
 * Same lookup and failure handling as parseViewType, applied to the constants of i0_2.
 */
internal fun i0_2.Companion.parseTelemetryType(
    source: String,
    internalLogger: rg.d_2,
): i0_2? {
    return try {
        i0_2.values().first { it.A == source }
    } catch (e: NoSuchElementException) {
        m2.c_2.q(internalLogger, rg.b_2.ERROR, rg.c_2.USER, { "Unable to parse value: $source" }, e, false, 48)
        null
    }
}

/**
 * An IntArray is widened element by element into a new array, so intArrayOf(3, -1) becomes
 * longArrayOf(3L, -1L). A LongArray is returned as the same instance, and null or any other
 * Serializable gives null.
 */
internal fun Serializable?.toLongArray(): LongArray? {
    return when (this) {
        is IntArray -> LongArray(this.size) { index -> this[index].toLong() }
        is LongArray -> this
        else -> null
    }
}

/**
 * Any value of a other than NETWORK_NOT_CONNECTED counts as connected.
 */
internal fun e_2.isConnected(): Boolean {
    return a != sg.d_2.NETWORK_NOT_CONNECTED
}

/**
 * Builds the status from isConnected, the source list from the ordinal of a, and the optional
 * connectivity part from g and b, always with a literal 0 as the third argument. For example,
 * ordinal 7 gives listOf(CELLULAR) and ordinal 0 gives an empty list. Any ordinal above 11 throws
 * NoWhenBranchMatchedException.
 */
internal fun e_2.toConnectionInfo(): Hh.m_2 {
    val connectionStatus =
        when {
            isConnected() -> G_2.CONNECTED
            else -> G_2.NOT_CONNECTED
        }
    // Mapped by the declaration order of the connectivity enum
    val dataSourceTypes =
        when (this.a.ordinal) {
            0 -> emptyList()
            1 -> listOf(A_2.ETHERNET)
            2 -> listOf(A_2.WIFI)
            3 -> listOf(A_2.WIMAX)
            4 -> listOf(A_2.BLUETOOTH)
            // Six different ordinals collapse into a single CELLULAR entry, so this conversion
            // cannot tell them apart.
            5, 6, 7, 8, 9, 10 -> listOf(A_2.CELLULAR)
            11 -> listOf(A_2.OTHER)
            else -> throw NoWhenBranchMatchedException()
        }

    val carrier = b
    val technology = g
    val connectivity =
        when {
            // Hh.j_2 is created when either field is present, taking technology first and carrier
            // second. When both are null, connectivity stays null.
            technology != null || carrier != null -> Hh.j_2(technology, carrier)
            else -> null
        }

    return Hh.m_2(connectionStatus, dataSourceTypes, 0, connectivity)
}

/**
 * Uses the same ordinal table and null rule as toConnectionInfo but produces V, u0_2, n0_2 and
 * S_2. Both tables must change together whenever the order of sg.d_2 changes.
 */
internal fun e_2.toNetworkConnectionInfo(): V {
    val connectionStatus =
        when {
            isConnected() -> u0_2.CONNECTED
            else -> u0_2.NOT_CONNECTED
        }
    // Mapped by the declaration order of the connectivity enum
    val dataSourceTypes =
        when (this.a.ordinal) {
            0 -> emptyList()
            1 -> listOf(Hh.n0_2.ETHERNET)
            2 -> listOf(Hh.n0_2.WIFI)
            3 -> listOf(Hh.n0_2.WIMAX)
            4 -> listOf(Hh.n0_2.BLUETOOTH)
            5, 6, 7, 8, 9, 10 -> listOf(Hh.n0_2.CELLULAR)
            11 -> listOf(Hh.n0_2.OTHER)
            else -> throw NoWhenBranchMatchedException()
        }

    val carrier = b
    val technology = g
    val connectivity =
        when {
            technology != null || carrier != null -> S_2(technology, carrier)
            else -> null
        }

    return V(connectionStatus, dataSourceTypes, 0, connectivity)
}

/**
 * connectivity is required: if it is missing, get returns null and asString throws
 * NullPointerException, which is rewrapped below. The six optional fields become null when absent.
 * Wrong types that surface as IllegalStateException or NumberFormatException, such as a
 * non-numeric up_kbps, are rewrapped as JsonParseException.
 */
internal fun parseNetworkInfo(jsonObject: JsonObject): e_2 {
    try {
        val connectivityJson: String = jsonObject.get("connectivity").asString
        val connectivity =
            try {
                // An unknown connectivity string throws its own JsonParseException. That exception
                // is not one of the three caught below, so it reaches the caller with this inner
                // message.
                sg.d_2.values().first { it.A == connectivityJson }
            } catch (e: NoSuchElementException) {
                throw JsonParseException(
                    "Unable to parse json into type NetworkInfo.Connectivity",
                    e,
                )
            }
        // The arguments are positional: connectivity, carrier name, carrier id, up, down,
        // strength, and cellular technology last. The conversions above read b and g, which are
        // the second and seventh of these.
        return e_2(
            connectivity,
            jsonObject.get("carrier_name")?.asString,
            jsonObject.get("carrier_id")?.asLong,
            jsonObject.get("up_kbps")?.asLong,
            jsonObject.get("down_kbps")?.asLong,
            jsonObject.get("strength")?.asLong,
            jsonObject.get("cellular_technology")?.asString,
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type NetworkInfo", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type NetworkInfo", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type NetworkInfo", e)
    }
}

/**
 * Maps by ordinal, 0 through 6, and throws for any larger ordinal. Reordering sg.c_2 silently
 * changes the result.
 */
internal fun sg.c_2.toDeviceType(): Hh.w_2 =
    when (this.ordinal) {
        0 -> Hh.w_2.MOBILE
        1 -> Hh.w_2.TABLET
        2 -> Hh.w_2.TV
        3 -> Hh.w_2.DESKTOP
        4 -> Hh.w_2.GAMING_CONSOLE
        5 -> Hh.w_2.BOT
        6 -> Hh.w_2.OTHER
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Uses the same ordinal table as toDeviceType, with d0_2 as the target.
 */
internal fun sg.c_2.toDeviceEntityType(): d0_2 =
    when (this.ordinal) {
        0 -> d0_2.MOBILE
        1 -> d0_2.TABLET
        2 -> d0_2.TV
        3 -> d0_2.DESKTOP
        4 -> d0_2.GAMING_CONSOLE
        5 -> d0_2.BOT
        6 -> d0_2.OTHER
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Covers ordinals 0 through 7. A constant added to nh.e_2 throws until a branch is added here.
 */
internal fun nh.e_2.toSourceType(): k0_2 =
    when (this.ordinal) {
        0 -> k0_2.NETWORK
        1 -> k0_2.SOURCE
        2 -> k0_2.CONSOLE
        3 -> k0_2.LOGGER
        4 -> k0_2.AGENT
        5 -> k0_2.WEBVIEW
        6 -> k0_2.CUSTOM
        7 -> k0_2.REPORT
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Returns ordinal plus one, so ordinal 3 gives 4. An eighth constant would throw.
 */
internal fun O_2.toCodeValue(): Int =
    when (this.ordinal) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> 6
        6 -> 7
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Gives the same result as toCodeValue for every ordinal.
 */
internal fun O_2.toCodeNumber(): Int =
    when (this.ordinal) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> 6
        6 -> 7
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Covers ordinals 0 through 5 of nh.c_2, and any other ordinal throws.
 */
internal fun nh.c_2.toGestureType(): Hh.d_2 =
    when (this.ordinal) {
        0 -> Hh.d_2.TAP
        1 -> Hh.d_2.SCROLL
        2 -> Hh.d_2.SWIPE
        3 -> Hh.d_2.CLICK
        4 -> Hh.d_2.BACK
        5 -> Hh.d_2.CUSTOM
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Whatever l1 returns is closed by use after g1 runs, including when g1 throws.
 */
fun n4.a_2.executeSql(sql: String) {
    l1(sql).use { statement -> statement.g1() }
}

/**
 * Never returns normally. For example, code 5 with message "busy" yields "Error code: 5, message:
 * busy", and a null message yields just "Error code: 5".
 */
fun throwSqlException(errorCode: Int, errorMessage: String?) {
    val builder = StringBuilder()
    builder.append("Error code: $errorCode")
    if (errorMessage != null) {
        builder.append(", message: $errorMessage")
    }
    throw SQLException(builder.toString())
}

/**
 * Returns the permission state together with the pending-attachment holder, and callers pass both
 * on to requestAttachmentDownload.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberAttachmentDownloadState(): Pair<PermissionState, MutableState<Attachment?>> {
    val lastPermissionResult = rememberSaveable { mutableStateOf(false) }
    val permissionState =
        rememberPermissionState("android.permission.WRITE_EXTERNAL_STORAGE") { granted ->
            lastPermissionResult.value = granted
        }
    // Held with remember rather than rememberSaveable, so a pending attachment survives
    // recomposition but not recreation of the activity.
    val downloadPayload = remember { mutableStateOf<Attachment?>(null) }
    val context = LocalContext.current
    val uriGenerator = cq.h_2.x.current
    val requestInterceptor = cq.h_2.y.current
    val isGranted = permissionState.status.isGranted

    // Starts a pending download once the permission has been granted
    LaunchedEffect(isGranted) {
        // The effect is keyed on isGranted, so it reruns whenever the grant flips. It also runs on
        // first composition, when the payload is still null.
        val payload = downloadPayload.value
        if (permissionState.status.isGranted && payload != null) {
            downloadAttachment(
                context,
                payload,
                uriGenerator::generateDownloadUri,
                requestInterceptor::intercept,
            )
            // Clearing the holder stops a later rerun of the effect from downloading the same
            // attachment again.
            downloadPayload.value = null
        }
    }
    return Pair(permissionState, downloadPayload)
}

/**
 * && binds tighter than ||, so the first branch runs when (API 29 or higher and not legacy
 * storage) or the permission is granted. For example, API 30 without legacy storage downloads
 * directly, while API 28 without a grant takes the pending path.
 */
@OptIn(ExperimentalPermissionsApi::class)
fun requestAttachmentDownload(
    context: Context,
    payload: Attachment,
    permissionState: PermissionState,
    downloadPayload: MutableState<Attachment?>,
    generateDownloadUri: (Attachment) -> Uri,
    interceptRequest: (DownloadManager.Request) -> Unit,
) {
    // Scoped storage needs no write permission
    if (Build.VERSION.SDK_INT >= 29 && !Environment.isExternalStorageLegacy() || permissionState.status.isGranted) {
        downloadAttachment(context, payload, generateDownloadUri, interceptRequest)
        downloadPayload.value = null
    } else {
        // Parking the attachment lets the effect in rememberAttachmentDownloadState start it once
        // the grant arrives.
        downloadPayload.value = payload
        val permission = permissionState.permission
        // The flag is stored under the permission name and is set only after a first request. A
        // repeat request with no rationale to show takes the pj.a_2.r0 branch instead of launching
        // the system request.
        if (context.getSharedPreferences("stream_permissions", Context.MODE_PRIVATE).getBoolean(permission, false) &&
            !permissionState.status.shouldShowRationale
        ) {
            pj.a_2.r0(context)
        } else {
            permissionState.launchPermissionRequest()
        }
        // The flag is written after either branch. So the first call always launches a request,
        // and only later calls can reach r0.
        val requestedPermission = permissionState.permission
        context
            .getSharedPreferences("stream_permissions", Context.MODE_PRIVATE)
            .edit()
            .putBoolean(requestedPermission, true)
            .apply()
    }
}

fun downloadAttachment(
    context: Context,
    payload: Attachment,
    generateDownloadUri: (Attachment) -> Uri,
    interceptRequest: (DownloadManager.Request) -> Unit,
) {
    // enqueue is called at once, and the function returns without waiting for the download.
    i2.b_2.x(d7.b_2.D(), context, payload, generateDownloadUri, interceptRequest).enqueue()
}

/**
 * @param isChecked Whether the selection indicator is active (checked) or not
 * @param modifier Modifier to be applied to the indicator
 * @param backgroundColor Background color when checked
 * @param contentColor Content color when checked
 */
@Composable
internal fun Indicator(
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primary,
    contentColor: Color = MaterialTheme.colors.onPrimary,
) {
    // Zero padding keeps the circle at exactly 24dp instead of the 40dp footprint that Surface has
    // with its default 8dp padding.
    Surface(
        modifier = modifier,
        shape = CircleShape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        selected = isChecked,
        padding = PaddingValues(0.dp),
    )
}

/**
 * When fromUser is false, the row is greyed, drawn at disabled alpha, and both the row and the
 * icon ignore taps.
 */
@Composable
internal fun ActionRow(
    name: String,
    isActive: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onCheckedChange: ((Boolean) -> Unit)?,
    fromUser: Boolean,
) {
    val shape = MaterialTheme.shapes.large
    Row(
        modifier =
            modifier
                .fillMaxWidth(1f)
                .wrapContentHeight(Alignment.CenterVertically)
                .clip(shape)
                .background(
                    color = if (!fromUser) Palette.Disabled else MaterialTheme.colors.surface,
                    shape = shape,
                ).border(
                    width = 1.dp,
                    color = if (!fromUser) Palette.Disabled else Outlines.Default,
                    shape = shape,
                ).clickable(enabled = fromUser, onClick = onClick)
                .alpha(if (fromUser) ContentAlpha.high else ContentAlpha.disabled)
                .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The zero-size spacer plus the 8dp spacedBy gap and the 8dp row padding indents the text
        // by 16dp.
        Spacer(modifier = Modifier)

        // text
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
        )

        // icon
        Surface(
            modifier =
                Modifier.clickable(enabled = fromUser) {
                    // Toggles through onCheckedChange when one is given, so an active row reports
                    // false. Without it, a tap on the icon behaves like a tap on the row.
                    if (onCheckedChange != null) onCheckedChange(!isActive) else onClick()
                },
            shape = shape,
            backgroundColor = MaterialTheme.colors.primary,
            contentColor = MaterialTheme.colors.onPrimary,
            selected = isActive,
            enabled = fromUser,
        )
    }
}

/**
 * The click is disabled while isChosen is true, so tapping the already chosen option does nothing.
 */
@Composable
internal fun OptionRow(
    name: String,
    isChosen: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = MaterialTheme.shapes.large
    Row(
        modifier =
            modifier
                .fillMaxWidth(1f)
                .wrapContentHeight(Alignment.CenterVertically)
                .clip(shape)
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = shape,
                ).border(
                    width = 1.dp,
                    color = Outlines.Default,
                    shape = shape,
                ).clickable(enabled = !isChosen, onClick = onClick)
                .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = name,
            modifier = Modifier.weight(1f).alpha(ContentAlpha.high),
            textAlign = TextAlign.Start,
        )

        Indicator(isChecked = isChosen)
    }
}

@Composable
internal fun StatusMessage(
    message: String,
    modifier: Modifier = Modifier,
    type: StatusType,
) {
    // Both when expressions are exhaustive over StatusType, so adding a type forces a choice of
    // colour and icon here.
    val shape = MaterialTheme.shapes.large
    val background =
        when (type) {
            StatusType.Success -> Palette.Success
            StatusType.Error -> MaterialTheme.colors.onBackground
        }
    Row(
        modifier =
            modifier
                .background(
                    color = background,
                    shape = shape,
                ).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        when (type) {
            StatusType.Success -> CheckIcon(tint = MaterialTheme.colors.surface)

            StatusType.Error -> ErrorIcon(tint = MaterialTheme.colors.surface)
        }

        // The text is always white, whatever the type.
        Text(
            text = message,
            color = Color.White,
        )
    }
}

/**
 * The colour is chosen in order. Disabled and selected gives onSurface at 30% alpha, and selected
 * gives backgroundColor at full strength. Anything else gives backgroundColor at 10% alpha,
 * whether enabled or not.
 */
@Composable
internal fun Surface(
    modifier: Modifier = Modifier,
    shape: CornerBasedShape,
    backgroundColor: Color = MaterialTheme.colors.primary,
    contentColor: Color = MaterialTheme.colors.onPrimary,
    selected: Boolean,
    enabled: Boolean = true,
    padding: PaddingValues = PaddingValues(8.dp),
) {
    val color =
        when {
            !enabled && selected -> MaterialTheme.colors.onSurface.copy(alpha = 0.3f)

            selected -> backgroundColor
            else -> backgroundColor.copy(alpha = 0.1f)
        }

    // Padding is applied before size, so the 24dp box sits inside the padding, and the check icon
    // is inset a further 4dp per side.
    Box(
        modifier =
            modifier
                .padding(padding)
                .size(24.dp)
                .clip(shape)
                .background(color, shape),
        contentAlignment = Alignment.Center,
    ) {
        if (selected) {
            CheckIcon(modifier = Modifier.padding(4.dp), tint = contentColor)
        }
    }
}
