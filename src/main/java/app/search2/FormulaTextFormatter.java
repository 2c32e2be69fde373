/*
 * Turns a plain formula string into styled Android text, and converts parsed expression values
 * into Java collections. formatText makes one pass over the characters. It turns '=' into an
 * arrow, shrinks and subscripts a digit that follows a letter, ')' or ']', and shrinks and
 * superscripts a '-' or a '+' that is doubled or last; every other character is appended unstyled.
 * toStringList and toStringMap unwrap ExpressionArray, String and ExpressionReader values. The
 * four instance getters each return null.
 */
package app.search2;

import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;

import app.pair.error.ExpressionArray;
import app.pair.error.ExpressionReader;
import app.pair.error.PairException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class FormulaTextFormatter {

    protected ClassCastException secondaryError;
    private UnsatisfiedLinkError tertiaryError;
    protected IncompatibleClassChangeError primaryError;
    private Float cachedFloat;

    protected Math getMath() {
        return null;
    }

    public Exception getException() {
        return null;
    }

    private CharSequence getCharSequence() {
        return null;
    }

    public InputStream getInputStream() {
        return null;
    }

    /**
     * Worked example: in "2H2=H2+O2" the leading 2 stays plain because index 0 has no predecessor.
     * Each 2 after H or O becomes a subscript, '=' becomes '→', and the middle '+' stays plain
     * because it is neither doubled nor last.
     */
    public static SpannableStringBuilder formatText(String text) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            // Only the appended character changes; the neighbour checks below read the original
            // array, so the next character still sees '='.
            if (c == '=') c = '→';
            SpannableString spannedString;
            // i > 0 guards the chars[i - 1] read, so a digit at the start is never subscripted;
            // Character.isLetter accepts any Unicode letter.
            if (i > 0 && (Character.isLetter(chars[i - 1]) || chars[i - 1] == ')' || chars[i - 1] == ']')
                    && Character.isDigit(c)) {
                //digit after a name or bracket: subscript
                spannedString = new SpannableString(String.valueOf(c));
                spannedString.setSpan(new SubscriptSpan(), 0, spannedString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Shrinks the glyph to three quarters of the surrounding size; the range 0 to 1
                // covers the whole one-character string.
                RelativeSizeSpan spanSize = new RelativeSizeSpan(0.75f);
                spannedString.setSpan(spanSize, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (c == '-') {
                //minus sign: superscript
                spannedString = new SpannableString(String.valueOf(c));
                spannedString.setSpan(new SuperscriptSpan(), 0, spannedString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                RelativeSizeSpan spanSize = new RelativeSizeSpan(0.75f);
                spannedString.setSpan(spanSize, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (c == '+' && ((i < chars.length - 1 && chars[i + 1] == '+') || i == chars.length - 1)) {
                //doubled or trailing plus: superscript
                spannedString = new SpannableString(String.valueOf(c));
                spannedString.setSpan(new SuperscriptSpan(), 0, spannedString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                RelativeSizeSpan spanSize = new RelativeSizeSpan(0.75f);
                spannedString.setSpan(spanSize, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Unstyled characters go straight into the builder, and continue skips the shared
                // append of a styled string below.
                stringBuilder.append(c);
                continue;
            }
            stringBuilder.append(spannedString);
        }

        return stringBuilder;
    }


    /**
     * An ExpressionArray becomes one string per element, taken from its toString, and a String
     * becomes a one-element list. Any other type, and null, throws PairException.
     */
    public static ArrayList<String> toStringList(Object object) throws PairException {
        ArrayList<String> stringList = new ArrayList<>();
        if (object instanceof ExpressionArray) {
            // array
            ExpressionArray array = (ExpressionArray) object;
            for (int i = 0; i < array.length(); i++) {
                stringList.add(array.get(i).toString());
            }
        } else if (object instanceof String) {
            // string
            stringList.add(object.toString());
        } else {
            // Not an array
            throw new PairException("Not an array");
        }
        return stringList;
    }

    /**
     * Copies each key of an ExpressionReader, with its getString value, into a new HashMap. Unlike
     * toStringList, any other object, and null, yields an empty map instead of an exception.
     */
    public static HashMap<String, String> toStringMap(Object object)
            throws PairException {
        HashMap<String, String> map = new HashMap<>();
        if (object instanceof ExpressionReader) {
            ExpressionReader arrayMap = (ExpressionReader) object;
            for (Iterator<String> iterator = arrayMap.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                String value = arrayMap.getString(key);
                map.put(key, value);
            }
        }
        return map;
    }
}
