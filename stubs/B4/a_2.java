// Stand-in for a merged comparator class (R8) under a minified name: the forms v2 data source sorts a form's elements
// with its kind 29, which orders them by their position in the form.
package B4;

import formsdomain.FormElement;
import java.util.Comparator;

public final class a_2 implements Comparator<Object> {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind != 29) throw new UnsupportedOperationException("comparator kind " + kind);
        return Integer.compare(((FormElement) first).getPosition(), ((FormElement) second).getPosition());
    }
}
