// Stand-in for a minified class of merged Parcelable creators; kind 15 reads a binder.BinderParcel back
// (the binder it carries) from a parcel.
package android.support.v4.media.session;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import binder.BinderInterface;
import binder.BinderParcel;

@SuppressWarnings("rawtypes")
public final class b_2 implements Parcelable.Creator {
    private final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 15) {
            throw new UnsupportedOperationException("creator kind " + kind);
        }
        BinderParcel result = new BinderParcel();
        IBinder binder = parcel.readStrongBinder();
        result.binder = binder instanceof BinderInterface ? (BinderInterface) binder : () -> binder;
        return result;
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 15) {
            throw new UnsupportedOperationException("creator kind " + kind);
        }
        return new BinderParcel[size];
    }
}
