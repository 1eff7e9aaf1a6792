// Stand-in for the merged lambda `{ null }` under a made-up name: the default of a composition local that nothing
// provides (keyed.Defaults).
package keyed;

import kotlin.jvm.functions.Function0;

public final class DefaultValueFactory implements Function0<Object> {
    public static final DefaultValueFactory INSTANCE = new DefaultValueFactory();

    @Override
    public Object invoke() {
        return null;
    }
}
