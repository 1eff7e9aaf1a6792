// Stand-in for a library view's SavedState under a made-up name (built by app.savedstate.SwitchCreator):
// it keeps the super state, through androidx AbsSavedState.
package entries;

import android.os.Parcel;

public class ParcelableEntry extends androidx.customview.view.AbsSavedState {
    public ParcelableEntry(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
