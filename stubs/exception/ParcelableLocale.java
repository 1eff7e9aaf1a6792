// Stand-in for a library view's SavedState under a made-up name (built by app.savedstate.SwitchCreator):
// it keeps the super state, through androidx AbsSavedState.
package exception;

import android.os.Parcel;

public class ParcelableLocale extends androidx.customview.view.AbsSavedState {
    public ParcelableLocale(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
