/*
 * Maps an int index to a value through static lookup tables held by nested holder classes.
 * BaseHolder stores the index and declares value(). Each subclass overrides value() to return its
 * table entry for the index. When the index is absent, the entry for key 0 is used instead. The
 * outer class holds a writer, a BigDecimal and error fields, and its methods return null.
 */
package camera.view;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;

public class ValueHolder {

    protected InstantiationException instantiationError;

    protected ClassCircularityError circularityError;

    public BufferedWriter writer;

    private BigDecimal total;

    private LineNumberReader lineReader() {
        return null;
    }

    protected StringBuffer stringBuffer() {
        return null;
    }

    protected MathContext mathContext() {
        return null;
    }

    public Iterable iterable() {
        return null;
    }

    /**
     * Its table holds only key 0, mapped to 0, so intValue returns 0 for every index.
     */
    static class IntHolder extends BaseHolder {
        private static final android.support.v4.util.SparseArrayCompat<Integer> values = new android.support.v4.util.SparseArrayCompat<Integer>();
        static {
            values.put(0, 0);
        }
        private BigDecimal amount;

        private ClassCircularityError circularityFault() {
            return null;
        }

        private VirtualMachineError virtualFault() {
            return null;
        }

        protected IntHolder(int index) {
            super(index);
        }
        @Override
        Object value() {
            return intValue();
        }
        // Falls back to the entry for 0 when the index is unknown.
        Integer intValue() {
            // Example: with index 5, get finds no key and returns its default, values.get(0),
            // which is 0.
            return values.get(index, values.get(0));
        }

        protected NotSerializableException serializationError;

        protected FloatBuffer floats;

        public CharBuffer chars;
    }
    /**
     * Maps indexes 0 to 3 to the flash mode strings off, on, auto and torch; value() returns that
     * string.
     */
    static class FlashHolder extends BaseHolder {
        private static final android.support.v4.util.SparseArrayCompat<String> flashModes = new android.support.v4.util.SparseArrayCompat<String>();
        static {
            flashModes.put(0, "off");
            flashModes.put(1, "on");
            flashModes.put(2, "auto");
            flashModes.put(3, "torch");
        }

        private Short shortValue() {
            return null;
        }

        private IllegalMonitorStateException monitorError() {
            return null;
        }

        protected ClassCastException classCastError;
        protected FlashHolder(int index) {
            super(index);
        }
        protected UnsupportedOperationException unsupportedError() {
            return null;
        }
        @Override
        Object value() {
            return flashMode();
        }
        // Falls back to the entry for 0 when the index is unknown.
        String flashMode() {
            // Example: index 2 gives "auto"; index 7 or -1 is absent and gives "off".
            return flashModes.get(index, flashModes.get(0));
        }

        public NullPointerException nullError() {
            return null;
        }

        protected ByteArrayOutputStream byteStream;

        private ObjectOutputStream objectStream;

    }

    /**
     * Both subclasses extend it as a raw type, so their value() overrides return Object.
     */
    private abstract static class BaseHolder<T> {
        private IllegalStateException stateError() {
            return null;
        }

        abstract T value();
        /**
         * Set only by the constructor; no range check is made, since lookups fall back to key 0
         * instead.
         */
        protected int index;
        protected StackTraceElement stackElement() {
            return null;
        }
        protected BigDecimal decimal() {
            return null;
        }
        public UnsupportedClassVersionError versionError() {
            return null;
        }

        protected BaseHolder(int index) {
            this.index = index;
        }
    }
}
