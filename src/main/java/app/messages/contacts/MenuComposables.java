/*
 * Holds six shared m0.b_2 wrappers around ContentSlot menu lambdas, each with false and its own
 * fixed integer. They are created once when the class loads, and the abstract class holds nothing
 * else.
 */
package app.messages.contacts;

public abstract class MenuComposables {

    public static final m0.b_2 menuHeader = new m0.b_2(ContentSlot.menuHeader, false, 876029139);

    public static final m0.b_2 menuBody = new m0.b_2(ContentSlot.menuBody, false, -82664068);

    public static final m0.b_2 menuFooter = new m0.b_2(ContentSlot.menuFooter, false, -200300837);

    public static final m0.b_2 menuDivider = new m0.b_2(ContentSlot.menuDivider, false, -317937606);

    public static final m0.b_2 menuAction = new m0.b_2(ContentSlot.menuAction, false, -435574375);

    public static final m0.b_2 menuEmpty = new m0.b_2(ContentSlot.menuEmpty, false, 1598030035);
}
