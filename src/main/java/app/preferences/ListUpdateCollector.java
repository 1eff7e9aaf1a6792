/*
 * Forwards each List it receives to SchoolListViewModel as a SchoolListReceived2 event. create
 * makes a copy bound to the new continuation and keeps the list in received. invoke builds that
 * copy and runs invokeSuspend on it at once with Unit, so the dispatch is finished when invoke
 * returns Unit.
 */
package app.preferences;

import java.util.List;

public final class ListUpdateCollector extends Qs.i_2 implements Zs.p_2 {
    public Object received;
    public final SchoolListViewModel viewModel;

    public ListUpdateCollector(SchoolListViewModel parent, Os.c_2 continuation) {
        super(2, continuation);
        this.viewModel = parent;
    }

    @Override
    public final Os.c_2 create(Object obj, Os.c_2 continuation) {
        ListUpdateCollector callContinuation = new ListUpdateCollector(this.viewModel, continuation);
        callContinuation.received = obj;
        return callContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own copy, so one call's list does not leak into another's received
        // field.
        ListUpdateCollector record = (ListUpdateCollector) create((List) obj, (Os.c_2) obj2);
        kotlin.Unit unit = Is.z_2.a;
        record.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ri.o_2.x(obj);
        this.viewModel.dispatch(new SchoolListReceived2((List) this.received));
        return Is.z_2.a;
    }
}
