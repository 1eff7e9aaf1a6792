/*
 * Packs float pairs into Longs, shows an empty-state column, searches annotations and child views,
 * lazily builds one shared instance, and writes optional values into a Parcel as tagged,
 * length-prefixed parts. Each part writer writes nothing for null input. Otherwise it calls
 * beginObjectHeader, writes the payload, then calls finishObjectHeader, which goes back and fills
 * the payload length into the header. The two header calls must be paired, with the position
 * returned by the first passed to the second.
 */
package app.parcel

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.util.ArrayList
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName
import theme.SubtitleColor
import typography.BodyStyle
import typography.TitleStyle

/**
 * x goes in the high 32 bits and y in the low 32. The mask is needed because toLong sign-extends:
 * a negative y such as -1f has its sign bit set, and without the mask the extended ones would
 * overwrite every bit of x.
 */
fun packOffset(x: Float, y: Float): Long {
    val xBits = x.toRawBits().toLong()
    return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
}

/**
 * Same layout as packOffset: width in the high bits, height in the low bits.
 */
fun packSize(width: Float, height: Float): Long {
    val widthBits = width.toRawBits().toLong()
    return (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
}

@Composable
fun EmptyStateContent(modifier: Modifier) {
    Column(
        modifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f).padding(48.dp),
        verticalArrangement = G.m_2.c,
        horizontalAlignment = r0.d_2.N,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            painter = painterResource(2131231084),
            contentDescription = null,
            modifier = Modifier.padding(top = 100.dp),
            tint = y0.q_2.b,
        )
        Text(
            text = stringResource(2132017725),
            modifier = Modifier.padding(top = 16.dp),
            style = TitleStyle,
        )
        Text(
            text = stringResource(2132017726),
            modifier = Modifier.padding(top = 8.dp),
            color = SubtitleColor,
            textAlign = TextAlign.Center,
            style = BodyStyle,
        )
    }
}

/**
 * Linear scan that returns the first annotation whose fqName matches, or null when none does.
 */
fun findAnnotation(annotations: Annotations, fqName: FqName): AnnotationDescriptor? {
    for (annotation in annotations) {
        if (annotation.fqName == fqName) {
            return annotation
        }
    }
    return null
}

fun buildChannelMembersKey(channelId: String, memberIds: ArrayList<String>): String {
    // A blank id, including one that is only whitespace, is replaced by the member ids joined with
    // the default ", " separator. For example, ["a", "b"] gives "!members-a, b", and an empty list
    // gives just the prefix.
    return if (channelId.isBlank()) memberIds.joinToString(prefix = "!members-") else channelId
}

fun hasAnnotation(annotations: Annotations, fqName: FqName): Boolean {
    // This resolves to the Annotations member lookup, not the top-level findAnnotation above,
    // which is not an extension.
    return annotations.findAnnotation(fqName) != null
}

fun Context.getSharedInstance(): vk.d_2 {
    // Locking on the class object means concurrent callers create the cached instance at most
    // once, and later calls reuse it. The instance is built from applicationContext, falling back
    // to this only when that is null.
    return synchronized(com.google.crypto.tink.shaded.protobuf.n0_2::class.java) {
        com.google.crypto.tink.shaded.protobuf.n0_2.b ?: kotlin.run {
            val compoundInstance = vk.e_2(qa.a_2(applicationContext ?: this, 2))
            com.google.crypto.tink.shaded.protobuf.n0_2.b = compoundInstance
            compoundInstance
        }
    }.A.c()
}

/**
 * Searches only the children of a ViewGroup, not the view itself. Each child's findViewById checks
 * that child and its descendants, and the first match in child order wins. Any other kind of view
 * returns null.
 */
fun findChildViewById(id: Int, view: View): View? {
    if (view !is ViewGroup) return null
    for (i in 0 until view.childCount) {
        val found = view.getChildAt(i).findViewById<View>(id)
        if (found != null) return found
    }
    return null
}

inline fun Parcel.writeMarkerPair(objectIdMarker: Int, counterPosition: Int) {
    // The marker fills the low 16 bits and the counter position the high 16. For example, marker 5
    // and position 3 give 0x00030005. A marker wider than 16 bits would mix into the position
    // bits.
    writeInt(objectIdMarker or (counterPosition shl 16))
}

fun Parcel.writeBinder(partId: Int, binder: IBinder?) {
    if (binder == null) return
    val pos = beginObjectHeader(partId)
    writeStrongBinder(binder)
    finishObjectHeader(pos)
}

fun Parcel.writeString(partId: Int, value: String?) {
    if (value == null) return
    val pos = beginObjectHeader(partId)
    // This resolves to Parcel's own writeString(String) member, so it does not recurse.
    writeString(value)
    finishObjectHeader(pos)
}

fun Parcel.writeParcelableArray(partId: Int, value: Array<Parcelable?>?, flags: Int) {
    if (value == null) return
    val pos = beginObjectHeader(partId)
    // Layout: the element count, then for each element either 0 for null or the element's byte
    // length followed by its bytes.
    writeInt(value.size)
    for (element in value) {
        if (element == null) {
            writeInt(0)
            continue
        }
        // Write a presence flag, then overwrite it with the element's size
        val flagPos = dataPosition()
        writeInt(1)
        val startPos = dataPosition()
        element.writeToParcel(this, flags)
        val endPos = dataPosition()
        // Go back and replace the 1 with the byte count (for example 12 if the element wrote three
        // ints), then return to the end to keep writing.
        setDataPosition(flagPos)
        writeInt(endPos - startPos)
        setDataPosition(endPos)
    }
    finishObjectHeader(pos)
}

fun Parcel.writeParcelableList(partId: Int, value: List<Parcelable?>?) {
    if (value == null) return
    val pos = beginObjectHeader(partId)
    writeInt(value.size)
    for (element in value) {
        if (element == null) {
            writeInt(0)
            continue
        }
        // Write a presence flag, then overwrite it with the element's size
        val flagPos = dataPosition()
        writeInt(1)
        val startPos = dataPosition()
        // Unlike the array version, elements are always written with flags 0.
        element.writeToParcel(this, 0)
        val endPos = dataPosition()
        setDataPosition(flagPos)
        writeInt(endPos - startPos)
        setDataPosition(endPos)
    }
    finishObjectHeader(pos)
}

fun Parcel.writeBundle(partId: Int, value: Bundle?) {
    if (value == null) return
    val pos = beginObjectHeader(partId)
    // This resolves to Parcel's own writeBundle(Bundle) member, not this extension.
    writeBundle(value)
    finishObjectHeader(pos)
}

fun Parcel.writeParcelable(partId: Int, value: Parcelable?, flags: Int) {
    if (value == null) return
    val pos = beginObjectHeader(partId)
    // Nothing beyond the header identifies the value's type, so a reader must already know what
    // this part holds.
    value.writeToParcel(this, flags)
    finishObjectHeader(pos)
}

fun Parcel.beginObjectHeader(partId: Int): Int {
    // High 16 bits set and partId in the low 16, followed by a 0 placeholder for the length. The
    // returned position is just after that placeholder, where the payload begins.
    writeInt(0xffff0000.toInt() or partId)
    writeInt(0)
    return dataPosition()
}

fun Parcel.finishObjectHeader(pos: Int) {
    val endPos: Int = dataPosition()
    // pos - 4 is the placeholder. For example, a header starting at 100 returns 108, and a 20-byte
    // payload ends at 128, so 20 is written at 104 and the position goes back to 128.
    setDataPosition(pos - 4)
    writeInt(endPos - pos)
    setDataPosition(endPos)
}
