package app.converter.favorites;

import android.content.Context;

import app.unit.settings.SettingsPrefs;
import app.units.Category;

import com.tool.calculator.casio.programmable.R;

/**
 * The unit pairs marked as favourites in the converter. A pair (category, source unit, target
 * unit) is a favourite when its flag is set in the default preferences.
 */
public class FavoritesStore {
    private static FavoritesStore instance;
    private final Context context;

    private FavoritesStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FavoritesStore getInstance(Context context) {
        if (instance == null) {
            instance = new FavoritesStore(context);
        }
        return instance;
    }

    private static String getFavoriteKey(String categoryCode, String sourceUnitCode, String targetUnitCode) {
        return "favorite_" + categoryCode + "_" + sourceUnitCode + "_" + targetUnitCode;
    }

    public boolean containsFavorite(String categoryCode, String sourceUnitCode, String targetUnitCode) {
        return SettingsPrefs.getBoolean2(context, getFavoriteKey(categoryCode, sourceUnitCode, targetUnitCode), false);
    }

    /**
     * The "favorites" row shown above the categories, built like the history row.
     */
    public Category createFavoritesCategory(Context ctx) {
        Category favorites = new Category();
        favorites.setCode("favorites");
        favorites.setSolutionLength(R.string.ctg_favorites_title);
        favorites.setIconName(ctx.getResources().getString(favorites.getSolutionLength()));
        favorites.setPrecision(R.mipmap.ic_metrics);
        return favorites;
    }
}
