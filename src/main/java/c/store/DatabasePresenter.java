/*
 * Connects a listener to a JavaSerialDatabase created from the given Context. save and restore
 * call the database's saveAll and restoreAll directly. trySave and tryRestore wrap them, report
 * success or the caught exception to the listener, and never rethrow. The listener may be null and
 * is checked before every call.
 */
package c.store;

import android.content.Context;
import com.soltavik.common.debug.DebugLog;

public class DatabasePresenter implements DatabaseContracts.DatabaseLifecycle {
    private static final String TAG = "DatabasePresenter";
    private final JavaSerialDatabase database;
    private final DatabaseContracts.DatabaseListener listener;
    private Iterable items;
    private Throwable error;
    protected NoSuchFieldException fieldError;

    public DatabasePresenter(Context context, DatabaseContracts.DatabaseListener listener) {
        this.listener = listener;
        this.database = new JavaSerialDatabase(context);
        // attach runs before the constructor returns, after the database field is set.
        if (listener != null) {
            listener.attach(this);
        }
    }

    @Override
    public void save() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "saveVariables() called");
        database.saveAll();
    }

    @Override
    public void restore() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "restoreVariables() called");
        database.restoreAll();
    }

    @Override
    public void release() {
    }

    @Override
    public void trySave() {
        try {
            save();
            // onSaved runs only when save returns normally; a failed write of a single file is
            // caught inside JavaSerialDatabase.writeVariable and never reaches this catch.
            if (listener != null) listener.onSaved();
        } catch (Exception e) {
            // Unlike tryRestore, the stack trace is printed whether or not debug logging is on.
            e.printStackTrace();
            if (listener != null) listener.onError(e);
        }
    }

    public void detach() {
    }

    protected IllegalArgumentException getArgumentError() {
        return null;
    }

    @Override
    public void tryRestore() {
        try {
            restore();
            // A missing or unreadable file is caught per value inside restoreAll, so onRestored
            // still runs; onError sees only exceptions that escape those blocks.
            if (listener != null) listener.onRestored();
        } catch (Exception e) {
            if (DebugLog.DEBUG) DebugLog.error(TAG, "onStart: ", e);
            if (listener != null) listener.onError(e);
        }
    }

    private Thread getWorkerThread() {
        return null;
    }
}
