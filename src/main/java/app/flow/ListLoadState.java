/*
 * Resume frame for the static UserMetadataViewModel.openChannelForUsers: invokeSuspend stores the
 * outcome, flags label and calls that method again with the view model and this frame.
 */
package app.flow;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListLoadState extends ContinuationImpl {
    /**
     * repository, items and key are never assigned in this class; only repository2 is set, by the
     * constructor.
     */
    public UserMetadataViewModel repository;
    public final UserMetadataViewModel repository2;
    public List items;
    public String key;
    public Object result;
    public int label;

    public ListLoadState(UserMetadataViewModel userMetadataViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repository2 = userMetadataViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return UserMetadataViewModel.openChannelForUsers(this.repository2, null, this);
    }
}
