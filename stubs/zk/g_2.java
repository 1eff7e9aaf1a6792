// Stand-in for Guava's Predicate (com.google.common.base.Predicate) under its minified name.
package zk;

import com.google.common.base.Predicate;

public interface g_2 extends Predicate<Object> {
    @Override
    boolean apply(Object input);
}
