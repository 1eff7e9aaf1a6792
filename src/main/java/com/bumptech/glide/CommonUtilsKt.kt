package com.bumptech.glide

import Ak.g0_2
import Ap.l0_2
import Ap.r_2
import Ap.w0_2
import C.F0_2
import Du.u_2
import Et.p_2
import G.A_2
import G.E0_2
import Gt.G_2
import Hh.H2_2
import Hh.W1_2
import Hh.b0_2
import Hh.d1_2
import Hh.m0_2
import Hh.r0_2
import Hh.r2_2
import Id.L1_2
import Id.d2_2
import Id.e2_2
import Id.f2_2
import Id.g2_2
import Id.h2_2
import Id.i2_2
import Id.j2_2
import Is.t_2
import Is.y_2
import Js.z_2
import L.E_2
import L.L_2
import Q0.b1_2
import Q0.s0_2
import U.I2_2
import U.J2_2
import U.K2_2
import U.f0_2
import V9.W
import V9.k0_2
import a0.Z2_2
import a0.b3_2
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import com.ethlo.time.internal.DateTimeFormatException
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.X1_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import cq.B_2
import app.settings.T_2
import dateformats.MexicoDateFormats
import dateformats.TimeFormatUI
import dateformats.UnitedKingdomDateFormats
import dateformats.UnitedStatesDateFormats
import compose.runtime.c0_2
import compose.runtime.o_2
import events.EventEffect
import gi.h0_2
import hl.u0_2
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import options.SheetOptions
import r0.s_2
import s1.m_2
import settings.SettingsInfo
import settings.SettingsState
import settings.SettingsViewModel
import theme.AppTypography
import vi.d0_2
import y.U_2
import z.Z_2
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

const val ZERO_INT = 0

const val ZERO_OFFSET = 0

/**
 * toIndex is exclusive. Arrays.fill throws IllegalArgumentException when fromIndex > toIndex and
 * ArrayIndexOutOfBoundsException when either bound falls outside the array.
 */
fun fillRange(fromIndex: Int, toIndex: Int, element: Any?, array: Array<Any?>) {
    Arrays.fill(array, fromIndex, toIndex, element)
}

/**
 * Covers the whole array, from 0 to size, so an empty array is left untouched.
 */
fun IntArray.fillInts(value: Int) {
    java.util.Arrays.fill(this, 0, size, value)
}

fun LongArray.fillLongs(value: Long) {
    java.util.Arrays.fill(this, 0, size, value)
}

/**
 * Every slot receives the same u_2 reference, so all slots share one instance rather than holding
 * separate objects.
 */
fun Array<Any?>.fillWith(value: u_2) {
    fillRange(0, size, value, this)
}

/**
 * Returns one D.i_2 that is kept in a composer slot and reused until one of its inputs changes.
 * Bits of defaults mark omitted arguments: 2 for layout and 8 for fixedTextFieldCache.
 */
fun rememberCachedLayout(
    state: L_2,
    layout: E_2?,
    fixedTextFieldCache: Z_2?,
    composer: e0.k_2,
    changed: Int,
    defaults: Int
): D.i_2 {
    var snapLayout = layout
    // When the caller omitted layout, a fresh E_2 stands in for it.
    if ((defaults and 2) != 0) {
        snapLayout = E_2()
    }
    val decaySpec = U_2.a(composer)
    var spec = fixedTextFieldCache
    if ((defaults and 8) != 0) {
        // When the caller omitted the spec, the value built from 400f, 1f and 1 is used instead.
        spec = z.f_2.k(400.0f, 1f, 1)
    }
    val composerImpl = composer as o_2
    val density = composerImpl.j(s0_2.h) as s1.c_2
    val layoutDirection = composerImpl.j(s0_2.n) as m_2
    // For state, the low bits of changed decide. If (changed and 0xe) xor 6 is above 4, the
    // composer is asked via f(state); otherwise only the value 4 in those bits forces a rebuild.
    // For example, changed = 4 gives (4 xor 6) = 2, so no question is asked, but (4 and 6) == 4
    // makes it invalid. Changed = 2 gives neither.
    val invalid = ((((changed and 0xe) xor 6) > 4 && composerImpl.f(state)) || (changed and 6) == 4) or
        composerImpl.f(decaySpec) or composerImpl.f(spec) or
        (if (((((changed and 0x70) xor 0x30) <= 32) || !composerImpl.f(snapLayout)) && (changed and 0x30) != 32) false else true) or
        composerImpl.f(density) or composerImpl.f(layoutDirection)
    var cached = composerImpl.L()
    // A new object is built only when some input changed or the slot still holds the sentinel;
    // otherwise the earlier instance is returned unchanged.
    if (invalid || cached === e0.j_2.a) {
        // The provider takes layoutDirection, which is why density and layoutDirection are part of
        // the invalidation check above.
        val provider = A.s0_2(4, state, layoutDirection)
        val layoutInfo = D.b_2(state, provider, snapLayout)
        val behavior = D.i_2(layoutInfo, decaySpec, spec)
        composerImpl.k0(behavior)
        cached = behavior
    }
    return cached as D.i_2
}

/**
 * Parses a single required string member into Hh.k_2.
 */
fun JsonObject.parseCiTest(): Hh.k_2 {
    try {
        // A missing key makes get return null, and the asString call then throws
        // NullPointerException, which is rewrapped below.
        val testExecutionId = this.get("test_execution_id").asString
        return Hh.k_2(testExecutionId)
    } catch (e1: IllegalStateException) {
        throw JsonParseException(
            "Unable to parse json into type CiTest",
            e1
        )
    } catch (e1: NumberFormatException) {
        throw JsonParseException(
            "Unable to parse json into type CiTest",
            e1
        )
    } catch (e1: NullPointerException) {
        throw JsonParseException(
            "Unable to parse json into type CiTest",
            e1
        )
    }
}

fun JsonObject.parseDdSession(): b0_2 {
    try {
        // plan is optional, and an absent key yields null. A present string must equal the
        // A.toString() of some r0_2 entry, or NoSuchElementException is raised; that type is not
        // among the caught ones, so it surfaces unwrapped.
        val plan = this.get("plan")?.asString?.let { planStr ->
            r0_2.values().firstOrNull { it.A.toString() == planStr }
                ?: throw NoSuchElementException("Array contains no element matching the predicate.")
        }

        // The value 0 is passed through when session_precondition is absent. Otherwise the first
        // element of b3_2.g(7) whose m0_2.l text equals the string is used, and no match throws
        // NoSuchElementException.
        var sessionPrecondition = 0
        val preconditionStr = this.get("session_precondition")?.asString
        if (preconditionStr != null) {
            sessionPrecondition = b3_2.g(7).firstOrNull { precondition ->
                m0_2.l(precondition) == preconditionStr
            } ?: throw NoSuchElementException("Array contains no element matching the predicate.")
        }

        return b0_2(plan, sessionPrecondition)
    } catch (e1: IllegalStateException) {
        throw JsonParseException(
            "Unable to parse json into type DdSession",
            e1
        )
    } catch (e1: NumberFormatException) {
        throw JsonParseException(
            "Unable to parse json into type DdSession",
            e1
        )
    } catch (e1: NullPointerException) {
        throw JsonParseException(
            "Unable to parse json into type DdSession",
            e1
        )
    }
}

fun JsonObject.parseAccount(): d1_2 {
    try {
        // id is required; a missing id fails with NullPointerException, which becomes
        // JsonParseException. name may be absent and then stays null.
        val id = this.get("id").asString
        val name = this.get("name")?.asString
        // Every member whose key is not listed in d1_2.d is kept with its raw JsonElement value.
        // JsonObject keys are unique, so associate never has to choose between duplicates.
        val any = this.entrySet().filter { (key, _) ->
            !d1_2.d.contains(key)
        }.associate { entry ->
            entry.key to entry.value
        }
        return d1_2(id, name, any)
    } catch (e1: IllegalStateException) {
        throw JsonParseException(
            "Unable to parse json into type Account",
            e1
        )
    } catch (e1: NumberFormatException) {
        throw JsonParseException(
            "Unable to parse json into type Account",
            e1
        )
    } catch (e1: NullPointerException) {
        throw JsonParseException(
            "Unable to parse json into type Account",
            e1
        )
    }
}

fun JsonObject.parseConnectivity(): W1_2 {
    try {
        // status is required and must equal the A of one H2_2 entry; an unknown value throws
        // NoSuchElementException, outside the wrapped types.
        val status = this.get("status").asString.let { statusStr ->
            H2_2.values().firstOrNull { it.A == statusStr }
                ?: throw NoSuchElementException("Array contains no element matching the predicate.")
        }
        // A missing interfaces key gives null, and an empty array gives an empty list. Each
        // element must be a string matching an r2_2 entry's A; a nested object element makes
        // asString throw.
        val interfaces = this.get("interfaces")?.asJsonArray?.map { jsonElement ->
            val interfaceStr = jsonElement.asString
            r2_2.values().firstOrNull { it.A == interfaceStr }
                ?: throw NoSuchElementException("Array contains no element matching the predicate.")
        }
        // Works like the session precondition: 0 when absent, otherwise the first element of
        // b3_2.g(4) whose m0_2.i text matches.
        var effectiveType = 0
        val effectiveTypeStr = this.get("effective_type")?.asString
        if (effectiveTypeStr != null) {
            effectiveType = b3_2.g(4).firstOrNull { type ->
                m0_2.i(type) == effectiveTypeStr
            } ?: throw NoSuchElementException("Array contains no element matching the predicate.")
        }
        // A JSON null or non-object value under cellular makes asJsonObject throw
        // IllegalStateException, which is rewrapped as JsonParseException.
        val cellular = this.get("cellular")?.let { a.a_2.M(it.asJsonObject) }
        return W1_2(status, interfaces, effectiveType, cellular)
    } catch (e1: IllegalStateException) {
        throw JsonParseException(
            "Unable to parse json into type Connectivity",
            e1
        )
    } catch (e1: NumberFormatException) {
        throw JsonParseException(
            "Unable to parse json into type Connectivity",
            e1
        )
    } catch (e1: NullPointerException) {
        throw JsonParseException(
            "Unable to parse json into type Connectivity",
            e1
        )
    }
}

