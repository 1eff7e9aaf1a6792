/*
 * Holds two m0.b_2 values, each created once at class load: contactsLambda from
 * ThreadInfoComposables.contentInstance and addMembersLambda from
 * ButtonComposables.overlayInstance.
 */
package app.threadinfo;

public abstract class ThreadInfoComposableSingletons {
    public static final m0.b_2 contactsLambda;
    public static final m0.b_2 addMembersLambda;

    static {
        contactsLambda = new m0.b_2(ThreadInfoComposables.contentInstance, false, -238863883);
        addMembersLambda = new m0.b_2(ButtonComposables.overlayInstance, false, -1510219176);
    }
}
