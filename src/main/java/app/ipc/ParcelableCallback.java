/*
 * A local binder that turns any incoming transaction into one onResult call, so the remote service
 * can answer later with a Bundle.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * A binder that the remote service calls back with one Bundle, written as ParcelWriter writes a
 * parcelable.
 */
public abstract class ParcelableCallback extends Binder implements IInterface {

    public abstract void onResult(Bundle result);

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // The code and flags are ignored: each transaction is read as a presence int and then a
        // Bundle, and it is always reported as handled.
        onResult(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
        return true;
    }
}