/**
 * Compares name exactly against c.p0(i) for each i below c.F0() and returns the first match, or -1
 * when nothing matches or there are no columns.
 */
fun findColumnIndex(c: n4.c_2, name: String): Int {
    val columnCount = c.F0()
    repeat(columnCount) { i ->
        if (name == c.p0(i)) return i
    }
    return -1
}

/**
 * Tries the bare name first and then the name in backticks. For example, looking up id falls back
 * to a column reported as `id`.
 */
fun n4.c_2.getColumnIndex(name: String): Int {
    val columnIndex = findColumnIndex(this, name)
    if (columnIndex >= 0) return columnIndex
    return findColumnIndex(this, "`$name`")
}

/**
 * Same lookup as getColumnIndex, but a miss throws.
 */
fun n4.c_2.getColumnIndexOrThrow(name: String): Int {
    val index = getColumnIndex(name)
    if (index >= 0) return index
    val columnCount = F0()
    // Collects every p0 value so the exception message lists what was available, joined by z_2.Q0.
    val columnNames = ArrayList<Any?>(columnCount)
    for (columnIndex in 0 until columnCount) {
        columnNames.add(p0(columnIndex))
    }
    val columns = z_2.Q0(columnNames, null, null, null, null, null, 63)
    throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$columns]")
}

/**
 * Only the GB and MX country codes get their own date formats; every other country falls back to
 * the United States formats.
 */
fun localeDateFormats(): w1_2 = when (Locale.getDefault().country) {
    "GB" -> UnitedKingdomDateFormats()
    "MX" -> MexicoDateFormats()
    else -> UnitedStatesDateFormats()
}

/**
 * Only GB passes true to TimeFormatUI; MX and every other country pass false.
 */
fun localeTimeFormat(): TimeFormatUI = when (Locale.getDefault().country) {
    "GB" -> TimeFormatUI(true)
    "MX" -> TimeFormatUI(false)
    else -> TimeFormatUI(false)
}

/**
 * Returns null when proto has no Jt.e_2 extension. The setter flag affects only the delegate path.
 */
fun readPropertySignature(
    proto: G_2,
    nameResolver: It.f_2,
    typeTable: It.g_2,
    isDelegate: Boolean,
    field: Boolean,
    setter: Boolean
): p_2? {
    val propertySignature = d0_2.x(proto, Jt.k_2.d) as Jt.e_2?
        ?: return null
    // Delegated properties take their signature from Kt.h_2.b, and a null there also yields null.
    if (isDelegate) {
        val signature = Kt.h_2.b(proto, nameResolver, typeTable, setter) ?: return null
        return D1_2.q(signature)
    }
    // The field path needs both the field flag and bit 2 of propertySignature.B. For example, B =
    // 3 passes (3 and 2 == 2) while B = 1 returns null. The result is the resolved name followed
    // directly by the resolved descriptor.
    return if (field && (propertySignature.B and 2) == 2) {
        val syntheticMethod = propertySignature.D
        val name = nameResolver.e(syntheticMethod.C)
        val desc = nameResolver.e(syntheticMethod.D)
        p_2(name + desc)
    } else {
        null
    }
}

/**
 * Clear bits request a flag: bit 8 clear means isDelegate, bit 0x10 clear means field, and setter
 * is always true. With defaults = 0 both flags are true; with defaults = 8 only field is.
 */
fun readPropertySignatureWithDefaults(
    proto: G_2,
    nameResolver: It.f_2,
    typeTable: It.g_2,
    defaults: Int
): p_2? = readPropertySignature(proto, nameResolver, typeTable, (defaults and 8) == 0, (defaults and 0x10) == 0, true)

fun getIconType(icon: Any): Int {
    // API 28 and newer go through O1.a_2.n. Older levels look up a public getType method by
    // reflection on the icon's runtime class.
    return if (Build.VERSION.SDK_INT >= 28) {
        O1.a_2.n(icon)
    } else try {
        val getTypeMethod = icon.javaClass.getMethod("getType")
        getTypeMethod.invoke(icon) as Int
    } catch (e1: IllegalAccessException) {
        Log.e(
            /* tag = */ "IconCompat",
            /* msg = */ "Unable to get icon type $icon",
            /* tr = */ e1
        )
        -1
    } catch (e1: InvocationTargetException) {
        Log.e(
            /* tag = */ "IconCompat",
            /* msg = */ "Unable to get icon type $icon",
            /* tr = */ e1
        )
        -1
    } catch (e1: NoSuchMethodException) {
        Log.e(
            /* tag = */ "IconCompat",
            /* msg = */ "Unable to get icon type $icon",
            /* tr = */ e1
        )
        -1
    }
}

/** Splits the trimmed string on whitespace and joins the transformed first two words without a separator. */
fun String.collapseWhitespace(): String {
    // The text returned by ou.q_2.q0 is what gets scanned for runs of one or more whitespace
    // characters.
    val trimmed: CharSequence = ou.q_2.q0(this).toString()
    val matcher = Pattern.compile("\\s+").matcher(trimmed)

    // With no whitespace run, the whole text becomes the single word.
    val words: List<String> = if (!matcher.find()) {
        listOf(trimmed.toString())
    } else {
        val list = ArrayList<String>(10)
        var from = 0
        // Each match contributes the text before it, and the tail after the last match is added
        // afterwards. For example, a b  c with a double space yields the words a, b and c.
        do {
            list += trimmed.subSequence(from, matcher.start()).toString()
            from = matcher.end()
        } while (matcher.find())
        list += trimmed.subSequence(from, trimmed.length).toString()
        list
    }

    return z_2.Q0(z_2.l1(2, words), "", null, null, null, Lv.j_2(27), 30)
}

/**
 * Outside search, guardians are taken from each contact's guardians list and wrapped in new
 * ContactsSectionItemUI items. During search, items whose contact role is exactly Guardian are
 * used directly.
 */
fun areAllGuardiansSelected(items: List<ContactsSectionItemUI>, multiSelectedItemIds: List<String?>, isSearchActive: Boolean): Boolean {
    val guardians: List<ContactsSectionItemUI> = if (!isSearchActive) {
        items.flatMap { it.contact?.guardians?.map { guardian -> ContactsSectionItemUI(contact = guardian) } ?: emptyList()}
    } else {
        items.filter { it.contact?.role == "Guardian" }
    }
    // An empty candidate set counts as fully selected, so the result is true when there are no
    // guardians at all.
    return if (guardians.isEmpty()) {
        true
    } else {
        // A guardian whose contact or userId is null passes only if multiSelectedItemIds itself
        // contains null, because in compares nullable values by equals.
        guardians.all { it.contact?.userId in multiSelectedItemIds }
    }
}

fun areAllStaffSelected(items: List<ContactsSectionItemUI>, multiSelectedItemIds: List<String?>): Boolean {
    // Role matching is exact and case-sensitive. An empty staff set returns true, as for
    // guardians.
    val staffs = items.filter { it.contact?.role == "Staff" }
    return if (staffs.isEmpty()) {
        true
    } else {
        staffs.all {
            it.contact?.userId in multiSelectedItemIds
        }
    }
}

fun areAllStudentsSelected(items: List<ContactsSectionItemUI>, multiSelectedItemIds: List<String?>): Boolean {
    // Same rule as staff, for the Student role.
    val students = items.filter { it.contact?.role == "Student" }
    return if (students.isEmpty()) {
        true
    } else {
        students.all {
            it.contact?.userId in multiSelectedItemIds
        }
    }
}

/**
 * Checks if the class with the given name is available.
 *
 * @param clazz Class name
 * @param logger Logger for load failures, may be null
 *
 * @return true if class is available
 */
fun isClassAvailable(clazz: String, logger: H5.a_2?): Boolean = try {
    // Class.forName also runs static initialization, so an initializer failure such as
    // ExceptionInInitializerError lands in the Throwable branch and counts as unavailable.
    Class.forName(clazz)
    true
} catch (e: ClassNotFoundException) {
    // A missing class is logged through b; link and initialization failures go through a.
    logger?.b("Class not available:$clazz: $e")
    false
} catch (e: UnsatisfiedLinkError) {
    logger?.a("Failed to load (UnsatisfiedLinkError) $clazz: $e")
    false
} catch (t: Throwable) {
    logger?.a("Failed to initialize $clazz: $t")
    false
}

