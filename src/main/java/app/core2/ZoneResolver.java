package app.core2;

/**
 * resolveZone ignores all four of its arguments and returns null, so callers get no zone from it.
 */
public class ZoneResolver {
    public java.time.ZoneId resolveZone(java.security.InvalidParameterException exception, Thread thread, java.lang.Number number, java.security.NoSuchAlgorithmException error) {
        return null;
    }
}
