/*
 * Bundles many unrelated behaviours into one class, where an integer kind picks the role an
 * instance plays and three untyped slots hold that role's state. Each constructor fixes kind and
 * fills primary, secondary and tertiary with the objects its methods later cast back. The roles
 * include an AES-CMAC key, a multipart body builder, image header and bitmap reading over a byte
 * buffer or file descriptor, a flag-fetch HTTP callback, a two-level load cache, a chat user
 * lookup and a token refresh. A method only works on an instance built for its role. On another
 * kind its casts typically fail with a ClassCastException or read unrelated data.
 */
package app.forms.remote

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.view.Choreographer
import android.view.View
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import auth.AuthManager
import authresult.RefreshFailure
import authresult.RefreshResult
import authtoken.AuthTokenInfo
import authtoken.AuthTokenType
import com.branelor.api.models.PagingMeta
import com.branelor.media.formsv2.provider.repository.remote.api.models.EmailVerificationBodyAttributesDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.EmailVerificationBodyDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.EmailVerificationBodyDataDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.FormElementDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.FormsResponseDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.OTPVerificationBodyAttributesDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.OTPVerificationBodyDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.OTPVerificationBodyDataDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.OTPVerificationResponseDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.SubmitFormResponse
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.github.jasminb.jsonapi.JSONAPIDocument
import com.google.android.gms.internal.measurement.D1_2
import com.google.firebase.encoders.EncodingException
import com.launchdarkly.sdk.android.LDFailure
import com.launchdarkly.sdk.android.LDInvalidResponseCodeFailure
import conditions.orFalse
import formsdomain.DateTimeElement
import formsdomain.EmailElement
import formsdomain.FileUploadElement
import formsdomain.Form
import formsdomain.FormElement
import formsdomain.FormSubmission
import formsdomain.FormsPage
import formsdomain.MultipleChoiceDropdownElement
import formsdomain.MultipleChoiceElement
import formsdomain.OtpVerification
import formsdomain.PhoneNumberElement
import formsdomain.ScaleElement
import formsdomain.SectionElement
import formsdomain.SignatureElement
import formsdomain.SingleChoiceDropdownElement
import formsdomain.SingleChoiceElement
import formsmapping.FormsMultipartDataMapper
import formsremote.FormsApi
import formsremote.FormsMapper
import io.getstream.chat.android.models.Member
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import jo.B0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.single
import limits.isValidLimit
import numbers.orZero
import refresh.GetRefreshToken
import app.forms.remote.FormsRemoteDataSource.Companion.emptyResult
import result.Success
import tokenstore.SaveAuthTokenInfo

/**
 * Holds several unrelated roles selected by [kind]; [primary], [secondary] and [tertiary]
 * carry the state of the active role.
 */
class MultiRoleHandler : Pk.a_2, Vl.d_2, Yf.y_2, bv.j_2 {

    /**
     * Chosen by the constructor. f, h and m branch on it: 4 takes the byte-buffer path and every
     * other value takes the file-descriptor path.
     */
    @JvmField
    var kind: Int = 0

    /**
     * The type of this slot depends on kind: the AES key spec for kind 0, the flag callback for
     * kind 9, the cache for kind 12, and the executor that executeTask expects.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    /**
     * Generic form that stores the slots as given. The byte-buffer image reader must be built this
     * way with kind 4, a ByteBuffer in primary, the parser list in secondary and an array pool in
     * tertiary, because f, h and m cast them in that order.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Token refresh role (kind 21). refreshToken reads all three slots in exactly this order.
     */
    constructor(getRefreshToken: GetRefreshToken, saveAuthTokenInfo: SaveAuthTokenInfo, authManager: AuthManager) {
        kind = 21
        primary = getRefreshToken
        secondary = saveAuthTokenInfo
        tertiary = authManager
    }

    /**
     * tertiary starts as V5.h_2.a, the same value execute treats as the empty context, so execute
     * merges no extra per-call context.
     */
    constructor(apolloClient: U5.a_2, operation: V5.o_2) {
        kind = 2
        primary = apolloClient
        secondary = operation
        tertiary = V5.h_2.a
    }

    /**
     * Handler() binds to the calling thread's Looper and throws if that thread has none, so this
     * must be built on a looper thread. scheduleFrame posts to that thread.
     */
    constructor(provider: app.viewmodel.G_2) {
        kind = 28
        primary = app.viewmodel.F_2(provider)
        secondary = Handler()
    }

