package callbacks;

/** Told once that a piece of work is done: error is null on success. */
public interface ResultCallback {
    void onResult(Exception error);
}
