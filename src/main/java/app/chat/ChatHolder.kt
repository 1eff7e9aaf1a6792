/*
 * Wraps one stored object, `value`, and tags it with `kind` so that a single class can serve many
 * interfaces. Each constructor chooses the object and its kind, and most methods cast `value` to
 * the type they expect, so calling a method on an instance built for another role fails with a
 * ClassCastException. The roles cover content-info building and reading, a version string in an
 * AtomicReference, network-corrected time from a cached sync response, chat API calls mapped to
 * Success or Failure, stream-to-file copying with a pooled buffer, and repository creation. Only
 * create, fetchValue and toString branch on `kind`; the other methods rely on the constructor that
 * was used. Both fields are public and mutable, so reassigning them changes what later calls see.
 */
package app.chat

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.View
import android.view.WindowInsetsController
import app.buildinfo.AppVersion
import app.chat.channels.ChatUserIdResolver
import app.chat.channels.ResolveChatUserId
import app.chat.channels.SuspendUseCaseCall
import app.chat.channels.ChatConnectionEnsurer
import app.chat.mappers.ChatMappers
import app.chat.model.BatchRequest
import app.chat.model.CurrentUserState
import app.chat.responses.ResponseMapper
import result.Failure
import result.GenericError
import result.Success
import app.chat.token.ChatToken
import app.client.ClientState
import app.client.channels.ClientChannels
import app.common.HolderContract
import app.config.ValueSource
import app.di.InstanceFactory
import app.messages.remote.ChatApi
import app.messages.sync.MessagesHelper
import app.modules.HolderGroup
import app.repositories.CompositeRepository
import app.repositories.LocalSource
import app.repositories.PrimaryRepository
import app.services.RemoteService
import app.session.SessionRepository
import app.settings.SettingsStore
import app.subscriptions.ContextFactory
import app.time.TimeSource
import app.version.VersionStore
import app.wiring.HolderPair
import bufferpool.ByteArrayPool
import bytes.ByteSequence
import callbacks.HintCallback
import com.branelor.global.messages.provider.repository.remote.api.models.AutoTranslateDTO
import com.branelor.global.messages.provider.repository.remote.api.models.ChatUpsertUserBody
import com.branelor.global.messages.provider.repository.remote.api.models.ChatUserTokenDataDTO
import com.branelor.global.messages.provider.repository.remote.api.models.CreateChannelRequestDTO
import com.branelor.global.messages.provider.repository.remote.api.models.CreateMemberDTO
import com.branelor.global.messages.provider.repository.remote.api.models.MemberListDTO
import com.branelor.global.messages.provider.repository.remote.api.models.ReportMessageRequestDTO
import compat.ContentInfoHelper
import compat.SelectionAdjustment
import compose.runtime.ComposeRuntime
import descriptors.ClassEntry
import deviceclock.DeviceClock
import encoders.EncodeOptions
import encoders.FileEncoder
import flow.MessageSink
import fragments.FragmentProvider
import gestures.GestureHandler
import graphql.ScalarAdapters
import graphql.ValueAdapter
import handles.HandleMode
import holders.HintState
import indexing.IndexCounter
import insets.LegacyInsetsController
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.atomic.AtomicReference
import javaclasses.JavaClassRef
import jsonio.JsonInput
import keys.SecretAccess
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import loaders.CachedLoader
import loaders.LoaderCache
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.ModelLoader
import loaders.SizedLruCache
import lookup.LookupSource
import netclock.NetworkClock
import packageparts.PackagePart
import prefscache.PreferenceCache
import ranges.TextRangeUtils
import runners.RunnerQueue
import selection.TextSelectionController
import text.TextValue
import timeresult.NetworkTime
import timesync.SyncState
import timesync.TimeResponse
import viewcompat.ContentBuilder
import viewcompat.ContentEnvelope
import viewcompat.ContentSource
import viewcompat.ModernInsetsController

