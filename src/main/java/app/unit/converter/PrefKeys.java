/*
 * Builds preference key strings from category and unit codes. The three uc.* keys are per
 * category, and UnitConverterFragment stores and reads its last source and target unit codes under
 * two of them. buildKey makes per-unit keys, which clearPreference sets to false through
 * SettingsPrefs.
 */
package app.unit.converter;

import android.content.Context;

import java.io.NotSerializableException;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

import app.unit.settings.SettingsPrefs;
import app.units.Category;
import app.units.ConversionUnit;

public class PrefKeys {
    /**
     * For a category with code "length" this gives "uc.sourceUnit.length". getSourceValueKey and
     * getTargetUnitKey follow the same pattern with their own prefixes.
     */
    static String getSourceUnitKey(Category category) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("uc.sourceUnit.");
        stringBuilder.append(category.getCode());
        return stringBuilder.toString();
    }

    public static String getUnitKey(ConversionUnit conversionUnit) {
        return buildKey(conversionUnit.getCategory().getCode(), conversionUnit.getCode());
    }

    /**
     * buildKey("length", "m") returns "pref__length_m". getUnitKey passes the unit's category code
     * and unit code, so a unit m in length yields that same key.
     */
    public static String buildKey(String str, String str2) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("pref__");
        stringBuilder.append(str);
        stringBuilder.append("_");
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }

    public static void clearPreference(Context context, String str, String str2) {
        SettingsPrefs.putBoolean(context, buildKey(str, str2), false);
    }

    static String getSourceValueKey(Category category) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("uc.sourceValue.");
        stringBuilder.append(category.getCode());
        return stringBuilder.toString();
    }

    static String getTargetUnitKey(Category category) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("uc.targetUnit.");
        stringBuilder.append(category.getCode());
        return stringBuilder.toString();
    }

    private NotSerializableException getUnusedException() {
        return null;
    }

    protected Class getUnusedClass() {
        return null;
    }

    protected MappedByteBuffer getUnusedMappedBuffer() {
        return null;
    }

    protected ByteOrder getByteOrder() {
        return null;
    }
}
