package sinks;

/** Told on its own thread that a result has resolved, before the result is handed on. */
public interface ResultSink {
    void onResolved();
}
