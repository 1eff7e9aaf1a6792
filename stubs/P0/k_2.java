// Stand-in for Compose UI's ComposeUiNode.Companion under its minified name: b is Constructor, f SetMeasurePolicy,
// e SetResolvedCompositionLocals, g SetCompositeKeyHash, d SetModifier. Java, as the node type is internal to
// Compose's Kotlin module (public to Java).
package P0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class k_2 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Function0<Object> b = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Object f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Object e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Object g = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Object d = ComposeUiNode.Companion.getSetModifier();

    private k_2() {
    }
}
