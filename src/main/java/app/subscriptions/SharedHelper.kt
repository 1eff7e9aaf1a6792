/*
 * Combines staff-directory mapping, MediaCodec creation and window-inset padding with a set of
 * interface overrides. Most of those overrides do nothing or return fixed values: consent is
 * always granted and a fresh Settings is returned on each call. `createAdapter` creates,
 * configures and starts a codec in that order, releasing it if any step throws. `onApplyInsets`
 * adds each inset update into a caller-owned `InsetsPadding` and then applies the running totals
 * as padding. `first`, `second` and the static `instance` are shared mutable slots that any caller
 * can read or replace.
 */
package app.subscriptions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Trace
import android.view.Surface
import android.view.View
import app.cache.Key
import app.callbacks.ConsentCallback
import app.codec.ContextMap
import app.consent.ConsentState
import app.encoding.Encoder
import forms.FormsV2Mapper
import app.hooks.Callback
import app.insets.InsetsListener
import app.insets.InsetsPadding
import app.keys.KeyedEntry
import app.keys.Keyer
import app.keys.empty.KeyValue
import app.loading.Loader
import app.media.CodecConfig
import app.media.CodecFactory
import app.media.CodecWrapper
import app.numbers.Counts
import app.platform.VersionInfo
import app.sdk.Settings
import app.shared.WorkDatabaseHolder
import app.staff.models.StaffDirectoryModel
import app.staff.models.StaffMemberModel
import app.tracking.Tracker
import app.windowinsets.InsetsSnapshot
import com.branelor.media.staff.provider.repository.remote.api.models.StaffDirectoryResponse
import com.branelor.media.staff.provider.repository.remote.api.models.StaffMemberResponse
import com.google.android.gms.internal.measurement.S2_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.crypto.tink.internal.q_2
import java.io.IOException
import java.security.MessageDigest
import java.util.ArrayList

/**
 * `kind` selects the branch of `provide`. The Context constructor gives 20, which lands in the
 * Boolean `else` branch, and the no-argument constructor gives 0.
 */
