/*
 * Function0 that, on invoke, builds a declaration list from B.b through DeclarationFactory. The
 * int A chooses between a fixed two-item list and a list that depends on the boolean B.c.
 */
package kotlin.reflect.jvm.internal.impl.resolve.scopes;

import collections.EmptyList;

import collections.Lists;

import declarations.Declaration;

import factories.DeclarationFactory;

import functions.Function0;

public final class t_2 implements Function0 {
    public final int A;
    public final u_2 B;

    /**
     * The holder goes into B and the int into A, the reverse of the argument order.
     */
    public t_2(u_2 itemHolder, int i) {
        this.A = i;
        this.B = itemHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.A) {
            case 0:
                // Selector 0 builds a list of two declarations, primary first and secondary
                // second, both made from the same B.b.
                return Lists.listOf(new Declaration[]{DeclarationFactory.createPrimary(this.B.b), DeclarationFactory.createSecondary(this.B.b)});
            default:
                // For any other selector, createOptional is called only when B.c is true;
                // otherwise EmptyList.INSTANCE is returned without calling the factory.
                if (this.B.c) {
                    return Lists.listOfNotNull(DeclarationFactory.createOptional(this.B.b));
                }
                return EmptyList.INSTANCE;
        }
    }
}
