// Stand-in for a library view's SavedState under a made-up name (built by app.savedstate.SwitchCreator):
// it keeps the super state, through androidx AbsSavedState.
package sort;

import android.os.Parcel;

public class ParcelableSort extends androidx.customview.view.AbsSavedState {
    public ParcelableSort(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
