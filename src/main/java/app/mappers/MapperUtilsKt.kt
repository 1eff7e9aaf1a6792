/*
 * Holds standalone helpers of two kinds: view utilities that unpack packed float pairs into rects,
 * tint and configure icon buttons inside a text input layout, and add shadows; and mappers that
 * turn nullable network DTOs into app models and back. The functions share no state and need no
 * call order. The mappers fill missing strings with empty strings and missing lists with empty
 * lists. A schedule and an id list are the only results left nullable on purpose.
 */
package app.mappers

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import app.settings.FlagUtils

import attachments.AttachmentGrid

import app.util.PrivacyParser as BadgeCountUtils

import Bj.G0_2

import Bu.i_2
import Bu.l0_2

import com.branelor.auth.provider.data.remote.retrofit.models.MobileSettingsDTO
import com.branelor.auth.provider.data.remote.retrofit.models.NotificationPreferenceDTO
import com.branelor.auth.provider.data.remote.retrofit.models.TimeZoneDTO
import com.branelor.auth.provider.data.remote.retrofit.models.UpdateNotificationRequestBodyDTO
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

import dtos.MessageGroupsDTO

import io.getstream.chat.android.models.Member

import java.time.ZoneOffset
import java.util.Arrays
import java.util.TimeZone

import links.LinkHandler

import models.DeliveryFrequency
import models.DeliverySchedule
import models.FlaggedMessagesRoles
import models.MessageGroup
import models.MessageGroups
import models.MessageRecipient
import models.NotificationChannel
import models.NotificationPreference
import models.NotificationService
import models.SettingsModel
import models.TimeZoneModel

import app.util.PrivacyParser

import ps.a_2
import ps.t_2
import ps.u_2
import ps.v_2
import ps.w_2

import r0.s_2

import results.ChatIdHolder
import results.ResultFailure
import results.ResultSuccess

import x0.d_2

import y0.J_2

/** Builds a rect from a packed top-left position and a packed size. */
fun unpackRectWithSize(topLeft: Long, size: Long): d_2 {
    // Each Long holds two 32-bit float bit patterns, x in the high half and y in the low half; shr
    // 32 followed by toInt yields exactly the high 32 bits.
    val topLeftMsbs = topLeft shr 32
    val topLeftLsbs = topLeft and 0xFFFFFFFFL
    val sizeMsbs = size shr 32
    val sizeLsbs = size and 0xFFFFFFFFL
    val msbListBase = topLeftMsbs.toInt()

    val left = java.lang.Float.intBitsToFloat(msbListBase)
    val top = java.lang.Float.intBitsToFloat(topLeftLsbs.toInt())
    // Right and bottom are position plus size, e.g. left 10f with width 20f gives right 30f.
    val right = java.lang.Float.intBitsToFloat(msbListBase) + java.lang.Float.intBitsToFloat(sizeMsbs.toInt())
    val bottom = java.lang.Float.intBitsToFloat(topLeftLsbs.toInt()) + java.lang.Float.intBitsToFloat(sizeLsbs.toInt())

    return d_2(left, top, right, bottom)
}

/** Builds a rect from two packed corner positions. */
fun unpackRect(topLeft: Long, bottomRight: Long): d_2 {
    val topLeftMsbs = topLeft shr 32
    val topLeftLsbs = topLeft and 0xFFFFFFFFL
    val bottomRightMsbs = bottomRight shr 32
    val bottomRightLsbs = bottomRight and 0xFFFFFFFFL

    val left = java.lang.Float.intBitsToFloat(topLeftMsbs.toInt())
    val top = java.lang.Float.intBitsToFloat(topLeftLsbs.toInt())
    // The second value is already a corner, so all four floats are used as read, with no addition.
    val right = java.lang.Float.intBitsToFloat(bottomRightMsbs.toInt())
    val bottom = java.lang.Float.intBitsToFloat(bottomRightLsbs.toInt())

    return d_2(left, top, right, bottom)
}

