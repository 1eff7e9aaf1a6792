/*
 * Collects standalone helpers around one composable screen. NavigationScreen resolves an L_2
 * instance from the current view-model store owner and keeps several remembered state holders
 * across recompositions. It picks the current tab title by the index held in the observed profile
 * and passes everything to cq.h_2.a through one lambda. The remaining functions stand alone:
 * URL-checked document setup, adapter lookup for a few collection and map classes, MIME type
 * guessing from a URL's extension, HTML reading, a pair parser that skips empty slices, and
 * prefix-based name derivation.
 */
package app.util2

import A.A_2
import Bv.k1_2
import Cp.I_2
import android.content.Context
import android.webkit.MimeTypeMap
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.measurement.D1_2
import compose.runtime.W
import compose.runtime.c0_2
import compose.runtime.t0_2
import gi.h0_2
import app.messages.hiddenarchived.H_2
import java.net.MalformedURLException
import java.net.URL
import java.util.Collections
import app.channel.settings.L_2
import app.viewmodel.r0_2
import z.o0_2

// Screen with section tabs; takes the composer, the changed flags and the default mask explicitly.
fun NavigationScreen(
    onNavigateBack: Zs.a_2<*>,
    modifier: r0.s_2?,
    matrixEngine: L_2?,
    composer: e0.k_2,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as e0.o_2
    composerImpl.b0(-1949068995)
    // If the caller left bits 1-2 undetermined (changed and 6 == 0), the bits for onNavigateBack
    // are set to 4 when composerImpl.h reports true and to 2 otherwise.
    var dirty =
        if ((changed and 6) == 0) {
            changed or (if (composerImpl.h(onNavigateBack)) 4 else 2)
        } else {
            changed
        }
    val modifierIsDefault = defaults and 2
    var currentModifier = modifier
    // The modifier's bits sit at 0x30. A defaulted modifier gets 0x30; otherwise it gets 32 or 16,
    // depending on composerImpl.f.
    dirty =
        if (modifierIsDefault != 0) {
            dirty or 0x30
        } else {
            dirty or (if (composerImpl.f(modifier)) 32 else 16)
        }
    var engine: L_2?
    if (((dirty or 0x80) and 0x93) == 146 && composerImpl.A()) {
        composerImpl.T()
        engine = matrixEngine
    } else {
        composerImpl.V()
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.T()
            engine = matrixEngine
        } else {
            currentModifier = if (modifierIsDefault != 0) r0.p_2.b else currentModifier
            // Throws when no owner is available. Owners of type y2.s_2 supply their own extras
            // through i(); all others use B2.a_2.b.
            val owner: r0_2 =
                C2.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras: B2.c_2 = if (owner is y2.s_2) owner.i() else B2.a_2.b
            engine = yv.g_2.F(owner, L_2::class, null, null, extras) as L_2
        }
        composerImpl.q()
        // engine!! throws if resolution gave null. Through profile.value, field h is used below as
        // the tab index and field j as the event.
        val profile = kh.a_2.d(engine!!.c, composerImpl)
        composerImpl.Z(1037032880)
        // Each remembered holder follows the same steps. L() reads the slot, and only when it
        // holds the sentinel e0.j_2.a is a new holder created and stored with k0, so later passes
        // reuse the same holder.
        var rememberedPersisted = composerImpl.L()
        val empty: W = e0.j_2.a
        if (rememberedPersisted === empty) {
            rememberedPersisted = e0.w_2.u(false)
            composerImpl.k0(rememberedPersisted)
        }
        val isPersistedChat = rememberedPersisted as c0_2<*>
        var rememberedDialog = r2.p_2.j(1037035248, composerImpl, false)
        if (rememberedDialog === empty) {
            rememberedDialog = e0.w_2.u(false)
            composerImpl.k0(rememberedDialog)
        }
        val dialogState = rememberedDialog as c0_2<*>
        var rememberedConfirmation = r2.p_2.j(1037037616, composerImpl, false)
        if (rememberedConfirmation === empty) {
            rememberedConfirmation = e0.w_2.u(false)
            composerImpl.k0(rememberedConfirmation)
        }
        val showConfirmation = rememberedConfirmation as c0_2<*>
        composerImpl.p(false)
        val tabs = Js.q_2.P0(h0_2.B(composerImpl).getStringArray(2130903047))
        composerImpl.Z(1037042608)
        var rememberedContentFlag = composerImpl.L()
        if (rememberedContentFlag === empty) {
            rememberedContentFlag = e0.w_2.u(false)
            composerImpl.k0(rememberedContentFlag)
        }
        val contentFlagState = rememberedContentFlag as c0_2<*>
        composerImpl.p(false)
        // An index h outside the resource array's bounds throws here.
        val current = tabs[(profile.value as ra.s_2).h] as String
        composerImpl.Z(1037046743)
        var rememberedToast = composerImpl.L()
        if (rememberedToast === empty) {
            rememberedToast = e0.w_2.u("")
            composerImpl.k0(rememberedToast)
        }
        val toast = rememberedToast as c0_2<*>
        composerImpl.p(false)
        val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
        // An empty toast string means hasToast is false. The text and the remembered dismiss
        // callback, built around the same toast holder, go to yv.g_2.a together.
        val hasToast = (toast.value as String).length > 0
        val toastText = toast.value as String
        composerImpl.Z(1037054216)
        var rememberedDismiss = composerImpl.L()
        if (rememberedDismiss === empty) {
            rememberedDismiss = H_2(10, toast)
            composerImpl.k0(rememberedDismiss)
        }
        val onDismiss = rememberedDismiss as Zs.a_2<*>
        composerImpl.p(false)
        yv.g_2.a(hasToast, toastText, onDismiss, null, 0L, composerImpl, 384)
        val event = (profile.value as ra.s_2).j
        composerImpl.Z(1037059118)
        // The consume callback is rebuilt only when composerImpl.h reports that engine changed, so
        // a replaced engine gets a new callback.
        val engineChanged = composerImpl.h(engine)
        var rememberedConsume = composerImpl.L()
        if (engineChanged || rememberedConsume === empty) {
            rememberedConsume = ra.n_2(engine, 0)
            composerImpl.k0(rememberedConsume)
        }
        val onConsumed = rememberedConsume as Zs.a_2<*>
        composerImpl.p(false)
        composerImpl.Z(1037061567)
        // Using or rather than || evaluates both checks on every pass. The handler is rebuilt on a
        // context or profile change but keeps capturing the same toast holder.
        val inputsChanged = composerImpl.h(context) or composerImpl.f(profile)
        var rememberedHandler = composerImpl.L()
        if (inputsChanged || rememberedHandler === empty) {
            rememberedHandler = ra.o_2(context, profile, toast, null)
            composerImpl.k0(rememberedHandler)
        }
        val onEvent = rememberedHandler as Zs.p_2<*, *, *>
        composerImpl.p(false)
        j5.g_2.l(event, onConsumed, onEvent, composerImpl)
        cq.h_2.a(
            false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, false, null, false, null, null, null, null, null, null, null, null, null, null, null,
            m0.c_2.d(
                -956312528,
                ra.r_2(
                    currentModifier,
                    onNavigateBack,
                    engine,
                    current,
                    tabs,
                    profile,
                    contentFlagState,
                    showConfirmation,
                    dialogState,
                    isPersistedChat,
                ),
                composerImpl,
            ),
            composerImpl, 0, 0, Int.MAX_VALUE, 524287,
        )
    }
    // This runs on both the skip and the full path. scope.d gets an I_2 built from the arguments
    // as they stand after this pass, including the possibly defaulted modifier and the resolved
    // engine.
    val scope: t0_2? = composerImpl.t()
    if (scope != null) {
        scope.d = I_2(onNavigateBack, currentModifier, engine, changed, defaults, 9)
    }
}

