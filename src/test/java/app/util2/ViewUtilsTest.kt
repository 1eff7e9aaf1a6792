/*
 * Tests the ViewUtils helpers on Robolectric views, ktor content types, okio's system file system
 * and kotlin-reflect's internal descriptors. Views check visibility mapping and flag bits, and
 * content types check charset lookup. A map checks entry containment, and a temp directory checks
 * file creation and recursive deletion. Descriptors of Int and ArrayList members check JVM
 * parameter type mapping and the detection of primitive overrides.
 */
package app.util2

import android.view.View
import androidx.test.core.app.ApplicationProvider
import io.ktor.http.ContentType
import java.io.IOException
import java.nio.file.Files
import kotlin.reflect.KCallable
import kotlin.reflect.full.createType
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import r2.k0_2

@RunWith(RobolectricTestRunner::class)
class ViewUtilsTest {

    /**
     * Reads the descriptor through the implementation class's getDescriptor method, since
     * KCallable has no public accessor for it.
     */
    private fun descriptor(callable: KCallable<*>) =
        callable.javaClass.getMethod("getDescriptor").invoke(callable) as FunctionDescriptor

    /**
     * Picks the first member with the name and, when a type is given, that type for parameters[1];
     * parameters[0] is the receiver, so this selects an overload by its first value parameter.
     */
    private fun member(owner: kotlin.reflect.KClass<*>, name: String, parameterType: kotlin.reflect.KType? = null) =
        descriptor(owner.members.first { it.name == name && (parameterType == null || it.parameters[1].type == parameterType) })

    @Test
    fun visibilityOfAViewWithAlphaZeroIsInvisibleAndViewFlagsKeepOnlyTheNewVisibility() {
        val view = View(ApplicationProvider.getApplicationContext())
        assertEquals(k0_2.VISIBLE, ViewUtils.getComposeVisibility(view))
        view.alpha = 0f
        assertEquals(k0_2.INVISIBLE, ViewUtils.getComposeVisibility(view))
        // setViewFlagsBits is reached through an anonymous subclass; afterwards the visibility is
        // GONE alone.
        object : ViewUtils() {}.setViewFlagsBits(view, View.GONE)
        assertEquals(View.GONE, view.visibility)
        assertEquals(k0_2.GONE, ViewUtils.getComposeVisibility(view))
    }

    @Test
    fun charsetIsReadFromTheContentTypeAndUnknownOrMissingNamesGiveNull() {
        assertEquals(Charsets.UTF_8, ViewUtils.charset(ContentType.parse("text/plain; charset=UTF-8")))
        assertNull(ViewUtils.charset(ContentType.parse("text/plain")))
        // An unknown charset name yields null rather than an exception.
        assertNull(ViewUtils.charset(ContentType.parse("text/plain; charset=no-such-charset")))
    }

    @Test
    fun containsEntryTellsANullValueFromAMissingKey() {
        val map = object : AbstractMap<String, String?>() {
            // b is present with a null value, while c is absent.
            override val entries = mapOf("a" to "1", "b" to null).entries
        }
        assertTrue(ViewUtils.containsEntry(map, java.util.AbstractMap.SimpleEntry("b", null)))
        assertFalse(ViewUtils.containsEntry(map, java.util.AbstractMap.SimpleEntry("c", null)))
        assertFalse(ViewUtils.containsEntry(map, java.util.AbstractMap.SimpleEntry("a", "2")))
    }

    @Test
    fun filesAreCreatedOnlyWhenAskedAndDirectoryContentsAreDeletedRecursively() {
        val fs = FileSystem.SYSTEM
        val dir = Files.createTempDirectory("viewutils").toOkioPath()
        val file = dir / "kept.txt"
        fs.write(file) { writeUtf8("text") }
        // With false, an existing file is left as it is.
        ViewUtils.createFile(fs, file, false)
        assertEquals("text", fs.read(file) { readUtf8() })
        ViewUtils.createFile(fs, dir / "new.txt", true)
        assertTrue(fs.exists(dir / "new.txt"))
        try {
            // With true, an existing file makes it throw IOException.
            ViewUtils.createFile(fs, file, true)
            throw AssertionError("an existing file must not be created again")
        } catch (expected: IOException) {
        }
        fs.createDirectory(dir / "sub")
        fs.write(dir / "sub" / "inner.txt") { writeUtf8("x") }
        ViewUtils.deleteContents(fs, dir)
        assertEquals(emptyList<okio.Path>(), fs.list(dir))
        // A missing directory does not throw.
        ViewUtils.deleteContents(fs, dir / "missing")
        fs.delete(dir)
    }

    @Test
    fun aPrimitiveCompareToWithItsOwnTypeMapsToTheBoxedType() {
        val intType = Int::class.createType()
        val compareToInt = member(Int::class, "compareTo", intType)
        val mapped = ViewUtils.mapValueParameterType(compareToInt, compareToInt.valueParameters[0])
        // compareTo(Int) on Int maps its parameter to boxed Integer, while compareTo(Long) below
        // keeps primitive long.
        assertEquals("java/lang/Integer", (mapped as JvmType.Object).internalName)
        val compareToLong = member(Int::class, "compareTo", Long::class.createType())
        val mappedLong = ViewUtils.mapValueParameterType(compareToLong, compareToLong.valueParameters[0])
        assertEquals(JvmPrimitiveType.LONG, (mappedLong as JvmType.Primitive).jvmPrimitiveType)
    }

    @Test
    fun javaOverridesDifferWhenOnlyOneSideTakesAPrimitive() {
        val remove = member(java.util.ArrayList::class, "remove")
        val removeAt = member(java.util.ArrayList::class, "removeAt")
        // removeAt takes a primitive int and remove an object, so they differ; a method compared
        // with itself does not.
        assertTrue(ViewUtils.hasDifferentPrimitiveParameters(removeAt, remove))
        assertFalse(ViewUtils.hasDifferentPrimitiveParameters(removeAt, removeAt))
        // A Kotlin (not Java) override never counts as different.
        val compareTo = member(Int::class, "compareTo", Int::class.createType())
        assertFalse(ViewUtils.hasDifferentPrimitiveParameters(compareTo, compareTo))
    }
}