fun isFragmentGetContextFixDisabled(context: Context): Boolean {
    ih.c_2.v(at.a_2.D(context.applicationContext), Tn.a_2::class.java) as q6.j_2
    val flags = g0_2.J
    // T_2.p receives the condition that flags.H is at most 1, together with the message for more
    // than one binding.
    T_2.p(flags.H <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
    // With nothing bound the answer is true; otherwise the single bound value is returned as a
    // Boolean.
    if (flags.isEmpty()) {
        return true
    }
    return flags.iterator().next() as Boolean
}

/**
 * Null input gives null. An empty list, or one whose scopes all collapse away, also returns null
 * instead of an empty string.
 */
fun joinScopes(scopes: List<String?>?): String? {
    if (scopes == null) return null
    // A LinkedHashSet drops duplicates while keeping first-seen order. For example, a, b, a is
    // joined as a b with single spaces.
    val builder = LinkedHashSet<String?>()
    var scope: String?
    val it: Iterator<*> = scopes.iterator()
    while (it.hasNext()) {
        scope = it.next() as String?
        X1_2.s("individual scopes cannot be null or empty", !TextUtils.isEmpty(scope))
        builder.add(scope)
    }
    return if (builder.isEmpty()) null else TextUtils.join(" ", builder)
}

/**
 * Fields a, b, c and g are passed with fraction to lp.a_2.k. Fields d, e and f are not blended:
 * they switch from from to to once fraction reaches 0.5. For example, 0.49 keeps from.d and 0.5
 * takes to.d.
 */
fun lerpFields(from: b0.p_2, to: b0.p_2, fraction: Float): b0.p_2 =
    b0.p_2(
        lp.a_2.k(from.a, to.a, fraction),
        lp.a_2.k(from.b, to.b, fraction),
        lp.a_2.k(from.c, to.c, fraction),
        if (fraction < 0.5f) from.d else to.d,
        if (fraction < 0.5f) from.e else to.e,
        if (fraction < 0.5f) from.f else to.f,
        lp.a_2.k(from.g, to.g, fraction)
    )

/**
 * Reads four bytes starting at i, least significant first, and needs i + 3 inside the array.
 */
fun readLittleEndianUInt32(bs: ByteArray, i: Int): Long {
    // Masking each byte with 0xFF stops sign extension of negative bytes.
    val b0 = bs[i].toInt() and 0xFF
    val b1 = bs[i + 1].toInt() and 0xFF
    val b2 = bs[i + 2].toInt() and 0xFF
    val b3 = bs[i + 3].toInt() and 0xFF
    // The final mask turns the possibly negative Int into an unsigned value. For example, bytes 01
    // 00 00 80 give 2147483649 rather than a negative number.
    return (b0 or (b1 shl 8) or (b2 shl 16) or (b3 shl 24)).toLong() and 0xFFFFFFFFL
}

fun formatDateTime(date: String?): String {
    return try {
        // The input must match MMM dd | hh:mm aa in the default locale, so month names and the
        // AM/PM marker follow that locale.
        val inputSdf = SimpleDateFormat("MMM dd | hh:mm aa", Locale.getDefault())
        // A null date becomes an empty string, which fails to parse and falls into the
        // ParseException branch.
        val date = inputSdf.parse(date.orEmpty())
        val calendar = Calendar.getInstance()
        // parse throws instead of returning null on failure, so on this path the calendar always
        // ends up holding the parsed instant.
        date?.let { calendar.time = it }
        // The output pattern comes from localeDateFormats().O(), so it varies with the device
        // country.
        val outputSdf = SimpleDateFormat(localeDateFormats().O(), Locale.getDefault())
        outputSdf.format(calendar.time)
    } catch (e: ParseException) {
        Mv.c_2.a.d(e.message.orEmpty())
        e.printStackTrace()
        ""
    }
}

fun formatNumberWithUnit(input: String): String {
    return try {
        // An empty input is returned as is, without formatting.
        if (input.isEmpty()) {
            input
        } else {
            val unitSplit = ou.q_2.f0(input, " ")
            // The part returned by ou.q_2.j0 must parse as a Double; otherwise
            // NumberFormatException is logged and the original input is returned.
            val numberSplit = ou.q_2.j0(input, " ").toDouble()
            // NumberFormat.getInstance uses the default locale's grouping and decimal symbols, so
            // 1234.5 may come out as 1,234.5 or 1.234,5.
            val numberFormat = NumberFormat.getInstance()
            val insertNumber = numberFormat.format(numberSplit)
            "$insertNumber $unitSplit"
        }
    } catch (e: NumberFormatException) {
        Mv.c_2.a.d(e.message.orEmpty())
        e.printStackTrace()
        input
    }
}

fun AttachmentsPickerSection(
    listViewModel: oq.j_2,
    attachmentsPickerViewModel: oq.b_2,
    composerViewModel: oq.e_2,
    composer: e0.k_2,
    changed: Int
) {
    val composerImpl = composer as o_2
    composerImpl.b0(383963171)
    // Only the two view models contribute bits (256/128 and 2048/1024); listViewModel adds none.
    val dirty = (if (composerImpl.h(attachmentsPickerViewModel)) 256 else 128) or changed or
        (if (composerImpl.h(composerViewModel)) 2048 else 1024)
    // 0x483 is 1155, which is 1024 + 128 + 2 + 1. The match 1154 needs bits 2, 128 and 1024 set
    // and bit 1 clear, and only then, with A() true, is T() called instead of composing.
    if ((dirty and 0x483) == 1154 && composerImpl.A()) {
        composerImpl.T()
    } else {
        // The Boolean read from attachmentsPickerViewModel.h is both the effect input and the
        // visibility passed to m1.p_2.c.
        val open = attachmentsPickerViewModel.h.value as Boolean
        val isOpen: Boolean = open
        val keyboardController = composerImpl.j(s0_2.p) as b1_2
        composerImpl.j(cq.h_2.R) as B_2
        composerImpl.Z(-924801065)
        // The Up.a_2 block is rebuilt when isOpen or the keyboard controller changes; g(true) adds
        // a constant input.
        val invalid = composerImpl.g(true) or composerImpl.g(isOpen) or composerImpl.f(keyboardController)
        var effect = composerImpl.L()
        if (invalid || effect === e0.j_2.a) {
            effect = Up.a_2(isOpen, keyboardController, null)
            composerImpl.k0(effect)
        }
        val block = effect as Zs.p_2
        composerImpl.p(false)
        // e0.w_2.f receives the block with open as its key.
        e0.w_2.f(block, composerImpl, open)
        // The content lambda passed through m0.c_2.d captures both view models through r_2(15,
        // ...).
        m1.p_2.c(
            isOpen, null, androidx.compose.animation.c_2.e(null, 3),
            androidx.compose.animation.c_2.f(z.f_2.l(0, 150, null, 5), 2), null,
            m0.c_2.d(-829715205, r_2(15, attachmentsPickerViewModel, composerViewModel), composerImpl),
            composerImpl, 200064, 18
        )
    }
    // This runs on both the skipped and the composed path, storing a lambda over the same three
    // view models and the original changed value.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = C9.a_2(listViewModel, attachmentsPickerViewModel, composerViewModel, changed, 16)
    }
}

fun BuildOptions(optionsBuilder: Zs.l_2): M3.K_2 {
    // optionsBuilder fills a fresh M3.L_2 before anything is read from it.
    val builder = M3.L_2()
    optionsBuilder.invoke(builder)
    val options = builder.a
    // Fields b, c and e of the builder are moved into builder.a, and d is forced to false whatever
    // the builder set. Fields f through i keep their values and go into a new M3.K_2.
    options.a = builder.b
    options.b = builder.c
    options.c = builder.d
    options.d = false
    options.e = builder.e
    return M3.K_2(
        options.a,
        options.b,
        options.c,
        options.d,
        options.e,
        options.f,
        options.g,
        options.h,
        options.i
    )
}

fun MessageAttachments(
    message: Message,
    currentUser: User?,
    onLongItemClick: Zs.l_2,
    onItemClick: Zs.l_2?,
    composer: e0.k_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as o_2
    composerImpl.b0(223317102)
    // Bits are filled in only for parameters whose pair in changed is zero. For example, changed =
    // 0 with f(message) true contributes 4.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(message)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(currentUser)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onLongItemClick)) 256 else 128)
    }
    // Bit 8 of defaults means onItemClick was omitted. Its bits are then set to 0xc00 directly,
    // and a default handler is used.
    val itemClickDefault = defaults and 8
    var itemClick = onItemClick
    if (itemClickDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onItemClick)) 2048 else 1024)
    }
    // 0x493 is 1171, which is 1024 + 128 + 16 + 2 + 1. Skipping needs all of these except bit 1.
    if ((dirty and 0x493) == 1170 && composerImpl.A()) {
        composerImpl.T()
    } else {
        if (itemClickDefault != 0) {
            composerImpl.Z(339310454)
            var cached = composerImpl.L()
            // The default handler W(29) is created only when the slot holds the sentinel, so it
            // remains the same object on later calls.
            if (cached === e0.j_2.a) {
                cached = W(29)
                composerImpl.k0(cached)
            }
            itemClick = cached as Zs.l_2
            composerImpl.p(false)
        }
        // A message without attachments composes nothing beyond the groups already opened.
        if (message.attachments.isNotEmpty()) {
            val attachments = message.attachments

            val imageAttachments = ArrayList<Attachment>()
            val fileAttachments = ArrayList<Attachment>()
            for (nextInput in attachments) {
                // An attachment is counted as an image only when Rr.a_2.a accepts it and lp.a_2.h
                // rejects it; everything else goes to the file group.
                if (Rr.a_2.a(nextInput) && !lp.a_2.h(nextInput)) {
                    imageAttachments.add(nextInput)
                } else {
                    fileAttachments.add(nextInput)
                }
            }

            composerImpl.Z(339316295)
            // The first factory in the list from cq.h_2.g whose predicate a accepts the whole
            // image group is used, so list order decides between competing factories.
            val imageFactory: zp.b_2? = if (imageAttachments.isNotEmpty()) {
                (composerImpl.j(cq.h_2.g) as List<*>).firstOrNull {
                    (it as zp.b_2).a.invoke(imageAttachments) as Boolean
                } as zp.b_2?
            } else {
                null
            }
            composerImpl.p(false)
            composerImpl.Z(339322099)
            val fileFactory: zp.b_2? = if (fileAttachments.isNotEmpty()) {
                (composerImpl.j(cq.h_2.g) as List<*>).firstOrNull {
                    (it as zp.b_2).a.invoke(fileAttachments) as Boolean
                } as zp.b_2?
            } else {
                null
            }
            composerImpl.p(false)

            val attachmentsCallback = xp.b_2(
                message,
                message.user.id == currentUser?.id,
                onLongItemClick,
                itemClick
            )
            val modifier = r0.p_2.b
            // A matching file factory takes precedence over any image factory. Files get 2f and
            // images 8f through androidx.compose.foundation.layout.a_2.l.
            if (fileFactory != null) {
                composerImpl.Z(1929508628)
                val assignedModifier = androidx.compose.foundation.layout.a_2.l(modifier, 2f)
                fileFactory.c.invoke(assignedModifier, attachmentsCallback, composerImpl, 6)
                composerImpl.p(false)
            } else if (imageFactory != null) {
                composerImpl.Z(1929628474)
                val assignedModifier = androidx.compose.foundation.layout.a_2.l(modifier, 8f)
                imageFactory.c.invoke(assignedModifier, attachmentsCallback, composerImpl, 6)
                composerImpl.p(false)
            } else {
                // The empty group keeps the Z/p pairing balanced when neither factory matched.
                composerImpl.Z(1929709198)
                composerImpl.p(false)
            }
        }
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // itemClick is stored here, so on the default path the lambda holds the cached default
        // handler rather than null.
        scope.d = w0_2(message, currentUser, onLongItemClick, itemClick, changed, defaults, 0)
    }
}

