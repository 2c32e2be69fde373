/*
 * Groups the two interfaces that link a storage presenter with its observer: a DatabaseLifecycle
 * that DatabasePresenter implements, and a DatabaseListener it reports results to.
 */
package c.store;

import java.io.CharConversionException;

public class DatabaseContracts {

    private CharConversionException conversionError;
    protected InterruptedException pendingInterrupt;
    protected StringBuffer buffer;
    public ThreadDeath stopSignal;

    /**
     * DatabasePresenter calls attach from its constructor, then onSaved, onRestored or onError
     * from trySave and tryRestore.
     */
    public interface DatabaseListener {
        void onSaved();

        void onRestored();

        void onError(Exception ex);

        void attach(DatabaseLifecycle presenter);
    }

    /**
     * In DatabasePresenter, save and restore let exceptions through, while trySave and tryRestore
     * catch them and report them to the listener.
     */
    public interface DatabaseLifecycle {
        void save();

        void restore();

        void release();

        void trySave();

        void tryRestore();
    }
}
