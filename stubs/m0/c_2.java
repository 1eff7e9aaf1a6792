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
        return new b_2(ComposableLambdaKt.rememberComposableLambda(key, true, block(block), composer, 0));
    }

    /**
     * The block of a real composable lambda for the decompiled lambda [block], of its arity (a Kotlin cast to a function
     * type checks the first FunctionN a class implements, so each arity has its own class).
     */
    static Block block(Object block) {
        if (block instanceof Function4) {
            return new Block4(block);
        }
        return block instanceof Function3 ? new Block3(block) : new Block2(block);
    }

    /** The decompiled lambda, called with the minified composer. */
    abstract static class Block {
        final Object block;

        Block(Object block) {
            this.block = block;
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

    static final class Block2 extends Block implements Function2<Object, Object, Object> {
        Block2(Object block) {
            super(block);
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return ((Function2<Object, Object, Object>) block).invoke(e0.o_2.of((Composer) composer), changed);
        }
    }

    static final class Block3 extends Block implements Function3<Object, Object, Object, Object> {
        Block3(Object block) {
            super(block);
        }

        @Override
        public Object invoke(Object p1, Object composer, Object changed) {
            return ((Function3<Object, Object, Object, Object>) block).invoke(p1, e0.o_2.of((Composer) composer), changed);
        }
    }

    static final class Block4 extends Block implements Function4<Object, Object, Object, Object, Object> {
        Block4(Object block) {
            super(block);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object composer, Object changed) {
            return ((Function4<Object, Object, Object, Object, Object>) block).invoke(p1, p2, e0.o_2.of((Composer) composer), changed);
        }
    }
}