/** Remembers an [L.a_2] built from [key] and [compareBy]; it is rebuilt when [key] changes. */
fun rememberKeyedValue(
    key: L_2,
    compareBy: F0_2,
    composer: e0.k_2,
    changed: Int
): L.a_2 {
    // Only key takes part in invalidation, so a new compareBy alone does not rebuild the cached
    // L.a_2. The bit test on changed works as in rememberCachedLayout.
    val invalid = (((changed and 0xe) xor 6) > 4 && (composer as o_2).f(key)) || (changed and 6) == 4
    val composerImpl = composer as o_2
    var cached = composerImpl.L()
    if (invalid || cached === e0.j_2.a) {
        cached = L.a_2(key, compareBy)
        composerImpl.k0(cached)
    }
    return cached as L.a_2
}

fun BottomSheetContent(
    onSaveClick: Zs.l_2,
    onDismissRequest: Zs.a_2,
    sheetState: Z2_2,
    keyboardController: SheetOptions,
    focusManager: SheetOptions,
    mandatory: Boolean,
    composer: e0.k_2,
    changed: Int
) {
    val composerImpl = composer as o_2
    composerImpl.b0(-46427683)
    // onDismissRequest contributes no bit, so it never takes part in the skip check.
    val dirty = changed or (if (composerImpl.h(onSaveClick)) 4 else 2) or
        (if (composerImpl.f(sheetState)) 256 else 128) or
        (if (composerImpl.h(keyboardController)) 2048 else 1024) or
        (if (composerImpl.h(focusManager)) 16384 else 8192) or
        (if (composerImpl.g(mandatory)) 131072 else 65536)
    // 0x12493 is 74899. The match 74898 needs every bit of the mask except bit 1.
    if ((dirty and 0x12493) == 74898 && composerImpl.A()) {
        composerImpl.T()
    } else {
        composerImpl.V()
        // When bit 1 of changed is set and z() is false, T() is called between V() and q().
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.T()
        }
        composerImpl.q()
        composerImpl.Z(-1011820209)
        var firstSlot = composerImpl.L()
        val empty = e0.j_2.a
        if (firstSlot === empty) {
            // The three states are seeded from focusManager.first, second and third only while
            // their slots hold the sentinel. Later changes to those fields do not reseed them.
            firstSlot = e0.w_2.u(focusManager.first)
            composerImpl.k0(firstSlot)
        }
        val firstState = firstSlot as c0_2
        var secondSlot = r2.p_2.j(-1011817616, composerImpl, false)
        if (secondSlot === empty) {
            secondSlot = e0.w_2.u(focusManager.second)
            composerImpl.k0(secondSlot)
        }
        val secondState = secondSlot as c0_2
        var thirdSlot = r2.p_2.j(-1011815124, composerImpl, false)
        if (thirdSlot === empty) {
            thirdSlot = e0.w_2.u(focusManager.third)
            composerImpl.k0(thirdSlot)
        }
        val thirdState = thirdSlot as c0_2
        composerImpl.p(false)
        var scopeSlot = composerImpl.L()
        // The value from e0.w_2.m is stored once and reused, so the content lambda always receives
        // the same object.
        if (scopeSlot === empty) {
            scopeSlot = e0.w_2.m(composerImpl)
            composerImpl.k0(scopeSlot)
        }
        val coroutineScope = scopeSlot as yu.D_2
        // mandatory is the visibility argument. ((dirty shr 15) and 0xe) moves its bits down:
        // 131072 becomes 4 and 65536 becomes 2. The result is combined with the constant 0x30d80.
        m1.p_2.c(
            mandatory, null,
            androidx.compose.animation.c_2.d(15).a(androidx.compose.animation.c_2.e(null, 3)),
            androidx.compose.animation.c_2.i(15).a(androidx.compose.animation.c_2.f(null, 3)), null,
            m0.c_2.d(
                -1016464203,
                k0_2(onDismissRequest, sheetState, keyboardController, focusManager, firstState, secondState, thirdState, coroutineScope, onSaveClick),
                composerImpl
            ),
            composerImpl, ((dirty shr 15) and 0xe) or 0x30d80, 18
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = V9.d_2(onSaveClick, onDismissRequest, sheetState, keyboardController, focusManager, mandatory, changed)
    }
}

fun parseOffsetDateTime(text: String?): OffsetDateTime {
    // config supplies two character sets: a, the characters accepted between date and time, and b,
    // the characters that may introduce a fraction after the seconds.
    val config = ci.b_2.e
    if (text == null) {
        throw NullPointerException("text cannot be null")
    }
    val length = text.length
    if (length < 0) {
        val message = String.format(
            "offset is %d which is equal to or larger than the input length of %d",
            Integer.valueOf(0), Integer.valueOf(text.length)
        )
        throw IndexOutOfBoundsException(message)
    }
    // Positions are fixed: year 0..4, month 5..7, day 8..10, hour 11..13, minute 14..16, second
    // 17..19, fraction from 20. Each slice is read by ei.b_2.b.
    val year = ei.b_2.b(text, 0, 4)
    val utc = ci.c_2.c
    val dateTime: ci.a_2
    // The first constructor argument records how far the input went. A length of exactly 4, 7, 10
    // or 16 stops with code 1, 2, 3 or 5.
    if (length == 4) {
        dateTime = ci.a_2(1, year, 0, 0, 0, 0, 0, 0, null, 0)
    } else {
        // '-' is passed to h0_2.k along with index 4, and later index 7, before the next field is
        // read.
        h0_2.k('-', 2, 4, text)
        val month = ei.b_2.b(text, 5, 7)
        if (length == 7) {
            dateTime = ci.a_2(2, year, month, 0, 0, 0, 0, 0, null, 0)
        } else {
            h0_2.k('-', 3, 7, text)
            val day = ei.b_2.b(text, 8, 10)
            if (length == 10) {
                dateTime = ci.a_2(3, year, month, day, 0, 0, 0, 0, null, 0)
            } else {
                val separator = text[10]
                // The error message reports position 11, counted from one, while the exception
                // index is 10, counted from zero.
                if (separator !in config.a) {
                    val expected = config.a
                    val message = String.format(
                        "Expected character %s at position %d, found %s: %s",
                        if (expected.size > 1) Arrays.toString(expected) else expected[0].toString(),
                        Integer.valueOf(11), Character.valueOf(text[10]), text
                    )
                    throw DateTimeParseException(message, text, 10)
                }
                val hour = ei.b_2.b(text, 11, 13)
                h0_2.k(':', 5, 13, text)
                val minute = ei.b_2.b(text, 14, 16)
                if (length == 16) {
                    dateTime = ci.a_2(5, year, month, day, hour, minute, 0, 0, null, 0)
                } else {
                    val afterMinute = text[16]
                    // After the minutes, ':' leads to seconds; '+', '-', 'Z' and 'z' lead to an
                    // offset starting at index 16 with code 5; anything else goes to h0_2.z.
                    if (afterMinute == ':') {
                        val textLength = text.length
                        if (textLength > 19) {
                            val afterSecond = text[19]
                            val fractionSeparators = config.b
                            if (afterSecond in fractionSeparators) {
                                // Digits after the fraction separator at index 19 are read until
                                // the first non-digit, and that position is where offset parsing
                                // starts.
                                var digits = 0
                                var position = 20
                                var fraction = 0
                                while (position < text.length) {
                                    val digit = text[position]
                                    if (digit < '0' || digit > '9') {
                                        break
                                    }
                                    digits++
                                    fraction = fraction * 10 + (digit.code - 48)
                                    position++
                                }
                                // errorIndex is the last digit's index, or 19 when no digit
                                // followed the separator.
                                val errorIndex = position - 1
                                if (digits == 0) {
                                    throw DateTimeParseException("Must have at least 1 fraction digit: $text", text, errorIndex)
                                }
                                if (digits > 9) {
                                    val message = String.format(
                                        "Maximum supported number of fraction digits in second is 9, got %d: %s",
                                        Integer.valueOf(digits), text
                                    )
                                    throw DateTimeParseException(message, text, errorIndex)
                                }
                                // Pads the fraction to nine digits while keeping the original
                                // count in digits. For example, .5 gives 500000000 and .123 gives
                                // 123000000.
                                for (i in digits until 9) {
                                    fraction *= 10
                                }
                                val offset = di.a_2.c(config, text, position)
                                val second = ei.b_2.b(text, 17, 19)
                                dateTime = ci.a_2(7, year, month, day, hour, minute, second, fraction, offset, digits)
                            } else if (afterSecond == 'Z' || afterSecond == 'z') {
                                val second = ei.b_2.b(text, 17, 19)
                                dateTime = ci.a_2(6, year, month, day, hour, minute, second, 0, utc, 0)
                            } else if (afterSecond == '+' || afterSecond == '-') {
                                // A sign directly after the seconds starts the offset at index 19.
                                val offset = di.a_2.c(config, text, 19)
                                val second = ei.b_2.b(text, 17, 19)
                                dateTime = ci.a_2(6, year, month, day, hour, minute, second, 0, offset, 0)
                            } else {
                                val allowed = CharArray(fractionSeparators.size + 4)
                                System.arraycopy(fractionSeparators, 0, allowed, 0, fractionSeparators.size)
                                System.arraycopy(charArrayOf('Z', 'z', '+', '-'), 0, allowed, fractionSeparators.size, 4)
                                h0_2.z(text, 19, *allowed)
                                throw NullPointerException()
                            }
                        } else {
                            // With no character after the seconds, exactly 19 characters give
                            // seconds with a null offset, while 17 or 18 characters throw
                            // Unexpected end of input at index 16.
                            if (textLength != 19) {
                                throw DateTimeParseException("Unexpected end of input: $text", text, 16)
                            }
                            val second = ei.b_2.b(text, 17, 19)
                            dateTime = ci.a_2(6, year, month, day, hour, minute, second, 0, null, 0)
                        }
                    } else if (afterMinute == '+' || afterMinute == '-' || afterMinute == 'Z' || afterMinute == 'z') {
                        val offset = di.a_2.c(config, text, 16)
                        dateTime = ci.a_2(5, year, month, day, hour, minute, 0, 0, offset, 0)
                    } else {
                        h0_2.z(text, 16, ':', 'Z', 'z', '+', '-')
                        throw NullPointerException()
                    }
                }
            }
        }
    }
    // Only a code that b3_2.f ranks at or above code 6 is turned into an OffsetDateTime; shorter
    // results fall through to the missing-field error.
    val field = dateTime.a
    if (b3_2.f(6) <= b3_2.f(field)) {
        if (b3_2.f(5) > b3_2.f(field)) {
            throw DateTimeFormatException("No MINUTE field found")
        }
        val offset = dateTime.i
        // A null offset raises No timezone information, reported at the end of the description
        // rather than of the input.
        if (offset == null) {
            val description = dateTime.toString()
            throw DateTimeParseException("No timezone information: $description", description, description.length)
        }
        // The utc constant maps to ZoneOffset.UTC; any other offset is built with
        // ZoneOffset.ofHoursMinutes.
        val zoneOffset = if (offset == utc) ZoneOffset.UTC else ZoneOffset.ofHoursMinutes(offset.a, offset.b)
        return OffsetDateTime.of(dateTime.b, dateTime.c, dateTime.d, dateTime.e, dateTime.f, dateTime.g, dateTime.h, zoneOffset)
    }
    // The missing field is the entry in b3_2.g(8) one place after the current code's rank.
    val missingField = b3_2.g(8)[b3_2.f(field) + 1]
    val fieldName = when (missingField) {
        1 -> "YEAR"
        2 -> "MONTH"
        3 -> "DAY"
        4 -> "HOUR"
        5 -> "MINUTE"
        6 -> "SECOND"
        7 -> "NANO"
        8 -> "ZONE_OFFSET"
        else -> "null"
    }
    val message = StringBuilder("Unexpected end of input, missing field ").append(fieldName).append(": ").append(text).toString()
    // The error index points where the next field would have started. For example, code 3, a date
    // without time, reports index 10.
    val errorIndex = when (field) {
        1 -> 4
        2 -> 7
        3 -> 10
        4 -> 13
        5 -> 16
        6 -> 19
        7 -> 20
        8 -> 17
        else -> throw NullPointerException()
    }
    throw DateTimeParseException(message, text, errorIndex)
}

