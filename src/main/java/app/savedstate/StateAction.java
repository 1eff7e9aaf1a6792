package app.savedstate;

/** An action on saved state, performed with an int argument. */
public interface StateAction {
    void perform(int argument);
}
