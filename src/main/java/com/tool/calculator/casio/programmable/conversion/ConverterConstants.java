package com.tool.calculator.casio.programmable.conversion;

import app.matrix.ExpressionList;

/**
 * Values the converter home list opens a category with.
 */
public class ConverterConstants {
    /**
     * No initial value: a category opened from the list starts with an empty input.
     */
    public static final ExpressionList defaultMode = null;
}
