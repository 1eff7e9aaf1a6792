// Stand-in for kotlin-reflect's ValueParameterDescriptorImpl under its minified name: a type alias for the real one.
package qt

typealias T_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
