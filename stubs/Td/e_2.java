// Stand-in for a two-argument listener type under its minified name (a Kotlin Function2 returning Unit): the selection
// dialog's selection-changed listener (the initial and the new selection).
package Td;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface e_2 extends Function2<Object, Object, Unit> {
}
