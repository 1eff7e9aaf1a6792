/*
 * Adapts one wrapped object to many unrelated interfaces. Each constructor stores a delegate and
 * sets tag, and each method casts delegate to the one type it needs before forwarding, so calling
 * a method that does not match how the instance was built throws ClassCastException. The
 * attachment methods turn api calls into Success or Failure(GenericError) values, treating thrown
 * exceptions and unsuccessful HTTP responses alike. Other groups forward scrolling to a
 * NestedScrollView, list changes to a ListAdapterHost's observer, locking to a ReentrantLock and
 * install results to a ProfileInstallReceiver. Here tag changes behaviour only in toString and the
 * single-int constructor.
 */
package app.bridge

import accessibility.NodeInfo
import accessibility.NodeProvider
import alignment.PositionCalculator
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.widget.NestedScrollView
import androidx.profileinstaller.ProfileInstallReceiver
import api.AttachmentsApi
import cache.BoundedCache
import callbacks.TaggedCallback
import com.branelor.attachments.provider.domain.models.Attachment
import com.branelor.attachments.provider.repository.remote.api.models.CreateAttachmentRequestDTO
import com.branelor.attachments.provider.repository.remote.api.models.CreateAttachmentResponse
import com.google.android.gms.internal.measurement.M
import com.google.android.material.internal.ScrimInsetsFrameLayout
import core.Empty
import descriptors.PackageFragment
import descriptors.PackageFragmentProvider
import deserialization.DeserializedPackageFragment
import events.EventSink
import events.TextSource
import geometry.InsetBounds
import helpers.PackageFragments
import http.FileBody
import java.io.File
import java.io.Serializable
import java.nio.charset.Charset
import java.util.concurrent.locks.ReentrantLock
import loaders.CachedLoader
import loading.Loader
import loading.LoaderFactory
import loading.LoaderRegistry
import lookup.ClassDescriptor
import lookup.ClassLookup
import media.ContentType
import media.ContentTypeParser
import names.ClassId
import network.RemoteGateway
import providers.ValueProvider
import recycler.ListAdapterHost
import recycler.UpdateCallback
import registry.CallbackRegistry
import result.Failure
import result.GenericError
import result.Success
import sources.RemoteSource
import storage.SimpleLock
import textlayout.LayoutResult
import textlayout.LayoutState
import views.FlingTarget
import views.OnInsetsListener
import views.WindowInsetsWrapper

/**
 * Wraps a single [delegate]; [tag] tells which of the implemented roles the instance plays.
 */
