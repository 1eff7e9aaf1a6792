package scte35;

import java.util.Collections;
import java.util.List;

/** Represents a splice schedule command: one entry per scheduled splice event. */
public final class SpliceScheduleCommand extends SpliceCommand {

    public final List events;

    public SpliceScheduleCommand(List events) {
        this.events = Collections.unmodifiableList(events);
    }
}
