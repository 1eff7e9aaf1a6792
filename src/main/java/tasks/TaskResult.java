package tasks;

/** The result a completed task hands on. */
public class TaskResult {
}