/**
 * Resolves a stateful tint to one colour for the current states and applies it as a fixed tint.
 * Returns unchanged if there is no drawable, no colour list, or the list is not stateful.
 */
fun applyStatefulIconTint(
    layout: TextInputLayout,
    checkableImageButton: CheckableImageButton,
    colorStateList: ColorStateList?,
) {
    val drawable = checkableImageButton.getDrawable()
    if (checkableImageButton.getDrawable() == null || colorStateList == null || !colorStateList.isStateful) {
        return
    }
    val layoutState = layout.getDrawableState()
    val drawableState = checkableImageButton.getDrawableState()
    // The layout's states come first and the button's follow, so a selector can match a state from
    // either view.
    val mergedState = Arrays.copyOf(layoutState, layoutState.size + drawableState.size)
    System.arraycopy(drawableState, 0, mergedState, layoutState.size, drawableState.size)
    // Uses the default colour when no selector entry matches the merged states.
    val colorForState = colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor())
    // Mutating keeps the tint from reaching other drawables that share this one's constant state.
    val drawableMutate = drawable.mutate()
    val colorStateListValueOf = ColorStateList.valueOf(colorForState)
    drawableMutate.setTintList(colorStateListValueOf)
    checkableImageButton.setImageDrawable(drawableMutate)
}

/**
 * Like applyStatefulIconTint, but applies a null or stateless list as-is, so null clears the tint.
 * Also sets the tint mode when one is given, and does nothing without a drawable.
 */
fun applyIconTint(
    layout: TextInputLayout,
    checkableImageButton: CheckableImageButton,
    colorStateList: ColorStateList?,
    mode: PorterDuff.Mode?,
) {
    val drawable = checkableImageButton.getDrawable()
    if (drawable != null) {
        val drawableMutate = drawable.mutate()
        if (colorStateList == null || !colorStateList.isStateful) {
            drawableMutate.setTintList(colorStateList)
        } else {
            val layoutState = layout.getDrawableState()
            val drawableState = checkableImageButton.getDrawableState()
            val mergedState = Arrays.copyOf(layoutState, layoutState.size + drawableState.size)
            System.arraycopy(drawableState, 0, mergedState, layoutState.size, drawableState.size)
            val colorStateListValueOf = ColorStateList.valueOf(colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor()))
            drawableMutate.setTintList(colorStateListValueOf)
        }
        if (mode != null) {
            drawableMutate.setTintMode(mode)
        }
        // The drawable is set again only when mutate returned a different object from the one the
        // button holds.
        val drawableCurrent = checkableImageButton.getDrawable()
        val drawable2 = drawableMutate
        if (drawableCurrent != drawable2) {
            checkableImageButton.setImageDrawable(drawable2)
        }
    }
}

/** Adds a shadow layer; clipping defaults to on whenever there is a positive elevation. */
fun applyShadow(
    target: s_2,
    elevation: Float,
    shape: J_2,
    clip: Boolean = elevation.compareTo(0.0f) > 0,
): s_2 {
    // The same colour serves as both the ambient and the spot shadow colour.
    val shadowColor = y0.w_2.a
    // With the default clip, zero or negative elevation returns target unchanged. An explicit clip
    // of true still chains a zero-dp shadow that clips to the shape.
    return if (elevation.compareTo(0.0f) > 0 || clip) target.e(Modifier.shadow(elevation.dp, shape, clip, shadowColor, shadowColor)) else target
}

/**
 * The button is focusable when it has either listener, while clickable and pressable follow only
 * the click listener.
 */
fun updateClickableState(
    checkableImageButton: CheckableImageButton,
    onLongClickListener: View.OnLongClickListener?,
) {
    val hasOnClickListeners = checkableImageButton.hasOnClickListeners()
    val z = (onLongClickListener != null) || hasOnClickListeners
    checkableImageButton.setFocusable(z)
    checkableImageButton.setClickable(hasOnClickListeners)
    checkableImageButton.setPressable(hasOnClickListeners)
    checkableImageButton.setLongClickable(onLongClickListener != null)
    // 1 and 2 are IMPORTANT_FOR_ACCESSIBILITY_YES and NO, so a button with no listeners is hidden
    // from accessibility services.
    checkableImageButton.setImportantForAccessibility(if (z) 1 else 2)
}

