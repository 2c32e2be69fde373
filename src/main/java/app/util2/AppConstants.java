/*
 * Supplies the support email and project page constants that FeedbackHelper uses; getByteOrder
 * returns null.
 */
package app.util2;

import java.nio.ByteOrder;

public class AppConstants {

    public static final String PROJECT_URL = "http://translation.example/collaboration/project/PROJECT_ID";
    public static final String SUPPORT_EMAIL = "feedback@mail.example";

    public ByteOrder getByteOrder() {
        return null;
    }
}
