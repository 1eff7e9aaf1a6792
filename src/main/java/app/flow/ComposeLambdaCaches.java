/*
 * Static m0.b_2 values, built once at class load from ComposeLambdaSlot kind 1 and from
 * DefaultCallback.
 */
package app.flow;

public abstract class ComposeLambdaCaches {
   public static final m0.b_2 LAMBDA_CACHE_A = new m0.b_2(ComposeLambdaSlot.SECOND_INSTANCE, false, -1129080602);
   public static final m0.b_2 LAMBDA_CACHE_B = new m0.b_2(DefaultCallback.INSTANCE, false, 297552876);
}