/**
 * Code 4 and every unknown code fall through to CENTER.
 */
fun toScaleType(i: Int): ImageView.ScaleType = when (i) {
    0 -> ImageView.ScaleType.FIT_XY
    1 -> ImageView.ScaleType.FIT_START
    2 -> ImageView.ScaleType.FIT_CENTER
    3 -> ImageView.ScaleType.FIT_END
    5 -> ImageView.ScaleType.CENTER_CROP
    6 -> ImageView.ScaleType.CENTER_INSIDE
    else -> ImageView.ScaleType.CENTER
}

fun i_2.toFlowWrapper(): l0_2 = l0_2(this, 1)

const val DEFAULT_FLAGS = 0
const val DEFAULT_OPTIONS = 0

/**
 * Rebuilds the parameters with every name and value passed through a_2.d, names with 15 and values
 * with 11. A name whose value lookup returns null stays in the result with an empty list.
 */
fun encodeParameters(parameters: u_2): t_2 {
    val builder: G0_2 = v_2(11)
    for (name in parameters.names()) {
        val values = parameters.q0(name) ?: emptyList()
        val encodedName = a_2.d(0, 0, 15, name)
        val encodedValues = values.map { a_2.d(0, 0, 11, it) }
        builder.K(encodedName, encodedValues)
    }
    val builtValues = builder.A_3
    return w_2(builtValues)
}

/**
 * Each model keeps the DTO's name and a zone fixed at its UTC offset in seconds, e.g. -18000 gives
 * UTC-05:00. A null entry still yields a model with an empty name. ZoneOffset.ofTotalSeconds
 * throws beyond ±64800 seconds.
 */
fun toTimeZones(dtos: List<TimeZoneDTO?>?): List<TimeZoneModel> {
    val timeZones = dtos?.map { dto ->
        val name = dto?.name ?: ""
        val timeZoneOfTotalSeconds = TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(BadgeCountUtils.orZero(dto?.utcOffset)))
        TimeZoneModel(name, timeZoneOfTotalSeconds)
    }
    return timeZones ?: emptyList()
}

/**
 * A null DTO or group list gives MessageGroups with no groups, and a group with null recipients
 * gets an empty list.
 */
fun toMessageGroups(dto: MessageGroupsDTO?): MessageGroups {
    val empty = emptyList<Nothing>()
    val groups = dto?.groups?.map { messageGroupDTO ->
        val recipients = messageGroupDTO.recipients?.map { messageRecipientDTO ->
            MessageRecipient(
                messageRecipientDTO.name ?: "",
                messageRecipientDTO.role ?: "",
                messageRecipientDTO.id ?: "",
            )
        }
        MessageGroup(
            messageGroupDTO.name ?: "",
            messageGroupDTO.description ?: "",
            messageGroupDTO.id ?: "",
            recipients ?: empty,
            messageGroupDTO.label ?: "",
        )
    }
    return MessageGroups(groups ?: empty)
}

/**
 * Flattens the nested role and rooms objects into one model. Nullable flags go through
 * FlagUtils.orFalse, and a null role object feeds null for both student and guardian.
 */
fun MobileSettingsDTO.toSettingsModel(): SettingsModel {
    val flaggedMessagesRoleDTO = flaggedMessagesRole
    val student = flaggedMessagesRoleDTO?.student
    val studentFlagged = FlagUtils.orFalse(student)
    val guardian = flaggedMessagesRoleDTO?.guardian
    val guardianFlagged = FlagUtils.orFalse(guardian)
    val flaggedMessagesRoles = FlaggedMessagesRoles(studentFlagged, guardianFlagged)
    val maxParticipants = BadgeCountUtils.orZero(chatMaxParticipants)
    val behaviorEnabled = FlagUtils.orFalse(enabledBehavior)
    val formsOn = FlagUtils.orFalse(formsEnabled)
    val globalPointsEnabled = FlagUtils.orFalse(behaviorGlobalPointsEnabled)
    val sisHelpEnabled = rooms?.sisHelpEnabled
    val sisHelpOn = FlagUtils.orFalse(sisHelpEnabled)
    val sisHelpMessage = rooms?.sisHelpMessage
    val str = sisHelpMessage ?: ""
    return SettingsModel(flaggedMessagesRoles, maxParticipants, behaviorEnabled, formsOn, globalPointsEnabled, sisHelpOn, str)
}

