/*
 * Holds seven shared m0.b_2 wrappers created once at class load. headerSlot wraps
 * ComposableSlot.header, kind 0, which draws the search icon; the other six wrap ContentSlot
 * lambdas, each with false and its own fixed integer.
 */
package app.messages.contacts;

public abstract class SlotComposables {

    public static final m0.b_2 headerSlot = new m0.b_2(ComposableSlot.header, false, 1097057417);

    public static final m0.b_2 bodySlot = new m0.b_2(ContentSlot.bodySlot, false, 426384728);

    public static final m0.b_2 footerSlot = new m0.b_2(ContentSlot.footerSlot, false, -1044022961);

    public static final m0.b_2 actionsSlot = new m0.b_2(ContentSlot.actionsSlot, false, 41334864);

    public static final m0.b_2 emptySlot = new m0.b_2(ContentSlot.emptySlot, false, 1126692689);

    public static final m0.b_2 loadingSlot = new m0.b_2(ContentSlot.loadingSlot, false, -2082916782);

    public static final m0.b_2 errorSlot = new m0.b_2(ContentSlot.errorSlot, false, -1600208552);
}
