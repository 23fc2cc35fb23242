/*
 * Sends the destroyed event that Session reports as transaction code 28. The parcel holds the
 * interface token, the activity wrapped as a binder, and the elapsed-realtime stamp taken when the
 * transaction was built.
 */
package app.ipc;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.WrappedObject;

/**
 * Session transaction 28 sends the wrapped activity and the inherited elapsedTime.
 */
public final class TransactActivityDestroyed extends IpcConnection.Transaction {
    public final IpcConnection.Session session;
    public final Activity activity;

    public TransactActivityDestroyed(IpcConnection.Session session, Activity activity) {
        // The qualified super call binds the inner Transaction to the session's connection; true
        // means a failed send is reported.
        session.outer.super(true);
        this.session = session;
        this.activity = activity;
    }

    @Override
    public final void transact() throws RemoteException {
        RemoteServiceProxy proxy = IpcConnection.binderOf(session.outer);
        Parcel parcel = proxy.obtainParcel();
        // The activity goes across as a wrapped binder, not as parcelled data.
        ParcelWriter.writeBinder(parcel, new WrappedObject<>(activity));
        // Only elapsedTime follows the binder; the wall-clock timestamp is never sent, and the
        // field order is what the service reads.
        parcel.writeLong(elapsedTime);
        proxy.send(28, parcel);
    }
}
