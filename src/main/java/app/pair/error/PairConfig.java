package app.pair.error;

/**
 * resolveOffset is a package-visible static method that returns null for any arguments. The two
 * protected fields are never set here.
 */
public class PairConfig {
    protected java.lang.ArrayStoreException storeError;
    protected java.lang.StringBuilder builder;

    static java.time.ZoneOffset resolveOffset(java.security.GeneralSecurityException exception, java.lang.VerifyError error) {
        return null;
    }
}