/**
 * The document and its yv.d_2 are linked before validation. Only strings that java.net.URL accepts
 * get through: for example, "page.html" has no protocol and ends up as IllegalArgumentException.
 */
fun parseDocument(
    url: String,
): yv.f_2 {
    val d = yv.f_2()
    val u = yv.d_2()
    d.a = u
    yv.g_2.L(url, "url")
    try {
        val parsed = URL(url)
        u.a = vd.b_2(parsed).b()
        return d
    } catch (e: MalformedURLException) {
        throw IllegalArgumentException(
            A_2.k(
                "The supplied URL, '",
                url,
                "', is malformed. Make sure it is an absolute URL, and starts with 'http://' or 'https://'. See https://jsoup.org/cookbook/extracting-data/working-with-urls",
            ),
            e,
        )
    }
}

fun isSameInt(
    a: Int,
    b: Int,
): Boolean = a == b

/**
 * Every match is by exact class, so subclasses fall through. For example, a subclass of ArrayList,
 * or a LinkedList, returns null. For the empty-collection cases, the class is compared with the
 * runtime class of the shared Collections singleton, and ui.l_2 wraps that same instance.
 */
fun Class<*>.createTypeAdapter(): ti.u_2? {
    if (this == hi.f_2::class.java) {
        return vi.x_2(hi.f_2::class.java)
    }
    if (Collection::class.java.isAssignableFrom(this)) {
        if (this == ArrayList::class.java) {
            return ui.k_2.B
        }
        if (Collections.emptySet<Any?>().javaClass == this) {
            return ui.l_2(Collections.emptySet<Any?>())
        }
        if (Collections.emptyList<Any?>().javaClass == this) {
            return ui.l_2(Collections.emptyList<Any?>())
        }
    } else if (Map::class.java.isAssignableFrom(this)) {
        if (this == LinkedHashMap::class.java) {
            return ui.n_2.B
        }
        if (this == HashMap::class.java) {
            return ui.m_2.B
        }
        if (Collections.emptyMap<Any?, Any?>().javaClass == this) {
            return ui.l_2(Collections.emptyMap<Any?, Any?>())
        }
    }
    return null
}

