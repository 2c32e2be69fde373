package app.billing;

/**
 * Text for the Play billing response codes.
 */
public class BillingResponses {

    private static final String[] MESSAGES = {
            "OK",
            "User canceled",
            "Service unavailable",
            "Billing unavailable",
            "Item unavailable",
            "Developer error",
            "Error",
            "Item already owned",
            "Item not owned"
    };

    /**
     * Returns the description of a response code, e.g. 1 gives "User canceled".
     */
    public static String describe(int code) {
        if (code >= 0 && code < MESSAGES.length) {
            return MESSAGES[code];
        }
        return "Unknown response code " + code;
    }
}
