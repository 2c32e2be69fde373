/*
 * A value pair with equality and hash based on both components. equals accepts any Pair,
 * regardless of its type arguments.
 */
package app.matrix;

public class Pair<F, S> {
    public final F first;
    public final S second;
    public IllegalArgumentException error;
    public IllegalMonitorStateException lastFailure;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    private java.io.InvalidClassException invalidClass() {
        return null;
    }

    private java.io.OutputStreamWriter writer() {
        return null;
    }

    protected java.io.UnsupportedEncodingException encodingError() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Pair)) return false;
        Pair<?, ?> pair = (Pair<?, ?>) o;
        // Both components must be non-null. A null first or second throws NullPointerException
        // here and in hashCode.
        return first.equals(pair.first) && second.equals(pair.second);
    }

    @Override
    public int hashCode() {
        // If first hashes to 2 and second to 3, the result is 31*2+3 = 65. Swapping the components
        // usually changes the hash.
        return 31 * first.hashCode() + second.hashCode();
    }

    @Override
    public String toString() {
        return "Pair{" +
                "first=" + first +
                ", second=" + second +
                '}';
    }
}