open class TaggedDelegate : LoaderFactory, ClassLookup, UpdateCallback, SimpleLock, PositionCalculator,
    OnInsetsListener, ValueProvider, FlingTarget, TextSource {
    /**
     * Every constructor sets this except the (tag, flag) one, which leaves it null; being var, it
     * can also be replaced after construction.
     */
    var delegate: Any? = null

    /**
     * Fixed at construction; constructors without an explicit tag derive it from the argument
     * type, e.g. a ReentrantLock gives 22 and an AttachmentsApi gives 10.
     */
    val tag: Int

    /**
     * Tag 5, the retained component's saved-state holder: the creation extras that the view-model factory hands it
     * and an activity sets (once) and clears.
     */
    var extras: androidx.lifecycle.viewmodel.CreationExtras? = null

    /**
     * Leaves delegate null, so every forwarding method throws until delegate is assigned.
     */
    constructor(tag: Int, flag: Boolean) {
        this.tag = tag
    }

    constructor(delegate: Any?, tag: Int) {
        this.tag = tag
        this.delegate = delegate
    }

    /**
     * The registry receives a TaggedCallback holding this instance, so it keeps a reference beyond
     * the constructor; source may be null.
     */
    constructor(registry: CallbackRegistry, source: RemoteSource?) {
        this.tag = 2
        this.delegate = source
        registry.add(TaggedCallback(this, 1))
    }

    constructor(remote: RemoteSource) {
        this.tag = 11
        this.delegate = remote
    }

    constructor(remote: RemoteGateway) {
        this.tag = 21
        this.delegate = remote
    }

    constructor(packageFragmentProvider: PackageFragmentProvider) {
        this.tag = 12
        this.delegate = packageFragmentProvider
    }

    constructor(remote: TaggedDelegate) {
        this.tag = 0
        this.delegate = remote
    }

    /**
     * Stores the group's overlay, not the group itself.
     */
    constructor(group: ViewGroup) {
        this.tag = 27
        this.delegate = group.overlay
    }

    constructor(api: AttachmentsApi) {
        this.tag = 10
        this.delegate = api
    }

    constructor(lock: ReentrantLock) {
        this.tag = 22
        this.delegate = lock
    }

    /**
     * Tag 8 gets a NodeProvider built on this same instance; any other tag gets a
     * BoundedCache(20), the type that createRequestFactory later expects.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            8 -> delegate = NodeProvider(this)
            else -> delegate = BoundedCache(20)
        }
    }

    /**
     * These open members have empty, null or false defaults; they only do something when a
     * subclass overrides them.
     */
    open fun onSessionEvent(
        resultCode: Int,
        session: NodeInfo?,
        eventType: String?,
        data: Bundle?
    ) {
    }

    open fun findSession(sessionId: Int): NodeInfo? {
        return null
    }

    /**
     * The sink methods differ only in code and argument order: postResult and postMessage use code
     * 1, postStatus uses 3, postPayload passes 1 after the message, and postError passes 4 after
     * the error.
     */
    fun postResult(msg: Any?) {
        (delegate as EventSink).post(1, msg)
    }

    fun postMessage(msg: Any?, where: Any?, status: String?) {
        (delegate as EventSink).postPair(1, msg, where, status)
    }

    /**
     * lock and unlock must be paired on the same thread; ReentrantLock.unlock from a thread that
     * does not hold the lock throws IllegalMonitorStateException.
     */
    override fun lock() {
        (delegate as ReentrantLock).lock()
    }

    fun postPayload(msg: Any?, data: String?) {
        (delegate as EventSink).postTagged(msg, 1, data)
    }

    suspend fun sendRequest(
        path: String,
        payload: List<*>
    ): Any {
        // The payload is sent as its toString() text. An exception from send and an unsuccessful
        // raw response both become the same Failure(GenericError), so callers cannot tell them
        // apart. Success carries Empty, not the response.
        val response = try {
            (delegate as AttachmentsApi).send(path, payload.toString())
        } catch (e: Exception) {
            return Failure(GenericError)
        }

        if (!response.raw.isSuccessful()) {
            return Failure(GenericError)
        }
        return Success(Empty)
    }

    fun postError(
        message: String?,
        error: Serializable?
    ) {
        (delegate as EventSink).postTagged(error, 4, message)
    }

    open fun peekSession(sessionId: Int): NodeInfo? {
        return null
    }

    suspend fun uploadFile(
        token: String,
        file: File,
        contentType: String?
    ): Any {
        val response = try {
            // A null contentType gives a null media type without parsing; a parse exception falls
            // inside the try and becomes Failure.
            val mediaType: ContentType? = contentType?.let { ContentTypeParser.parse(it) }
            val body = FileBody(mediaType, file, 1)

            (delegate as AttachmentsApi).upload(token, body)
        } catch (e: Exception) {
            return Failure(GenericError)
        }

        if (!response.raw.isSuccessful()) {
            return Failure(GenericError)
        }
        return Success(Empty)
    }

    suspend fun createAttachment(
        path: String,
        attachment: Attachment
    ): Any {
        val response = try {
            val request = CreateAttachmentRequestDTO(
                attachment.fileName,
                attachment.mimeType,
                attachment.altText
            )
            (delegate as AttachmentsApi).create(path, request)
        } catch (e: Exception) {
            return Failure(GenericError)
        }

        if (!response.raw.isSuccessful()) {
            return Failure(GenericError)
        }
        // A null body after a successful status is also reported as Failure.
        val created = response.body as CreateAttachmentResponse? ?: return Failure(GenericError)

        // Missing fields of the response fall back to empty strings.
        val result = Attachment(
            created.id ?: "",
            created.presignedUrl ?: "",
            created.publicUrl ?: "",
            created.fileName ?: "",
            created.mimeType ?: "",
            isFlagged = created.isFlagged
        )
        return Success(result)
    }

    /**
     * Only works when delegate is a BoundedCache, e.g. an instance built by the single-int
     * constructor with a tag other than 8.
     */
    override fun createRequestFactory(registry: LoaderRegistry): Loader {
        return CachedLoader(delegate as BoundedCache)
    }

    fun postStatus(request: String?) {
        (delegate as EventSink).post(3, request)
    }

    fun handleInstallResult(
        resultCode: Int,
        throwable: Serializable?
    ) {
        // Codes not listed, such as 0 or 9, map to an empty message logged at debug level; in
        // every case the code is passed on to the receiver after logging.
        val result: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6, 7 and 8 are failures and are logged with their cause.
        if (resultCode !in intArrayOf(6, 7, 8)) {
            Log.d("ProfileInstaller", result)
        } else {
            // throwable must be a Throwable or null, otherwise the cast throws before anything is
            // logged.
            Log.e("ProfileInstaller", result, throwable as Throwable?)
        }

        (delegate as ProfileInstallReceiver).setResultCode(resultCode)
    }

    open fun onTransact(
        code: Int,
        flags: Int,
        extras: Bundle?
    ): Boolean {
        return false
    }

    override fun findClassDescriptor(classId: ClassId): ClassDescriptor? {
        var descriptor: ClassDescriptor?
        val fragments = (PackageFragments.collect(
            delegate as PackageFragmentProvider,
            classId.packageFqName
        ) as ArrayList<*>).iterator()

        // Fragments for the package are checked in order, skipping any that are not
        // DeserializedPackageFragment, and the first non-null descriptor wins. Example: for
        // [plain, deserialized miss, deserialized hit] the third's descriptor is returned, and an
        // empty list returns null at once.
        do {
            if (!fragments.hasNext()) {
                return null
            }

            val fragment = fragments.next() as PackageFragment
            descriptor = if (fragment is DeserializedPackageFragment) {
                fragment.classifiers.findClassDescriptor(classId)
            } else {
                null
            }
        } while (descriptor == null)

        return descriptor
    }

    override fun get(): String {
        // Decodes the delegate bytes as UTF-8; a null delegate gives an empty string, and a
        // delegate that is not a ByteArray throws ClassCastException.
        val array = delegate as ByteArray?
        return if (array == null)
            ""
        else
            String(array, Charset.forName("UTF-8"))
    }

    override fun toString(): String {
        // Only tag 4 replaces the default text, by reading its delegate as a TextSource, such as
        // another TaggedDelegate holding bytes.
        if (this.tag != 4) {
            return super.toString()
        } else {
            return (this.delegate as TextSource).get()
        }
    }

    override fun unlock() {
        (delegate as ReentrantLock).unlock()
    }

    /**
     * The notify methods forward to the host's observer unchanged; moves go to onMoved with from
     * and to positions rather than a count.
     */
    override fun notifyRangeInserted(position: Int, itemCount: Int) {
        (delegate as ListAdapterHost).observer.onRangeInserted(position, itemCount)
    }

    override fun notifyRangeRemoved(position: Int, itemCount: Int) {
        (delegate as ListAdapterHost).observer.onRangeRemoved(position, itemCount)
    }

    override fun notifyRangeMoved(fromPosition: Int, toPosition: Int) {
        (delegate as ListAdapterHost).observer.onMoved(fromPosition, toPosition)
    }

    override fun scrollBy(x: Float): Boolean {
        // Zero returns false without stopping anything. Otherwise a running animation is aborted
        // first, then x is truncated toward zero, so 2.7 scrolls by 2 and 0.4 passes 0 yet still
        // returns true.
        if (x == 0.0F) {
            return false
        } else {
            this.stopScroll()
            (delegate as NestedScrollView).d(x.toInt())
            return true
        }
    }

    override fun notifyRangeChanged(position: Int, itemCount: Int, payload: Any?) {
        (delegate as ListAdapterHost).observer.onRangeChanged(position, itemCount, payload)
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsWrapper
    ): WindowInsetsWrapper {
        val scrimInsets = delegate as ScrimInsetsFrameLayout
        // Created on the first call and reused afterwards; set() overwrites all four sides on each
        // call.
        if (scrimInsets.B == null) {
            scrimInsets.B = Rect()
        }

        scrimInsets.B.set(insets.leftInset(), insets.topInset(), insets.rightInset(), insets.bottomInset())
        (scrimInsets).e(insets)
        val impl = insets.impl
        // Recomputed on every insets pass, after which a redraw is scheduled for the next
        // animation frame.
        scrimInsets.setWillNotDraw(impl.systemWindowInsets().equals(InsetBounds.NONE) || scrimInsets.A == null)
        scrimInsets.postInvalidateOnAnimation()
        return impl.consumeSystemWindowInsets()
    }

    /**
     * Reads the layout state's current result value on each call, so it follows the latest layout;
     * that value must be a LayoutResult or the cast throws.
     */
    override fun compute(alignmentLine: Int, reference: Int): Int {
        return M(
            (delegate as LayoutState).resultState.value as LayoutResult,
            alignmentLine,
            reference
        )
    }

    override fun getScrollFactor(): Float {
        // Negated, so the returned factor has the opposite sign of the view's vertical scroll
        // factor.
        return -(delegate as NestedScrollView).verticalScrollFactorCompat
    }

    override fun stopScroll() {
        (delegate as NestedScrollView).D.abortAnimation()
    }

    companion object {
        /**
         * Tag 6 wraps a platform CollectionInfo created with hierarchical always false.
         */
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): TaggedDelegate {
            return TaggedDelegate(
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode),
                6
            )
        }

        /**
         * Tag 7 wraps a CollectionItemInfo; like the factory above, it passes the platform object
         * as delegate through the (delegate, tag) constructor.
         */
        @JvmStatic
        fun obtainCollectionItemInfo(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            heading: Boolean,
            selected: Boolean
        ): TaggedDelegate {
            return TaggedDelegate(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex, rowSpan, columnIndex, columnSpan, heading, selected
                ),
                7
            )
        }
    }
}
