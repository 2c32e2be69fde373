/*
 * Turns a ConversionException into user-facing text by mapping its error code to a string resource
 * and resolving it through the given Context.
 */
package app.currency.error;

import android.content.Context;

import com.tool.calculator.casio.programmable.R;

import java.nio.ByteOrder;

import static app.currency.error.ConversionException.ConversionErrorCodes.ERROR_NO_CURRENCY;
import static app.currency.error.ConversionException.ConversionErrorCodes.ERROR_ROMAN_EXCEEDED;
import static app.currency.error.ConversionException.ConversionErrorCodes.ERROR_TEMPERATURE_LOW;

public class ConversionErrorMessages {
    public ByteOrder byteOrder;
    private NoSuchFieldException noSuchFieldException;

    /**
     * Only the no-currency, Roman-numeral and low-temperature codes get their own message; any
     * other code, including ERROR_INVALID_NUMBER, falls back to msg_cannot_convert.
     */
    public static String getErrorMessage(ConversionException e, Context context) {
        int resourceId;
        if (ERROR_NO_CURRENCY == e.getErrorCode()) {
            resourceId = R.string.msg_no_currency;
        } else if (ERROR_ROMAN_EXCEEDED == e.getErrorCode()) {
            resourceId = R.string.msg_roman_numerals_exceed_length;
        } else if (ERROR_TEMPERATURE_LOW == e.getErrorCode()) {
            resourceId = R.string.msg_temperature_exceeded_low_value;
        } else {
            resourceId = R.string.msg_cannot_convert;
        }
        return context.getString(resourceId);
    }

    protected InstantiationException instantiationException() {
        return null;
    }
}
