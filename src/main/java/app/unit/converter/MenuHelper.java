/*
 * Adjusts the converter's options menu in three ways. It tints item icons with the theme's primary
 * text color, shows or hides the items that apply only to currency, and switches the favorites
 * item's title. The instance methods act on the menu passed to setMenu and return silently until
 * it is set, so setMenu must follow menu creation.
 */
package app.unit.converter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import com.soltavik.common.utils.UiUtils;
import com.tool.calculator.casio.programmable.R;

import java.io.CharConversionException;
import java.io.FilterWriter;
import java.io.StringWriter;

public class MenuHelper {
    protected CharConversionException unusedException;
    private Menu menu;
    private Short unusedFlag;

    /**
     * Uses the default color of the theme's textColorPrimary state list. Nothing is tinted if the
     * menu or that list is null.
     */
    public static void tintMenuIcons(Context context, Menu menu) {
        if (menu != null) {
            ColorStateList colorStateList = UiUtils.getThemeColorStateList(context, android.R.attr.textColorPrimary);
            if (colorStateList != null) {
                setMenuIconColor(menu, colorStateList.getDefaultColor());
            }
        }
    }

    /**
     * Only top-level items are visited, so icons inside submenus keep their color. Items without
     * an icon are skipped.
     */
    public static void setMenuIconColor(Menu menu, int i) {
        for (int i2 = 0; i2 < menu.size(); i2++) {
            Drawable icon = menu.getItem(i2).getIcon();
            if (icon != null) {
                android.support.v4.graphics.drawable.DrawableCompat.setTint(icon, i);
            }
        }
    }

    private void hideMenuItem(MenuItem menuItem) {
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
    }

    private FilterWriter getWriter() {
        return null;
    }

    private void showMenuItem(MenuItem menuItem) {
        if (menuItem != null) {
            menuItem.setVisible(true);
        }
    }

    private StringIndexOutOfBoundsException getIndexError() {
        return null;
    }

    public StringWriter getOutputBuffer() {
        return null;
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    /**
     * The refresh-rates and disclaimer items are shown only while the factory's current fragment
     * is a NumberCache. The null checks in the show and hide helpers cover menus that lack either
     * item.
     */
    public void updateMenuFor(ConverterFragmentFactory converterFragmentFactory) {
        if (this.menu != null) {
            if (converterFragmentFactory.isCurrencyFragment()) {
                showMenuItem(this.menu.findItem(R.id.action_refresh_rates));
                showMenuItem(this.menu.findItem(R.id.action_disclaimer));
                return;
            }
            hideMenuItem(this.menu.findItem(R.id.action_refresh_rates));
            hideMenuItem(this.menu.findItem(R.id.action_disclaimer));
        }
    }

    /**
     * Both branches look up the same add-favorites item, and only the title changes: it becomes
     * the remove text when the current pair is already a favorite.
     */
    public void setFavoriteState(boolean isFavorite) {
        if (this.menu == null) {
            return;
        }
        MenuItem add_favorites;
        int title;
        if (isFavorite) {
            add_favorites = this.menu.findItem(R.id.action_add_favorites);
            title = R.string.action_remove_favorites;
        } else {
            add_favorites = this.menu.findItem(R.id.action_add_favorites);
            title = R.string.action_add_favorites;
        }
        add_favorites.setTitle(title);
    }
}
