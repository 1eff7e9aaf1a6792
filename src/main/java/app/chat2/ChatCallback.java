/*
 * Single-method callback that runs with an ExecuteContinuation and returns an untyped result.
 */
package app.chat2;

import execution.ExecuteContinuation;

public interface ChatCallback {
    Object execute(ExecuteContinuation continuation);
}
