// Stand-in for kotlin-reflect's DescriptorUtilsKt.module extension (its jar's internals carry no Kotlin metadata, so
// the extension is only seen as the static getModule): the module of a descriptor.
package kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

val DeclarationDescriptor.module: ModuleDescriptor get() = DescriptorUtilsKt.getModule(this)
