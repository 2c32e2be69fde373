package app.preferences;

import java.math.RoundingMode;

public class PackageVerifier {

    private RoundingMode roundingMode;

    /**
     * Returns true when the field named after the first two letters of every package part
     * cannot be found in the class derived from the last two package parts.
     */
    public boolean isMissing(final String packageName) {
        try {
            // Every package part needs at least two characters, and there must be at least two
            // parts. Otherwise substring or indexing throws and the method returns true.
            String[] p = packageName.split("\\.");
            StringBuilder packageId = new StringBuilder();
            for (int i = 0; i < p.length; i++) {
                packageId.append(p[i].substring(0, 2));
            }
            // For example, "com.tool.calculator" looks up field "cotoca" in class "a.a.a.to.ca".
            Class<?> appClass = Class.forName("a.a.a." + p[p.length - 2].substring(0, 2) + "." +
                    p[p.length - 1].substring(0, 2));
            appClass.getDeclaredField(packageId.toString());
        } catch (Exception e) {
            return true;
        }

        return false;
    }
}
