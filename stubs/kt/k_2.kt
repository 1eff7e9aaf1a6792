// Stand-in for kotlin-reflect's KotlinBuiltIns under a minified name: z is isBuiltIn, t getPrimitiveType (the real ones).
package kt

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object k_2 {
    @JvmStatic
    fun z(descriptor: DeclarationDescriptor): Boolean = KotlinBuiltIns.isBuiltIn(descriptor)

    @JvmStatic
    fun t(descriptor: DeclarationDescriptor) = KotlinBuiltIns.getPrimitiveType(descriptor)
}