fun AttachmentsPickerSectionDefault(changed: Int, defaults: Int, composer: e0.k_2, modifier: s_2?) {
    val composerImpl = composer as o_2
    composerImpl.b0(649452051)
    // Bit 1 of defaults means modifier was omitted; it is then treated as fixed (6) and replaced
    // with r0.p_2.b.
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    val dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // Only the modifier pair is checked; (dirty and 3) == 2 with A() true skips composing.
    if ((dirty and 3) == 2 && composerImpl.A()) {
        composerImpl.T()
    } else {
        if (modifierDefault != 0) {
            currentModifier = r0.p_2.b
        }
        i2.b_2.l(
            androidx.compose.foundation.layout.a_2.n(currentModifier, 24f, 0.0f, 2),
            y0.q_2.b(0.1f, (composerImpl.j(U.h0_2.a) as f0_2).g()),
            1f, 0.0f, composerImpl, 384, 8
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = l0_2(currentModifier, changed, defaults, 2)
    }
}

fun IntArray.concat(elements: IntArray): IntArray {
    // Arrays.copyOf pads with zeros up to the combined size, and arraycopy then fills the tail.
    // For example, 1, 2 and 3 give 1, 2, 3. A combined size above Int.MAX_VALUE wraps negative,
    // and copyOf throws NegativeArraySizeException.
    val untypedResult = Arrays.copyOf(this, this.size + elements.size)
    System.arraycopy(elements, 0, untypedResult, this.size, elements.size)
    return untypedResult
}

fun SettingsContent(
    state: SettingsState,
    onEvent: Zs.l_2,
    navigateBack: Zs.a_2,
    onLogout: Zs.a_2,
    openNotificationPreferences: Zs.a_2,
    navigatePrivatePolicy: Zs.a_2,
    onClickTermsOfUse: Zs.a_2,
    goToSchools: Zs.a_2,
    goToLanguageSelection: Zs.l_2,
    openAccountSettings: Zs.a_2,
    modifier: s_2?,
    composer: e0.k_2,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val composerImpl = composer as o_2
    composerImpl.b0(-1499676682)
    // For state, bit 8 of changed selects whether h() or f() does the comparison.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composerImpl.f(state) else composerImpl.h(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onEvent)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(navigateBack)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onLogout)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(openNotificationPreferences)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(navigatePrivatePolicy)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onClickTermsOfUse)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(goToSchools)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(goToLanguageSelection)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(openAccountSettings)) 536870912 else 268435456)
    }
    // Bit 0x400 of defaults means modifier was omitted. Its two bits live in dirty1, because dirty
    // is already full with ten parameters.
    val modifierDefault = 0x400 and defaults
    val dirty1 = if (modifierDefault != 0) {
        changed1 or 6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if (composerImpl.f(modifier)) 4 else 2)
    } else {
        changed1
    }
    val currentModifier: s_2?
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composerImpl.A()) {
        composerImpl.T()
        currentModifier = modifier
    } else {
        currentModifier = if (modifierDefault != 0) r0.p_2.b else modifier
        // While state.data is null, nothing is composed: the stored lambda ends with 0 and the
        // function returns before any group is opened.
        if (state.data == null) {
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = e2_2(
                    state, onEvent, navigateBack, onLogout, openNotificationPreferences, navigatePrivatePolicy,
                    onClickTermsOfUse, goToSchools, goToLanguageSelection, openAccountSettings, currentModifier,
                    changed, changed1, defaults, 0
                )
            }
            return
        }
        composerImpl.Z(-1820328551)
        // True only when h(onEvent) put 32 into the pair; both consumed-callback slots below are
        // then rebuilt.
        val onEventChanged = (dirty and 0x70) == 32
        var logoutConsumedSlot = composerImpl.L()
        val empty = e0.j_2.a
        if (onEventChanged || logoutConsumedSlot === empty) {
            logoutConsumedSlot = Ee.h_2(5, onEvent)
            composerImpl.k0(logoutConsumedSlot)
        }
        val onLogoutConsumed = logoutConsumedSlot as Zs.a_2
        composerImpl.p(false)
        composerImpl.Z(-1820326663)
        // Likewise 2048 marks onLogout as changed and 256 marks navigateBack, each guarding its
        // own action slot.
        val onLogoutChanged = (dirty and 0x1c00) == 2048
        var logoutActionSlot = composerImpl.L()
        if (onLogoutChanged || logoutActionSlot === empty) {
            logoutActionSlot = g2_2(onLogout, null)
            composerImpl.k0(logoutActionSlot)
        }
        val onLogoutEvent = logoutActionSlot as Zs.l_2
        composerImpl.p(false)
        // Each event is handed to EventEffect.handle together with a consumed callback built on
        // onEvent and an action wrapping the navigation lambda.
        EventEffect.handle(state.logoutEvent, onLogoutConsumed, onLogoutEvent, composerImpl)
        composerImpl.Z(-1820323845)
        var backConsumedSlot = composerImpl.L()
        if (onEventChanged || backConsumedSlot === empty) {
            backConsumedSlot = Ee.h_2(6, onEvent)
            composerImpl.k0(backConsumedSlot)
        }
        val onBackConsumed = backConsumedSlot as Zs.a_2
        composerImpl.p(false)
        composerImpl.Z(-1820321903)
        val navigateBackChanged = (dirty and 0x380) == 256
        var backActionSlot = composerImpl.L()
        if (navigateBackChanged || backActionSlot === empty) {
            backActionSlot = h2_2(navigateBack, null)
            composerImpl.k0(backActionSlot)
        }
        val onBackEvent = backActionSlot as Zs.l_2
        composerImpl.p(false)
        EventEffect.handle(state.navigateBackEvent, onBackConsumed, onBackEvent, composerImpl)

        val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
        // A null versionName becomes an empty string before it reaches the content lambda.
        val version = context.packageManager.getPackageInfo(
            context.packageName,
            0
        ).versionName.orEmpty()
        val fillModifier = androidx.compose.foundation.layout.c_2.c(currentModifier, 1.0f)
        val containerColor = (composerImpl.j(U.h0_2.a) as f0_2).g()
        val insets = G.c_2.e(composerImpl)
        val topBar = m0.c_2.d(1957070780, Cp.l0_2(21, navigateBack), composerImpl)
        val content = m0.c_2.d(
            -1963817931,
            i2_2(
                state, goToLanguageSelection, openAccountSettings, openNotificationPreferences, goToSchools,
                onClickTermsOfUse, navigatePrivatePolicy, onEvent, context, version
            ),
            composerImpl
        )
        U.w1_2.b(
            insets.k, fillModifier, null, topBar, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L,
            containerColor, content, composerImpl, 3072, 100663296, 131060
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // On the composed path the stored lambda ends with 1, unlike the early return for missing
        // data.
        scope.d = e2_2(
            state, onEvent, navigateBack, onLogout, openNotificationPreferences, navigatePrivatePolicy,
            onClickTermsOfUse, goToSchools, goToLanguageSelection, openAccountSettings, currentModifier,
            changed, changed1, defaults, 1
        )
    }
}

fun Array<Any?>.concatElements(elements: Array<out Any?>): Array<Any?> {
    // Arrays.copyOf keeps this array's runtime component type, so an element from elements that
    // does not fit that type throws ArrayStoreException.
    val untypedResult = Arrays.copyOf(this, this.size + elements.size)
    System.arraycopy(elements, 0, untypedResult, this.size, elements.size)
    return untypedResult
}

