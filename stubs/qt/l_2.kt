// Stand-in for kotlin-reflect's DeclarationDescriptorImpl under its minified name: a type alias for the real one.
package qt

typealias l_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorImpl
