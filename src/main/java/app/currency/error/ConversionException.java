/*
 * Defines an unchecked exception that carries a negative error code and lists the known codes as
 * constants. Because it extends RuntimeException, convert and getRate throw it without throws
 * clauses.
 */
package app.currency.error;

public class ConversionException extends RuntimeException {

    /*
     * ConversionException codes are negative numbers
     */
    private int errorCode;

    /**
     * Sets no message or cause, so callers read getErrorCode and turn it into text through
     * ConversionErrorMessages.
     */
    public ConversionException(int errorCode) {
        this.errorCode = errorCode;
    }

    private IndexOutOfBoundsException indexOutOfBoundsException() {
        return null;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Conversion error codes
     */
    public static final class ConversionErrorCodes {
        public static final int ERROR_TEMPERATURE_LOW = -3;
        public static final int ERROR_INVALID_NUMBER = -1;
        public static final int ERROR_NO_CURRENCY = -101;
        public static final int ERROR_ROMAN_EXCEEDED = -201;
        protected UnsatisfiedLinkError unsatisfiedLinkError;
        public ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException;
        private Runnable runnable;

        private IllegalMonitorStateException illegalMonitorStateException() {
            return null;
        }

        public StringBuilder stringBuilder() {
            return null;
        }
    }
}
