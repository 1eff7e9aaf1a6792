/*
 * Parcels itself as a strong binder, creating one BinderImpl on the first write and reusing it for
 * every later write; handleCall does nothing here.
 */
package binder;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderParcel implements Parcelable {

    public static final Parcelable.Creator<BinderParcel> CREATOR = new android.support.v4.media.session.b_2(15);

    public BinderInterface binder;

    public void handleCall(int param, Bundle data) {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Locking means two threads writing at once cannot each create a binder.
        synchronized (this) {
            if (binder == null) {
                binder = new BinderImpl(this);
            }
            parcel.writeStrongBinder(binder.asBinder());
        }
    }
}
