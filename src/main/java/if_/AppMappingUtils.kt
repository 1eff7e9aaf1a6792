/*
 * Gathers unrelated helpers in one class: companion functions map between models, interpolate a
 * zoom curve, delete text spans without splitting surrogate pairs, and open a selection bottom
 * sheet. The instance methods pick a subtitle decoder by MIME type, turn feed posts into
 * announcement or assignment UI models, and keep a card's background drawable and padding in step.
 * The companion functions keep no state, and the instance methods read only their arguments. i, a
 * and f each switch on the same nine MIME strings, so a type added to one must be added to all
 * three. setCardElevation always ends by calling updateCardPadding.
 */
package if_

import Bj.Y0_2
import Bv.Q_2
import F2.r_2
import I2.s_2
import android.content.Context
import android.graphics.Path
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.auth.provider.data.remote.retrofit.models.SubscriptionFlagDTO
import com.branelor.global.messages.ui.models.BranelorClassUI
import com.branelor.global.messages.ui.models.BranelorUserUI
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import app.settings.FlagUtils
import app.feed.ui.AnnouncementUI
import app.feed.ui.AssignmentStatus
import app.feed.ui.AssignmentSubmissionUI
import app.feed.ui.AssignmentUI
import app.feed.ui.AuthorUI
import app.feed.ui.FeedItem
import app.user.UserRole
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import p.v_2
import qv.A_2

/**
 * One instance serves several interfaces at once: subtitle decoding through i, a and f, a factory
 * through e, menu callbacks through c and k, and list clearing through d.
 */
class AppMappingUtils : mg.c_2, o4.b_2, v_2, x3.g_2, B2.b_2 {

    constructor()

    constructor(attachmentsUIDataMapper: Rk.k_2, variant: Int)

    constructor(variant: Int)

    // The recording sheet's player: the MediaPlayer of the recording and its listener (a PlaybackProgressListener).
    constructor(context: Context)

    /**
     * Typed as Any?, so readers must cast it to the listener type they expect.
     */
    var listener: Any? = null

    var mediaPlayer: Any? = null

