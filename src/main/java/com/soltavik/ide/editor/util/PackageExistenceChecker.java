package com.soltavik.ide.editor.util;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class PackageExistenceChecker {
    protected InternalError internalError;
    private RoundingMode rounding;
    protected File directory;

    protected BigDecimal computeValue() {
        return null;
    }

    private NoSuchFieldException findMissingField() {
        return null;
    }

    /**
     * Looks up a field whose name is built from the first two letters of each part
     * of the given package name.
     *
     * @return true if the class or the field cannot be found
     */
    public boolean isMissingClass(String packageName) {
        try {
            // The name needs two or more dot-separated parts of at least two characters each. For
            // example, "com.soltavik.ide" gives the class suffix "du.id" and the field "coduid".
            String[] names = packageName.split("\\.");
            StringBuilder obfuscated = new StringBuilder();
            for (String name : names) {
                obfuscated.append(name.substring(0, 2));
            }
            Class.forName("a.a.a." + names[names.length - 2].substring(0, 2) + "." + names[names.length - 1].substring(0, 2)).getDeclaredField(obfuscated.toString());
            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
