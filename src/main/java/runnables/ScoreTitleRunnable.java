package runnables;

import java.util.concurrent.CountDownLatch;

import sinks.ResultSink;

/** A posted runnable whose kind decides what it runs on its two values. */
public final class ScoreTitleRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ScoreTitleRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
                // Tells the sink, then releases whoever waits on the latch.
                ((ResultSink) first).onResolved();
                ((CountDownLatch) second).countDown();
                return;
            default:
                return;
        }
    }
}
