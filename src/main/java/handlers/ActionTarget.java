package handlers;

/** Takes an int action dispatched to it. */
public interface ActionTarget {
    void dispatch(int action);
}
