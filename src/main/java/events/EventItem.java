package events;

/** One event queued on an EventChannel: its value, its payload and whether it has been handled. */
public final class EventItem {
    public final int value;
    public final Object payload;
    public final boolean handled;

    public EventItem(int value, Object payload, boolean handled) {
        this.value = value;
        this.payload = payload;
        this.handled = handled;
    }
}
