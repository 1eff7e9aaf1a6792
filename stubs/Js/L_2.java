// Stand-in for kotlin.collections.MapsKt under its minified name (the members the project calls).
package Js;

import java.util.Map;

public final class L_2 {
    private L_2() {}

    /** emptyMap(). */
    public static Map<Object, Object> K() {
        return kotlin.collections.MapsKt.emptyMap();
    }
}
