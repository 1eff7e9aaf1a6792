/*
 * Converts nullable network DTOs for chat threads, chat lists, classes and user metadata into app
 * models, using empty strings and empty lists for missing data. threadToModel is the central
 * mapper. chatListToModel calls it for each thread, and it calls chooseChatTitle to fall back to a
 * title built from participant names. userToModel recurses into guardians and wards and calls
 * classToModel for every class list. The companion also builds typefaces and a fixed typography
 * set, writes escaped JSON strings to a sink, and blurs bitmaps in place through the shared
 * renderScript field. The instance methods mostly give constant answers, while kind decides
 * whether e builds key factories or signatures.
 */
package app.forms.remote

import a1.Y_2
import a3.E_2
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Log
import app.attachments.AttachmentKind
import booleans.isTrue
import booleans.orFalse
import chat.ChatList
import chat.ChatParticipant
import chat.ChatThread
import com.branelor.chat.provider.repository.remote.models.ChatListDTO
import com.branelor.chat.provider.repository.remote.models.ChatThreadDTO
import com.branelor.global.messages.provider.repository.remote.api.models.BranelorClassDTO
import com.branelor.global.messages.provider.repository.remote.api.models.BranelorUserMetadataDTO
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.v_2
import conversions.toBooleanOrFalse
import e1.C_2
import e1.t_2
import e1.w_2
import e1.y_2
import files.ResolverHolder
import identifiers.toIntOrZero
import longs.toLongOrZero
import models.ClassModel
import models.UserModel
import numbers.orZero
import r2.A_2
import theme.ChatTypography
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature

