/*
 * Runs t_2 over u_2 for one classifier and checks, by kind and flag, which member names come back
 * and that each belongs to that classifier.
 */
package kotlin.reflect.jvm.internal.impl.resolve.scopes;

import static org.junit.Assert.assertEquals;

import declarations.Declaration;
import descriptors.Classifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class EnumStaticMembersTest {
    private final Classifier color = new Classifier() {};

    private List<String> names(int kind, boolean entriesCanBeUsed) {
        List<String> names = new ArrayList<>();
        // The result must be a list whose elements are all Declaration; any other element type
        // throws a ClassCastException and fails the test.
        for (Object member : (List<?>) new t_2(new u_2(color, entriesCanBeUsed), kind).invoke()) {
            assertEquals(color, ((Declaration) member).owner);
            names.add(((Declaration) member).name);
        }
        return names;
    }

    @Test
    public void functionsAreValueOfAndValuesAndPropertiesAreEntriesOnlyWhereUsable() {
        assertEquals(List.of("valueOf", "values"), names(0, false));
        // Kind 1 yields entries only with the flag set, and nothing without it.
        assertEquals(List.of("entries"), names(1, true));
        assertEquals(List.of(), names(1, false));
    }
}
