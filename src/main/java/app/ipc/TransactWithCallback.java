/*
 * Sends a name and a callback binder under code 6 and writes no trailing time value. When the
 * transaction is cleared, it answers the callback itself.
 */
package app.ipc;

import android.os.Parcel;
import android.os.RemoteException;

public final class TransactWithCallback extends IpcConnection.Transaction {
    public final IpcConnection connection;
    public final String name;
    public final ParcelableCallback callback;

    public TransactWithCallback(IpcConnection connection, String name, ParcelableCallback callback) {
        connection.super(true);
        this.connection = connection;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void transact() throws RemoteException {
        RemoteServiceProxy proxy = IpcConnection.binderOf(connection);
        Parcel parcel = proxy.obtainParcel();
        parcel.writeString(name);
        ParcelWriter.writeBinder(parcel, callback);
        proxy.send(6, parcel);
    }

    @Override
    public final void clear() {
        // The callback must be non-null here, because clearing hands it a null result.
        callback.onResult(null);
    }
}
