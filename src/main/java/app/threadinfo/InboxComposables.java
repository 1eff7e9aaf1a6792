/*
 * Holds one m0.b_2, created once at class load from ButtonComposables.textButtonLabelInstance,
 * false and 405057818.
 */
package app.threadinfo;

public abstract class InboxComposables {
    public static final m0.b_2 headerLambda;

    static {
        headerLambda = new m0.b_2(ButtonComposables.textButtonLabelInstance, false, 405057818);
    }
}
