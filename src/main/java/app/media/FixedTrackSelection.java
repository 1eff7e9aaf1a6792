/*
 * Fixes a selection of one or more tracks from a track group. The constructor copies the chosen
 * formats from group.d, sorts them with a comparator, then finds each sorted format's index in the
 * group by reference. As a result formats[i] and tracks[i] hold the same format, and the selected
 * index and format are the first entries after sorting. Equality and hashing rest on the group and
 * the tracks array. reportBitrate is a static helper that shares a bitrate total among listeners.
 */
package app.media;

import Ak.A_2;
import Ak.D_2;

import F2.T_2;

import java.util.ArrayList;
import java.util.Arrays;

public final class FixedTrackSelection implements MediaTrackSelection {
    public final F2.r_2[] formats;
    /**
     * Cached hashCode, where zero means not yet computed.
     */
    public int hash;
    /**
     * Set to 0 when the selection is built from an index array and to 1 when it is built from a
     * single track index.
     */
    public int reason;
    public final int[] tracks;
    public final T_2 trackGroup;
    public final int length;

    public FixedTrackSelection(T_2 trackGroup, int[] tracks) {
        this(trackGroup, tracks, (byte) 0);
        this.reason = 0;
    }

    public FixedTrackSelection(T_2 trackGroup, int track) {
        this(trackGroup, new int[]{track}, (byte) 0);
        this.reason = 1;
    }

    public FixedTrackSelection(T_2 group, int[] trackIndices, byte b) {
        I2.a_2.j(trackIndices.length > 0);
        group.getClass();
        this.trackGroup = group;
        int count = trackIndices.length;
        this.length = count;
        this.formats = new F2.r_2[count];
        // Each index must be valid for group.d, or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < trackIndices.length; i++) {
            this.formats[i] = group.d[trackIndices[i]];
        }
        Arrays.sort(this.formats, new Cv.b_2(9));
        // Rebuilt from the sorted formats rather than copied from trackIndices, because sorting
        // may reorder them: for trackIndices {2, 0}, if the comparator puts group.d[0] first,
        // tracks becomes {0, 2}.
        this.tracks = new int[this.length];
        for (int i = 0; i < this.length; i++) {
            int[] trackList = this.tracks;
            F2.r_2 format = this.formats[i];
            int groupIndex = 0;
            while (true) {
                if (groupIndex >= group.d.length) {
                    groupIndex = -1;
                    break;
                } else {
                    // Compares by reference, so the first group slot holding this exact object
                    // wins; -1 results only when no slot matches.
                    if (format == group.d[groupIndex]) {
                        break;
                    }
                    groupIndex++;
                }
            }
            trackList[i] = groupIndex;
        }
        long[] bitrates = new long[this.length];
    }

    /**
     * Sums every bitrate, then gives each non-null listener i a BitrateShare of the total and
     * bitrates[i]; with bitrates {100, 300} the total is 400. bitrates needs at least as many
     * entries as listeners.
     */
    public static void reportBitrate(ArrayList listeners, long[] bitrates) {
        long totalBitrate = 0L;
        for (long bitrate : bitrates) {
            totalBitrate += bitrate;
        }
        for (int i = 0; i < listeners.size(); i++) {
            A_2 listener = (D_2) listeners.get(i);
            if (listener != null) {
                listener.a(new BitrateShare(totalBitrate, bitrates[i]));
            }
        }
    }

    private void onPause() {
    }

    private void onResume() {
    }

    private void onSpeedChange(float speed) {
    }

    public final void onStart() {
    }

    public final void onStop() {
    }

    public final void onVolumeChange(float volume) {
    }

    @Override
    public final T_2 getTrackGroup() {
        return this.trackGroup;
    }

    @Override
    public final void onEnabled(boolean enabled) {
    }

    @Override
    public final F2.r_2 getFormat(int index) {
        return this.formats[index];
    }

    @Override
    public void onPrepare() {
        int selectionReason = this.reason;
    }

    @Override
    public final int getFormatIndex(int index) {
        return this.tracks[index];
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        FixedTrackSelection that = (FixedTrackSelection) other;
        // Ignores reason and formats, and compares tracks by content and order.
        if (this.trackGroup.equals(that.trackGroup) && Arrays.equals(this.tracks, that.tracks)) {
            return true;
        }
        return false;
    }

    @Override
    public void onRelease() {
        int selectionReason = this.reason;
    }

    @Override
    public final int getSelectedIndex() {
        return this.tracks[0];
    }

    @Override
    public final F2.r_2 getSelectedFormat() {
        return this.formats[0];
    }

    @Override
    public final int hashCode() {
        // Computed on first use and cached, mixing the contents of tracks with the group's
        // identity hash.
        if (this.hash == 0) {
            this.hash = Arrays.hashCode(this.tracks) + (System.identityHashCode(this.trackGroup) * 31);
        }
        return this.hash;
    }

    @Override
    public void onSpeedChanged(float speed) {
        int selectionReason = this.reason;
    }

    @Override
    public final int indexOf(int index) {
        // Linear scan that returns the position in the sorted selection, or -1 when the group
        // index is not selected.
        for (int i = 0; i < this.length; i++) {
            if (this.tracks[i] == index) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int length() {
        return this.tracks.length;
    }
}
