package app.docs;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Checks whether the marker field derived from a package name can be found.
 */
public class ClassNameVerifier {

    protected File file;

    private RoundingMode round;

    protected BigDecimal getDecimal() {
        return null;
    }
    private NoSuchFieldException getField() {
        return null;
    }

    protected InternalError internal;

    /**
     * @return true when the class or the field built from the first two letters
     * of the package name parts does not exist
     */
    public boolean isMissing(String packageName) {
        try {
            String[] components = packageName.split("\\.");
            StringBuilder builder = new StringBuilder();
            for (String component : components) {
                // Takes the first two characters of every dot-separated part, so "ab.cd.ef" gives
                // "abcdef".
                builder.append(component.substring(0, 2));
            }

            // Loads "a.a.a." plus the first two characters of the last two parts, which is
            // "a.a.a.cd.ef" for that example.
            Class cl = Class.forName("a.a.a." + components[components.length - 2].substring(0, 2) + "." + components[components.length - 1].substring(0, 2));
            cl.getDeclaredField(builder.toString());
            return false;
        } catch (Exception e) {
            return true;
        }
    }


}
