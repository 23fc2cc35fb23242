/*
 * Writes only the extras Bundle and the inherited timestamp to the connection's parcel and sends
 * it under code 8.
 */
package app.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class TransactWithBundleOnly extends IpcConnection.Transaction {
    public final IpcConnection connection;
    public final Bundle extras;

    public TransactWithBundleOnly(IpcConnection connection, Bundle extras) {
        // The IpcConnection serves as the enclosing instance that the inner Transaction superclass
        // requires.
        connection.super(true);
        this.connection = connection;
        this.extras = extras;
    }

    @Override
    public final void transact() throws RemoteException {
        RemoteServiceProxy proxy = IpcConnection.binderOf(connection);
        Parcel parcel = proxy.obtainParcel();
        ParcelWriter.writeParcelable(parcel, extras);
        parcel.writeLong(timestamp);
        proxy.send(8, parcel);
    }
}
