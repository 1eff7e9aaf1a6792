/*
 * Wraps each RoomsUser value in an OnRoomsUserReceived2 event and dispatches it to
 * NotificationSettingsViewModel2. invoke makes a copy for each call through create, which keeps
 * the user in received, and runs invokeSuspend on that copy at once with Unit before returning
 * Unit.
 */
package app.preferences;

import app.rooms.model.RoomsUser;

public final class ViewEventCollector extends Qs.i_2 implements Zs.p_2 {
    public Object received;
    public final NotificationSettingsViewModel2 viewModel;

    public ViewEventCollector(NotificationSettingsViewModel2 parent, Os.c_2 continuation) {
        super(2, continuation);
        this.viewModel = parent;
    }

    @Override
    public final Os.c_2 create(Object obj, Os.c_2 continuation) {
        ViewEventCollector callContinuation = new ViewEventCollector(this.viewModel, continuation);
        callContinuation.received = obj;
        return callContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to RoomsUser happens before create, so a value of the wrong type throws
        // ClassCastException before any event is built.
        ViewEventCollector record = (ViewEventCollector) create((RoomsUser) obj, (Os.c_2) obj2);
        kotlin.Unit unit = Is.z_2.a;
        record.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ps.a_2 suspended = Ps.a_2.COROUTINE_SUSPENDED;
        ri.o_2.x(obj);
        // dispatch runs synchronously inside invoke, before invoke returns Unit.
        this.viewModel.dispatch(new OnRoomsUserReceived2((RoomsUser) this.received));
        return Is.z_2.a;
    }
}
