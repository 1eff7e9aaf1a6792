/*
 * Wraps each NotificationSettings value in a StateUpdate event and dispatches it to
 * NotificationSettingsViewModel2. invoke creates a copy for each call that holds the value in
 * received, then runs invokeSuspend immediately with Unit. Nothing here suspends, so the dispatch
 * has happened by the time invoke returns Unit.
 */
package app.preferences;

import app.notifications.NotificationSettings;

public final class StateUpdateCollector extends Qs.i_2 implements Zs.p_2 {
    public Object received;
    public final NotificationSettingsViewModel2 viewModel;

    public StateUpdateCollector(NotificationSettingsViewModel2 parent, Os.c_2 continuation) {
        super(2, continuation);
        this.viewModel = parent;
    }

    @Override
    public final Os.c_2 create(Object obj, Os.c_2 continuation) {
        StateUpdateCollector callContinuation = new StateUpdateCollector(this.viewModel, continuation);
        callContinuation.received = obj;
        return callContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to NotificationSettings before create, so a value of the
        // wrong type fails here rather than at dispatch.
        StateUpdateCollector record = (StateUpdateCollector) create((NotificationSettings) obj, (Os.c_2) obj2);
        kotlin.Unit unit = Is.z_2.a;
        record.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ps.a_2 suspended = Ps.a_2.COROUTINE_SUSPENDED;
        ri.o_2.x(obj);
        this.viewModel.dispatch(new StateUpdate((NotificationSettings) this.received));
        return Is.z_2.a;
    }
}
