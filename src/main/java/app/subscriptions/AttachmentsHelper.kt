/*
 * Collects two static helpers with an object that implements many interfaces at once.
 * `showAttachmentsDialog` puts listeners on a bottom sheet and passes lists, a section name and
 * limits through an arguments Bundle. `toLocales` turns framework locales into `ClassResult` pairs
 * of tag and short language code. On an instance, `kind` picks which value `provide` reads, and
 * the remaining overrides either do nothing or return a fixed value.
 */
package app.subscriptions

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.FragmentManager
import app.batching.DataWriter
import app.batching.UploadStatus
import app.clock.ClockSource
import app.encoding.EncodeOptions
import app.encoding.Migrator
import forms.FormsV2Mapper
import app.graphql.ScalarAdapterHolder
import app.graphql.ScalarAdapters
import app.graphql.json.DataReader
import app.io.BufferFiles
import app.languages.ClassResult
import app.locales.FrameworkLocale
import if_.AppMappingUtils
import app.numbers.Counts
import app.pinned.PaneState
import app.preferences.AppUiHelpers
import app.remote.RemoteWriter
import app.reporting.Reporter
import app.requests.BatchDescriptor
import app.resources.ResourceHolder
import app.results.UploadResult
import app.sdk.SdkContext
import app.sdk.SdkCore
import app.storage.BatchMetadata
import app.storage.Encryptor
import app.upload.UploadContext
import app.upload.Uploader
import app.util.HashUtils
import app.webp.WebpDrawable
import app.webp.WebpLoader
import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.google.android.gms.internal.measurement.S2_2
import com.google.android.gms.internal.measurement.U2_2
import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

/**
 * `kind` is the only state, and only `provide` reads it. The secondary constructors fix it: a
 * `FormsV2Mapper` gives 6, a Boolean gives 21 and a lone Context gives 20. All three of those
 * values fall into the `else` branch of `provide`.
 */
