/*
 * Base fragment for a converter screen that works on one unit category and leaves source and
 * target unit handling to subclasses. setCategoryCode must be called before the fragment's view is
 * created. onViewCreated then restores the code and the category from a saved bundle, and
 * otherwise looks the category up in UnitRepository by that code. onSaveInstanceState writes the
 * same two values back, so a recreated fragment gets its category without another lookup.
 * Subclasses receive unit choices through onSourceUnitSelected and onTargetUnitSelected, and
 * expose the current pair through getSourceUnit and getTargetUnit.
 */
package app.unit.converter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Spinner;

import app.converter.favorites.FavoritesStore;
import app.core.ui.UnitRepository;
import app.units.Category;
import app.units.ConversionUnit;

abstract class BaseConverterFragment extends Fragment {
    private static final String CATEGORY_CODE_KEY = "KEY_CATEGORY_CODE";
    private static final String CATEGORY_KEY = "KEY_CATEGORY";
    public Iterable items;
    public UnsupportedClassVersionError unusedError;
    protected String categoryCode;
    protected Category category;
    protected FavoritesStore settings;
    private View rootView;
    protected Spinner sourceSpinner;
    protected Spinner targetSpinner;

    public String getCategoryCode() {
        return this.categoryCode;
    }

    /**
     * A non-null bundle overwrites both fields with whatever it holds, null included. A code set
     * through setCategoryCode therefore survives only when the fragment starts without saved
     * state. Subclasses extend this method to restore their own keys.
     */
    protected void restoreState(Bundle bundle) {
        if (bundle != null) {
            this.categoryCode = bundle.getString(CATEGORY_CODE_KEY);
            this.category = (Category) bundle.getSerializable(CATEGORY_KEY);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.rootView = view;
        restoreState(bundle);
        // Runs when the bundle gave no category, such as on first creation.
        if (this.category == null) {
            this.category = UnitRepository.getInstance(getActivity()).findUnit(getCategoryCode());
        }
    }

    public abstract void onSourceUnitSelected(ConversionUnit conversionUnit);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.settings = FavoritesStore.getInstance(getContext());
    }

    public abstract void onTargetUnitSelected(ConversionUnit conversionUnit);

    public void setCategoryCode(String str) {
        this.categoryCode = str;
    }

    /**
     * Lazy lookup for callers that may run before onViewCreated. It prefers getContext() and falls
     * back to getActivity().
     */
    public Category getCategory() {
        if (this.category == null) {
            Context context;
            if (getContext() == null) {
                context = getActivity();
            } else {
                context = getContext();
            }
            this.category = UnitRepository.getInstance(context).findUnit(getCategoryCode());
        }
        return this.category;
    }

    /**
     * Searches the stored root view first, which is only set once onViewCreated has run. Otherwise
     * it tries getActivity(), and returns null when that is null too.
     */
    public <T extends View> T findViewInHierarchy(int i) {
        if (this.rootView != null) {
            return this.rootView.findViewById(i);
        }
        if (getActivity() != null) {
            return getActivity().findViewById(i);
        }
        return null;
    }

    public abstract ConversionUnit getSourceUnit();

    public abstract ConversionUnit getTargetUnit();

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString(CATEGORY_CODE_KEY, this.categoryCode);
        bundle.putSerializable(CATEGORY_KEY, this.category);
    }

    protected IllegalThreadStateException getError() {
        return null;
    }

    public IllegalStateException getFailure() {
        return null;
    }
}
