// Stand-in for a library view's SavedState under a made-up name (built by app.savedstate.SwitchCreator
// from the parcel alone): it keeps the super state, through androidx AbsSavedState.
package sizing;

import android.os.Parcel;

public class ParcelableSize extends androidx.customview.view.AbsSavedState {
    public ParcelableSize(Parcel source) {
        super(source);
    }
}
