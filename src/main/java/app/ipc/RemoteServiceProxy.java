/*
 * Client side of the remote binder: obtainParcel starts a parcel with the interface token, the
 * caller appends its fields, and send transacts it, surfaces any remote exception and recycles
 * both parcels.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends parcels to the remote service's binder.
 */
public final class RemoteServiceProxy implements RemoteService {
    private final IBinder remote;

    public RemoteServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel that already carries the service's interface token. */
    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(DESCRIPTOR);
        return parcel;
    }

    /** Transacts the parcel, reads the reply's exception and recycles both parcels. */
    public void send(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes the call synchronous, so this blocks until the service replies.
            remote.transact(code, parcel, reply, 0);
            // Rethrows an exception that the service wrote into the reply, so remote failures
            // surface as exceptions here.
            reply.readException();
        } finally {
            // Both parcels are recycled even when transact throws, so the caller must not use the
            // parcel after send.
            reply.recycle();
            parcel.recycle();
        }
    }
}
