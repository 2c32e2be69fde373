/*
 * Forwards a spinner's selection to UnitConverterFragment as a source unit or a target unit,
 * depending on the side given at construction.
 */
package app.unit.converter;

import android.view.View;
import android.widget.AdapterView;

import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.nio.BufferUnderflowException;

import app.units.ConversionUnit;
import app.units.UnitSide;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    protected AssertionError unusedError;
    protected CharConversionException unusedCharError;
    private UnitConverterFragment fragment;
    private DataOutputStream unusedStream;
    private UnitSide side;

    SpinnerSelectionListener(UnitConverterFragment unitConverterFragment, UnitSide unitSide) {
        this.fragment = unitConverterFragment;
        this.side = unitSide;
    }

    public BufferUnderflowException getUnusedUnderflow() {
        return null;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        // A negative position is clamped to 0 before the lookup.
        if (i < 0) {
            i = 0;
        }
        // Fall back to the first position when the selected one holds no item
        while (adapterView.getItemAtPosition(i) == null && i > 0) {
            i = 0;
        }
        // Position 5 with no item arrives here as 0. If the first item is null too, neither
        // callback runs.
        ConversionUnit conversionUnit = (ConversionUnit) adapterView.getItemAtPosition(i);
        if (conversionUnit != null) {
            if (UnitSide.SOURCE == this.side) {
                this.fragment.onSourceUnitSelected(conversionUnit);
            } else {
                this.fragment.onTargetUnitSelected(conversionUnit);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
