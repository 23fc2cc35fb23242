/*
 * Sends an int code, a name and three arbitrary objects under transaction code 33, with no time
 * value appended. Each object is wrapped in a WrappedObject and written as a binder.
 */
package app.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.WrappedObject;

public final class TransactWithExtras extends IpcConnection.Transaction {
    public final IpcConnection connection;
    public final int code;
    public final String name;
    public final Object data, secondArg, thirdArg;

    /**
     * Unlike the other transaction classes shown, this one passes false to the superclass
     * constructor.
     */
    public TransactWithExtras(IpcConnection connection, boolean b, int code, String name, Object data, Object secondArg, Object thirdArg) {
        connection.super(false);
        this.connection = connection;
        this.code = code;
        this.name = name;
        this.data = data;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void transact() throws RemoteException {
        RemoteServiceProxy proxy = IpcConnection.binderOf(connection);
        Parcel parcel = proxy.obtainParcel();
        // The caller's code travels inside the parcel, separate from the fixed code 33 that is
        // given to send.
        parcel.writeInt(code);
        parcel.writeString(name);
        ParcelWriter.writeBinder(parcel, new WrappedObject<>(data));
        ParcelWriter.writeBinder(parcel, new WrappedObject<>(secondArg));
        ParcelWriter.writeBinder(parcel, new WrappedObject<>(thirdArg));
        proxy.send(33, parcel);
    }
}