/**
 * A schedule exists only when the frequency matches a known apiValue and both times parse to
 * non-null values. An unknown service or channel falls back to MESSAGES or SMS instead of failing.
 */
fun NotificationPreferenceDTO.toPreferenceModel(): NotificationPreference {
    val frequency = DeliveryFrequency.entries.toTypedArray().firstOrNull { it.apiValue == deliveryFrequency }
    val startTime = deliveryStartTime?.let { AttachmentGrid.parseTime(it) }
    val endTime = deliveryEndTime?.let { AttachmentGrid.parseTime(it) }
    val deliverySchedule = if (frequency != null && startTime != null && endTime != null) {
        DeliverySchedule(frequency, startTime, endTime)
    } else {
        null
    }
    val notificationService = NotificationService.entries.toTypedArray().firstOrNull { it.apiValue == service }
        ?: NotificationService.MESSAGES
    val notificationChannel = NotificationChannel.entries.toTypedArray().firstOrNull { it.apiValue == channel }
        ?: NotificationChannel.SMS
    return NotificationPreference(notificationService, notificationChannel, enabled, deliverySchedule)
}

fun NotificationPreference.toUpdateRequestBody(updatedSchedule: DeliverySchedule?): UpdateNotificationRequestBodyDTO {
    // When switching to the daily digest, the current times fall back to their defaults
    val switchedToDailyDigest = updatedSchedule?.frequency == DeliveryFrequency.DAILY_DIGEST &&
        schedule?.frequency != DeliveryFrequency.DAILY_DIGEST
    val currentSchedule = schedule
    // Times and the frequency sent come from the current schedule; updatedSchedule is only
    // compared. Without a current schedule, both times are null. A digest always starts at
    // 00:00:00.
    val startTime = if (currentSchedule == null) null else when (currentSchedule.frequency) {
        DeliveryFrequency.DAILY_DIGEST -> "00:00:00"
        else -> LinkHandler.format(currentSchedule.startTime, "HH:mm:ss").takeUnless { switchedToDailyDigest } ?: "08:00:00"
    }
    // E.g. a non-digest schedule of 09:30–17:00 that is switching to the digest sends
    // 08:00:00–19:00:00, while one that is not switching sends 09:30:00–17:00:00.
    val endTime = if (currentSchedule == null) null else when (currentSchedule.frequency) {
        // A midnight end time would leave an empty window
        DeliveryFrequency.DAILY_DIGEST -> if (LinkHandler.format(currentSchedule.endTime, "HH:mm:ss") == "00:00:00") {
            "00:00:01"
        } else {
            LinkHandler.format(currentSchedule.endTime, "HH:mm:ss")
        }
        else -> LinkHandler.format(currentSchedule.endTime, "HH:mm:ss").takeUnless { switchedToDailyDigest } ?: "19:00:00"
    }
    val preferenceDTO = NotificationPreferenceDTO(
        service.apiValue,
        channel.apiValue,
        enabled,
        currentSchedule?.frequency?.apiValue,
        startTime,
        endTime,
    )
    return UpdateNotificationRequestBodyDTO(preferenceDTO)
}

/**
 * Only a non-null list of fewer than 50 members yields ids: 49 members give 49 ids, while 50
 * members or a null list give null.
 */
fun getMemberIds(members: List<Member>?): List<String>? {
    var memberIds: List<String>? = null
    if (PrivacyParser.orZero(members?.size) < 50 && members != null) {
        memberIds = members.map { member -> member.user.id }
    }
    return memberIds
}
