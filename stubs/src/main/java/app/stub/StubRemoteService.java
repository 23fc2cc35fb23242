// Stand-in for the remote service that receives the app/ipc transactions (no such service runs
// here): a Binder that checks the interface token, reads each transaction's fields in the order
// that its class writes them, records and prints the call, answers callbacks with a Bundle and
// writes no exception to the reply.
package app.stub;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ipc.RemoteService;
import app.wrapper.WrappedObject;

public class StubRemoteService extends Binder {
    /** Each call received: its code first, then its values in wire order. */
    public final List<List<Object>> calls = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface(RemoteService.DESCRIPTOR);
        List<Object> call = new ArrayList<>(List.of(code));
        switch (code) {
            case 2:
                call.addAll(Arrays.asList(data.readString(), data.readString(), readBundle(data), readBoolean(data), readBoolean(data), data.readLong()));
                break;
            case 4:
                call.addAll(Arrays.asList(data.readString(), data.readString(), readObject(data), readBoolean(data), data.readLong()));
                break;
            case 6:
                call.addAll(Arrays.asList(data.readString(), answer(data.readStrongBinder(), code)));
                break;
            case 8:
                call.addAll(Arrays.asList(readBundle(data), data.readLong()));
                break;
            case 27:
                call.addAll(Arrays.asList(readObject(data), readBundle(data), data.readLong()));
                break;
            case 31:
                call.addAll(Arrays.asList(readObject(data), answer(data.readStrongBinder(), code), data.readLong()));
                break;
            case 33:
                call.addAll(Arrays.asList(data.readInt(), data.readString(), readObject(data), readObject(data), readObject(data)));
                break;
            case 25: case 26: case 28: case 29: case 30:
                call.addAll(Arrays.asList(readObject(data), data.readLong()));
                break;
            default:
                return super.onTransact(code, data, reply, flags);
        }
        calls.add(call);
        System.out.println("remote service received " + call);
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
    }

    private static boolean readBoolean(Parcel data) {
        return data.readInt() != 0;
    }

    /** Reads a binder slot; an in-process WrappedObject gives back the object it wraps. */
    private static Object readObject(Parcel data) {
        IBinder binder = data.readStrongBinder();
        return binder instanceof WrappedObject ? ((WrappedObject<?>) binder).get() : binder;
    }

    /** Calls the callback binder back with a Bundle naming the transaction that it came with. */
    private static IBinder answer(IBinder callback, int code) throws RemoteException {
        Bundle result = new Bundle();
        result.putString("answer", "remote answer to " + code);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInt(1);
            result.writeToParcel(parcel, 0);
            callback.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
        return callback;
    }
}