open class ApiMappers(val kind: Int) : StateAction, Tg.a_2, Tt.d_2, vl.a_2, Wg.a_2, a3.o_2, Zu.a_2, Os.g_2, Pf.m_2, v_2,
    C_2, eg.f_2 {

    // The flag is not used; this constructor always selects kind 16.
    constructor(flag: Boolean) : this(16)

    companion object {

        @JvmField
        var instance: ApiMappers? = null

        // blurBitmap passes this context to every RenderScript call it makes, so it must hold a
        // live RenderScript before blurBitmap runs. It is shared by all callers through the
        // companion.
        @JvmField
        var renderScript: RenderScript? = null

        @JvmStatic
        fun classToModel(dto: BranelorClassDTO): ClassModel {
            // Each missing DTO field becomes an empty string, so a ClassModel never carries null
            // ids or names.
            val classId = dto.classId ?: ""
            val name = dto.name ?: ""
            val buildingName = dto.buildingName ?: ""
            return ClassModel(classId, name, buildingName)
        }

        @JvmStatic
        fun threadToModel(dto: ChatThreadDTO?, userId: String): ChatThread {
            // A null dto still yields a ChatThread, filled with empty strings and empty lists and
            // with whatever orZero, orFalse and isTrue give for missing values. The fallback title
            // lists every participant except the current user as first and last name, joined with
            // ", ". For example, with a blank title, participants Ann Lee, Bo Kim and the user
            // give "Ann Lee, Bo Kim". wardName flattens the wards of all participants, so a ward
            // listed under two participants appears twice.
            return ChatThread(
                id = dto?.id ?: "",
                termId = dto?.termId ?: "",
                classId = dto?.classId ?: "",
                channel = dto?.channel ?: "",
                title =
                    chooseChatTitle(
                        dto?.title ?: "",
                        dto?.participants
                            ?.filter { it.userId != userId }
                            ?.joinToString(", ") { "${it.firstName} ${it.lastName}" } ?: "",
                    ),
                attachmentCount = dto?.attachmentCount ?: "",
                lastMessage = dto?.lastMessageSent?.content ?: "",
                participants =
                    (dto?.participants ?: emptyList()).map { participant ->
                        ChatParticipant(
                            id = participant.id ?: "",
                            userId = participant.userId ?: "",
                            firstName = participant.firstName ?: "",
                            lastName = participant.lastName ?: "",
                            avatarUrl = participant.avatarUrl ?: "",
                            email = participant.email ?: "",
                            role = participant.participantType ?: "",
                            translateMessages = participant.translateMessages.orFalse(),
                        )
                    },
                sentDate = dto?.lastMessageSent?.createdAt ?: "",
                hasNewMessages = dto?.unreadMessages.isTrue(),
                participantsCount = dto?.totalParticipantsCount.orZero(),
                flaggedMentions = dto?.flaggedMessageCount.orZero(),
                isFlagged = dto?.lastMessageSent?.isFlagged.orFalse(),
                wardName =
                    dto?.participants
                        ?.mapNotNull { it.wards }
                        ?.flatten()
                        ?.map { "${it.firstName} ${it.lastName}" } ?: emptyList(),
                createdBy =
                    buildString {
                        // With no sender on the last message, both parts are empty and createdBy
                        // becomes a single space rather than an empty string.
                        val firstName = dto?.lastMessageSent?.createdBy?.firstName ?: ""
                        val lastName = dto?.lastMessageSent?.createdBy?.lastName ?: ""
                        append("$firstName $lastName")
                    },
                lastMessageReadAt =
                    dto
                        ?.participants
                        ?.firstOrNull {
                            // Only the first participant whose userId matches counts; if none
                            // matches, toLongOrZero receives null.
                            it.userId == userId
                        }?.lastMessageReadAt
                        .toLongOrZero(),
                threadType = dto?.threadType ?: "",
                isUserTranslationPreferenceEnabled =
                    dto
                        ?.participants
                        ?.firstOrNull {
                            // As with lastMessageReadAt, a missing current user here gives a default
                            // (false) instead of throwing.
                            it.userId == userId
                        }?.translateMessages
                        .orFalse(),
                isTranslateBannerEnabled = dto?.showTranslateBanner.orFalse(),
                resolutionType = dto?.lastMessageSent?.flagDetails?.resolutionType ?: "",
                messageFlagStatus = dto?.lastMessageSent?.flagDetails?.status ?: "",
                messageVisibility = dto?.lastMessageSent?.visibility ?: "",
            )
        }

        // Every thread is mapped with the same userId, so titles and read times are worked out for
        // that user. Missing page info gives totalPages 1 while totalCount goes through orZero.
        @JvmStatic
        fun chatListToModel(
            dto: ChatListDTO?,
            userId: String,
        ): ChatList =
            ChatList(
                threads = dto?.chatThreads?.map { threadToModel(it, userId) } ?: emptyList(),
                nextPageToken = dto?.nextPageToken ?: "",
                previousPageToken = dto?.previousPageToken ?: "",
                totalCount = dto?.pageInfo?.totalItems?.toInt().orZero(),
                totalPages = dto?.pageInfo?.totalPages?.toInt() ?: 1,
            )

        @JvmStatic
        fun createTypeface(
            familyName: String?,
            weight: w_2,
            style: Int,
        ): Typeface =
            if (t_2.a(style, 0) && weight == w_2.I && familyName.isNullOrEmpty()) {
                // Only a request whose style passes t_2.a(style, 0), whose weight equals w_2.I and
                // which has no family name returns the shared default typeface unchanged.
                Typeface.DEFAULT
            } else {
                val base =
                    if (familyName == null) {
                        Typeface.DEFAULT
                    } else {
                        // A non-null name, including an empty one, is looked up as a family with
                        // normal style; weight and slant are applied afterwards in one step.
                        Typeface.create(familyName, Typeface.NORMAL)
                    }
                // In Typeface.create(base, weight, italic), the boolean is the italic flag, here
                // taken from t_2.a(style, 1), and weight.A supplies the numeric weight.
                Typeface.create(base, weight.A, t_2.a(style, 1))
            }

        @JvmStatic
        fun chooseChatTitle( publicTitle: String,
            participantsTitle: String,): String {
            // Both candidates are logged on every call. Any non-empty publicTitle wins, even one
            // made only of spaces; for publicTitle "" and participantsTitle "Ann Lee", the result
            // is "Ann Lee".
            Mv.c_2.a.f("Chat title = Title: $publicTitle, participantsTitle = $participantsTitle")
            return publicTitle
                .takeIf {
                    it.length > 0
                } ?: participantsTitle
        }

        // Builds a new ChatTypography on each call from fixed values, with sizes and line heights
        // passed through the same converter. For example, titleLarge uses 24 with line height 34,
        // and titleMedium uses 18 with 25. Styles that omit lineHeight or fontWeight keep the
        // defaults of those parameters, and iconSize and lottieSize set only a size of 50.
        @JvmStatic
        fun createTextTheme() = ChatTypography(
        titleLarge =
        Y_2(
        fontSize = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(24),
        fontWeight = w_2.D,
        lineHeight = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(34)),
        titleMedium =
        Y_2(
        fontSize = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(18),
        fontWeight = w_2.C,
        lineHeight = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(25)),
        titleSmall =
        Y_2(
        fontSize = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(18),
        fontWeight = w_2.D,
        lineHeight = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(25)),
        bodyLarge =
        Y_2(
        fontSize = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(14),
        fontWeight = w_2.C),
        bodyLargeLines =
        Y_2(
        fontSize = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(14),
        fontWeight = w_2.C,
        fontStyle = t_2(1)),
        bodyMedium =
        Y_2(
        fontSize = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(14),
        fontWeight = w_2.D),
        labelMedium =
        Y_2(
        fontSize = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(12),
        fontWeight = w_2.C,
        lineHeight = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(20)),
        labelMediumUnderlined =
        Y_2(
        fontSize = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(12),
        fontWeight = w_2.C,
        lineHeight = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(20),
        fontStyle = t_2(1)),
        labelMediumAccent =
        Y_2(
        fontSize = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(12),
        lineHeight = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(20),
        fontWeight = w_2.D),
        labelSmall =
        Y_2(
        fontSize = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(10),
        lineHeight = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(16),
        fontWeight = w_2.F),
        labelSmaller =
        Y_2(
        fontSize = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(10),
        fontWeight = w_2.C),
        iconSize =
        Y_2(
        fontSize = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(50),
        ),
        lottieSize =
        Y_2(
        fontSize = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(50),
        ),
        )

        // Maps the file type by its position in the enum; anything unlisted is a plain file.
        @JvmStatic
        fun toFileCategory(fileType: ResolverHolder) =
            when (fileType.ordinal) {
                // The ordinals tie this mapping to the declaration order of ResolverHolder, so
                // inserting or reordering constants there changes which kinds become IMAGE, AUDIO
                // or LINK.
                6 ->
                    AttachmentKind.IMAGE

                7 -> AttachmentKind.AUDIO

                10 -> AttachmentKind.LINK

                else ->
                    AttachmentKind.FILE
            }

        // Writes the value as a quoted JSON string, escaping characters from the replacement table and U+2028/U+2029.
        @JvmStatic
        fun writeJsonString(
            sink: qv.i_2,
            value: String,
        ) {
            // last marks the start of the run of characters not yet written. Plain characters are
            // flushed in runs just before each escape and once at the end, never one by one.
            var last =
                0
            // Code 34 is the double quote that opens the string; the closing one is written last.
            sink.q1(34)
            for (k in value.indices) {
                val c = value[k]
                val s =
                    when {
                        // ASCII characters are looked up in the replacement table by code. A null
                        // entry means the character needs no replacement, so continue moves on
                        // without flushing. Non-ASCII characters other than U+2028 and U+2029 are
                        // written unchanged.
                        c.code < 128 -> Z5.a_2.H[c.code] ?: continue
                        c == '\u2028' -> "\\u2028"
                        c == '\u2029' -> "\\u2029"
                        else -> continue
                    }
                // The pending plain run is flushed first so that output keeps input order. For
                // "xy" followed by U+2028, with no table entries for x and y, k is 2: characters 0
                // to 2 are written, then the escape, and last becomes 3. The final flush is then
                // skipped because last equals the length.
                if (last < k) sink.w1(value, last, k)
                sink.v1(s)
                last = k + 1
            }
            // An empty value writes only the two quotes, since neither the loop nor this flush
            // writes anything.
            if (last < value.length) sink.w1(value, last, value.length)
            sink.q1(34)
        }

        @JvmStatic
        fun blurBitmap(
            bitmap: Bitmap,
            radius: Int,
        ) {
            // The blur works in place: pixels are read into an input allocation and the result is
            // copied back over the same bitmap, so a caller that needs the original must pass a
            // copy.
            val input =
                Allocation.createFromBitmap(
                    renderScript,
                    bitmap,
                )
            val output = Allocation.createTyped(renderScript, input.type)
            // U8_4 describes four 8-bit channels per pixel, matching the allocation made from the
            // bitmap. ScriptIntrinsicBlur accepts radii above 0 and up to 25, so radius must lie
            // in 1 to 25.
            val script =
                ScriptIntrinsicBlur.create(
                    renderScript,
                    Element.U8_4(renderScript),
                )
            script.apply {
                setRadius(radius.toFloat())
                setInput(input)
                forEach(output)
            }
            output.copyTo(bitmap)
            // The allocations and the script hold native RenderScript resources. They are released
            // only after copyTo has moved the result into the bitmap.
            input.destroy()
            output.destroy()
            script.destroy()
        }

        // A null dto yields a UserModel with empty strings and empty lists, while clientIds and
        // otherClasses stay null. A role or clientIds argument overrides the dto's own value.
        // Guardians and wards are mapped recursively with role set to Guardian or Student and with
        // this user's clientIds; when those are null, each nested user falls back to its own.
        @JvmStatic
        fun userToModel(
            dto:
                BranelorUserMetadataDTO?,
            clientIds: List<String>? = null,
            role: String? = null,
        ): UserModel =
            UserModel(
                subscriberMessageId = dto?.id.toIntOrZero(),
                userId = dto?.userId ?: "",
                name =
                    if ((dto?.fullName ?: "").length > 0) {
                        dto?.fullName
                    } else {
                        // This branch runs when fullName is null or empty; with both name parts
                        // missing, the name is a single space.
                        buildString {
                            append(
                                dto?.firstName ?: "",
                            )
                            append(
                                " ",
                            )
                            append(
                                dto?.lastName ?: "",
                            )
                        }
                    },
                profileUrl = dto?.avatarUrl ?: "",
                role = role ?: dto?.role ?: "",
                clientIds = clientIds ?: dto?.clientIds,
                buildings = dto?.buildings ?: emptyList(),
                guardians = dto?.guardians?.map { userToModel(it, dto.clientIds, "Guardian") } ?: emptyList(),
                wards = dto?.wards?.map { userToModel(it, dto.clientIds, "Student") } ?: emptyList(),
                associatedWards =
                    dto?.associatedWards?.map {
                        // Associated wards carry only id, name and avatar. A null entry in the
                        // list still produces a model with empty strings rather than being
                        // dropped.
                        UserModel(
                            userId = it?.userId ?: "",
                            name = it?.fullName ?: "",
                            profileUrl = it?.avatarUrl ?: "",
                        )
                    } ?: emptyList(),
                sharedClasses = dto?.sharedClasses?.map { classToModel(it) } ?: emptyList(),
                otherClasses = dto?.otherClasses?.map { classToModel(it) },
                classesSharedWithWards =
                    (dto?.classesSharedWithWards ?: emptyMap()).mapValues { (_, classes) ->
                        classes.map { classDto -> classToModel(classDto) }
                    },
                canMessage = dto?.canMessage.toBooleanOrFalse(),
            )
    }

    /**
     * This member and the others that return a constant or have empty bodies give the same answer
     * on every call and keep no state.
     */
    override fun a(): Int? = null

    override fun b(): String = ""

    override fun c(
        s: String?,
        extraInfo: Map<String, Any?>,
    ) {
    }

    override fun d(s: String?) {}

    // Kind 0 creates key factories; every other kind creates signatures.
    @Throws(NoSuchAlgorithmException::class)
    override fun e(algorithm: String, provider: Provider?): Any = when (kind) {
        0 -> {
            // Without a provider, getInstance searches the installed providers in preference
            // order; with one, only that provider is asked. An unknown algorithm raises
            // NoSuchAlgorithmException to the caller either way.
            if (provider == null)
                KeyFactory.getInstance(algorithm)
            else
                KeyFactory.getInstance(algorithm, provider)
        }
        else -> {
            if (provider == null)
                Signature.getInstance(algorithm)
            else
                Signature.getInstance(algorithm, provider)
        }
    }

    /**
     * Reports 1 whatever the options hold.
     */
    override fun f(options: Pf.j_2): Int {
        return 1
    }

    override fun g(): String = ""

    override fun getDeviceType(): sg.c_2 = sg.c_2.MOBILE

    override fun h(obj: Any?, file: File, options: Pf.j_2): Boolean {
        // Both casts throw ClassCastException if obj, or the value it holds, is of another type;
        // only IOException is caught below.
        val value = (obj as Rf.w_2<*>).get() as cg.b_2
        var result: Boolean
        try {
            // asReadOnlyBuffer shares the bytes but keeps its own position, so writing the file
            // leaves the source buffer's position where it was.
            lg.a_2.d((value.A.b as cg.f_2).a.d.asReadOnlyBuffer(), file)
            result = true
        } catch (e: IOException) {
            // A failed write is logged only when the tag is loggable at warning level, and is
            // reported as false instead of being thrown.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }

            result = false
        }

        return result
    }

    override fun i(family: y_2, weight: w_2, style: Int): Typeface {
        // family.F becomes the family name, so the default-typeface shortcut in createTypeface
        // applies when it is null or empty.
        return createTypeface(family.F, weight, style)
    }

    /**
     * Only 7 maps to 6; every other input, including 6 itself, maps to 3.
     */
    fun remapType(s: Int): Int {
        return if (s == 7) {
            6
        } else {
            3
        }
    }

    override fun j(): String = ""

    override fun k(): String = ""

    override fun l(): String = ""

    override fun m(): String = ""

    override fun n() {}

    override fun o(): sg.h_2 {
        return sg.h_2()
    }

    override fun p(): String = ""

    /**
     * With no family, createTypeface starts from Typeface.DEFAULT and applies only the weight and
     * style.
     */
    override fun q(weight: w_2, style: Int): Typeface = createTypeface(null, weight, style)

    @Throws(IOException::class)
    override fun r(uri: Uri): HttpURLConnection {
       // openConnection does not connect yet, so these settings take effect before the first
       // request. The cast throws ClassCastException when the URI's scheme does not give an HTTP
       // connection.
       return (URL(uri.toString()).openConnection() as HttpURLConnection).apply {
           connectTimeout = ao.i_2.a
           readTimeout = ao.i_2.b
           // Redirects are not followed, so a 3xx status and its headers reach the caller as they
           // are.
           instanceFollowRedirects = false
       }
    }

    override fun s(): String = ""

    override fun t(packType: A_2) {}

    override fun u(start: Int, end: Int): E_2 {
        return a3.l_2()
    }

    override fun v(value: a3.y_2) {}

    /**
     * The given context is returned unchanged.
     */
    override fun w(context: LDContext): LDContext {
        return context
    }

    /**
     * Returns 1.0f for any pair of arguments.
     */
    fun scaleFactor(first: Float, second: Float): Float = 1.0f

}
