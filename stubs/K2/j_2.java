// Stand-in for a merged class under its minified name; kind 1 is Dagger's LazyClassKeyMap: a map keyed by class whose
// keys are given as class names (the activity component's Hilt view-model keys), handing on to the real one.
package K2;

import Ak.f0_2;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;

public final class j_2 {
    public final int kind;
    public final Map<Class<?>, Object> map;

    @SuppressWarnings("unchecked")
    public j_2(int kind, f0_2 classNames) {
        this.kind = kind;
        this.map = LazyClassKeyMap.of((Map<String, Object>) (Map<?, ?>) classNames.map);
    }
}
