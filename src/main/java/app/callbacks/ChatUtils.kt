/*
 * Gathers unrelated static helpers on one companion object: copying raw resources and streams into
 * temporary font files, building a multipart form-data part, reading JsonObject trees and token
 * readers into typed records, Jetpack Compose screens and widgets for a chat and selection UI,
 * coroutine bridges for calls and tasks, and image target-size arithmetic. Apart from
 * currentImageLoader, which publishes a loader into the shared X4.y_2.a reference, the helpers
 * keep no state of their own. Several of them work together: copyResourceToFile hands its stream
 * to copyStreamToFile and both close through closeQuietly, computeDstSize recognises the sentinel
 * values that toPx returns, and SignInOverlay draws SignInPrompt, which draws SignInButton. Every
 * composable here follows one sequence: build a flag word from the caller's changed bits and
 * per-argument checks, either skip the body through T() or emit it, then store a restart object
 * holding the same arguments in the scope returned by t().
 */
package app.callbacks

import G.E0_2
import G.G0_2
import Hh.D1_2
import Hh.G2_2
import Hh.H0_2
import Hh.I1_2
import Hh.T0_2
import Hh.v2_2
import Id.A0_2
import Id.L1_2
import P.C0_2
import U.A1_2
import U.I2_2
import U.z1_2
import a0.B0_2
import a0.V3_2
import a0.b3_2
import a0.t3_2
import a0.w4_2
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.os.UserManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.measurement.x1_2
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import compose.runtime.i1_2
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

abstract class ChatUtils {

    /**
     * Runs each time a subclass instance is constructed and hands pj.a_2.n0 two objects built from
     * this instance, tagged 0 and then 1, in that order.
     */
    init {
        pj.a_2.n0(E7.a_2(this, 0))
        pj.a_2.n0(E7.a_2(this, 1))
    }

