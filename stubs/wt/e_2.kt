// Stand-in for kotlin-reflect's BuiltinMethodsWithSpecialGenericSignature under a minified name: a is
// getOverriddenBuiltinFunctionWithErasedValueParametersInJava (the real one).
package wt

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature

object e_2 {
    @JvmStatic
    fun a(f: FunctionDescriptor): FunctionDescriptor? =
        BuiltinMethodsWithSpecialGenericSignature.getOverriddenBuiltinFunctionWithErasedValueParametersInJava(f)
}