    /**
     * Kind-only form. Kinds 7 and 12 get fresh caches, kind 8 gets multipart builder state, kind
     * 17 leaves every slot null, and any other kind gets a ThreadLocal, a LinkedList and a
     * CopyOnWriteArrayList.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                primary = w.D_2<Any?, Any?>(8)
            }
            8 -> {
                // A fresh random UUID per instance gives each multipart body its own boundary, so
                // part content is unlikely to contain it.
                val boundary = UUID.randomUUID().toString()
                primary = hh.g_2.k(boundary)
                secondary = bv.E_2.e
                // Parts are collected here by addPart. buildMultipartBody refuses to run while
                // this list is empty.
                tertiary = ArrayList<Any?>()
            }
            12 -> {
                primary = w.D_2<Any?, Any?>(16)
                secondary = w.W<Any?, Any?>()
                // The lock object that getOrLoad synchronizes on around both caches.
                tertiary = if_.n_2(0)
            }
            17 -> {
            }
            else -> {
                primary = ThreadLocal<Any?>()
                secondary = LinkedList<Any?>()
                tertiary = CopyOnWriteArrayList<Any?>()
            }
        }
    }

    constructor(target: vq.a_2) {
        kind = 27
        // The third filter in the chain is built around this transliterator. filterUsers runs each
        // query through the combined filter in tertiary before matching.
        val transliterator = G5.d_2(1)
        primary = target
        secondary = D1_2.N(this, "Chat:InputQueryFilter")
        val filters = arrayOf<yr.c_2>(yr.b_2(), yr.a_2(), yr.a_2(transliterator))
        tertiary = yr.a_2(filters)
    }

    constructor(chatClient: B0_2, channelCid: String) {
        kind = 26
        // The local lookup carries its own kind-27 instance, so local member filtering goes
        // through filterUsers with its own logger.
        val localFilter = MultiRoleHandler(vq.a_2(4))
        val localHandler = T4.l_2()
        localHandler.A = chatClient
        localHandler.B = channelCid
        localHandler.C = localFilter
        localHandler.D = D1_2.N(localHandler, "Chat:UserLookupLocal")
        // Remote lookup for the same client and channel. handleUserLookup uses it only when the
        // local step finds nothing.
        val remoteHandler = wr.c_2(chatClient, channelCid)
        primary = localHandler
        secondary = remoteHandler
        tertiary = D1_2.N(this, "Chat:UserLookupHandler")
    }

    constructor(target: dk.b_2, view: View) {
        kind = 11
        val sdk = Build.VERSION.SDK_INT
        // API 34 and up get dk.g_2, API 33 gets dk.e_2, and anything older gets null.
        // notifyChanged then does nothing.
        primary = if (sdk >= 34) dk.g_2() else if (sdk >= 33) dk.e_2() else null
        secondary = target
        tertiary = view
    }

    /**
     * Builds an AES-CMAC key: the AES key goes into primary and both subkeys are computed once
     * into secondary and tertiary, so c can reuse them for every message.
     */
    @Throws(GeneralSecurityException::class)
    constructor(key: ByteArray) {
        kind = 0
        Rk.t_2.a(key.size)
        val spec = SecretKeySpec(key, "AES")
        primary = spec
        // This check runs after primary is already set, so a throw here leaves a partly filled
        // object that the caller never receives.
        if (!Hh.m0_2.a(1)) {
            throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
        }
        val cipher = Rk.i_2.b.a.a("AES/ECB/NoPadding") as Cipher
        cipher.init(Cipher.ENCRYPT_MODE, spec)
        // Derive the two CMAC subkeys from the encrypted zero block.
        val firstSubKey = Id.L1_2.p(cipher.doFinal(ByteArray(16)))
        secondary = firstSubKey
        // The second subkey applies the same step again to the first subkey. c uses it only when
        // the last block has to be padded.
        tertiary = Id.L1_2.p(firstSubKey)
    }

    constructor(view: View) {
        kind = 13
        primary = view
        // LazyThreadSafetyMode.NONE does no locking, so secondary should only be read from one
        // thread.
        secondary = lazy(LazyThreadSafetyMode.NONE, e0.w0_2(this, 4))
        tertiary = R3.k0_2(view)
    }

    /**
     * Extractor role (kind 1). secondary stays null until initExtractor picks an extractor, and
     * tertiary stays null until initExtractor creates an input, which is why getContentLength
     * returns -1 before then.
     */
    constructor(extractorsFactory: a3.p_2) {
        kind = 1
        primary = extractorsFactory
    }

