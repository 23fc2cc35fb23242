/*
 * Sends the activity, wrapped in a WrappedObject, and the callback, each written as a binder,
 * followed by the inherited elapsedTime. It goes under code 31 on the proxy of the session's
 * connection.
 */
package app.ipc;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.WrappedObject;

public final class TransactActivityCallback extends IpcConnection.Transaction {
    public final IpcConnection.Session session;
    public final Activity activity;
    public final ParcelableCallback callback;

    public TransactActivityCallback(IpcConnection.Session session, Activity activity, ParcelableCallback callback) {
        session.outer.super(true);
        this.session = session;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void transact() throws RemoteException {
        RemoteServiceProxy proxy = IpcConnection.binderOf(session.outer);
        Parcel parcel = proxy.obtainParcel();
        ParcelWriter.writeBinder(parcel, new WrappedObject<>(activity));
        ParcelWriter.writeBinder(parcel, callback);
        // Field order must match what the receiving side reads, because a parcel is read back in
        // the order it was written.
        parcel.writeLong(elapsedTime);
        proxy.send(31, parcel);
    }
}
