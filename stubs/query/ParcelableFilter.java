// Stand-in for a library view's SavedState under a made-up name (built by app.savedstate.SwitchCreator):
// it keeps the super state, through androidx AbsSavedState.
package query;

import android.os.Parcel;

public class ParcelableFilter extends androidx.customview.view.AbsSavedState {
    public ParcelableFilter(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
