/*
 * Lookup contract keyed by Name and LookupLocation for a classifier and for functions. It also
 * lists descriptors filtered by a g_2 value and a Function1 on names, and declares recordLookup,
 * which returns nothing.
 */
package kotlin.reflect.jvm.internal.impl.resolve.scopes;

import descriptors.Classifier;

import functions.Function1;

import java.util.Collection;

import lookup.LookupLocation;

import names.Name;

public interface s_2 {
    Classifier getContributedClassifier(Name name, LookupLocation location);

    Collection getContributedDescriptors(g_2 kindFilter, Function1 nameFilter);

    Collection getContributedFunctions(Name name, LookupLocation location);

    void recordLookup(Name name, LookupLocation location);
}
