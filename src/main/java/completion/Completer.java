package completion;

import java.util.concurrent.CompletableFuture;

import tasks.TaskResult;

/** The completing side of a task: its future ends with the result or with the exception. */
public final class Completer extends CompletableFuture<TaskResult> {
    public void setResult(TaskResult result) {
        complete(result);
    }

    public void setException(Exception error) {
        completeExceptionally(error);
    }
}
