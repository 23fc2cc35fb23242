/*
 * Builds one outgoing call: the activity, wrapped in a WrappedObject and written as a binder, then
 * the extras Bundle, then the inherited elapsedTime. All of it is sent through the connection's
 * proxy under code 27.
 */
package app.ipc;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.WrappedObject;

public final class TransactActivityBundle extends IpcConnection.Transaction {
    public final IpcConnection.Session session;
    public final Activity activity;
    public final Bundle extras;

    public TransactActivityBundle(IpcConnection.Session session, Activity activity, Bundle extras) {
        // Transaction is an inner class of IpcConnection, so its constructor needs an enclosing
        // IpcConnection, which is taken from the session.
        session.outer.super(true);
        this.session = session;
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public final void transact() throws RemoteException {
        RemoteServiceProxy proxy = IpcConnection.binderOf(session.outer);
        Parcel parcel = proxy.obtainParcel();
        ParcelWriter.writeBinder(parcel, new WrappedObject<>(activity));
        ParcelWriter.writeParcelable(parcel, extras);
        parcel.writeLong(elapsedTime);
        proxy.send(27, parcel);
    }
}
