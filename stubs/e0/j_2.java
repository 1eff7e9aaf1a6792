// Stand-in for Compose's Composer.Companion under its minified name: `a` is the Empty marker that an unset remembered
// slot reads as (e0.o_2.L() turns the real Composer.Empty into it).
package e0;

public final class j_2 {
    public static final compose.runtime.W a = new compose.runtime.W();
}
