// Stand-in for kotlin.collections.EmptyMap under its minified name (the real one is internal to the standard
// library): the one empty, read-only map, `A`.
package Js;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class D_2 extends AbstractMap<Object, Object> {
    public static final D_2 A = new D_2();

    private D_2() {}

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
