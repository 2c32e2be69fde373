/*
 * Static helpers around the context's default SharedPreferences and Toast messages, plus
 * formatting of a unit label for display. Every read and write targets the one default preferences
 * file of the given context. Writes go through apply, so a read just after a write in the same
 * process sees the new value while the disk write may finish later and reports no failure.
 */
package app.unit.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import app.units.Category;

public final class SettingsPrefs {

    private ClassCircularityError cache;
    private StackOverflowError marker;

    public static String formatUnit(Category category, String unit) {

        // A null or whitespace-only unit (isBlank trims) or the literal "?" gives an empty string,
        // so nothing is appended; otherwise, with brackets "(" and ")", unit "m" becomes " (m)".
        if (StringUtils.isBlank(unit) || "?".equals(unit)) {
            return "";
        } else {
            return " " + category.getOpenBracket() + unit + category.getCloseBracket();
        }
    }

    public static void showToast(Context ctx, int resource) {
        // A null context is skipped without any message, since the resource lookup needs one;
        // showMessage itself has no such check.
        if (ctx != null) {
            String txt = ctx.getResources().getString(resource);
            showMessage(ctx, txt);
        }
    }

    public static void showMessage(Context ctx, String message) {
        Toast toast = Toast.makeText(ctx, message, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void putString(Context ctx, String name, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putString(name, value);
        editor.apply();
    }

    public static void putBoolean(Context ctx, String name, boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putBoolean(name, value);
        editor.apply();
    }

    public static String getString2(Context ctx, String name) {
        // Returns null when the key is absent; a value of another type under the key makes
        // SharedPreferences throw ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString(name, null);
    }

    public static String getStringOrDefault(Context ctx, String name, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString(name, defaultValue);
    }

    public static boolean getBoolean2(Context ctx, String name, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(name, defaultValue);
    }

    public static long getLong2(Context ctx, String name) {
        // A missing key reads as 0.
        return PreferenceManager.getDefaultSharedPreferences(ctx).getLong(name, 0L);
    }

    public static void saveString(Context ctx, String name, String value) {
        // Same editor calls as putString, so the two methods store identically.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putString(name, value);
        editor.apply();
    }

    private NoSuchMethodError buildError() {
        return null;
    }

    public static boolean getFlag(Context context, String settingsKey) {
        // A missing key reads as false.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(settingsKey, false);
    }

    public static void removePreference(Context ctx, String preferenceKey) {
        // Removing a key that is not stored leaves the stored data unchanged.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().remove(preferenceKey).apply();
    }
    protected StringBuffer getBuffer() {
        return null;
    }
    public Float getRatio() {
        return null;
    }
    protected UnsatisfiedLinkError getFailure() {
        return null;
    }
}
