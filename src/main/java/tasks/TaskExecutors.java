package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The executor that tasks run on. */
public final class TaskExecutors {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutors() {
    }
}
