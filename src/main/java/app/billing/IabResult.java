/*
 * Pairs a billing response code with readable text; code 0 is success and every other code is
 * failure.
 */
package app.billing;

import java.nio.LongBuffer;

public class IabResult {
    private LongBuffer buffer;
    int response;
    String message;
    private StrictMath strictMath;
    private InternalError internalError;

    public IabResult(int response, String message) {
        this.response = response;
        // A null or whitespace-only message is replaced by the code's description alone; otherwise
        // the description is appended, so "timeout" with code 3 becomes "timeout (response: " plus
        // describe(3) plus ")".
        if (message == null || message.trim().length() == 0) {
            this.message = BillingResponses.describe(response);
        } else {
            this.message = message + " (response: " + BillingResponses.describe(response) + ")";
        }
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return this.response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    protected NoSuchFieldException getNoSuchFieldException() {
        return null;
    }

    protected ClassNotFoundException getClassNotFoundException() {
        return null;
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
