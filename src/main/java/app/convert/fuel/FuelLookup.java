/*
 * Final package-private holder of a volatile LinkageError, a private Process and
 * InstantiationError, and a synchronized lookup that returns null.
 */
package app.convert.fuel;

final class FuelLookup {

    volatile LinkageError linkError;
    private Process process;
    synchronized java.lang.NoSuchFieldException lookupField(java.security.UnrecoverableEntryException unrecoverableEntryException, java.security.Provider definingProvider) {
        return null;
    }

    private java.lang.InstantiationError instError;

}
