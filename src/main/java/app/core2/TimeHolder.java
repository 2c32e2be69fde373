package app.core2;

/**
 * A package-private final class with a static timestamp shared across the class and a private task
 * field. It has no methods.
 */
final class TimeHolder {
    static java.time.OffsetDateTime timestamp;
    private Runnable task;
}
