package app.chat.api;

/**
 * A chat call whose result is known already: its value, which loading it gives at once ({@link LoadUserCoroutine})
 * and which it hands to a subscriber ({@link SubscribeCoroutine}).
 */
public final class ValueCall {
    public final Object value;

    public ValueCall(Object value) {
        this.value = value;
    }
}
