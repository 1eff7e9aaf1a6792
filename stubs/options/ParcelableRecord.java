// Stand-in for a library view's SavedState under a made-up name (built by app.savedstate.SwitchCreator):
// it keeps the super state, through androidx AbsSavedState.
package options;

import android.os.Parcel;

public class ParcelableRecord extends androidx.customview.view.AbsSavedState {
    public ParcelableRecord(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
