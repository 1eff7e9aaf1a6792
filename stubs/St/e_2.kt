// Stand-in for kotlin-reflect's descriptorUtil helpers under a minified name: k is propertyIfAccessor, h fqNameUnsafe,
// g fqNameSafe, each handing on to the real one.
package St

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

object e_2 {
    @JvmStatic
    fun k(descriptor: CallableMemberDescriptor): CallableMemberDescriptor = DescriptorUtilsKt.getPropertyIfAccessor(descriptor)

    @JvmStatic
    fun h(descriptor: DeclarationDescriptor) = DescriptorUtilsKt.getFqNameUnsafe(descriptor)

    @JvmStatic
    fun g(descriptor: DeclarationDescriptor) = DescriptorUtilsKt.getFqNameSafe(descriptor)
}
