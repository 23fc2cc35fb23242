package app.ipc;

import android.os.IInterface;

/**
 * The remote service that receives this link's transactions.
 */
public interface RemoteService extends IInterface {
    /** The interface token that starts every parcel sent to the service. */
    String DESCRIPTOR = "app.ipc.RemoteService";
}
