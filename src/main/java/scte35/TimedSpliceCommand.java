package scte35;

import I2.s_2;

/**
 * A time signal command (kind 1: splice time and its playback position) or a private command (kind 0: identifier
 * and pts adjustment).
 */
public final class TimedSpliceCommand extends SpliceCommand {

    public final int kind;
    public final long first;
    public final long second;

    public TimedSpliceCommand(int kind, long first, long second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Reads a splice_time(): a time_specified flag, then (when set) a 33-bit pts_time, which is adjusted and kept to
     * 33 bits. Without the flag the time is unset (-9223372036854775807).
     */
    public static long readSpliceTime(long ptsAdjustment, s_2 sectionData) {
        long firstByte = sectionData.u();
        if ((firstByte & 0x80) == 0) {
            return -9223372036854775807L;
        }
        long ptsTime = ((firstByte & 0x01) << 32) | sectionData.w();
        return (ptsTime + ptsAdjustment) & 0x1FFFFFFFFL;
    }
}
