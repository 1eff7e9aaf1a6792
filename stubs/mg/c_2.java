// Stand-in for Glide's FactoryPools.Resetter under its minified name: d resets a pooled object; the real reset hands
// on to it.
package mg;

import com.bumptech.glide.util.pool.FactoryPools;

public interface c_2 extends FactoryPools.Resetter<Object> {
    void d(Object object);

    @Override
    default void reset(Object object) {
        d(object);
    }
}
