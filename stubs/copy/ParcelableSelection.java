// Stand-in for a library view's SavedState under a made-up name (built by app.savedstate.SwitchCreator):
// it keeps the super state, through androidx AbsSavedState.
package copy;

import android.os.Parcel;

public class ParcelableSelection extends androidx.customview.view.AbsSavedState {
    public ParcelableSelection(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
