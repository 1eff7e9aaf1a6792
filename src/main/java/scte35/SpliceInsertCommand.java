/*
 * Holds a decoded splice time, its playback position and a read-only component list; toString
 * prints only the two times.
 */
package scte35;

import java.util.Collections;
import java.util.List;

/** Represents a splice insert command. */
public final class SpliceInsertCommand extends SpliceCommand {

    public final long programSplicePts;
    public final long programSplicePlaybackPositionUs;
    public final List events;

    public SpliceInsertCommand(
            long programSplicePts, long programSplicePlaybackPositionUs, List events) {
        this.programSplicePts = programSplicePts;
        this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs;
        // unmodifiableList wraps rather than copies, so later changes to the passed list still
        // show through the read-only view.
        this.events = Collections.unmodifiableList(events);
    }

    @Override
    public final String toString() {
        return "SCTE-35 SpliceInsertCommand { programSplicePts="
                + programSplicePts
                + ", programSplicePlaybackPositionUs= "
                + programSplicePlaybackPositionUs
                + " }";
    }
}
