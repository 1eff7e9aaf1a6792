// Stand-in for androidx AbsSavedState's empty state under a made-up name: the state of a view
// that has nothing to save.
package viewstate;

public final class EmptySavedState extends androidx.customview.view.AbsSavedState {
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();

    private EmptySavedState() {
        super(androidx.customview.view.AbsSavedState.EMPTY_STATE);
    }
}
