// Stand-in for kotlin-reflect's MemberScopeImpl under its minified name: a member scope that contributes nothing
// unless a subclass says otherwise.
package kotlin.reflect.jvm.internal.impl.resolve.scopes;

import descriptors.Classifier;
import functions.Function1;
import java.util.Collection;
import java.util.Collections;
import lookup.LookupLocation;
import names.Name;

/**
 * Every lookup yields nothing (a null classifier, empty collections) and recordLookup records
 * nothing; subclasses override what they supply.
 */
public abstract class p_2 implements o_2 {

    @Override
    public Classifier getContributedClassifier(Name name, LookupLocation location) {
        return null;
    }

    @Override
    public Collection getContributedDescriptors(g_2 kindFilter, Function1 nameFilter) {
        return Collections.emptyList();
    }

    @Override
    public Collection getContributedFunctions(Name name, LookupLocation location) {
        return Collections.emptyList();
    }

    @Override
    public Collection getContributedVariables(Name name, LookupLocation location) {
        return Collections.emptyList();
    }

    @Override
    public void recordLookup(Name name, LookupLocation location) {
    }
}
