/*
 * Lets the converter screen read and set the source and target units on its keypad theme, and ask
 * that theme to open the conversion list.
 */
package app.unitconverter.ui;

import app.units.ConversionUnit;

public interface UnitSelection {

    ConversionUnit getSourceUnit();

    void setSourceUnit(ConversionUnit sourceUnit);

    ConversionUnit getTargetUnit();

    void setTargetUnit(ConversionUnit targetUnit);

    boolean convert();
}
