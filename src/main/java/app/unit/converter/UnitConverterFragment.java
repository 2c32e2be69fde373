/*
 * Converter fragment that lets the user pick a source unit and a target unit within one category.
 * It passes them to a ConversionScreen built from a display fragment and a keyboard fragment.
 * onCreateView builds the screen, then onViewCreated restores state, fills both spinners, chooses
 * the starting units and selects them. Spinner picks come back through SpinnerSelectionListener to
 * the selection callbacks, which update the symbol labels, the favorites title and the screen.
 * onPause saves the chosen codes per category, and they are read back when the category is next
 * loaded.
 */
package app.unit.converter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.conversion.ConverterActivity;

import app.matrix.ExpressionList;
import app.serial.BundleSerializer;
import app.unit.settings.SettingsPrefs;
import app.unitconverter.ui.ConversionScreen;
import app.unitconverter.ui.ConverterDisplayFragment;
import app.units.Category;
import app.units.ConversionUnit;
import app.units.UnitSide;
import calc.mode.ModeRegistry;
import calculator.keyboard.SimpleKeyboardFragment;

public abstract class UnitConverterFragment extends BaseConverterFragment {
    private static final String INITIAL_SOURCE_VALUE_KEY = "KEY_INITIAL_SOURCE_VALUE";
    private static final String SOURCE_UNIT_KEY = "KEY_SOURCE_UNIT_INFO";
    private static final String TARGET_UNIT_KEY = "KEY_TARGET_UNIT_INFO";
    /**
     * Value shown in the display when the fragment starts. It is set by setInitialValue before the
     * view exists, or restored from the bundle, and onSaveInstanceState writes it back.
     */
    private ExpressionList initialValue;
    /**
     * Codes of the last units handled by the selection callbacks. Because they start empty, the
     * first selection of any non-empty code counts as a change.
     */
    private String lastSourceCode = "";
    private String lastTargetCode = "";
    private ConversionScreen screen;
    private String sourceUnitCode;
    private ConversionUnit sourceUnit;
    private String targetUnitCode;
    private ConversionUnit targetUnit;

