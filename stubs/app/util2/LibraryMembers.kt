// Stand-ins for minified members of real library classes that app.util2.ViewUtils calls, each handing on to the
// real member: kotlin-reflect's descriptors (a_5 original, W valueParameters, g_3 containingDeclaration, name's b
// asString), types (D constructor, g declarationDescriptor), JvmType's i (jvmPrimitiveType, internalName), FqName's i
// (toUnsafe); Pair's A and B; Ktor's parameter (x); okio's FileSystem (M sink, j exists, n list, s metadata, a delete)
// and FileMetadata's c (isDirectory).
package app.util2

import io.ktor.http.HeaderValueWithParameters
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorNonRoot
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import okio.FileMetadata
import okio.FileSystem
import okio.Path
import okio.Sink

fun CallableDescriptor.a_5(): CallableDescriptor = original

fun CallableDescriptor.W(): List<ValueParameterDescriptor> = valueParameters

fun DeclarationDescriptorNonRoot.g_3(): DeclarationDescriptor = containingDeclaration

fun Name.b(): String = asString()

fun KotlinType.D(): TypeConstructor = constructor

fun TypeConstructor.g(): ClassifierDescriptor? = declarationDescriptor

val JvmType.Primitive.i: JvmPrimitiveType?
    get() = jvmPrimitiveType

val JvmType.Object.i: String
    get() = internalName

fun FqName.i(): FqNameUnsafe = toUnsafe()

val <A> Pair<A, *>.A: A
    get() = first

val <B> Pair<*, B>.B: B
    get() = second

fun HeaderValueWithParameters.x(name: String): String? = parameter(name)

fun FileSystem.M(file: Path, mustCreate: Boolean): Sink = sink(file, mustCreate)

fun FileSystem.j(path: Path): Boolean = exists(path)

fun FileSystem.n(dir: Path): List<Path> = list(dir)

fun FileSystem.s(path: Path): FileMetadata = metadata(path)

fun FileSystem.a(path: Path) = delete(path)

val FileMetadata.c: Boolean
    get() = isDirectory