fun SettingsRoute(
    navigateBack: Zs.a_2,
    onLogout: Zs.a_2,
    openNotificationPreferences: Zs.a_2,
    navigatePrivatePolicy: Zs.a_2,
    onClickTermsOfUse: Zs.a_2,
    goToSchools: Zs.a_2,
    goToLanguageSelection: Zs.l_2,
    openAccountSettings: Zs.a_2,
    modifier: r0.p_2?,
    viewModel: SettingsViewModel,
    composer: e0.k_2,
    changed: Int
) {
    val composerImpl = composer as o_2
    composerImpl.b0(1185295175)
    // navigateBack and the seven other lambdas each get a pair of bits from h(). 0x6000000 marks
    // the modifier pair as fixed, and viewModel uses 536870912 and 268435456.
    val dirty = changed or (if (composerImpl.h(navigateBack)) 4 else 2) or
        (if (composerImpl.h(onLogout)) 32 else 16) or
        (if (composerImpl.h(openNotificationPreferences)) 256 else 128) or
        (if (composerImpl.h(navigatePrivatePolicy)) 2048 else 1024) or
        (if (composerImpl.h(onClickTermsOfUse)) 16384 else 8192) or
        (if (composerImpl.h(goToSchools)) 131072 else 65536) or
        (if (composerImpl.h(goToLanguageSelection)) 1048576 else 524288) or
        (if (composerImpl.h(openAccountSettings)) 8388608 else 4194304) or
        0x6000000 or (if (composerImpl.h(viewModel)) 536870912 else 268435456)
    val currentModifier: r0.p_2?
    if ((dirty and 0x12492493) == 306783378 && composerImpl.A()) {
        composerImpl.T()
        currentModifier = modifier
    } else {
        composerImpl.V()
        // The modifier argument is kept only when bit 1 of changed is set and z() is false;
        // otherwise r0.p_2.b replaces it.
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.T()
            currentModifier = modifier
        } else {
            currentModifier = r0.p_2.b
        }
        composerImpl.q()
        // uiState is read through kh.a_2.d on every call, and its current value is what
        // SettingsContent receives.
        val uiState = kh.a_2.d(viewModel.uiState, composerImpl)
        composerImpl.Z(-1507323292)
        val viewModelChanged = composerImpl.h(viewModel)
        var effectSlot = composerImpl.L()
        val empty = e0.j_2.a
        if (viewModelChanged || effectSlot === empty) {
            // The j2_2 block is rebuilt when h(viewModel) reports true and is run through e0.w_2.f
            // with the constant key true.
            effectSlot = j2_2(viewModel, null)
            composerImpl.k0(effectSlot)
        }
        val block = effectSlot as Zs.p_2
        composerImpl.p(false)
        e0.w_2.f(block, composerImpl, true)
        val state = uiState.value as SettingsState
        composerImpl.Z(-1507319588)
        val viewModelChangedAgain = composerImpl.h(viewModel)
        var onEventSlot = composerImpl.L()
        if (viewModelChangedAgain || onEventSlot === empty) {
            // A.d_2 receives SettingsViewModel.add with its JVM descriptor. The cached object is
            // reused until h(viewModel) reports true again, and it is passed on as onEvent.
            val reference = A.d_2(1, viewModel, SettingsViewModel::class.java, "add", "add(Ljava/lang/Object;)V", 0, 21)
            composerImpl.k0(reference)
            onEventSlot = reference
        }
        val addEvent = onEventSlot as et.g_2
        composerImpl.p(false)
        SettingsContent(
            state, addEvent as Zs.l_2, navigateBack, onLogout, openNotificationPreferences, navigatePrivatePolicy,
            onClickTermsOfUse, goToSchools, goToLanguageSelection, openAccountSettings, currentModifier, composerImpl,
            (dirty shl 6) and 0x7fffff80, 6, 0
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = d2_2(
            navigateBack, onLogout, openNotificationPreferences, navigatePrivatePolicy, onClickTermsOfUse,
            goToSchools, goToLanguageSelection, openAccountSettings, currentModifier, viewModel, changed
        )
    }
}

/** Writes the low 32 bits of [value] into [bytes] at [offset], least significant byte first. */
fun writeLittleEndianLong(offset: Int, value: Long, bytes: ByteArray) {
    var v = value
    var i = 0
    while (i < 4) {
        // Writes exactly four bytes, so offset + 3 must lie inside bytes. For example, 0x0A0B0C0D
        // is written as 0D 0C 0B 0A.
        bytes[offset + i] = (v and 0xFFL).toInt().toByte()
        i++
        v = v shr 8
    }
}

fun VersionInfoRow(
    changed: Int,
    onClick: Zs.a_2,
    composer: e0.k_2,
    version: String,
    modifier: r0.p_2?,
    selected: Boolean
) {
    val composerImpl = composer as o_2
    composerImpl.b0(-1276602034)
    // 0xc00 is always set for the modifier pair, so the modifier never takes part in the skip
    // check.
    val dirty = changed or (if (composerImpl.h(onClick)) 4 else 2) or (if (composerImpl.g(selected)) 32 else 16) or
        (if (composerImpl.f(version)) 256 else 128) or 0xc00
    val currentModifier: r0.p_2?
    if ((dirty and 0x493) == 1170 && composerImpl.A()) {
        composerImpl.T()
        currentModifier = modifier
    } else {
        // In the composed branch the modifier argument is replaced by r0.p_2.b, and that value is
        // what the stored lambda receives.
        val baseModifier = r0.p_2.b
        currentModifier = baseModifier
        val fillWidth = androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0f)
        val f1 = 24f
        val s = androidx.compose.foundation.layout.a_2.m(fillWidth, f1, f1)
        val arrangement = G.m_2.a
        val g0 = E0_2.a(arrangement, r0.d_2.J, composerImpl, 0)
        val i = composerImpl.P
        val n0 = composerImpl.l()
        val s1 = r0.a_2.d(composerImpl, s)
        val b = P0.k_2.b
        composerImpl.d0()
        // O decides between k(b) and n0(). The setters f, e, g and d from P0.k_2 are then applied
        // in this order for the outer row, and again for the inner one.
        if (composerImpl.O) {
            composerImpl.k(b)
        } else {
            composerImpl.n0()
        }
        val setMeasurePolicy = P0.k_2.f
        e0.w_2.B(setMeasurePolicy, composerImpl, g0)
        val setLocals = P0.k_2.e
        e0.w_2.B(setLocals, composerImpl, n0)
        val g1 = P0.k_2.g
        // The g setter runs only when O is true or the slot value differs from P.
        if (composerImpl.O || composerImpl.L() != i) {
            r2.p_2.x(i, composerImpl, i, g1)
        }
        val setModifier = P0.k_2.d
        e0.w_2.B(setModifier, composerImpl, s1)
        if (!(0.8f > 0.0)) {
            H.a_2.a("invalid weight; must be greater than zero")
        }
        // The inner row is weighted 0.8 and made clickable with the cached onRowClick.
        val elem = LayoutWeightElement(Ap.c0_2.q(0.8f, Float.MAX_VALUE), true)
        composerImpl.Z(-1151183826)
        // The click wrapper is rebuilt only when the onClick pair equals 4.
        val onClickChanged = (dirty and 0xe) == 4
        var clickSlot = composerImpl.L()
        if (onClickChanged || clickSlot === e0.j_2.a) {
            clickSlot = Cp.k0_2(10, onClick)
            composerImpl.k0(clickSlot)
        }
        val onRowClick = clickSlot as Zs.a_2
        composerImpl.p(false)
        val weight = androidx.compose.foundation.d_2.c(7, onRowClick, null, elem, false)
        val innerPolicy = E0_2.a(arrangement, r0.d_2.K, composerImpl, 48)
        val i7 = composerImpl.P
        val innerLocals = composerImpl.l()
        val innerModifier = r0.a_2.d(composerImpl, weight)
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.k(b)
        } else {
            composerImpl.n0()
        }
        e0.w_2.B(setMeasurePolicy, composerImpl, innerPolicy)
        e0.w_2.B(setLocals, composerImpl, innerLocals)
        if (composerImpl.O || composerImpl.L() != i7) {
            r2.p_2.x(i7, composerImpl, i7, g1)
        }
        e0.w_2.B(setModifier, composerImpl, innerModifier)
        val iconModifier = androidx.compose.foundation.layout.c_2.u(
            androidx.compose.foundation.layout.c_2.m(baseModifier, f1),
            r0.d_2.O,
            2
        )
        val colors = U.h0_2.a
        l1.d_2.h(2131231281, iconModifier, null, (composerImpl.j(colors) as f0_2).h(), composerImpl, 48, 4)
        val titleSemantics = m2.c_2.l(baseModifier, u0_2.z(composerImpl))
        val f2 = 16f
        val titleModifier = androidx.compose.foundation.layout.a_2.p(titleSemantics, f2, 0.0f, 0.0f, 0.0f, 14)
        // selected chooses between two string resources for the title.
        val title = u0_2.N(composerImpl, if (selected) 2132018213 else 2132018212)
        val titleColor = (composerImpl.j(colors) as f0_2).h()
        val titleStyle = (composerImpl.j(K2_2.b) as J2_2).i
        I2_2.b(
            title, titleModifier, titleColor, 0L, null, 0L, m1.m_2(5), 0L, 0, false, 0, 0, null, titleStyle,
            composerImpl, 0, 0, 65016
        )
        // Closes the inner clickable row; the second p(true) below closes the outer one.
        composerImpl.p(true)
        val versionModifier = androidx.compose.foundation.layout.a_2.p(
            m2.c_2.l(baseModifier, u0_2.z(composerImpl)), 0.0f, 4f, f2, 0.0f, 9
        )
        // The version text is a formatted resource with version as its only argument.
        val versionText = u0_2.M(2132017221, arrayOf<Any?>(version), composerImpl)
        val versionStyle = AppTypography.body
        I2_2.b(
            versionText, versionModifier, (composerImpl.j(colors) as f0_2).g(), 0L, null, 0L, m1.m_2(6), 0L, 0,
            false, 0, 0, null, versionStyle, composerImpl, 0, 0, 65016
        )
        composerImpl.p(true)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = f2_2(onClick, selected, version, currentModifier, changed)
    }
}

fun ByteArray.toHexString(): String {
    val string = StringBuilder(this.size * 2)
    // Each byte gives two lowercase hex characters, high nibble first.
    this.forEach { byte ->
        val firstIndex = byte.toInt() and 0x0F
        // ushr on the sign-extended Int followed by the mask recovers the high nibble. For
        // example, byte -1 gives ff and byte 10 gives 0a.
        val secondIndex = byte.toInt() ushr 4 and 0x0F
        string.append("0123456789abcdef"[secondIndex])
        string.append("0123456789abcdef"[firstIndex])
    }
    return string.toString()
}

