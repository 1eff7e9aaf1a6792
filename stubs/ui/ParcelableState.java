// Stand-in for a library view's SavedState under a made-up name (built by app.savedstate.SwitchCreator):
// it keeps the super state, through androidx AbsSavedState.
package ui;

import android.os.Parcel;

public class ParcelableState extends androidx.customview.view.AbsSavedState {
    public ParcelableState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
