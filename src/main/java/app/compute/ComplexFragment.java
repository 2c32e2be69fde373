/*
 * Specializes the shared calculator presenter for complex-number input. It reports the COMPLEX
 * calculation type, switches on complex mode in the evaluation settings it gets from the base
 * class, and adds the complex menu to the options menu. Popup menu clicks go to a
 * ComplexMenuHandler bound to this presenter, whose items call back into the onComplexButton
 * methods.
 */
package app.compute;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.mvp.Contracts;
import calc.mode.CalcMode;
import calc.mode.CalcType;
import expr.config.EvaluateConfig;

import com.tool.calculator.casio.programmable.R;

import java.io.CharArrayReader;
import java.io.NotSerializableException;

public class ComplexFragment extends BasePresenter<Contracts.ScreenView, Contracts.ActivityView> {

    private Thread workerThread;

    private NumberFormatException formatError;
    private InternalError internalError;

    private CharArrayReader getReader() {
        return null;
    }

    public NotSerializableException getSerializationError() {
        return null;
    }

    @Override
    protected void onCreateOptionsMenu(MenuInflater inflater, Menu menu) {
        // The complex items are inflated before the base class adds its own entries to the same
        // menu.
        inflater.inflate(R.menu.menu_complex, menu);
        super.onCreateOptionsMenu(inflater, menu);
    }

    @Override
    protected CalcType getCalcType() {
        return CalcMode.COMPLEX;
    }

    @Override
    public EvaluateConfig getDisplaySettings() {
        // The base settings are kept and only complex mode is turned on, so every other option
        // stays as the base presenter set it.
        final EvaluateConfig settings = super.getDisplaySettings();
        settings.setComplexMode(true);
        return settings;
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createPopupMenuListener(final View view) {
        return new ComplexMenuHandler(this, view);
    }

    /**
     * SHIFT ENG: the polar operator ∠.
     */
    @Override
    public boolean onComplexShift() {
        // Returning true marks the shift key as consumed.
        onComplexButtonTwo();
        return true;
    }

    @Override
    public boolean handleBack() {
        return super.handleBackDefault();
    }

}
