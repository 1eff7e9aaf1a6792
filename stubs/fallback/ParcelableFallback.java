// Stand-in for a library view's SavedState under a made-up name (built by app.savedstate.SwitchCreator):
// it keeps the super state, through androidx AbsSavedState.
package fallback;

import android.os.Parcel;

public class ParcelableFallback extends androidx.customview.view.AbsSavedState {
    public ParcelableFallback(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