fun ContactDetailsRow(
    header: SettingsInfo,
    contentDescription: s_2?,
    composer: e0.k_2,
    changed: Int
) {
    val composerImpl = composer as o_2
    composerImpl.b0(449838949)
    val currentModifier: s_2?
    if ((((if (composerImpl.f(header)) 4 else 2) or changed or 0x30) and 0x13) == 18 && composerImpl.A()) {
        composerImpl.T()
        currentModifier = contentDescription
    } else {
        val baseModifier = r0.p_2.b
        // An empty prefix shows just the text; otherwise prefix and text are joined by a semicolon
        // and a space. For example, A and B give A; B.
        val description = if (header.prefix.isEmpty()) header.text else header.prefix + "; " + header.text
        val columnPolicy = A_2.a(G.m_2.c, r0.d_2.M, composerImpl, 0)
        val keyHash = composerImpl.P
        val locals = composerImpl.l()
        val columnModifier = r0.a_2.d(composerImpl, baseModifier)
        val constructor = P0.k_2.b
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.k(constructor)
        } else {
            composerImpl.n0()
        }
        e0.w_2.B(P0.k_2.f, composerImpl, columnPolicy)
        e0.w_2.B(P0.k_2.e, composerImpl, locals)
        val setKeyHash = P0.k_2.g
        if (composerImpl.O || composerImpl.L() != keyHash) {
            r2.p_2.x(keyHash, composerImpl, keyHash, setKeyHash)
        }
        e0.w_2.B(P0.k_2.d, composerImpl, columnModifier)
        val padding = 24f
        val titleModifier = androidx.compose.foundation.layout.a_2.p(baseModifier, padding, 30f, padding, 0.0f, 8)
        val colors = U.h0_2.a
        val titleColor = (composerImpl.j(colors) as f0_2).g()
        val titleStyle = (composerImpl.j(K2_2.b) as J2_2).j
        I2_2.b(
            header.title, titleModifier, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle,
            composerImpl, 0, 0, 65528
        )
        I2_2.b(
            description, androidx.compose.foundation.layout.a_2.p(baseModifier, padding, 8f, padding, 0.0f, 8),
            (composerImpl.j(colors) as f0_2).g(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, AppTypography.body,
            composerImpl, 0, 0, 65528
        )
        // Closes the column opened above before the modifier is stored.
        composerImpl.p(true)
        currentModifier = baseModifier
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = Ap.c_2(changed, 4, header, currentModifier)
    }
}

suspend fun Cq.h_2.observeWhileStarted(
    getUser: suspend (String) -> User,
    getMessage: suspend (String) -> Message?
): Any? {
    // Every member, read, watcher and the creator costs one getUser call. They run one after
    // another because the suspending lambdas run inside plain map.
    val extraData = this.t.toMutableMap()
    val members = this.j.values.map { entity ->
        pj.a_2.y0(entity, getUser)
    }
    val lastMessageId = this.p
    // Only the last message id is looked up. A null id or a null result from getMessage gives an
    // empty messages list.
    val lastMessage = if (lastMessageId == null) null else getMessage(lastMessageId)
    val messages = listOfNotNull(lastMessage)
    val reads = this.n.values.map { entity ->
        at.a_2.R(entity, getUser)
    }
    val createdBy = getUser(this.f)
    val watchers = this.l.map { userId ->
        getUser(userId)
    }
    // membership is null when x is null; otherwise it is converted like the members.
    val membership = this.x?.let { memberEntity ->
        pj.a_2.y0(memberEntity, getUser)
    }
    return L1_2.K(
        Channel(
            id = this.b,
            type = this.a,
            name = this.c,
            image = this.d,
            watcherCount = this.m,
            frozen = this.g,
            createdAt = this.q,
            deletedAt = this.s,
            updatedAt = this.r,
            syncStatus = this.u,
            memberCount = this.k,
            messages = messages,
            members = members,
            watchers = watchers,
            read = reads,
            createdBy = createdBy,
            team = this.v,
            hidden = this.h,
            hiddenMessagesBefore = this.i,
            cooldown = this.e,
            ownCapabilities = this.w,
            membership = membership,
            extraData = extraData
        )
    )
}

fun asList(array: Array<Any?>): List<Any?> {
    // Returns a fixed-size list backed by the array, so set on the list writes through to the
    // array.
    return array.asList()
}

fun xorBuffers(output: ByteBuffer, x: ByteBuffer, y: ByteBuffer, length: Int) {
    // Bounds are checked before any byte moves, so a failing call leaves all three buffers
    // untouched.
    if (length < 0 || x.remaining() < length || y.remaining() < length || output.remaining() < length) {
        throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
    }
    // Each step advances the positions of x and y and writes at output's position, so each buffer
    // moves forward by length. For example, 0x0F and 0xF0 give 0xFF.
    for (i in 0 until length) {
        output.put((x.get().toInt() xor y.get().toInt()).toByte())
    }
}

fun xorRange(xOffset: Int, yOffset: Int, length: Int, x: ByteArray, y: ByteArray): ByteArray {
    // Writing the check as size - length < offset avoids the Int overflow that offset + length
    // could cause.
    if (length < 0 || x.size - length < xOffset || y.size - length < yOffset) {
        throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
    }
    val result = ByteArray(length)
    for (i in 0 until length) {
        result[i] = (x[i + xOffset].toInt() xor y[i + yOffset].toInt()).toByte()
    }
    return result
}

fun xor(x: ByteArray, y: ByteArray): ByteArray {
    // Arrays of different lengths are rejected; equal-length arrays are XORed from index 0 over
    // their full length.
    if (x.size != y.size) {
        throw IllegalArgumentException("The lengths of x and y should match.")
    }
    return xorRange(0, 0, x.size, x, y)
}

/** Computes the 16-byte Poly1305 tag of [data] with the 32-byte one-time [key]. */
fun computePoly1305Mac(key: ByteArray, data: ByteArray): ByteArray {
    if (key.size != 32) {
        throw IllegalArgumentException("The key length in bytes must be 32.")
    }
    // h and r are held as five 26-bit limbs in Longs, and mask keeps the low 26 bits of a limb.
    val mask = 0x3ffffffL
    // The limbs of r are read at byte offsets 0, 3, 6, 9 and 12 and shifted by 0, 2, 4, 6 and 8
    // bits, so limb k starts at bit 26k. The extra masks also apply the Poly1305 clamp to r.
    val r0 = readLittleEndianUInt32(key, 0) and 0x3ffffffL
    val r1 = (readLittleEndianUInt32(key, 3) shr 2) and 0x3ffff03L
    val r2 = (readLittleEndianUInt32(key, 6) shr 4) and 0x3ffc0ffL
    val r3 = (readLittleEndianUInt32(key, 9) shr 6) and 0x3f03fffL
    val r4 = (readLittleEndianUInt32(key, 12) shr 8) and 0xfffffL
    // Multiplying by 5 folds the wrap-around: 2^130 is congruent to 5 modulo 2^130 - 5, so
    // products landing above limb 4 can be added back at low limbs.
    val s1 = r1 * 5L
    val s2 = r2 * 5L
    val s3 = r3 * 5L
    val s4 = r4 * 5L
    // Seventeen bytes hold up to 16 message bytes plus the appended 1.
    val block = ByteArray(17)
    var h1 = 0L
    var offset = 0
    var h2 = 0L
    var h3 = 0L
    var h4 = 0L
    var h0 = 0L
    while (offset < data.size) {
        var end = Math.min(16, data.size - offset)
        System.arraycopy(data, offset, block, 0, end)
        // The 1 placed after the data marks the block length. For a full block it sits at index 16
        // and enters limb 4 through block[16] shl 24, which is bit 128. A partial block zeroes the
        // rest so bytes from the previous block cannot leak in.
        block[end] = 1
        if (end != 16) {
            end++
            Arrays.fill(block, end, 17, 0.toByte())
        }
        val b0 = h0 + (readLittleEndianUInt32(block, 0) and mask)
        val b1 = h1 + ((readLittleEndianUInt32(block, 3) shr 2) and mask)
        val b2 = h2 + ((readLittleEndianUInt32(block, 6) shr 4) and mask)
        val b3 = h3 + ((readLittleEndianUInt32(block, 9) shr 6) and mask)
        val b4 = h4 + (((readLittleEndianUInt32(block, 12) shr 8) and mask) or (block[16].toInt() shl 24).toLong())
        // d0 through d4 form h times r limb by limb, carrying each limb's overflow above 26 bits
        // into the next through shr 26.
        val d0 = b4 * s1 + (b3 * s2 + (b2 * s3 + (b1 * s4 + b0 * r0)))
        val d1 = b4 * s2 + (b3 * s3 + (b2 * s4 + (b1 * r0 + b0 * r1))) + (d0 shr 26)
        val d2 = b4 * s3 + (b3 * s4 + (b2 * r0 + (b1 * r1 + b0 * r2))) + (d1 shr 26)
        val d3 = b4 * s4 + (b3 * r0 + (b2 * r1 + (b1 * r2 + b0 * r3))) + (d2 shr 26)
        val d4 = b4 * r0 + (b3 * r1 + (b2 * r2 + (b1 * r3 + b0 * r4))) + (d3 shr 26)
        h4 = d4 and mask
        // The overflow of d4 is multiplied by 5 and added to limb 0, and its own carry moves into
        // limb 1.
        val carry = (d4 shr 26) * 5L + (d0 and mask)
        h1 = (d1 and mask) + (carry shr 26)
        offset += 16
        h2 = d2 and mask
        h3 = d3 and mask
        h0 = carry and mask
    }
    // One more full carry pass, again folding the top carry times 5 into limb 0.
    val g2 = h2 + (h1 shr 26)
    val g2m = g2 and mask
    val g3 = h3 + (g2 shr 26)
    val g3m = g3 and mask
    val g4 = h4 + (g3 shr 26)
    val g4m = g4 and mask
    val g0 = (g4 shr 26) * 5L + h0
    val g0m = g0 and mask
    val g1 = (h1 and mask) + (g0 shr 26)
    // Computes t = h + 5 - 2^130 limb-wise, where 67108864 is 2^26, which is 2^130 at limb 4's
    // scale.
    val t0 = g0m + 5L
    val t1 = g1 + (t0 shr 26)
    val t2 = g2m + (t1 shr 26)
    val t3 = g3m + (t2 shr 26)
    val t4 = g4m + (t3 shr 26) - 67108864L
    // select is all ones when t4 is negative, meaning h is below the modulus and is kept, and zero
    // otherwise, in which case t is taken. The choice uses masks rather than a branch.
    val select = t4 shr 63
    val notSelect = select.inv()
    val f1 = (g1 and select) or (t1 and mask and notSelect)
    val f2 = (g2m and select) or (t2 and mask and notSelect)
    val f3 = (g3m and select) or (t3 and mask and notSelect)
    // The 130-bit result is repacked into four 32-bit words and added to key bytes 16..31 with
    // carries; anything above 128 bits is dropped. Empty data leaves h at zero, so the tag equals
    // the last 16 key bytes.
    val w0 = readLittleEndianUInt32(key, 16) +
        (((g0m and select) or (t0 and mask and notSelect) or (f1 shl 26)) and 0xffffffffL)
    val w1 = readLittleEndianUInt32(key, 20) + (((f1 shr 6) or (f2 shl 20)) and 0xffffffffL) + (w0 shr 32)
    val w2 = readLittleEndianUInt32(key, 24) + (((f2 shr 12) or (f3 shl 14)) and 0xffffffffL) + (w1 shr 32)
    val w3 = (readLittleEndianUInt32(key, 28) +
        (((((t4 and notSelect) or (g4m and select)) shl 8) or (f3 shr 18)) and 0xffffffffL) +
        (w2 shr 32)) and 0xffffffffL
    val mac = ByteArray(16)
    writeLittleEndianLong(0, w0 and 0xffffffffL, mac)
    writeLittleEndianLong(4, w1 and 0xffffffffL, mac)
    writeLittleEndianLong(8, w2 and 0xffffffffL, mac)
    writeLittleEndianLong(12, w3, mac)
    return mac
}

