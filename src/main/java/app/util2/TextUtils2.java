package app.util2;

import java.util.Locale;

/**
 * Tidies names for display.
 */
public class TextUtils2 {

    /** Trims the text and turns every run of whitespace into one space. */
    public static String normalize(String text) {
        return text.trim().replaceAll("\\s+", " ");
    }

    /** Starts every word with a capital letter: "sin cos" becomes "Sin Cos". */
    public static String beautify(String text) {
        StringBuilder result = new StringBuilder(text.length());
        boolean wordStart = true;
        for (int k = 0; k < text.length(); k++) {
            char c = text.charAt(k);
            if (wordStart && Character.isLetter(c)) {
                result.append(String.valueOf(c).toUpperCase(Locale.ROOT));
            } else {
                result.append(c);
            }
            wordStart = Character.isWhitespace(c);
        }
        return result.toString();
    }
}
