/*
 * Builds the converter fragment for a category code and remembers the last one it built. The
 * category's getIntegratedClass() is instantiated by reflection. The new fragment is then given
 * its category, its source and target unit codes and its initial value before it is returned, so
 * all of them are in place when its view is created. isCurrencyFragment reports on that remembered
 * fragment, which is null after a failed creation.
 */
package app.unit.converter;

import android.content.Context;
import android.support.v4.app.Fragment;

import app.core.ui.UnitRepository;
import app.feature.NumberCache;
import app.matrix.ExpressionList;
import app.units.Category;

public class ConverterFragmentFactory {
    protected StringBuffer buffer;
    private Context context;
    private UnitConverterFragment fragment;
    private ExceptionInInitializerError unusedError;

    public ConverterFragmentFactory(Context context) {
        this.context = context;
    }

    /**
     * Returns null for an unknown code or on any exception, and prints the stack trace. Such
     * exceptions include a class without a public no-argument constructor or a class that is not a
     * UnitConverterFragment. The code that is set comes from the found category, not from str.
     */
    private UnitConverterFragment createFragment(Context context, String str) {
        try {
            Category findUnit = UnitRepository.getInstance(context).findUnit(str);
            if (findUnit == null) {
                return null;
            }
            UnitConverterFragment unitConverterFragment = (UnitConverterFragment) findUnit.getIntegratedClass().newInstance();
            unitConverterFragment.setCategoryCode(findUnit.getCode());
            return unitConverterFragment;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Fragment createConverterFragment(String str, String str2, String str3, ExpressionList expressionList) {
        this.fragment = createFragment(this.context, str);
        UnitConverterFragment unitConverterFragment = this.fragment;
        if (unitConverterFragment != null) {
            unitConverterFragment.setSourceUnitCode(str2);
            unitConverterFragment.setTargetUnitCode(str3);
            unitConverterFragment.setInitialValue(expressionList);
        }
        return this.fragment;
    }

    public UnitConverterFragment getFragment() {
        return this.fragment;
    }

    public boolean isCurrencyFragment() {
        return getFragment() instanceof NumberCache;
    }
}
