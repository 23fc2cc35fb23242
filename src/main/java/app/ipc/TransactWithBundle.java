/*
 * Sends a name, a type, an extras Bundle and two flags under code 2. The last field is a timeout,
 * which falls back to the inherited timestamp when none was given.
 */
package app.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class TransactWithBundle extends IpcConnection.Transaction {
    public final IpcConnection connection;
    /**
     * The field is boxed so that null can mean there is no explicit timeout.
     */
    public final Long timeoutMillis;
    public final String name, type;
    public final Bundle extras;
    public final boolean enabled, visible;

    public TransactWithBundle(IpcConnection connection, Long timeoutMillis, String name, String type, Bundle extras, boolean enabled, boolean visible) {
        connection.super(true);
        this.connection = connection;
        this.timeoutMillis = timeoutMillis;
        this.name = name;
        this.type = type;
        this.extras = extras;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final void transact() throws RemoteException {
        // Auto-unboxing applies here: a null timeoutMillis writes timestamp, while 5000L is
        // written as 5000 unchanged.
        long timeout = timeoutMillis == null ? timestamp : timeoutMillis;
        RemoteServiceProxy proxy = IpcConnection.binderOf(connection);
        Parcel parcel = proxy.obtainParcel();
        parcel.writeString(name);
        parcel.writeString(type);
        ParcelWriter.writeParcelable(parcel, extras);
        // The flags go as enabled then visible, and the receiver must read them in this order.
        ParcelWriter.writeBoolean(parcel, enabled);
        ParcelWriter.writeBoolean(parcel, visible);
        parcel.writeLong(timeout);
        proxy.send(2, parcel);
    }
}
