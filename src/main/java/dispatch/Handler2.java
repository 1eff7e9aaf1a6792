/*
 * Declares a single handle operation on a c_2 and a shared HandlerDefaults constant created once
 * when the interface initializes.
 */
package dispatch;

import Os.c_2;

public interface Handler2 {
    HandlerDefaults DEFAULT_INSTANCE = defaultInstance$delegate();

    Object handle(c_2 continuation);

    static HandlerDefaults defaultInstance$delegate() {
        Config2 config2 = Config2.DEFAULT;
        return new HandlerDefaults();
    }
}
