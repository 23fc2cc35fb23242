/*
 * Tests app.ipc transactions against StubRemoteService, an in-process Binder that records each
 * call as its code followed by the values it read, in wire order. IpcConnection wraps that binder
 * and each Transact object goes through execute. The tests then compare remote.calls row by row,
 * so any change to a transaction's code or to its write order shows up here. Callback binders are
 * answered by the stub within the call, with a Bundle under "answer". The last test relies on
 * constructing an IpcConnection being enough for an activity's lifecycle calls to reach the
 * remote.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;

import com.matualapps.videoplayer.SplashExit.Activity.ThankYouActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ipc.IpcConnection;
import app.ipc.ParcelableCallback;
import app.ipc.TransactKeyValue;
import app.ipc.TransactWithBundle;
import app.ipc.TransactWithBundleOnly;
import app.ipc.TransactWithCallback;
import app.ipc.TransactWithExtras;
import app.stub.StubRemoteService;

@RunWith(RobolectricTestRunner.class)
public class IpcConnectionTest {

    /**
     * Keeps every Bundle passed to onResult in arrival order, null included, so the tests can
     * check both how many results arrived and what each one held.
     */
    private static final class ResultRecorder extends ParcelableCallback {
        final List<Bundle> results = new ArrayList<>();

        @Override
        public void onResult(Bundle result) {
            results.add(result);
        }
    }

    /**
     * Arrays.asList accepts null elements, unlike List.of, and the expected rows below contain
     * nulls.
     */
    private static List<Object> call(Object... values) {
        return Arrays.asList(values);
    }

    @Test
    public void transactionsArriveInWireOrder() {
        StubRemoteService remote = new StubRemoteService();
        IpcConnection connection = new IpcConnection(RuntimeEnvironment.getApplication(), remote);
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Object data = "payload";
        ResultRecorder callback = new ResultRecorder();

        TransactKeyValue keyValue = new TransactKeyValue(connection, "key", "value", data, true);
        TransactWithBundle withTimestamp = new TransactWithBundle(connection, null, "name", "type", extras, true, false);
        TransactWithBundleOnly bundleOnly = new TransactWithBundleOnly(connection, null);
        // The stub runs in-process, so each execute is recorded before the next starts, and
        // remote.calls indexes 0 to 5 follow the order of these six calls.
        connection.execute(keyValue);
        connection.execute(withTimestamp);
        connection.execute(new TransactWithBundle(connection, 5000L, "n", null, null, false, true));
        connection.execute(bundleOnly);
        connection.execute(new TransactWithCallback(connection, "cb", callback));
        connection.execute(new TransactWithExtras(connection, true, 7, "extras", data, "second", null));

        // Code 4 carries two strings, data, a boolean and a timestamp. data comes back as the same
        // object because the stub unwraps an in-process WrappedObject, and the last value must
        // equal the timestamp the transaction stored on itself.
        assertEquals(call(4, "key", "value", data, true, keyValue.timestamp), remote.calls.get(0));
        // The Bundle is rebuilt from the parcel, so it is compared by content, not identity.
        assertEquals("v", ((Bundle) remote.calls.get(1).get(3)).getString("k"));
        assertEquals(call(2, "name", "type"), remote.calls.get(1).subList(0, 3));
        // With a null first argument the transaction uses its own timestamp. Row 2 shows the other
        // case: passing 5000L puts 5000 in the last slot, and the null bundle travels as a 0 flag
        // that reads back as null.
        assertEquals(call(true, false, withTimestamp.timestamp), remote.calls.get(1).subList(4, 7));
        assertEquals(call(2, "n", null, null, false, true, 5000L), remote.calls.get(2));
        // TransactWithBundleOnly with a null bundle sends code 8 with a null bundle and its own
        // timestamp.
        assertEquals(call(8, null, bundleOnly.timestamp), remote.calls.get(3));
        assertEquals(call(6, "cb", callback), remote.calls.get(4));
        // The stub calls the callback back during the transaction, so the result is already
        // recorded when execute returns.
        assertEquals("remote answer to 6", callback.results.get(0).getString("answer"));
        // Code 33 sends the int, the string and then three object slots. The leading true passed
        // to the constructor does not go over the wire, and null stays null.
        assertEquals(call(33, 7, "extras", data, "second", null), remote.calls.get(5));
    }

    @Test
    public void failedTransactionIsClearedAndReportedOnlyWhenAsked() {
        StubRemoteService remote = new StubRemoteService() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Records only the code, since the parcel is never read, and then fails every
                // transaction.
                calls.add(call(code));
                throw new DeadObjectException();
            }
        };
        IpcConnection connection = new IpcConnection(RuntimeEnvironment.getApplication(), remote);
        ResultRecorder callback = new ResultRecorder();
        connection.execute(new TransactWithCallback(connection, "cb", callback));
        // The cast makes a one-element list holding null. An uncast null would be taken as the
        // varargs array itself.
        assertEquals(Arrays.asList((Bundle) null), callback.results);
        // A failed callback transaction yields exactly one null result, after which the connection
        // sends one code-33 transaction.
        assertEquals(Arrays.asList(call(6), call(33)), remote.calls);

        remote.calls.clear();
        connection.execute(new TransactWithExtras(connection, true, 7, "extras", null, null, null));
        // When a code-33 transaction fails, no further transaction follows it.
        assertEquals(Arrays.asList(call(33)), remote.calls);
    }

    @Test
    public void activityLifecycleReachesRemoteAndSavedStateHoldsItsAnswer() {
        StubRemoteService remote = new StubRemoteService();
        // The connection is not kept; the lifecycle calls below still reach remote.
        new IpcConnection(RuntimeEnvironment.getApplication(), remote);
        ActivityController<ThankYouActivity> controller = Robolectric.buildActivity(ThankYouActivity.class).create().start().resume().pause();
        Bundle state = new Bundle();
        controller.saveInstanceState(state).stop().destroy();

        Activity activity = controller.get();
        List<Integer> codes = new ArrayList<>();
        for (List<Object> call : remote.calls) {
            assertEquals(activity, call.get(1));
            codes.add((Integer) call.get(0));
        }
        // The codes follow the controller's order: create 27, start 25, resume 30, pause 29, save
        // state 31, stop 26, destroy 28. Every row starts with the activity itself, unwrapped by
        // the stub.
        assertEquals(Arrays.asList(27, 25, 30, 29, 31, 26, 28), codes);
        // Create got no saved state, so its Bundle slot is null.
        assertNull(remote.calls.get(0).get(2));
        // The Bundle answered to code 31 ends up in the out-state Bundle passed to
        // saveInstanceState.
        assertEquals("remote answer to 31", state.getString("answer"));
    }
}
