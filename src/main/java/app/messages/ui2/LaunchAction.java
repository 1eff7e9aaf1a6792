/*
 * Implements a zero-argument callback that starts a coroutine on a list scroll state in the
 * captured scope. Variant 0 launches a ThreadLoadContinuation, and any other variant launches a
 * ScrollToTopSuspend; each is built with the list state and a null continuation. invoke returns
 * Unit right after launching and does not wait for the work to finish.
 */
package app.messages.ui2;

import functions.Function0;
import tasks.CalendarEvent;
import tasks.CoroutineBuilders;
import lists.ListScrollState;
import app.chat.ui4.ScrollToTopSuspend;
import base.Unit;

public final class LaunchAction implements Function0 {

    public final int variant;

    public final CalendarEvent scope;

    public final ListScrollState listState;

    public LaunchAction(CalendarEvent calendarEvent, ListScrollState listState, int i) {
        this.variant = i;
        this.scope = calendarEvent;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CalendarEvent calendarEvent = this.scope;
                ListScrollState listState = this.listState;
                ThreadLoadContinuation threadLoadContinuation = new ThreadLoadContinuation(listState, null);
                // The two nulls and the trailing 3 are identical in both branches; only the
                // coroutine body differs.
                CoroutineBuilders.launch(calendarEvent, null, null, threadLoadContinuation, 3);
                return Unit.INSTANCE;
            default:
                CalendarEvent calendarEvent2 = this.scope;
                ListScrollState listState2 = this.listState;
                ScrollToTopSuspend scrollToTopSuspend = new ScrollToTopSuspend(listState2, null);
                CoroutineBuilders.launch(calendarEvent2, null, null, scrollToTopSuspend, 3);
                return Unit.INSTANCE;
        }
    }
}
