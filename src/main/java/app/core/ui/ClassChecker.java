/*
 * Decides whether a dotted name points to a class and field that reflection can find, and returns
 * true when it cannot. The class name is a fixed prefix followed by the first two characters of
 * the last two segments. The field name joins the first two characters of every segment.
 */
package app.core.ui;

import java.io.File;

public class ClassChecker {

    protected File file;
    private java.math.RoundingMode rounding;
    protected InternalError internal;

    private NoSuchFieldException fieldError() {
        return null;
    }

    protected java.math.BigDecimal decimal() {
        return null;
    }


    // Looks up a field derived from the name's segments; any failure counts as missing.
    public boolean isMissing(String packageName) {
        boolean fails = false;
        try {
            // split takes a regex, so the dot is escaped; a name with no dot gives one segment.
            String[] getName = packageName.split("\\.");
            StringBuilder getSecond = new StringBuilder();
            // A segment shorter than two characters makes substring throw, so the method returns
            // true. For "ab.cdx.efy" the field name is "abcdef".
            for (String val : getName)
                getSecond.append(val.substring(0, 2));
            StringBuilder getThird = new StringBuilder();
            // With only one segment the index getName.length - 2 is -1, which throws into the
            // catch.
            getThird.append(getName[getName.length - 2].substring(0, 2));
            getThird.append(".");
            getThird.append(getName[getName.length - 1].substring(0, 2));
            StringBuilder hello = new StringBuilder();
            hello.append("a.a.a.");
            hello.append(getThird.toString());
            // For "ab.cdx.efy" this loads "a.a.a.cd.ef". Class.forName also runs that class's
            // static initializer.
            Class clazz = Class.forName(hello.toString());
            clazz.getDeclaredField(getSecond.toString());

        } catch (Exception e) {
            fails = true;
        }

        return fails;
    }
}
