// Stand-in for a library view's SavedState under a made-up name (built by app.savedstate.SwitchCreator):
// it keeps the super state, through androidx AbsSavedState.
package bundle;

import android.os.Parcel;

public class ParcelableOptions extends androidx.customview.view.AbsSavedState {
    public ParcelableOptions(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
