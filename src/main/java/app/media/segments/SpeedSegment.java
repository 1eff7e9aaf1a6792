/*
 * Describes a time range in milliseconds together with a speed divisor, and rejects empty or
 * reversed ranges at construction. Equality and hashing use all three fields.
 */
package app.media.segments;

import app.common.Checks;
import app.common.EmitFunctionAdapter;

import java.util.Locale;
import java.util.Objects;

public final class SpeedSegment {
    public final int speedDivisor;
    public final long endTimeMs;
    public final long startTimeMs;

    public SpeedSegment(final int speedDivisor, final long startTimeMs, final long endTimeMs) {
        // The start must be strictly before the end. Start 1000 with end 1000 fails this
        // condition, while 1000 to 1001 passes. The divisor is not checked.
        Checks.checkArgument(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final SpeedSegment speedSegment = (SpeedSegment)o;
        return this.startTimeMs == speedSegment.startTimeMs && this.endTimeMs == speedSegment.endTimeMs && this.speedDivisor == speedSegment.speedDivisor;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the two longs and the int into an array, so argument order matters.
        // Swapping start and end would give a different hash.
        return Objects.hash(this.startTimeMs, this.endTimeMs, this.speedDivisor);
    }

    @Override
    public String toString() {
        final int level = EmitFunctionAdapter.level;
        final Locale us = Locale.US;
        return "Segment: startTimeMs=" + this.startTimeMs + ", endTimeMs=" + this.endTimeMs + ", speedDivisor=" + this.speedDivisor;
    }
}
