/*
 * Presenter for the converter keypad. It keeps the chosen source and target units and recalculates
 * or clears the result whenever either changes. Its task factory wraps ConversionEngine.convert
 * around those units. It writes converter-specific history entries, and convert hands the current
 * input to the screen to list its conversions across the whole category.
 */
package app.unitconverter.ui;

import app.cache.HistoryEntry;
import app.cache.HistoryList;
import expr.config.EvaluateConfig;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import calc.mode.CalcType;
import calc.mode.ModeRegistry;
import app.compute.BasePresenter;
import app.task.EvalTaskBase.ResultListener;
import app.task.EvalTaskBase.TaskFactory;
import app.symbol.ConstantFactory;
import app.unit.history.UnitConverterHistoryEntry;
import app.units.Category;
import app.units.ConversionUnit;

import com.tool.calculator.casio.programmable.R;

import java.io.ObjectOutputStream;
import java.math.RoundingMode;

public class ConverterPresenter extends BasePresenter<ConverterDisplayFragment, ConversionScreen>
        implements UnitSelection {

    /**
     * The task factory reads these fields when create runs, not when the factory is made, so it
     * converts with the units current at that moment.
     */
    private ConversionUnit sourceUnit, targetUnit;

    @Override
    public ConversionUnit getSourceUnit() {
        return sourceUnit;
    }

    @Override
    public ConversionUnit getTargetUnit() {
        return targetUnit;
    }

    private ProcessBuilder launcher;

    private ObjectOutputStream openStream() {
        return null;
    }

    @Override
    public void setSourceUnit(ConversionUnit sourceUnit) {
        this.sourceUnit = sourceUnit;

        // A unit change either recalculates, passing no extra listeners, or clears the result when
        // canCalculate is false.
        if (canCalculate()) {
            recalculate(new ResultListener[0]);
        } else {
            clearResult();
        }
    }

    @Override
    public void setTargetUnit(ConversionUnit targetUnit) {
        this.targetUnit = targetUnit;

        if (canCalculate()) {
            recalculate(new ResultListener[0]);
        } else {
            clearResult();
        }
    }

    @Override
    protected TaskFactory createTaskFactory() {
        return new TaskFactory() {
            @Override
            public CalcResult create(ExpressionList expression, EvaluateConfig config) {
                return ConversionEngine.convert(expression, config, sourceUnit, targetUnit);
            }
        };
    }

    @Override
    protected CalcType getCalcType() {
        return ModeRegistry.unitConverterMode;
    }

    protected RoundingMode getRoundingMode() {
        return null;
    }

    /**
     * The converter's own history entry replaces the calculator's, for each result that is saved.
     */
    @Override
    public void addToHistory(CalcResult result) {
        // With a unit missing there is nothing to label the entry with, so no history is written.
        if (sourceUnit == null || targetUnit == null) {
            return;
        }

        HistoryList<HistoryEntry> list = getHistory();
        if (list != null) {
            ExpressionList sourceExpression = new ExpressionList(display.getExpression());

            android.support.v7.app.AppCompatActivity activity = screenView.getActivity();
            String sourceUnitName = sourceUnit.getSymbol(activity);
            String targetUnitName = screenView.formatString(R.string.history_to, new Object[0]);
            String targetSymbol = targetUnit.getSymbol(activity);

            // The entry's shown expression is the input followed by one named token. For symbols m
            // and ft, its name is m, then the history_to text, then ft.
            sourceExpression.add(ConstantFactory.createNamed(sourceUnitName + targetUnitName + targetSymbol));

            UnitConverterHistoryEntry history = new UnitConverterHistoryEntry(sourceExpression, result.getTokens());
            history.setCategoryCode(sourceUnit.getCategory().getCode());
            history.setSourceUnitCode(sourceUnit.getCode());
            history.setTargetUnitCode(targetUnit.getCode());
            // The unlabelled input is stored separately, beside the category, source unit and
            // target unit codes.
            history.setSourceValue(display.getExpression());

            try {
                // A save failure is shown on the screen instead of being thrown to the caller.
                list.add(history);
            } catch (Exception e) {
                getScreen().showError(e);
            }
        }
    }

    @Override
    public boolean convert() {
        ExpressionList expression = getInputExpression();
        ConversionScreen calculate = getScreen();
        // Returns false and does nothing when no source unit is chosen or the input is empty. A
        // target unit is not required, since the list covers every other unit.
        if (sourceUnit == null || expression.isEmpty()) {
            return false;
        }

        Category category = sourceUnit.getCategory();
        calculate.convertWith(expression, category, sourceUnit);

        return true;
    }
}
