/*
 * Holds five shared m0.b_2 wrappers created once when the class loads. Each is built from a
 * ComposableSlot or ContentSlot lambda, false and a fixed integer.
 */
package app.messages.contacts;

public abstract class DialogComposables {

    public static final m0.b_2 dialogTitle = new m0.b_2(ComposableSlot.body, false, -1290418621);

    public static final m0.b_2 dialogBody = new m0.b_2(ComposableSlot.footer, false, 1556439476);

    public static final m0.b_2 dialogConfirm = new m0.b_2(ContentSlot.dialogConfirm, false, 39136931);

    public static final m0.b_2 dialogDismiss = new m0.b_2(ComposableSlot.actions, false, 459526162);

    public static final m0.b_2 dialogIcon = new m0.b_2(ComposableSlot.empty, false, -271701423);
}