    constructor(classifierDescriptor: nt.j_2, arguments: List<*>, outer: MultiRoleHandler?) {
        kind = 20
        primary = classifierDescriptor
        secondary = arguments
        // outer links to an enclosing instance of the same role and may be null at the outermost
        // level.
        tertiary = outer
    }

    constructor(argumentRange: dt.g_2, unboxParameters: Array<List<*>>, method: Method) {
        kind = 14
        primary = argumentRange
        secondary = unboxParameters
        tertiary = method
    }

    constructor(context: Context, manager: LocationManager) {
        kind = 18
        tertiary = k.C_2()
        primary = context
        secondary = manager
    }

    /**
     * Flag-fetch callback (kind 9). B and n0 use the fetcher's logger and cache counts from
     * tertiary, report results to the callback in primary, and print the request's a field as the
     * url in error text.
     */
    constructor(
        fetcher: com.launchdarkly.sdk.android.u_2,
        callback: com.launchdarkly.sdk.android.n_2,
        request: bv.I_2
    ) {
        kind = 9
        tertiary = fetcher
        primary = callback
        secondary = request
    }

    constructor(state: e1.H_2<*>, next: MultiRoleHandler?) {
        kind = 16
        primary = state
        secondary = next
        // The value seen at construction is recorded. hasPendingWork compares the live value
        // against it by identity.
        tertiary = state.value
    }