val String.guessMimeType: String?
    get() {
        if (isBlank()) return null
        // drop the fragment and the query
        var u = this
        u = ou.q_2.l0(u, '#')
        u = ou.q_2.l0(u, '?')
        // and get the file extension
        val s = ou.q_2.g0(u, '/', u)
        val ex = ou.q_2.g0(s, '.', "")
        // The extension is lowercased so that "PNG" and "png" use the same key. The table t5.k_2.a
        // takes priority, and the platform MimeTypeMap is only consulted when it has no entry.
        if (ex.isBlank()) return null
        val extenstion = ex.lowercase()
        return (t5.k_2.a[extenstion] as String?) ?: run {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extenstion)
        }
    }

/**
 * The same h instance is both the receiver of f and the argument of tj.e_2, and the text is
 * supplied through a reader.
 */
fun String.parseHtml(): Av.h_2 {
    val h: k1_2 = Bv.b_2()
    return h.f(
        this.reader(),
        "",
        tj.e_2(h),
    )
}

/**
 * Returns null when c() yields null. Otherwise the wrapper is built from the receiver, not from
 * the value.
 */
fun o0_2.createValueWrapper(): o1.t_2? {
    val value = c() ?: return null
    val enumConstants = value.javaClass.enumConstants
    if (enumConstants == null || Js.q_2.U0(enumConstants) == null) {
        D1_2.K(value)
    }
    if (this.c == null) {
        value::class.simpleName
    }
    return o1.t_2(this)
}

/**
 * The slice text[start, end) throws for invalid bounds. When substringTrimmed returns an empty
 * string nothing is added, so blank slices never reach the list.
 */
@Suppress("UNCHECKED_CAST")
fun addParsedPair(
    key: Is.f_2<*>,
    text: String,
    start: Int,
    end: Int,
    value: String,
) {
    val up = text.substringTrimmed(start, end)
    if (up.isEmpty()) {
        return
    }
    (key.value as ArrayList<ps.i_2>).add(
        ps.i_2(up, value),
    )
}

// Derives a name from an accessor name that starts with the prefix; bit 4 of the mask enables
// the decapitalized form, bit 8 drops the prefix to add.
fun decapitalizeIdentifier(
    s: Lt.f_2,
    prefix: String,
    schemeTopic: String?,
    mask: Int,
): Lt.f_2? {
    val capitalizeFirst = (mask and 4) != 0
    var topic = schemeTopic
    if ((mask and 8) != 0) {
        topic = null
    }
    // When s.B is true, when the prefix check fails, or when the id is exactly the prefix, the
    // result is null.
    if (!s.B) {
        val id = s.c()
        // the character after the prefix must not be a lowercase letter
        if (ou.q_2.a0(id, prefix, false) && id.length != prefix.length) {
            val next = id[prefix.length]
            if (next !in 'a'..'z') {
                // A non-null topic, which bit 8 of the mask clears, takes priority. Its builder
                // gets the part of id after the prefix appended.
                topic?.let {
                    return Lt.f_2.e(
                        r2.p_2.r(it)
                            .append(ou.q_2.P(id, prefix))
                            .toString(),
                    )
                }

                if (!capitalizeFirst) return s
                var parameter = ou.q_2.P(id, prefix)
                if (parameter.length != 0 && et.L_2.e0(0, parameter)) {
                    if (parameter.length != 1 && et.L_2.e0(1, parameter)) {
                        // When e0 holds at indices 0 and 1, the run before the last index passing
                        // e0 goes through w0 and the rest is kept. For example, if e0 holds at 0,
                        // 1 and 2 but not 3, then split is 2 and indices 2 onward stay as they
                        // are. If e0 holds everywhere, the whole string goes through w0.
                        val firstLower = parameter.indices.firstOrNull { !et.L_2.e0(it, parameter) }
                        parameter =
                            if (firstLower != null) {
                                val split = firstLower - 1
                                et.L_2.w0(parameter.substring(0, split)) + parameter.substring(split)
                            } else {
                                et.L_2.w0(parameter)
                            }
                    } else {
                        // When only index 0 passes e0, an ASCII capital there is lowered, so
                        // "Name" becomes "name".
                        val first = parameter[0]
                        if (first in 'A'..'Z') {
                            parameter = Character.toLowerCase(first).toString() + parameter.substring(1)
                        }
                    }
                }
                // A candidate that Lt.f_2.f rejects gives null, not s.
                if (Lt.f_2.f(parameter)) {
                    return Lt.f_2.e(parameter)
                }
            }
        }
    }
    return null
}

/**
 * Throws IndexOutOfBoundsException when start > end or either bound is outside the string.
 */
fun String.substringTrimmed(
    start: Int,
    end: Int,
): String {
    val st = substring(start, end)
    return ou.q_2.q0(st).toString()
}
