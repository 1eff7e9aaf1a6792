package sinks;

/** Accepts an int value handed to it. */
public interface ActionSink {
    void accept(int value);
}
