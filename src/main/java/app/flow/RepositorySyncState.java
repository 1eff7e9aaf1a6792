/*
 * Resume frame for the static UserMetadataViewModel.buildGuardianSections: invokeSuspend keeps the
 * outcome in result, flags label and calls that method again with the view model and this frame.
 */
package app.flow;

import java.util.Collection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositorySyncState extends ContinuationImpl {
    public final UserMetadataViewModel repository;
    /**
     * items, the six Object slots and count are not assigned here; they begin as null or zero, and
     * only repository is set, by the constructor.
     */
    public Collection items;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public int count;
    public Object fifth;
    public Object sixth;
    public Object result;
    public int label;

    public RepositorySyncState(UserMetadataViewModel userMetadataViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repository = userMetadataViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return UserMetadataViewModel.buildGuardianSections(this.repository, null, this);
    }
}
