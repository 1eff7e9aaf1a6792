/*
 * One class serves many unrelated roles. The integer type tag picks the role, and each constructor
 * packs the collaborators that role needs into primary, secondary and extra. Each method casts
 * those slots to the types its role stored there, so calling a method on an instance built for
 * another role throws a ClassCastException or a NullPointerException. The roles include paged
 * messaging API calls, styled-attribute lookups, per-thread values, image header reads, button
 * sizing, object pooling, properties-file saving, locale caching and plain HTTPS GET requests. A
 * few methods change the slots later: setThreadValue, resolveFont and currentLocales.
 */
package app.messages.sync

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.SeekBar
import anim.AnimationEndListener
import animated.AnimatedDrawable
import api.GlobalMessagesApi
import api.MessagesApi
import apiresults.ApiResult
import apiresults.ApiSuccess
import appctx.AppContextHolder
import auth.AuthRepository
import authstore.AuthInfoMapper
import booleans.Booleans
import callbacks.Callback
import callscope.CallScope
import classes.ClassesRepository
import classfinding.ClassFinder
import cleanup.ClearInfoDataUseCase
import colors.Colors
import com.branelor.global.messages.provider.repository.remote.api.models.ClassesDTO
import com.branelor.global.messages.provider.repository.remote.api.models.ContactsResponse
import com.branelor.global.messages.provider.repository.remote.api.models.CreateChannelRequestDTO
import com.branelor.global.messages.provider.repository.remote.api.models.CreateChannelResponseDTO
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.h_2
import com.google.android.gms.internal.measurement.b_2
import com.google.android.gms.tasks.Task
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.launchdarkly.sdk.android.w_2
import com.launchdarkly.sdk.android.x_2
import completion.CompletionListener
import conditions.Condition
import currentschool.GetCurrentSchoolUseCase
import defaults.GetDefaultSchoolIdUseCase
import defaultschool.SetDefaultSchoolIdUseCase
import di.ValueProvider
import domain.Channel
import domain.ChannelMember
import domain.ChannelRequest
import domain.ClassInfo
import domain.ClassesPage
import domain.ContactsPage
import domain.CreatedChannel
import app.user.UserRole
import drawables.DrawableLoader
import entries.Entry
import entries.EntryData
import entries.EntryKey
import fab.SizeProvider
import fab.WrapSize
import factories.ObjectFactory
import factories.Poolable
import factories.ResetCallback
import flows.FlowOps
import flows.ReadOnlyState
import flows.WrappedFlow
import fonts.FontLoader
import groups.Group
import headers.HeaderParsers
import hosts.Host
import http.ApiCall
import http.ApiResponse
import http.CallWrapper
import imaging.BitmapResource
import imaging.ImageSource
import imaging.RecyclableInputStream
import io.getstream.chat.android.client.call.RetrofitCall
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.net.URL
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Properties
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Lambda
import keys.SessionKey
import listeners.SocketListener
import live.ValueHolder
import locales.LocaleEntry
import locales.LocaleSet
import locking.SharedLock
import locks.LockObject
import logging.Logger
import logout.LogoutUserUseCase
import mapping.MessagesMapper
import mapping.RefreshAuthInfoUseCase
import mapping.StateAnimation
import models.School
import models.Section
import numbers.Ints
import observers.Listener
import options.DecodeOptions
import outcome.Outcome
import outcome.OutcomeFailure
import outcome.OutcomeSuccess
import outcomes.DataResult
import outcomes.ErrorResult
import outcomes.GenericError
import pages.PagesRepository
import pagesource.PagesDataSource
import parsing.JsonParser
import pending.PendingRequests
import pool.ObjectPool
import pools.BitmapCache
import pools.BufferPool
import refresh.RefreshStep
import resolving.DescriptorResolver
import resourcing.ResourceHolder
import results.HttpResult
import resultchecks.ResultChecks
import savedstate.StateStore
import schoollist.GetSchoolsUseCase
import scopes.Scopes
import scopes.Work
import sections.GetCurrentSectionUseCase
import session.SessionState
import signout.SignOutTask
import sizes.ParentSize
import sockets.SocketCreator
import streams.SourceStream
import threadcheck.ThreadChecks
import threadcheck.ThreadKind
import threads.MainThread
import threads.ThreadMap
import threads.ThreadMaps
import traces.StackTraces
import transcode.AnimatedTranscoder
import transcode.Transcoder
import validation.Checks
import widgets.DrawableManager
import widgets.FontCallback
import ws.Socket
import wsimpl.RealSocket
import functions.Action