class SharedHelper(
    val kind: Int
) : Initializer, Keyer, Tracker, InsetsListener, Loader, Encoder, CodecFactory, Callback {
    constructor(basePaginationDataMapper: FormsV2Mapper, kind: Int) : this(kind)
    constructor(context: Context?) : this(20)
    constructor() : this(0)

    /** The pair that AppComponent's providers hold in it. */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    companion object {
        /**
         * A single JVM-wide slot shared by all callers, null until something assigns it.
         */
        @JvmField
        var instance: SharedHelper? = null

        /**
         * A null first name becomes the text before the first space of `fullName`, and a null last
         * name becomes the text after it. For "Ana Lee" that gives "Ana" and "Lee". For "Cher",
         * `indexOf` returns -1, so the first name is "" (start clamped to 0) and the last name is
         * "Cher" (start -1+1 = 0). A null `fullName` gives "" for both.
         */
        @JvmStatic
        fun toMember(member: StaffMemberResponse): StaffMemberModel {
            return StaffMemberModel(
                Counts.parseId(member.id), member.avatar.orEmpty(),
                member.first
                    ?: member.fullName.orEmpty().substring(
                        0, member.fullName.orEmpty().indexOf(" ").coerceAtLeast(0)
                    ), member.last
                    ?: member.fullName.orEmpty().substring(
                        member.fullName.orEmpty().indexOf(" ") + 1
                    ),
                member.fullName.orEmpty(), member.email.orEmpty(), member.phoneNumber.orEmpty(),
                member.link.orEmpty(), member.title.orEmpty(), member.department.orEmpty(),
                member.filterColor.orEmpty()
            )
        }

        /**
         * The codec name comes from `request.A` cast to `CodecConfig`. It is also used as the
         * trace section label, so the creation time shows up per codec in system traces.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(request: q_2): MediaCodec {
            val codecName = (request.A as CodecConfig).codecName
            Trace.beginSection("createCodec:$codecName")
            val mediaCodec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return mediaCodec
        }
    }

    override fun initialize(context: Context) {
        return
    }

    override fun registerCallback(callback: ConsentCallback) {
        return
    }

    /**
     * Same read pattern as the other kind switches. Kinds 0 and 1 give nullable Strings, kind 2
     * gives an Int truncated from a Long, and any other kind gives a Boolean.
     */
    override fun provide(): Any? {
        return when (this.kind) {
            0 -> {
                S2_2.B.get()
                U2_2.B.b() as String?
            }
            1 -> {
                S2_2.B.get()
                U2_2.Y.b() as String?
            }
            2 -> {
                S2_2.B.get()
                (U2_2.U.b() as Long).toInt()
            }
            else -> {
                S2_2.B.get()
                U2_2.A.b() as Boolean
            }
        }
    }

    override fun updateDigest(bytes: ByteArray?, obj: Any?, messageDigest: MessageDigest?) {
        return
    }

    override fun reset() {
        return
    }

    override fun store(key: Key?, bitmap: Bitmap?) {
        return
    }

    /**
     * Every name, including null, maps to the same `KeyValue.DEFAULT`.
     */
    override fun forName(name: String?): KeyedEntry? {
        return KeyValue.DEFAULT
    }

    override fun release() {
        return
    }

    override fun getConsent(): ConsentState {
        return ConsentState.GRANTED
    }

    override fun updateConsent() {
        return
    }

    override fun unregisterCallback(callback: ConsentCallback) {
        return
    }

    override fun getSettings(): Settings? {
        return Settings()
    }

    /**
     * Members are appended in this order: `directory`, then `directories`, then `results`. A null
     * list is skipped and duplicates are kept. `map` is used only for its `add` side effect.
     */
    fun toDirectory(response: StaffDirectoryResponse): StaffDirectoryModel {
        val list = ArrayList<StaffMemberModel>()
        response.directory?.map { list.add(toMember(it)) }
        response.directories?.map { list.add(toMember(it)) }
        response.results?.map { list.add(toMember(it)) }
        return StaffDirectoryModel(FormsV2Mapper.mapMeta(response.meta), list)
    }

    /**
     * Each call adds to `insetState` instead of replacing it, so the padding holds the running sum
     * of every inset applied. `top` is passed through unchanged. A null view throws only after
     * `bottom` has already been increased.
     */
    override fun onApplyInsets(view: View?, insets: InsetsSnapshot, insetState: InsetsPadding): InsetsSnapshot {
        insetState.bottom += insets.bottom()
        // Layout direction 1 is `View.LAYOUT_DIRECTION_RTL`. In RTL the right inset feeds start
        // and the left inset feeds end. For example, left 10 and right 0 add 0 to start and 10 to
        // end.
        val isRTL = view!!.layoutDirection == 1
        val systemInsets = insets.left()
        val displayCutoutInsets = insets.right()
        insetState.start += if (isRTL) displayCutoutInsets else systemInsets
        insetState.end += if (isRTL) systemInsets else displayCutoutInsets
        view.setPaddingRelative(
            insetState.start,
            insetState.top,
            insetState.end,
            insetState.bottom
        )
        return insets
    }

    /**
     * A null request throws at the `!!`. Steps run in order: create, configure, then start. The
     * started codec is wrapped with `request.F` into a `WorkDatabaseHolder`.
     */
    @SuppressLint("WrongConstant")
    @Throws(IOException::class)
    override fun createAdapter(request: q_2?): CodecWrapper? {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(request!!)
            Trace.beginSection("configureCodec")
            // Flag 8 is only passed on API 35+ when there is no output surface.
            val flags =
                if (request.D == null && (request.A as CodecConfig).requiresSecure && VersionInfo.sdk >= 35) 8 else 0
            codec!!.configure(request.B as MediaFormat?, request.D as Surface?, request.E as MediaCrypto?, flags)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return WorkDatabaseHolder(codec, request.F as ContextMap?)
        } catch (e: java.lang.Exception) {
            // `codec` is null if `createCodec` threw, so only a codec that was already created is
            // released before the exception is rethrown.
            codec?.release()
            throw e
        }
    }
}
