// Stand-in for kotlin.collections.EmptyList under its minified name (the real one is internal to the
// standard library): the one empty, read-only list, `A`.
package Js;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class C_2 extends AbstractList<Object> implements RandomAccess {
    public static final C_2 A = new C_2();

    private C_2() {}

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
