// Stand-in for kotlin-reflect's StaticScopeForKotlinEnum under a minified name: the static scope of an enum class
// (b) and whether its entries property can be used (c).
package kotlin.reflect.jvm.internal.impl.resolve.scopes;

import descriptors.Classifier;

public final class u_2 {
    public final Classifier b;
    public final boolean c;

    public u_2(Classifier enumClass, boolean enumEntriesCanBeUsed) {
        this.b = enumClass;
        this.c = enumEntriesCanBeUsed;
    }
}
