/*
 * Wraps one object in a Binder that is its own IInterface, so ParcelWriter.writeBinder can put it
 * in a parcel; get returns the same reference that was passed in.
 */
package app.wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A binder that carries one object, so that the object can go into a parcel's binder slot.
 */
public class WrappedObject<T> extends Binder implements IInterface {
    private final T object;

    public WrappedObject(T object) {
        this.object = object;
    }

    public T get() {
        return object;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
