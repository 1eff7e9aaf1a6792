// Stand-in for Compose's ComposableLambdaImpl under its minified name: it is a real ComposableLambda (made by
// composableLambdaInstance or rememberComposableLambda) whose block is the decompiled lambda behind m0.c_2.Block,
// which hands it the minified composer.
package m0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class b_2(val lambda: ComposableLambda) : ComposableLambda by lambda {
    constructor(block: Any, tracked: Boolean, key: Int) : this(composableLambdaInstance(key, tracked, c_2.block(block)))

    // The same real lambda is the same content, so a recomposition that hands on a fresh stand-in can still skip.
    override fun equals(other: Any?): Boolean = other is b_2 && other.lambda === lambda

    override fun hashCode(): Int = System.identityHashCode(lambda)
}