    companion object {

        /**
         * Copies the raw resource with the given id into file by delegating to copyStreamToFile,
         * and returns its result; a missing resource id makes openRawResource throw
         * Resources.NotFoundException, which is not caught here.
         */
        @JvmStatic
        fun copyResourceToFile(file: File, resources: Resources, id: Int): Boolean {
            // Declared outside the try so the finally block can close whatever was opened; if
            // openRawResource throws, the variable is still null and closeQuietly ignores it.
            var stream: InputStream? = null
            try {
                stream = resources.openRawResource(id)
                // The input stream is closed here rather than in copyStreamToFile, which only
                // closes the output stream it opens itself.
                return copyStreamToFile(file, stream)
            } finally {
                closeQuietly(stream)
            }
        }

        /**
         * Writes every byte of inputStream into file, replacing its old contents, and returns
         * true; an IOException while opening, reading or writing is logged and turns into false,
         * and the input stream is left open for the caller to close.
         */
        @JvmStatic
        fun copyStreamToFile(file: File, inputStream: InputStream): Boolean {
            // Disk writes may happen on a thread whose StrictMode policy forbids them, so the old
            // policy is kept here and put back in the finally block, whether the copy succeeds,
            // returns false or throws.
            val policy = StrictMode.allowThreadDiskWrites()
            var outputStream: FileOutputStream? = null
            try {
                // Passing false for append truncates an existing file, so a reused file never
                // keeps trailing bytes from an earlier, longer copy.
                outputStream = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                while (true) {
                    // Each read fills at most 1024 bytes, so a 2500-byte stream is copied in three
                    // writes of 1024, 1024 and 452 bytes before read returns -1.
                    val read = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(buffer, 0, read)
                }
                return true
            } catch (e: IOException) {
                // Only IOException becomes false; a runtime exception still propagates after the
                // finally block has closed the file and restored the policy.
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                return false
            } finally {
                // The file is closed before the thread policy is restored, so the flush done by
                // close also runs under the relaxed policy.
                closeQuietly(outputStream)
                StrictMode.setThreadPolicy(policy)
            }
        }

        /**
         * Builds one form-data part from body and a header set that holds only
         * Content-Disposition, of the shape form-data; name=<name> followed by ;
         * filename=<filename> when filename is not null, with each value appended through
         * yv.g_2.q.
         */
        @JvmStatic
        fun createFormDataPart(name: String, filename: String?, body: bv.K_2): bv.D_2 {
            val sb = StringBuilder()
            sb.append("form-data; name=")
            yv.g_2.q(sb, name)
            // A null filename leaves the filename parameter out entirely, so the disposition ends
            // right after the name value.
            if (filename != null) {
                sb.append("; filename=")
                yv.g_2.q(sb, filename)
            }
            val disposition = sb.toString()
            // The builder gets Content-Disposition only; j() turns it into the header set handed
            // to the part.
            val headersBuilder = D0.g_2(3)
            headersBuilder.i("Content-Disposition", disposition)
            val headers = headersBuilder.j()
            // A part may not carry its own Content-Type or Content-Length header; if either is
            // present after building, IllegalArgumentException is thrown and no part is created.
            if (headers.b("Content-Type") != null) {
                throw IllegalArgumentException("Unexpected header: Content-Type")
            }
            if (headers.b("Content-Length") != null) {
                throw IllegalArgumentException("Unexpected header: Content-Length")
            }
            return bv.D_2(headers, body)
        }

        /** Returns a copy of the event whose message has been passed through [T4.e_2.u] with the event's cid. */
        @JvmStatic
        fun mapEventMessage(event: Do.m_2): Do.m_2 {
            // Each listed event type is rebuilt with the same fields except its message; the cid
            // passed along is event.f for M_2, L_2, f0_2, g0_2 and e0_2, and event.e for J_2, i_2,
            // g_2, h_2 and X, and any other event type is returned as the same instance.
            return when (event) {
                is Do.M_2 -> {
                    val message = T4.e_2.u(event.i, event.f)
                    Do.M_2(event.b, event.c, event.d, event.e, event.f, event.g, event.h, message, event.j, event.k,
                        event.l)
                }
                is Do.J_2 -> {
                    val message = T4.e_2.u(event.h, event.e)
                    Do.J_2(event.b, event.c, event.d, event.e, event.f, event.g, message, event.i, event.j)
                }
                is Do.L_2 -> {
                    val message = T4.e_2.u(event.i, event.f)
                    Do.L_2(event.b, event.c, event.d, event.e, event.f, event.g, event.h, message)
                }
                is Do.f0_2 -> {
                    val message = T4.e_2.u(event.i, event.f)
                    Do.f0_2(event.b, event.c, event.d, event.e, event.f, event.g, event.h, message, event.j)
                }
                is Do.g0_2 -> {
                    val message = T4.e_2.u(event.i, event.f)
                    Do.g0_2(event.b, event.c, event.d, event.e, event.f, event.g, event.h, message, event.j)
                }
                is Do.e0_2 -> {
                    val message = T4.e_2.u(event.i, event.f)
                    Do.e0_2(event.b, event.c, event.d, event.e, event.f, event.g, event.h, message, event.j)
                }
                is Do.i_2 -> {
                    // For i_2, g_2 and h_2 the message is nullable, and a null message stays null
                    // without calling T4.e_2.u.
                    val message = event.i?.let { T4.e_2.u(it, event.e) }
                    Do.i_2(event.b, event.c, event.d, event.e, event.f, event.g, event.h, message)
                }
                is Do.g_2 -> {
                    val message = event.j?.let { T4.e_2.u(it, event.e) }
                    // The g_2 and h_2 constructors take their fields in an order different from
                    // their property names, with h and i swapped between the two; keep each
                    // argument list in step with its own constructor when editing.
                    Do.g_2(event.h, message, event.i, event.b, event.d, event.e, event.f, event.g, event.c)
                }
                is Do.h_2 -> {
                    val message = event.j?.let { T4.e_2.u(it, event.e) }
                    Do.h_2(event.i, message, event.h, event.b, event.d, event.e, event.f, event.g, event.c)
                }
                is Do.X -> {
                    val message = T4.e_2.u(event.i, event.e)
                    // X puts j, k and h before the message and b, d, e, f, g, c after it, so the
                    // copy keeps every field except the replaced message.
                    Do.X(event.j, event.k, event.h, message, event.b, event.d, event.e, event.f, event.g, event.c)
                }
                else -> event
            }
        }

        /**
         * Reads an Account from jsonObject: id is required, name is optional, and every other
         * top-level key lands in the extra property map with its raw JSON element as the value.
         */
        @JvmStatic
        fun parseAccount(jsonObject: JsonObject): Hh.M_2 {
            try {
                // A missing id makes get return null, and the resulting NullPointerException is
                // rethrown below as JsonParseException.
                val id: String = jsonObject.get("id").asString
                val name = jsonObject.get("name")?.asString
                // LinkedHashMap keeps the extra keys in the order the object lists them.
                val additionalProperties = LinkedHashMap<String, Any?>()
                for (entry in jsonObject.entrySet()) {
                    // Keys listed in Hh.M_2.d are skipped here, so id and any other key in that
                    // set is not copied a second time into the extra map.
                    if (!Hh.M_2.d.contains(entry.key)) {
                        additionalProperties[entry.key] = entry.value
                    }
                }
                return Hh.M_2(id, name, additionalProperties)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Account", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Account", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Account", e)
            }
        }

        /**
         * Reads a Container whose view object and source string are both required; view is parsed
         * by c0_2.D.
         */
        @JvmStatic
        fun parseContainer(jsonObject: JsonObject): H0_2 {
            try {
                val view = c0_2.D(jsonObject.get("view").asJsonObject)
                val sourceValue: String = jsonObject.get("source").asString
                // The source string must equal the A field of one T0_2 constant exactly; when none
                // matches, first throws NoSuchElementException, which is not among the caught
                // types and so is not rewrapped.
                val source = T0_2.values().first { it.A == sourceValue }
                return H0_2(view, source)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Container", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Container", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Container", e)
            }
        }

        /**
         * Reads a Resource in which only type and url are required; each optional scalar is null
         * when its key is absent, each nested object is parsed by its own helper only when
         * present, and the three coded fields fall back to 0.
         */
        @JvmStatic
        fun parseResource(jsonObject: JsonObject): D1_2 {
            try {
                val id = jsonObject.get("id")?.asString
                // The type string must equal the A field of one I1_2 constant; a missing key ends
                // as JsonParseException, while an unmatched value ends as NoSuchElementException
                // from first.
                val typeValue: String = jsonObject.get("type").asString
                val type = I1_2.values().first { it.A == typeValue }
                // When method is present, the first of the nine values from b3_2.g(9) whose
                // Hh.m0_2.e text equals the string is taken; when the key is absent the result is
                // 0, and a present but unmatched string throws NoSuchElementException.
                val method = jsonObject.get("method")?.asString?.let { value ->
                    b3_2.g(9).first { Hh.m0_2.e(it) == value }
                } ?: 0
                val url: String = jsonObject.get("url").asString
                // Every numeric field is read as a Long, so a non-numeric string value raises
                // NumberFormatException, which is rethrown as JsonParseException.
                val statusCode = jsonObject.get("status_code")?.asLong
                val duration = jsonObject.get("duration")?.asLong
                val size = jsonObject.get("size")?.asLong
                val encodedBodySize = jsonObject.get("encoded_body_size")?.asLong
                val decodedBodySize = jsonObject.get("decoded_body_size")?.asLong
                val transferSize = jsonObject.get("transfer_size")?.asLong
                // Same lookup as for method, over the two values of b3_2.g(2) compared through
                // Hh.m0_2.g, with 0 when the key is absent.
                val renderBlockingStatus = jsonObject.get("render_blocking_status")?.asString?.let { value ->
                    b3_2.g(2).first { Hh.m0_2.g(it) == value }
                } ?: 0
                // Each nested object is parsed only when its key exists; a value that is not an
                // object makes asJsonObject throw, and that error is rewrapped only when it is one
                // of the three caught types.
                val worker = jsonObject.get("worker")?.let { L1_2.w(it.asJsonObject) }
                val redirect = jsonObject.get("redirect")?.let { yv.g_2.C(it.asJsonObject) }
                val dns = jsonObject.get("dns")?.let { kv.l_2.l(it.asJsonObject) }
                val connect = jsonObject.get("connect")?.let { app.settings.T_2.w(it.asJsonObject) }
                val ssl = jsonObject.get("ssl")?.let { Ek.b_2.r0(it.asJsonObject) }
                val firstByte = jsonObject.get("first_byte")?.let { ri.o_2.r(it.asJsonObject) }
                val download = jsonObject.get("download")?.let { pj.a_2.c0(it.asJsonObject) }
                val protocol = jsonObject.get("protocol")?.asString
                // Same lookup over the three values of b3_2.g(3) compared through Hh.m0_2.r, with
                // 0 when the key is absent.
                val deliveryType = jsonObject.get("delivery_type")?.asString?.let { value ->
                    b3_2.g(3).first { Hh.m0_2.r(it) == value }
                } ?: 0
                val provider = jsonObject.get("provider")?.let {
                    com.google.crypto.tink.shaded.protobuf.n0_2.H(it.asJsonObject)
                }
                val graphql = jsonObject.get("graphql")?.let { rj.e_2.L(it.asJsonObject) }
                return D1_2(id, type, method, url, statusCode, duration, size, encodedBodySize, decodedBodySize,
                    transferSize, renderBlockingStatus, worker, redirect, dns, connect, ssl, firstByte, download,
                    protocol, deliveryType, provider, graphql)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Resource", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Resource", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Resource", e)
            }
        }

        /**
         * Reads a PageState whose state and start are both required; the state string must match
         * the A field of a G2_2 constant and start is read as a Long.
         */
        @JvmStatic
        fun parsePageState(jsonObject: JsonObject): v2_2 {
            try {
                val stateValue: String = jsonObject.get("state").asString
                val state = G2_2.values().first { it.A == stateValue }
                val start = jsonObject.get("start").asLong
                return v2_2(state, start)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type PageState", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type PageState", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type PageState", e)
            }
        }

        /**
         * Reads a View holding only its required id; other keys in the object are ignored.
         */
        @JvmStatic
        fun parseView(jsonObject: JsonObject): Lh.C_2 {
            try {
                val id: String = jsonObject.get("id").asString
                return Lh.C_2(id)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type View", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type View", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type View", e)
            }
        }

        /** Returns the image loader provided by [local], or the shared one, creating and publishing it if needed. */
        @JvmStatic
        fun currentImageLoader(local: i1_2, composer: e0.k_2): X4.n_2 {
            // A loader provided through local takes priority; the shared reference is consulted
            // only when local yields null.
            val composerImpl = composer as e0.o_2
            val provided = composerImpl.j(local) as X4.n_2?
            if (provided != null) {
                return provided
            }
            // The Android Context is read before the shared reference is checked, because the
            // factories used below need it to build a loader.
            val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
            val reference = X4.y_2.a
            val existing = reference.get() as? X4.n_2
            // Fast path: once a loader has been published, every later call returns it without
            // building anything.
            if (existing != null) {
                return existing
            }
            // Held across loop passes so that the loader is built at most once per call, even when
            // compareAndSet has to be retried.
            var created: X4.n_2? = null
            while (true) {
                val current = reference.get()
                val next: X4.n_2?
                if (current is X4.n_2) {
                    next = current
                } else {
                    if (created == null) {
                        // Choice of factory: the value stored in the reference if it is an X4.x_2,
                        // otherwise the application context if it implements X4.x_2, otherwise the
                        // fallback X4.A_2.a.
                        val factory = current as? X4.x_2
                        if (factory != null) {
                            created = factory.a(context)
                        } else {
                            val applicationFactory = context.applicationContext as? X4.x_2
                            if (applicationFactory != null) {
                                created = applicationFactory.a(context)
                            } else {
                                created = X4.A_2.a.a(context)
                            }
                        }
                    }
                    next = created
                }
                // compareAndSet is retried while the reference still holds current, which covers
                // attempts that fail without any change; once another thread stores something
                // else, the outer loop re-reads the reference and, if it now holds a loader,
                // returns that loader.
                do {
                    if (reference.compareAndSet(current, next)) {
                        return next as X4.n_2
                    }
                } while (reference.get() === current)
            }
        }

        /**
         * Creates and returns a new empty file in the cache directory whose name is unique to this
         * process and thread, or null when there is no cache directory or none of 100 candidate
         * names can be created.
         */
        @JvmStatic
        fun createTempFontFile(context: Context): File? {
            val cacheDir = context.cacheDir ?: return null
            // With pid 1234 and tid 5678 the candidates run from .font1234-5678-0 to
            // .font1234-5678-99.
            val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
            for (i in 0 until 100) {
                val file = File(cacheDir, prefix + i)
                try {
                    // createNewFile returns false when the name already exists, so a leftover file
                    // is skipped and never overwritten.
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                    // Try the next file name.
                }
            }
            // Reached after 100 names have all existed or failed with IOException.
            return null
        }

        /**
         * Reports the enabled flag of the installed application packageName, and false when the
         * name is empty or no such package is installed.
         */
        @JvmStatic
        fun isPackageEnabled(context: Context, packageName: String): Boolean {
            // An empty name returns false at once, without a package manager lookup.
            if (packageName.length == 0) {
                return false
            }
            try {
                // Flags 0 request no extra ApplicationInfo data, since only the enabled flag is
                // read.
                return context.packageManager.getApplicationInfo(packageName, 0).enabled
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }
        }

        /** Whether the start or end selection handle lies inside the visible bounds of the text field. */
        @JvmStatic
        fun isHandleVisible(manager: T.Z_2, isStartHandle: Boolean): Boolean {
            // The handle counts as hidden when manager.d or its c() is null.
            val state = manager.d ?: return false
            val coordinates = state.c() ?: return false
            val bounds = T.I_2.a(coordinates)
            val position = manager.j(isStartHandle)
            // The handle position packs two floats into one long: x in the high 32 bits and y in
            // the low 32 bits.
            val x = Float.fromBits((position shr 32).toInt())
            // The test is inclusive on every side: x must lie within bounds.a to bounds.c and y
            // within bounds.b to bounds.d, and y is only unpacked once x has passed.
            if (bounds.a <= x && x <= bounds.c) {
                val y = Float.fromBits((position and 0xffffffffL).toInt())
                return bounds.b <= y && y <= bounds.d
            }
            return false
        }

        /**
         * Returns UserManager.isUserUnlocked for the calling user; the method it calls exists from
         * API level 24.
         */
        @JvmStatic
        fun isUserUnlocked(context: Context): Boolean {
            return context.getSystemService(UserManager::class.java).isUserUnlocked
        }

        /**
         * Returns a new Typeface whose weight is shifted by the configuration's font weight
         * adjustment, keeping the italic style, or null when there is nothing to adjust so that
         * the caller keeps its original typeface.
         */
        @JvmStatic
        fun adjustFontWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
            // Requires API 31 or later, an adjustment that is neither Int.MAX_VALUE, which
            // Configuration uses for an undefined adjustment, nor 0, and a non-null typeface.
            if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE
                && configuration.fontWeightAdjustment != 0 && typeface != null
            ) {
                val weight = typeface.weight
                // The sum is passed through app.settings.T_2.r with the bounds 1 and 1000, the
                // weight range Typeface.create accepts; for example weight 400 with an adjustment
                // of 300 asks for weight 700.
                return Typeface.create(typeface, app.settings.T_2.r(configuration.fontWeightAdjustment + weight, 1, 1000),
                    typeface.isItalic)
            }
            return null
        }

        /**
         * Reads a string through readString and maps it to the enum constant of exactly that name;
         * the lookup is case-sensitive.
         */
        @JvmStatic
        fun <T : Enum<T>> readEnum(type: Class<T>, reader: Tl.a_2): T {
            val value = readString(reader)
            try {
                return java.lang.Enum.valueOf(type, value)
            } catch (e: IllegalArgumentException) {
                // An unknown name is reported with the value in quotes and the enum class, and the
                // IllegalArgumentException from valueOf is not kept as cause.
                throw JsonParseException("unsupported value \"" + value + "\" for " + type)
            }
        }

        /**
         * Consumes and returns the next value only when b3_2.f of the peeked token is 5; for any
         * other token nothing is consumed and JsonParseException is thrown.
         */
        @JvmStatic
        fun readString(reader: Tl.a_2): String {
            if (b3_2.f(reader.peek()) != 5) {
                throw JsonParseException("expected string value")
            }
            return reader.t()
        }

        /**
         * Like readString, but a token for which b3_2.f gives 8 is consumed with v0() and turns
         * into null; every other token throws without being consumed.
         */
        @JvmStatic
        fun readNullableString(reader: Tl.a_2): String? {
            val token = b3_2.f(reader.peek())
            if (token != 5) {
                if (token != 8) {
                    throw JsonParseException("expected string value or null")
                }
                reader.v0()
                return null
            }
            return reader.t()
        }

        /** Shrinks both packed float components of [size] by [amount], never below zero. */
        @JvmStatic
        fun deflateSize(amount: Float, size: Long): Long {
            // Unpacks the width from the high 32 bits and the height from the low 32 bits; a width
            // of 10, a height of 3 and an amount of 4 become 6 and 0, since the height's result of
            // -1 is raised to 0.
            val width = Math.max(0.0f, Float.fromBits((size shr 32).toInt()) - amount)
            val height = Math.max(0.0f, Float.fromBits((size and 0xffffffffL).toInt()) - amount)
            // The height's bits are masked to 32 bits after widening, because toLong sign-extends
            // an Int whose top bit is set and would otherwise overwrite the width in the high
            // half.
            return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Converts a dimension into pixels: a q5.a_2 yields its stored value, and any other
         * dimension becomes a sentinel picked by the scale.
         */
        @JvmStatic
        fun toPx(dimension: q5.c_2, scale: q5.g_2): Int {
            if (dimension is q5.a_2) {
                return dimension.a
            }
            // Ordinal 0 yields Int.MIN_VALUE and ordinal 1 yields Int.MAX_VALUE; computeDstSize
            // checks for these two values and leaves such a side unlimited by its maximum.
            return when (scale.ordinal) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Opens url through a VIEW intent that only the given package may handle; if that package
         * has no matching activity, startActivity throws ActivityNotFoundException, which is not
         * caught here.
         */
        @JvmStatic
        fun openUrlInPackage(context: Context, url: String, packageName: String) {
            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
            intent.setPackage(packageName)
            context.startActivity(intent)
        }

        /** Reports every visible, scrollable semantics node below [node] together with its nesting depth. */
        @JvmStatic
        fun collectScrollableNodes(node: X0.p_2, depth: Int, consumer: W0.j_2) {
            // Walks the tree depth first with an explicit stack: children are pushed as a batch
            // and the last one is popped first, and the walk returns once the stack is empty.
            val stack = g0.e_2(arrayOfNulls<X0.p_2>(16))
            // Both false arguments are passed unchanged to every later g call as well, so the same
            // kind of child list is read at every level.
            var children = node.g(false, false)
            while (true) {
                stack.d(stack.C, children)
                while (true) {
                    if (stack.C == 0) {
                        return
                    }
                    val child = stack.m(stack.C - 1) as X0.p_2
                    // A node for which Q0.x0_2.i is true, or whose configuration holds X0.s_2.j,
                    // is dropped together with its whole subtree.
                    if (Q0.x0_2.i(child)) {
                        continue
                    }
                    val config = child.d
                    if (config.A.b(X0.s_2.j)) {
                        continue
                    }
                    // Every remaining node must have a coordinator; a node without one stops the
                    // walk with the exception built by r2.p_2.v.
                    val coordinator = child.c()
                        ?: throw r2.p_2.v("Expected semantics node to have a coordinator.")
                    val bounds = kotlin.reflect.jvm.internal.impl.resolve.scopes.q_2.y(N0.h0_2.e(coordinator))
                    // A node with empty bounds, zero or negative in either direction, is neither
                    // reported nor searched further, so its children are skipped as well.
                    if (bounds.a < bounds.c && bounds.b < bounds.d) {
                        // A node is reported only when it has both the X0.i_2.e action and the
                        // X0.s_2.u range and the range's b value is greater than zero.
                        val scrollAction = j5.g_2.z(config, X0.i_2.e) as Function2<*, *, *>?
                        val axisRange = j5.g_2.z(config, X0.s_2.u) as X0.h_2?
                        if (scrollAction != null && axisRange != null
                            && ((axisRange.b as Function0<*>).invoke() as Number).toFloat() > 0.0f
                        ) {
                            // Depth grows only at reported nodes: with depth 0, a reported node
                            // inside plain containers is reported at depth 1, and one reported
                            // below it at depth 2.
                            val nextDepth = depth + 1
                            consumer.invoke(W0.k_2(child, nextDepth, bounds, coordinator))
                            // The subtree of a reported node is handled by this recursive call
                            // with the deeper depth, so the loop continues with the next stacked
                            // node instead of pushing that node's children.
                            collectScrollableNodes(child, nextDepth, consumer)
                            continue
                        }
                        // A visible node that is not reported still has its children searched, at
                        // the current depth; break returns to the outer loop, which pushes them.
                        children = child.g(false, false)
                        break
                    }
                }
            }
        }

        /**
         * Lays out a header bar from three slot lambdas: a back button wired to
         * onNavigationBackClick, a title built from the channel, online state, reachability,
         * header click and the view model's connection state, and a trailing slot built from the
         * channel.
         */
        @JvmStatic
        fun ChannelHeader(
            channel: Channel, isOnline: Boolean, currentUserReachabilityStatus: ka.j_2,
            onNavigationBackClick: () -> Unit, onHeaderClick: () -> Unit, viewModel: oq.j_2, modifier: r0.s_2,
            composer: e0.k_2, changed: Int
        ) {
            val composerImpl = composer as e0.o_2
            composerImpl.b0(-1903974884)
            // The body is skipped only when bit 0 of changed is clear and every checked argument
            // returned its unchanged value, for example 2 for channel and 16 for isOnline; the
            // mask 0x92493 must then equal 0x92492, and bit 19, the modifier's slot, comes only
            // from changed because modifier is never checked here.
            if (((changed or (if (composerImpl.f(channel)) 4 else 2) or (if (composerImpl.g(isOnline)) 32 else 16)
                    or (if (composerImpl.f(currentUserReachabilityStatus)) 256 else 128)
                    or (if (composerImpl.h(onNavigationBackClick)) 2048 else 1024)
                    or (if (composerImpl.h(onHeaderClick)) 16384 else 8192)
                    or (if (composerImpl.h(viewModel)) 131072 else 65536)) and 0x92493) == 599186
                && composerImpl.A()
            ) {
                composerImpl.T()
            } else {
                // The connection state is collected from viewModel.i on each pass of the body,
                // while isConnected is read once from viewModel.b.m() and passed into the title
                // lambda.
                val connectionState = kh.a_2.d(viewModel.i, composerImpl)
                val isConnected = viewModel.b.m()
                Ek.a_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 56f), 0L, null, 0.0f,
                    m0.c_2.d(-262967498, Id.Y_2(1, onNavigationBackClick), composerImpl),
                    m0.c_2.d(-696931179,
                        V9.f_2(isConnected, channel, isOnline, currentUserReachabilityStatus, onHeaderClick,
                            connectionState), composerImpl),
                    m0.c_2.d(-1130894860, Ee.k_2(channel, 8), composerImpl), composerImpl, 1794048)
            }
            // The stored restart object carries the same arguments and the original changed bits,
            // not the computed ones.
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = V9.c_2(channel, isOnline, currentUserReachabilityStatus, onNavigationBackClick,
                    onHeaderClick, viewModel, modifier, changed)
            }
        }

        /**
         * Draws a clickable row holding the other members' avatars followed by a column with the
         * channel title and, for channels of up to two members, the other member's role, or for
         * larger channels a fixed members label.
         */
        @JvmStatic
        fun ChannelHeaderInfo(
            channel: Channel, user: User?, isOnline: Boolean, reachabilityStatus: ka.j_2, onClick: () -> Unit,
            modifier: r0.s_2, composer: e0.k_2, changed: Int
        ) {
            val composerImpl = composer as e0.o_2
            composerImpl.b0(553539574)
            // Six flag groups are built here, one for each argument, from 2 or 4 for channel up to
            // 65536 or 131072 for modifier; the body is skipped only when the masked value equals
            // 0x12492, which means every argument returned its unchanged value and bit 0 of
            // changed is clear.
            val dirty = changed or (if (composerImpl.f(channel)) 4 else 2) or (if (composerImpl.f(user)) 32 else 16) or
                (if (composerImpl.g(isOnline)) 256 else 128) or (if (composerImpl.f(reachabilityStatus)) 2048 else 1024) or
                (if (composerImpl.h(onClick)) 16384 else 8192) or (if (composerImpl.f(modifier)) 131072 else 65536)
            if ((0x12493 and dirty) != 74898 || !composerImpl.A()) {
                composerImpl.Z(-1543634074)
                // The interaction source is created on the first pass only and then reused from
                // L(), so pressed state survives later passes.
                val rememberedSource = composerImpl.L()
                val empty = e0.j_2.a
                val interactionSource =
                    (if (rememberedSource === empty) A.A_2.h(composerImpl) else rememberedSource) as E.k_2
                composerImpl.p(false)
                val paddedModifier = androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 0.0f, 0.0f, 16f, 0.0f, 11)
                composerImpl.Z(-1543625588)
                // The click handler is rebuilt only when onClick's flag group equals 16384,
                // meaning h(onClick) was true, or when nothing is remembered yet; otherwise the
                // earlier Ua.e_2 wrapper is reused.
                val clickChanged = (0xe000 and dirty) == 16384
                var clickHandler = composerImpl.L()
                if (clickChanged || clickHandler === empty) {
                    clickHandler = Ua.e_2(1, onClick)
                    composerImpl.k0(clickHandler)
                }
                val clickAction = clickHandler as () -> Unit
                composerImpl.p(false)
                val clickableModifier = androidx.compose.foundation.d_2.b(paddedModifier, interactionSource, null,
                    false, null, clickAction, 28)

                // Row holding the avatars and the title column.
                val rowMeasurePolicy = E0_2.a(G.m_2.a, r0.d_2.J, composerImpl, 0)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.l()
                val rowModifier = r0.a_2.d(composerImpl, clickableModifier)
                val rowConstructor = P0.k_2.b
                composerImpl.d0()
                // The same node sequence is used for every layout in this file: d0 opens it, O
                // chooses between k with the constructor and n0, then B applies the measure
                // policy, the locals, the key hash and the modifier, and p(true) later closes it.
                if (composerImpl.O) {
                    composerImpl.k(rowConstructor)
                } else {
                    composerImpl.n0()
                }
                e0.w_2.B(P0.k_2.f, composerImpl, rowMeasurePolicy)
                e0.w_2.B(P0.k_2.e, composerImpl, rowLocals)
                val setRowKeyHash = P0.k_2.g
                // The key hash is written only on the first pass, or when the value read from L()
                // differs from P.
                if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                    r2.p_2.x(rowKeyHash, composerImpl, rowKeyHash, setRowKeyHash)
                }
                e0.w_2.B(P0.k_2.d, composerImpl, rowModifier)

                // The online status is passed as true only for an online channel with exactly two
                // members; with three members it is false even when isOnline is true.
                val showOnlineStatus = if (isOnline) channel.memberCount == 2 else false
                val locale = com.bumptech.glide.c_2.Q(user)
                // Counts every member except one, so a memberCount of 5 gives 4, while the avatar
                // list is built separately from the members whose user id differs from user's id.
                val otherMemberCount = channel.memberCount - 1
                // When user is null, user?.id is null and every member passes the filter, so the
                // current user may appear among the avatars.
                val otherMembers = channel.members.filter { it.user.id != user?.id }
                val avatars = otherMembers.map { Pair(it.user.image, it.user.name) }
                // Shifting the flags left by 6 and masking with 0x70000 moves reachabilityStatus's
                // group from bits 10 to 12 to bits 16 to 18, its place as the sixth argument of
                // H0.c_2.g; all other groups are dropped.
                H0.c_2.g(locale, otherMemberCount, avatars, null, showOnlineStatus, reachabilityStatus,
                    V9.A_2(0.0f, 40f, 5), composerImpl, (dirty shl 6) and 0x70000, 8)
                val base = r0.p_2.b
                G.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.m(base, 8f))

                // Column with the channel name and the subtitle.
                val columnMeasurePolicy = G.A_2.a(G.m_2.c, r0.d_2.M, composerImpl, 0)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.l()
                val columnModifier = r0.a_2.d(composerImpl, base)
                val columnConstructor = P0.k_2.b
                composerImpl.d0()
                if (composerImpl.O) {
                    composerImpl.k(columnConstructor)
                } else {
                    composerImpl.n0()
                }
                e0.w_2.B(P0.k_2.f, composerImpl, columnMeasurePolicy)
                e0.w_2.B(P0.k_2.e, composerImpl, columnLocals)
                val setColumnKeyHash = P0.k_2.g
                if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                    r2.p_2.x(columnKeyHash, composerImpl, columnKeyHash, setColumnKeyHash)
                }
                e0.w_2.B(P0.k_2.d, composerImpl, columnModifier)

                val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
                // The title text comes from oa.a_2 built from the current Context, with both the
                // channel and the current user passed to it.
                val title = oa.a_2(context).a(channel, user)
                val titleColor = V9.D_2.a
                val titleWeight = e1.w_2.F
                val titleSize = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(20)
                val titleLetterSpacing = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.o(0.3f, 4294967296L)
                val textStyleLocal = V3_2.a
                val titleBaseStyle = composerImpl.j(textStyleLocal) as a1.Y_2
                val titleLineHeight = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.k(1.2)
                val titlePlatformStyle = a1.J_2()
                val titleLineHeightStyle = m1.k_2(0, m1.h_2.d)
                V3_2.b(title, null, titleColor, titleSize, titleWeight, titleLetterSpacing, null, 0L, 2, false, 1, 0,
                    null,
                    titleBaseStyle.d(a1.Y_2(0L, 0L, null, null, null, 0L, 0, titleLineHeight, titlePlatformStyle,
                        titleLineHeightStyle, 15073279)), composerImpl, 200064, 3120, 55122)
                // The two branches open groups with different keys and each closes its own with
                // p(false), so they stay separate when memberCount crosses 2.
                if (channel.memberCount <= 2) {
                    composerImpl.Z(1766850714)
                    val otherMember = channel.members.firstOrNull { it.user.id != user?.id }
                    // The role is taken from extraData["metadata"]["role"] of the first member
                    // other than the current user; if metadata is not a map, or there is no such
                    // member, nothing is drawn.
                    val metadata = otherMember?.user?.extraData?.get("metadata")
                    if (metadata is Map<*, *>) {
                        val role = metadata["role"]
                        // An empty role string or a role of another type draws nothing, so the
                        // column then holds only the title.
                        if (role is String && role.length > 0) {
                            val roleLabel = H0.c_2.p(role, com.bumptech.glide.c_2.Q(user))
                            val roleColor = V9.D_2.g
                            val roleSize = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(11)
                            val roleLetterSpacing =
                                kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.o(0.4f, 4294967296L)
                            val roleBaseStyle = composerImpl.j(V3_2.a) as a1.Y_2
                            val roleLineHeight = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.j()
                            val rolePlatformStyle = a1.J_2()
                            val roleLineHeightStyle = m1.k_2(0, 0.0f)
                            V3_2.b(roleLabel, null, roleColor, roleSize, null, roleLetterSpacing, null, 0L, 0, false,
                                0, 0, null,
                                roleBaseStyle.d(a1.Y_2(0L, 0L, null, null, null, 0L, 0, roleLineHeight,
                                    rolePlatformStyle, roleLineHeightStyle, 15073279)), composerImpl, 3456, 0, 65394)
                        }
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.Z(1765939779)
                    val membersLabel = hl.u0_2.N(composerImpl, 2132017609)
                    val labelColor = V9.D_2.g
                    val labelSize = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(11)
                    val labelLetterSpacing = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.o(0.4f, 4294967296L)
                    val labelWeight = e1.w_2.D
                    val labelBaseStyle = composerImpl.j(textStyleLocal) as a1.Y_2
                    val labelLineHeight = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.j()
                    val labelPlatformStyle = a1.J_2()
                    val labelLineHeightStyle = m1.k_2(0, 0.0f)
                    V3_2.b(membersLabel, null, labelColor, labelSize, labelWeight, labelLetterSpacing, null, 0L, 0,
                        false, 0, 0, null,
                        labelBaseStyle.d(a1.Y_2(0L, 0L, null, null, null, 0L, 0, labelLineHeight, labelPlatformStyle,
                            labelLineHeightStyle, 15073279)), composerImpl, 200064, 0, 65362)
                    composerImpl.p(false)
                }
                // The two p(true) calls close the column and then the row, in the reverse order of
                // their opening d0 calls.
                composerImpl.p(true)
                composerImpl.p(true)
            } else {
                composerImpl.T()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = V9.d_2(channel, user, isOnline, reachabilityStatus, onClick, modifier, changed)
            }
        }

        /**
         * Draws an icon button that calls onClick through a remembered Ua.e_2 wrapper.
         */
        @JvmStatic
        fun NavigationBackButton(onClick: () -> Unit, modifier: r0.p_2, composer: e0.k_2, changed: Int) {
            val composerImpl = composer as e0.o_2
            composerImpl.b0(2104222962)
            val dirty = (if (composerImpl.h(onClick)) 4 else 2) or changed
            var currentModifier = modifier
            // Masking with 3 keeps bit 0 and the low bit of onClick's group; the value 2 means
            // h(onClick) was false and bit 0 of changed was clear.
            if ((dirty and 3) == 2 && composerImpl.A()) {
                composerImpl.T()
            } else {
                currentModifier = r0.p_2.b
                composerImpl.Z(1451760561)
                // The wrapper is rebuilt only when onClick's group equals 4, or on the first pass.
                val clickChanged = (dirty and 0xe) == 4
                var clickHandler = composerImpl.L()
                if (clickChanged || clickHandler === e0.j_2.a) {
                    clickHandler = Ua.e_2(2, onClick)
                    composerImpl.k0(clickHandler)
                }
                val clickAction = clickHandler as () -> Unit
                composerImpl.p(false)
                a0.G2_2.k(clickAction, null, false, null, V9.F_2.a, composerImpl, 196608, 30)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = V9.e_2(onClick, currentModifier, changed, 0)
            }
        }

        /**
         * Lays out a column with one AttachmentItem per attachment of the state's message; a
         * message without attachments gives an empty column.
         */
        @JvmStatic
        fun AttachmentsContent(
            attachmentState: xp.b_2, modifier: r0.s_2, onAttachmentClick: Function2<*, *, *>, composer: e0.k_2,
            changed: Int
        ) {
            val composerImpl = composer as e0.o_2
            composerImpl.b0(-1585905649)
            // When changed already holds a group for an argument, it is used as it stands; f or h
            // is called only for groups the caller left at zero, and the same rule holds for
            // modifier and onAttachmentClick below.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(attachmentState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(onAttachmentClick)) 256 else 128)
            }
            // The body runs unless bit 0 is clear and all three groups hold their unchanged values
            // 2, 16 and 128, which together with bit 0 clear is what 0x92 after masking with 0x93
            // means.
            if ((dirty and 0x93) != 146 || !composerImpl.A()) {
                val empty = e0.j_2.a
                val message = attachmentState.a
                val providedList = composerImpl.j(cq.h_2.j) as List<*>

                val columnMeasurePolicy = G.A_2.a(G.m_2.c, r0.d_2.M, composerImpl, 0)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.l()
                val columnModifier = r0.a_2.d(composerImpl, modifier)
                val columnConstructor = P0.k_2.b
                composerImpl.d0()
                if (composerImpl.O) {
                    composerImpl.k(columnConstructor)
                } else {
                    composerImpl.n0()
                }
                e0.w_2.B(P0.k_2.f, composerImpl, columnMeasurePolicy)
                e0.w_2.B(P0.k_2.e, composerImpl, columnLocals)
                val setColumnKeyHash = P0.k_2.g
                if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                    r2.p_2.x(columnKeyHash, composerImpl, columnKeyHash, setColumnKeyHash)
                }
                e0.w_2.B(P0.k_2.d, composerImpl, columnModifier)

                composerImpl.Z(-834354018)
                // Remembered values inside this loop are taken one after another from the
                // composer, so every attachment uses the same sequence of Z keys.
                for (attachment in message.attachments) {
                    val itemModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a_2.l(r0.p_2.b, 2f), 1.0f)
                    composerImpl.Z(-834344858)
                    // Each item keeps its own interaction source, created on the first pass only.
                    var rememberedSource = composerImpl.L()
                    if (rememberedSource === empty) {
                        rememberedSource = A.A_2.h(composerImpl)
                    }
                    val interactionSource = rememberedSource as E.k_2
                    // The default action built from p4.c_2(6) is created once and then reused
                    // without any invalidation check.
                    var rememberedDefault = r2.p_2.j(-834338142, composerImpl, false)
                    if (rememberedDefault === empty) {
                        rememberedDefault = p4.c_2(6)
                        composerImpl.k0(rememberedDefault)
                    }
                    val defaultAction = rememberedDefault as () -> Unit
                    composerImpl.p(false)
                    composerImpl.Z(-834342401)
                    val clickChanged = (dirty and 0x380) == 256
                    // The item's click wrapper is rebuilt when onAttachmentClick's group equals
                    // 256, or when f(attachment) or h(providedList) is true, so it always captures
                    // the current attachment and list.
                    val invalid = clickChanged or composerImpl.f(attachment) or composerImpl.h(providedList)
                    var rememberedClick = composerImpl.L()
                    if (invalid || rememberedClick === empty) {
                        rememberedClick = H_2(onAttachmentClick, attachment, providedList)
                        composerImpl.k0(rememberedClick)
                    }
                    val clickAction = rememberedClick as () -> Unit
                    composerImpl.p(false)
                    // The item is passed flags 0, so AttachmentItem works out every group itself.
                    AttachmentItem(attachment,
                        androidx.compose.foundation.d_2.d(itemModifier, interactionSource, null, defaultAction,
                            clickAction, 188), composerImpl, 0)
                }
                composerImpl.p(false)
                composerImpl.p(true)
            } else {
                composerImpl.T()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = W(attachmentState, modifier, onAttachmentClick, changed, 0)
            }
        }

        /**
         * Draws one attachment inside a t3_2.a container that uses the theme's colour g and the
         * shape e from cq.h_2.d, with content from Y_2(attachment).
         */
        @JvmStatic
        fun AttachmentItem(
            attachment: io.getstream.chat.android.models.Attachment, modifier: r0.s_2, composer: e0.k_2,
            changed: Int
        ) {
            val composerImpl = composer as e0.o_2
            composerImpl.b0(-1581924920)
            // Skipping needs attachment reported unchanged (2), modifier reported unchanged (16)
            // and bit 0 of changed clear, which is the 18 tested after masking with 0x13.
            val dirty = (if (composerImpl.f(attachment)) 4 else 2) or changed or
                (if (composerImpl.f(modifier)) 32 else 16)
            if ((dirty and 0x13) == 18 && composerImpl.A()) {
                composerImpl.T()
            } else {
                val color = (composerImpl.j(cq.h_2.a_4) as cq.z_2).g
                // Shifting right by 3 and masking with 0xe moves modifier's group from bits 4 to 6
                // into bits 1 to 3, the slot of modifier as the first argument of t3_2.a.
                t3_2.a(modifier, (composerImpl.j(cq.h_2.d) as cq.D_2).e, color, 0L, 0.0f, 0.0f, null,
                    m0.c_2.d(1256238861, Y_2(attachment), composerImpl), composerImpl,
                    ((dirty shr 3) and 0xe) or 0xc00000, 120)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = c_2(changed, 1, attachment, modifier)
            }
        }

        /**
         * Draws a bordered, clickable row with the item's title and a trailing check control; the
         * click goes through j_2 together with the remembered checked state and onclick.
         */
        @JvmStatic
        fun SelectableItemRow(
            item: f9.c_2, onclick: Function1<*, *>, modifier: r0.p_2, composer: e0.k_2, changed: Int
        ) {
            val composerImpl = composer as e0.o_2
            composerImpl.b0(1058404379)
            // 0x180 fills modifier's group with a constant, so only item, onclick and bit 0 of
            // changed decide whether the row is skipped.
            val dirty = changed or (if (composerImpl.h(item)) 4 else 2) or (if (composerImpl.h(onclick)) 32 else 16) or
                0x180
            val currentModifier: r0.p_2
            if ((dirty and 0x93) == 146 && composerImpl.A()) {
                composerImpl.T()
                currentModifier = modifier
            } else {
                currentModifier = r0.p_2.b
                composerImpl.Z(-1432522503)
                var rememberedChecked = composerImpl.L()
                val empty = e0.j_2.a
                // The checked state is seeded from item.E only when nothing is remembered yet;
                // later passes keep the remembered state even if item.E differs.
                if (rememberedChecked === empty) {
                    rememberedChecked = e0.w_2.u(item.E)
                    composerImpl.k0(rememberedChecked)
                }
                val checked = rememberedChecked as e0.c0_2
                composerImpl.p(false)
                val spacing = 8f
                val paddedModifier = androidx.compose.foundation.layout.a_2.n(currentModifier, 0.0f, spacing, 1)
                val shapesLocal = A1_2.a
                val borderedModifier = colorBorder(
                    ka.b_2.j(paddedModifier, (composerImpl.j(shapesLocal) as z1_2).a), 1f, B6.a_2.c,
                    (composerImpl.j(shapesLocal) as z1_2).a)
                composerImpl.Z(-1432511232)
                // The click wrapper is rebuilt only when onclick's group equals 32, meaning
                // h(onclick) was true, or on the first pass.
                val clickChanged = (dirty and 0x70) == 32
                var clickHandler = composerImpl.L()
                if (clickChanged || clickHandler === empty) {
                    clickHandler = j_2(checked, onclick, 3)
                    composerImpl.k0(clickHandler)
                }
                val clickAction = clickHandler as () -> Unit
                composerImpl.p(false)
                val clickableModifier = androidx.compose.foundation.d_2.c(7, clickAction, null, borderedModifier, false)
                val centerVertically = r0.d_2.K
                val contentModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.c_2.s(clickableModifier, centerVertically, 2), spacing)
                val fullAlpha = 1.0f
                val rowModifierBase = androidx.compose.foundation.layout.c_2.e(contentModifier, 1.0f)

                val rowMeasurePolicy = E0_2.a(G.m_2.h(spacing, r0.d_2.M), centerVertically, composerImpl, 54)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.l()
                val rowModifier = r0.a_2.d(composerImpl, rowModifierBase)
                val rowConstructor = P0.k_2.b
                composerImpl.d0()
                if (composerImpl.O) {
                    composerImpl.k(rowConstructor)
                } else {
                    composerImpl.n0()
                }
                e0.w_2.B(P0.k_2.f, composerImpl, rowMeasurePolicy)
                e0.w_2.B(P0.k_2.e, composerImpl, rowLocals)
                val setRowKeyHash = P0.k_2.g
                if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                    r2.p_2.x(rowKeyHash, composerImpl, rowKeyHash, setRowKeyHash)
                }
                e0.w_2.B(P0.k_2.d, composerImpl, rowModifier)

                if (!(1.0f > 0.0)) {
                    H.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = LayoutWeightElement(c0_2.q(1.0f, Float.MAX_VALUE), true)
                val contentColor = (composerImpl.j(U.o0_2.a) as y0.q_2).a
                val isLight = (composerImpl.j(U.h0_2.a) as U.f0_2).k()
                // The title alpha is 0.87 when isLight holds and y0.m_2.y of the content colour is
                // at most 0.5, or when isLight does not hold and that value is at least 0.5;
                // otherwise it is 1.0.
                val alpha = if (if (isLight) !(y0.m_2.y(contentColor) > 0.5) else !(y0.m_2.y(contentColor) < 0.5)) {
                    0.87f
                } else {
                    fullAlpha
                }
                val titleModifier = androidx.compose.foundation.layout.a_2.p(m2.c_2.l(weight, alpha), spacing, 0.0f,
                    0.0f, 0.0f, 14)
                val textAlign = m1.m_2(5)
                I2_2.b(item.B, titleModifier, 0L, 0L, null, 0L, textAlign, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 0, 0, 130556)
                // The check control reads checked.value on each pass, so a click that changes the
                // remembered state updates it without a new item.
                kq.c_2.c(null, (composerImpl.j(shapesLocal) as z1_2).a, 0L, 0L, checked.value as Boolean, false,
                    null, composerImpl, 0, 109)
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = C9.a_2(item, onclick, currentModifier, changed, 8)
            }
        }

        /**
         * Connects the view model to SelectionScreenContent: it shows the error from the state
         * through T4.e_2.f with dismiss and back handlers, and passes the state and a callable for
         * A0_2.add to the content.
         */
        @JvmStatic
        fun SelectionScreen(
            navigateBack: () -> Unit, modifier: r0.p_2, viewModel: A0_2, composer: e0.k_2, changed: Int
        ) {
            val composerImpl = composer as e0.o_2
            composerImpl.b0(-646619332)
            // 0x30 fills modifier's group with a constant, so skipping depends on navigateBack
            // reported unchanged (2), viewModel reported unchanged (128) and bit 0 of changed
            // being clear.
            val dirty = changed or (if (composerImpl.h(navigateBack)) 4 else 2) or 0x30 or
                (if (composerImpl.f(viewModel)) 256 else 128)
            val currentModifier: r0.p_2
            if ((dirty and 0x93) == 146 && composerImpl.A()) {
                composerImpl.T()
                currentModifier = modifier
            } else {
                composerImpl.V()
                // When bit 0 of changed is set and z() is false, the passed modifier is kept;
                // otherwise the default r0.p_2.b replaces it.
                if ((changed and 1) != 0 && !composerImpl.z()) {
                    composerImpl.T()
                    currentModifier = modifier
                } else {
                    currentModifier = r0.p_2.b
                }
                composerImpl.q()
                val state = kh.a_2.d(viewModel.c, composerImpl)
                val error = (state.value as Id.y0_2).e
                composerImpl.Z(-67166458)
                // XOR with 0x180 turns viewModel's group into a number above 256 only when changed
                // already held bits beyond the ones f sets, and in that case f(viewModel) decides;
                // the usual case is the second test, where f(viewModel) true leaves 256 in the
                // group.
                val viewModelBits = (dirty and 0x380) xor 0x180
                val dismissChanged =
                    viewModelBits > 256 && composerImpl.f(viewModel) || (dirty and 0x180) == 256
                var dismissHandler = composerImpl.L()
                val empty = e0.j_2.a
                if (dismissChanged || dismissHandler === empty) {
                    dismissHandler = Ao.c_2(viewModel, 9)
                    composerImpl.k0(dismissHandler)
                }
                val onDismiss = dismissHandler as () -> Unit
                composerImpl.p(false)
                composerImpl.Z(-67164137)
                val backChanged = (dirty and 0xe) == 4
                var backHandler = composerImpl.L()
                if (backChanged || backHandler === empty) {
                    backHandler = Id.s0_2(navigateBack, null)
                    composerImpl.k0(backHandler)
                }
                val onBack = backHandler as Function1<*, *>
                composerImpl.p(false)
                // The error value is taken from the collected state on each pass, while onDismiss
                // and onBack are reused until their inputs change.
                T4.e_2.f(error, onDismiss, onBack, composerImpl)
                val value = state.value as Id.y0_2
                composerImpl.Z(-67161012)
                val addChanged = viewModelBits > 256 && composerImpl.f(viewModel) || (dirty and 0x180) == 256
                var addHandler = composerImpl.L()
                if (addChanged || addHandler === empty) {
                    // The handler is a callable that names A0_2's add method with its JVM
                    // signature and is bound to viewModel; it is cast to et.g_2 and then handed on
                    // as a one-argument function.
                    addHandler = A.d_2(1, viewModel, A0_2::class.java, "add", "add(Ljava/lang/Object;)V", 0, 17)
                    composerImpl.k0(addHandler)
                }
                val addFunction = addHandler as et.g_2
                composerImpl.p(false)
                // Shifting by 6 and masking with 0x1f80 moves navigateBack's group into bits 7 to
                // 9 and modifier's group into bits 10 to 12, their places as the third and fourth
                // arguments.
                SelectionScreenContent(value, addFunction as Function1<*, *>, navigateBack, currentModifier,
                    composerImpl, (dirty shl 6) and 0x1f80, 0)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = C9.a_2(navigateBack, currentModifier, viewModel, changed, 7)
            }
        }

        /**
         * Draws a full-size U.w1_2.b frame with a top bar built from navigateBack and content
         * built from state and onEvent.
         */
        @JvmStatic
        fun SelectionScreenContent(
            state: Id.y0_2, onEvent: Function1<*, *>, navigateBack: () -> Unit, modifier: r0.p_2,
            composer: e0.k_2, changed: Int, defaults: Int
        ) {
            val composerImpl = composer as e0.o_2
            composerImpl.b0(-2085029025)
            // Groups the caller already filled in changed are kept; f and h are asked only for
            // groups that are still zero.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.h(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onEvent)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(navigateBack)) 256 else 128)
            }
            // Bit 3 of defaults marks modifier as not given; its group is then set to 0xc00 and
            // the default r0.p_2.b is used when the body runs.
            val modifierDefault = defaults and 8
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 2048 else 1024)
            }
            // Skipping needs bit 0 clear and all four groups at their unchanged values, which
            // together give 1170 after masking with 0x493.
            if ((dirty and 0x493) == 1170 && composerImpl.A()) {
                composerImpl.T()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = r0.p_2.b
                }
                val fillModifier = androidx.compose.foundation.layout.c_2.c(currentModifier, 1.0f)
                val insets = G.c_2.e(composerImpl)
                val topBar = m0.c_2.d(2004330277, Cp.l0_2(9, navigateBack), composerImpl)
                val content = m0.c_2.d(967170462, r_2(6, state, onEvent), composerImpl)
                U.w1_2.b(insets.k, fillModifier, null, topBar, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L,
                    0L, 0L, content, composerImpl, 3072, 100663296, 262132)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = w0_2(state, onEvent, navigateBack, currentModifier, changed, defaults)
            }
        }

        /**
         * Draws the item's title in upper case with B6.b_2.b as its text style.
         */
        @JvmStatic
        fun SectionHeader(item: f9.c_2, modifier: r0.p_2, composer: e0.k_2, changed: Int) {
            val composerImpl = composer as e0.o_2
            composerImpl.b0(-330567778)
            val currentModifier: r0.p_2
            // Skipping needs item reported unchanged (2) and bit 0 of changed clear; modifier's
            // group is fixed by 0x30.
            if ((((if (composerImpl.h(item)) 4 else 2) or changed or 0x30) and 0x13) == 18 && composerImpl.A()) {
                composerImpl.T()
                currentModifier = modifier
            } else {
                currentModifier = r0.p_2.b
                // Locale.ROOT keeps the result the same on every device locale, so "recent" always
                // becomes "RECENT".
                val title = item.B.uppercase(Locale.ROOT)
                val style = B6.b_2.b
                I2_2.b(title, androidx.compose.foundation.layout.a_2.n(currentModifier, 0.0f, 16f, 1), 0L, 0L, null,
                    0L, null, 0L, 2, false, 1, 0, null, style, composerImpl, 0, 3120, 55292)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = c_2(changed, 3, item, currentModifier)
            }
        }

        /**
         * Draws a full-width row with a leading element, an 8-unit spacer and a label formatted
         * from start and end.
         */
        @JvmStatic
        fun DateRangeRow(start: Long, end: Long, composer: e0.k_2, changed: Int) {
            val composerImpl = composer as e0.o_2
            composerImpl.b0(-267164129)
            // start's group is computed only when the caller left it at zero, while end's group is
            // always ORed in from e(end).
            if ((((if ((changed and 6) == 0) changed or (if (composerImpl.e(start)) 4 else 2) else changed) or
                    (if (composerImpl.e(end)) 32 else 16)) and 0x13) == 18 && composerImpl.A()
            ) {
                composerImpl.T()
            } else {
                val base = r0.p_2.b
                val fullWidth = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
                val centerVertically = r0.d_2.K

                val rowMeasurePolicy = E0_2.a(G.m_2.a, centerVertically, composerImpl, 48)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.l()
                val rowModifier = r0.a_2.d(composerImpl, fullWidth)
                val rowConstructor = P0.k_2.b
                composerImpl.d0()
                if (composerImpl.O) {
                    composerImpl.k(rowConstructor)
                } else {
                    composerImpl.n0()
                }
                e0.w_2.B(P0.k_2.f, composerImpl, rowMeasurePolicy)
                e0.w_2.B(P0.k_2.e, composerImpl, rowLocals)
                val setRowKeyHash = P0.k_2.g
                if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                    r2.p_2.x(rowKeyHash, composerImpl, rowKeyHash, setRowKeyHash)
                }
                e0.w_2.B(P0.k_2.d, composerImpl, rowModifier)

                gi.h0_2.f(6, 0, composerImpl, androidx.compose.foundation.layout.c_2.m(base, 12f))
                G.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.m(base, 8f))
                // The label is string resource 2132018416 with the two Ek.b_2.m0 results as its
                // format arguments, start first and then end.
                val label = hl.u0_2.M(2132018416, arrayOf<Any?>(Ek.b_2.m0(start), Ek.b_2.m0(end)), composerImpl)
                val style = (composerImpl.j(cq.h_2.c) as cq.F_2).g
                V3_2.b(label, null, (composerImpl.j(cq.h_2.a_4) as cq.z_2).c, 0L, null, 0L, null, 0L, 0, false, 0,
                    0, null, style, composerImpl, 0, 0, 65530)
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = X(changed, start, end)
            }
        }

        /**
         * Draws a button in a padded box with a badge aligned to the box; the badge shows count
         * only when count is positive.
         */
        @JvmStatic
        fun ScrollToBottomButton(
            count: Int, onClick: () -> Unit, modifier: r0.s_2, composer: e0.k_2, changed: Int, defaults: Int
        ) {
            val composerImpl = composer as e0.o_2
            composerImpl.b0(987623669)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.d(count)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onClick)) 32 else 16)
            }
            // Bit 2 of defaults marks modifier as not given; its group is then set to 0x180 and
            // r0.p_2.b is used.
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.A()) {
                composerImpl.T()
            } else {
                val base = r0.p_2.b
                if (modifierDefault != 0) {
                    currentModifier = base
                }
                composerImpl.Z(-612776658)
                // The semantics block is built once and reused on every later pass, since nothing
                // here invalidates it.
                var rememberedSemantics = composerImpl.L()
                if (rememberedSemantics === e0.j_2.a) {
                    rememberedSemantics = Lv.j_2(25)
                    composerImpl.k0(rememberedSemantics)
                }
                val semantics = rememberedSemantics as Function1<*, *>
                composerImpl.p(false)
                val boxModifierBase = androidx.compose.foundation.layout.a_2.l(
                    X0.n_2.b(currentModifier, false, semantics), 16f)

                val boxMeasurePolicy = G.t_2.d(r0.d_2.E, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.l()
                val boxModifier = r0.a_2.d(composerImpl, boxModifierBase)
                val boxConstructor = P0.k_2.b
                composerImpl.d0()
                if (composerImpl.O) {
                    composerImpl.k(boxConstructor)
                } else {
                    composerImpl.n0()
                }
                e0.w_2.B(P0.k_2.f, composerImpl, boxMeasurePolicy)
                e0.w_2.B(P0.k_2.e, composerImpl, boxLocals)
                val setBoxKeyHash = P0.k_2.g
                if (composerImpl.O || composerImpl.L() != boxKeyHash) {
                    r2.p_2.x(boxKeyHash, composerImpl, boxKeyHash, setBoxKeyHash)
                }
                e0.w_2.B(P0.k_2.d, composerImpl, boxModifier)

                val boxScope = androidx.compose.foundation.layout.b_2.a
                // The button is tagged with the string "Stream_ScrollToBottomButton" through
                // androidx.compose.ui.platform.a_2.a.
                val buttonModifier = androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.a_2.p(base, 0.0f, 12f, 0.0f, 0.0f, 13), 48f),
                    "Stream_ScrollToBottomButton")
                val shape = O.g_2.a
                val colorsLocal = cq.h_2.a_4
                // Shifting right by 3 and masking with 0xe moves onClick's group from bits 4 to 6
                // into bits 1 to 3, its place as the first argument of t3_2.c.
                t3_2.c(onClick, buttonModifier, false, shape, (composerImpl.j(colorsLocal) as cq.z_2).h,
                    (composerImpl.j(colorsLocal) as cq.z_2).l, 0.0f, 4f, null, Op.f_2.a, composerImpl,
                    ((dirty shr 3) and 0xe) or 0xc00030, 836)
                val badgeModifier = boxScope.a(base, r0.d_2.B)
                // A count of 0 or any negative number hides the badge.
                val showBadge = count > 0
                yv.g_2.e(showBadge, badgeModifier, null, m0.c_2.d(-493213885, J6.n_2(count, 1), composerImpl),
                    composerImpl, 3072)
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = Op.I_2(count, changed, defaults, onClick, currentModifier)
            }
        }

        /**
         * Draws a full-width button 48 units high with 8-unit rounded corners that calls
         * onSignInClick.
         */
        @JvmStatic
        fun SignInButton(onSignInClick: () -> Unit, modifier: r0.p_2?, composer: e0.k_2, changed: Int) {
            val composerImpl = composer as e0.o_2
            composerImpl.b0(-1266031626)
            // 0x30 fixes modifier's group, so skipping depends only on onSignInClick and bit 0 of
            // changed.
            val dirty = (if ((changed and 6) == 0) (if (composerImpl.h(onSignInClick)) 4 else 2) or changed else changed) or
                0x30
            var currentModifier = modifier
            if ((dirty and 0x13) == 18 && composerImpl.A()) {
                composerImpl.T()
            } else {
                currentModifier = r0.p_2.b
                val colors = a0.P_2.a((composerImpl.j(U.h0_2.a) as U.f0_2).h(), 0L, 0L, 0L, composerImpl, 14)
                // onSignInClick is the first argument both here and in a0.G2_2.d, so its group
                // stays in bits 1 to 3 when masked with 0xe.
                a0.G2_2.d(onSignInClick,
                    androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.e(currentModifier, 1.0f), 48f),
                    false, O.g_2.a(8f), colors, null, null, f7.e_2.a, composerImpl, (dirty and 0xe) or 0x30000000,
                    484)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = Fp.e_2(changed, 15, onSignInClick, currentModifier)
            }
        }

        /**
         * Draws a column with a title, a subtitle and SignInButton on a background whose top
         * corners are rounded by 16 units.
         */
        @JvmStatic
        fun SignInPrompt(changed: Int, onSignInClick: () -> Unit, composer: e0.k_2, modifier: r0.s_2) {
            val composerImpl = composer as e0.o_2
            composerImpl.b0(-1664433832)
            // Skipping needs onSignInClick reported unchanged (2), modifier reported unchanged
            // (16) and bit 0 of changed clear.
            val dirty = (if (composerImpl.h(onSignInClick)) 4 else 2) or changed or
                (if (composerImpl.f(modifier)) 32 else 16)
            if ((dirty and 0x13) == 18 && composerImpl.A()) {
                composerImpl.T()
            } else {
                val fullWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                val background = y0.q_2.e
                val padding = 16f
                val containerModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.b(fullWidth, background,
                        O.g_2.c(padding, padding, 0.0f, 0.0f, 12)), padding, 24f)
                val centerHorizontally = r0.d_2.N

                val columnMeasurePolicy = G.A_2.a(G.m_2.c, centerHorizontally, composerImpl, 48)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.l()
                val columnModifier = r0.a_2.d(composerImpl, containerModifier)
                val columnConstructor = P0.k_2.b
                composerImpl.d0()
                if (composerImpl.O) {
                    composerImpl.k(columnConstructor)
                } else {
                    composerImpl.n0()
                }
                e0.w_2.B(P0.k_2.f, composerImpl, columnMeasurePolicy)
                e0.w_2.B(P0.k_2.e, composerImpl, columnLocals)
                val setColumnKeyHash = P0.k_2.g
                if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                    r2.p_2.x(columnKeyHash, composerImpl, columnKeyHash, setColumnKeyHash)
                }
                e0.w_2.B(P0.k_2.d, composerImpl, columnModifier)

                val title = hl.u0_2.N(composerImpl, 2132018105)
                val titleWeight = e1.w_2.L
                val titleSize = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(18)
                V3_2.b(title, null, y0.q_2.b, titleSize, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 200064, 0, 131026)
                val base = r0.p_2.b
                G.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(base, 8f))
                val subtitle = hl.u0_2.N(composerImpl, 2132018524)
                val subtitleSize = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(14)
                V3_2.b(subtitle, null, y0.q_2.c, subtitleSize, null, 0L, m1.m_2(3), 0L, 0, false, 0, 0, null, null,
                    composerImpl, 3456, 0, 130546)
                G.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(base, padding))
                // Only onSignInClick's group is handed on, and it stays in bits 1 to 3 because
                // onSignInClick is the first argument of SignInButton too.
                SignInButton(onSignInClick, null, composerImpl, dirty and 0xe)
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = c_2(onSignInClick, modifier, changed, 28)
            }
        }

        /**
         * Fills the given space with a box, runs a block built from context and viewModel, and
         * places SignInPrompt in that box, calling into the view model when sign-in is clicked.
         */
        @JvmStatic
        fun SignInOverlay(modifier: r0.p_2, viewModel: app.settings.A_2, composer: e0.k_2, changed: Int) {
            val composerImpl = composer as e0.o_2
            composerImpl.b0(-1479147106)
            var currentModifier = modifier
            // ORing in 6 fills modifier's group, so skipping depends on viewModel reported
            // unchanged (16) and bit 0 of changed being clear.
            if (((changed or 6 or (if (composerImpl.h(viewModel)) 32 else 16)) and 0x13) == 18 && composerImpl.A()) {
                composerImpl.T()
            } else {
                composerImpl.V()
                val base = r0.p_2.b
                if ((changed and 1) != 0 && !composerImpl.z()) {
                    composerImpl.T()
                } else {
                    currentModifier = base
                }
                composerImpl.q()
                val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
                composerImpl.Z(-356318422)
                // The block is rebuilt whenever h reports that viewModel or context changed;
                // e0.w_2.f is then called with it and the constant key Unit.
                val effectInvalid = composerImpl.h(viewModel) or composerImpl.h(context)
                var rememberedEffect = composerImpl.L()
                val empty = e0.j_2.a
                if (effectInvalid || rememberedEffect === empty) {
                    rememberedEffect = f7.l_2(null, context, viewModel)
                    composerImpl.k0(rememberedEffect)
                }
                val effect = rememberedEffect as Function2<*, *, *>
                composerImpl.p(false)
                e0.w_2.f(effect, composerImpl, Unit)
                val fillModifier = androidx.compose.foundation.layout.c_2.c(currentModifier, 1.0f)

                val boxMeasurePolicy = G.t_2.d(r0.d_2.A, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.l()
                val boxModifier = r0.a_2.d(composerImpl, fillModifier)
                val boxConstructor = P0.k_2.b
                composerImpl.d0()
                if (composerImpl.O) {
                    composerImpl.k(boxConstructor)
                } else {
                    composerImpl.n0()
                }
                e0.w_2.B(P0.k_2.f, composerImpl, boxMeasurePolicy)
                e0.w_2.B(P0.k_2.e, composerImpl, boxLocals)
                val setBoxKeyHash = P0.k_2.g
                if (composerImpl.O || composerImpl.L() != boxKeyHash) {
                    r2.p_2.x(boxKeyHash, composerImpl, boxKeyHash, setBoxKeyHash)
                }
                e0.w_2.B(P0.k_2.d, composerImpl, boxModifier)

                val promptModifier = androidx.compose.foundation.layout.b_2.a.a(base, r0.d_2.H)
                composerImpl.Z(112918596)
                val viewModelChanged = composerImpl.h(viewModel)
                var rememberedSignIn = composerImpl.L()
                if (viewModelChanged || rememberedSignIn === empty) {
                    // The click callback is rebuilt only when viewModel changes, so SignInPrompt
                    // sees the same lambda on later passes.
                    rememberedSignIn = eb.p_2(viewModel, 3)
                    composerImpl.k0(rememberedSignIn)
                }
                val onSignInClick = rememberedSignIn as () -> Unit
                composerImpl.p(false)
                // Passing 0 as changed makes SignInPrompt compute the flag groups of both its
                // arguments itself.
                SignInPrompt(0, onSignInClick, composerImpl, promptModifier)
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = c_2(changed, 27, currentModifier, viewModel)
            }
        }

        /**
         * Draws one selection handle at the position supplied by a remembered provider, with the
         * height of the text line that holds its offset.
         */
        @JvmStatic
        fun SelectionHandle(
            isStartHandle: Boolean, direction: m1.l_2, manager: T.Z_2, composer: e0.k_2, changed: Int
        ) {
            val composerImpl = composer as e0.o_2
            composerImpl.b0(-1344558920)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(isStartHandle)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(direction)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(manager)) 256 else 128)
            }
            // The second argument is true when bit 0 is set or any of the three groups differs
            // from its unchanged value; Q decides from both arguments whether the body runs.
            if (composerImpl.Q(dirty and 1, (dirty and 0x93) != 146)) {
                val startBits = dirty and 0xe
                // The position provider is rebuilt when isStartHandle's group equals 4 or
                // f(manager) is true; the handle object below uses h(manager) instead of f.
                val positionInvalid = (startBits == 4) or composerImpl.f(manager)
                var rememberedPosition = composerImpl.L()
                val empty = e0.j_2.a
                if (positionInvalid || rememberedPosition === empty) {
                    rememberedPosition = T.S_2(manager, isStartHandle)
                    composerImpl.k0(rememberedPosition)
                }
                val positionProvider = rememberedPosition as C0_2
                val handleInvalid = (startBits == 4) or composerImpl.h(manager)
                var rememberedHandle = composerImpl.L()
                if (handleInvalid || rememberedHandle === empty) {
                    rememberedHandle = T.a0_2(manager, isStartHandle)
                    composerImpl.k0(rememberedHandle)
                }
                val handle = rememberedHandle as T.l_2
                val collapsed = a1.X.f(manager.k().b)
                // The selection range packs two offsets into one long: the start handle reads the
                // high 32 bits and the end handle the low 32 bits.
                val offset = if (isStartHandle) {
                    manager.k().b shr 32
                } else {
                    manager.k().b and 0xffffffffL
                }
                val offsetIndex = offset.toInt()
                // Height of the text line that holds the handle's offset, or zero when it can't be measured.
                var lineHeight = 0.0f
                // lineHeight stays 0 when there is no layout result, the offset is negative or the
                // text is empty.
                val layoutResult = manager.d?.d()
                if (layoutResult != null) {
                    val textLayout = layoutResult.a
                    if (offsetIndex >= 0 && textLayout.a.a.B.length != 0) {
                        val multiParagraph = textLayout.b
                        // The line index is capped at the smaller of b - 1 and f - 1, so an offset
                        // past the end still maps to the last line instead of leaving the range.
                        val line = Math.min(multiParagraph.d(offsetIndex),
                            Math.min(multiParagraph.b - 1, multiParagraph.f - 1))
                        // The height is measured only when the offset does not pass the value c
                        // returns for that line; otherwise it stays 0.
                        if (offsetIndex <= multiParagraph.c(line, false)) {
                            multiParagraph.m(line)
                            val paragraphs = multiParagraph.h
                            val info = paragraphs.get(a1.u_2.f(line, paragraphs)) as a1.C_2
                            val paragraph = info.a
                            val localLine = line - info.d
                            val layout = paragraph.d
                            // The height is e minus g of the local line in that paragraph's
                            // layout.
                            lineHeight = layout.e(localLine) - layout.g(localLine)
                        }
                    }
                }
                val base = r0.p_2.b
                val providerChanged = composerImpl.h(positionProvider)
                var rememberedPointer = composerImpl.L()
                if (providerChanged || rememberedPointer === empty) {
                    rememberedPointer = A.l_2(positionProvider, 6)
                    composerImpl.k0(rememberedPointer)
                }
                // Shifting left by 3 and masking with 0x3f0 moves isStartHandle's group to bits 4
                // to 6 and direction's group to bits 7 to 9, their places as the second and third
                // arguments of rj.e_2.y.
                rj.e_2.y(handle, isStartHandle, direction, collapsed, 0L, lineHeight,
                    J0.C_2.c(base, positionProvider, rememberedPointer as PointerInputEventHandler), composerImpl,
                    (dirty shl 3) and 0x3f0)
            } else {
                composerImpl.T()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = T.f_2(isStartHandle, direction, manager, changed)
            }
        }

        /**
         * Opens PickerDialog with a picker state whose start time is the current hour of day and
         * minute; confirming passes that state to onConfirm through u0_2.
         */
        @JvmStatic
        fun TimePickerDialog(changed: Int, onDismiss: () -> Unit, onConfirm: Function1<*, *>, composer: e0.k_2) {
            val composerImpl = composer as e0.o_2
            composerImpl.b0(1874731899)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.h(onConfirm)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0x13) == 18 && composerImpl.A()) {
                composerImpl.T()
            } else {
                // Calendar.getInstance uses the default time zone and locale, so HOUR_OF_DAY gives
                // 0 to 23.
                val now = Calendar.getInstance()
                val hour = now.get(Calendar.HOUR_OF_DAY)
                val minute = now.get(Calendar.MINUTE)
                val inputs = arrayOfNulls<Any>(0)
                val saver = T4.u_2(27, B0_2.V, a0.U_2.Q)
                // The initialiser is rebuilt when d reports a changed hour or minute, yet lp.a_2.m
                // is given no inputs, so a state already saved by the saver is kept.
                val initInvalid = composerImpl.d(hour) or composerImpl.d(minute)
                var rememberedInit = composerImpl.L()
                val empty = e0.j_2.a
                if (initInvalid || rememberedInit === empty) {
                    rememberedInit = Lg.b_2(hour, minute, 2)
                    composerImpl.k0(rememberedInit)
                }
                val pickerState = lp.a_2.m(inputs, saver, rememberedInit as () -> Any?, composerImpl, 0, 4) as w4_2
                composerImpl.Z(1693805818)
                var rememberedDismiss = composerImpl.L()
                if (rememberedDismiss === empty) {
                    rememberedDismiss = Cp.k0_2(17, onDismiss)
                    composerImpl.k0(rememberedDismiss)
                }
                val dismissAction = rememberedDismiss as () -> Unit
                composerImpl.p(false)
                composerImpl.Z(1693807017)
                // The confirm wrapper is rebuilt when onConfirm's group equals 4 or h(pickerState)
                // is true, so it always reads the current picker state.
                val confirmInvalid = ((dirty and 0xe) == 4) or composerImpl.h(pickerState)
                var rememberedConfirm = composerImpl.L()
                if (confirmInvalid || rememberedConfirm === empty) {
                    rememberedConfirm = u0_2(8, onConfirm, pickerState)
                    composerImpl.k0(rememberedConfirm)
                }
                val confirmAction = rememberedConfirm as () -> Unit
                composerImpl.p(false)
                // 384 sets bits 7 and 8, so PickerDialog treats its content slot as unchanged.
                PickerDialog(dismissAction, confirmAction, m0.c_2.d(-273884307, x_2(pickerState, 5), composerImpl),
                    composerImpl, 384)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = Fp.e_2(changed, 3, onConfirm, onDismiss)
            }
        }

        /**
         * Shows an et.L_2.a dialog with a confirm button, a dismiss button and the given content;
         * onDismiss is passed both as the dialog's own dismiss callback and to the dismiss button.
         */
        @JvmStatic
        fun PickerDialog(
            onDismiss: () -> Unit, onConfirm: () -> Unit, content: m0.b_2, composer: e0.k_2, changed: Int
        ) {
            val composerImpl = composer as e0.o_2
            composerImpl.b0(-1325019395)
            val dirty = changed or (if (composerImpl.h(onDismiss)) 4 else 2) or
                (if (composerImpl.h(onConfirm)) 32 else 16)
            // Skipping needs bit 0 clear, onDismiss and onConfirm reported unchanged, and bit 7
            // set, which comes only from changed because content is not checked here.
            if ((dirty and 0x93) == 146 && composerImpl.A()) {
                composerImpl.T()
            } else {
                // onDismiss stays first in both calls, so its group in bits 1 to 3 is handed on as
                // it is.
                et.L_2.a(onDismiss, m0.c_2.d(1371816373, Cp.l0_2(26, onConfirm), composerImpl), null,
                    m0.c_2.d(760547315, Cp.l0_2(27, onDismiss), composerImpl),
                    m0.c_2.d(149278257, B6.f_2(content, 1), composerImpl), null, 0L, 0L, null, composerImpl,
                    (dirty and 0xe) or 0x30c30)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = C9.a_2(onDismiss, onConfirm as Any, content as Any, changed, 12)
            }
        }

        /** Runs the request in a call job that is cancelled together with the caller's job, and awaits it. */
        @JvmStatic
        suspend fun executeWithCallJob(client: es.f_2, request: ls.d_2): Any? {
            // The call job is built from request.e, and the call's context joins it with the
            // client's G context and ds.h_2.a.
            val callJob: yu.r0_2 = yu.l0_2(request.e)
            val callContext = client.G + callJob + ds.h_2.a
            val parentJob = coroutineContext[yu.A_2.B] as yu.k0_2?
            if (parentJob != null) {
                // The handle returned from registering on the parent job is handed to a completion
                // handler on the call job.
                val handle = parentJob.X(true, true, At.a_2(callJob, 19))
                callJob.A0(At.a_2(handle, 18))
            }
            // The request runs as a deferred in the client's scope with start mode 2, and its
            // context gets the extra ds.i_2 element built from the call context.
            val deferred = yu.G_2.f(client, callContext + ds.i_2(callContext), ds.b_2(client, request, null), 2)
            return deferred.l()
        }

        /**
         * Attaches span to the range start to end as SPAN_EXCLUSIVE_EXCLUSIVE after removing spans
         * of the same class that cover exactly that range with those flags.
         */
        @JvmStatic
        fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // getSpans matches spans that overlap the range and share span's runtime class; one
            // set on 2 to 5 is removed when replacing 2 to 5, while one on 2 to 6 or with other
            // flags stays.
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end
                    && builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    builder.removeSpan(existing)
                }
            }
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Returns a finished task's result at once or suspends until the task completes, as the
         * value returned by r() shows.
         */
        @JvmStatic
        fun awaitTask(task: Fj.p_2, continuation: Jl.z_2): Any? {
            // For a finished task, a stored exception is thrown first, then the cancelled flag d
            // becomes CancellationException, and only otherwise is the result read.
            if (task.j()) {
                val exception = task.f()
                if (exception != null) {
                    throw exception
                }
                if (task.d) {
                    throw CancellationException("Task " + task + " was cancelled normally.")
                }
                return task.g()
            }
            // The cancellable continuation is built around the caller's continuation and s() is
            // called before the listener is registered.
            val cancellable = yu.l_2(1, x1_2.y(continuation))
            cancellable.s()
            // The listener runs on Iu.a_2.A and is given the cancellable continuation.
            task.n(Iu.a_2.A, Hv.v_2(cancellable, 3))
            return cancellable.r()
        }

        /**
         * Turns a single colour into a y0.M_2 brush and draws the border through brushBorder.
         */
        @JvmStatic
        fun colorBorder(modifier: r0.s_2, width: Float, color: Long, shape: y0.J_2): r0.s_2 {
            return brushBorder(modifier, width, y0.M_2(color), shape)
        }

        /**
         * The border element is added after every element already in modifier, so padding or other
         * layout modifiers placed earlier stay outside the border.
         */
        @JvmStatic
        fun brushBorder(modifier: r0.s_2, width: Float, brush: y0.M_2, shape: y0.J_2): r0.s_2 {
            return modifier.e(BorderModifierNodeElement(width, brush, shape))
        }

        /** Asks the nearest ancestor bring-into-view parent to show the bounds supplied by [boundsProvider]. */
        @JvmStatic
        suspend fun requestBringIntoView(node: P0.n_2, boundsProvider: () -> Any?) {
            val modifierNode = node as r0.r_2
            // A node that is not attached returns at once and asks nothing.
            val attached = modifierNode.A_3.N
            if (!attached) {
                return
            }
            if (!attached) {
                M0.a_2.b("visitAncestors called on an unattached node")
            }
            // The search starts at the node above this one in its own chain and then continues
            // from the head of each ancestor layout node's chain.
            var current: r0.r_2? = modifierNode.A_3.E
            var layoutNode: P0.M_2? = P0.o_2.g(node)
            var found: r0.r_2? = null
            search@ while (layoutNode != null) {
                // A layout node is searched only when its aggregate mask holds the 0x80000 bit;
                // otherwise the walk moves straight to its parent.
                if ((layoutNode.f0.e.D and 0x80000) != 0) {
                    while (current != null) {
                        if ((current.C_3 and 0x80000) != 0) {
                            var candidate: r0.r_2? = current
                            var stack: g0.e_2? = null
                            while (candidate != null) {
                                // The first U0.a_2 found ends the whole search; no farther
                                // ancestor is checked.
                                if (candidate is U0.a_2) {
                                    found = candidate
                                    break@search
                                }
                                // A P0.p_2 carrying the bit is searched inside through its P
                                // chain: a single matching child becomes the next candidate
                                // directly, while two or more are pushed onto stack.
                                if ((candidate.C_3 and 0x80000) != 0 && candidate is P0.p_2) {
                                    var child: r0.r_2? = (candidate as P0.p_2).P
                                    var count = 0
                                    while (child != null) {
                                        if ((child.C_3 and 0x80000) != 0) {
                                            if (++count == 1) {
                                                candidate = child
                                            } else {
                                                if (stack == null) {
                                                    stack = g0.e_2(arrayOfNulls<r0.r_2>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.b(candidate)
                                                    candidate = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.F_3
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Once a candidate yields nothing more, the next one is taken from
                                // stack through P0.o_2.b, and the inner loop ends when that gives
                                // null.
                                candidate = P0.o_2.b(stack)
                            }
                        }
                        current = current.E
                    }
                }
                // Moves to the parent layout node and restarts from its chain head; the search
                // ends when w() returns null.
                layoutNode = layoutNode.w()
                current = layoutNode?.f0?.d
            }
            // With no matching ancestor the request is dropped without error.
            val parent = found as U0.a_2? ?: return
            val coordinates = P0.o_2.f(node)
            // The parent is given this node's coordinates together with a U.D1_2 that holds
            // boundsProvider and the same coordinates.
            parent.A(coordinates, U.D1_2(boundsProvider, coordinates))
        }

        /**
         * Closes closeable and ignores an IOException from close; null is accepted, and a runtime
         * exception from close still propagates.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        /** Packs the target width and height, limited by [maxSize], into one long (width in the high bits). */
        @JvmStatic
        fun computeDstSize(width: Int, height: Int, size: q5.i_2, scale: q5.g_2, maxSize: q5.i_2): Long {
            // Starts from the source width and height and replaces them with the converted size
            // unless size equals q5.i_2.c.
            var dstWidth = width
            var dstHeight = height
            if (size != q5.i_2.c) {
                // toPx can return Int.MIN_VALUE or Int.MAX_VALUE for a side that is not a q5.a_2;
                // such sides skip the limits below.
                dstWidth = toPx(size.a, scale)
                dstHeight = toPx(size.b, scale)
            }
            val maxWidth = maxSize.a
            // A side is limited only when its maxSize entry is a q5.a_2 and the side holds a real
            // value; a width of 2000 with a limit of 1024 becomes 1024, while a width of 800 stays
            // 800.
            if (maxWidth is q5.a_2 && dstWidth != Int.MIN_VALUE && dstWidth != Int.MAX_VALUE) {
                val limit = maxWidth.a
                if (dstWidth > limit) {
                    dstWidth = limit
                }
            }
            val maxHeight = maxSize.b
            if (maxHeight is q5.a_2 && dstHeight != Int.MIN_VALUE && dstHeight != Int.MAX_VALUE) {
                val limit = maxHeight.a
                if (dstHeight > limit) {
                    dstHeight = limit
                }
            }
            // Width 1024 and height 1000 pack as 1024 shifted left by 32 ORed with 1000; the
            // height is masked so that a negative value cannot overwrite the width.
            return (dstHeight.toLong() and 0xffffffffL) or (dstWidth.toLong() shl 32)
        }

        /**
         * Divides the target size by the source size for each side and picks the larger or smaller
         * ratio by the scale's ordinal.
         */
        @JvmStatic
        fun computeSizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: q5.g_2): Double {
            // The division is done in Double, so a source side of 0 gives Infinity, or NaN when
            // the target side is also 0, instead of throwing.
            val widthPercent = dstWidth.toDouble() / srcWidth
            val heightPercent = dstHeight.toDouble() / srcHeight
            // With a 400 by 200 source and a 100 by 100 target the ratios are 0.25 and 0.5, so
            // ordinal 0 returns 0.5 and ordinal 1 returns 0.25.
            return when (scale.ordinal) {
                0 -> Math.max(widthPercent, heightPercent)
                1 -> Math.min(widthPercent, heightPercent)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
