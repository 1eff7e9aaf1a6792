/*
 * Serves as two unrelated callbacks over the same four untyped fields, which each method casts
 * differently. As a ResultCallback it fails a Completer with the error. Otherwise, when the flag
 * is set, it starts a worker thread and waits up to two seconds on a latch before completing with
 * the stored result. As a track-selection listener it builds one AudioTrackInfo per track of a
 * group, using the fields as selector, parameters and support array.
 */
package app.media;

import Ak.D_2;
import Ak.G_2;
import Ak.a0_2;

import F2.T_2;

import callbacks.ResultCallback;

import completion.Completer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import runnables.ScoreTitleRunnable;

import sinks.ResultSink;

import tasks.TaskExecutors;
import tasks.TaskResult;

public final class InterruptibleCallback implements ResultCallback, ScoreButtonClickListener {
    public final boolean availabilityOnResolved;
    public final Object completer;
    public final Object result;
    /**
     * Holds a ResultSink in onResult and an AudioTrackSelector in selectTrack; an instance suits
     * only the method whose casts match its objects.
     */
    public final Object sink;

    public InterruptibleCallback(boolean availabilityOnResolved, Object sink, Object completer, Object result) {
        this.sink = sink;
        this.completer = completer;
        this.availabilityOnResolved = availabilityOnResolved;
        this.result = result;
    }

    @Override
    public void onResult(Exception error) {
        ResultSink resultSink = (ResultSink) this.sink;
        // Throws NullPointerException on a null sink before any other work.
        resultSink.getClass();
        Completer taskCompleter = (Completer) this.completer;
        // An error ends the call here, and the stored result is never set.
        if (error != null) {
            taskCompleter.setException(error);
            return;
        }
        if (this.availabilityOnResolved) {
            CountDownLatch latch = new CountDownLatch(1);
            new Thread(new ScoreTitleRunnable(20, resultSink, latch)).start();
            ExecutorService executor = TaskExecutors.executor;
            boolean interrupted = false;
            // Waits up to two seconds, keeping the wait going through interrupts
            try {
                long remaining = TimeUnit.SECONDS.toNanos(2L);
                long deadline = System.nanoTime() + remaining;
                // After an interrupt, the remaining time is recomputed from the fixed deadline, so
                // the total wait stays near two seconds; once the time runs out, await returns at
                // once.
                while (true) {
                    try {
                        latch.await(remaining, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException ignored) {
                        interrupted = true;
                        remaining = deadline - System.nanoTime();
                    }
                }
            } finally {
                // Restores the interrupt status swallowed during the wait, so the caller still
                // sees it.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Reached whether the latch opened or the wait timed out.
        taskCompleter.setResult((TaskResult) this.result);
    }

    @Override
    public a0_2 selectTrack(int index, T_2 trackGroup, int[] options) {
        AudioTrackSelector selector = (AudioTrackSelector) this.sink;
        selector.getClass();
        SpatialAudioPredicate predicate = new SpatialAudioPredicate(selector, (SelectionParameters) this.completer);
        int support = ((int[]) this.result)[index];
        D_2 builder = G_2.p();
        // options must have an entry for each of the trackGroup.a tracks.
        for (int i = 0; i < trackGroup.a; i++) {
            builder.a(new AudioTrackInfo(index, trackGroup, i, (SelectionParameters) this.completer, options[i], ((Boolean) this.availabilityOnResolved).booleanValue(), predicate, support));
        }
        return builder.h();
    }
}
