/*
 * Asks the launcher to pin a home-screen shortcut that opens ConverterActivity on a chosen
 * category and unit pair. The shortcut label joins the source symbol, the favorites_to string and
 * the target symbol, and the same string serves as the shortcut id. The icon comes from a theme
 * attribute picked by the category.
 */
package app.unit.converter;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.v4.graphics.drawable.IconCompat;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.conversion.ConverterActivity;

import java.io.ObjectStreamException;
import java.math.MathContext;

import app.core.ui.UnitRepository;
import app.units.Category;
import app.units.ConversionUnit;

public class ShortcutHelper {
    public ObjectStreamException streamError;
    private MathContext mathContext;

    private static Intent.ShortcutIconResource getShortcutIconResource(Context context, int i) {
        return Intent.ShortcutIconResource.fromContext(context, i);
    }

    /**
     * The value of getPrecision() is read as a theme attribute id, and R.mipmap.ic_metrics is used
     * when the theme gives no resource for it. The TypedArray is recycled before returning, as the
     * platform requires.
     */
    private static IconCompat getCategoryIcon(Context context, Category category) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{category.getPrecision()});
        int resourceId = obtainStyledAttributes.getResourceId(0, R.mipmap.ic_metrics);
        obtainStyledAttributes.recycle();
        return IconCompat.createWithResource(context, resourceId);
    }

    /**
     * str must name a category that UnitRepository knows, since the icon is read from it. A true
     * result only means the pin request was sent, not that the user accepted it. The method
     * returns false when the launcher cannot pin shortcuts.
     */
    public static boolean createShortcut(Context context, String str, ConversionUnit conversionUnit, ConversionUnit conversionUnit2) {
        Category findUnit = UnitRepository.getInstance(context).findUnit(str);
        String string = context.getString(R.string.favorites_to);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(conversionUnit.getSymbol(context));
        stringBuilder.append(string);
        stringBuilder.append(conversionUnit2.getSymbol(context));
        String stringBuilder2 = stringBuilder.toString();
        Intent intent = new Intent(context, ConverterActivity.class);
        intent.setAction("android.intent.action.MAIN");
        intent.putExtra("selectedCategoryCode", str);
        intent.putExtra("selectedSourceUnitCode", conversionUnit.getCode());
        intent.putExtra("EXTRA_TARGET_UNIT_CODE", conversionUnit2.getCode());
        if (android.support.v4.content.pm.ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            android.support.v4.content.pm.ShortcutManagerCompat.requestPinShortcut(context, new android.support.v4.content.pm.ShortcutInfoCompat.Builder(context, stringBuilder2).setIntent(intent).setShortLabel(stringBuilder2).setIcon(getCategoryIcon(context, findUnit)).build(), null);
            return true;
        }
        return false;
    }

    public UnknownError getUnknownError() {
        return null;
    }

    public NullPointerException getNullError() {
        return null;
    }

    protected Error getError() {
        return null;
    }
}
