// Stand-in for a one-argument listener type under its minified name (a Kotlin Function1 returning Unit): the selection
// dialog's single-selection listener.
package Td;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface f_2 extends Function1<Object, Unit> {
}
