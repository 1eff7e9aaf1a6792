/*
 * Packs an int argument with a target object and a kind code so that a later run() call delivers
 * the argument to the matching target. The targets are a state action, an action target, an event
 * channel queue, a calendar month scroll, a navigation item's indicator update, an action sink, or
 * a view holder's owner. Kind is fixed at construction, while argument stays mutable until run
 * executes.
 */
package app.savedstate;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.navigation.NavigationBarItemView;

import handlers.ActionTarget;

import java.lang.reflect.Method;

import sinks.ActionSink;

public final class DeferredAction implements Runnable {

    /**
     * run() casts this to the type that kind selects, so a mismatched pair fails with
     * ClassCastException only when run executes.
     */
    public final Object target;
    public int argument;
    public final int kind;

    public DeferredAction(int argument, StateAction stateAction) {
        this.kind = 0;
        this.argument = argument;
        this.target = stateAction;
    }

    public DeferredAction(viewholder.ViewHolderAction viewHolderAction) {
        // Kind 6 is handled by run()'s default branch, and argument stays -1 unless it is set
        // before run.
        this.kind = 6;
        this.target = viewHolderAction;
        this.argument = -1;
    }

    public DeferredAction(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((StateAction) target).perform(argument);
                return;
            case 1:
                ((ActionTarget) target).dispatch(argument);
                return;
            case 2:
                events.EventChannel eventChannel = (events.EventChannel) target;
                int value = argument;
                // getClass() throws NullPointerException here if the target is null, before any
                // item is built.
                eventChannel.getClass();
                events.EventItem eventItem = new events.EventItem(value, null, false);
                // Only the first rejected event is reported.
                if (!eventChannel.queue.offer(eventItem)) {
                    // The flag is set on every rejection but read first, so the warning is logged
                    // once until other code clears overflowReported.
                    boolean alreadyReported = eventChannel.overflowReported;
                    eventChannel.overflowReported = true;
                    if (!alreadyReported) {
                        eventChannel.logger.warn("Events are being produced faster than they can be processed; some events will be dropped");
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // H0 is the calendar's months RecyclerView, m0 its smoothScrollToPosition.
                ((RecyclerView) ((MaterialCalendar) target).requireView().findViewById(R.id.mtrl_calendar_months)).smoothScrollToPosition(argument);
                return;
            case 4:
                // j0 and i are the item view's private CHECKED_STATE_SET and updateActiveIndicatorLayoutParams; the
                // reflective call initializes the class as the field read did.
                try {
                    Method update = NavigationBarItemView.class.getDeclaredMethod("updateActiveIndicatorLayoutParams", int.class);
                    update.setAccessible(true);
                    update.invoke(target, argument);
                } catch (ReflectiveOperationException e) {
                    // A reflection failure, such as the method not being found, is rethrown
                    // unchecked out of run().
                    throw new IllegalStateException(e);
                }
                return;
            case 5:
                ((ActionSink) target).accept(argument);
                return;
            default:
                ((viewholder.ViewHolderAction) target).owner.update(argument, 4);
                return;
        }
    }
}
