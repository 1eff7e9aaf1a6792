/*
 * Resume frame for resolveChannelCid on a UserMetadataViewModel: the outcome of the suspended call
 * is kept in result and the method is re-entered with this frame.
 */
package app.flow;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListRefreshState extends ContinuationImpl {
    /**
     * repository and items are left unassigned here; only repository2 is fixed by the constructor.
     */
    public UserMetadataViewModel repository;
    public final UserMetadataViewModel repository2;
    public List items;
    public Object result;
    public int label;

    public ListRefreshState(UserMetadataViewModel userMetadataViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repository2 = userMetadataViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository2.resolveChannelCid(null, this);
    }
}
