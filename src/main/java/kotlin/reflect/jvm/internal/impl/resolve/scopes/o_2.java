/*
 * Extends the s_2 lookup contract with sets of classifier, function and variable names and with a
 * variable lookup by Name and LookupLocation. The constant a points at the shared m_2.a instance.
 */
package kotlin.reflect.jvm.internal.impl.resolve.scopes;

import java.util.Collection;
import java.util.Set;

import lookup.LookupLocation;

import names.Name;

public interface o_2 extends s_2 {
    m_2 a = m_2.a;

    Set getClassifierNames();

    Collection getContributedVariables(Name name, LookupLocation location);

    Set getFunctionNames();

    Set getVariableNames();
}
