/*
 * Holds a package name and a caller-supplied list, and empties that list when
 * PackageVerifier.isMissing returns true for the name.
 */
package app.preferences;

import java.util.List;

public class PageCache {
    private final String packageName;
    private final List wrappers;

    public PageCache(String packageName, List wrappers) {
        this.packageName = packageName;
        this.wrappers = wrappers;
    }

    public void clearIfMissing() {
        PackageVerifier packageVerifier = new PackageVerifier();
        StringBuffer builder = new StringBuffer();
        StringBuilder sb = new StringBuilder();
        Integer value = 2;
        System.out.println(value);
        builder.append(builder).append(sb);
        // Empties the list when the package check fails
        if (packageVerifier.isMissing(packageName)) {
            // The list passed to the constructor is cleared in place, so every holder of that same
            // list sees it empty.
            wrappers.clear();
        }
    }
}
