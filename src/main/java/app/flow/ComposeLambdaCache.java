/*
 * Single static m0.b_2, built once at class load from ComposeLambdaSlot kind 0.
 */
package app.flow;

public abstract class ComposeLambdaCache {
   public static final m0.b_2 CACHE = new m0.b_2(ComposeLambdaSlot.FIRST_INSTANCE, false, 788497892);
}
