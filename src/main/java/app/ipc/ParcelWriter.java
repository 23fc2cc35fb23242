/*
 * Static helpers that fix the wire format shared with ParcelableCallback: interfaces as strong
 * binder references, parcelables behind a 0/1 presence int, and booleans as ints.
 */
package app.ipc;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the values that the transactions put in their parcels.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeBinder(Parcel parcel, IInterface object) {
        // A null interface writes a null binder instead of failing.
        parcel.writeStrongBinder(object == null ? null : object.asBinder());
    }

    /** 0 for null, else 1 followed by the parcelable. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Flags 0 asks for no special write behaviour.
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
