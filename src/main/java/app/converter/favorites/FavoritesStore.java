/*
 * Keeps the converter's favourite unit pairs in preferences through SettingsPrefs, in two forms: a
 * flag for each pair for quick lookup, and one string listing every pair in the order it was
 * added. addFavorite and removeFavorite update both forms, and getFavorites parses the list back
 * into triples. A single shared instance, bound to the application context, comes from
 * getInstance.
 */
package app.converter.favorites;

import android.content.Context;

import app.unit.settings.SettingsPrefs;
import app.units.Category;

import java.util.ArrayList;
import java.util.List;

import com.tool.calculator.casio.programmable.R;

/**
 * The unit pairs marked as favourites in the converter. A pair (category, source unit, target
 * unit) is a favourite when its flag is set in the default preferences.
 */
public class FavoritesStore {
    private static final String FAVORITES_LIST_KEY = "favorites_list";
    private static FavoritesStore instance;
    private final Context context;

    private FavoritesStore(Context context) {
        // The application context is kept so the shared instance never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized FavoritesStore getInstance(Context context) {
        if (instance == null) {
            instance = new FavoritesStore(context);
        }
        return instance;
    }

    private static String getFavoriteKey(String categoryCode, String sourceUnitCode, String targetUnitCode) {
        // For example, category "length" with units "m" and "km" gives the key
        // "favorite_length_m_km".
        return "favorite_" + categoryCode + "_" + sourceUnitCode + "_" + targetUnitCode;
    }

    public boolean containsFavorite(String categoryCode, String sourceUnitCode, String targetUnitCode) {
        return SettingsPrefs.getBoolean2(context, getFavoriteKey(categoryCode, sourceUnitCode, targetUnitCode), false);
    }

    /**
     * Marks the pair and appends it to the list FavoritesActivity shows.
     */
    public void addFavorite(String categoryCode, String sourceUnitCode, String targetUnitCode) {
        // The flag check stops a pair from being appended to the list a second time.
        if (containsFavorite(categoryCode, sourceUnitCode, targetUnitCode)) {
            return;
        }
        SettingsPrefs.putBoolean(context, getFavoriteKey(categoryCode, sourceUnitCode, targetUnitCode), true);
        List<String[]> favorites = getFavorites();
        favorites.add(new String[]{categoryCode, sourceUnitCode, targetUnitCode});
        saveFavorites(favorites);
    }

    public void removeFavorite(String categoryCode, String sourceUnitCode, String targetUnitCode) {
        SettingsPrefs.removePreference(context, getFavoriteKey(categoryCode, sourceUnitCode, targetUnitCode));
        List<String[]> favorites = getFavorites();
        // The loop walks backwards so that removing an entry does not shift the entries still to
        // be checked, and it drops every matching entry.
        for (int i = favorites.size() - 1; i >= 0; i--) {
            String[] favorite = favorites.get(i);
            if (favorite[0].equals(categoryCode) && favorite[1].equals(sourceUnitCode)
                    && favorite[2].equals(targetUnitCode)) {
                favorites.remove(i);
            }
        }
        saveFavorites(favorites);
    }

    /**
     * The marked pairs in the order they were added, each as {category, source unit, target unit}.
     */
    public List<String[]> getFavorites() {
        List<String[]> favorites = new ArrayList<>();
        String list = SettingsPrefs.getStringOrDefault(context, FAVORITES_LIST_KEY, "");
        // An empty stored list splits into one empty line, which the length check below drops, so
        // no favourites gives an empty list.
        for (String line : list.split("\n")) {
            String[] favorite = line.split(" ");
            // Only lines with exactly three space-separated fields count as pairs.
            if (favorite.length == 3) {
                favorites.add(favorite);
            }
        }
        return favorites;
    }

    private void saveFavorites(List<String[]> favorites) {
        StringBuilder list = new StringBuilder();
        for (String[] favorite : favorites) {
            // Each pair is stored as one line, for example "length m km\n", which getFavorites
            // splits again.
            list.append(favorite[0]).append(' ').append(favorite[1]).append(' ').append(favorite[2]).append('\n');
        }
        SettingsPrefs.putString(context, FAVORITES_LIST_KEY, list.toString());
    }

    /**
     * The "favorites" row shown above the categories, built like the history row.
     */
    public Category createFavoritesCategory(Context ctx) {
        Category favorites = new Category();
        favorites.setCode("favorites");
        favorites.setSolutionLength(R.string.ctg_favorites_title);
        // The string resource id stored just above is read back and resolved to text through ctx.
        favorites.setIconName(ctx.getResources().getString(favorites.getSolutionLength()));
        favorites.setPrecision(R.mipmap.ic_metrics);
        return favorites;
    }
}