    constructor(mapper: FormsMultipartDataMapper) {
        kind = 19
        primary = mapper
        // Choreographer.getInstance() is per thread and throws on a thread without a Looper, so
        // this constructor must also run on a looper thread.
        secondary = Choreographer.getInstance()
        tertiary = Z8.a_2(this, 1)
    }

    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, arrayPool: Sf.f_2) {
        kind = 5
        // The array pool and parser list are checked for null before they are stored. The
        // descriptor is wrapped so each read can start again from offset zero.
        lg.e_2.c(arrayPool, "Argument must not be null")
        primary = arrayPool
        lg.e_2.c(parsers, "Argument must not be null")
        secondary = parsers
        tertiary = ParcelFileDescriptorRewinder(descriptor)
    }

    constructor(type: Class<*>, values: Map<*, *>) {
        kind = 25
        // While this list is empty, putValue writes into the map in secondary.
        tertiary = ArrayList<Any?>()
        primary = type
        secondary = values
    }

    private fun noOp() {
    }

    private fun idle() {
    }

    /**
     * Any task scheduled earlier is first run inline on the caller's thread. The new task is then
     * posted at the front of the handler's queue, ahead of messages already waiting, and tertiary
     * always keeps only the latest task.
     */
    fun scheduleFrame(update: y2.w_2) {
        val pending = tertiary as Kj.c_2?
        pending?.run()
        val task = Kj.c_2(primary as app.viewmodel.F_2, update)
        tertiary = task
        (secondary as Handler).postAtFrontOfQueue(task)
    }

    /**
     * Network failure path of the flag fetch: the IOException is logged with the fetcher's logger,
     * then sent to the callback as a NETWORK_FAILURE.
     */
    override fun B(call: bv.i_2, e: IOException) {
        com.launchdarkly.sdk.android.D_2.a(
            (tertiary as com.launchdarkly.sdk.android.u_2).E, e, true, "Exception when fetching flags"
        )
        val failure = LDFailure("Exception while fetching flags", e, LDFailure.FailureType.NETWORK_FAILURE)
        (primary as com.launchdarkly.sdk.android.n_2).e(failure)
    }

    /**
     * When tertiary holds entries, the pair goes into the map of the entry that j2.a_2.g picks
     * from that list instead of the base map.
     */
    fun putValue(key: Any?, value: Any?) {
        val deque = tertiary as ArrayList<*>
        if (deque.isEmpty()) {
            val map = secondary as MutableMap<Any?, Any?>
            map[key] = value
        } else {
            (j2.a_2.g(1, deque) as vi.B_2).c.put(key, value)
        }
    }

    /**
     * Looks in primary, then in secondary, under the tertiary lock. The lock is released while
     * load suspends, so two callers missing the same key can both load it, and the later store
     * wins. A null result is stored in secondary and a non-null result in primary. For example, if
     * load for key K returns null, the next call finds K's entry in secondary and returns without
     * calling load.
     */
    suspend fun getOrLoad(request: f1.b_2, fontLoader: Bj.Z1_2, load: suspend () -> Any?): Any? {
        val key = e1.i_2(request)
        synchronized(tertiary as if_.n_2) {
            var entry = (primary as w.D_2<Any?, Any?>).b(key) as e1.h_2?
            if (entry == null) {
                entry = (secondary as w.W<Any?, Any?>).d(key) as e1.h_2?
            }
            if (entry != null) {
                return entry.a
            }
        }
        val loaded = load()
        synchronized(tertiary as if_.n_2) {
            if (loaded == null) {
                (secondary as w.W<Any?, Any?>).l(key, e1.h_2(null))
            } else {
                (primary as w.D_2<Any?, Any?>).c(key, e1.h_2(loaded))
            }
        }
        return loaded
    }

    fun setBodyType(type: bv.C_2) {
        // Any other type makes require throw an IllegalArgumentException whose message shows the
        // rejected type.
        require(type.b == "multipart") { "multipart != $type" }
        secondary = type
    }

    fun notifyChanged(value: Boolean) {
        // primary is null below API 33, so the safe call turns the whole notification into a no-op
        // there.
        val target = primary as dk.e_2?
        target?.b(secondary as dk.b_2, tertiary as View, value)
    }

    override fun a(comment: String) {
        // Each listener callback is wrapped and given to executeTask, so its work runs on the
        // executor in primary rather than on the calling thread.
        executeTask(Vl.a_2(this, comment))
    }

    override fun b(e: Exception) {
        executeTask(Vb.j_2(3, this, e))
    }

    @Throws(GeneralSecurityException::class)
    override fun c(input: ByteArray, outputLength: Int): ByteArray {
        // CMAC output is at most one AES block, so lengths above 16 are rejected. A negative
        // length fails later in copyOf.
        if (outputLength > 16) {
            throw InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes")
        }
        // The key constructor runs the same check, so it is repeated on every call.
        if (!Hh.m0_2.a(1)) {
            throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
        }
        val cipher = Rk.i_2.b.a.a("AES/ECB/NoPadding") as Cipher
        cipher.init(Cipher.ENCRYPT_MODE, primary as SecretKeySpec)
        // The block count has a floor of 1: an empty input gives 1, 16 bytes give 1, and 17 bytes
        // give ceil(17/16) = 2.
        val blockCount = Math.max(1, Math.ceil(input.size / 16.0).toInt())
        // The last block is XORed with the first subkey when complete, else padded and XORed with the second.
        val lastBlock: ByteArray
        // This branch is taken only when the input length is a nonzero multiple of 16. An empty
        // input gives 1*16 != 0 and takes the padded branch.
        if (blockCount * 16 == input.size) {
            lastBlock = com.bumptech.glide.d_2.j0((blockCount - 1) * 16, 0, 16, input, secondary as ByteArray)
        } else {
            val tail = Arrays.copyOfRange(input, (blockCount - 1) * 16, input.size)
            if (tail.size >= 16) {
                throw IllegalArgumentException("x must be smaller than a block.")
            }
            val padded = tail.copyOf(16)
            // A 0x80 marker byte goes right after the data, and copyOf has already zero-filled the
            // rest. A 5-byte tail gets byte 5 = 0x80 and bytes 6 to 15 = 0.
            padded[tail.size] = (-128).toByte()
            lastBlock = com.bumptech.glide.d_2.k0(padded, tertiary as ByteArray)
        }
        var state = ByteArray(16)
        // The state starts as a zero block and is chained through every block except the last.
        // Each step mixes the next input block into the state and encrypts the result.
        for (i in 0 until blockCount - 1) {
            state = cipher.doFinal(com.bumptech.glide.d_2.j0(0, i * 16, 16, state, input))
        }
        // The prepared last block is combined with the chained state and encrypted once more. The
        // tag is then truncated, so outputLength 8 keeps its first 8 bytes.
        return cipher.doFinal(com.bumptech.glide.d_2.k0(lastBlock, state)).copyOf(outputLength)
    }

    fun addTextPart(
        name: String,
        value: String
    ) {
        // The size passed on is the UTF-8 byte length, not the character count. For example, "é"
        // gives 2.
        val textValue = value.toByteArray(Charsets.UTF_8)
        addPart(Ap.Z_2.C(name, null, Ek.a_2.o(textValue.size, null, textValue)))
    }

    override fun e(event: String, message: Vl.j_2) {
        executeTask(Fl.g_2(this, event, message, 13))
    }

    /**
     * Tries each parser in list order and returns the first result other than -1. It returns -1
     * when every parser gives -1, and in the byte-buffer form also when no buffer is available.
     */
    @Throws(IOException::class)
    override fun f(): Int {
        when (kind) {
            4 -> {
                val buffer = lg.a_2.c(primary as ByteBuffer)
                val arrayPool = tertiary as Sf.f_2
                if (buffer != null) {
                    val parsers = secondary as ArrayList<*>
                    val size = parsers.size
                    for (i in 0 until size) {
                        val parser = parsers[i] as Pf.e_2
                        val orientation = try {
                            parser.b(buffer, arrayPool)
                        } finally {
                            (buffer as Buffer).position(0)
                        }
                        if (orientation != -1) {
                            return orientation
                        }
                    }
                    return -1
                }
                return -1
            }
            else -> {
                val rewinder = tertiary as ParcelFileDescriptorRewinder
                val arrayPool = primary as Sf.f_2
                val parsers = secondary as ArrayList<*>
                val size = parsers.size
                for (i in 0 until size) {
                    val parser = parsers[i] as Pf.e_2
                    var stream: Yf.A_2? = null
                    val orientation = try {
                        // Every parser gets a fresh stream over the descriptor rewound to its
                        // start.
                        stream = Yf.A_2(FileInputStream(rewinder.rewindAndGet().fileDescriptor), arrayPool)
                        parser.d(stream, arrayPool)
                    } finally {
                        stream?.g()
                        // The descriptor is rewound again after each attempt, so the next parser,
                        // and later calls to h or m, start at offset zero.
                        rewinder.rewindAndGet()
                    }
                    if (orientation != -1) {
                        return orientation
                    }
                }
                return -1
            }
        }
    }

    /**
     * The part list lives in tertiary, which holds it only for kind 8 instances. On other kinds
     * this cast fails or appends to unrelated state.
     */
    fun addPart(part: bv.D_2) {
        (tertiary as ArrayList<Any?>).add(part)
    }

    /**
     * BitmapFactory returns null when the data cannot be decoded, and that null is passed straight
     * to the caller.
     */
    override fun h(options: BitmapFactory.Options): Bitmap? {
        when (kind) {
            4 -> {
                val buffer = lg.a_2.c(primary as ByteBuffer)
                return BitmapFactory.decodeStream(a5.l_2(buffer), null, options)
            }
            else -> return BitmapFactory.decodeFileDescriptor(
                (tertiary as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor,
                null,
                options
            )
        }
    }

    /**
     * Combines the boundary from primary, the type from secondary and the collected parts.
     * setBodyType must have accepted any type other than the default.
     */
    fun buildMultipartBody(): bv.E_2 {
        // Ensure there is at least one part set.
        val binaryParts = tertiary as ArrayList<*>
        if (binaryParts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        return bv.E_2(primary as qv.l_2, secondary as bv.C_2, cv.c_2.y(binaryParts))
    }

    /**
     * Encoders are looked up by the data's exact runtime class, with no search of superclasses or
     * interfaces. An instance of a subclass with no entry of its own throws EncodingException.
     */
    @Throws(IOException::class)
    fun encodeTo(data: Any, outputStream: ByteArrayOutputStream) {
        val valueEncoders = secondary as HashMap<Any?, Any?>
        val objectEncoders = primary as HashMap<Any?, Any?>
        val fallbackEncoder = tertiary as tl.a_2
        val context = ul.f_2(outputStream, objectEncoders, valueEncoders, fallbackEncoder)
        val encoder = objectEncoders[data.javaClass] as rl.c_2?
            ?: throw EncodingException("No encoder for " + data.javaClass)
        encoder.a(data, context)
    }

    override fun k() {
    }

    /**
     * Runs one operation through the client's first interceptor and returns the flow's only value.
     * single() throws when the flow ends empty or emits more than one item.
     */
    suspend fun execute(): Any? {
        val operation = secondary as V5.o_2
        val uuid = UUID.randomUUID()
        val executionContext = tertiary as V5.h_2
        T4.g_2(12, operation, uuid, executionContext, null)
        val client = primary as U5.a_2
        val clientContext = client.F
        val baseContext = client.B
        val emptyContext = V5.h_2.a
        // When the client's base context is the empty value, the merge starts from the client
        // context alone. Otherwise it starts from combining the two, before client.E and the
        // per-call context are added.
        val mergedContext = (if (baseContext === emptyContext) clientContext
            else baseContext.d(clientContext, V5.k_2.A) as V5.l_2).c(client.E).c(executionContext)
        val requestUuid = UUID.randomUUID()
        emptyContext.c(clientContext)
        val withBase = clientContext.c(baseContext)
        val withMerged = withBase.c(mergedContext)
        val requestContext = withMerged.c(executionContext)
        val request = T4.g_2(12, operation, requestUuid, requestContext, null)
        val interceptors = client.D + client.G
        // The list joins client.D before client.G, and it must not be empty. check throws
        // IllegalStateException otherwise.
        check(interceptors.size > 0)
        val interceptor = interceptors[0] as b6.a_2
        Rk.m_2(0)
        val transport = interceptor.a
        val flow: Flow<*>
        if (operation is F7.l_2) {
            flow = transport.b(request)
        } else {
            // Only the two operation kinds checked here are run. Any other kind throws
            // IllegalStateException with an empty message.
            if (operation !is F7.o_2) {
                throw IllegalStateException("")
            }
            flow = transport.b(request)
        }
        // flowOn moves the upstream work onto the interceptor's context, while single() suspends
        // the caller until the one result arrives.
        return flow.flowOn(interceptor.b).single()
    }

    /**
     * Same order and rewind handling as f. UNKNOWN plays the role of -1: the first parser giving
     * any other type wins, and UNKNOWN is returned when none does.
     */
    @Throws(IOException::class)
    override fun m(): ImageHeaderParser.ImageType {
        when (kind) {
            4 -> {
                val buffer = lg.a_2.c(primary as ByteBuffer)
                return at.a_2.H(secondary as ArrayList<*>, buffer)
            }
            else -> {
                val rewinder = tertiary as ParcelFileDescriptorRewinder
                val arrayPool = primary as Sf.f_2
                val parsers = secondary as ArrayList<*>
                val size = parsers.size
                for (i in 0 until size) {
                    val parser = parsers[i] as Pf.e_2
                    var stream: Yf.A_2? = null
                    val type = try {
                        stream = Yf.A_2(FileInputStream(rewinder.rewindAndGet().fileDescriptor), arrayPool)
                        parser.c(stream)
                    } finally {
                        stream?.g()
                        rewinder.rewindAndGet()
                    }
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN
            }
        }
    }

    /**
     * The runnable is wrapped together with this instance before it reaches the executor.
     * Submitting to a shut-down ExecutorService can throw RejectedExecutionException to the
     * caller.
     */
    fun executeTask(runnable: Runnable) {
        (primary as ExecutorService).execute(Vb.j_2(2, this, runnable))
    }

    /**
     * The body is read once into a string and stays "" when there is none or reading fails. Every
     * path, including both returns and any exception, ends with the response being closed in
     * finally.
     */
    override fun n0(call: bv.i_2, response: bv.M_2) {
        var body = ""
        try {
            val responseBody = response.G
            if (responseBody != null) {
                body = responseBody.string()
            }
            // On this path the body goes to the callback after the cache hit and network counts
            // are logged. Each count is read while holding its cache's lock.
            if (response.j()) {
                (tertiary as com.launchdarkly.sdk.android.u_2).E.k(body)
                val fetcher = tertiary as com.launchdarkly.sdk.android.u_2
                val logger = fetcher.E
                val hitCache = fetcher.D.K
                val hitCount = synchronized(hitCache) { hitCache.C }
                val networkCache = (tertiary as com.launchdarkly.sdk.android.u_2).D.K
                val networkCount = synchronized(networkCache) { networkCache.B }
                logger.l(hitCount, networkCount, "Cache hit count: {} Cache network Count: {}")
                (tertiary as com.launchdarkly.sdk.android.u_2).E.m(response.I, "Cache response: {}")
                (tertiary as com.launchdarkly.sdk.android.u_2).E.m(response.H, "Network response: {}")
                (primary as com.launchdarkly.sdk.android.n_2).d(body)
                return
            }
            // A 400 only adds an extra warning. It still falls through to the same
            // invalid-response-code failure as every other code.
            if (response.D == 400) {
                ((tertiary as com.launchdarkly.sdk.android.u_2).E.B as Wl.a_2).r0(
                    4,
                    "Received 400 response when fetching flag values. Please check recommended ProGuard settings"
                )
            }
            (primary as com.launchdarkly.sdk.android.n_2).e(
                LDInvalidResponseCodeFailure(
                    "Unexpected response when retrieving Feature Flags: " + response +
                        " using url: " + (secondary as bv.I_2).a + " with body: " + body,
                    response.D,
                    true
                )
            )
        } catch (e: Exception) {
            // Any exception while handling the response, including failures in the callback
            // itself, is reported as INVALID_RESPONSE_BODY.
            com.launchdarkly.sdk.android.D_2.a(
                (tertiary as com.launchdarkly.sdk.android.u_2).E, e, true,
                "Exception when handling response for url: {} with body: {}", (secondary as bv.I_2).a, body
            )
            (primary as com.launchdarkly.sdk.android.n_2).e(
                LDFailure(
                    "Exception while handling flag fetch response",
                    e,
                    LDFailure.FailureType.INVALID_RESPONSE_BODY
                )
            )
            return
        } finally {
            response.close()
        }
    }

    /**
     * The query is normalized once through tertiary before the items are scanned. The per-item
     * predicate then compares against that one normalized value.
     */
    fun filterUsers(query: String, items: ArrayList<*>): List<*> {
        val logger = (secondary as Lazy<*>).value as Tr.h_2
        val validator = logger.c
        val priority = Tr.e_2.DEBUG
        val tag = logger.a
        // The message is built only when debug logging is enabled for this tag, which avoids
        // string work on every query.
        if (validator.e(priority, tag)) {
            val message = "[filter] query: \"" + query + "\", items.size: " + items.size
            logger.b.a(priority, tag, message, null)
        }
        val normalizedQuery = (tertiary as yr.a_2).a(query)
        val matches = nu.k_2.r(nu.k_2.B(Js.z_2.y0(items), w8.v_2(4, this, normalizedQuery)), vq.a_2(14))
        val ordered = Js.p_2(matches, 7)
        val logAction = k8.m0_2(this, 25)
        return nu.k_2.F(nu.k_2.B(nu.k_2.B(ordered, k8.m0_2(logAction, 4)), vq.a_2(15)))
    }

    fun getContentLength(): Long {
        // Returns -1 until initExtractor has created an input.
        val input = tertiary as a3.j_2?
            ?: return -1L
        return input.D
    }

    /**
     * The error is logged as a warning with a stack trace, then forwarded to reportError for the
     * handler in secondary.
     */
    fun onEventHandlerError(e: Exception) {
        val description = "Caught unexpected error from EventHandler: $e"
        val logger = tertiary as W6.a_2
        logger.w(description)
        logger.m(R3.k0_2(e, 24), "Stack trace: {}")
        reportError(e)
    }

    /**
     * Local channel members are consulted first. The remote lookup runs only when local gives
     * nothing and the query is not empty. For example, a channel reporting 5 members with only 3
     * loaded skips local, so "an" goes remote while "" returns an empty list.
     */
    suspend fun handleUserLookup(query: String): List<*> {
        val logger = (tertiary as Lazy<*>).value as Tr.h_2
        val debug = Tr.e_2.DEBUG
        if (logger.c.e(debug, logger.a)) {
            logger.b.a(debug, logger.a, "[handleUserLookup] query: \"" + query + "\"", null)
        }
        val localHandler = primary as T4.l_2
        var localResults: List<*> = emptyList<Any?>()
        try {
            // The channel cid is split into its type and id to find the channel's local state.
            val cid = Eo.a_2.a(localHandler.B as String)
            val channelType = cid.first as String
            val channelId = cid.second as String
            val state = i2.b_2.G(localHandler.A as B0_2)
            val channelState = state.a(channelType, channelId)
            val members = channelState.a0.A.invoke() as Iterable<*>
            val users = ArrayList<Any?>()
            for (member in members) {
                users.add((member as Member).user)
            }
            // Local results are only trusted when every member is loaded.
            if ((channelState.b0.value as Number).toInt() == users.size) {
                localResults = (localHandler.C as MultiRoleHandler).filterUsers(query, users)
            }
        } catch (e: Exception) {
            val localLogger = (localHandler.D as Lazy<*>).value as Tr.h_2
            val error = Tr.e_2.ERROR
            if (localLogger.c.e(error, localLogger.a)) {
                localLogger.b.a(error, localLogger.a, "[handleUserLookup] failed: $e", e)
            }
        }
        var results: List<*> = localResults
        if (results.isEmpty()) {
            val verbose = Tr.e_2.VERBOSE
            if (logger.c.e(verbose, logger.a)) {
                logger.b.a(verbose, logger.a, "[handleUserLookup] no local results", null)
            }
            val remoteHandler = secondary as wr.c_2
            results = if (query.length > 0) {
                remoteHandler.a(remoteHandler.a, remoteHandler.b, query) as List<*>
            } else {
                emptyList<Any?>()
            }
        }
        val verbose = Tr.e_2.VERBOSE
        if (logger.c.e(verbose, logger.a)) {
            logger.b.a(verbose, logger.a, "[handleUserLookup] found " + results.size + " users", null)
        }
        return results
    }

    fun initExtractor(
        dataReader: K2.f_2,
        uri: Uri,
        responseHeaders: Map<String, List<String>>,
        position: Long,
        length: Long,
        output: T2.P_2
    ) {
        // Each call replaces the input in tertiary, but an extractor chosen on an earlier call is
        // kept and reused without sniffing again.
        val input = a3.j_2(dataReader, position, length)
        tertiary = input
        if (secondary as a3.m_2? != null) {
            return
        }
        val extractors = (primary as a3.p_2).d(uri, responseHeaders)
        val sniffFailures = Ak.G_2.s(extractors.size)
        // With exactly one candidate it is used without sniffing. With several, each is sniffed in
        // order and the first whose h returns true wins.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    if (extractor.h(input)) {
                        secondary = extractor
                        break
                    }
                    sniffFailures.e(extractor.g())
                } catch (e: EOFException) {
                    // Continue with the next extractor.
                } finally {
                    // This runs after every attempt, including matches and EOF failures, before
                    // the loop breaks or moves to the next extractor.
                    I2.a_2.j(secondary as a3.m_2? != null || input.D == position)
                    input.F = 0
                }
            }
            // When nothing matched, the error names every candidate, joined with ", ".
            if (secondary as a3.m_2? == null) {
                val joiner = Du.u_2(", ", 12)
                val iterator = Ak.q_2.u(Ak.G_2.w(extractors), N2.b_2(25)).iterator()
                val builder = StringBuilder()
                joiner.a(builder, iterator)
                val message = "None of the available extractors (" + builder.toString() + ") could read the stream."
                val failures = sniffFailures.h()
                val exception = UnrecognizedInputFormatException(message, null, false, 1)
                Ak.G_2.v(failures)
                throw exception
            }
        } else {
            secondary = extractors[0]
        }
        (secondary as a3.m_2).e(output)
    }

    /**
     * Returns RefreshFailure when the session has no token data, when either the access token or
     * the renewal token is null, or when the save result is null.
     */
    suspend fun refreshToken(): RefreshResult {
        (primary as GetRefreshToken).refresh()
        val authManager = tertiary as AuthManager
        val session = ao.d_2.b(authManager.authInstance)
        val tokens = session.e?.t() ?: return RefreshFailure()
        var result: RefreshResult? = null
        val accessToken = tokens.d
        if (accessToken != null) {
            val renewalToken = tokens.c
            if (renewalToken != null) {
                result = (secondary as SaveAuthTokenInfo).save(
                    AuthTokenInfo(accessToken, renewalToken),
                    AuthTokenType.TOKEN
                ) as RefreshResult?
            }
        }
        return result ?: RefreshFailure()
    }

    fun hasPendingWork(): Boolean {
        // Values are compared by identity, so a replaced but equal value still counts as a change.
        if ((primary as e1.H_2<*>).value === tertiary) {
            // Walks the chain recursively. It returns true as soon as any link's value differs
            // from its snapshot and false only after every link matches. For example, unchanged
            // then changed gives true, and unchanged then unchanged gives false.
            val next = secondary as MultiRoleHandler?
            if (next == null || !next.hasPendingWork()) {
                return false
            }
        }
        return true
    }

    fun notifyBrowser(url: Uri, otherLikelyBundles: List<*>) {
        // An empty extras bundle is always sent.
        val extras = Bundle()
        try {
            val service = primary as b.c_2
            val callback = secondary as t.a_2
            (service as b.a_2).M(callback, url, extras, otherLikelyBundles)
        } catch (e: RemoteException) {
            // A failed notification is ignored.
        }
    }

    fun postEvent() {
        executeTask(Vl.a_2(this, 0))
    }

    fun reportError(e: Exception) {
        // Anything the handler throws is caught and logged as a warning, so reportError never
        // passes a handler failure on to its caller.
        try {
            (secondary as com.launchdarkly.sdk.android.m_2).b(e)
        } catch (handlerError: Throwable) {
            val description = "Caught unexpected error from EventHandler.onError(): $handlerError"
            val logger = tertiary as W6.a_2
            logger.w(description)
            logger.m(R3.k0_2(e, 24), "Stack trace: {}")
        }
    }

    companion object {
        /**
         * Shared across the process and null until some code assigns it.
         */
        @JvmField
        var sharedInstance: MultiRoleHandler? = null

    }
}
