/*
 * Packs a key, a value, an arbitrary object and a persist flag into a parcel and sends it under
 * code 4. The parcel ends with the inherited timestamp rather than elapsedTime.
 */
package app.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.WrappedObject;

public final class TransactKeyValue extends IpcConnection.Transaction {
    public final IpcConnection connection;
    public final String key, value;
    public final Object data;
    public final boolean persist;

    public TransactKeyValue(IpcConnection connection, String key, String value, Object data, boolean persist) {
        // This is a qualified super call: the connection passed in is also the enclosing instance
        // that the inner Transaction class requires.
        connection.super(true);
        this.connection = connection;
        this.key = key;
        this.value = value;
        this.data = data;
        this.persist = persist;
    }

    @Override
    public final void transact() throws RemoteException {
        RemoteServiceProxy proxy = IpcConnection.binderOf(connection);
        Parcel parcel = proxy.obtainParcel();
        parcel.writeString(key);
        parcel.writeString(value);
        ParcelWriter.writeBinder(parcel, new WrappedObject<>(data));
        ParcelWriter.writeBoolean(parcel, persist);
        parcel.writeLong(timestamp);
        proxy.send(4, parcel);
    }
}
