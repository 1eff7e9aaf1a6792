package data;

import kotlin.coroutines.Continuation;

/**
 * The owner of app.preferences.SuspendCallContinuation, the resumption frame of its suspend load: the frame holds it
 * and calls load(null, frame) when it resumes. Only that frame names it; no file shows what it loads or implements it.
 */
public interface Repository {
    Object load(Object value, Continuation completion);
}