class AttachmentsHelper(
    val kind: Int
) : Initializer, DataWriter, ScalarAdapterHolder, Uploader, Encryptor,
    Reporter, ClockSource, Migrator, RemoteWriter {
    constructor(basePaginationDataMapper: FormsV2Mapper) : this(6)
    constructor(any: Boolean) : this(21)
    constructor(context: Context?) : this(20)
    /**
     * The Context is ignored, and only the given `kind` is kept.
     */
    constructor(context: Context?, kind: Int) : this(kind)

    companion object {

        // The three listeners are set as properties on the dialog. The lists, the name and the
        // limits go into its arguments Bundle under fixed string keys, so any code reading them
        // must use the same key strings.
        @JvmStatic
        fun showAttachmentsDialog(
            fragmentManager: FragmentManager,
            attachmentsList: ArrayList<out Parcelable>?,
            linksList: ArrayList<out Parcelable>? = arrayListOf(),
            sectionName: String,
            attachmentListener: (Any) -> Unit,
            linkListener: (Any) -> Unit = {},
            statusListener: (Any, Any) -> Unit = { _, _ -> },
            imagesLimit: Int = 0,
            documentsLimit: Int = 0,
            formsAttachmentLimit: Int = 0,
            isAltDescriptionRequired: Boolean = true
        ) {
            val attachmentBottomSheetDialog = AttachmentsBottomSheetDialog()
            attachmentBottomSheetDialog.attachmentListener = attachmentListener
            attachmentBottomSheetDialog.linkListener = linkListener
            attachmentBottomSheetDialog.statusListener = statusListener

            val bundle = Bundle().apply {
                putParcelableArrayList("attachmentsList", attachmentsList)
                putParcelableArrayList("linksList", linksList)
                putString("sectionName", sectionName)
                // `hideLinks` and `showVideo` are always false here, and callers cannot change
                // them.
                putBoolean("hideLinks", false)
                putBoolean("showVideo", false)
                putInt("imagesLimit", imagesLimit)
                putInt("documentsLimit", documentsLimit)
                // A forms limit that `Counts.isValid` rejects is replaced by the sum of the other
                // two limits. For example, imagesLimit 5 and documentsLimit 3 store 8.
                putInt(
                    "formsAttachmentLimit",
                    formsAttachmentLimit.takeIf { Counts.isValid(it) } ?: (documentsLimit + imagesLimit)
                )
                putBoolean("alt_description_required", isAltDescriptionRequired)
            }
            attachmentBottomSheetDialog.arguments = bundle
            // The tag is the literal text "javaClass", so every dialog shown through this method
            // shares that tag.
            attachmentBottomSheetDialog.show(fragmentManager, "javaClass")
        }

        // Each locale yields `ClassResult(tag, shortLocale)` in input order. `shortLocale` starts
        // as the bare language and is changed only for Chinese and for the old Yiddish code.
        @JvmStatic
        fun toLocales(frameworkLocales: ArrayList<FrameworkLocale>): ArrayList<ClassResult> {
            return ArrayList(frameworkLocales.map {
                var shortLocale = it.language
                val CHINESE = Locale("zh").language
                if (it.language == CHINESE) {
                    val countryCode = it.country.lowercase(Locale.ROOT)
                    // The country is lowercased with `Locale.ROOT` so that casing does not depend
                    // on the device locale. Only "cn" and "tw" are kept, and any other country,
                    // including "hk" or an empty one, becomes "cn".
                    val chineseBase = when {
                        countryCode == "cn" || countryCode == "tw" -> countryCode
                        else -> "cn"
                    }

                    // For a zh-TW locale the parts passed are "zh", "-" and "tw".
                    shortLocale = HashUtils.join(it.language, "-", chineseBase)
                }

                // same thing but deal with yiddish.
                val YIDDISH_LANG_CODE_OLD = "ji"
                val YIDDISH_LANG_CODE_NEW = "yi"
                // Only an exact "ji" is replaced. The Chinese step above can never produce that
                // value.
                if (shortLocale == YIDDISH_LANG_CODE_OLD) {
                    shortLocale = YIDDISH_LANG_CODE_NEW
                }

                ClassResult(it.tag, shortLocale)
            })
        }
    }

    override fun setUp(context: Context?) {
    }

    /**
     * The result is the reader's own string form, not a value read from it.
     */
    override fun parse(reader: DataReader, customScalarAdapters: ScalarAdapters): Any {
        return reader.toString()
    }

    /**
     * Every branch calls `S2_2.B.get()` before its read and discards the result. Kind 0 returns a
     * nullable String, and the other kinds convert a Long with `toInt()`, which keeps only the low
     * 32 bits.
     */
    override fun provide(): Any? {
        return when (this.kind) {
            0 -> {
                S2_2.B.get()
                U2_2.t0.b() as String?
            }
            1 -> {
                S2_2.B.get()
                (U2_2.g0.b() as Long).toInt()
            }
            2 -> {
                S2_2.B.get()
                (U2_2.u.b() as Long).toInt()
            }
            else -> {
                S2_2.B.get()
                (U2_2.z.b() as Long).toInt()
            }
        }
    }

    override fun onDeleted(batchFile: File, removalReason: AppUiHelpers, count: Int) {
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createCipher(transformation: String, provider: Provider?): Cipher {
        // A non-null provider is asked for the transformation. With a null provider, the default
        // JCA provider lookup is used instead.
        return provider?.let { Cipher.getInstance(transformation, provider) } ?: Cipher.getInstance(transformation)
    }

    /**
     * Returns 1 whatever the options are, including null.
     */
    override fun getStrategy(options: EncodeOptions?): Int {
        return 1
    }

    override fun isEnabled(context: UploadContext): Boolean {
        return false
    }

    /**
     * The resource must unwrap through `ResourceHolder`, `WebpDrawable` and `WebpLoader` to its
     * source buffer. A wrong type throws `ClassCastException`, which is not caught.
     * `asReadOnlyBuffer` gives a view with its own position, so writing does not move the source
     * buffer's position. Only an `IOException` is turned into false.
     */
    override fun encode(resource: Any?, file: File?, options: EncodeOptions?): Boolean {
        try {
            BufferFiles.writeToFile(((((resource as ResourceHolder).get() as WebpDrawable).state.loader as WebpLoader).source.buffer.asReadOnlyBuffer()), file)
            return true
        } catch (e: IOException) {
            // Level 5 is `Log.WARN`, so the message is logged only when warnings are enabled for
            // the "WebpEncoder" tag.
            if (Log.isLoggable("WebpEncoder", 5)) {
                Log.w("WebpEncoder", "Failed to encode WebP drawable data", e)
            }
            return false
        }
    }

    /**
     * Returns `UploadStatus.DEFAULT` without reading the batch, the bytes or the descriptor.
     */
    override fun upload(context: SdkContext, batch: MutableList<ByteArray>, bytes: ByteArray?, descriptor: BatchDescriptor?): UploadResult {
        return UploadStatus.DEFAULT
    }

    override fun readValue(callback: PaneState, deserializer: AppMappingUtils) {
    }

    override fun onWritten(batchFile: File, batchMetadata: BatchMetadata) {
    }

    override fun writeValue(data: UUID, serializer: FormsV2Mapper) {
    }

    override fun onRegister(sdkCore: SdkCore, context: Context) {
    }
}