@Throws(GeneralSecurityException::class)
fun concatBytes(vararg chunks: ByteArray): ByteArray {
    var total = 0
    for (chunk in chunks) {
        // The check is written as a subtraction so the running total itself never overflows, and
        // an oversized total fails before any allocation.
        if (total > Int.MAX_VALUE - chunk.size) {
            throw GeneralSecurityException("exceeded size limit")
        }
        total += chunk.size
    }
    val result = ByteArray(total)
    var position = 0
    // Chunks are copied in argument order. For example, chunks of 3 and 4 bytes fill a 7-byte
    // array with the first chunk at the front.
    for (chunk in chunks) {
        System.arraycopy(chunk, 0, result, position, chunk.size)
        position += chunk.size
    }
    return result
}

@Suppress("UNCHECKED_CAST")
fun contentDeepEquals(first: Array<Any?>?, second: Array<Any?>?): Boolean {
    // The same reference, including both being null, counts as equal. One null or differing sizes
    // give false.
    if (first === second) {
        return true
    }
    if (first != null && second != null && first.size == second.size) {
        for (i in first.indices) {
            val x = first[i]
            val y = second[i]
            if (x !== y) {
                if (x == null || y == null) {
                    return false
                }
                // Nested object arrays recurse, primitive arrays go through Arrays.equals, and the
                // four Is wrapper types compare their A arrays.
                if (x is Array<*> && y is Array<*>) {
                    if (!contentDeepEquals(x as Array<Any?>, y as Array<Any?>)) return false
                } else if (x is ByteArray && y is ByteArray) {
                    if (!Arrays.equals(x, y)) return false
                } else if (x is ShortArray && y is ShortArray) {
                    if (!Arrays.equals(x, y)) return false
                } else if (x is IntArray && y is IntArray) {
                    if (!Arrays.equals(x, y)) return false
                } else if (x is LongArray && y is LongArray) {
                    if (!Arrays.equals(x, y)) return false
                } else if (x is FloatArray && y is FloatArray) {
                    if (!Arrays.equals(x, y)) return false
                } else if (x is DoubleArray && y is DoubleArray) {
                    if (!Arrays.equals(x, y)) return false
                } else if (x is CharArray && y is CharArray) {
                    if (!Arrays.equals(x, y)) return false
                } else if (x is BooleanArray && y is BooleanArray) {
                    if (!Arrays.equals(x, y)) return false
                } else if (x is Is.r_2 && y is Is.r_2) {
                    if (!Arrays.equals(x.A, y.A)) return false
                } else if (x is y_2 && y is y_2) {
                    if (!Arrays.equals(x.A, y.A)) return false
                } else if (x is t_2 && y is t_2) {
                    if (!Arrays.equals(x.A, y.A)) return false
                } else if (x is Is.v_2 && y is Is.v_2) {
                    if (!Arrays.equals(x.A, y.A)) return false
                } else if (x != y) {
                    return false
                }
            }
        }
        return true
    }
    return false
}

fun copyBytesInto(destinationOffset: Int, startIndex: Int, endIndex: Int, source: ByteArray, destination: ByteArray) {
    // endIndex is exclusive and the length is endIndex - startIndex. arraycopy throws
    // IndexOutOfBoundsException on a negative length or any range outside either array.
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun copyIntsInto(destinationOffset: Int, startIndex: Int, endIndex: Int, source: IntArray, destination: IntArray) {
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun copyObjectsInto(destinationOffset: Int, startIndex: Int, endIndex: Int, source: Array<Any?>, destination: Array<Any?>) {
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

/**
 * Unlike the byte, int and object versions, the char and long versions take the arrays as their
 * first two parameters.
 */
fun copyCharsInto(source: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun copyLongsInto(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun copyIntsIntoWithDefaults(destinationOffset: Int, endIndex: Int, defaults: Int, source: IntArray, destination: IntArray) {
    // Bit 2 of defaults uses destination offset 0 and bit 8 uses source.size as the end, and the
    // start is always 0. For example, defaults = 10 copies the whole source to the front of
    // destination.
    copyIntsInto(
        if ((defaults and 2) != 0) 0 else destinationOffset,
        0,
        if ((defaults and 8) != 0) source.size else endIndex,
        source,
        destination
    )
}

fun copyObjectsIntoWithDefaults(startIndex: Int, endIndex: Int, defaults: Int, source: Array<Any?>, destination: Array<Any?>) {
    // The destination offset is always 0 here; bit 4 resets startIndex to 0 and bit 8 extends the
    // end to source.size.
    copyObjectsInto(
        0,
        if ((defaults and 4) != 0) 0 else startIndex,
        if ((defaults and 8) != 0) source.size else endIndex,
        source,
        destination
    )
}

fun copyBytesIntoWithDefaults(
    source: ByteArray,
    destination: ByteArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int,
    defaults: Int
) {
    // Applies all three defaults: bit 2 for the offset, bit 4 for the start and bit 8 for the end.
    copyBytesInto(
        if ((defaults and 2) != 0) 0 else destinationOffset,
        if ((defaults and 4) != 0) 0 else startIndex,
        if ((defaults and 8) != 0) source.size else endIndex,
        source,
        destination
    )
}

fun ByteArray.copyOfRangeCompat(fromIndex: Int, toIndex: Int): ByteArray {
    // Without this check, Arrays.copyOfRange would pad with zeros when toIndex exceeds size.
    // fromIndex > toIndex and a negative fromIndex are still left to copyOfRange, which throws
    // IllegalArgumentException or ArrayIndexOutOfBoundsException.
    checkRangeIndexes(toIndex, size)
    return Arrays.copyOfRange(this, fromIndex, toIndex)
}

fun copyObjectsOfRange(fromIndex: Int, toIndex: Int, array: Array<Any?>): Array<Any?> {
    checkRangeIndexes(toIndex, array.size)
    return Arrays.copyOfRange(array, fromIndex, toIndex)
}

fun checkRangeIndexes(toIndex: Int, size: Int) {
    // Only the upper bound is checked, with a message naming both values.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

fun rememberDefaultStyle(
    baseStyle: cq.z_2?,
    composer: e0.k_2,
    changed: Int,
    defaults: Int
): cq.J_2 {
    val composerImpl = composer as o_2
    // This outer group is closed by the last p(false), after every nested Z/p pair.
    composerImpl.Z(814317083)
    var colors: cq.z_2?
    if ((defaults and 1) != 0) {
        if (G2.c_2.G(composerImpl)) {
            composerImpl.Z(-1344051602)
            colors = a.a_2.D(composerImpl)
            composerImpl.p(false)
        } else {
            composerImpl.Z(-1344049782)
            colors = a.a_2.C(composerImpl)
            composerImpl.p(false)
        }
    } else {
        colors = baseStyle
    }
    composerImpl.Z(1910164233)
    if ((0 and 1) != 0) {
        if (G2.c_2.G(composerImpl)) {
            composerImpl.Z(722068013)
            a.a_2.D(composerImpl)
            composerImpl.p(false)
        } else {
            composerImpl.Z(722069833)
            a.a_2.C(composerImpl)
            composerImpl.p(false)
        }
    }
    val f = 7f
    val f1 = 10f
    val e1 = y0.q_2.e
    val f2 = 5f
    val firstShape = O.g_2.a(f2)
    val d = y0.q_2.d
    val secondShape = O.g_2.a(f2)
    // The header style is built only from constants and the shapes from O.g_2.a(5f); colors play
    // no part in it.
    val headerStyle = cq.K_2(f, f1, e1, firstShape, d, secondShape, 1)
    composerImpl.p(false)
    composerImpl.Z(-1885424983)
    if ((0 and 1) != 0) {
        if (G2.c_2.G(composerImpl)) {
            composerImpl.Z(599389442)
            colors = a.a_2.D(composerImpl)
            composerImpl.p(false)
        } else {
            composerImpl.Z(599391262)
            colors = a.a_2.C(composerImpl)
            composerImpl.p(false)
        }
    }
    // colors!! throws NullPointerException when bit 1 of defaults is clear and baseStyle is null.
    val accentColor = colors!!.l
    val d1 = y0.q_2.d
    // The divider takes the l field of colors together with a width of 4f.
    val dividerStyle = cq.L_2(4f, accentColor, d1)
    composerImpl.p(false)
    val style = cq.J_2(headerStyle, dividerStyle)
    composerImpl.p(false)
    return style
}
