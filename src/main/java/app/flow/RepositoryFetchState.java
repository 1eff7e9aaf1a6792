/*
 * Resume frame for the static UserMetadataViewModel.buildWardSections: invokeSuspend saves the
 * outcome, sets the sign bit of label and re-enters that method with the view model and this
 * frame.
 */
package app.flow;

import java.util.Collection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryFetchState extends ContinuationImpl {
    public final UserMetadataViewModel repository;
    /**
     * None of these slots, nor count, are written in this class; they start as null or zero and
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

    public RepositoryFetchState(UserMetadataViewModel userMetadataViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repository = userMetadataViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return UserMetadataViewModel.buildWardSections(this.repository, null, this);
    }
}
