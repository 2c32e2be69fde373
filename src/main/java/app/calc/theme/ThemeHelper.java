/*
 * Keeps a lazily built, process-wide list of calculator themes and maps between saved theme names,
 * list positions and style resources. loadThemes fills the list once, putting the theme named by
 * the default_theme array first, or a synthesized "Default" option when no enum constant matches
 * it. Theme names are stored encoded in SharedPreferences under ThemeHelper and decoded on read.
 * Positions from MIN_EXTRA_INDEX on count as extra themes and are used only when FeatureCheck
 * reports premium.
 */
package app.calc.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.soltavik.common.purchase.FeatureCheck;
import com.soltavik.common.utils.TextCodec;
import com.tool.calculator.casio.programmable.R;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

public class ThemeHelper {
    /**
     * Positions 0 to 2 are open to everyone; from 3 on a theme needs premium.
     */
    public static final int MIN_EXTRA_INDEX = 3;
    private static final String PREFS_NAME = "ThemeHelper";
    private static final String PREF_KEY = "";
    /**
     * Built once on first use and handed out by getThemes as the same object, so changes a caller
     * makes to it show up in every later lookup here.
     */
    private static ArrayList<ThemeOption> themes;
    private ClassLoader classLoader;
    protected MappedByteBuffer buffer;
    private DataOutputStream dataStream;
    private IOException ioError;

    /**
     * Returns a style resource id, not a position: the first theme whose label matches the name
     * ignoring case, or the first theme in the list when none matches.
     */
    public static int getThemeIndexByName(String theme, Context context) {

        loadThemes(context);
        boolean isExtra = FeatureCheck.isPremium(context);
        for (int i = 0; i < themes.size(); i++) {
            // Without premium the search stops at position 3, so a saved extra theme falls back to
            // the list's first theme.
            if (i >= MIN_EXTRA_INDEX && !isExtra) break;
            ThemeOption op = themes.get(i);
            if (theme.equalsIgnoreCase(op.getLabel())) {
                return op.getStyleRes();
            }
        }
        // Also used for an empty or unknown name.
        return themes.get(0).getStyleRes();
    }

    public static LayoutInflater createThemedInflater(Context context, int theme) {
        return LayoutInflater.from(new ContextThemeWrapper(context, theme));
    }

    public static void applyTheme(Context context) {
        loadThemes(context);
        // Must run before the activity inflates views, since the theme applies only to what is
        // inflated after it.
        context.setTheme(getThemeIndexByName(getSavedTheme(context), context));
    }

    public static void saveTheme(Context context, String name) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The name is encoded before storing and getSavedTheme decodes it with the same call
        // pattern, so both must change together.
        String objects = TextCodec.encode(name, "");
        preferences.edit().putString(PREF_KEY, objects).apply();
    }

    public static boolean isExtraTheme(int position) {
        return position >= MIN_EXTRA_INDEX;
    }

    /**
     * Matches labels ignoring case, returns 0 when nothing matches, and unlike getThemeIndexByName
     * does not check premium.
     */
    public static int getSavedThemeIndex(Context context) {
        loadThemes(context);
        String savedTheme = getSavedTheme(context);
        for (int i = 0; i < themes.size(); i++) {
            if (themes.get(i).getLabel().equalsIgnoreCase(savedTheme)) {
                return i;
            }
        }
        return 0;
    }

    private Throwable createThrowable() {
        return null;
    }

    public static ArrayList<ThemeOption> getThemes(Context context) {
        loadThemes(context);
        return themes;
    }

    public static LayoutInflater getThemedInflater(Context context) {
        return createThemedInflater(context, getThemeIndexByName(getSavedTheme(context), context));
    }

    public static String getSavedTheme(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return TextCodec.decode(preferences.getString(PREF_KEY, ""), "");
    }

    private static int getDefaultThemeRes(Context context) {
        TypedArray array = context.getResources().obtainTypedArray(R.array.default_theme);
        // Falls back to ThemeShadesOfGrey when the array has no usable first entry.
        int theme = array.getResourceId(0, R.style.ThemeShadesOfGrey);
        array.recycle();
        return theme;
    }

    private static void loadThemes(Context context) {
        // Runs once per process; later calls keep the first list even if the resources would give
        // another default.
        if (themes == null) {
            themes = new ArrayList<>();
            ThemeStyle[] options = ThemeStyle.values();
            final int theme = getDefaultThemeRes(context);
            boolean valid = false;
            for (ThemeOption op : options) {
                if (op.getStyleRes() == theme) {
                    // The enum constant matching the default style is moved to the front, and all
                    // others keep enum order behind it.
                    themes.add(0, op);
                    valid = true;
                } else {
                    themes.add(op);
                }
            }
            // When no constant has the default style, a "Default" option with that style takes
            // position 0.
            if (!valid) {
                themes.add(0, new ThemeOption() {
                    @Override
                    public String getLabel() {
                        return "Default";
                    }

                    @Override
                    public int getStyleRes() {
                        return theme;
                    }
                });
            }
        }
    }

    protected InternalError createInternalError() {
        return null;
    }
}
