/*
 * Package-private holder of four fields, a comparator among them, with no methods of its own.
 */
package app.cursor;

import app.format.VectorDimensionDialog;

import java.math.BigInteger;
import java.time.LocalDate;
import java.util.Comparator;

final class EntryOrdering {

    transient VectorDimensionDialog source;

    protected BigInteger maxValue;

    public Comparator comparator;

    private LocalDate date;
}
