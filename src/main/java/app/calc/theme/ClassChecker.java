package app.calc.theme;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class ClassChecker {
    protected File file;
    protected InternalError internalError;
    private RoundingMode roundingMode;

    private NoSuchFieldException createFieldError() {
        return null;
    }

    protected BigDecimal createDecimal() {
        return null;
    }

    public boolean checkFieldMissing(String fieldPackage) {
        try {
            // Builds a class name and a field name from the two-letter prefixes of the dotted parts;
            // returns true when that class or field cannot be found
            String[] components = fieldPackage.split("\\.");
            StringBuilder moduleName = new StringBuilder();
            for (String component : components) {
                moduleName.append(component.substring(0, 2));
            }
            String key1 = components[components.length - 2].substring(0, 2);
            String key2 = components[components.length - 1].substring(0, 2);
            Class<?> type = Class.forName(key1 + "." + key2);
            type.getDeclaredField(moduleName.toString());
            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