    /**
     * A view that is not found is skipped, and any exception, such as a ClassCastException when
     * the id is not a TextView, is swallowed. A missing label therefore never stops a selection
     * update.
     */
    private void setTextViewText(int i, String str) {
        try {
            TextView textView = (TextView) findViewInHierarchy(i);
            if (textView != null) {
                textView.setText(str);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Each side gets its own adapter and listener over the same category, so a pick on one spinner
     * changes only that side's unit.
     */
    private void setupSpinner(View view, int i, UnitSide unitSide) {
        Spinner spinner = (Spinner) view.findViewById(i);
        spinner.setAdapter(new UnitSpinnerAdapter(getContext(), getCategory(), this, unitSide));
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, unitSide));
    }

    private boolean hasSourceChanged() {
        return !this.lastSourceCode.equals(this.sourceUnit.getCode());
    }

    private boolean hasTargetChanged() {
        return !this.lastTargetCode.equals(this.targetUnit.getCode());
    }

    private void setupDisplay(View view) {
        // After recreation the display fragment is found by its tag and reused, keeping its state;
        // a new one is made from initialValue only when none exists. restoreState has not run yet
        // here, since onCreateView comes before onViewCreated, so initialValue holds only what
        // setInitialValue gave.
        ConverterDisplayFragment converterDisplayFragment = (ConverterDisplayFragment) getChildFragmentManager().findFragmentByTag("UnitConverterDisplayFra");
        if (converterDisplayFragment == null) {
            converterDisplayFragment = ConverterDisplayFragment.newInstance(this.initialValue);
        }
        getChildFragmentManager().beginTransaction().replace(R.id.container_display, converterDisplayFragment, "UnitConverterDisplayFra").commit();
        SimpleKeyboardFragment keyboardFragment = SimpleKeyboardFragment.newInstance(true);
        keyboardFragment.setMode(ModeRegistry.unitConverterMode);
        getChildFragmentManager().beginTransaction().replace(R.id.container_keyboard, keyboardFragment, "SimpleKeyboardFragment").commit();
        // Runs both replacements now so that the two fragments are attached before
        // ConversionScreen is built from them. The host activity must be an AppCompatActivity for
        // the cast below.
        getChildFragmentManager().executePendingTransactions();
        this.screen = new ConversionScreen((android.support.v7.app.AppCompatActivity) getActivity(), converterDisplayFragment, keyboardFragment);
        this.sourceSpinner = (Spinner) view.findViewById(R.id.source_units_spinner);
        this.targetSpinner = (Spinner) view.findViewById(R.id.target_units_spinner);
        view.findViewById(R.id.btn_swap_unit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnitConverterFragment.this.swapUnits();
            }
        });
    }

    private void setupSpinners(View view) {
        setupSpinner(view, R.id.source_units_spinner, UnitSide.SOURCE);
        setupSpinner(view, R.id.target_units_spinner, UnitSide.TARGET);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.rdwpkbqzynmfpfxbwwmypsmoxgnzxbweuciwhxgostiqpfbrxwggk, viewGroup, false);
        setupDisplay(inflate);
        return inflate;
    }

    @Override
    protected void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        if (bundle != null) {
            this.targetUnit = (ConversionUnit) bundle.getSerializable(TARGET_UNIT_KEY);
            this.sourceUnit = (ConversionUnit) bundle.getSerializable(SOURCE_UNIT_KEY);
            this.initialValue = new BundleSerializer(getContext()).readSerializable(bundle, INITIAL_SOURCE_VALUE_KEY, ExpressionList.class, true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // super restores the bundle through this class's restoreState and resolves the category.
        // The spinners need that category, and loadCategory needs the restored units and the
        // requested codes.
        super.onViewCreated(view, bundle);
        setupSpinners(view);
        loadCategory(this.category);
        // Moves both spinners to the chosen units. The units reach the screen through the spinner
        // listeners' callbacks, not from this method.
        if (this.sourceUnit != null && this.targetUnit != null) {
            updateSourceSpinner();
            updateTargetSpinner();
        }
    }

    /**
     * Uses getPrecision() as the spinner position, so it must equal the unit's index in
     * category.getConversionUnitList().
     */
    protected void selectSpinnerUnit(Spinner spinner, ConversionUnit conversionUnit) {
        spinner.setSelection(conversionUnit.getPrecision(), true);
    }

    public void setInitialValue(ExpressionList expressionList) {
        this.initialValue = expressionList;
    }

    // Requested code first, then the stored preference, then the first unit
    protected void initSourceUnit(Category category) {
        String str;
        // A unit restored from the bundle is kept only when there is neither a requested code nor
        // a stored preference. A code that findUnit cannot resolve gives null, and the last step
        // replaces that with the first unit.
        String str2 = this.sourceUnitCode;
        if (str2 == null) {
            Context context = getContext();
            if (context != null) {
                str = SettingsPrefs.getString2(context, PrefKeys.getSourceUnitKey(category));
            } else {
                str = null;
            }
            if (str != null) {
                setSourceUnit(category.findUnit(str));
            }
        } else {
            setSourceUnit(category.findUnit(str2));
        }
        if (this.sourceUnit == null) {
            setSourceUnit(category.getConversionUnitList().get(0));
        }
    }

    @Override
    public void onSourceUnitSelected(ConversionUnit conversionUnit) {
        // The unit is stored before the change check so that hasSourceChanged compares the new
        // code.
        this.sourceUnit = conversionUnit;
        if (hasSourceChanged()) {
            Context context = getContext();
            if (context != null) {
                setTextViewText(R.id.txt_src_symbol, conversionUnit.getSymbol(context));
            }
            this.lastSourceCode = conversionUnit.getCode();
            // The favorites lookup reads both units, so targetUnit must be set before a source
            // selection arrives. The result picks the add or remove title on the host
            // ConverterActivity's menu.
            boolean containsFavorite = this.settings.containsFavorite(getCategoryCode(), getSourceUnit().getCode(), getTargetUnit().getCode());
            ConverterActivity converterActivity = (ConverterActivity) getActivity();
            if (converterActivity != null) {
                converterActivity.getMenuHelper().setFavoriteState(containsFavorite);
            }
        }
        this.screen.setSourceUnit(conversionUnit);
    }

    protected void updateSourceSpinner() {
        selectSpinnerUnit(this.sourceSpinner, this.sourceUnit);
    }

    protected void updateTargetSpinner() {
        selectSpinnerUnit(this.targetSpinner, this.targetUnit);
    }

    /**
     * Only the fields are swapped here. The spinner selections that follow trigger the callbacks
     * that refresh the labels, the favorites title and the screen. The method does nothing while
     * either unit is unset.
     */
    public void swapUnits() {
        if (this.sourceUnit == null || this.targetUnit == null) return;
        ConversionUnit conversionUnit = this.sourceUnit;
        this.sourceUnit = this.targetUnit;
        this.targetUnit = conversionUnit;
        updateSourceSpinner();
        updateTargetSpinner();
    }

    protected void applyInitialValue() {
        ExpressionList expressionList = this.initialValue;
        if (expressionList != null) {
            this.screen.setInitialValue(expressionList);
        }
    }

    // Requested code first, then the stored preference, then the category default, then the second unit
    protected void initTargetUnit(Category category) {
        String str;
        String str2 = this.targetUnitCode;
        if (str2 == null) {
            Context context = getContext();
            if (context != null) {
                str = SettingsPrefs.getString2(context, PrefKeys.getTargetUnitKey(category));
            } else {
                str = null;
            }
            // A stored preference wins over getNote(), whose value is treated as a unit code. With
            // neither, a unit restored from the bundle is kept.
            if (str == null) {
                if (category.getNote() != null) {
                    str = category.getNote();
                    this.targetUnit = category.findUnit(str);
                }
            } else {
                this.targetUnit = category.findUnit(str);
            }
        } else {
            this.targetUnit = category.findUnit(str2);
        }
        if (this.targetUnit != null) {
            return;
        }
        // With units [a, b, c] and nothing else chosen, the target becomes b while initSourceUnit
        // picks a, so without preferences the sides start on different units. A one-unit category
        // uses its single unit for both sides.
        if (category.getConversionUnitList().size() > 1) {
            this.targetUnit = category.getConversionUnitList().get(1);
        } else {
            this.targetUnit = category.getConversionUnitList().get(0);
        }
    }

    @Override
    public void onTargetUnitSelected(ConversionUnit conversionUnit) {
        this.targetUnit = conversionUnit;
        if (hasTargetChanged()) {
            Context context = getContext();
            if (context != null) {
                setTextViewText(R.id.txt_target_symbol, conversionUnit.getSymbol(context));
            }
            this.lastTargetCode = conversionUnit.getCode();
            boolean containsFavorite = this.settings.containsFavorite(getCategoryCode(), getSourceUnit().getCode(), getTargetUnit().getCode());
            ConverterActivity converterActivity = (ConverterActivity) getActivity();
            if (converterActivity != null) {
                converterActivity.getMenuHelper().setFavoriteState(containsFavorite);
            }
        }
        this.screen.setTargetUnit(conversionUnit);
    }

    /**
     * Does nothing for a category without units, which leaves both units null, so onViewCreated
     * then skips the spinner selection. The source is chosen before the target, and the initial
     * value is applied last.
     */
    protected void loadCategory(Category category) {
        if (category.getConversionUnitList().size() != 0) {
            initSourceUnit(category);
            initTargetUnit(category);
            applyInitialValue();
        }
    }

    public void setSourceUnit(ConversionUnit conversionUnit) {
        this.sourceUnit = conversionUnit;
    }

    public void setSourceUnitCode(String str) {
        this.sourceUnitCode = str;
    }

    @Override
    public ConversionUnit getSourceUnit() {
        return this.sourceUnit;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putSerializable(SOURCE_UNIT_KEY, this.sourceUnit);
        bundle.putSerializable(TARGET_UNIT_KEY, this.targetUnit);
        // initialValue goes through BundleSerializer rather than putSerializable, and restoreState
        // reads it back under the same key.
        new BundleSerializer(getContext()).writeSerializable(bundle, INITIAL_SOURCE_VALUE_KEY, this.initialValue);
    }

    public void setTargetUnitCode(String str) {
        this.targetUnitCode = str;
    }

    @Override
    public ConversionUnit getTargetUnit() {
        return this.targetUnit;
    }

    @Override
    public void onPause() {
        // Saves the current codes under per-category keys for initSourceUnit and initTargetUnit.
        // Skipped while either unit is unset.
        if (getContext() != null && this.sourceUnit != null && this.targetUnit != null) {
            SettingsPrefs.putString(getContext(), PrefKeys.getSourceUnitKey(this.category), this.sourceUnit.getCode());
            SettingsPrefs.putString(getContext(), PrefKeys.getTargetUnitKey(this.category), this.targetUnit.getCode());
        }
        super.onPause();
    }
}
