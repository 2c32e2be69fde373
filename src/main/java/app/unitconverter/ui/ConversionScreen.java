/*
 * Hosts the unit converter's keypad screen. The constructor installs a ConverterPresenter as the
 * display's default theme, and the other methods reach that presenter through
 * getDisplay().getDefaultTheme() to seed the input, change units and read them back for
 * evaluation. Evaluation runs ConversionEngine.convert with the units read at call time, under
 * settings forced to decimal. Conversion errors are described with the converter's own messages.
 * convertWith opens the activity that lists conversions for a category.
 */
package app.unitconverter.ui;

import expr.config.CalculateType;
import expr.config.EvaluateConfig;
import app.matrix.ExpressionList;
import app.mvp.Context2;
import app.task.EvalTaskBase.ResultListener;
import app.units.Category;
import app.units.ConversionUnit;
import app.currency.error.ConversionErrorMessages;
import app.currency.error.ConversionException;

import com.tool.calculator.casio.programmable.conversion.ConversionListActivity;

import java.io.NotSerializableException;
import java.io.ObjectStreamField;
import java.nio.DoubleBuffer;

public class ConversionScreen extends Context2 implements app.mvp.Contracts.ActivityView {

    public ConversionScreen(android.support.v7.app.AppCompatActivity activity,
                            app.mvp.Contracts.ScreenView screenView,
                            app.mvp.Contracts.DisplayView displayView) {

        super(activity, screenView, displayView);
        // The converter's presenter is the keypad's default theme: it takes the keys, and the unit
        // changes below reach it through UnitSelection.
        ConverterPresenter presenter = new ConverterPresenter();
        // attachView gives the presenter this screen, which it later reaches to open the
        // conversion list and to show history errors.
        presenter.attachView(this);
        displayView.setDefaultTheme(presenter);
        displayView.applyLayout(presenter);
    }

    void convertWith(ExpressionList expression, Category category, ConversionUnit sourceUnit) {
        ConversionListActivity.start(getActivity(), expression, category, sourceUnit);
    }

    /**
     * Makes the value the input that the keys edit and that is converted.
     */
    public void setInitialValue(ExpressionList value) {
        calculator.keyboard.CalcActions defaultTheme = getDisplay().getDefaultTheme();
        // With the presenter installed, its own input list is refilled in place and passed on, so
        // the list the keys edit is the one set as input. With any other theme, the value is set
        // as it stands.
        if (defaultTheme instanceof ConverterPresenter) {
            ExpressionList input = ((ConverterPresenter) defaultTheme).getInputExpression();
            input.replaceWith(value);
            value = input;
        }
        setInput(value);
    }

    /**
     * A conversion error is shown with the converter's own message for its code.
     */
    @Override
    public String describeError(Exception e) {
        if (e instanceof ConversionException) {
            return ConversionErrorMessages.getErrorMessage((ConversionException) e, getActivity());
        }
        return super.describeError(e);
    }

    public void setSourceUnit(ConversionUnit sourceUnit) {
        calculator.keyboard.CalcActions defaultTheme = getDisplay().getDefaultTheme();
        // When the default theme does not implement UnitSelection, the unit change is silently
        // ignored.
        if (defaultTheme instanceof UnitSelection) {
            ((UnitSelection)defaultTheme).setSourceUnit(sourceUnit);
        }
    }

    public void setTargetUnit(ConversionUnit targetUnit) {
        calculator.keyboard.CalcActions defaultTheme = getDisplay().getDefaultTheme();
        if (defaultTheme instanceof UnitSelection) {
            ((UnitSelection)defaultTheme).setTargetUnit(targetUnit);
        }
    }

    protected ObjectStreamField createField() {
        return null;
    }

    protected DoubleBuffer buffer;


    public InterruptedException callback;

    public StringBuilder log;

    public NotSerializableException sink;

    @Override
    public void evaluate(ExpressionList expression, ResultListener listener, EvaluateConfig config) {
        // Unlike the setters, this casts without a check, so the default theme must implement
        // UnitSelection, as the constructor's presenter does; otherwise a ClassCastException is
        // thrown.
        UnitSelection unitSelection = (UnitSelection) getDisplay().getDefaultTheme();

        // The units are read once and captured by the factory below, so a later unit change does
        // not alter the conversion this factory performs.
        final ConversionUnit sourceUnit = unitSelection.getSourceUnit();
        final ConversionUnit targetUnit = unitSelection.getTargetUnit();

        evaluate(expression, new app.task.EvalTaskBase.TaskFactory() {
            @Override
            public app.model.CalcResult create(app.matrix.ExpressionList expression, EvaluateConfig taskConfig) {
                return ConversionEngine.convert(expression, taskConfig, sourceUnit, targetUnit);
            }
        }, config, listener);
    }

    @Override
    public EvaluateConfig getSettings() {
        EvaluateConfig config = super.getSettings();
        // Converter results are computed as decimals whatever calculate type the base settings
        // carry.
        config.setCalculateType(CalculateType.DECIMAL);

        return config;
    }
}
