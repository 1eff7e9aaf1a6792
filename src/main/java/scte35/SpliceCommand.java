package scte35;

import F2.F_2;

/** A splice command of a SCTE-35 splice info section, carried as a metadata entry. */
public abstract class SpliceCommand implements F_2 {

    @Override
    public String toString() {
        return "SCTE-35 splice command: type=" + getClass().getSimpleName();
    }
}
