/*
 * Defines a UI event with one shared INSTANCE. Equality is by type only, so any two instances are
 * equal and share one constant hash.
 */
package app.chat.thread;

import ui.UiEvent;

public final class FailedToSendMessageEvent extends UiEvent {
    public static final FailedToSendMessageEvent INSTANCE = new FailedToSendMessageEvent(29);

    public FailedToSendMessageEvent(int n) {
        super(n);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FailedToSendMessageEvent)) {
            return false;
        }
        // No fields are compared, so an instance built with another constructor value still equals
        // INSTANCE.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1592503350;
    }

    @Override
    public final String toString() {
        return "FailedToSendMessage";
    }
}