// Three untyped slots whose meaning depends on [type]; each constructor fills them for one use.
class MessagesHelper public constructor (

    public var primary: Any?,
    public var secondary: Any?,
    public var extra: Any?,
    public val type: Int

) : ImageSource, Cloneable, SizeProvider, Callback, Transcoder, CompletionListener, CallWrapper, Listener, ValueProvider {

    // The flag is unused; this overload takes the extra value before the other two.
    constructor(type: Int, extra: Any?, primary: Any?, secondary: Any?, flag: Boolean) : this(
        primary,
        secondary,
        extra,
        type
    )

    /**
     * Type 8: primary keeps the given source, secondary gets its clone, and extra starts as an
     * empty list. clone() builds its type 8 copy through this constructor before adding cloned
     * items to the copy's list.
     */
    constructor(source: b_2) : this(source, source.clone(), ArrayList<Any?>(), 8)

    /**
     * Type 1: primary is the optional logger, secondary an empty Properties and extra the target
     * file. For example, the name "prefs" gives the file "prefs.properties" inside directory.
     * Nothing is read from the file here; setProperty2 and saveProperties only write to it.
     */
    constructor(directory: File, fileNameWithoutExtension: String, logger: Logger?) : this(
        logger,
        Properties(),
        File(directory, "$fileNameWithoutExtension.properties"),
        1
    )

    /**
     * Type 13: runSuspendTask starts a SignOutTask with this instance and waits for it to finish.
     * The repository and the two use cases sit in primary, secondary and extra, in that order.
     */
    constructor(
        classesRepository: ClassesRepository,
        clearInfoDataUseCase: ClearInfoDataUseCase,
        logoutUserUseCase: LogoutUserUseCase
    ) : this(classesRepository, clearInfoDataUseCase, logoutUserUseCase, 13)

    /**
     * Type 15: the slots hold, in order, the school loader, the default-id reader and the
     * default-id writer. runSuspendTask uses them to check and repair the stored default school.
     */
    constructor(
        getSchoolsUseCase: GetSchoolsUseCase,
        getDefaultSchoolIdUseCase: GetDefaultSchoolIdUseCase,
        setDefaultSchoolId: SetDefaultSchoolIdUseCase
    ) : this(getSchoolsUseCase, getDefaultSchoolIdUseCase, setDefaultSchoolId, 15)

    /**
     * Type 25 takes the else branch of runSuspendTask, which fetches pages for the current school
     * and section through the repository in extra.
     */
    constructor(
        getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
        getCurrentSectionUseCase: GetCurrentSectionUseCase,
        pagesRepository: PagesRepository
    ) : this(getCurrentSchoolUseCase, getCurrentSectionUseCase, pagesRepository, 25)

    /**
     * The argument order is swapped: resolver goes into primary and kotlinClassFinder into
     * secondary. extra gets a fresh ConcurrentHashMap, which can be read and written from several
     * threads without outside locking.
     */
    constructor(kotlinClassFinder: ClassFinder, resolver: DescriptorResolver) : this(
        resolver,
        kotlinClassFinder,
        ConcurrentHashMap<Any?, Any?>(),
        24
    )

    /**
     * Type 23: the AuthRepository in primary supplies the auth-info store for loadChannelsFlow,
     * and runSuspendTask returns the first value of that flow.
     */
    constructor(
        repository: AuthRepository,
        refreshAuthInfoUseCase: RefreshAuthInfoUseCase,
        authInfoMutex: SharedLock
    ) : this(repository, refreshAuthInfoUseCase, authInfoMutex, 23)

    /**
     * Starts with three empty slots and fills them only for types 7, 8, 14, 16 and 19; any other
     * type leaves all three null.
     */
    constructor(type: Int) : this(null, null, null, type) {
        when (type) {
            // Type 7 backs addAnimatorListener. primary collects the state/animator pairs, and
            // extra is one end listener bound to this instance.
            7 -> {
                primary = ArrayList<Any?>()
                secondary = null
                extra = AnimationEndListener(this, 3)
            }
            // Type 8 starts with two fresh b_2 values and an empty list, the same slot layout the
            // b_2 constructor produces.
            8 -> {
                primary = b_2("", 0L, null)
                secondary = b_2("", 0L, null)
                extra = ArrayList<Any?>()
            }
            // Type 14 backs currentLocales: extra is the lock. primary and secondary stay null, so
            // the first call always builds the locale set.
            14 -> extra = LockObject(0)
            // Type 16 holds three weak-keyed maps, whose entries can be dropped once their keys
            // are no longer strongly reachable elsewhere.
            16 -> {
                primary = WeakHashMap<Any?, Any?>()
                secondary = WeakHashMap<Any?, Any?>()
                extra = WeakHashMap<Any?, Any?>()
            }
            // Type 19 backs getThreadValue and setThreadValue. primary holds the current thread
            // map behind an atomic reference, starting from ThreadMaps.EMPTY, and secondary is the
            // lock that writers take. extra, still null, holds the main thread's value.
            19 -> {
                primary = AtomicReference(ThreadMaps.EMPTY)
                secondary = Any()
            }
            else -> {
            }
        }
    }

    /**
     * Type 0: createChannel uses the API in primary, while fetchClasses and fetchContacts use the
     * one in secondary.
     */
    constructor(
        globalMessagesApi: GlobalMessagesApi,
        api: MessagesApi,
        mapper: MessagesMapper
    ) : this(globalMessagesApi, api, mapper, 0)

    /**
     * Type 11: primary is the parser and secondary a buffer from FlowOps.createBuffer(100, 5,
     * null); extra is assigned in the body.
     */
    constructor(
        parser: JsonParser,
        socketCreator: SocketCreator
    ) : this(
        parser,
        FlowOps.createBuffer(100, 5, null),
        null,
        11
    ) {
        // The socket is created after delegation because this cannot be passed in the arguments of
        // a this(...) call, and the listener needs it. closeSocket later closes this same socket.
        this.extra = socketCreator.invoke(SocketListener(this)) as Socket
    }

    /**
     * Type 17 backs fetchRemoteJson. primary is the base URL, secondary holds the query
     * parameters, and extra is a header map that starts empty, so no extra request headers are
     * sent unless it is filled later.
     */
    constructor(url: String, queryParams: HashMap<String, String?>) : this(url, queryParams, HashMap<Any?, Any?>(), 17)

    /**
     * Type 18 backs wrap and responseType. The type is returned unchanged, and the parser and
     * scope are passed to every wrapped call.
     */
    constructor(responseType: Type, parser: JsonParser, coroutineScope: CallScope) : this(
        responseType,
        parser,
        coroutineScope,
        18
    )

    /**
     * Type 22 backs the resolve methods and recycleAttributes; the companion's obtainStyled
     * functions build it. extra starts null and resolveFont fills it on demand.
     */
    constructor(context: Context, array: TypedArray) : this(context, array, null, 22)

    /**
     * Type 3 pairs the runnable with a copy-on-write list, which can be iterated while another
     * thread changes it, and an empty HashMap.
     */
    constructor(runnable: Runnable) : this(runnable, CopyOnWriteArrayList<Any?>(), HashMap<Any?, Any?>(), 3)

    /**
     * Type 21 backs removeObserver. The listener is stored as a Lambda and later removed from the
     * stored list by that same reference.
     */
    constructor(store: StateStore, key: String, listener: Action) : this(
        store,
        key,
        listener as Lambda<*>,
        21
    )

    /**
     * Type 26 backs setSeekProgress: the holder's boolean decides whether progress set from code
     * is applied, and onCompleted stays in extra.
     */
    constructor(seekBar: SeekBar, userSeeking: ValueHolder, onCompleted: Action) : this(
        seekBar,
        userSeeking,
        onCompleted,
        26
    )

    /**
     * Type 4 backs orientation, imageType, decode and freezeBuffer. pool and parsers are
     * null-checked before primary wraps the stream with that pool, so a null argument fails before
     * any wrapping happens.
     */
    constructor(stream: SourceStream, parsers: ArrayList<*>, pool: BufferPool) : this(null, null, null, 4) {
        Checks.requireNonNull(pool, "Argument must not be null")
        secondary = pool
        Checks.requireNonNull(parsers, "Argument must not be null")
        extra = parsers
        primary = h_2(stream, pool)
    }

    /**
     * Type 27 pairs the host with a new empty list and a new empty map.
     */
    constructor(host: Host) : this(host, ArrayList<Any?>(), HashMap<Any?, Any?>(), 27)

    /**
     * Type 28 backs addToCurrentGroup. Items go into collection until a Group is in the list in
     * extra; after that they go into the last group.
     */
    constructor(itemClass: Class<*>, collection: MutableCollection<Any?>) : this(
        itemClass,
        collection,
        ArrayList<Any?>(),
        28
    )

    /**
     * Returns the calling thread's value. The main thread reads extra directly. Other threads look
     * up their id in the current map snapshot and get null when it is absent. Reads take no lock;
     * they see whichever map the atomic reference held at get().
     */
    fun getThreadValue(): Any? {
        val threadId = ThreadMaps.currentThreadId()
        return if (threadId == MainThread.ID) {
            this.extra
        } else {
            val map = (this.primary as AtomicReference<ThreadMap>).get()
            val index = map.indexOf(threadId)
            if (index >= 0) map.values[index] else null
        }
    }

    /**
     * Stores the calling thread's value. The main thread writes extra without a lock. Other
     * threads lock on secondary, so two threads adding entries at once cannot both copy the same
     * map and lose one insertion.
     */
    fun setThreadValue(value: Any?) {
        val threadId = ThreadMaps.currentThreadId()
        if (threadId == MainThread.ID) {
            this.extra = value
        } else {
            synchronized(this.secondary!!) {
                val map = (this.primary as AtomicReference<ThreadMap>).get()
                val index = map.indexOf(threadId)
                // A known thread id is overwritten in place in the current map's values array. An
                // unknown id gets a new map from map.with, which is published through the atomic
                // reference.
                if (index >= 0) {
                    map.values[index] = value
                    return
                }
                (this.primary as AtomicReference<ThreadMap>).set(map.with(threadId, value))
            }
        }
    }

    /**
     * With a non-zero resource id, Colors.getStateList loads the list through the context. If that
     * gives null, or there is no resource id or no value at the index,
     * TypedArray.getColorStateList is used. An inline color, for example, has resource id 0 and
     * goes straight to getColorStateList.
     */
    fun resolveColorStateList(index: Int): ColorStateList? {
        return if ((this.secondary as TypedArray).hasValue(index)) {
            val resourceId: Int = (this.secondary as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val list: ColorStateList? = Colors.getStateList(this.primary as Context, resourceId)
                list ?: (this.secondary as TypedArray).getColorStateList(index)
            } else (this.secondary as TypedArray).getColorStateList(index)
        } else (this.secondary as TypedArray).getColorStateList(index)
    }

    /**
     * Removes the request id from the pending map while holding that map's lock, then cancels the
     * scheduled job; cancel(false) does not interrupt it if it is already running.
     */
    public override fun onComplete(task: Task<*>) {
        val info = primary as PendingRequests
        val id = secondary as String
        val job = extra as ScheduledFuture<*>
        synchronized(info.pending) {
            info.pending.remove(id)
        }
        job.cancel(false)
    }

    /**
     * Reads the button's k0. MATCH_PARENT (-1) uses the parent's height, and WRAP_CONTENT (-2) or
     * 0 uses the wrapped view's measured height. Any other value is returned as a pixel size: 120
     * gives 120.
     */
    override fun height(): Int {
        val fab = extra!! as ExtendedFloatingActionButton
        val height = fab.k0
        return when (height) {
            ViewGroup.LayoutParams.MATCH_PARENT -> (primary as ParentSize).height()
            ViewGroup.LayoutParams.WRAP_CONTENT, 0 -> (secondary as WrapSize).view.measuredHeight
            else -> height
        }
    }

    /**
     * Same cases as height(), except that WRAP_CONTENT or 0 asks the WrapSize for its width
     * instead of reading a measured view.
     */
    override fun width(): Int {
        val fab = extra!! as ExtendedFloatingActionButton
        val width = fab.j0

        return when (width) {
            ViewGroup.LayoutParams.MATCH_PARENT -> (primary as ParentSize).width()
            ViewGroup.LayoutParams.WRAP_CONTENT, 0 -> (secondary as WrapSize).width()
            else -> width
        }
    }

    /**
     * Each call asks both providers again and builds a new Entry. The context comes from the app
     * context holder that serves as the source of the repository in extra.
     */
    override fun provide(): Any {
        val key = (primary as ValueProvider).provide()
        val data = (secondary as ValueProvider).provide() as EntryData
        val context = ((extra as PagesRepository).source as AppContextHolder).context
        return Entry(key as EntryKey, data, context)
    }

    /**
     * Type 8 gets a deep copy. The copy's primary clones this primary, its secondary clones that
     * clone rather than this secondary, and each b_2 in extra is cloned into the copy's list.
     * Other types use Object.clone, which copies only the slot references.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return when (this.type) {
            8 -> {
                val copy: MessagesHelper = MessagesHelper((this.primary as b_2).clone())
                val items = this.extra as ArrayList<b_2>
                val iterator = items.iterator()

                while (iterator.hasNext()) {
                    val item = iterator.next()
                    (copy.extra as ArrayList<Any?>).add(item.clone())
                }

                copy
            }

            else -> super.clone()
        }
    }

    /**
     * The type picks the work: 13 signs out, 15 repairs the default school, 23 reads the channel
     * flow once, and any other type fetches pages for the current school and section.
     */
    suspend fun runSuspendTask(): Any? {
        when (this.type) {
            13 -> {
                // Waits for the sign-out work to finish, so the caller gets Unit only after it
                // completes.
                val work = Scopes.runInScope(SignOutTask(this, null)) as Work
                work.awaitCompletion()
                return Unit
            }

            15 -> {
                // If loading the schools fails, the method returns OutcomeFailure and leaves the
                // stored default untouched.
                val outcome = (primary as GetSchoolsUseCase).getSchools() as Outcome
                if (outcome !is OutcomeSuccess) {
                    return OutcomeFailure()
                }
                val schools = outcome.value as List<School>
                // Only the first value from the default-id flow is read; later emissions are
                // ignored here.
                val defaultSchoolId =
                    (FlowOps.first((secondary as GetDefaultSchoolIdUseCase).observe()) as Number).toLong()
                var defaultSchool: School? = null
                for (school in schools) {
                    if (school.id == defaultSchoolId) {
                        defaultSchool = school
                        break
                    }
                }

                // For example, with schools 4 and 9 and a stored default of 7, there is no match,
                // so 4 is saved. A stored 9 writes nothing, and an empty list writes nothing
                // either.
                if (defaultSchool == null && schools.isNotEmpty()) {
                    // The stored default is not among the schools, so fall back to the first one.
                    (extra as SetDefaultSchoolIdUseCase).set(schools.first().id)
                }

                // Success carries Unit whether or not the default changed.
                return OutcomeSuccess(Unit)
            }

            23 -> {
                val flow = this.loadChannelsFlow()
                return FlowOps.first(flow)
            }

            else -> {
                // Reached for type 25 and any other type not handled above; the casts require the
                // slot layout of the type 25 constructor.
                val schoolId = ((this.primary as GetCurrentSchoolUseCase).getSchool() as School).id
                val sectionId = ((this.secondary as GetCurrentSectionUseCase).getSection() as Section).id
                val pages = this.extra as PagesRepository
                val result = (pages.source as PagesDataSource).fetchPages(schoolId, sectionId) as ApiResult

                // Any result that ResultChecks does not count as a success becomes an
                // OutcomeFailure with no details.
                return if (!ResultChecks.isSuccess(result)) {
                    OutcomeFailure()
                } else {
                    OutcomeSuccess((result as ApiSuccess).data)
                }
            }
        }
    }

    /**
     * Builds a new RetrofitCall for every call, sharing the one parser and scope held by this
     * instance.
     */
    public override fun wrap(call: ApiCall): Any {
        val scope: CallScope = this.extra as CallScope
        val parser: JsonParser = this.secondary as JsonParser
        return RetrofitCall(call, parser, scope)
    }

    public override fun responseType(): Type {
        return this.primary as Type
    }

    /**
     * Loads through DrawableLoader when the index holds a non-zero resource id. Otherwise,
     * including when the index has no value, TypedArray.getDrawable supplies the inline drawable
     * or null.
     */
    fun resolveDrawable(index: Int): Drawable? {
        val array = this.secondary as TypedArray
        if (array.hasValue(index)) {
            val resourceId: Int = array.getResourceId(index, 0)
            if (resourceId != 0) {
                return DrawableLoader.load(this.primary as Context, resourceId)
            }
        }
        return array.getDrawable(index)
    }

    /**
     * Unlike resolveDrawable, this returns null unless there is a non-zero resource id. The lookup
     * holds the manager's own lock.
     */
    fun resolveCachedDrawable(index: Int): Drawable? {
        if ((this.secondary as TypedArray).hasValue(index)) {
            val resourceId: Int = (this.secondary as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager: DrawableManager = DrawableManager.getInstance()
                val context: Context = this.primary as Context
                return synchronized(manager) { manager.resources.getDrawable(context, resourceId, true) }
            }
        }

        return null
    }

    /**
     * Returns null when there is no font resource id or the context is restricted. Otherwise it
     * loads through FontLoader with the given style and callback.
     */
    fun resolveFont(index: Int, style: Int, callback: FontCallback?): Typeface? {
        val resourceId: Int = (this.secondary as TypedArray).getResourceId(index, 0)
        if (resourceId == 0) {
            return null
        } else {
            // The TypedValue is created on the first call and reused by every later call on this
            // instance.
            if (this.extra == null) {
                this.extra = TypedValue()
            }

            val value: TypedValue = this.extra as TypedValue
            val context: Context = this.primary as Context
            return if (context.isRestricted) null else FontLoader.load(
                context,
                resourceId,
                value,
                style,
                callback,
                true,
                false
            )
        }
    }

    /**
     * Every animator gets the same end listener from extra, and the state/animator pairs are
     * appended to primary in call order.
     */
    fun addAnimatorListener(states: IntArray, animator: ValueAnimator) {
        val tuple = StateAnimation(states, animator)
        animator.addListener(this.extra as AnimationEndListener)
        (this.primary as ArrayList<Any?>).add(tuple)
    }

    /**
     * Moves the bar, with animation, only when the held value is not true; null and false both
     * allow the update. While it is true, progress set from code is dropped.
     */
    fun setSeekProgress(progress: Int) {
        if (!Booleans.isTrue(
                (this.secondary as ValueHolder).current() as Boolean?
            )
        ) {
            (this.primary as SeekBar).setProgress(progress, true)
        }
    }

    /**
     * Each call rewrites the whole file, so every single key change costs a full write.
     */
    fun setProperty2(key: String, value: String) {
        (this.secondary as Properties).setProperty(key, value)
        this.saveProperties()
    }

    /**
     * Writes all properties to the file in extra, replacing its contents; use closes the stream
     * even if store throws. Any failure is caught and, when a logger is present, logged with the
     * path and stack trace, and it is never rethrown.
     */
    fun saveProperties() {
        val file: File = this.extra as File

        try {
            FileOutputStream(file).use { stream ->
                (this.secondary as Properties).store(stream, null)
            }
        } catch (error: Throwable) {
            val logger = this.primary as Logger?
            logger?.error("Failed to save property file with path " + file.absolutePath + ", error stacktrace: " + StackTraces.format(error))
        }
    }

    /**
     * Releases the TypedArray. Call it last, because every resolve method reads this array.
     */
    fun recycleAttributes() {
        (this.secondary as TypedArray).recycle()
    }

    /**
     * Rebuilds the locale set only when nothing is cached or LocaleList.getDefault returns a
     * different object from the one in primary. The check compares identity, so an equal but new
     * list still triggers a rebuild. The lock in extra keeps primary and secondary updated
     * together.
     */
    fun currentLocales(): LocaleSet {
        val locales: LocaleList = LocaleList.getDefault()

        synchronized(this.extra as LockObject) {
            val cached: LocaleSet? = this.secondary as LocaleSet?
            if (cached == null || locales !== this.primary as LocaleList?) {
                val size: Int = locales.size()
                val entries: ArrayList<LocaleEntry> = ArrayList(size)

                // Adds one entry per locale, in the list's order.
                for (index in 0 until size) {
                    entries.add(LocaleEntry(locales.get(index)))
                }

                val built = LocaleSet(entries)
                this.primary = locales
                this.secondary = built
                return built
            }
            return cached
        }
    }

    /**
     * The first value for a key is stored as is, a second turns the entry into a LinkedList of
     * both, and later values are appended. For example, 1, 2 and 3 under "a" give 1, then [1, 2],
     * then [1, 2, 3]. A null stored first looks absent, so the next value replaces it.
     */
    fun addToMultiMap(key: String, value: Int?) {
        val map = this.extra as HashMap<String, Any?>
        val current: Any? = map[key]
        if (current == null) {
            map[key] = value
        } else if (current is List<*>) {
            (current as MutableList<Any?>).add(value)
        } else {
            val list: MutableList<Any?> = LinkedList<Any?>()
            list.add(current)
            list.add(value)
            map[key] = list
        }
    }

    /**
     * Takes an instance from the pool, or creates one with the factory when the pool returns null.
     * A new instance's class is logged when the tag allows verbose logging (level 2). Poolable
     * instances are marked not released before they are returned.
     */
    fun acquirePooled(): Any? {
        var instance: Any? = (this.extra as ObjectPool).acquire()
        if (instance == null) {
            instance = (this.primary as ObjectFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + instance!!.javaClass)
            }
        }

        if (instance is Poolable) {
            instance.getVerifier().released = false
        }

        return instance
    }

    /**
     * Marks a Poolable as released and runs the reset callback before offering it to the pool, so
     * the reset happens even when the pool rejects the object.
     */
    fun releasePooled(o: Any?): Boolean {
        if (o is Poolable) {
            o.getVerifier().released = true
        }

        (this.secondary as ResetCallback).reset(o)
        return (this.extra as ObjectPool).release(o)
    }

    /**
     * Removes this instance's listener from the list stored under the key. The list is written
     * back only while it still has entries.
     */
    fun removeObserver() {
        val store = this.primary as StateStore
        val key = this.secondary as String
        val list = store.get(key) as MutableList<Any?>?
        list?.remove(this.extra as Lambda<*>)
        if (list != null && !list.isEmpty()) {
            store.set(key, list)
        }
    }

    /**
     * Adds the item to the last Group in extra when there is one, otherwise to the top-level
     * collection in secondary.
     */
    fun addToCurrentGroup(item: Any?) {
        val groups = this.extra as ArrayList<*>
        if (groups.isEmpty()) {
            (this.secondary as MutableCollection<Any?>).add(item)
        } else {
            (groups[groups.size - 1] as Group).items.add(item)
        }
    }

    /**
     * Requests one page of classes with fixed status and sort filters. Any exception, unsuccessful
     * HTTP status or missing body becomes ErrorResult with GenericError, and missing fields become
     * "" or 0.
     */
    suspend fun fetchClasses(page: Int, pageSize: Int): Any {
        val genericError = GenericError.INSTANCE
        val response = try {
            val api = secondary as MessagesApi
            api.getClasses(page, pageSize, "published", "SUB_TERM_STATUS_ACTIVE", "desc", "asc") as ApiResponse
        } catch (e: Exception) {
            return ErrorResult(genericError)
        }
        if (!response.raw.isSuccessful()) {
            return ErrorResult(genericError)
        }
        val classResponse = response.body as ClassesDTO? ?: return ErrorResult(genericError)

        val classes = classResponse.classes?.map { dto ->
            val id = dto.id ?: ""
            val className = dto.className ?: ""
            val enrollments = dto.enrollments
            // For example, 25 enrollments give 24, and a missing count becomes 0 through
            // Ints.orZero.
            val otherMembers: Int? = if (enrollments != null) enrollments - 1 else null
            ClassInfo(Ints.orZero(otherMembers), id, className)
        } ?: emptyList()

        // Missing page counters become 0, so a response without a next token reports 0.
        val totalItems = Ints.orZero(classResponse.totalItems)
        val totalPages = Ints.orZero(classResponse.totalPages)
        val nextPageToken = Ints.orZero(classResponse.nextPageToken)
        val previousPageToken = Ints.orZero(classResponse.previousPageToken)
        val classesPage = ClassesPage(classes, totalItems, totalPages, nextPageToken, previousPageToken)
        return DataResult(classesPage)
    }

    /**
     * Uses the button's j0 and k0, turning 0 into WRAP_CONTENT; for example, 0 and 200 give
     * WRAP_CONTENT by 200.
     */
    fun layoutParams(): ViewGroup.LayoutParams {
        val button = this.extra as ExtendedFloatingActionButton
        var width = button.j0
        if (width == 0) width = ViewGroup.LayoutParams.WRAP_CONTENT
        var height = button.k0
        if (height == 0) height = ViewGroup.LayoutParams.WRAP_CONTENT
        return ViewGroup.LayoutParams(
            width,
            height
        )
    }

    /**
     * Errors are mapped the same way as in fetchClasses. The role sent is the key of userType, or
     * null when userType is null. Each user goes through MessagesMapper.toContact, and a missing
     * user list gives an empty page.
     */
    suspend fun fetchContacts(
        page: Int,
        pageSize: Int?,
        limit: Int?,
        userType: UserRole?,
        search: String?,
        sortBy: String?,
        sortOrder: String?
    ): Any {
        val genericError = GenericError.INSTANCE
        val response = try {
            val api = this.secondary as MessagesApi
            val role: String? = userType?.key
            api.getContacts(page, pageSize, limit, role, search, sortBy, sortOrder) as ApiResponse
        } catch (e: Exception) {
            return ErrorResult(genericError)
        }
        if (!response.raw.isSuccessful()) {
            return ErrorResult(genericError)
        }
        val contactsResponse = response.body as ContactsResponse? ?: return ErrorResult(genericError)

        val contacts = contactsResponse.users?.map { MessagesMapper.toContact(it) } ?: emptyList()

        val totalItems = Ints.orZero(contactsResponse.totalItems)
        val totalPages = Ints.orZero(contactsResponse.totalPages)
        val previousPageToken = Ints.orZero(contactsResponse.previousPageToken)
        val nextPageToken = Ints.orZero(contactsResponse.nextPageToken)
        // Like ClassesPage, ContactsPage takes the next token before the previous one.
        val contactsPage = ContactsPage(contacts, totalItems, totalPages, nextPageToken, previousPageToken)
        return DataResult(contactsPage)
    }

    /**
     * The request is mapped inside the try block, so an exception thrown while mapping also
     * becomes ErrorResult. A response without data gives a channel with 0 ids, empty strings and
     * no members.
     */
    suspend fun createChannel(request: ChannelRequest): Any {
        val genericError = GenericError.INSTANCE
        val response = try {
            val api = this.primary as GlobalMessagesApi
            val requestDto: CreateChannelRequestDTO = MessagesMapper.toCreateChannelRequest(request)
            api.createChannel(requestDto) as ApiResponse
        } catch (ex: Exception) {
            return ErrorResult(genericError)
        }
        if (!response.raw.isSuccessful()) {
            return ErrorResult(genericError)
        }
        val createResponse = response.body as CreateChannelResponseDTO? ?: return ErrorResult(genericError)

        val id = Ints.orZero(createResponse.data?.id)
        val clientId = Ints.orZero(createResponse.data?.clientId)
        val createdAt = createResponse.data?.createdAt ?: ""
        val updatedAt = createResponse.data?.updatedAt ?: ""
        val channelId = createResponse.data?.channelId ?: ""
        val image = createResponse.data?.image ?: ""
        val name = createResponse.data?.name ?: ""
        val ownerId = createResponse.data?.ownerId ?: ""
        val members = createResponse.data?.members?.map { member ->
            val memberNumber = Ints.orZero(member.id)
            // Member timestamps are passed through as received, possibly null, while the channel's
            // own fields default to "".
            val memberCreatedAt = member.createdAt
            val memberUpdatedAt = member.updatedAt
            val memberId = member.memberId ?: ""
            ChannelMember(memberNumber, memberCreatedAt, memberUpdatedAt, memberId)
        } ?: emptyList()

        val channel = Channel(id, createdAt, updatedAt, name, image, clientId, channelId, ownerId, members)
        return DataResult(CreatedChannel(channel))
    }

    /**
     * Resets the shared stream before the header read, so orientation, imageType and decode each
     * start from the position reset() returns to.
     */
    @Throws(IOException::class)
    override fun orientation(): Int {
        val reader = (primary as h_2).B as RecyclableInputStream
        reader.reset()
        return HeaderParsers.orientation(extra as ArrayList<*>, reader, secondary as BufferPool)
    }

    /**
     * Decodes after the same reset; the result is null when BitmapFactory cannot decode the
     * stream.
     */
    override fun decode(options: BitmapFactory.Options): Bitmap? {
        val reader = (primary as h_2).B as RecyclableInputStream
        reader.reset()
        return BitmapFactory.decodeStream(reader, null, options)
    }

    /**
     * Counts down each success. Only the call that brings the counter to exactly zero passes extra
     * to b on secondary.
     */
    override fun onSuccess(result: Any?) {
        if ((primary as AtomicInteger).decrementAndGet() == 0) {
            (secondary as w_2).b(extra as x_2)
        }
    }

    /**
     * Bitmap drawables are wrapped with the cache in primary and sent to the transcoder in
     * secondary. Animated drawables go to the transcoder in extra. Anything else, including null,
     * gives null.
     */
    override fun transcode(resource: ResourceHolder, options: DecodeOptions): ResourceHolder? {
        val value = resource.get() as Drawable?
        if (value is BitmapDrawable) {
            val bitmapResource = BitmapResource.obtain(primary as BitmapCache, value.bitmap)
            return (secondary as HttpResult).transcode(bitmapResource, options)
        }
        if (value is AnimatedDrawable) {
            return (extra as AnimatedTranscoder).transcode(resource, options)
        }
        return null
    }

    /**
     * Sets the mark limit to the current buffer length while holding the stream's lock.
     */
    override fun freezeBuffer() {
        val reader = (primary as h_2).B as RecyclableInputStream
        synchronized(reader) {
            reader.markLimit = reader.buffer.size
        }
    }

    /**
     * Resets the stream like orientation does, then passes the parser list and the pool to
     * HeaderParsers.type.
     */
    @Throws(IOException::class)
    override fun imageType(): ImageHeaderParser.ImageType {
        val reader = (primary as h_2).B as RecyclableInputStream
        reader.reset()
        return HeaderParsers.type(extra as ArrayList<*>, reader, secondary as BufferPool)
    }

    override fun paddingStart(): Int = (extra as ExtendedFloatingActionButton).c0

    override fun paddingEnd(): Int = (extra as ExtendedFloatingActionButton).d0

    /**
     * The flag is true only when extra holds Boolean true; null counts as false.
     */
    fun buildSessionState(): SessionState {
        return SessionState(
            primary as SessionKey,
            secondary as LinkedHashSet<*>,
            extra as Boolean? == true
        )
    }

    /**
     * Must run on a worker thread. Sends a GET with the headers in extra and 10-second connect and
     * read timeouts, and returns the status code with the whole body read as UTF-8. The finally
     * block closes the stream and disconnects even when an exception is thrown.
     */
    @Throws(IOException::class)
    fun fetchRemoteJson(): HttpResult {
        ThreadChecks.verify(Condition(11), ThreadKind.WORKER)

        var urlConnection: HttpsURLConnection? = null
        var inputStream: InputStream? = null
        var response: String? = null
        try {
            // Log the request URL first
            val requestUrl: String = buildQueryUrl(
                primary as String,
                secondary as HashMap<String, String?>,
            )
            // The full URL, query included, is logged only when verbose logging is enabled for
            // that tag.
            val msg = "GET Request URL: $requestUrl"
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", msg, null)
            }
            val connection = URL(requestUrl).openConnection() as HttpsURLConnection
            urlConnection = connection
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            for ((key, value) in extra as HashMap<String, String>) {
                connection.addRequestProperty(key, value)
            }
            connection.connect()
            val statusCode = connection.responseCode
            // For error statuses, HttpsURLConnection throws an IOException when inputStream is
            // read, so those responses propagate as exceptions rather than as an HttpResult.
            inputStream = connection.inputStream
            inputStream?.let { stream ->
                val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                val buf = CharArray(8192)
                val builder = StringBuilder()
                var read: Int
                // Reads in chunks of up to 8192 characters and appends only the count actually
                // read.
                while ((reader.read(buf).also { read = it }) != -1) {
                    builder.append(buf, 0, read)
                }
                response = builder.toString()
            }
            return HttpResult(statusCode, response)
        } finally {
            inputStream?.close()
            urlConnection?.disconnect()
        }
    }

    /**
     * 1000 is the WebSocket normal-closure code.
     */
    fun closeSocket() {
        ((extra as Socket) as RealSocket).close(1000, "Connection close by client")
    }

    /**
     * Each call builds a new chain: the current auth-info state, mapped by AuthInfoMapper, then
     * passed through a RefreshStep bound to this instance.
     */
    fun loadChannelsFlow(): WrappedFlow {
        val store = (this.primary as AuthRepository).localSource.store
        val authInfo = store.authInfo
        return WrappedFlow(
            FlowOps.chain(
                FlowOps.chain(
                    ReadOnlyState(authInfo),
                    AuthInfoMapper(store, null)
                ),
                RefreshStep(this, null)
            ),
            0
        )
    }

    companion object {

        /**
         * The caller owns the resulting TypedArray and must call recycleAttributes once done.
         */
        @JvmStatic
        fun obtainStyled(context: Context, attrs: AttributeSet?, attrIds: IntArray): MessagesHelper {
            return MessagesHelper(
                context,
                context.obtainStyledAttributes(attrs, attrIds)
            )
        }

        /**
         * Same as obtainStyled, but passes defStyleAttr and 0 for the default style resource.
         */
        @JvmStatic
        fun obtainStyledWithStyle(context: Context, attrs: AttributeSet?, attrIds: IntArray, defStyleAttr: Int): MessagesHelper {
            return MessagesHelper(
                context, context.obtainStyledAttributes(attrs, attrIds, defStyleAttr, 0)
            )
        }

        /**
         * Joins the parameters as key=value pairs with &, URL-encoding values as UTF-8 and writing
         * null values as empty. The order follows HashMap iteration, not insertion. Then picks the
         * separator: "/search" with q = "x y" gives "/search?q=x+y", while "/search?a=1" gives
         * "/search?a=1&q=x+y".
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildQueryUrl(url: String, params: HashMap<String, String?>): String {
            val query = StringBuilder()
            val entries: Set<Map.Entry<String, String?>> = params.entries
            val iterator = entries.iterator()
            val first = iterator.next()
            query.append(first.key).append("=")
                .append(if (first.value != null) URLEncoder.encode(
                    first.value,
                    "UTF-8"
                ) else "")
            while (iterator.hasNext()) {
                val entry = iterator.next()
                query.append("&").append(entry.key).append("=")
                    .append(if (entry.value != null) URLEncoder.encode(
                        entry.value,
                        "UTF-8"
                    ) else "")
            }
            val queryStr = query.toString()
            if (queryStr.isNotEmpty()) {
                return if (url.contains("?")) {
                    // Url already has query params, just append
                    if (url.endsWith("&")) {
                        // Url already ends in "&", so just append
                        "$url$queryStr"
                    } else {
                        // Url doesn't end in "&", so append the separator first
                        "$url&$queryStr"
                    }
                } else {
                    // Url missing query param identifier
                    "$url?$queryStr"
                }
            }
            return url
        }
    }
}
