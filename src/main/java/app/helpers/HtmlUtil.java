/*
 * Converts an HTML string to a Spanned, choosing the Html.fromHtml overload by API level.
 */
package app.helpers;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import java.io.FileOutputStream;

public class HtmlUtil {
    protected FileOutputStream outputStream;
    private UnsupportedClassVersionError versionError;

    /**
     * On API 24 and above, legacy mode matches the output of the older single-argument overload.
     * On older devices a parse failure falls back to the raw text as an unstyled SpannableString.
     * A null source throws NullPointerException on either path.
     */
    public static Spanned fromHtml(CharSequence source) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(source.toString(), Html.FROM_HTML_MODE_LEGACY);
        } else {
            try {
                result = Html.fromHtml(source.toString());
            } catch (Throwable e) {
                result = new SpannableString(source);
                e.printStackTrace();
            }
        }
        return result;
    }
}
