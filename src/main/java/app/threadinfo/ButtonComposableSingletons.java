/*
 * Holds one m0.b_2, created once at class load from ButtonComposables.buttonLabelInstance, false
 * and 1947220615.
 */
package app.threadinfo;

public abstract class ButtonComposableSingletons {
    public static final m0.b_2 buttonLambda;

    static {
        buttonLambda = new m0.b_2(ButtonComposables.buttonLabelInstance, false, 1947220615);
    }
}
