package binder;

import android.os.IInterface;

/**
 * The callback a BinderParcel carries across processes; asBinder gives the binder that is written
 * into the parcel.
 */
public interface BinderInterface extends IInterface {
}
