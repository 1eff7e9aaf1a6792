package binder;

import android.os.Binder;
import android.os.IBinder;

/**
 * The local binder of a BinderParcel, made the first time the parcel object is written.
 */
public final class BinderImpl extends Binder implements BinderInterface {
    public final BinderParcel owner;

    public BinderImpl(BinderParcel owner) {
        this.owner = owner;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
