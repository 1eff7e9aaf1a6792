// Stand-in for a library view's SavedState under a made-up name (built by app.savedstate.SwitchCreator):
// it keeps the super state, through androidx AbsSavedState.
package matcher;

import android.os.Parcel;

public class ParcelableToken extends androidx.customview.view.AbsSavedState {
    public ParcelableToken(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
