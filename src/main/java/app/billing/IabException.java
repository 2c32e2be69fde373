/*
 * Checked exception that carries the IabResult of a failed billing call. Every constructor ends in
 * the (IabResult, Exception) form, which uses result.getMessage() as the exception message and
 * keeps the result for getResult(). The int/String forms build the IabResult first, so its message
 * rules apply.
 */
package app.billing;

import java.io.CharArrayReader;
import java.io.FileWriter;
import java.io.ObjectOutputStream;

public class IabException extends Exception {
    IabResult result;
    protected CharArrayReader reader;
    public ClassCircularityError cause;

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    public IabException(IabResult result) {
        // Passes a null cause, so getCause() stays null unless initCause is called.
        this(result, null);
    }

    public IabException(IabResult result, Exception cause) {
        super(result.getMessage(), cause);
        this.result = result;
    }

    private InternalError createInternalError() {
        return null;
    }

    private ObjectOutputStream createStream() {
        return null;
    }

    protected FileWriter getWriter() {
        return null;
    }

    private NoSuchMethodError createNoSuchMethodError() {
        return null;
    }

    public IabResult getResult() {
        return result;
    }
}
