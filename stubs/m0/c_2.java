// Stand-in for Compose's ComposableLambdaKt under its minified name: d() is rememberComposableLambda. Block is where
// real Compose meets decompiled content: it turns the real Composer it is called with into the minified one (e0.o_2).
package m0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class c_2 {
    public static b_2 d(int key, Object block, Composer composer) {
        return new b_2(ComposableLambdaKt.rememberComposableLambda(key, true, new Block(block), composer, 0));
    }

    /** The block of a real composable lambda: the decompiled lambda, called with the minified composer. */
    static final class Block implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
            Function4<Object, Object, Object, Object, Object> {
        final Object block;

        Block(Object block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return ((Function2<Object, Object, Object>) block).invoke(e0.o_2.of((Composer) composer), changed);
        }

        @Override
        public Object invoke(Object p1, Object composer, Object changed) {
            return ((Function3<Object, Object, Object, Object>) block).invoke(p1, e0.o_2.of((Composer) composer), changed);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object composer, Object changed) {
            return ((Function4<Object, Object, Object, Object, Object>) block).invoke(p1, p2, e0.o_2.of((Composer) composer), changed);
        }

        // rememberComposableLambda swaps the block only when it differs, so the same decompiled lambda keeps its scopes.
        @Override
        public boolean equals(Object other) {
            return other instanceof Block && ((Block) other).block == block;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(block);
        }
    }
}