// One class serving many roles; `kind` tells which role an instance plays and `value` holds its state.
class ChatHolder(
  @JvmField var `value`: Any?,
  @JvmField var kind: Int,
) : InstanceFactory, ValueSource, VersionStore, ValueAdapter, TimeSource, LoaderFactory, FileEncoder, HolderContract, ContentBuilder, ContentSource {
  /**
   * Session role, kind 2; clearSession is the method that reads this repository.
   */
  public constructor(repository: SessionRepository) : this(repository, 2)

  /**
   * Version holder, kind 12: get reads the string and setValue replaces it atomically, so a reader
   * on another thread sees either the old string or the new one, never a mix.
   */
  public constructor(initialVersion: String) : this(AtomicReference(initialVersion), 12)

  /**
   * Network clock role, kind 22, read by getNetworkTime.
   */
  public constructor(clock: NetworkClock) : this(clock, 22)

  /**
   * Kind 13 provider, which resolveClass uses only when it looks up a top-level class.
   */
  public constructor(packageFragmentProvider: FragmentProvider) : this(packageFragmentProvider, 13)

  /**
   * Stores a ContextFactory built around the context rather than the Context itself, under kind
   * 10.
   */
  public constructor(context: Context) : this(ContextFactory(context, 11, false), 10)

  /**
   * Kind 7; wrapChannels attaches this ClientState to each ClientChannels it builds.
   */
  public constructor(clientState: ClientState) : this(clientState, 7)

  /**
   * Builds the default value for a bare kind. For example, ChatHolder(20) stores
   * SizedLruCache(500L) with kind 20, while ChatHolder(3) falls to the else branches and becomes a
   * kind 12 version holder with the current versionName, so kind 3 cannot be reached through this
   * constructor.
   */
  public constructor(kind: Int) : this(
      when (kind) {
        14 -> IndexCounter(0)
        // Kind 15 starts with a null value, so a method that casts `value` to a non-null type
        // throws on such an instance until `value` is assigned.
        15 -> null
        19 -> LoaderCache(7)
        20 -> SizedLruCache(500L)
        25 -> ComposeRuntime.stateOf(false)
        else -> AtomicReference(AppVersion.current().versionName)
      },
      when (kind) {
        // This list must match the kinds in the first when; a kind added there but not here would
        // have its new value tagged as 12.
        14, 15, 19, 20, 25 -> kind
        // Any other kind falls back to the version holder.
        else -> 12
      },
    )

  /**
   * The queue needs a reference to this holder, so the instance is first created with a null value
   * and kind 1, and the RunnerQueue is stored once `this` exists.
   */
  public constructor(cancelPrevious: Boolean) : this(null, 1) {
    `value` = RunnerQueue(this, cancelPrevious)
  }

  /**
   * On API level R and later, a ModernInsetsController is used with its view set; earlier releases
   * get the legacy controller. Both are tagged kind 29.
   */
  public constructor(view: View) : this(
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        ModernInsetsController(view).also { it.view = view }
      } else {
        LegacyInsetsController(view)
      },
      29,
    )

  /**
   * Wraps an existing WindowInsetsController in a controller that has no view attached.
   */
  public constructor(controller: WindowInsetsController) : this(ModernInsetsController(null).also {
      it.controller = controller
    }, 29)

  /**
   * Chat API role, kind 5, used by submitBatch, upsertChatUser and upsertChatUsers.
   */
  public constructor(api: ChatApi) : this(api, 5)

  /**
   * Stores a GestureDetector built from the context and listener, under kind 28.
   */
  public constructor(context: Context, listener: GestureHandler) : this(GestureDetector(context, listener, null), 28)

  /**
   * Paging snapshot role, kind 0, read by dispatchViewportHint.
   */
  public constructor(pageFetcherSnapshot: PagingSnapshot) : this(pageFetcherSnapshot, 0)

  /**
   * Kind 16; readValue delegates to this adapter inside an enclosing JSON object.
   */
  public constructor(wrappedAdapter: ValueAdapter) : this(wrappedAdapter, 16)

  /**
   * Kind 27 holds a finished ContentInfo, which getSource, getClip, getFlags, getContentInfo and
   * toString read.
   */
  public constructor(info: ContentInfo) : this(info, 27)

  /**
   * Kind 26 holds a builder: setExtras, setLinkUri and setFlags change it, and build turns it into
   * a kind 27 holder.
   */
  public constructor(data: ClipData, source: Int) : this(ContentInfoHelper.newBuilder(data, source), 26)

  /**
   * Resolves a class by walking outward. A nested class is found by recursively resolving its
   * declaring class and then looking up its simple name in that class's inner-classes scope; for
   * Outer.Inner, Outer is resolved first and then asked for Inner. Null results come from an
   * unresolved outer class, a lookup that is not a ClassEntry, a missing fqName, or a package with
   * no fragment.
   */
  public fun resolveClass(javaClass: JavaClassRef): ClassEntry? {
    val fqName = javaClass.fqName()
    val declaringClass = javaClass.klass.declaringClass
    val outerClass = if (declaringClass != null) JavaClassRef(declaringClass) else null
    if (outerClass != null) {
      // Recursion depth equals nesting depth, and the cast to FragmentProvider happens only at the
      // outermost class.
      val outerScope = resolveClass(outerClass)?.innerClassesScope()
      val classifier = outerScope?.getContributedClassifier(javaClass.name(), LookupSource.FROM_JAVA_LOADER)
      return classifier as? ClassEntry
    }
    if (fqName == null) {
      return null
    }
    val parent = fqName.parent()
    // Only the first fragment of the parent package is searched, so a class held in a later
    // fragment of the same package returns null.
    val packagePart = (this@ChatHolder.`value` as FragmentProvider).packageFragments(parent).firstOrNull() as PackagePart?
    if (packagePart == null) {
      return null
    }
    return packagePart.context.classScope.findClassifier(javaClass.name(), javaClass)
  }

  /**
   * Runs the block in a child coroutine scope through IsolatedRunBlock, tagged with this holder
   * and the priority. A RunCancelledException owned by this holder ends the run quietly, while one
   * owned by another runner is rethrown so that runner's own call can handle it.
   */
  public suspend fun runIsolated(priority: Int, block: suspend () -> Unit) {
    try {
      coroutineScope(IsolatedRunBlock(this@ChatHolder, priority, block, null))
    } catch (cancelled: RunCancelledException) {
      // Only swallow cancellations raised by this runner.
      if (cancelled.owner !== this@ChatHolder) {
        throw cancelled
      }
    }
  }

  /**
   * Returns Success(Unit) only when the raw HTTP response reports success. A non-success status
   * and any thrown Exception both become Failure(GenericError), so callers cannot tell them apart.
   */
  public suspend fun submitBatch(request: BatchRequest): Any {
    try {
      val api = this@ChatHolder.`value` as ChatApi
      val response = api.submitBatch(ChatMappers.toBatchList(request))
      if (!response.rawResponse.isSuccessful) {
        return Failure(GenericError)
      }
      return Success(Unit)
    } catch (e: Exception) {
      return Failure(GenericError)
    }
  }

  /**
   * Applies the selection change through the controller, then sets the handle mode from the
   * resulting range: a collapsed range shows a cursor handle and any other range shows selection
   * handles.
   */
  public fun updateSelection(
    textValue: TextValue,
    position: Long,
    isStart: Boolean,
    adjustment: SelectionAdjustment,
  ) {
    val controller = this@ChatHolder.`value` as TextSelectionController
    val range = TextSelectionController.applySelection(controller, textValue, position, isStart, false, adjustment, false)
    val mode = if (TextRangeUtils.isCollapsed(range)) HandleMode.Cursor else HandleMode.Selection
    controller.setHandleState(mode)
  }

  /**
   * Maps one user to an upsert body and uses the same result mapping as submitBatch.
   */
  public suspend fun upsertChatUser(user: CurrentUserState): Any {
    try {
      val api = this@ChatHolder.`value` as ChatApi
      val body: ChatUpsertUserBody = ChatMappers.toUpsertUserBody(user)
      val response = api.upsertUsers(body)
      if (!response.rawResponse.isSuccessful) {
        return Failure(GenericError)
      }
      return Success(Unit)
    } catch (e: Exception) {
      return Failure(GenericError)
    }
  }

  /**
   * Sends every user in one request to the same endpoint as upsertChatUser; the mapper receives
   * the list as given, nulls included.
   */
  public suspend fun upsertChatUsers(users: List<CurrentUserState?>): Any {
    try {
      val api = this@ChatHolder.`value` as ChatApi
      val body: ChatUpsertUserBody = ChatMappers.toUpsertUsersBody(users)
      val response = api.upsertUsers(body)
      if (!response.rawResponse.isSuccessful) {
        return Failure(GenericError)
      }
      return Success(Unit)
    } catch (e: Exception) {
      return Failure(GenericError)
    }
  }

  public override fun setExtras(extras: Bundle) {
    ContentInfoHelper.setExtras(this@ChatHolder.`value` as ContentInfo.Builder, extras)
  }

  /**
   * Consumes the enclosing JSON object around the wrapped read, so the inner adapter sees only the
   * object's fields. If the inner read throws, endObject is skipped and the reader is left inside
   * the object.
   */
  public override fun readValue(reader: JsonInput, customScalarAdapters: ScalarAdapters): Any? {
    reader.beginObject()
    val result = (this@ChatHolder.`value` as ValueAdapter).readValue(reader, customScalarAdapters)
    reader.endObject()
    return result
  }

  /**
   * Builds the ContentInfo and wraps it in a new kind 27 holder, so the result supports the read
   * methods and the ContentInfoCompat form of toString.
   */
  public override fun build(): ContentEnvelope {
    return ContentEnvelope(ChatHolder((this@ChatHolder.`value` as ContentInfo.Builder).build()))
  }

  public override fun getSource(): Int {
    return (this@ChatHolder.`value` as ContentInfo).getSource()
  }

  /**
   * Kind 3 expects a HolderPair and builds a PrimaryRepository. Every other kind is treated as a
   * seven-slot HolderGroup, cast in this order: four remote services, two local sources, then a
   * messages helper. A group filled in another order fails here with a ClassCastException.
   */
  public override fun create(): Any {
    when (kind) {
      3 -> {
        val pair = this@ChatHolder.`value` as HolderPair
        return PrimaryRepository(pair.first as SettingsStore, pair.second as MessagesHelper)
      }
      else -> {
        val group = this@ChatHolder.`value` as HolderGroup
        return CompositeRepository(
            group.first as RemoteService,
            group.second as RemoteService,
            group.third as RemoteService,
            group.fourth as RemoteService,
            group.fifth as LocalSource,
            group.sixth as LocalSource,
            group.seventh as MessagesHelper)
      }
    }
  }

  public override fun getClip(): ClipData {
    return (this@ChatHolder.`value` as ContentInfo).getClip()
  }

  public override fun setLinkUri(linkUri: Uri) {
    ContentInfoHelper.setLinkUri(this@ChatHolder.`value` as ContentInfo.Builder, linkUri)
  }

  public override fun setValue(`value`: String) {
    (this@ChatHolder.`value` as AtomicReference<String>).set(`value`)
  }

  /**
   * Copies the stream into the file in chunks through a buffer borrowed from the pool, and returns
   * true only when the loop reached end of stream and close succeeded. An IOException is logged
   * when the debug level is enabled for the tag, and the result is false. The finally block closes
   * the stream on every path and returns the buffer to the pool, so the buffer must not be kept
   * after this call.
   */
  public override fun writeStreamToFile(`is`: Any, file: File, options: EncodeOptions): Boolean {
    val input = `is` as InputStream
    val arrayPool = this@ChatHolder.`value` as ByteArrayPool
    val buffer = arrayPool.obtain(65536, ByteArray::class.java) as ByteArray
    var success = false
    var os: OutputStream? = null
    try {
      os = FileOutputStream(file)
      while (true) {
        val read = input.read(buffer)
        // A read of -1 marks end of stream; a read of 0 writes nothing and the loop continues.
        if (read == -1) {
          break
        }
        os.write(buffer, 0, read)
      }
      os.close()
      success = true
    } catch (e: IOException) {
      if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
        Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
      }
    } finally {
      if (os != null) {
        try {
          os.close()
        } catch (ignored: IOException) {
        }
      }
      arrayPool.release(buffer)
    }
    return success
  }

  public override fun setFlags(flags: Int) {
    ContentInfoHelper.setFlags(this@ChatHolder.`value` as ContentInfo.Builder, flags)
  }

  public override fun getFlags(): Int {
    return (this@ChatHolder.`value` as ContentInfo).getFlags()
  }

  public override fun getContentInfo(): ContentInfo {
    return this@ChatHolder.`value` as ContentInfo
  }

  /**
   * Plain device wall-clock time, with no network correction, unlike getNetworkTime.
   */
  public override fun getCurrentTime(): Long {
    return System.currentTimeMillis()
  }

  /**
   * Returns network-corrected milliseconds taken from a sync response cached in preferences, and
   * falls back to the device wall clock. The response is rebuilt from three stored longs, and a
   * stored elapsed time of 0 counts as no cached response.
   */
  public override fun getNetworkTime(): Long {
    val sync = (this@ChatHolder.`value` as NetworkClock).sync
    sync.ensureStarted()
    val cache = sync.responseCache
    val prefs = (cache.storage as PreferenceCache).prefs
    val currentTime = prefs.getLong("com.lyft.kronos.cached_current_time", 0L)
    val elapsedTime = prefs.getLong("com.lyft.kronos.cached_elapsed_time", 0L)
    val offset = prefs.getLong("com.lyft.kronos.cached_offset", 0L)
    var response: TimeResponse? = if (elapsedTime == 0L) {
      null
    } else {
      TimeResponse(currentTime, elapsedTime, offset, cache.deviceClock as DeviceClock)
    }

    // The check compares the boot instant implied by the cache (currentTime minus elapsedTime)
    // with the one implied now. For example, 10_000_000 and 4_000 give 9_996_000; a wall clock
    // reading 10_050_000 at elapsed 54_000 matches, so the cache is kept, while a drift of 1000 ms
    // or more drops it. This check only runs while the sync state is IDLE.
    val cached = response
    // A cached response that no longer matches the device clock is dropped.
    if ((sync.state.get() as SyncState) == SyncState.IDLE && cached != null
      && Math.abs(cached.currentTime - cached.elapsedTime - (System.currentTimeMillis() - SystemClock.elapsedRealtime()))
      >= 1000L) {
      val responseCache = sync.responseCache
      // The clear runs under the cache's monitor, so other code synchronized on the same cache
      // cannot interleave with it.
      synchronized(responseCache) {
        (responseCache.storage as PreferenceCache).prefs.edit().clear().apply()
        response = null
      }
    }

    var networkTime: NetworkTime?
    val current = response
    if (current == null) {
      // With no usable response, a background sync starts only when minSyncIntervalMs has passed
      // since the last sync, and this call falls back to the wall clock.
      if (SystemClock.elapsedRealtime() - sync.lastSyncTime.get() >= sync.minSyncIntervalMs) {
        sync.syncInBackground()
      }
      networkTime = null
    } else {
      // Age is the time since the response was recorded. A response older than cacheExpiryMs still
      // answers this call, but it also triggers a throttled background sync.
      val age = SystemClock.elapsedRealtime() - current.elapsedTime
      if (age >= sync.cacheExpiryMs
        && SystemClock.elapsedRealtime() - sync.lastSyncTime.get() >= sync.minSyncIntervalMs) {
        sync.syncInBackground()
      }
      // Example: currentTime 1_000_000, offset 200 and elapsedTime 5_000, with the elapsed clock
      // now at 8_000, give 8_000 - 5_000 + 1_000_200 = 1_003_200.
      val base = current.currentTime + current.offset
      val time = SystemClock.elapsedRealtime() - current.elapsedTime + base
      networkTime = NetworkTime(time, age)
    }

    if (networkTime == null) {
      val currentTimeMillis = System.currentTimeMillis()
      networkTime = NetworkTime(currentTimeMillis, null)
    }

    return networkTime.timeMs
  }

  /**
   * Blocks the calling thread until the suspend lookup returns. Kind 17 runs the connection
   * ensurer and every other kind runs the user-id resolver, and the result is cast to String.
   * Calling this on a thread that must stay responsive stalls that thread for the whole lookup.
   */
  public override fun fetchValue(): String {
    when (kind) {
      17 -> {
        val block = SuspendUseCaseCall(this@ChatHolder.`value` as ChatConnectionEnsurer, null)
        return runBlocking(EmptyCoroutineContext, block) as String
      }
      else -> {
        val block = ResolveChatUserId(this@ChatHolder.`value` as ChatUserIdResolver, null)
        return runBlocking(EmptyCoroutineContext, block) as String
      }
    }
  }

  /**
   * Throws a ClassCastException if the reference holds anything other than a String.
   */
  public override fun `get`(): String {
    val current = (this@ChatHolder.`value` as AtomicReference<*>).get()
    return current as String
  }

  /**
   * Only an AccessScrollHint is passed as the first argument, and any other hint type passes null
   * there. The callback always receives the original hint.
   */
  public fun dispatchViewportHint(viewportHint: ScrollHint) {
    val snapshot = this@ChatHolder.`value` as PagingSnapshot
    val dispatcher = snapshot.hintDispatcher
    val accessHint = viewportHint as? AccessScrollHint
    (dispatcher.state as HintState).update(accessHint, HintCallback(viewportHint, 14))
  }

  /**
   * Ignores the registry and wraps this holder's LoaderCache, so every loader created by one
   * factory instance shares the same cache.
   */
  public override fun createSource(registry: LoaderRegistry): ModelLoader {
    return CachedLoader(this@ChatHolder.`value` as LoaderCache, 1)
  }

  public fun wrapChannels(channels: MessageSink<*>): ClientChannels {
    return ClientChannels(channels, this@ChatHolder.`value` as ClientState)
  }

  /**
   * Kind 24 renders the stored exception's full stack trace into a string, kind 27 wraps the
   * ContentInfo's own text, and any other kind uses the default string.
   */
  public override fun toString(): String {
    when (kind) {
      24 -> {
        val writer = StringWriter()
        val printer = PrintWriter(writer)
        (this@ChatHolder.`value` as Exception).printStackTrace(printer)
        return writer.toString()
      }
      27 -> return "ContentInfoCompat{" + (this@ChatHolder.`value` as ContentInfo) + "}"
      else -> return super.toString()
    }
  }

  /**
   * Overwrites the stored ward and endpoint URL preferences, resets three cached holders to null,
   * and only then marks the session inactive.
   */
  public fun clearSession() {
    val repository = this@ChatHolder.`value` as SessionRepository
    val store = repository.store
    val storage = store.preferences.storage
    storage.putString("last_selected_ward", "")
    storage.putString("chat_url", "")
    storage.putString("badges_url", "")
    storage.putString("ws_chat_url", "")
    storage.putString("ws_badges_url", "")
    storage.putString("graphql_websockets_url", "")
    val cache = store.cache
    cache.firstHolder.update(null)
    cache.secondHolder.update(null)
    cache.thirdHolder.update(null)
    repository.sessionActive = false
  }

  public fun doNothing() {
  }

  public companion object {
    @JvmStatic
    public fun fromSecretBytes(bytes: ByteArray, access: SecretAccess?): ChatHolder {
      // A null access object throws NullPointerException before anything is stored. Otherwise the
      // holder keeps ByteSequence.copyOf of the bytes under kind 6.
      if (access == null) {
        throw NullPointerException("SecretKeyAccess required")
      }
      return ChatHolder(ByteSequence.copyOf(bytes), 6)
    }
  }
}
