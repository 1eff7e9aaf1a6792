package scte35;

/** Represents a splice null command. */
public final class SpliceNullCommand extends SpliceCommand {
}
