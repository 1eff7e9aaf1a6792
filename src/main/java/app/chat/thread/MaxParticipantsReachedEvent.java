/*
 * Defines a UI event with one shared INSTANCE, equal to any other instance of the type and hashed
 * to one constant. The int given to the constructor plays no part in comparison.
 */
package app.chat.thread;

import ui.UiEvent;

public final class MaxParticipantsReachedEvent extends UiEvent {
    public static final MaxParticipantsReachedEvent INSTANCE = new MaxParticipantsReachedEvent(29);

    public MaxParticipantsReachedEvent(int n) {
        super(n);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MaxParticipantsReachedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1827667607;
    }

    @Override
    public final String toString() {
        return "MaxChatThreadParticipantsReached";
    }
}
