/*
 * Carries a position, an offset and an optional nested Parcelable along with the base view saved
 * state, and CREATOR rebuilds it through SwitchCreator type 0.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ChildSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ChildSavedState> CREATOR = new SwitchCreator(0);
    public int position;
    public int offset;
    public Parcelable extraState;

    public ChildSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }

    public ChildSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The write order of position, offset and then extraState must match the reads in
        // SwitchCreator case 0, or later fields would be read from the wrong bytes.
        parcel.writeInt(this.position);
        parcel.writeInt(this.offset);
        parcel.writeParcelable(this.extraState, flags);
    }
}
