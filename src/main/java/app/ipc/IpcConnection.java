/*
 * Forwards every activity lifecycle event of the application to a remote binder service, one
 * transaction per event. The constructor wraps the binder in a RemoteServiceProxy and registers a
 * Session, and each Session callback builds a Transaction subclass and passes it to execute.
 * execute runs the transaction at once on the calling thread. The transaction classes reach the
 * proxy through binderOf. A RemoteException clears the transaction and may trigger one failure
 * report, which is never reported again itself.
 */
package app.ipc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;

/**
 * The link to the remote service: it runs the transactions handed to it, in order, and reports
 * the activities' lifecycle through its Session.
 */
public class IpcConnection {
    /** The code that a failure report carries in transaction 33. */
    public static final int FAILURE_REPORT = 5;

    private final RemoteServiceProxy service;

    public IpcConnection(Application application, IBinder remote) {
        service = new RemoteServiceProxy(remote);
        // Each new IpcConnection registers another Session, so two instances on one application
        // would send every event twice.
        application.registerActivityLifecycleCallbacks(new Session());
    }

    /**
     * Static accessor that lets the transaction classes in this package reach the private proxy.
     */
    public static RemoteServiceProxy binderOf(IpcConnection connection) {
        return connection.service;
    }

    /**
     * Runs the transaction. A failed one is cleared and, where it was created with true, reported
     * to the remote service.
     */
    public void execute(Transaction transaction) {
        // Runs synchronously on the caller's thread, which for Session events is the thread
        // delivering the lifecycle callback; only RemoteException is caught, so any other
        // exception from transact reaches the caller.
        try {
            transaction.transact();
        } catch (RemoteException e) {
            transaction.clear();
            if (transaction.reportFailure) {
                // The report is built with false, so if sending it fails as well execute clears it
                // and stops rather than recursing; it is given FAILURE_REPORT, the failed
                // transaction's simple class name and the exception.
                execute(new TransactWithExtras(this, false, FAILURE_REPORT, transaction.getClass().getSimpleName(), e, null, null));
            }
        }
    }

    public abstract class Transaction {
        /**
         * Both stamps are taken when the object is constructed, so they mark when the event was
         * built, not when transact ran.
         */
        public final long timestamp = System.currentTimeMillis();
        public final long elapsedTime = SystemClock.elapsedRealtime();
        /**
         * Decides in execute whether a RemoteException from transact leads to a failure report.
         */
        final boolean reportFailure;

        public Transaction(boolean reportFailure) {
            this.reportFailure = reportFailure;
        }

        /**
         * Builds and sends the parcel; execute handles any RemoteException it throws.
         */
        public abstract void transact() throws RemoteException;

        /**
         * Called only by execute after a failed transact; empty by default, so a subclass
         * overrides it to release what it holds.
         */
        public void clear() {
        }
    }

    /**
     * The application's activity lifecycle callbacks: each call becomes a transaction.
     */
    public class Session implements Application.ActivityLifecycleCallbacks {
        /**
         * Exposes the enclosing connection so that transaction classes can call binderOf and
         * construct the inner Transaction with session.outer.super(...).
         */
        public final IpcConnection outer = IpcConnection.this;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            execute(new TransactActivityBundle(this, activity, savedInstanceState));
        }

        @Override
        public void onActivityStarted(Activity activity) {
            execute(new TransactActivityStarted(this, activity));
        }

        @Override
        public void onActivityResumed(Activity activity) {
            execute(new TransactActivityResumed(this, activity));
        }

        @Override
        public void onActivityPaused(Activity activity) {
            execute(new TransactActivityPaused(this, activity));
        }

        @Override
        public void onActivityStopped(Activity activity) {
            execute(new TransactActivityStopped(this, activity));
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // The remote side answers through this callback binder; a non-null Bundle it sends is
            // merged into outState, and a null one leaves outState unchanged.
            execute(new TransactActivityCallback(this, activity, new ParcelableCallback() {
                @Override
                public void onResult(Bundle result) {
                    if (result != null) {
                        outState.putAll(result);
                    }
                }
            }));
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            execute(new TransactActivityDestroyed(this, activity));
        }
    }
}
