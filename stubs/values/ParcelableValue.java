// Stand-in for a library view's SavedState under a made-up name (built by app.savedstate.SwitchCreator):
// it keeps the super state, through androidx AbsSavedState.
package values;

import android.os.Parcel;

public class ParcelableValue extends androidx.customview.view.AbsSavedState {
    public ParcelableValue(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