    companion object {

        @JvmStatic
        fun interpolateCurve(currentZoom: Float, oldStops: FloatArray, newStops: FloatArray): Float {
            val currentZoomAbs = Math.abs(currentZoom)
            val sign = Math.signum(currentZoom)
            val index = oldStops.binarySearch(currentZoomAbs)
            return if (index >= 0) {
                sign * newStops[index]
            } else {
                // binarySearch returns -(insertion point) - 1 on a miss, so this recovers the
                // insertion point.
                val insertPosition = -(index + 1)
                val lowerPosition = insertPosition - 1
                if (lowerPosition >= oldStops.size - 1) {
                    // Beyond the last stop: extrapolate linearly through the origin
                    val lastStop = oldStops[oldStops.size - 1]
                    val lastValue = newStops[oldStops.size - 1]
                    // currentZoom is used signed here, so no sign factor is applied again.
                    if (lastStop != 0f) lastValue / lastStop * currentZoom else 0f
                } else {
                    val lessIndex: Float
                    val greaterIndex: Float
                    val lowerValue: Float
                    val higherValue: Float
                    if (lowerPosition == -1) {
                        greaterIndex = oldStops[0]
                        higherValue = newStops[0]
                        lessIndex = 0f
                        lowerValue = 0f
                    } else {
                        lessIndex = oldStops[lowerPosition]
                        greaterIndex = oldStops[insertPosition]
                        lowerValue = newStops[lowerPosition]
                        higherValue = newStops[insertPosition]
                    }
                    // Equal neighbouring stops would divide by zero, so t falls back to 0, and the
                    // clamp keeps t in [0, 1].
                    val t = if (lessIndex == greaterIndex) 0f else (currentZoomAbs - lessIndex) / (greaterIndex - lessIndex)
                    sign * ((higherValue - lowerValue) * Math.max(0f, Math.min(1f, t)) + lowerValue)
                }
            }
        }

        @JvmStatic
        fun toUserUI(user: L9.b_2?, otherUsers: List<L9.b_2?>?): BranelorUserUI = BranelorUserUI(
            userId = G2.c_2.I(user?.a),
            userName = user?.b ?: "",
            lastName = user?.c ?: "",
            firstName = user?.d ?: "",
            role = when ((user?.e ?: "").lowercase(Locale.ROOT)) {
                "Staff".lowercase(Locale.ROOT) -> UserRole.Staff
                "Student".lowercase(Locale.ROOT) -> UserRole.Student
                "Guardian".lowercase(Locale.ROOT) -> UserRole.Guardian
                else -> UserRole.Student
            },
            otherUsersList = otherUsers ?: user?.g,
            access = user?.h ?: emptyList(),
            guardianWards = user?.i?.map { toUserUI(it, user.g) } ?: emptyList(),
            staffWards = user?.j?.map { toUserUI(it, user.g) } ?: emptyList(),
            studentWards = user?.k?.map { toUserUI(it, user.g) } ?: emptyList(),
            classes = user?.l?.map { BranelorClassUI(it.a, it.b, it.c) } ?: emptyList(),
            alternativeClasses = user?.m?.map { BranelorClassUI(it.a, it.b, it.c) },
            alternativeGuardianClasses = (user?.n ?: emptyMap()).mapValues { it.value.map { classItem -> BranelorClassUI(classItem.a, classItem.b, classItem.c) } },
            subscriptionProfileId = Ek.a_2.C(user?.o)
        )

        @JvmStatic
        fun stringToPath(path: String): A_2 {
            val reader = qv.i_2().apply {
                v1(path)
            }
            return rv.c_2.d(reader, false)
        }

        @JvmStatic
        fun fileToPath(file: File): A_2 {
            return stringToPath(file.toString())
        }

        @JvmStatic
        fun deleteSpannedText(inputConnection: o2.b_2, editable: Editable?, deleteBeforeCursorChars: Int, deleteAfterCursorChars: Int, deleteEntireComposingWord: Boolean): Boolean {
            if (editable == null || deleteBeforeCursorChars < 0 || deleteAfterCursorChars < 0) return false

            var spannedDeleteBeforeStart = Selection.getSelectionStart(editable)
            var spannedDeleteAfterEnd = Selection.getSelectionEnd(editable)

            if (spannedDeleteBeforeStart == -1 || spannedDeleteAfterEnd == -1 || spannedDeleteBeforeStart != spannedDeleteAfterEnd) return false

            if (deleteEntireComposingWord) {
                // In whole-word mode the counts are code points, so a surrogate pair counts as
                // one, and a broken pair aborts the delete.
                spannedDeleteBeforeStart = nextCharacterIndex(editable, max(deleteBeforeCursorChars, 0), spannedDeleteBeforeStart, true)
                spannedDeleteAfterEnd = nextCharacterIndex(editable, max(deleteAfterCursorChars, 0), spannedDeleteAfterEnd, false)
                if (spannedDeleteBeforeStart == -1 || spannedDeleteAfterEnd == -1) return false
            } else {
                // In plain mode the counts are UTF-16 units, clamped to the text bounds.
                spannedDeleteBeforeStart = max(spannedDeleteBeforeStart - deleteBeforeCursorChars, 0)
                spannedDeleteAfterEnd = min(spannedDeleteAfterEnd + deleteAfterCursorChars, editable.length)
            }

            var hasEdits = false
            // Each overlapping span stretches the range outward, so one deletion covers every
            // touched span completely.
            for (span in editable.getSpans(spannedDeleteBeforeStart, spannedDeleteAfterEnd, n2.b_2::class.java).orEmpty()) {
                val readyDeleteStart: Int = editable.getSpanStart(span)
                val readyDeleteEnd: Int = editable.getSpanEnd(span)
                spannedDeleteBeforeStart = min(readyDeleteStart, spannedDeleteBeforeStart)
                spannedDeleteAfterEnd = max(readyDeleteEnd, spannedDeleteAfterEnd)
                hasEdits = true
            }

            if (hasEdits) {
                spannedDeleteBeforeStart = max(spannedDeleteBeforeStart, 0)
                spannedDeleteAfterEnd = min(spannedDeleteAfterEnd, editable.length)
                // Wrapping the delete in a batch edit lets the input connection see a single
                // change.
                inputConnection.beginBatchEdit()
                editable.delete(spannedDeleteBeforeStart, spannedDeleteAfterEnd)
                inputConnection.endBatchEdit()
            }

            return hasEdits
        }

        // Moves numChars code points from startingIndex without splitting surrogate pairs; -1 on a broken pair or bad input
        @JvmStatic
        private fun nextCharacterIndex(editable: Editable?, numChars: Int, startingIndex: Int, goLeft: Boolean): Int {
            if (editable == null) return -1

            val length = editable.length
            var index = startingIndex
            if (index < 0 || index > length || numChars < 0) return -1

            var remainingChars = numChars
            // Moving right, a high surrogate sets needsTrailingSurrogate and the next unit must be
            // low before the count drops. From 0 over "a" plus one pair, 2 code points end at
            // index 3. Hitting the end returns the length unless a pair is half read.
            if (!goLeft) {
                var needsTrailingSurrogate = false
                while (remainingChars != 0) {
                    if (index >= length) {
                        return if (needsTrailingSurrogate) -1 else index
                    }

                    var codeUnit = editable[index].code
                    if (needsTrailingSurrogate) {
                        if (!Char(codeUnit).isLowSurrogate()) return -1
                        --remainingChars
                        ++index
                        needsTrailingSurrogate = false
                    } else {
                        if (!Char(codeUnit).isSurrogate()) {
                            --remainingChars
                            ++index
                            continue
                        }

                        needsTrailingSurrogate = true
                        // A low surrogate with no high surrogate before it is a broken pair.
                        if (Char(codeUnit).isLowSurrogate()) return -1
                        ++index
                    }
                }

                return index
            } else {
                // Moving left, the low half is met first and the preceding unit must be high.
                // Running past the start returns 0 unless a pair is open.
                var needsLeadingSurrogate = false
                while (remainingChars != 0) {
                    --index
                    if (index < 0) {
                        return if (needsLeadingSurrogate) -1 else 0
                    }

                    var codeUnit = editable[index].code
                    if (needsLeadingSurrogate) {
                        if (!Char(codeUnit).isHighSurrogate()) return -1
                        --remainingChars
                        needsLeadingSurrogate = false
                    } else {
                        if (!Char(codeUnit).isSurrogate()) {
                            --remainingChars
                            continue
                        }

                        needsLeadingSurrogate = true
                        if (Char(codeUnit).isHighSurrogate()) return -1
                    }
                }

                return index
            }
        }

        @JvmStatic
        fun createLinePath(
            startX: Float,
            startY: Float,
            stopX: Float,
            stopY: Float
        ): Path {
            val path = Path()

            path.moveTo(startX, startY)
            path.lineTo(stopX, stopY)

            return path
        }

        @JvmStatic
        fun toEnabledFlagMap(flags: List<SubscriptionFlagDTO>): LinkedHashMap<String, Boolean> {
            return flags.filter { !it.name.isNullOrBlank() }.associateByTo(
                LinkedHashMap(),
                keySelector = { it.name!! },
                valueTransform = { FlagUtils.isTrue(it.isEnabled) })
        }

        // Bits of defaultsMask pick multi-selection and the default listeners
        @JvmStatic
        fun showSelectionDialog(
            fm: FragmentManager,
            title: String?,
            items: Array<f9.a_2>?,
            selectedItems: Array<f9.a_2>?,
            selectedValuesListener: Td.f_2,
            selectedItemsListener: eb.c_2,
            searchQueryListener: Td.e_2,
            defaultsMask: Int
        ) {
            // With bit 0x20 clear, the dialog runs in single-selection mode.
            val isSingleSelection = (defaultsMask and 0x20) == 0
            val dialog = SelectionBottomSheetDialog<Any>()
            // Bits 0x200, 0x400 and 0x1000 each swap the given listener for a fixed default, so
            // the caller's listener is ignored when its bit is set.
            dialog.onSingleSelection = if ((defaultsMask and 0x200) != 0) vq.a_2(11) else selectedValuesListener
            dialog.onMultiSelection = if ((defaultsMask and 0x400) != 0) vq.a_2(12) else selectedItemsListener
            dialog.onSelectionChanged = if ((defaultsMask and 0x1000) != 0) p4.c_2(6) else searchQueryListener
            // The empty-selection callback is always the fixed default, regardless of the mask.
            dialog.onEmptySelection = po.b_2(17)
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putSerializable("items", items)
            bundle.putSerializable("selected_items", selectedItems)
            bundle.putBoolean("single_selection", isSingleSelection)
            // Saving, the one-item minimum, headers and search are always off for dialogs opened
            // here.
            bundle.putBoolean("is_saving_active", false)
            bundle.putBoolean("min_one_selected", false)
            bundle.putBoolean("list_headers", false)
            bundle.putBoolean("is_search_active", false)
            dialog.arguments = bundle
            dialog.show(fm, "javaClass")
        }

        @JvmStatic
        fun describeState(value: wh.c_2?): String {
            var description = "unknown"
            if (value != null) {
                if (value is wh.a_2) {
                    description = when (value.ordinal) {
                        0 -> "disabled"
                        1 -> "no_action"
                        2 -> "no_eligible_action"
                        3 -> "no_previous_view"
                        4 -> description
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    if (value !is wh.b_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    description = when (value.ordinal) {
                        0 -> "no_resources"
                        1 -> "no_initial_resources"
                        2 -> "not_settled_yet"
                        3 -> description
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            return description
        }

        @JvmStatic
        fun describeConfig(config: wh.j_2): String = when (config.ordinal) {
            0 -> "disabled"
            1 -> "time_based_default"
            2 -> "time_based_custom"
            3 -> "custom"
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Chooses a decoder from format.n. A null or unlisted MIME type falls through to the
     * exception.
     */
    override fun i(format: r_2): x3.i_2 {
        val mimeType = format.n
        if (mimeType != null) {
            val initializationData = format.q
            when (mimeType) {
                "application/dvbsubs" -> return z3.g_2(initializationData)
                "application/pgs" -> return Fl.v_2(1)
                "application/x-mp4-vtt" -> return G3.a_2(0)
                "text/vtt" -> return Y0_2(4)
                "application/x-quicktime-tx3g" -> return E3.a_2(initializationData)
                "text/x-ssa" -> return B3.b_2(initializationData)
                "application/vobsub" -> {
                    // For vobsub, the parser gets two fresh s_2 buffers and a cue builder filled
                    // from the IDX text in the first initialization-data entry.
                    val parser = T4.l_2()
                    parser.A = s_2()
                    parser.B = s_2()
                    val cueBuilder = F3.a_2()
                    parser.C = cueBuilder
                    val idx = String(initializationData[0] as ByteArray, StandardCharsets.UTF_8).trim { it <= ' ' }
                    // Lines may end in LF or CRLF. Lines other than palette and size are ignored.
                    for (line in idx.split(Regex("\\r?\\n"))) {
                        if (line.startsWith("palette: ")) {
                            // The palette is comma-separated hex, so "palette: 000000, ffffff"
                            // gives [0, 16777215].
                            val values = line.substring(9).split(",")
                            cueBuilder.d = IntArray(values.size)
                            for (index in values.indices) {
                                val value = values[index].trim { it <= ' ' }
                                var color = 0
                                try {
                                    color = Integer.parseInt(value, 16)
                                } catch (e: RuntimeException) {
                                    // malformed palette entries stay 0
                                }
                                cueBuilder.d[index] = color
                            }
                        } else if (line.startsWith("size: ")) {
                            // "size: 720x480" sets e = 720 and f = 480 and marks the size as known
                            // through b. A part that is not a number is logged and leaves the flag
                            // unset.
                            val dimensions = line.substring(6).trim { it <= ' ' }.split("x")
                            if (dimensions.size == 2) {
                                try {
                                    cueBuilder.e = Integer.parseInt(dimensions[0])
                                    cueBuilder.f = Integer.parseInt(dimensions[1])
                                    cueBuilder.b = true
                                } catch (e: RuntimeException) {
                                    I2.a_2.z("VobsubParser", "Parsing IDX failed", e)
                                }
                            }
                        }
                    }
                    return parser
                }
                "application/x-subrip" -> return C3.a_2()
                "application/ttml+xml" -> return D3.e_2()
            }
        }
        throw IllegalArgumentException("Unsupported MIME type: $mimeType")
    }

    /**
     * Returns 1 or 2 for the same nine MIME types that i accepts and throws for any other value,
     * including null.
     */
    override fun a(format: r_2): Int = when (format.n) {
        "application/dvbsubs", "application/pgs", "application/x-mp4-vtt" -> 2
        "text/vtt" -> 1
        "application/x-quicktime-tx3g" -> 2
        "text/x-ssa" -> 1
        "application/vobsub" -> 2
        "application/x-subrip", "application/ttml+xml" -> 1
        else -> throw IllegalArgumentException("Unsupported MIME type: ${format.n}")
    }

    /**
     * Objects.equals makes a null MIME type return false here, where a and i throw.
     */
    override fun f(format: r_2): Boolean {
        val mimeType = format.n
        return Objects.equals(mimeType, "text/x-ssa") || Objects.equals(mimeType, "text/vtt") || Objects.equals(mimeType, "application/x-mp4-vtt") || Objects.equals(mimeType, "application/x-subrip") || Objects.equals(mimeType, "application/x-quicktime-tx3g") || Objects.equals(mimeType, "application/pgs") || Objects.equals(mimeType, "application/vobsub") || Objects.equals(mimeType, "application/dvbsubs") || Objects.equals(mimeType, "application/ttml+xml")
    }

    /**
     * Each configuration field is cast to the type p4.i_2 expects, so a field of another type
     * throws ClassCastException.
     */
    override fun e(configuration: Dt.r_2): o4.c_2 {
        return p4.i_2(
            configuration.c as Context,
            configuration.d as String?,
            configuration.e as Q_2,
            configuration.a,
            configuration.b
        )
    }

    /**
     * Menu close needs no handling here.
     */
    override fun c(menu: p.k_2?, closing: Boolean) {
    }

    /**
     * Throws if list is not a MutableList.
     */
    override fun d(list: Any) {
        (list as MutableList<*>).clear()
    }

    /**
     * Always reports the menu event as not handled.
     */
    override fun k(menu: p.k_2?): Boolean = false

    /**
     * Converts one feed post into an announcement or assignment UI item, chosen by the ordinal of
     * post.c.
     */
    fun buildPostItem(
        post: hf.d_2,
        guardianWardsList: List<Qe.c_2>,
        classesMap: Map<String, List<ue.a_2>>
    ): FeedItem {
        // The display name is a then b of the post author, joined by one space.
        val author = post.g.let { postAuthor ->
            AuthorUI("${postAuthor.a} ${postAuthor.b}", postAuthor.c)
        }

        val message = post.d
        // The label uses the v() timestamp when et.L_2.a0 accepts it and q() otherwise. It joins
        // the two formatted parts with " | " and is uppercased in the default locale.
        val postDateLabel = (
            if (et.L_2.a0(message.v())) "${T4.e_2.Q(message.v())} | ${T4.e_2.S(message.v())}"
            else "${T4.e_2.Q(message.q())} | ${T4.e_2.S(message.q())}"
        ).uppercase(Locale.getDefault())
        // Keys whose class lists include the post's class id (post.e) are the wards the post
        // applies to.
        val waidsContainer = classesMap.filter { (_, classes) ->
            classes.isNotEmpty() && classes.any { it.c == post.e }
        }

        val wardIds = waidsContainer.keys
        // Only guardian wards among those keys contribute a name, and blank names are skipped.
        val visibleWardIds = guardianWardsList.filter { ward -> wardIds.contains(ward.a) }
            .mapNotNull { ward -> ward.c.takeUnless { it.isBlank() } }

        Mv.c_2.a.a("Found ward ids: $wardIds")
        val postTime = T4.e_2.S(message.q())
        val fileAttachments = message.o().map { Rk.k_2.l(it) }
        val linksForPost = message.s().map { link ->
            AttachmentUI(link, link, link, "LINK")
        }
        // File attachments come first, then links. Each link fills the first three fields of its
        // AttachmentUI and is typed "LINK".
        val postAttachments = fileAttachments + linksForPost

        val postId = post.a
        return when (post.c.ordinal) {
            0 -> {
                // Ordinal 0 must carry an hf.g_2 message, or the cast throws.
                val announcement = message as hf.g_2
                val title = announcement.g
                val dateLabel = com.bumptech.glide.d_2.Y(postDateLabel)
                val channelId = announcement.s
                val postedInChannelId = post.h
                // The post counts as from another channel when the announcement's channel differs
                // from the one it was posted in.
                val isFromOtherChannel = channelId != postedInChannelId
                AnnouncementUI(
                    postId,
                    post.b,
                    title,
                    author,
                    channelId,
                    dateLabel,
                    postTime,
                    postAttachments,
                    isFromOtherChannel,
                    announcement.u,
                    visibleWardIds,
                    announcement.t,
                    postedInChannelId,
                    announcement.k,
                    post.i
                )
            }

            1 -> {
                val assignment = message as hf.h_2
                val title = assignment.g
                val dateLabel = com.bumptech.glide.d_2.Y(postDateLabel)
                val submission = assignment.y
                val dueDate = assignment.r
                val isSubmitted = submission.c
                // Only an unsubmitted assignment can be overdue, when its due time is before now.
                val isOverdue = if (!isSubmitted) {
                    val dueCalendar = T4.e_2.s0(dueDate)
                    val now = Calendar.getInstance()
                    now.time = Date(System.currentTimeMillis())
                    dueCalendar.before(now)
                } else {
                    false
                }
                // A reviewed flag gives REVIEWED even if the submitted flag is false. Otherwise
                // submission decides between NEEDS_REVIEW and NOT_SUBMITTED.
                val reviewStatus = if (submission.b) AssignmentStatus.REVIEWED
                else if (isSubmitted) AssignmentStatus.NEEDS_REVIEW else AssignmentStatus.NOT_SUBMITTED
                val review = AssignmentSubmissionUI(submission.d, reviewStatus)

                AssignmentUI(
                    postId,
                    post.b,
                    title,
                    author,
                    assignment.u,
                    assignment.t,
                    dateLabel,
                    postTime,
                    postAttachments,
                    assignment.A_3,
                    ArrayList(visibleWardIds),
                    assignment.w,
                    assignment.x,
                    assignment.v,
                    dueDate,
                    isOverdue,
                    review,
                    assignment.B,
                    post.f,
                    post.i
                )
            }

            // Ordinals 2 and 3 become an empty announcement that keeps only the ids, the ward
            // names and the seen flag.
            2, 3 -> {
                AnnouncementUI(
                    streamId = postId,
                    streamIntId = post.b,
                    author = AuthorUI("", ""),
                    content = "",
                    date = "",
                    time = "",
                    attachments = emptyList(),
                    isTranslated = false,
                    wardNames = visibleWardIds,
                    seenByCurrentUser = post.i
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The background drawable is rewritten and invalidated only when the elevation or either card
     * flag differs from what it holds. Padding is recomputed on every call so it follows the
     * card's current flags.
     */
    fun setCardElevation(cardDelegate: R.r_2, elevation: Float) {
        val backgroundDrawable = cardDelegate.B as v.a_2
        val cardView = cardDelegate.C as CardView
        val useCompatPadding: Boolean = cardView.useCompatPadding
        val preventCornerOverlap: Boolean = cardView.preventCornerOverlap
        if (elevation != backgroundDrawable.e || backgroundDrawable.f != useCompatPadding || backgroundDrawable.g != preventCornerOverlap) {
            backgroundDrawable.e = elevation
            backgroundDrawable.f = useCompatPadding
            backgroundDrawable.g = preventCornerOverlap
            backgroundDrawable.b(null)
            backgroundDrawable.invalidateSelf()
        }
        updateCardPadding(cardDelegate)
    }

    /**
     * Without compat padding, the padding is zero. With it, both insets are rounded up, so a
     * computed 2.3 becomes 3.
     */
    fun updateCardPadding(cardDelegate: R.r_2) {
        val useCompatPadding: Boolean = (cardDelegate.C as CardView).useCompatPadding
        if (!useCompatPadding) {
            cardDelegate.C(0, 0, 0, 0)
            return
        }
        val backgroundDrawable = cardDelegate.B as v.a_2
        val elevation: Float = backgroundDrawable.e
        val cornerRadius: Float = backgroundDrawable.a
        val cardView = cardDelegate.C as CardView
        val hPadding =
            ceil(v.b_2.a(elevation, cornerRadius, cardView.preventCornerOverlap).toDouble()).toInt()
        val vPadding =
            ceil(v.b_2.b(elevation, cornerRadius, cardView.preventCornerOverlap).toDouble()).toInt()
        cardDelegate.C(hPadding, vPadding, hPadding, vPadding)
    }
}
