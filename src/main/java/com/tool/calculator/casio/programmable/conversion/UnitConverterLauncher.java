package com.tool.calculator.casio.programmable.conversion;

import android.content.Intent;
import android.support.v4.app.Fragment;

import app.matrix.ExpressionList;
import app.matrix.ObjectMap;
import app.pair.error.ExpressionReader;
import app.serial.TokenWriter;

/**
 * Opens the converter of one category (ConverterActivity) for result 1001, the request code
 * app.core.ui.ConverterFragment.onActivityResult handles.
 */
public class UnitConverterLauncher {

    /**
     * The unit codes may be null (the converter then picks its stored or default units); the
     * initial value, when given, goes as JSON under EXTRA_INITIAL_VALUE.
     */
    public static void launch(Fragment fragment, String categoryCode, String sourceUnitCode,
                              String targetUnitCode, ExpressionList initialValue) {
        Intent intent = new Intent(fragment.getContext(), ConverterActivity.class);
        intent.putExtra("selectedCategoryCode", categoryCode);
        intent.putExtra("selectedSourceUnitCode", sourceUnitCode);
        intent.putExtra("EXTRA_TARGET_UNIT_CODE", targetUnitCode);
        if (initialValue != null) {
            ObjectMap state = new ObjectMap();
            new TokenWriter().write(initialValue, state);
            intent.putExtra("EXTRA_INITIAL_VALUE", new ExpressionReader(state).toString());
        }
        fragment.startActivityForResult(intent, 1001);
    }
}
