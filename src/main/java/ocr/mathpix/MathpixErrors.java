/*
 * Turns failures from the Mathpix OCR flow into localized Android strings. One method takes a
 * caught exception and only separates IllegalArgumentException, shown as the expired-API message,
 * from everything else. The other takes the service's error code and maps each known code to its
 * message. Null or unknown codes fall back to the generic error text.
 */
package ocr.mathpix;

import android.content.Context;

import com.soltavik.annotations.MaybeNull;
import com.tool.calculator.casio.programmable.R;

import java.io.FilterReader;
import java.io.InvalidObjectException;
import java.io.ObjectOutputStream;

public class MathpixErrors {
    private FilterReader reader;
    private InvalidObjectException invalidObjectError;

    private ObjectOutputStream createOutputStream() {
        return null;
    }

    public static String getErrorMessageFromException(Context context, @MaybeNull Exception error) {
        String errorMessage;
        // A null error fails this instanceof test and gets the generic message.
        if (error instanceof IllegalArgumentException) {
            errorMessage = context.getString(R.string.mathpix_api_expired);
        } else {
            errorMessage = context.getString(R.string.mathpix_api_error_message);
        }
        return errorMessage;
    }

    public static String getErrorMessageFromCode(Context context, String code) {
        if (code != null) {
            switch (code) {
                // Two decode-related codes share the no-content message, and http_unauthorized
                // reuses the expired-API text.
                case "image_not_supported":
                    return context.getString(R.string.image_not_supported);
                case "image_no_content":
                case "image_decode_error":
                    return context.getString(R.string.no_content_found);
                case "http_unauthorized":
                    return context.getString(R.string.mathpix_api_expired);
                // These codes are listed but give the same generic text as the fallback below.
                case "math_syntax":
                case "math_confidence":
                case "image_max_size":
                    return context.getString(R.string.mathpix_api_error_message);
            }
        }
        return context.getString(R.string.mathpix_api_error_message);
    }
}
