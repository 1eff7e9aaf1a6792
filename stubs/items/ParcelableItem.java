// Stand-in for a library view's SavedState under a made-up name (built by app.savedstate.SwitchCreator):
// it keeps the super state, through androidx AbsSavedState.
package items;

import android.os.Parcel;

public class ParcelableItem extends androidx.customview.view.AbsSavedState {
    public ParcelableItem(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
