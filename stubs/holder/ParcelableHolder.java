// Stand-in for a library view's SavedState under a made-up name (built by app.savedstate.SwitchCreator):
// it keeps the super state, through androidx AbsSavedState.
package holder;

import android.os.Parcel;

public class ParcelableHolder extends androidx.customview.view.AbsSavedState {
    public ParcelableHolder(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
