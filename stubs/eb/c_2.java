// Stand-in for a one-argument listener type under its minified name (a Kotlin Function1 returning Unit): the selection
// dialog's multi-selection listener.
package eb;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1<Object, Unit> {
}
