// Stand-in for a library view's SavedState under a made-up name (built by app.savedstate.SwitchCreator):
// it keeps the super state, through androidx AbsSavedState.
package source;

import android.os.Parcel;

public class ParcelableSource extends androidx.customview.view.AbsSavedState {
    public ParcelableSource(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
