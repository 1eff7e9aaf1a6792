// Stand-in for a library view's SavedState under a made-up name (built by app.savedstate.SwitchCreator):
// it keeps the super state, through androidx AbsSavedState.
package util;

import android.os.Parcel;

public class ParcelableCounter extends androidx.customview.view.AbsSavedState {
    public ParcelableCounter(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
